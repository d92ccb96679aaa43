package app.soundlist

import androidx.recyclerview.widget.DiffUtil
import com.wellevia.funny.antitheft.data.model.LanguageItem
import com.wellevia.funny.antitheft.data.model.SoundModel

/**
 * Diffs the rows of the app's lists; kind 0 and 2 are sound lists, kind 1 the language list. A row
 * whose only change is its selection gets the "PAYLOAD_SELECTED" payload, so the adapters redraw
 * just the selection look.
 */
class SoundDiffCallback<T : Any>(private val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = key(oldItem) == key(newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: T, newItem: T): Any? = "PAYLOAD_SELECTED"

    private fun key(item: T): Any = if (kind == 1) (item as LanguageItem).code else (item as SoundModel).soundCategory
}
