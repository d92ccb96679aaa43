package pages

import androidx.fragment.app.Fragment

/**
 * One onboarding page; CodecDispatcher.newInstanceWithPosition stores its index as ARG_POSITION.
 */
class PageFragment : Fragment() {
    // Missing arguments read as page 0.
    val position: Int by lazy { arguments?.getInt("ARG_POSITION") ?: 0 }
}
