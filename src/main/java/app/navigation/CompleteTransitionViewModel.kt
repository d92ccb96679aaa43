/*
 * Runs a weakly held completion callback, if it is still reachable, when this ViewModel is
 * cleared.
 */
package app.navigation

import androidx.lifecycle.ViewModel

import java.lang.ref.WeakReference

class CompleteTransitionViewModel : ViewModel() {
        /**
         * Must be assigned before the ViewModel is cleared, or onCleared throws
         * UninitializedPropertyAccessException.
         */
        lateinit var completeTransition : WeakReference<() -> Unit>

        public override fun onCleared() {
            completeTransition.get()?.invoke()
        }
    }
