package app.coroutines

/**
 * Slot state of a waiter that the closing channel parked; cancelling it is handled like
 * cancelling the waiter itself.
 */
class Closed
