package app.binding

/** The sound screen's binding under the name its completion listener uses. */
typealias DetailSoundBinding = ui.binding.SoundTestBinding
