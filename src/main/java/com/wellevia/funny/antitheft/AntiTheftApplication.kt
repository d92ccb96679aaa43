package com.wellevia.funny.antitheft

import android.app.Application
import app.preferences.PreferenceHelper
import app.splash.init.ConfigRepository
import app.splash.init.SplashDomain
import app.splash.init.SplashViewModel
import app.ads.AdsSetup
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import remoteconfig.FirebaseConfigDataSource

/**
 * Starts Firebase, the ads and Koin with the app's singletons before any screen is created.
 */
class AntiTheftApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // FirebaseInitProvider does this on a device; a second call only returns the same app
        FirebaseApp.initializeApp(this)
        AdsSetup.install(this)
        startKoin {
            androidContext(this@AntiTheftApplication)
            modules(appModule)
        }
    }

    private val appModule = module {
        single { PreferenceHelper(androidContext()) }
        single { FirebaseConfigDataSource(FirebaseRemoteConfig.getInstance(), Dispatchers.IO) }
        viewModel { SplashViewModel(SplashDomain(ConfigRepository(get()))) }
    }
}
