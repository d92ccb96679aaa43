/*
 * Tests ChannelSegment.processElement, which settles one slot of a segment after a cancellation,
 * plus the call helper on a real channel. An index below SEGMENT_SIZE names a receiver's slot, and
 * the slot plus SEGMENT_SIZE a sender's. The channel object records what the segment tells it, and
 * the segment helper builds segment 3 with one slot's element and state preset.
 */
package app.channel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

class ChannelSegmentTest {
    private val undelivered = mutableListOf<Any?>()
    private val cancelledReceives = mutableListOf<Long>()
    private var failOnUndelivered = false
    private val channel = object : Channel<String> {
        // Records each element the segment gives back, then throws if failOnUndelivered is set.
        override val onUndeliveredElement: (String) -> Unit = {
            undelivered += it
            if (failOnUndelivered) error("handler failed")
        }

        override fun onReceiveCancelled(globalIndex: Long) {
            cancelledReceives += globalIndex
        }
    }
    /**
     * A bare Waiter put in a slot's state marks a waiting party whose cancellation the tests then
     * process.
     */
    private val waiter = object : Waiter {}

    private fun segment(slot: Int, element: Any?, state: Any?) = ChannelSegment(3, null, channel, 0).apply {
        setElementLazily(slot, element)
        setState(slot, state)
    }

    @Test
    fun aCancelledReceiverIgnoresItsSlotAndTellsTheChannel() {
        val segment = segment(5, null, waiter)
        segment.processElement(5, EmptyCoroutineContext)
        assertSame(IGNORE_ELEMENT, segment.getState(5))
        // The global index is segment id times SEGMENT_SIZE plus slot: segment 3, slot 5 gives 3 ×
        // SEGMENT_SIZE + 5.
        assertEquals(listOf(3L * SEGMENT_SIZE + 5), cancelledReceives)
        assertTrue(undelivered.isEmpty())
    }

    @Test
    fun aCancelledSenderHandsItsElementToTheCallback() {
        val segment = segment(2, "a", waiter)
        segment.processElement(2 + SEGMENT_SIZE, EmptyCoroutineContext)
        assertSame(CHANNEL_CLOSED, segment.getState(2))
        // Each slot takes two array cells with the element first, so slot 2's element sits in
        // slots[4] and is cleared once handed over.
        assertNull(segment.slots[4])
        assertEquals(listOf("a"), undelivered)
        assertTrue(cancelledReceives.isEmpty())
    }

    @Test
    fun aFailingCallbackIsReportedToTheContextNotThrown() {
        failOnUndelivered = true
        val reported = mutableListOf<Throwable>()
        val context = CoroutineExceptionHandler { _, e -> reported += e }
        segment(0, "b", CHANNEL_CLOSED).processElement(SEGMENT_SIZE, context)
        assertEquals(listOf("b"), undelivered)
        // The handler's error reaches the CoroutineExceptionHandler wrapped, as the cause of what
        // is reported.
        assertEquals("handler failed", reported.single().cause?.message)
    }

    @Test
    fun settledSlotsAreLeftAsTheyAreAndAnUnknownStateFails() {
        for (state in listOf(DONE_RECEIVING, BUFFERED, CLOSED_SLOT)) {
            val segment = segment(1, "c", state)
            segment.processElement(1 + SEGMENT_SIZE, EmptyCoroutineContext)
            assertSame(state, segment.getState(1))
            assertEquals("c", segment.slots[2])
        }
        assertTrue(undelivered.isEmpty())
        // A string state matches no known marker, so processing fails with its text.
        val error = runCatching { segment(1, null, "odd").processElement(1, EmptyCoroutineContext) }
        assertEquals("unexpected state: odd", error.exceptionOrNull()?.message)
    }

    @Test
    fun theSegmentIsRemovedOnceEverySlotIsCancelled() {
        val segment = ChannelSegment(0, null, channel, 0)
        for (slot in 0 until SEGMENT_SIZE) {
            // removed stays false until the last slot is cancelled, checked before each one.
            assertFalse(segment.removed)
            segment.setState(slot, waiter)
            segment.processElement(slot, EmptyCoroutineContext)
        }
        assertTrue(segment.removed)
    }

    @Test
    fun callReportsASendToAClosedChannelAsClosed() = runBlocking {
        val open = kotlinx.coroutines.channels.Channel<Any?>(1)
        // call on a channel with room succeeds; after close its result reports closed and carries
        // a ClosedSendChannelException.
        assertTrue(open.call("x").isSuccess)
        open.close()
        val result = open.call("y")
        assertTrue(result.isClosed)
        assertTrue(result.exceptionOrNull() is ClosedSendChannelException)
    }
}
