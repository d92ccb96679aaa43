package app.concurrent

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * A numbered block of [segmentSize] slots in a list of segments. It counts its cleaned slots and
 * is removed once all of them are cleaned and no pointer references it.
 */
abstract class Segment<S : Segment<S>>(@JvmField val id: Long, prev: S?, pointers: Int) {
    // Cleaned slots in the low 16 bits, pointers above them.
    private val cleanedAndPointers = AtomicInteger(pointers shl 16)

    abstract val segmentSize: Int

    val removed: Boolean
        get() = cleanedAndPointers.get() == segmentSize

    /** Cancels the operation waiting at [index]; failures it reports go to [context]. */
    abstract fun processElement(index: Int, context: CoroutineContext)

    /** Counts one more slot as cleaned. */
    fun cleanup() {
        cleanedAndPointers.incrementAndGet()
    }
}

/**
 * Hands [element] to this undelivered-element callback. What the callback throws is returned,
 * wrapped, or added to [undeliveredException] when that is given; it is never thrown.
 */
@Suppress("UNCHECKED_CAST")
fun <E> ((E) -> Unit).callCatchingException(element: Any?, undeliveredException: Throwable?): Throwable? {
    try {
        invoke(element as E)
    } catch (ex: Throwable) {
        if (undeliveredException != null && undeliveredException.cause !== ex) {
            undeliveredException.addSuppressed(ex)
        } else {
            return RuntimeException("Exception in undelivered element handler for $element", ex)
        }
    }
    return undeliveredException
}
