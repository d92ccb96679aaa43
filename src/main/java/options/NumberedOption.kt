package options

/**
 * An option stored by its number; CodecDispatcher.forNumber maps a number back to it.
 */
enum class NumberedOption(val value: Int) {
    DEFAULT(0)
}
