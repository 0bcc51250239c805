/*
 * Supplies a three-page fragment pager in which titles and pages share one position index.
 * Positions 0 and 2 build VideoPlayerFragment with arguments 1 and 2, and position 1 builds
 * LiveVideoFragment with 0.
 */
package com.bc.ymwh.main.ui.minivideo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MiniVideoPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * Its size fixes getCount, so a title added without a matching when branch gets a blank
     * Fragment.
     */
    private val tabTitles = listOf("推荐", "直播", "收藏")
    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    private fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                VideoPlayerFragment.newInstance(1)
            }
            1 -> {
                LiveVideoFragment.newInstance(0)
            }
            2 -> {
                VideoPlayerFragment.newInstance(2)
            }
            else -> androidx.fragment.app.Fragment()
        }
    }
}
