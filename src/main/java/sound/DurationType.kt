package sound

/**
 * How long the sound test plays, in seconds. LOOPS has no time limit: the sound plays through once.
 */
enum class DurationType(val seconds: Int) {
    TWENTY_SECONDS(20),
    LOOPS(Int.MAX_VALUE),
    ONE_MINUTE(60),
    TWO_MINUTES(120),
}
