// Stands in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served by any
// registry), with the members the app code calls. The server stand-in answers every fetch with
// success and the values of the template (remote_config_template.json beside this file): a string
// as it stands, any other JSON value as its JSON text.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.Executor
import org.json.JSONObject

class FirebaseRemoteConfig internal constructor() {
    /** What the stand-in server serves; a test may change it before fetching. */
    val template: MutableMap<String, String> = JSONObject(
        javaClass.getResource("remote_config_template.json")!!.readText()
    ).let { json -> json.keys().asSequence().associateWith { json.get(it).toString() }.toMutableMap() }
    private val active = mutableMapOf<String, String>()
    var settings: FirebaseRemoteConfigSettings? = null
    val executor: Executor = Executor { it.run() }

    fun fetchAndActivate(): Task<Any?> = Tasks.call(executor) {
        active.putAll(template)
        true
    }

    fun getBoolean(key: String): Boolean = active[key].toBoolean()

    fun getString(key: String): String = active[key] ?: ""

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
    }
}
