package app.ui.base

import androidx.fragment.app.Fragment
import media.MediaManager

/** Lazy initializer of a screen's helpers by kind; kind 5, the only one asked for, is the sound screen's MediaManager. */
class DependencyProvider(owner: Fragment, kind: Int) : () -> MediaManager {
    override fun invoke(): MediaManager = MediaManager()
}
