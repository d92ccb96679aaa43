/*
 * Base logger that passes a message to the subclass's write only when its level is at or above
 * minLevel.
 */
package app.logging

internal abstract class Logger(protected var minLevel: LogLevel) {
    internal abstract fun write(level: LogLevel, msg: String)

    internal fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    internal fun isLoggable(level: LogLevel): Boolean {
        return minLevel <= level
    }

    internal fun log(level: LogLevel, msg: String) {
        if (isLoggable(level)) write(level, msg)
    }
}
