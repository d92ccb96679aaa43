/*
 * Finds, once during companion initialization, Throwable's public addSuppressed method that takes
 * a single Throwable parameter and stores it in a static field. The field stays null when no such
 * method exists, so callers must check it before invoking.
 */
package app.util.reflect

import java.lang.reflect.Method

abstract class SuppressedReflection {

    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var method: Method? = null
            for (candidate in methods) {
                if (candidate.name == "addSuppressed") {
                    val parameterTypes = candidate.parameterTypes
                    // Overloads with zero or several parameters give null here and are skipped.
                    val parameterType = if (parameterTypes.size == 1) parameterTypes[0] else null
                    if (parameterType == Throwable::class.java) {
                        method = candidate
                        break
                    }
                }
            }
            addSuppressedMethod = method
            // getSuppressed is looked up as well, but the result is not kept
            for (candidate in methods) {
                if (candidate.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
