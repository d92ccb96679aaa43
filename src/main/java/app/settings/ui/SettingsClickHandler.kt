/*
 * Click handler whose integer kind picks one settings action: share the store link, show an
 * interstitial ad and then navigate up, show the rating dialog, or open one of two published
 * documents. Context and navigation come from the fragment at click time, so the handler must run
 * while the fragment is attached, or requireContext throws.
 */
package app.settings.ui

import app.ads.config.AdSettings
import app.ads.InterstitialAds
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.settings.SettingFragment
import app.rating2.RatingDialogFragment
import util.LinkOpener

// kind selects which settings row this click handler serves
class SettingsClickHandler(private val fragment: SettingFragment, private val kind: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                // The link is built from the running package name, so a package named x shares
                // ...details?id=x.
                val uri = "https://play.google.com/store/apps/details?id=${context.packageName}"
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.trend))
                    putExtra(Intent.EXTRA_TEXT, uri)
                }
                context.startActivity(
                    Intent.createChooser(
                        shareIntent, context.getString(
                            R.string.share_to
                        )
                    ).apply {
                        // NEW_TASK lets the chooser start even when the context is not an
                        // activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }

            1 -> {
                // The callback passed here leaves the screen once the ad is over or skipped.
                InterstitialAds.showInContext(
                    fragment.requireContext(),
                    AdSettings.settingsAd,
                ) { fragment.findNavController().navigateUp() }
            }

            2 -> RatingDialogFragment().showRatingDialog(fragment.childFragmentManager)

            // Kind 3 opens the first document; every other value, including negative ones, falls
            // to the second.
            3 -> LinkOpener.openUrl(
                fragment.requireContext(),
                "https://docs.example/document/first/pub"
            )

            else -> LinkOpener.openUrl(
                fragment.requireContext(),
                "https://docs.example/document/second/pub"
            )
        }
    }
}
