/*
 * Tests DetailSoundFragment, which opens from home's imageTwo button. It covers choosing a sound,
 * a duration, a volume and switches, trying the sound, saving through titleText, and leaving
 * through iconImage without a save. setUp gives ShadowMediaPlayer a provider, so every data source
 * reports a 1000 ms duration with no preparation delay. SoundSettings.sounds is captured when the
 * test instance is made and put back in tearDown, since saving changes which entry in it is
 * marked.
 */
package com.wellevia.funny.antitheft.ui.welneria

import android.media.AudioManager
import app.preferences.PreferenceHelper
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.data.model.SoundSettings
import com.wellevia.funny.antitheft.ui.home.HomeFragment
import com.wellevia.funny.antitheft.ui.home.HomeScreen
import com.wellevia.funny.antitheft.ui.home.HomeScreen.screen
import com.wellevia.funny.antitheft.ui.main.MainActivity
import enums.SoundCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class DetailSoundFragmentTest {
    private val catalog = SoundSettings.sounds

    @Before
    fun setUp() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    @After
    fun tearDown() {
        stopKoin()
        SoundSettings.sounds = catalog
    }

    /** Home's sound button opens the screen. */
    private fun open(): Pair<MainActivity, DetailSoundFragment> {
        val main = HomeScreen.start()
        (main.screen() as HomeFragment).binding.imageTwo.performClick()
        HomeScreen.idle(100)
        return main to main.screen() as DetailSoundFragment
    }

    @Test
    fun chosenSoundDurationVolumeAndSwitchesAreTestedThenAppliedAndTheNextStepShown() {
        // Longer than the test, so the stop comes from the one-minute timer
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(90_000, 0) }
        val (main, screen) = open()
        val binding = screen.binding
        // Row 2 is DOG; the footer then shows its name.
        binding.recyclerList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Tapping label1 selects it and clears badgeImage, and label4 then reads the one-minute
        // text.
        binding.label1.performClick()
        // The seek bar sets the music stream to that percent of its maximum, rounded down.
        binding.seekBar.progress = 60
        binding.switchFirst.performClick()
        HomeScreen.idle(100)
        assertEquals(main.getString(R.string.sound_dog), binding.footerText.text.toString())
        assertTrue(binding.label1.isSelected && !binding.badgeImage.isSelected)
        assertEquals(main.getString(R.string.one_minute_length), binding.label4.text.toString())
        val audio = main.getSystemService(AudioManager::class.java)
        // For example, a maximum of 15 gives 60 * 15 / 100 = 9.
        assertEquals(60 * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        binding.soundTestButton.performClick()
        HomeScreen.idle(100)
        val player = screen.mediaManager.mediaPlayer!!
        // With a duration chosen, the test plays on a loop and the button shows as activated.
        assertTrue(player.isPlaying && player.isLooping && binding.soundTestButton.isActivated)
        HomeScreen.idle(60_000)
        // After 60 s of looper time playback stops, even though the media runs 90 s.
        assertFalse(player.isPlaying || binding.soundTestButton.isActivated)

        // titleText saves and returns home.
        binding.titleText.performClick()
        HomeScreen.idle(100)
        val saved = PreferenceHelper(main)
        // The saved volume is the seek bar's 60, not the stream's level.
        assertEquals(listOf(SoundCategory.DOG.id, 60), listOf(saved.soundCategory, saved.volume))
        // The switchFirst tap turned vibration off, and sound stays on.
        assertTrue(!saved.vibrationEnabled && saved.soundEnabled)
        assertEquals(SoundCategory.DOG, SoundSettings.sounds.single { it.isSelected }.soundCategory)
        assertTrue(main.screen() is HomeFragment)
    }

    /** Loops plays the sound through once; each new test shows playing again. */
    @Test
    fun homeSoundIsLoadedAndALoopsTestEndsWithTheSound() {
        val (main, screen) = open()
        val binding = screen.binding
        // Opened from home, the screen shows home's POLICE sound with badgeImage selected.
        assertEquals(main.getString(R.string.sound_police), binding.footerText.text.toString())
        assertTrue(binding.badgeImage.isSelected)
        repeat(2) {
            binding.soundTestButton.performClick()
            HomeScreen.idle(100)
            // With no duration picked, the test does not loop.
            assertTrue(binding.soundTestButton.isActivated && !screen.mediaManager.mediaPlayer!!.isLooping)
            HomeScreen.idle(1_000)
            // One second of looper time lets the 1000 ms media end, which clears the button. The
            // second pass checks that a new test activates it again.
            assertFalse(binding.soundTestButton.isActivated)
        }
    }

    @Test
    fun backLeavesWithoutSaving() {
        val (main, screen) = open()
        screen.binding.seekBar.progress = 10
        screen.binding.iconImage.performClick()
        HomeScreen.idle(100)
        assertTrue(main.screen() is HomeFragment)
        // 100 is the stored volume after start, and back does not save the seek bar's 10.
        assertEquals(100, PreferenceHelper(main).volume)
    }
}
