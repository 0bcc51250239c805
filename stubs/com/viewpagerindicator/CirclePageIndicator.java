// Stand-in for Android-ViewPagerIndicator (JakeWharton 2.4.1, on AndroidX ViewPager): a row of dots,
// one a page of the ViewPager, the current page's dot drawn brighter.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Ignores XML style attributes and draws fixed 3 dp white and grey dots, and the bright dot only
 * jumps on page selection instead of following the scroll; a pager without an adapter draws
 * nothing, where the library throws in setViewPager.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int current;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager view) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        current = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) viewPager.setCurrentItem(item);
        current = item;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float step = 4 * radius;
        float left = (getWidth() - (count - 1) * step) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0xFFBBBBBB);
            canvas.drawCircle(left + i * step, y, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
