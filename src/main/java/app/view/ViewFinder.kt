package app.view

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a child view of a binding's root, as ViewBindings does, with the id first. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
