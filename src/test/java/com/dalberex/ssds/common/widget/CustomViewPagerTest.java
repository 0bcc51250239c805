/*
 * Checks CustomViewPager in adaptive mode, measured at an exact 320 px width and at most 1000 px
 * of height. It must take the height of the page currently showing. The adapter's page at position
 * p holds a child 100·(p+1) px tall, so pages run from 100 to 500 px.
 */
package com.dalberex.ssds.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewPagerTest {

    @Test
    public void takesTheHeightOfThePageShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(activity);
        pager.setAdaptive(true);
        // five pages, each 100 px taller than the one before
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // whole test.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(activity);
                page.addView(new View(activity), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100 * (position + 1)));
                // The page adds itself to the container here, and destroyItem removes that same
                // view.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        measure(pager);
        // Page 0 is current and is 100 px tall, so the pager measures 100 rather than the height
        // of a taller page.
        assertEquals(100, pager.getMeasuredHeight());

        // the third page shown, the first one dropped: the pager is as tall as the third
        pager.setCurrentItem(2, false);
        measure(pager);
        // Page 2 holds a child of 100·(2+1) = 300 px, well under the 1000 px cap, so the height
        // follows the current item.
        assertEquals(300, pager.getMeasuredHeight());
    }

    private static void measure(View pager) {
        // EXACTLY fixes the width, while AT_MOST 1000 lets the pager pick any height up to 1000,
        // so the page height shows through. Layout then applies that measured height before the
        // next measure.
        pager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        pager.layout(0, 0, 320, pager.getMeasuredHeight());
    }
}
