package app.player

/** The sound screen's player under the name its completion listener uses. */
typealias SoundPlayer = media.MediaManager
