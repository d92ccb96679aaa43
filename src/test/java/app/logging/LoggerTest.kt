/*
 * Tests Logger's level filter through a subclass whose write records each line as level and
 * message. With INFO as the minimum, debug is dropped while INFO and ERROR are written; with DEBUG
 * as the minimum, a debug call is written.
 */
package app.logging

import org.junit.Assert.assertEquals
import org.junit.Test

class LoggerTest {
    private class Recording(level: LogLevel) : Logger(level) {
        val lines = mutableListOf<String>()
        override fun write(level: LogLevel, msg: String) {
            lines += "$level $msg"
        }
    }

    @Test
    fun onlyLevelsAtOrAboveTheMinimumAreWritten() {
        val logger = Recording(LogLevel.INFO)
        logger.debug("hidden")
        logger.log(LogLevel.INFO, "shown")
        logger.log(LogLevel.ERROR, "also shown")
        assertEquals(listOf("INFO shown", "ERROR also shown"), logger.lines)

        val debug = Recording(LogLevel.DEBUG)
        debug.debug("trace")
        assertEquals(listOf("DEBUG trace"), debug.lines)
    }
}
