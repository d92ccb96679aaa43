package app.rating2

import kotlin.jvm.internal.Lambda

/** Callback that does nothing; the default for [RatingDialogFragment.onFinishRate]. */
class UnitSupplier(arity: Int) : Lambda<Unit>(0), () -> Unit {
    /**
     * Has no side effects, so invoking it any number of times is harmless.
     */
    override fun invoke() {
        return Unit
    }

    companion object {
        @JvmField
        val zeroArg = UnitSupplier(0)

        @JvmField
        val oneArg = UnitSupplier(1)
    }
}
