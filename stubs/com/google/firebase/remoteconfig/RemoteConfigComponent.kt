// Stands in for Firebase Remote Config's RemoteConfigComponent (firebase-config, not served by any
// registry): get(namespace) gives the one config of that namespace. The registrar below hands it to
// FirebaseApp, found through a meta-data entry of ComponentDiscoveryService that names it, as the
// library's own manifest would add.
package com.google.firebase.remoteconfig

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class RemoteConfigComponent {
    private val configs = mutableMapOf<String, FirebaseRemoteConfig>()

    @Synchronized
    fun get(namespace: String): FirebaseRemoteConfig = configs.getOrPut(namespace) { FirebaseRemoteConfig() }
}

class RemoteConfigRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(RemoteConfigComponent::class.java).factory { RemoteConfigComponent() }.build())
}
