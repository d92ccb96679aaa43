package app.channel

/** Slots in each [ChannelSegment]. */
const val SEGMENT_SIZE = 32

/** A named slot state; states are compared by identity. */
class SlotState(private val name: String) {
    override fun toString(): String = name
}

/** The slot holds a sent element that no receiver has taken yet. */
val BUFFERED = SlotState("BUFFERED")

/** A receiver took the slot's element. */
val DONE_RECEIVING = SlotState("DONE_RECEIVING")

/** The buffer is resuming the slot's waiter; the state settles shortly. */
val RESUMING_BY_BUFFER = SlotState("RESUMING_BY_BUFFER")

/** A receiver is resuming the slot's waiter; the state settles shortly. */
val RESUMING_BY_RECEIVER = SlotState("RESUMING_BY_RECEIVER")

/** The sender waiting in the slot was cancelled; its element is never delivered. */
val CHANNEL_CLOSED = SlotState("CHANNEL_CLOSED")

/** The receiver waiting in the slot was cancelled; the slot takes no element any more. */
val IGNORE_ELEMENT = SlotState("IGNORE_ELEMENT")

/** The slot was closed together with the channel; a later cancellation changes nothing. */
val CLOSED_SLOT = SlotState("CLOSED_SLOT")
