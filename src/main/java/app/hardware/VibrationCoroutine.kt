/*
 * Marks the controller active and plays pattern as a waveform; repeat is the index to loop from,
 * or -1 to play once.
 */
package app.hardware

import android.os.Build
import android.os.VibrationEffect

fun VibrationController.vibrate(pattern: LongArray, repeat: Int) {
    active = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator!!.vibrate(VibrationEffect.createWaveform(pattern, repeat))
    } else {
        @Suppress("DEPRECATION")
        vibrator!!.vibrate(pattern, repeat)
    }
}
