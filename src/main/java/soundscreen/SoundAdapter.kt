package soundscreen

/** The sound screen's tile adapter under the name the screen imports. */
typealias SoundAdapter = app.welneria.ui.SoundAdapter
