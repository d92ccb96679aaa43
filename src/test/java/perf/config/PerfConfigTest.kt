/*
 * Tests pieces of the performance config kept in package perf.config. It checks a flag's short key
 * and how LocalConfigCache writes before and after its preferences are loaded. It also checks that
 * RemoteConfigCallback records a fetch's success or failure on RemoteConfigManager.
 */
package perf.config

import android.app.Application
import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.config.RemoteConfigManager
import java.util.concurrent.Executors
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerfConfigTest {
    @Test
    fun flagKeysCacheWritesAndFetchOutcomes() {
        FirebaseApp.clearInstancesForTest() // no app instance yet, as at a cold start
        assertEquals("sessions_cpu_capture_frequency_fg_ms", SessionsCpuCaptureFrequencyForegroundConfig().shortKey)
        val cache = LocalConfigCache(Executors.newSingleThreadExecutor())
        // Written before initPrefs, so it is lost; the stored map below holds only the sampling
        // rate.
        cache.putLong(5L, "dropped") // not loaded yet: lost
        val context = RuntimeEnvironment.getApplication()
        cache.initPrefs(context)
        // The executor runs one task at a time in order, so waiting on an empty task ensures
        // initPrefs' work has finished.
        cache.executor.submit {}.get()
        cache.putDouble(1.0, TraceSamplingRateConfig().fullKey)
        val stored = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE).all
        // Doubles are stored as their raw long bits under the full key.
        assertEquals(mapOf("com.google.firebase.perf.TraceSamplingRate" to 1.0.toRawBits()), stored)
        val manager = RemoteConfigManager()
        // Runnable::run as the executor runs each listener on the calling thread, so the manager
        // is updated before the assert.
        Tasks.forResult(true).addOnSuccessListener(Runnable::run, RemoteConfigCallback(manager))
        assertEquals(true, manager.activated)
        val failure = IllegalStateException()
        Tasks.forException<Boolean>(failure).addOnFailureListener(Runnable::run, RemoteConfigCallback(manager))
        assertSame(failure, manager.fetchError)
    }
}
