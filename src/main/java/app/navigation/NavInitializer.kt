/*
 * A function object whose mode picks its result. Mode 0 ignores its argument and returns a new
 * CompleteTransitionViewModel. Any other mode returns the second element of a Pair. The companion
 * holds one shared instance for each of the two modes.
 */
package app.navigation

class NavInitializer(val mode: Int) : (Any?) -> Any? {

        companion object {
            @JvmField
            val transitionInitializer = NavInitializer(mode = 0)
            @JvmField
            val keySelector = NavInitializer(mode = 1)
        }

        override fun invoke(p1: Any?): Any? {
            return when(mode) {
                0 -> computeResult0(p1)
                else -> computeResult1(p1)
            }
        }

        private fun computeResult0(p1: Any?): CompleteTransitionViewModel {
            return CompleteTransitionViewModel()
        }

        private fun computeResult1(p1: Any?): String {
            // The Pair cast is unchecked; a non-Pair argument throws ClassCastException, and a
            // non-String second element fails when it is returned as String.
            return (p1 as Pair<Any, String>)
                .second
        }
    }
