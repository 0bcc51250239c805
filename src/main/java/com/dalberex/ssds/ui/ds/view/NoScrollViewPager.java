/*
 * Holds pages that change only through code: touch interception follows a flag that is off by
 * default, and setCurrentItem always jumps without the smooth scroll.
 */
package com.dalberex.ssds.ui.ds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean slideEnabled=false;//是否可以滑动
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Calls super only when the flag is set, so the pager takes no drag from its children
        // unless setSlide(true) was called.
        return slideEnabled && super.onInterceptTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slideEnabled && super.onTouchEvent(ev);
    }
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
    public void setSlide(boolean enabled) {
        slideEnabled =enabled;
    }
}
