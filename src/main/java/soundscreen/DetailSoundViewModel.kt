package soundscreen

import androidx.lifecycle.ViewModel
import app.preferences.PreferenceHelper
import com.wellevia.funny.antitheft.data.model.SoundModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import sound.DurationType

/**
 * The sound screen's form: chosen sound, duration and the vibrate / ring switches, which start on
 * as the layout shows them. isPlaying carries every start and stop of the test, repeats included.
 */
class DetailSoundViewModel(private val preferences: PreferenceHelper, selectedSound: SoundModel?) : ViewModel() {
    val radioVibrate = MutableStateFlow(true)
    val radioRing = MutableStateFlow(true)
    val isPlaying = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    val selectedSoundModel = MutableStateFlow(selectedSound)
    val selectedDurationType = MutableStateFlow(DurationType.LOOPS)

    /** Saves the form as the alarm's settings; with no sound chosen the saved sound stays. */
    fun saveUserSetting(volume: Int, duration: DurationType) {
        selectedSoundModel.value?.let { preferences.soundCategory = it.soundCategory.id }
        preferences.volume = volume
        preferences.vibrationEnabled = radioVibrate.value
        preferences.soundEnabled = radioRing.value
        preferences.preferences.edit().putString("sound_duration", duration.name).apply()
    }
}
