package app.soundlist

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import layoutbinding.ItemSoundBinding
import app.ads.NativeAdManager
import app.ads.config.AdSettings

import ui.binding.ListItemBinding
import app.listeners.ItemClickListener

import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.data.model.SoundModel

/**
 * Shows the sound list with one extra ad row inserted at nativeAdPosition. A value of -1 means
 * there is no ad row, so adapter positions equal list indices.
 */
class SoundListAdapter(
    activity: FragmentActivity
) : ListAdapter<SoundModel, RecyclerView.ViewHolder>(SoundDiffCallback(0)) {

    val activity: Activity = activity

    var nativeAdPosition: Int = -1
    var onSoundSelected: (SoundModel) -> Unit = {}

    /**
     * Only the row at nativeAdPosition is an ad. Every other row, and every row when
     * nativeAdPosition is -1, is a sound row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            nativeAdPosition == -1 -> TYPE_SOUND
            nativeAdPosition == position -> TYPE_AD
            else -> TYPE_SOUND
        }
    }

    /**
     * Adds the inserted ad row to the size of the submitted list.
     */
    override fun getItemCount(): Int {
        return if (nativeAdPosition == -1) {
            super.getItemCount()
        } else {
            super.getItemCount() + 1
        }
    }

    /**
     * The differ reports list indices, but rows from the ad row on sit one position further, so
     * with an ad row every row is redrawn.
     */
    override fun onCurrentListChanged(previousList: MutableList<SoundModel>, currentList: MutableList<SoundModel>) {
        if (nativeAdPosition != -1) notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SOUND) {
            val binding = ListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SoundViewHolder(binding)
        } else {
            val binding = ItemSoundBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            NativeAdViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SoundViewHolder -> {
                // Rows at or after the ad row shift back one list index. For example, with
                // nativeAdPosition 2, position 3 binds item 2.
                val adjustedPosition = if (nativeAdPosition != -1 && position >= nativeAdPosition) position - 1 else position
                val item = getItem(adjustedPosition)
                holder.bind(item)
            }
            is NativeAdViewHolder -> {
                holder.loadNativeAd()
            }
        }
    }

    /**
     * With no payload this falls through to a full bind. With "PAYLOAD_SELECTED" only the
     * selection look is refreshed, and the icon and label text stay as they are. Any other payload
     * leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads.contains("PAYLOAD_SELECTED")) {
                when (holder) {
                    is SoundViewHolder -> {
                        val adjustedPosition = if (nativeAdPosition != -1 && position >= nativeAdPosition) position - 1 else position
                        val isSelected = getItem(adjustedPosition).isSelected
                        val binding = holder.binding
                        binding.root.isSelected = isSelected
                        binding.leadingView.visibility = if (isSelected) View.VISIBLE else View.GONE
                        
                        // Handle label color and typeface
                        val textView = binding.labelText
                        val typefaceStyle = if (isSelected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
                        // Keeps the current typeface family and changes only its style.
                        textView.setTypeface(textView.typeface, typefaceStyle)

                        val textColor = if (isSelected) {
                            holder.itemView.context.getColor(R.color.color_primary)
                        } else {
                            holder.itemView.context.getColor(R.color.color_content_primary)
                        }
                        textView.setTextColor(textColor)
                    }
                    is NativeAdViewHolder -> {
                        holder.loadNativeAd()
                    }
                }
            }
        }
    }

    /**
     * Sets every selection-dependent view for both states, because recycled holders still carry
     * the previous row's state.
     */
    inner class SoundViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(soundModel: SoundModel) {
            (binding.trailingView as ImageView).setImageResource(soundModel.iconRes)
            binding.labelText.setText(soundModel.soundNameRes)
            binding.root.setOnClickListener(ItemClickListener(1, this@SoundListAdapter, this))

            // Update selection UI
            binding.root.isSelected = soundModel.isSelected
            binding.leadingView.visibility = if (soundModel.isSelected) View.VISIBLE else View.GONE
            
            // Handle label color and typeface based on selection status
            val textView = binding.labelText
            val typefaceStyle = if (soundModel.isSelected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
            textView.setTypeface(textView.typeface, typefaceStyle)

            val textColor = if (soundModel.isSelected) {
                binding.root.context.getColor(R.color.color_primary)
            } else {
                binding.root.context.getColor(R.color.color_content_primary)
            }
            textView.setTextColor(textColor)
        }
    }

    inner class NativeAdViewHolder(private val binding: ItemSoundBinding) : 
        RecyclerView.ViewHolder(binding.root) {

        fun loadNativeAd() {
            val native = AdSettings.admobNativeForTabsSounds
            // If the sound-list placement is off, the row's main view is hidden and nothing else
            // is bound.
            if (!native.isEnable) {
                binding.main.visibility = View.GONE
                return
            }
            // Shown again here because a recycled holder may have been hidden by an earlier bind.
            binding.main.visibility = View.VISIBLE
            NativeAdManager.loadAndShowNativeAd(activity, native, binding.main, binding.shimmer)
        }
    }

    companion object {
        private const val TYPE_SOUND = 1
        private const val TYPE_AD = 2
    }
}
