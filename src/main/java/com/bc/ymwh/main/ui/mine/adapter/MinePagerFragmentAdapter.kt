/*
 * Supplies the pages and tab titles for a pager, creating a new fragment each time the pager asks
 * for a position. The tab list is fixed when the adapter is built. If SettingsManager.isAuditVer()
 * is true, only the first title exists, so getCount is 1 and the MineMiniVideoFragment page is
 * never requested.
 */
package com.bc.ymwh.main.ui.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bc.ymwh.main.ui.mine.MineHomeFragment
import com.bc.ymwh.main.ui.mine.MineMiniVideoFragment
import com.dalberex.ssds.common.manager.SettingsManager

@Suppress("DEPRECATION")
class MinePagerFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    val tabs: List<String> =
        if (SettingsManager.isAuditVer()) {
            listOf("个人主页")
        } else {
            listOf("个人主页", "小视频")
        }

    private fun createFragment(position: Int): Fragment {
        // Positions beyond 1 fall back to a plain Fragment, although getCount never exceeds 2.
        when (position) {
            0 -> {
                return MineHomeFragment()
            }
            1 -> {
                return MineMiniVideoFragment()
            }
            else -> return Fragment()
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position]
    }
}
