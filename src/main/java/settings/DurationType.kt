package settings

/** The sound test durations under the name the duration listeners import. */
typealias DurationType = sound.DurationType
