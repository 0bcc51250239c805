/*
 * Builds four MineMiniVideoCenterFragment pages up front and hands them to the pager in order.
 * Each page is told through its arguments which statusType to use. The titles in tabs match the
 * fragments list by index, so the two must be changed together: getCount follows fragments, while
 * getPageTitle indexes tabs.
 */
package com.bc.ymwh.main.ui.mine.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bc.ymwh.main.ui.mine.MineMiniVideoCenterFragment

class MineVideoPagerFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    val tabs = listOf("作品", "喜欢", "收藏", "未上架")
    /**
     * Filled once in init, and getItem returns these same instances instead of creating new ones.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position]
    }

    /**
     * The statusType values run 0, 1, 2, 4 in tab order, with no page for 3. Each value is stored
     * under the "statusType" key for the fragment to read.
     */
    init {
        val fragmentAll = MineMiniVideoCenterFragment()
        fragmentAll.arguments = bundleOf("statusType" to 0)
        fragments.add(fragmentAll)

        val fragmentLiked = MineMiniVideoCenterFragment()
        fragmentLiked.arguments = bundleOf("statusType" to 1)
        fragments.add(fragmentLiked)

        val fragmentCollected = MineMiniVideoCenterFragment()
        fragmentCollected.arguments = bundleOf("statusType" to 2)
        fragments.add(fragmentCollected)

        val fragmentOffShelf = MineMiniVideoCenterFragment()
        fragmentOffShelf.arguments = bundleOf("statusType" to 4)
        fragments.add(fragmentOffShelf)
    }
}
