/*
 * Shows a rating prompt as an AlertDialog built around an inflated layout. onCreateDialog checks
 * that each required child view is present and wraps the ones it needs in a RatingDialogBinding.
 * It then wires the rating bar to a RatingChangeListener and the submit and close buttons to their
 * actions. The chosen rating lives in the rating field, which updateRating sets along with the
 * submit button's enabled state and tint. Because binding is lateinit, updateRating needs
 * onCreateDialog to have run first. onResume then narrows the window to 80% of the display width.
 */
package app.rating2

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.view.ViewFinder
import ui.binding.RatingDialogBinding
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.view.CustomRatingBar
import util.LinkOpener

/**
 * onFinishRate runs only after the submit button is pressed, not after the close button or a
 * cancel; the default does nothing.
 */
class RatingDialogFragment(val onFinishRate: () -> Unit = UnitSupplier.zeroArg) : DialogFragment() {

    /**
     * Assigned only in onCreateDialog; reading it before then throws.
     */
    lateinit var binding: RatingDialogBinding
    /**
     * Current star count; 0 means no star is chosen, which keeps submit disabled.
     */
    var rating = 0

    /**
     * Zero disables submit and tints it with the unselected color, while any positive value
     * enables it in the primary color; for example, 3 gives an enabled, primary-tinted button.
     */
    fun updateRating(newRating: Int) {
        rating = newRating
        binding.submitButton.isEnabled = newRating > 0
        binding.submitButton.backgroundTintList = android.content.res.ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (rating > 0) R.color.colorPrimary else R.color.colorUnSelectButtonSubmitRatingDialog
            )
        )
    }

    /**
     * The isAdded check stops a second call from adding the same fragment again under the same
     * tag.
     */
    fun showRatingDialog(supportFragmentManager: FragmentManager) {
        if (!isAdded) {
            show(supportFragmentManager, "DialogRatingApp")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.rating_dialog, null, false)
        // Id of the view being looked up; reported if it is missing.
        var id = 2131362053
        // Each lookup runs only if the one before it succeeded, so when control falls through to
        // the throw, id holds the first view that was not found.
        if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) != null) {
            id = 2131362082
            if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) != null) {
                id = R.id.groupNotice
                val groupNotice = ViewFinder.findChildViewById(id, view) as Group?
                if (groupNotice != null) {
                    id = R.id.ratingImage
                    val ratingImage = ViewFinder.findChildViewById(id, view) as ImageView?
                    if (ratingImage != null) {
                        id = R.id.closeButton
                        if ((ViewFinder.findChildViewById(id, view) as ImageView?) != null) {
                            id = R.id.submitButton
                            val submitButton = ViewFinder.findChildViewById(id, view) as AppCompatButton?
                            if (submitButton != null) {
                                id = R.id.ratingBar
                                val ratingBar = ViewFinder.findChildViewById(id, view) as CustomRatingBar?
                                if (ratingBar != null) {
                                    id = R.id.appName
                                    if ((ViewFinder.findChildViewById(id, view) as TextView?) != null) {
                                        id = R.id.rateNow
                                        if ((ViewFinder.findChildViewById(id, view) as TextView?) != null) {
                                            id = R.id.noticeText
                                            val noticeText = ViewFinder.findChildViewById(id, view) as TextView?
                                            if (noticeText != null) {
                                                // Only the views used later go into the binding; the
                                                // rest are checked for presence only.
                                                binding = RatingDialogBinding(view as ConstraintLayout, groupNotice, ratingImage,
                                                    submitButton, ratingBar, noticeText)
                                                val mBuilder = AlertDialog.Builder(requireActivity())
                                                mBuilder.setView(binding.root)
                                                mBuilder.setCancelable(true)
                                                val dialog = mBuilder.create()
                                                // A transparent window background leaves only the
                                                // inflated layout's own background visible.
                                                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                                                dialog.setCanceledOnTouchOutside(true)
                                                dialog.window?.setLayout(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                                dialog.window?.setDimAmount(0.9F)
                                                // Starts from defaultRating, which is 0, so submit
                                                // stays disabled until a star is tapped.
                                                updateRating(defaultRating)

                                                binding.submitButton.isEnabled = false
                                                binding.submitButton.backgroundTintList = android.content.res.ColorStateList.valueOf(
                                                        ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.colorUnSelectButtonSubmitRatingDialog
                                                    )
                                                )

                                                // The listener is given this fragment so that rating
                                                // changes on the bar can reach it.
                                                val ratingChangeListener = RatingChangeListener(this)

                                                binding.ratingBar.setRatingChangeListener(ratingChangeListener)

                                                // 4 and 5 stars go on to the store page; any rating
                                                // ends the prompt.
                                                binding.submitButton.setOnClickListener {
                                                    if (rating >= 4) {
                                                        LinkOpener.openUrl(requireContext(), "https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                                                    }
                                                    // The dialog is dismissed before onFinishRate runs,
                                                    // so the callback runs after the prompt has been
                                                    // asked to close.
                                                    dismiss()
                                                    onFinishRate()
                                                }
                                                view.findViewById<View>(R.id.closeButton).setOnClickListener { dismiss() }
                                                return dialog
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup came back null; getResourceName turns the last id tried
        // into a readable name for the message.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onResume() {
        // The dialog built in onCreateDialog exists by now. Its layout is reset here, replacing
        // the match-parent width set at creation.
        val alertDialog = getDialog()!!
        val window = alertDialog.window
        val size = Point()
        window!!.windowManager.defaultDisplay.getSize(size)
        // For example, a display 1080 pixels wide gives a window 864 pixels wide.
        val width = (size.x * 0.8).toInt()
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        super.onResume()
    }

    companion object {
        /**
         * The rating applied when the dialog is first created.
         */
        const val defaultRating = 0
    }
}
