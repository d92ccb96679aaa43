/*
 * A navigation destination tied to a class name read from XML. Equality, hashing and toString each
 * build on the base destination's version and add that class name.
 */
package app.navigation

import android.content.Context
import android.util.AttributeSet

import androidx.navigation.fragment.R

import androidx.navigation.NavDestination
import androidx.navigation.Navigator

class FragmentNavigatorDestination(
    navigator: Navigator<out NavDestination>
) : NavDestination(navigator) {
    var className: String? = null

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        // Index 0 is the first attribute of the FragmentNavigator styleable; a missing value keeps
        // the current className.
        val array = context.resources.obtainAttributes(attrs, R.styleable.FragmentNavigator)
        val string = array.getString(0)
        if (string != null) {
            className = string
        }
        // Recycled after getString, whose result does not depend on the array once read.
        array.recycle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FragmentNavigatorDestination) return false
        return super.equals(other) && className == other.className
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Uses the same fields as equals, with a null className counting as 0.
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }

    /**
     * Example: with no class read, the result is the base description followed by " class=null".
     */
    override fun toString(): String {
        return buildString {
            append(super.toString())
            append(" class=")
            if (className == null) {
                append("null")
            } else {
                append(className)
            }
        }
    }
}
