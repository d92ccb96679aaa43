package app.logging

/** Logger's levels, lowest first: a logger writes the levels at or above its minimum. */
enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
