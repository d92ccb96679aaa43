// Stands in for a class of the InMobi SDK (not served by any registry), under the name that
// ItemClickListener kind 0 calls: the view holder of a clickable list row.
package com.inmobi.media

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class W6_2(view: View) : RecyclerView.ViewHolder(view)
