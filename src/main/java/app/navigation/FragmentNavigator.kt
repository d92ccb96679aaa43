package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

/**
 * The bookkeeping a navigator keeps for the child fragments of its FragmentManager, read by
 * ChildFragmentAttachListener as each child attaches.
 */
class FragmentNavigator(val observer: LifecycleObserver) {
    /** Tags of restored fragments that still wait to be attached to get the observer. */
    val pendingTags = mutableSetOf<String?>()

    /** Fragments whose transition is still running, by tag. */
    val fragmentEntries = mutableMapOf<String?, Fragment>()
}
