/*
 * Supplies a ViewPager with fragments and a matching list of tab titles. Both lists are installed
 * together by setData, which then tells the pager to refresh. Until setData runs, the page count
 * is zero, so the pager asks for no pages.
 */
package com.bc.ymwh.main.ui.course.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CoursePagerFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var fragments: List<Fragment>? = null
    private var pageTitles: List<String>? = null

    override fun getItem(position: Int) = fragments!![position]

    override fun getCount(): Int {
        if (fragments == null) {
            return 0
        }
        return fragments!!.size
    }

    /**
     * Titles are looked up by the same index as fragments, so the title list must be at least as
     * long as the fragment list. With no titles set, the title is null.
     */
    override fun getPageTitle(position: Int) = pageTitles?.get(position)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    fun setData(fragments: List<Fragment>, items: List<String>) {
        this.fragments = fragments
        this.pageTitles = items
        notifyDataSetChanged()
    }
}
