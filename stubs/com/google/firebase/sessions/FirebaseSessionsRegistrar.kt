// Stands in for the component registrar of Firebase Sessions (not served by any registry): gives
// each FirebaseApp one SessionGenerator. FirebaseApp finds it through a meta-data entry of
// ComponentDiscoveryService that names it, as the library's own manifest would add.
package com.google.firebase.sessions

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class FirebaseSessionsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(SessionGenerator::class.java).factory { SessionGenerator() }.build())
}
