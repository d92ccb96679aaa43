// Stands in for a class of the InMobi SDK (not served by any registry), under the name that
// ItemClickListener kind 0 calls: handles a click on an item of a list, handing on the adapter
// position of the clicked row.
package com.inmobi.media

import android.view.View

class x7(private val onItemClick: (Int) -> Unit) {
    companion object {
        @JvmStatic
        fun a(owner: x7, holder: W6_2, v: View?) {
            owner.onItemClick(holder.bindingAdapterPosition)
        }
    }
}
