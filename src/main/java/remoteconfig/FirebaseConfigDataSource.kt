/*
 * Holds the remote config instance and an IO dispatcher. On construction it applies fetch settings
 * to the remote config looked up by namespace from the default FirebaseApp, not through the
 * remoteConfig parameter, and it does not wait for that task to finish.
 */
package remoteconfig

import com.google.android.gms.tasks.Tasks

import com.google.firebase.FirebaseApp

import com.google.firebase.remoteconfig.ConfigSettingsTask
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent

import kotlinx.coroutines.CoroutineDispatcher

class FirebaseConfigDataSource(
    val remoteConfig: FirebaseRemoteConfig,
    val ioDispatcher: CoroutineDispatcher,
) {
    init {
        val settings = FirebaseRemoteConfigSettings()
        settings.fetchTimeoutInSeconds = 15L
        // A zero minimum interval lets each fetchAndActivate go to the backend instead of reusing
        // cached values. Each fetch times out after 15 s.
        settings.minimumFetchIntervalInSeconds = 0L

        val firebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")

        // Applies the settings on the remote config's executor
        Tasks.call(
            firebaseRemoteConfig.executor,
            ConfigSettingsTask(5, firebaseRemoteConfig, settings)
        )
    }
}
