/*
 * Pager adapter that serves a list of fragments with matching tab titles, both supplied together
 * through setData. getCount is 0 until then, so the pager requests no item or title before the
 * data exists.
 */
package com.aliyun.vodplayerview.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CourseSkinFragmentAdapter extends FragmentPagerAdapter {


    private List<Fragment> fragments;

    private List<String> mItems;

    public CourseSkinFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read at the same index as the fragments, so the titles list must be at least
        // as long as the fragments list.
        return mItems.get(position);
    }

    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.mItems = titles;
        notifyDataSetChanged();
    }
}
