package com.wellevia.funny.antitheft.ui.home

import android.os.Looper
import androidx.fragment.app.Fragment
import app.preferences.PreferenceHelper
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.main.MainActivity
import com.wellevia.funny.antitheft.ui.splash.SplashActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as a returning user does (splash, then main) and reads what the main screen shows. */
object HomeScreen {
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets a list diffed on a background thread be applied on the main one, for up to 5 s. */
    fun idleUntil(done: () -> Boolean) {
        repeat(250) { if (done()) return; Thread.sleep(10); idle(10) }
    }

    fun start(): MainActivity {
        PreferenceHelper(RuntimeEnvironment.getApplication()).run {
            setFirstLaunchDone(true)
            setOnboardingDone(true)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(100) { idle(200) }
        val main = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also { idle(100) }
    }

    fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last()
}
