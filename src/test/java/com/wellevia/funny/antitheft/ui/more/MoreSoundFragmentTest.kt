package com.wellevia.funny.antitheft.ui.more

import android.app.Activity
import androidx.core.os.bundleOf
import app.soundlist.SoundListAdapter
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.data.model.SoundModel
import com.wellevia.funny.antitheft.data.model.SoundSettings
import com.wellevia.funny.antitheft.ui.home.HomeScreen
import com.wellevia.funny.antitheft.ui.home.HomeScreen.screen
import enums.SoundCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreSoundFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pickedSoundIsHandedBackAsSoundDataWithResultOk() {
        val main = HomeScreen.start()
        main.navController.navigate(R.id.moreSoundFragment, bundleOf("SOUND_KEY" to SoundSettings.sounds[3]))
        HomeScreen.idle(100)
        val list = (main.screen() as MoreSoundFragment).binding.rvSounds
        val adapter = list.adapter as SoundListAdapter
        assertEquals(listOf(SoundCategory.CAT), adapter.currentList.filter { it.isSelected }.map { it.soundCategory })
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val result = shadowOf(main)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(SoundCategory.DOG, result.resultIntent.getParcelableExtra<SoundModel>("SOUND_DATA")!!.soundCategory)
        assertTrue(main.isFinishing)
    }
}
