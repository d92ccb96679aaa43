package enums

/**
 * The vibration choices offered in settings (vibrate, silent); value is the saved number.
 */
enum class VibrationType(val value: Int) {
    DEFAULT(0),
    SILENT(1);

    companion object {
        /** Returns null for a number no type has. */
        fun forNumber(value: Int): VibrationType? = entries.firstOrNull { it.value == value }
    }
}
