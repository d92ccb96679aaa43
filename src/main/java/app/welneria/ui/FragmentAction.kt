/*
 * Puts four fragment actions behind one no-argument function, chosen by mode. Mode 0 builds the
 * banner ad view model, 1 prepares a sound test and sets the player timer, 2 navigates up, and any
 * other mode saves the settings, stores the sound list and opens the permission dialog.
 */
package app.welneria.ui

import com.wellevia.funny.antitheft.data.model.SoundSettings
import androidx.navigation.fragment.findNavController
import app.ads.config.AdSettings
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment
import viewmodel.LazyKt

class FragmentAction(private val fragment: DetailSoundFragment, private val mode: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val activity = fragment.requireActivity()
                return LazyKt.createViewModel(
                    fragment,
                    activity,
                    AdSettings.bannerSound.adId,
                    AdSettings.bannerSound.isEnable
                )
            }
            1 -> {
                DetailSoundFragment.prepareSoundTest(fragment)
                val seconds: Int = fragment.selectedDuration.seconds
                // Int.MAX_VALUE maps to setTimer(0). Any other duration is converted from seconds
                // to milliseconds, so 60 seconds gives 60000.
                if (seconds == Int.MAX_VALUE) {
                    fragment.mediaManager.setTimer(0L)
                } else {
                    fragment.mediaManager.setTimer(seconds * 1000L)
                }
            }
            2 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                fragment.viewModel.saveUserSetting(fragment.volume, fragment.selectedDuration)
                // When there is no adapter, an empty list is stored instead of null.
                SoundSettings.sounds = fragment.adapter?.currentList ?: emptyList()
                fragment.navigateSafely(R.id.action_detailSoundFragment_to_permissionDialog, null)
            }
        }
        return Unit
    }
}
