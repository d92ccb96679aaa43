/*
 * Shows sounds in a diff-based list. Each row binds the sound's icon and selected state, and a
 * selection-only payload refreshes just that state without a full rebind.
 */
package app.welneria.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.soundlist.SoundDiffCallback
import com.wellevia.funny.antitheft.data.model.SoundModel
import ui.binding.ItemSoundBinding

class SoundAdapter(diffCallback: SoundDiffCallback<SoundModel>) :
    ListAdapter<SoundModel, SoundViewHolder>(diffCallback) {

    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    lateinit var onItemClick: (SoundModel) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSoundBinding.inflate(inflater, parent, false)
        return SoundViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.icon.setImageResource(item.iconRes)
        holder.binding.root.isSelected = item.isSelected
    }

    override fun onBindViewHolder(
        holder: SoundViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the superclass runs the full two-argument bind. Payloads without the
        // selected marker leave the row unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads.contains("PAYLOAD_SELECTED")) {
            // Update selection state without re-binding everything
            val item = getItem(position)
            holder.binding.root.isSelected = item.isSelected
        }
    }
}
