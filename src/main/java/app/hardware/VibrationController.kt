package app.hardware

import android.content.Context
import android.os.Vibrator
import kotlinx.coroutines.CoroutineScope

/**
 * The alarm's vibration: active while a pattern runs, scope holds the coroutine that started it.
 */
class VibrationController(context: Context) {
    val vibrator: Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    var active = false
    var scope: CoroutineScope? = null
}
