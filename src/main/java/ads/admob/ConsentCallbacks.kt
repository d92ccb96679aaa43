/*
 * Adapts User Messaging Platform listener interfaces to coroutine continuations: each callback
 * class holds one Continuation and resumes it when UMP calls it. Success listeners resume with
 * ConsentSuccess carrying Unit or the loaded form, failure listeners with ConsentError carrying
 * the FormError, so one Continuation can back a success and failure pair. ConsentStatusHelper
 * answers from ConsentInformation's canRequestAds.
 */
package ads.admob

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import result.ConsentError
import result.ConsentOutcome
import result.ConsentSuccess

// Each UMP callback resumes the coroutine that AdsConsentManager suspends on.

class ConsentInfoUpdateSuccessCallback(private val cont: Continuation<ConsentOutcome<Unit>>) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() = cont.resume(ConsentSuccess(Unit))
}

class ConsentInfoUpdateFailureCallback(private val cont: Continuation<ConsentOutcome<Unit>>) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) = cont.resume(ConsentError(error))
}

class ConsentFormLoadSuccessCallback(private val cont: Continuation<ConsentOutcome<ConsentForm>>) :
    UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(form: ConsentForm) = cont.resume(ConsentSuccess(form))
}

class ConsentFormLoadFailureCallback(private val cont: Continuation<ConsentOutcome<ConsentForm>>) :
    UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentFormLoadFailure(error: FormError) = cont.resume(ConsentError(error))
}

class ConsentFormDismissCallback(private val cont: Continuation<ConsentOutcome<Unit>>) :
    ConsentForm.OnConsentFormDismissedListener {
    /**
     * A dismissal with a null error counts as success; a non-null FormError resumes with
     * ConsentError.
     */
    override fun onConsentFormDismissed(error: FormError?) =
        cont.resume(if (error == null) ConsentSuccess(Unit) else ConsentError(error))
}

/**
 * Whether consent lets the app request ads.
 */
object ConsentStatusHelper {
    fun canRequestAds(info: ConsentInformation) = info.canRequestAds()

    /**
     * Looks up the context's ConsentInformation from UMP and returns the same canRequestAds
     * answer.
     */
    fun canShowAds(context: android.content.Context) =
        canRequestAds(UserMessagingPlatform.getConsentInformation(context))
}
