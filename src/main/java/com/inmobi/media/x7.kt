package com.inmobi.media

import android.view.View

/**
 * App code that the shrinker moved into this package: handles a click on an item of a list,
 * handing on the adapter position of the clicked row.
 */
class x7(private val onItemClick: (Int) -> Unit) {
    companion object {
        @JvmStatic
        fun a(owner: x7, holder: W6_2, v: View?) {
            owner.onItemClick(holder.bindingAdapterPosition)
        }
    }
}
