/*
 * Tests a round trip from home to MoreSoundActivity and back. HomeScreen.start reaches home, and
 * the More view's click records a start-for-result request, which the test uses to build
 * MoreSoundActivity by hand. After a row is picked, the result is handed back to MainActivity with
 * receiveResult, and the test waits for home's grid to mark the pick.
 */
package com.wellevia.funny.antitheft.ui.more

import android.view.View
import app.soundlist.SoundListAdapter
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.home.HomeFragment
import com.wellevia.funny.antitheft.ui.home.HomeScreen
import com.wellevia.funny.antitheft.ui.home.HomeScreen.screen
import enums.SoundCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreSoundActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Categories of the items whose isSelected is set, in list order.
     */
    private fun SoundListAdapter.marked() = currentList.filter { it.isSelected }.map { it.soundCategory }

    /** Home's More opens the list with home's sound marked; a pick comes back and is marked in the home grid. */
    @Test
    fun moreThenAPickMarksThatSoundInTheHomeGrid() {
        val main = HomeScreen.start()
        val home = main.screen() as HomeFragment
        home.binding.root.findViewById<View>(R.id.tvMore).performClick()
        // Holds the intent and request code. The same intent builds the activity and later matches
        // the result to this request.
        val request = shadowOf(main).nextStartedActivityForResult
        val more = Robolectric.buildActivity(MoreSoundActivity::class.java, request.intent).setup().get()
        HomeScreen.idle(100)
        val list = (more.supportFragmentManager.findFragmentById(R.id.flMoreSound) as MoreSoundFragment).binding.rvSounds
        // Home's sound after start is POLICE, and the list opens with only that one marked.
        assertEquals(listOf(SoundCategory.POLICE), (list.adapter as SoundListAdapter).marked())
        // Row 2 is DOG in this list, as the final check shows. Picking it finishes the activity at
        // once.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(more.isFinishing)

        // Robolectric does not pass a finished activity's result back by itself, so its code and
        // intent are delivered here.
        shadowOf(main).receiveResult(request.intent, shadowOf(more).resultCode, shadowOf(more).resultIntent)
        val marked = { (home.binding.recyclerList.adapter as SoundListAdapter).marked() }
        // The home list is diffed off the main thread, so this polls with idleUntil instead of a
        // single idle.
        HomeScreen.idleUntil { marked() == listOf(SoundCategory.DOG) }
        assertEquals(listOf(SoundCategory.DOG), marked())
    }
}
