package com.wellevia.funny.antitheft.data.model

import com.wellevia.funny.antitheft.R
import enums.FlashModeType
import enums.SoundCategory
import enums.VibrationType

/**
 * The one catalog of alarm sounds, flash modes and vibrations. sounds is replaced by the sound
 * screen when the user applies a choice, so the flagged entry is the chosen sound.
 */
object SoundSettings {
    var sounds: List<SoundModel> = listOf(
        SoundModel(SoundCategory.POLICE, R.drawable.ic_sound_police, R.string.sound_police, R.raw.sound_police),
        SoundModel(SoundCategory.ALARM, R.drawable.ic_sound_alarm, R.string.sound_alarm, R.raw.sound_alarm),
        SoundModel(SoundCategory.DOG, R.drawable.ic_sound_dog, R.string.sound_dog, R.raw.sound_dog),
        SoundModel(SoundCategory.CAT, R.drawable.ic_sound_cat, R.string.sound_cat, R.raw.sound_cat),
        SoundModel(SoundCategory.DOORBELL, R.drawable.ic_sound_doorbell, R.string.sound_doorbell, R.raw.sound_doorbell),
        SoundModel(SoundCategory.WHISTLE, R.drawable.ic_sound_whistle, R.string.sound_whistle, R.raw.sound_whistle),
        SoundModel(SoundCategory.BELL, R.drawable.ic_sound_bell, R.string.sound_bell, R.raw.sound_bell),
        SoundModel(SoundCategory.CAR_HORN, R.drawable.ic_sound_car_horn, R.string.sound_car_horn, R.raw.sound_car_horn),
        SoundModel(SoundCategory.LASER, R.drawable.ic_sound_laser, R.string.sound_laser, R.raw.sound_laser),
        SoundModel(SoundCategory.BABY, R.drawable.ic_sound_baby, R.string.sound_baby, R.raw.sound_baby),
        SoundModel(SoundCategory.TRAIN, R.drawable.ic_sound_train, R.string.sound_train, R.raw.sound_train),
        SoundModel(SoundCategory.AMBULANCE, R.drawable.ic_sound_ambulance, R.string.sound_ambulance, R.raw.sound_ambulance),
    )

    /** Blink intervals in milliseconds. */
    val flashModes: List<FlashModeModel> = listOf(
        FlashModeModel(200L, FlashModeType.DEFAULT, true),
        FlashModeModel(500L, FlashModeType.YELLOW, false),
        FlashModeModel(1000L, FlashModeType.BLUE, false),
    )

    /** Waveforms of off/on milliseconds, repeated while the alarm rings. */
    val vibrations: List<VibrationModel> = listOf(
        VibrationModel(longArrayOf(0L, 800L, 400L), VibrationType.DEFAULT, true),
        VibrationModel(longArrayOf(0L, 100L, 900L), VibrationType.SILENT, false),
    )
}
