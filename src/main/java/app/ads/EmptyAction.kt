/*
 * A shared no-op function object, used as a default empty callback.
 */
package app.ads

internal object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}
