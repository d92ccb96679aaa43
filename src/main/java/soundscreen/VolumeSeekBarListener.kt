package soundscreen

import android.widget.SeekBar
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment

/** The 0-100 volume bar: each change is kept as the screen's volume and set on the music stream. */
class VolumeSeekBarListener(private val fragment: DetailSoundFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.volume = progress
        DetailSoundFragment.applyVolume(fragment)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
