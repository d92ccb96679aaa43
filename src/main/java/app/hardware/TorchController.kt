/*
 * Holds the camera manager, chosen camera id and state flags that blinkTorch reads and writes. The
 * constructor shows a toast when the device lacks a front camera but carries on, then picks a
 * camera and marks the controller available. blinkTorch's loops run only while available stays
 * true.
 */
package app.hardware

import app.R
import kotlinx.coroutines.CoroutineScope

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.widget.Toast

internal class TorchController(application: Application) {
    val cameraManager: CameraManager?
    var cameraId: String? = null
    var available: Boolean = false
    var blinking = false
    var scope: CoroutineScope? = null
    var context: Context? = null

    init {
        if (!application.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            Toast.makeText(application, application.getString(R.string.error_no_camera),
                Toast.LENGTH_LONG).show()
        }

        cameraManager = (application.getSystemService(Context.CAMERA_SERVICE) as CameraManager)

        if (cameraManager!!.cameraIdList.isNotEmpty()) {
            try {
                // Takes the first listed id whatever its facing; if the list is empty, cameraId
                // stays null and torch calls are skipped.
                cameraId = cameraManager!!.cameraIdList[0]
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        available = true
    }

    companion object {
        fun turnOffTorch(controller: TorchController) {
            controller.cameraId?.let {
                // Errors from setTorchMode are discarded, so turning the torch off never throws.
                runCatching {
                    controller.cameraManager?.setTorchMode(it, false)
                }
            }
        }
    }
}
