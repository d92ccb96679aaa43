package task

import android.media.AudioManager
import app.hardware.TorchController
import com.wellevia.funny.antitheft.service.AntiTheftService
import kotlinx.coroutines.cancel

/**
 * Work posted on the detection service's handler. Kind 0 keeps the alarm at its volume while it
 * rings; kind 1 ends the alarm (sound, wake lock, torch, vibration), so the next detection raises
 * it again.
 */
class ServiceTask(private val service: AntiTheftService, private val kind: Int) : Runnable {
    override fun run() {
        val alarm = service.alarm ?: return
        if (kind == 0) {
            if (alarm.isRunning) {
                alarm.audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, alarm.volume, 0)
                alarm.handler.postDelayed(this, 1000L)
            }
            return
        }
        alarm.isRunning = false
        alarm.volumeTask?.let { alarm.handler.removeCallbacks(it) }
        alarm.mediaPlayer?.release()
        alarm.mediaPlayer = null
        alarm.wakeLock?.let { if (it.isHeld) it.release() }
        val flash = alarm.flashController
        flash.available = false
        flash.blinking = false
        flash.scope?.cancel()
        flash.scope = null
        TorchController.turnOffTorch(flash)
        val vibration = alarm.vibrationController
        vibration.vibrator?.cancel()
        vibration.active = false
        vibration.scope?.cancel()
        vibration.scope = null
    }
}
