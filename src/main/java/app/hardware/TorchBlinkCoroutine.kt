package app.hardware

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun TorchController.blinkTorch(duration: Long, offInterval: Long) {
    blinking = true

    // With -1 this loops while available stays true, and the cleanup below does not run.
    if (duration == -1L) {
        while (available) {
            cameraId?.let {
                runCatching {
                    cameraManager?.setTorchMode(it, true)
                }
            }
            // The torch stays on for the same interval as it stays off.
            delay(offInterval)
            TorchController.turnOffTorch(this)
            delay(offInterval)
        }
    } else {
        // With duration 5000, cycles start until 5000 ms from now, so the last may end up to
        // twice offInterval later.
        val endTime = System.currentTimeMillis() + duration
        while (System.currentTimeMillis() <= endTime && available) {
            cameraId?.let {
                runCatching {
                    cameraManager?.setTorchMode(it, true)
                }
            }
            // The torch stays on for the same interval as it stays off.
            delay(offInterval)
            TorchController.turnOffTorch(this)
            delay(offInterval)
        }
        TorchController.turnOffTorch(this)
        blinking = false
        available = false
        scope?.cancel()
        scope = null
    }
}
