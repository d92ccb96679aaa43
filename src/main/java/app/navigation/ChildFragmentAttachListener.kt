/*
 * Reacts to fragments attaching: a fragment whose tag was still in the navigator's pendingTags
 * gets the navigator's observer on its lifecycle. The tag is then removed from fragmentEntries
 * whether or not it was pending.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentAttachListener(
    val fragmentNavigator: FragmentNavigator
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, f: Fragment) {
        // remove returns true only when the tag was present, so one pending tag adds the observer
        // at most once.
        if (fragmentNavigator.pendingTags.remove(f.tag)) {
            f.lifecycle.addObserver(fragmentNavigator.observer)
        }
        fragmentNavigator.fragmentEntries.remove(f.tag)
    }
}
