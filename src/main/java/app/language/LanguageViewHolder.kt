/*
 * Holds one language row's binding, with a link back to its adapter.
 */
package app.language

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemLanguageBinding

class LanguageViewHolder(val adapter: LanguageAdapter, val binding: ItemLanguageBinding) :
    RecyclerView.ViewHolder(binding.root)
