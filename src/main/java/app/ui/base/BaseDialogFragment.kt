/*
 * Base for view-binding dialogs that show full width without a title or background. onCreateDialog
 * builds a plain Dialog with a placeholder layout, a transparent background and a window of full
 * width and wrapped height. onCreateView inflates the subclass binding, and DialogFragment places
 * that view into the dialog. onViewCreated sets cancelability and then calls initViews. A
 * CountdownDialog cannot be closed by touching outside or by the back key. The show method retries
 * through a state-loss-tolerant transaction when the normal show throws.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.soundlist.CountdownDialog

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    lateinit var myContext: Context
    /**
     * Null until onCreateView runs, and it is not cleared again here.
     */
    var binding: VB? = null

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initViews()

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val relativeLayout = RelativeLayout(activity)
        relativeLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The cast throws if the fragment is not attached to a FragmentActivity.
        val dialog = Dialog(activity as FragmentActivity)
        // It has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(relativeLayout)
        // This covers only touches outside the dialog, while isCancelable in onViewCreated also
        // covers back presses.
        dialog.setCanceledOnTouchOutside(this !is CountdownDialog)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This is set after the content view.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vbInflateBinding = inflateBinding(inflater)
        binding = vbInflateBinding
        return vbInflateBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = this !is CountdownDialog
        initViews()
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // super.show commits normally, which throws IllegalStateException once the host has saved
        // its state.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // Falls back to a commit that tolerates a saved state
            val transaction = manager.beginTransaction()
            // Any Exception ends up here, not only the saved-state case.
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }
}
