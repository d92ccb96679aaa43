/*
 * Drives RatingDialogFragment inside the running app through HomeScreen helpers. The first test
 * opens it from the settings rate row, taps stars and checks the image, notice and button each
 * count selects, then submits five stars and expects the store page opened and the dialog
 * dismissed. The second shows it directly, submits one star and expects its finish lambda to run
 * once, no activity started and the DialogRatingApp tag gone. Koin is stopped after each test so
 * the next app start can set it up again.
 */
package app.rating2

import android.content.Intent
import android.view.View
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.home.HomeScreen
import com.wellevia.funny.antitheft.ui.home.HomeScreen.screen
import com.wellevia.funny.antitheft.ui.settings.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingDialogFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Stars are the rating bar's children, so position 0 is one star and position 4 is five.
     */
    private fun RatingDialogFragment.tapStar(position: Int) = binding.ratingBar.getChildAt(position).performClick()

    /**
     * The notice is hidden exactly when none is expected, and once any star is chosen, submit is
     * enabled.
     */
    private fun RatingDialogFragment.shows(image: Int, notice: Int?, button: Int) {
        assertEquals(image, shadowOf(binding.ratingImage.drawable).createdFromResId)
        assertEquals(notice == null, binding.noticeText.visibility == View.GONE)
        if (notice != null) assertEquals(getString(notice), binding.noticeText.text.toString())
        assertEquals(getString(button), binding.submitButton.text.toString())
        assertTrue(binding.submitButton.isEnabled)
    }

    /** Settings' rate row opens it; stars set image, notice and button; 5 stars submit to the store. */
    @Test
    fun starsSetImageNoticeAndButtonAndHighRatingOpensTheStore() {
        val main = HomeScreen.start()
        main.navController.navigate(R.id.settingFragment)
        HomeScreen.idle(100)
        val settings = (main.screen() as SettingFragment).apply { binding.llRate.performClick() }
        HomeScreen.idle(100)
        val dialog = settings.childFragmentManager.fragments.single() as RatingDialogFragment
        // Before any star is chosen, submit is disabled.
        assertFalse(dialog.binding.submitButton.isEnabled)

        // Two and three stars share a button label but differ in image and notice group; five
        // stars hide the notice and use the rate_dialog_button label.
        dialog.tapStar(1)
        dialog.shows(R.drawable.ic_rating_image_2, R.string.rate_dialog_notice_group_1, R.string.rate_dialog_button_2)
        dialog.tapStar(2)
        dialog.shows(R.drawable.ic_rating_image_3, R.string.rate_dialog_notice_group_2, R.string.rate_dialog_button_2)
        dialog.tapStar(4)
        dialog.shows(R.drawable.ic_rating_image_5, null, R.string.rate_dialog_button)

        dialog.binding.submitButton.performClick()
        HomeScreen.idle(100)
        // The store is opened as ACTION_VIEW on the store details page for the app's own package.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", store.dataString)
        assertTrue(settings.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun lowRatingSubmitEndsThePromptWithoutTheStore() {
        val main = HomeScreen.start()
        var finished = 0
        RatingDialogFragment { finished++ }.showRatingDialog(main.supportFragmentManager)
        HomeScreen.idle(100)
        val dialog = main.supportFragmentManager.findFragmentByTag("DialogRatingApp") as RatingDialogFragment
        dialog.tapStar(0)
        dialog.binding.submitButton.performClick()
        HomeScreen.idle(100)
        assertEquals(1, finished)
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(main.supportFragmentManager.findFragmentByTag("DialogRatingApp"))
    }
}
