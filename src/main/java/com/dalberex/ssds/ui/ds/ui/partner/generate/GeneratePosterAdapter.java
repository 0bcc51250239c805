/*
 * Serves the pager a list of prebuilt page views, and each page view doubles as its own item key.
 * The list comes from setItems; views are attached to and detached from the container, and none
 * are inflated here.
 */
package com.dalberex.ssds.ui.ds.ui.partner.generate;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GeneratePosterAdapter extends PagerAdapter {
    private List<View> pageViews;
    @Override
    public int getCount() {
        // Reports zero pages until setItems has been called.
        return pageViews != null ? pageViews.size() : 0;
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The item key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return view == o;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pageViews.get(position));
    }
    public void setItems(List<View> items) {
        // Stores the caller's list reference and refreshes the pager.
        pageViews = items;
        notifyDataSetChanged();
    }
}
