// Stands in for the task of Firebase Remote Config (firebase-config, not served by any registry)
// that applies settings to a config, as its setConfigSettingsAsync runs it on the config's
// executor; kind 5 is that task, the only one the app uses.
package com.google.firebase.remoteconfig

import java.util.concurrent.Callable

class ConfigSettingsTask(private val kind: Int, private val config: FirebaseRemoteConfig, private val settings: FirebaseRemoteConfigSettings) : Callable<Void?> {
    override fun call(): Void? {
        config.settings = settings
        return null
    }
}
