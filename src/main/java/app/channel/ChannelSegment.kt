/*
 * Keeps channel cells as element/state pairs in one atomic array and retires one cell each time
 * processElement runs. Indexes below SEGMENT_SIZE address the receiver side and higher ones the
 * sender side of the same slot. Waiting or closed cells are moved by compare-and-set to a final
 * marker and emptied, and a sender's element goes to the channel's undelivered-element handler.
 */
package app.channel

import java.util.concurrent.atomic.AtomicReferenceArray

import app.concurrent.Segment
import app.concurrent.callCatchingException
import app.coroutines.Closed
import app.errors.handleException

import kotlin.coroutines.CoroutineContext

class ChannelSegment(id: Long, prev: ChannelSegment?, val channel: Channel<*>?, pointers: Int) : Segment<ChannelSegment>(id, prev, pointers) {
    /**
     * Two entries per slot: the element at slot*2 and the state at slot*2+1.
     */
    val slots: AtomicReferenceArray<Any?> = AtomicReferenceArray(SEGMENT_SIZE * 2)
    override val segmentSize: Int
        get() = SEGMENT_SIZE

    override fun processElement(index: Int, context: CoroutineContext) {
        val i = index
        // Indexes from SEGMENT_SIZE upwards belong to senders
        val isSender = i >= SEGMENT_SIZE
        var slot = i
        if (isSender) {
            slot = i - SEGMENT_SIZE
        }
        // Read before the state changes, so a sender can still report the element after the slot
        // has been emptied.
        var element = slots[slot * 2]
        while (true) {
            val state = getState(slot)
            if (state is Closed || state is Waiter) {
                // If another thread changes the state first, the loop rereads it instead of acting
                // on the stale value.
                if (casState(slot, state, if (isSender) CHANNEL_CLOSED else IGNORE_ELEMENT)) {
                    setElementLazily(slot, null)
                    finishSlot(slot, !isSender)
                    if (!isSender) return
                    val onUndelivered = channel!!.onUndeliveredElement ?: return
                    val exception = onUndelivered.callCatchingException(element, null) ?: return
                    context.handleException(exception)
                    return
                }
                continue
            }
            // Another party is resuming this cell, so this spins until it stores a final state.
            if (state === RESUMING_BY_BUFFER || state === RESUMING_BY_RECEIVER) continue
            if (state === CHANNEL_CLOSED || state === IGNORE_ELEMENT) {
                setElementLazily(slot, null)
                if (!isSender) {
                    return
                } else {
                    val onUndelivered = channel!!.onUndeliveredElement ?: return
                    val exception = onUndelivered.callCatchingException(element, null) ?: return
                    context.handleException(exception)
                    return
                }
            } else if (state === DONE_RECEIVING || state === BUFFERED || state === CLOSED_SLOT) return
            error("unexpected state: $state")
        }
    }

    fun casState(i: Int, expected: Any?, update: Any?): Boolean {
        val base = i * 2
        val array = slots
        do {
            if (array.compareAndSet(base + 1, expected, update)) {
                return true
            }
        } while (array[base + 1] === expected)
        return false
    }

    fun getState(i: Int): Any? {
        return slots[i * 2 + 1]
    }

    fun finishSlot(i: Int, receiver: Boolean) {
        // Reports the cell's global index: with a segment size of 32, segment id 2 and slot 5 give
        // 69.
        if (receiver) channel!!.onReceiveCancelled(id * SEGMENT_SIZE.toLong() + i)
        cleanup()
    }

    fun setElementLazily(i: Int, value: Any?) {
        slots.lazySet(i * 2, value)
    }

    fun setState(i: Int, state: Any?) {
        slots[i * 2 + 1] = state
    }
}
