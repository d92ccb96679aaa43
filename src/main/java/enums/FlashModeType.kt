package enums

/**
 * The flash modes offered in settings (red, yellow, blue); value is the saved number.
 */
enum class FlashModeType(val value: Int) {
    DEFAULT(0),
    YELLOW(1),
    BLUE(2);

    companion object {
        /** Returns null for a number no mode has. */
        fun forNumber(value: Int): FlashModeType? = entries.firstOrNull { it.value == value }
    }
}
