package app.language

import com.wellevia.funny.antitheft.data.model.LanguageItem

/**
 * Selection handler that does nothing.
 */
object SelectionIgnorer : (LanguageItem) -> Unit {
    /**
     * Lets LanguageAdapter.onSelect be set without reacting to selections.
     */
    override fun invoke(item: LanguageItem) {
    }
}
