package app.preferences

import app.storage.PreferencesProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Long stored under [key] in the owner's preferences; 0 until first written. */
class LongPreference(private val key: String) : ReadWriteProperty<PreferencesProvider, Long> {
    override fun getValue(thisRef: PreferencesProvider, property: KProperty<*>): Long =
        thisRef.getPreferences().getLong(key, 0L)

    override fun setValue(thisRef: PreferencesProvider, property: KProperty<*>, value: Long) {
        thisRef.getPreferences().edit().putLong(key, value).apply()
    }
}
