/*
 * Supplies a two-page fragment pager whose page count and titles come from the titles list. Each
 * page is a ParticipateRecordFragment created with its position index.
 */
package com.bc.ymwh.main.ui.market.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bc.ymwh.main.ui.market.ParticipateRecordFragment

class TescoPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val titles = listOf("我的参与", "往期记录")

    private fun createFragment(position: Int): Fragment {
        // The fragment receives its page index, 0 or 1, as its only argument.
        return ParticipateRecordFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }


}
