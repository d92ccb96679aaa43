// Stands in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served by any
// registry), under the shrunk names the app code uses: a() is fetchAndActivate, c(key) getBoolean,
// e(key) getString, c the config's executor. The server stand-in answers every fetch with success
// and the values of the template (remote_config_template.json beside this file): a string as it
// stands, any other JSON value as its JSON text.
package o4

import androidx.emoji2.text.x_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.Executor
import org.json.JSONObject

class RemoteConfigWrapper internal constructor() {
    /** What the stand-in server serves; a test may change it before fetching. */
    val template: MutableMap<String, String> = JSONObject(
        javaClass.getResource("remote_config_template.json")!!.readText()
    ).let { json -> json.keys().asSequence().associateWith { json.get(it).toString() }.toMutableMap() }
    private val active = mutableMapOf<String, String>()
    var settings: x_2? = null
    val c: Executor = Executor { it.run() }

    fun a(): Task<Any?> = Tasks.call(c) {
        active.putAll(template)
        true
    }

    fun c(key: String): Boolean = active[key].toBoolean()

    fun e(key: String): String = active[key] ?: ""

    companion object {
        @JvmStatic
        fun getInstance(): RemoteConfigWrapper =
            (FirebaseApp.getInstance().get(j_2::class.java) as j_2).a("firebase")
    }
}
