/*
 * Drives AdsConsentManager.requestConsent against the consent information of a Robolectric
 * activity, with its status and update error set by hand, and checks both the returned result and
 * the name of the last Firebase Analytics event logged.
 */
package ads.admob

import android.app.Activity
import android.app.Application
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ConsentError
import result.ConsentSuccess

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsConsentManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val info = UserMessagingPlatform.getConsentInformation(activity)
    /**
     * A getter, so each read lists the names of all events logged by then, not a list taken at
     * construction.
     */
    private val events get() = FirebaseAnalytics.getInstance(activity).events.map { it.first }

    @After
    fun resetConsent() {
        // Puts back a status needing no consent and no error, so a later test does not start from
        // this one's state.
        info.consentStatus = ConsentStatus.NOT_REQUIRED
        info.updateError = null
    }

    @Test
    fun requiredConsentShowsTheFormThenAllowsAds() {
        info.consentStatus = ConsentStatus.REQUIRED
        val manager = AdsConsentManager(activity)
        assertTrue(runBlocking { manager.requestConsent(false, "", false) } is ConsentSuccess<*>)
        assertTrue(ConsentStatusHelper.canRequestAds(manager.consentInfo))
        assertEquals("ump_consent_result", events.last())
    }

    @Test
    fun updateErrorsMapToTheirTypeAndUnknownCodesThrow() {
        info.consentStatus = ConsentStatus.REQUIRED
        // Code 2 is the UMP internet error code, so the failed update comes back as a ConsentError
        // named INTERNET_ERROR instead of being thrown.
        info.updateError = FormError(2, "offline")
        val result = runBlocking { AdsConsentManager(activity).requestConsent(false, "", false) } as ConsentError
        assertEquals(ConsentErrorType.INTERNET_ERROR.name, result.error.message)
        assertEquals("ump_request_failed", events.last())
        // Code 7 has no matching error type, and the IllegalArgumentException escapes
        // requestConsent instead of becoming a ConsentError.
        info.updateError = FormError(7, "unknown")
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { AdsConsentManager(activity).requestConsent(false, "", false) }
        }
    }
}
