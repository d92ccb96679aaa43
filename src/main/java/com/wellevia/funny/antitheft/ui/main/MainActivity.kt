package com.wellevia.funny.antitheft.ui.main

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import app.ui.tracking.TrackableFragment
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.data.model.SoundSettings
import com.wellevia.funny.antitheft.service.AntiTheftService

/**
 * Hosts the app's screens (res/xml/nav_main.xml, home first; aapt v1 knows no navigation folder).
 */
class MainActivity : BaseActivity<ViewBinding>() {
    /** The tracked fragments whose views are shown; BaseFragment adds and removes them. */
    val items = mutableListOf<TrackableFragment>()

    /** Set when the app is opened from the "Uninstall" shortcut; home then shows the uninstall screen. */
    var isUninstalling = false

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.activity_main, null, false)
        return ViewBinding { root }
    }

    override fun initViews() {
        isUninstalling = intent.getBooleanExtra("IS_UNINSTALLING", false)
    }

    /** Opens the screen of [type]: "sound" is the alarm sound settings. */
    fun showBottomSheet(type: String) {
        if (type == "sound") {
            val sound = SoundSettings.sounds.find { it.isSelected } ?: SoundSettings.sounds[0]
            navController.navigate(R.id.detailSoundFragment, bundleOf("SOUND_KEY" to sound))
        }
    }

    /**
     * Saves [mode] (1 motion, 2 proximity), starts the detection service for it and shows the
     * "detection activated" screen.
     */
    fun startDetection(mode: Int) {
        settingsViewModel.mode = mode
        val intent = Intent(this, AntiTheftService::class.java).apply {
            action = if (mode == 2) "ACTION_START_DETECTION_PROXIMITY" else "ACTION_START_DETECTION_MOTION"
        }
        startService(intent)
        navController.navigate(R.id.detectFragment)
    }
}
