/*
 * Removes app events whose names are marked deprecated in the fetched app settings.
 * loadDeprecatedConfig, holding the object's lock, parses the restrictive data setting JSON into
 * deprecatedEventNames and configs. filterEvents then drops matching events in place from a
 * caller's list, and does so only while enabled is true. Both methods return at once when
 * ExceptionGuard.isDisabled reports true, and both pass any throwable to ExceptionGuard.onError.
 */
package analytics

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import guard.ExceptionGuard

import org.json.JSONObject

internal object DeprecatedEventFilter {
    var enabled = false
    val configs = ArrayList<DeprecatedEventConfig>()
    val deprecatedEventNames = HashSet<String>()

    @JvmStatic
    fun filterEvents(events: ArrayList<AppEvent>) {
        if (ExceptionGuard.isDisabled(DeprecatedEventFilter::class.java)) return
        try {
            if (!enabled) return
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // Matching is exact on the event name. For example, with {"a"} loaded, [a, b, a]
                // becomes [b]. Removal goes through the iterator, so the list can shrink during
                // the walk without a ConcurrentModificationException.
                if (deprecatedEventNames.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (th: Throwable) {
            ExceptionGuard.onError(DeprecatedEventFilter::class.java, th)
        }
    }

    @Synchronized
    fun loadDeprecatedConfig() {
        if (ExceptionGuard.isDisabled(this)) return
        try {
            try {
                val appSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
                val settingsJson = appSettings.restrictiveDataSetting
                // Keys of this JSON object are event names. A value that is not a JSON object
                // makes getJSONObject throw, and the inner catch ends the loop silently, so
                // configs keeps only the entries read before that point.
                if (settingsJson != null && settingsJson.isNotEmpty()) {
                    val json = JSONObject(settingsJson)
                    configs.clear()
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val eventName = keys.next()
                        val config = json.getJSONObject(eventName)
                        if (config != null) {
                            // A fully deprecated event goes only into deprecatedEventNames, which
                            // filterEvents uses. Any other event becomes a config listing its
                            // deprecated parameters, or an empty list when deprecated_param is
                            // absent.
                            if (config.optBoolean("is_deprecated_event")) {
                                deprecatedEventNames.add(eventName)
                            } else {
                                val params = config.optJSONArray("deprecated_param")
                                val depParamList = ArrayList<String>()
                                val deprecatedEventConfig = DeprecatedEventConfig()
                                deprecatedEventConfig.eventName = eventName
                                deprecatedEventConfig.deprecatedParams = depParamList
                                if (params != null) {
                                    deprecatedEventConfig.deprecatedParams = Utility.convertJSONArrayToList(params)
                                }
                                configs.add(deprecatedEventConfig)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } catch (th: Throwable) {
            ExceptionGuard.onError(this, th)
        }
    }
}
