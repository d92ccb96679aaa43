package onboarding

import com.wellevia.funny.antitheft.R

/** One onboarding page: its title and text. */
enum class PageType(val titleRes: Int, val descriptionRes: Int) {
    PROTECT(R.string.onboarding_title_1, R.string.onboarding_desc_1),
    ALARM(R.string.onboarding_title_2, R.string.onboarding_desc_2),
    START(R.string.onboarding_title_3, R.string.onboarding_desc_3),
}

object PageTypeProvider {
    /** The onboarding pages in the order the pager shows them. */
    fun getPageTypes(): List<PageType> = PageType.entries
}
