// Stands in for the AppLovin SDK (applovin-sdk, not served by any registry): initialization reports
// success at once; the debugger and settings calls are accepted.
package com.applovin.sdk

import android.content.Context
import android.util.Log

class AppLovinSdk private constructor() {
    val settings = AppLovinSdkSettings()
    fun showMediationDebugger() = Log.d("AppLovinSdk", "mediation debugger")

    fun setMediationProvider(provider: String) = Log.d("AppLovinSdk", "mediation provider $provider")

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context) = instance

        @JvmStatic
        fun initializeSdk(context: Context, listener: SdkInitializationListener) =
            listener.onSdkInitialized(AppLovinSdkConfiguration())
    }
}

class AppLovinSdkSettings {
    fun setVerboseLogging(verbose: Boolean) = Unit
}

class AppLovinSdkConfiguration
