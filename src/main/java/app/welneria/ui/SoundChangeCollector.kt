/*
 * Applies a newly selected sound to the screen. A null sound is ignored. Otherwise the footer
 * name, the player's loaded sound, the test button image and the list position all follow it.
 */
package app.welneria.ui

import com.wellevia.funny.antitheft.data.model.SoundModel
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment

suspend fun soundChangeCollector(fragment: DetailSoundFragment, soundModel: SoundModel?) {
        soundModel?.let { safeItem ->
            fragment.binding.footerText.setText(safeItem.soundNameRes)
            fragment.mediaManager.loadSound(safeItem.soundRes, fragment.requireContext())
            fragment.binding.soundTestButton.setSoundImage(safeItem.iconRes)
            fragment.binding.recyclerList.scrollToPosition(fragment.sounds.indexOf(safeItem))
        }
    }
