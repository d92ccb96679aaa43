package com.inmobi.media

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** App code that the shrinker moved into this package: the view holder of a clickable list row. */
open class W6_2(view: View) : RecyclerView.ViewHolder(view)
