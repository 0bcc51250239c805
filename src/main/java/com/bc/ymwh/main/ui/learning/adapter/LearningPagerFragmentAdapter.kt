/*
 * Supplies the tabs of the learning pager. Tab titles come from tabs, and FragmentPagerAdapter
 * asks getItem for the fragment at each position. In the audit version only the course tab exists,
 * so the count is 1 and position 1 is never requested.
 */
package com.bc.ymwh.main.ui.learning.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bc.ymwh.main.ui.learning.CourseLearningFragment
import com.bc.ymwh.main.ui.learning.LiveLearningFragment
import com.dalberex.ssds.common.manager.SettingsManager

class LearningPagerFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * Computed once at construction, so a later change to the audit setting does not change this
     * instance's tab count.
     */
    val tabs = if (SettingsManager.isAuditVer()) {
        listOf("我的课程")
    } else {
        listOf("我的课程", "我的直播")
    }

    /**
     * Position 0 is the course list and 1 is the live list; any other position yields a blank
     * Fragment.
     */
    private fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> CourseLearningFragment()
            1 -> LiveLearningFragment()
            else -> Fragment()
        }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * FragmentPagerAdapter calls this only when it has no fragment stored for the position, so
     * each call builds a new instance.
     */
    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }

}
