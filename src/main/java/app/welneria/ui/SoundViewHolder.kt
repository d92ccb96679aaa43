package app.welneria.ui

import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemClickListener
import ui.binding.ItemSoundBinding

/** One tile of SoundAdapter (ItemClickListener names it SoundAdapterViewHolder); a tap selects its sound. */
class SoundViewHolder(val adapter: SoundAdapter, val binding: ItemSoundBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(ItemClickListener(4, adapter, this))
    }
}
