/*
 * Routes a view click to one of several adapters according to the integer type, casting the stored
 * instance and holder to whatever each branch expects. Type 0 hands off to x7.a, types 1 and 2
 * read the clicked row from the adapter's currentList, and type 3 selects a LanguageItem through a
 * LanguageAdapter passed as the holder. Any other type marks the clicked sound as the only
 * selected one. The casts are unchecked, so the type code and both objects must be paired
 * correctly at construction or onClick throws ClassCastException.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.media.W6_2
import com.inmobi.media.x7
import app.soundlist.SoundListAdapter
import app.soundlist.SoundListAdapter.SoundViewHolder
import app.language.LanguageAdapter
import app.language.LanguageViewHolder
import com.wellevia.funny.antitheft.data.model.LanguageItem
import app.welneria.ui.SoundAdapter
import app.welneria.ui.SoundViewHolder as SoundAdapterViewHolder

class ItemClickListener(val type: Int, val instance: Any, val holder: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> x7.a(instance as x7, holder as W6_2, v)
            1 -> {
               (instance as SoundListAdapter).apply {
                  // The bare cast smart-casts holder to SoundViewHolder for the rest of the block.
                  holder as SoundViewHolder
                  // map the layout position to an item index, skipping the row at nativeAdPosition
                  val pos = if (nativeAdPosition != RecyclerView.NO_POSITION && holder.layoutPosition >= nativeAdPosition) {
                      // With nativeAdPosition 2, a click at layout position 5 reads item 4.
                      holder.layoutPosition - 1
                  } else {
                      holder.layoutPosition
                  }

                  // A click on the ad row selects nothing.
                  if (holder.layoutPosition != nativeAdPosition) {
                            onSoundSelected(currentList[pos])
                  }


              }
            }
            2 -> {
                (instance as LanguageAdapter).apply {
                     // Positions are read at click time, so the row maps onto the current list;
                     // clicking an already selected language does nothing.
                     if (!currentList[(holder as LanguageViewHolder).adapterPosition].selected) {
                        select(currentList[holder.adapterPosition])
                    }
                }
            }
            3 -> {
                (instance as LanguageItem).run {
                   // Here the roles are reversed from branch 2: instance is the item itself and
                   // holder is the adapter that selects it.
                   if (!selected) {
                        (holder as LanguageAdapter).select(this)
                   }
                }
            }
            else -> {
                (instance as SoundAdapter).apply {
                        // onItemClick receives the clicked item before the list is rebuilt with
                        // new selection flags.
                        onItemClick(currentList[(holder as SoundAdapterViewHolder).layoutPosition])
                        val sound = currentList[holder.layoutPosition]
                        // Builds a fresh list in which only items equal to the clicked sound get
                        // isSelected true and every other item is cleared.
                        submitList(currentList.map {
                             if (it == sound) {
                                it.copy(isSelected = true)
                            } else {
                                it.copy(isSelected = false)
                            }
                        })
                  }
            }
        }
    }
}
