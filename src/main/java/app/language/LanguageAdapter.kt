/*
 * RecyclerView list adapter for language rows with single selection. select() flips the selected
 * flag on items in the current list and sends a "PAYLOAD_SELECTED" change. The three-argument bind
 * then redraws only the check mark and title colour, not the whole row. onSelect is called after
 * the rows are updated. View holders are built from an inflated layout whose child views are
 * looked up by id, failing with the missing id's name.
 */
package app.language

import app.view.ViewFinder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import app.listeners.ItemClickListener
import app.soundlist.SoundDiffCallback
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.data.model.LanguageItem
import ui.binding.ItemLanguageBinding

class LanguageAdapter(diffUtil: SoundDiffCallback<LanguageItem> = SoundDiffCallback(1)) :
    ListAdapter<LanguageItem, LanguageViewHolder>(diffUtil) {

    /**
     * Called by select() with the chosen item; null means nothing is notified.
     */
    var onSelect: ((LanguageItem) -> Unit)? = null

    /**
     * First item with the flag set, or null when none is selected.
     */
    fun getSelectedItem(): LanguageItem? {
        return currentList.find { it.selected }
    }

    /**
     * Marks [item] as the only selected row, refreshes the rows whose mark changed, then reports
     * the selection.
     */
    fun select(item: LanguageItem) {
        // Example: rows A (selected), B, C and select(C) change only A and C, so two rows are
        // refreshed and B is left alone. Identity, not equality, decides the match.
        currentList.forEachIndexed { index, row ->
            if (row.selected != (row === item)) {
                row.selected = row === item
                notifyItemChanged(index, "PAYLOAD_SELECTED")
            }
        }
        onSelect?.invoke(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558544, parent, false)
        // id of the child view that could not be found, reported on failure
        var missingId = 2131362253
        if (ViewFinder.findChildViewById(2131362253, view) as AppCompatImageView? != null) {
            missingId = 2131362270
            val icon = ViewFinder.findChildViewById(2131362270, view) as AppCompatImageView?
            if (icon != null) {
                missingId = 2131362349
                val check = ViewFinder.findChildViewById(2131362349, view) as LinearLayout?
                if (check != null) {
                    // The root is passed twice to the binding, as both root and click container.
                    val root = view as FrameLayout
                    missingId = 2131362925
                    val title = ViewFinder.findChildViewById(2131362925, view) as AppCompatTextView?
                    if (title != null) {
                        val binding = ItemLanguageBinding(root, icon, check, root, title)
                        return LanguageViewHolder(this, binding)
                    }
                }
            }
        }
        // Reached when any lookup returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.title.setText(item.name)
        binding.icon.setImageResource(item.iconRes)
        binding.check.isSelected = item.selected
        val root = binding.root
        if (item.selected) {
            // Selected rows use the main title colour, the others the secondary one.
            binding.title.setTextColor(root.resources.getColor(R.color.title_text, null))
        } else {
            binding.title.setTextColor(root.resources.getColor(R.color.title_text_secondary, null))
        }
        // The whole row is the click target.
        binding.container.setOnClickListener(ItemClickListener(3, item, holder.adapter))
    }

    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind; super forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads.contains("PAYLOAD_SELECTED")) {
            val isSelected = getItem(position).selected
            holder.binding.check.isSelected = isSelected
            val root = holder.binding.root
            with(holder.binding.title) {
                setTextColor(
                    if (isSelected) root.resources.getColor(R.color.title_text,
                        null) else root.resources.getColor(R.color.title_text_secondary,
                        null)
                )
            }
        }
    }
}
