package app.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Every setting of the app, kept in one SharedPreferences file. One instance is shared through
 * Koin (BaseActivity and BaseFragment inject it as settingsViewModel).
 */
class PreferenceHelper(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("anti_theft_preferences", Context.MODE_PRIVATE)

    /** Language code chosen on the language screen; empty until one is chosen. */
    var languageSelected by string("language_selected", "")
    var isPremium by boolean("is_premium", false)

    /** Detection mode: 0 none, 1 motion, 2 proximity. */
    var mode by int("mode", 0)

    /** Whether the alarm wakes the screen: wakeScreenAlt in motion mode, wakeScreen otherwise. */
    var wakeScreen by boolean("wake_screen", false)
    var wakeScreenAlt by boolean("wake_screen_alt", false)
    var soundEnabled by boolean("sound_enabled", true)
    var soundCategory by int("sound_category", 0)
    /** Alarm volume, in percent of the music stream's maximum. */
    var volume by int("volume", 100)
    var flashEnabled by boolean("flash_enabled", true)
    var flashMode by int("flash_mode", 0)
    var vibrationEnabled by boolean("vibration_enabled", true)
    var vibrationMode by int("vibration_mode", 0)
    /** Seconds before the detection is armed again after an alarm. */
    var alarmDelay by int("alarm_delay", 5)

    fun isFirstLaunchDone(): Boolean = preferences.getBoolean("first_launch_done", false)

    fun setFirstLaunchDone(done: Boolean) {
        preferences.edit().putBoolean("first_launch_done", done).apply()
    }

    fun isOnboardingDone(): Boolean = preferences.getBoolean("onboarding_done", false)

    fun setOnboardingDone(done: Boolean) {
        preferences.edit().putBoolean("onboarding_done", done).apply()
    }

    private fun string(key: String, default: String) = object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.getString(key, default) ?: default
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
            preferences.edit().putString(key, value).apply()
    }

    private fun boolean(key: String, default: Boolean) = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.getBoolean(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            preferences.edit().putBoolean(key, value).apply()
    }

    private fun int(key: String, default: Int) = object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.getInt(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) =
            preferences.edit().putInt(key, value).apply()
    }
}
