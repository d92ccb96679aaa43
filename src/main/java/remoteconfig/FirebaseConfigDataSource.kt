package remoteconfig

import androidx.emoji2.text.x_2

import com.google.android.gms.tasks.Tasks

import com.google.firebase.FirebaseApp

import o4.RemoteConfigWrapper
import o4.j_2

import o1.d_2

import kotlinx.coroutines.CoroutineDispatcher

class FirebaseConfigDataSource(
    val remoteConfig: RemoteConfigWrapper,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Runs on every construction; the task from Tasks.call is not awaited, so construction may
     * finish before the settings are applied.
     */
    init {
        val bets = x_2()
        bets.a = 15L
        bets.b = 0L

        val firebaseRemoteConfig = (FirebaseApp.getInstance().get(j_2::class.java) as j_2).a("firebase")

        // Applies the settings on the remote config's executor
        Tasks.call(
            firebaseRemoteConfig.c,
            d_2(5, firebaseRemoteConfig, bets)
        )
    }
}
