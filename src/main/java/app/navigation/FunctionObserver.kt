/*
 * Adapts a function to a LiveData Observer by passing each changed value to callback. Two
 * instances are equal when their callbacks are equal, so one function wrapped twice counts as the
 * same observer.
 */
package app.navigation

import androidx.lifecycle.Observer

class FunctionObserver<T>(val callback: (Any?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) {
            return false
        }
        if (other !is FunctionObserver<*>) {
            return false
        }
        return callback == other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
