// Stands in for Firebase Remote Config's RemoteConfigComponent (firebase-config, not served by any
// registry), under its shrunk name: a(namespace) gives the one config of that namespace. The
// registrar below hands it to FirebaseApp, found through a meta-data entry of
// ComponentDiscoveryService that names it, as the library's own manifest would add.
package o4

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class j_2 {
    private val configs = mutableMapOf<String, RemoteConfigWrapper>()

    @Synchronized
    fun a(namespace: String): RemoteConfigWrapper = configs.getOrPut(namespace) { RemoteConfigWrapper() }
}

class RemoteConfigRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(j_2::class.java).factory { j_2() }.build())
}
