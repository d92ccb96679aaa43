/*
 * Turns accelerometer readings into shake callbacks, optionally gated by light and proximity
 * gestures. registerSensors clears all shared state and subscribes this listener, and
 * onSensorChanged then routes each event by sensor type. Light and proximity events only set flags
 * that the accelerometer branch reads, so those sensors can block or allow a shake but never start
 * one. The mode checked in onSensorChanged comes from preferenceHelper, not from the
 * registerSensors argument.
 */
package app.hardware

import app.preferences.PreferenceHelper
import R.DispatchLambda

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import kotlin.math.abs
import kotlin.math.sqrt

internal class ShakeDetector(context: Context, private val preferenceHelper: PreferenceHelper,
                             lambda: DispatchLambda): SensorEventListener {
    private val onShake: () -> Any?
    var proximityNear = false
    var proximityFlashed = false
    var lightWasDark = false
    var lightFlashed = false
    val sensorManager: SensorManager?
    var lastAcceleration = 0f
    var previousAcceleration = 0f
    var decayingDelta = 0f
    var hasLightSensor = false
    var hasProximitySensor = false

    init {
        // The as? cast leaves this null when the service is not a SensorManager, and
        // registerSensors then subscribes nothing.
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        onShake = lambda
    }

    fun registerSensors(detectionMode: Int) {
        // Resets readings, gesture flags and sensor presence so state from an earlier registration
        // cannot trigger or block a shake.
        hasLightSensor = false
        hasProximitySensor = false
        decayingDelta = 0.0f
        lastAcceleration = 0.0f
        previousAcceleration = 0.0f
        lightWasDark = false
        lightFlashed = false
        proximityFlashed = false
        proximityNear = false
        sensorManager?.let {
            var accelSensor  = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (accelSensor != null) {
                it.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
            // the light and proximity sensors are only watched in this mode
            if (detectionMode != 2) return

            val lightSensor = it.getDefaultSensor(Sensor.TYPE_LIGHT)
            if (lightSensor != null) {
                hasLightSensor = true
                it.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
            val proximitySensor = it.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            if (proximitySensor != null) {
                hasProximitySensor = true
                it.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                try {
                    val values = event.values.clone()
                    val xAcc = values[0]
                    val yAcc = values[1]
                    val zAcc = values[2]
                    previousAcceleration = lastAcceleration
                    lastAcceleration = sqrt(xAcc * xAcc + yAcc * yAcc + zAcc * zAcc)
                    val delta = lastAcceleration - previousAcceleration
                    // Exponentially decaying sum of magnitude changes: since lastAcceleration
                    // starts at 0, a first reading near 9.8 sets decayingDelta to 9.8, and with
                    // steady readings it shrinks by 0.9 per event, taking 16 more events to drop
                    // below 2.
                    decayingDelta = decayingDelta * 0.9f + delta
                    val y = abs(yAcc)
                    if (preferenceHelper.mode == 1) {
                        // In mode 1 only this test applies: an absolute y of 3.0 fires, while 2.0
                        // or 4.0 do not, since both bounds are exclusive.
                        if (!(y > 2.0) || !(y < 4.0)) {
                            return
                        }
                    } else if (!proximityFlashed && hasProximitySensor || !lightFlashed && hasLightSensor
                                    || !(abs(decayingDelta) > 2.0)
                    ) {
                        // every available sensor must have seen its gesture, and the shake must be strong enough
                        return
                    }
                    onShake()
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            Sensor.TYPE_LIGHT -> {
                // a change from dark to bright counts as a light flash
                if (lightWasDark && event.values[0] > 15.0f) {
                    lightFlashed = true
                }
                // Readings from 10 to 15 neither mark dark nor flash, so 5 then 20 sets
                // lightFlashed, but 5, 12, 20 does not, since 12 clears lightWasDark.
                lightWasDark = event.values[0] < 10.0f
            }
            Sensor.TYPE_PROXIMITY -> {
                // a change from near to far counts as a proximity gesture
                if (proximityNear && event.values[0] > 0.0f) {
                    proximityFlashed = true
                }
                // Only an exact 0.0 counts as near, so any positive reading both ends a near state
                // and flags the gesture.
                proximityNear = event.values[0] == 0.0f
            }
        }
    }
}
