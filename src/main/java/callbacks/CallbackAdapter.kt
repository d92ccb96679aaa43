package callbacks

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Forwards an SDK callback to the listener it wraps; kind 3 is AppLovin's initialization.
 */
class CallbackAdapter(private val listener: Any, private val kind: Int) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) =
        (listener as AppLovinSdk.SdkInitializationListener).onSdkInitialized(configuration)
}
