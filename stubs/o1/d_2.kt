// Stands in for the shrunk task of Firebase Remote Config (firebase-config, not served by any
// registry) that applies settings to a config; kind 5 is that task, the only one the app uses.
package o1

import androidx.emoji2.text.x_2
import java.util.concurrent.Callable
import o4.RemoteConfigWrapper

class d_2(private val kind: Int, private val config: RemoteConfigWrapper, private val settings: x_2) : Callable<Void?> {
    override fun call(): Void? {
        config.settings = settings
        return null
    }
}
