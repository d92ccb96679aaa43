/*
 * Builds a LanguageAdapter with the same diff callback as the default and an onSelect handler that
 * does nothing.
 */
package app.language

import app.soundlist.SoundDiffCallback
import com.wellevia.funny.antitheft.data.model.LanguageItem

object LanguageAdapterFactory : () -> LanguageAdapter {
    override fun invoke(): LanguageAdapter {
        val diffCallback = SoundDiffCallback<LanguageItem>(1)
        return LanguageAdapter(diffCallback).apply {
            onSelect = SelectionIgnorer
        }
    }
}
