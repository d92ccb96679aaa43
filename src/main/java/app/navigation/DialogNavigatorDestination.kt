/*
 * A navigation destination shown as a floating window and tied to a class name read from XML.
 * Equality and hashing combine the base destination's checks with that class name.
 */
package app.navigation

import android.content.Context
import android.util.AttributeSet

import androidx.navigation.fragment.R

import androidx.navigation.FloatingWindow
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

class DialogNavigatorDestination(
    navigator: Navigator<out NavDestination>
) : NavDestination(navigator), FloatingWindow {

    var className: String? = null

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        // Index 0 is the first attribute of the DialogFragmentNavigator styleable; a missing value
        // leaves className as it was.
        val array = context.resources.obtainAttributes(attrs, R.styleable.DialogFragmentNavigator)
        val string = array.getString(0)
        if (string != null) {
            className = string
        }
        // The TypedArray is recycled only after its value has been read.
        array.recycle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is DialogNavigatorDestination) {
            return false
        }
        return super.equals(other) && className == other.className
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null className adds 0, and two null names are equal in equals, so the hash stays
        // consistent with equality.
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }
}
