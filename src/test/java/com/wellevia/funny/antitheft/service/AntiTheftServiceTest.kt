/*
 * Runs AntiTheftService under Robolectric with fake accelerometer, light and proximity sensors,
 * one camera and media of fixed length. start saves the mode, counts INTENT_DETECTED local
 * broadcasts and starts the service with that mode's action. send delivers one sensor event and
 * advances the main looper. The tests follow a shake alarm through sound, volume, torch, vibration
 * and wake lock to its end after the delay and its stop on deactivation, then cover the
 * light-then-proximity gesture of mode 2 and a detector re-registered in mode 0.
 */
package com.wellevia.funny.antitheft.service

import R.DispatchLambda
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.hardware.ShakeDetector
import app.preferences.PreferenceHelper
import com.wellevia.funny.antitheft.data.model.SoundSettings
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource
import task.ServiceTask

@RunWith(RobolectricTestRunner::class)
class AntiTheftServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(SensorManager::class.java)
    /**
     * Looked up in the global Koin context on first use, inside a test, rather than when the test
     * class is created.
     */
    private val prefs by lazy { GlobalContext.get().get<PreferenceHelper>() }
    private var detections = 0
    /**
     * Holds the last started service so that tearDown can end its alarm.
     */
    private var service: AntiTheftService? = null

    @Before
    fun setUp() {
        // Registers each sensor type the tests send events for, so that getDefaultSensor finds it.
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LIGHT, Sensor.TYPE_PROXIMITY)
            .forEach { shadowOf(sensors).addSensor(ShadowSensor.newInstance(it)) }
        shadowOf(app.getSystemService(CameraManager::class.java))
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // Every data source gets a 1000 ms length and no preparation delay, so the alarm sound can
        // play without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun tearDown() {
        // ends the torch and vibration coroutines of a test's alarm
        service?.let { ServiceTask(it, 1).run() }
        stopKoin()
    }

    private fun send(type: Int, vararg values: Float) {
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type)).setValues(values).setTimestamp(1L).build()
        )
        // 50 ms of main-looper time lets work posted by the event run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Starts the service as MainActivity.startDetection does, after saving the mode. */
    private fun start(mode: Int): ServiceController<AntiTheftService> {
        prefs.mode = mode
        // Each start adds a receiver that counts INTENT_DETECTED local broadcasts.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { detections++ }
        }, IntentFilter("INTENT_DETECTED"))
        // Mode 2 starts with the proximity action, and any other mode with the motion one.
        val action = if (mode == 2) "ACTION_START_DETECTION_PROXIMITY" else "ACTION_START_DETECTION_MOTION"
        val controller = Robolectric.buildService(AntiTheftService::class.java, Intent(action)).create().startCommand(0, 1)
        service = controller.get()
        return controller
    }

    private fun waitFor(check: () -> Boolean) {
        // Polls up to 250 times, 20 ms apart, for about 5 s in all, since the torch and vibration
        // change off the test thread; the final assert fails on timeout.
        repeat(250) { if (check()) return; Thread.sleep(20) }
        assertTrue(check())
    }

    @Test
    fun shakeRaisesTheAlarmWhichRearmsAfterTheDelayAndDeactivatingStopsIt() {
        val controller = start(1)
        // These are set after start yet expected in the ringing alarm, so volume and sound are
        // read when it rings.
        prefs.volume = 60
        prefs.soundCategory = 3
        val alarm = controller.get().alarm!!
        assertFalse(shadowOf(sensors).listeners.isEmpty())

        // In mode 1, one accelerometer reading raises the alarm and sends one detection broadcast.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 3f, 9f)
        assertEquals(1, detections)
        assertTrue(alarm.isRunning)
        val player = alarm.mediaPlayer!!
        assertTrue(player.isPlaying && player.isLooping)
        // Sound category 3 picks SoundSettings.sounds[3], which is played from its raw resource
        // URI.
        assertEquals(DataSource.toDataSource("android.resource://${app.packageName}/${SoundSettings.sounds[3].soundRes}"),
            shadowOf(player).dataSource)
        val audio = app.getSystemService(AudioManager::class.java)
        // Volume 60 is a percentage of the music stream maximum, with integer division: a maximum
        // of 15 would give 15 * 60 / 100 = 9.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 60 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        val vibrator = alarm.vibrationController.vibrator!!
        val camera = shadowOf(app.getSystemService(CameraManager::class.java))
        // the torch stays lit for the flash mode's interval, long enough to be seen
        // (the shadow throws for a torch that was never set yet, so that reads as off)
        waitFor { alarm.flashController.blinking && runCatching { camera.getTorchMode("0") }.getOrDefault(false) &&
            shadowOf(vibrator).isVibrating }
        assertArrayEquals(SoundSettings.vibrations[0].timingPattern, shadowOf(vibrator).pattern)
        assertTrue(alarm.wakeLock!!.isHeld)

        // alarmDelay (5 s) later the alarm ends and the next shake raises it again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(alarm.isRunning || alarm.flashController.blinking || shadowOf(vibrator).isVibrating)
        assertFalse(alarm.wakeLock!!.isHeld)
        // A later reading raises the alarm again, so detections reaches 2.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 3f, 20f)
        assertEquals(2, detections)
        assertTrue(alarm.isRunning)

        // The stop action reaches the same service with start id 2. It must remove every sensor
        // listener, stop the sound and have the service stop itself.
        controller.withIntent(Intent("ACTION_STOP_DETECTION_MOTION")).startCommand(0, 2)
        assertTrue(shadowOf(sensors).listeners.isEmpty())
        assertFalse(alarm.isRunning || player.isPlaying)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun proximityModeRingsOnlyAfterTheLightThenProximityGesture() {
        val controller = start(2)
        val alarm = controller.get().alarm!!
        // In mode 2, a shake before the gesture rings nothing.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 3f, 9f)
        assertFalse(alarm.isRunning)
        // Light going from 5 to 20, then proximity going from 0 to 5, is the gesture after which
        // the next shake rings.
        send(Sensor.TYPE_LIGHT, 5f)
        send(Sensor.TYPE_LIGHT, 20f)
        send(Sensor.TYPE_PROXIMITY, 0f)
        send(Sensor.TYPE_PROXIMITY, 5f)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 3f, 20f)
        assertTrue(alarm.isRunning)
        assertEquals(1, detections)
    }

    @Test
    fun aDetectorRegisteredAgainAfterProximityModeNoLongerWaitsForItsGesture() {
        val service = start(2).get()
        // A second detector on the same preferences, with a DispatchLambda over the service as its
        // callback.
        val detector = ShakeDetector(app, prefs, DispatchLambda(service, 6))
        detector.registerSensors(2)
        // Unregistered, switched to mode 0 and registered again, it must no longer wait for the
        // gesture it needed in mode 2, so a shake alone rings.
        sensors.unregisterListener(detector)
        prefs.mode = 0
        detector.registerSensors(0)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 3f, 20f)
        assertTrue(service.alarm!!.isRunning)
    }
}
