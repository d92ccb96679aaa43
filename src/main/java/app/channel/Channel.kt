package app.channel

/**
 * The channel a [ChannelSegment] belongs to: what the segment reports back when it cancels a
 * slot.
 */
interface Channel<E> {
    /** Gets each element that was sent but will never be received; null when none is wanted. */
    val onUndeliveredElement: ((E) -> Unit)?

    /** The receiver waiting at [globalIndex] (segment id * SEGMENT_SIZE + slot) was cancelled. */
    fun onReceiveCancelled(globalIndex: Long)
}

/** A send or receive suspended in a slot until the other side arrives. */
interface Waiter
