/*
 * Supplies the home tabs to a pager: the audit version gets only the online tab, otherwise there
 * are online and offline tabs. getItem builds a new fragment for the requested position.
 */
package com.bc.ymwh.main.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalberex.ssds.common.manager.SettingsManager

class HomePagerFragmentAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    val isAuditVer = SettingsManager.isAuditVer()

    val tabs = if (isAuditVer) {
        listOf("在线学习")
    } else {
        listOf("在线学习", "线下学习")
    }


    private fun createFragment(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> {
                fragment = HomeOnlineFragment()
            }
            1 -> {
                fragment = HomeOfflineFragment()
            }
        }
        // Positions other than 0 and 1 fall back to an empty Fragment, but getCount never exposes
        // them.
        return fragment ?: Fragment()
    }


    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }
}
