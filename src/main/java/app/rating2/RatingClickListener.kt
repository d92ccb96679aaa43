/*
 * Handles a tap on one star of a CustomRatingBar by setting the bar's rating from the star's index
 * and redrawing the bar. If the bar has a listener, it then updates that listener's fragment.
 * updateRating stores the rating and enables or tints the submit button. Next, the image, notice
 * text and button label are picked from the fragment's stored rating, and the notice group is
 * shown only for ratings below four. When the bar has no listener, only the bar itself changes.
 */
package app.rating2

import android.view.View
import androidx.core.view.isVisible
import com.wellevia.funny.antitheft.R

class RatingClickListener(private val ratingBar: com.wellevia.funny.antitheft.view.CustomRatingBar, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // position is a zero-based star index, so tapping the third star (position 2) gives a
        // rating of 3.
        ratingBar.rating = position + 1
        ratingBar.refresh()

        ratingBar.listener?.let { listener ->
            // The bar's listener belongs to the rating dialog; bring the dialog in line with the new rating.
            val fragment = listener.fragment
            // This must run first: the two when blocks below read fragment.rating, not the bar, so
            // they see the value just stored here.
            fragment.updateRating(ratingBar.rating)

            // A rating outside 0 to 5 matches no branch and leaves the current image in place; the
            // same holds for the text block below.
            when (fragment.rating) {
                0 -> {
                    fragment.binding.ratingImage.setImageResource(R.drawable.ic_rating_image_0)
                }
                1 -> {
                    fragment.binding.ratingImage.setImageResource(R.drawable.ic_rating_image_1)
                }
                2 -> {
                    fragment.binding.ratingImage.setImageResource(R.drawable.ic_rating_image_2)
                }
                3 -> {
                    fragment.binding.ratingImage.setImageResource(R.drawable.ic_rating_image_3)
                }
                4 -> {
                    fragment.binding.ratingImage.setImageResource(R.drawable.ic_rating_image_4)
                }
                5 -> {
                    fragment.binding.ratingImage.setImageResource(R.drawable.ic_rating_image_5)
                }
            }

            // Ratings 1 and 2 share a notice. Ratings 0 to 3 get one button label and 4 or 5 the
            // other, matching the submit handler, which opens the store page only for ratings of 4
            // or more.
            when (fragment.rating) {
                0 -> {
                    fragment.binding.noticeText.text = fragment.getString(R.string.rate_dialog_notice_group_0)
                    fragment.binding.submitButton.text = fragment.getString(R.string.rate_dialog_button_2)
                }
                1 -> {
                    fragment.binding.noticeText.text = fragment.getString(R.string.rate_dialog_notice_group_1)
                    fragment.binding.submitButton.text = fragment.getString(R.string.rate_dialog_button_2)
                }
                2 -> {
                    fragment.binding.noticeText.text = fragment.getString(R.string.rate_dialog_notice_group_1)
                    fragment.binding.submitButton.text = fragment.getString(R.string.rate_dialog_button_2)
                }
                3 -> {
                    fragment.binding.noticeText.text = fragment.getString(R.string.rate_dialog_notice_group_2)
                    fragment.binding.submitButton.text = fragment.getString(R.string.rate_dialog_button_2)
                }
                4 -> {
                    fragment.binding.noticeText.text = fragment.getString(R.string.rate_dialog_notice_group_3)
                    fragment.binding.submitButton.text = fragment.getString(R.string.rate_dialog_button)
                }
                5 -> {
                    fragment.binding.noticeText.text = fragment.getString(R.string.rate_dialog_notice_group_4)
                    fragment.binding.submitButton.text = fragment.getString(R.string.rate_dialog_button)
                }
            }

            // For example, a rating of 3 keeps the notice group visible and a rating of 4 hides
            // it, the same threshold the submit handler uses.
            fragment.binding.groupNotice.isVisible = fragment.rating < 4
        }
    }
}
