/*
 * Supplies six order-list tabs to a ViewPager: each tab is an OrderCenterFragment created once in
 * init with its own statusType argument, and getItem returns that same instance every time, with
 * the title taken from the matching index of titles.
 */
package com.bc.ymwh.main.ui.order.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bc.ymwh.main.ui.order.OrderCenterFragment

class OrderCenterFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * Titles pair with fragments by index, so both lists must keep the same order; the fifth title
     * goes with statusType 9 and the sixth with statusType 4.
     */
    private val titles = listOf("全部", "待付款", "待发货", "待收货", "待评价", "已完成")
    private val fragments = mutableListOf<Fragment>()

    init {
        var orderCenterFragment = OrderCenterFragment()
        // The first tab passes statusType as null instead of a number.
        orderCenterFragment.arguments = bundleOf("statusType" to null)
        fragments.add(orderCenterFragment)
        orderCenterFragment = OrderCenterFragment()
        orderCenterFragment.arguments = bundleOf("statusType" to 1)
        fragments.add(orderCenterFragment)
        orderCenterFragment = OrderCenterFragment()
        orderCenterFragment.arguments = bundleOf("statusType" to 2)
        fragments.add(orderCenterFragment)
        orderCenterFragment = OrderCenterFragment()
        orderCenterFragment.arguments = bundleOf("statusType" to 3)
        fragments.add(orderCenterFragment)
        orderCenterFragment = OrderCenterFragment()
        orderCenterFragment.arguments = bundleOf("statusType" to 9)
        fragments.add(orderCenterFragment)
        orderCenterFragment = OrderCenterFragment()
        orderCenterFragment.arguments = bundleOf("statusType" to 4)
        fragments.add(orderCenterFragment)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Position must stay below getCount, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
