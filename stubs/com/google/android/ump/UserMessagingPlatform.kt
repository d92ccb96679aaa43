// Stands in for Google's User Messaging Platform (user-messaging-platform, not served by any
// registry). Consent status is NOT_REQUIRED and ads may be requested, unless a test's own call sets
// consentStatus, updateError or formError on the consent information.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val information = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = information

    /** Loads the consent form, or reports the test's form error. */
    @JvmStatic
    fun loadConsentForm(
        context: Context,
        onLoaded: OnConsentFormLoadSuccessListener,
        onFailed: OnConsentFormLoadFailureListener,
    ) {
        val error = information.formError
        if (error != null) onFailed.onConsentFormLoadFailure(error) else onLoaded.onConsentFormLoadSuccess(ConsentForm(information))
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentInformation internal constructor() {
    var consentStatus: Int = ConsentStatus.NOT_REQUIRED
    var updateError: FormError? = null
    var formError: FormError? = null

    fun canRequestAds() = consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onUpdated: OnConsentInfoUpdateSuccessListener,
        onFailed: OnConsentInfoUpdateFailureListener,
    ) {
        val error = updateError
        // The parameters are ignored, and success leaves consentStatus as it was, whereas the real
        // update sets it from the server's answer.
        if (error != null) onFailed.onConsentInfoUpdateFailure(error) else onUpdated.onConsentInfoUpdateSuccess()
    }

    fun reset() {
        consentStatus = ConsentStatus.UNKNOWN
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

/** Showing the form records consent as obtained. */
class ConsentForm internal constructor(private val information: ConsentInformation) {
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        // No form appears and consent becomes OBTAINED regardless, whereas the real form shows its
        // UI and records the user's answer.
        information.consentStatus = ConsentInformation.ConsentStatus.OBTAINED
        onDismissed.onConsentFormDismissed(null)
    }

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class ConsentRequestParameters private constructor() {
    /**
     * Each setter drops its argument, so no debug geography, test device or under-age tag reaches
     * the update.
     */
    class Builder {
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = this
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = this
        fun build() = ConsentRequestParameters()
    }
}

class ConsentDebugSettings private constructor() {
    class Builder(context: Context) {
        fun setDebugGeography(geography: Int) = this
        fun addTestDeviceHashedId(hashedId: String?) = this
        fun build() = ConsentDebugSettings()
    }

    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }
}
