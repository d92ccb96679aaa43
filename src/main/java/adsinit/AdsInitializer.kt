package adsinit

import android.app.Application
import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The ad network setup that initAds applies once: provider 0 is AdMob, 1 AppLovin.
 */
class AdNetworkConfig(
    val application: Application,
    val provider: Int = 0,
    val appOpenEnabled: Boolean = true,
    val appOpenAdId: String = "",
    val testDeviceIds: List<String> = emptyList(),
)

/**
 * Holds the ad network config given at app start, and whether the network is initialized.
 */
class AdsInitializer private constructor() {
    lateinit var config: AdNetworkConfig
    val context: Context get() = config.application
    var debugMode = false
    val initialized = AtomicBoolean(false)

    companion object {
        private val instance = AdsInitializer()

        @JvmStatic
        fun getInstance() = instance
    }
}

/**
 * Logs the end of AppLovin's initialization.
 */
class AppLovinInitListener(private val initializer: AdsInitializer) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        Log.d("AzAds", "AppLovin initialized, debug ${initializer.debugMode}")
    }
}
