package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.codec.CodecDispatcher

object PagerAdapterFactory {
    /** One page fragment per page type; each page finds its type by its ARG_POSITION. */
    fun create(activity: FragmentActivity, pageTypes: List<PageType>): FragmentStateAdapter =
        object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = pageTypes.size

            override fun createFragment(position: Int): Fragment =
                CodecDispatcher.newInstanceWithPosition(position)
        }
}
