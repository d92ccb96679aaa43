package pages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.wellevia.funny.antitheft.R
import onboarding.PageTypeProvider

/**
 * One onboarding page; CodecDispatcher.newInstanceWithPosition stores its index as ARG_POSITION.
 */
class PageFragment : Fragment(R.layout.fragment_page) {
    // Missing arguments read as page 0.
    val position: Int by lazy { arguments?.getInt("ARG_POSITION") ?: 0 }

    /** Shows the title and text of the page type at this position. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page = PageTypeProvider.getPageTypes()[position]
        view.findViewById<TextView>(R.id.tvPageTitle).setText(page.titleRes)
        view.findViewById<TextView>(R.id.tvPageDesc).setText(page.descriptionRes)
    }
}
