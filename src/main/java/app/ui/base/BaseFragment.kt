/*
 * Base for view-binding fragments in a navigation graph. onCreateView hides system UI and inflates
 * the subclass binding. onViewCreated pads the root for window insets, calls initViews, and can
 * register the fragment in MainActivity.items and add a back callback that pops the navigation
 * back stack. onDestroyView takes the fragment out of items again. Adding to and removing from
 * items both lock on the activity object. The two open flags that enable tracking and back
 * handling default to false.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.preferences.PreferenceHelper
import app.ui.screens.BottomInsetFragment
import app.ui.tracking.TrackableFragment
import app.util.hideSystemUi
import com.wellevia.funny.antitheft.ui.main.MainActivity
import org.koin.android.ext.android.inject

abstract class BaseFragment<VB : ViewBinding> : Fragment(), TrackableFragment {
    /**
     * Set in onAttach and used by safeContext as the last fallback.
     */
    lateinit var myContext: Context
    lateinit var binding: VB
    /**
     * Initialized only when hasBackPressCallback returns true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: OnBackPressedCallback
    val settingsViewModel by inject<PreferenceHelper>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * After detach, context and activity are both null, so the context saved at attach is
     * returned; before the first attach this throws because myContext is lateinit.
     */
    val safeContext: Context get() {
        return context ?: activity ?: myContext
    }

    open fun hasBackPressCallback(): Boolean {
        return false
    }

    open fun shouldTrackInMainActivity(): Boolean {
        return false
    }

    // Navigates only when the current destination knows the action
    fun navigateSafely(destinationId: Int, args: Bundle?) {
        // runCatching swallows any failure, such as findNavController finding no controller, so
        // the call then does nothing. The id is looked up as an action of the current destination,
        // so a bare destination id with no matching action is ignored.
        runCatching {
            val destination = findNavController().currentDestination
            if (destination?.getAction(destinationId) != null) {
                findNavController().navigate(destinationId, args)
            }
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window is null when the fragment has no activity, and then hiding is skipped.
        val window = activity?.window
        if (window != null) {
            hideSystemUi(window)
        }
        @Suppress("UNCHECKED_CAST")
        binding = inflateBinding(inflater) as VB
        return binding.root
    }

    override fun onDestroyView() {
        // If the host is some other activity, this is a no-op; removal happens before super so it
        // precedes view teardown.
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            synchronized(mainActivity) {
                mainActivity.items.remove(this)
            }
        }
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        val windowInsetsPadding = WindowInsetsPadding(this is BottomInsetFragment)
        ViewCompat.setOnApplyWindowInsetsListener(root, windowInsetsPadding)
        // initViews runs before the fragment is tracked and before the back callback exists.
        initViews(view)
        if (shouldTrackInMainActivity()) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                synchronized(mainActivity) {
                    // The contains check stops duplicate entries when the view is created again
                    // for the same fragment.
                    if (!mainActivity.items.contains(this)) {
                        mainActivity.items.add(this)
                    }
                }
            }
        }
        if (hasBackPressCallback()) {
            callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
            // recreated view adds a fresh one.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }

    // Subclasses may declare the exact binding type or plain ViewBinding
    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    abstract fun initViews(view: View)
}
