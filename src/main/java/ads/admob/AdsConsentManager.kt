/*
 * Collects ad consent through the User Messaging Platform, turning its callback APIs into
 * suspending steps. requestConsent is the entry point: it builds request parameters, optionally
 * resets stored consent, awaits a consent info update, and runs runConsentFlow only when
 * ConsentStatusHelper.canShowAds reports false. runConsentFlow loads the consent form and shows
 * it. reportConsentError logs errors from either stage to logcat and Firebase Analytics, and
 * requestConsent then maps them to a ConsentErrorType. The ConsentInformation instance is created
 * lazily from the activity and shared by every call.
 */
package ads.admob

import android.app.Activity
import android.util.Log
import androidx.core.os.bundleOf
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.suspendCoroutine
import result.ConsentError
import result.ConsentResult
import result.ConsentSuccess

/**
 * Helper class for collecting user consent before showing ads.
 */
class AdsConsentManager(activity: Activity) {

    private val activity: Activity = activity
    val context: Activity get() = activity

    /**
     * Fetched on first access and then reused, so reset and requestConsentInfoUpdate act on the
     * same instance.
     */
    private val consentInformation: Lazy<ConsentInformation> = lazy {
        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        consentInfo
    }
    val consentInfo: ConsentInformation get() = consentInformation.value

    // Handle consent errors from either 1) consent info update or 2) consent flow
    private fun reportConsentError(consentResult: ConsentResult, eventName: String) {
        // Success results are ignored, so callers can pass any result without checking it first.
        if (consentResult !is ConsentError) return

        val formError = consentResult.error
        Log.w("AdsConsentManager2", String.format("%s: %s", formError.errorCode, formError.message))

        val bundle = bundleOf(
                "error_code" to formError.errorCode,
                "error_msg" to formError.message,
        )
        // The event name separates the two stages: "ump_consent_failed" for the form and
        // "ump_request_failed" for the whole request. A form error reaches both calls, so it is
        // logged under both names.
        FirebaseAnalytics.getInstance(activity).logEvent(eventName, bundle)
    }


    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun runConsentFlow(): ConsentResult {
        // The coroutine stays suspended until one of the two callbacks resumes cont with a result.
        val loadFormResult = suspendCoroutine { cont ->
            UserMessagingPlatform.loadConsentForm(
                activity,
                ConsentFormLoadSuccessCallback(cont),
                ConsentFormLoadFailureCallback(cont),
            )

        }


        val consentForm = when (loadFormResult) {
            is ConsentSuccess -> loadFormResult.value
            is ConsentError -> return loadFormResult
        }
        // Consent status is checked again after the form loads, and the form is not shown if ads
        // are already allowed.
        if (ConsentStatusHelper.canShowAds(activity)) {
            return ConsentSuccess(Unit)
        }

        // Suspends until the form is dismissed, and the dismiss callback supplies the result.
        val consentFormResult = suspendCoroutine { cont ->
            consentForm.show(
                activity,
                ConsentFormDismissCallback(cont),
            )
        }

        reportConsentError(consentFormResult, "ump_consent_failed")
        // Records whether ads are allowed after the form closes, whether the form succeeded or
        // failed.
        val bundle = bundleOf("consent" to ConsentStatusHelper.canShowAds(activity))
        FirebaseAnalytics.getInstance(activity).logEvent("ump_consent_result", bundle)
        return consentFormResult
    }

    /**
     * Requests consent information for ads.
     *
     * @param debug Use debug geography.
     * @param testDeviceId Test device id.
     * @param reset Reset consent info.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun requestConsent(
        debug: Boolean,
        testDeviceId: String?,
        reset: Boolean,
    ): ConsentResult {
        // Debug mode skips this shortcut, so a device outside the EEA whose status is NOT_REQUIRED
        // still goes through the debug-geography request below.
        if (consentInformation.value.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED && !debug) {
            return ConsentSuccess(Unit)
        }

        val params = ConsentRequestParameters
            .Builder()
            .apply {
                if (debug) {
                    setConsentDebugSettings(
                        ConsentDebugSettings
                            .Builder(activity)
                            .apply {
                                setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                                addTestDeviceHashedId(testDeviceId)
                            }
                            .build(),
                    )
                }
            }
            .setTagForUnderAgeOfConsent(false)
            .build()

            // The reset must run before requestConsentInfoUpdate, so that the update starts from
            // cleared consent state.
            if (reset) {
                consentInformation.value.reset()
            }

        val requestConsentInfoUpdateResult = suspendCoroutine { cont ->
            consentInformation.value.requestConsentInfoUpdate(
                activity,
                params,
                ConsentInfoUpdateSuccessCallback(cont),
                ConsentInfoUpdateFailureCallback(cont),
            )
        }

        // A successful update leads to the form only when ads cannot yet be shown. An update error
        // passes straight through.
        val loadConsentResult = when (requestConsentInfoUpdateResult) {
            is ConsentSuccess -> {
                if (ConsentStatusHelper.canShowAds(activity)) {
                    ConsentSuccess(Unit)
                } else {
                    runConsentFlow()
                }
            }

            is ConsentError -> requestConsentInfoUpdateResult
        }

        reportConsentError(loadConsentResult, "ump_request_failed")
        return when (loadConsentResult) {
            is ConsentSuccess -> ConsentSuccess(loadConsentResult.value)
            is ConsentError -> {

                // UMP form error codes: 1 internal, 2 internet, 3 invalid operation, 4 time out
                val umpErrorType = when (val errorCode = loadConsentResult.error.errorCode) {
                    1 -> ConsentErrorType.INTERNAL_ERROR
                    2 -> ConsentErrorType.INTERNET_ERROR
                    3 -> ConsentErrorType.INVALID_OPERATION
                    4 -> ConsentErrorType.TIME_OUT
                    else -> throw IllegalArgumentException("Unknown umpErrorCode $errorCode")
                }

                ConsentError(umpErrorType)
            }
        }
    }
}
