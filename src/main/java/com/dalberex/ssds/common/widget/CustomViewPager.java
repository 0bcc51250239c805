/*
 * A ViewPager that, once made adaptive, takes its height from the child showing the current item
 * instead of from the standard measurement. onMeasure first measures normally, then
 * re-measures that child with the pager's own specs and replaces only the height, keeping the
 * measured width.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {
    /**
     * False by default, so measurement is plain ViewPager behaviour until setAdaptive(true).
     */
    private boolean adaptive;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    /**
     * EXACTLY keeps the spec size; AT_MOST takes the smaller value, e.g. a child of 300 under a
     * limit of 500 gives 300; UNSPECIFIED takes the child height. A null child counts as height 0.
     */
    private int measureChildHeight(int measureSpec, View child) {
        int resultSize = MeasureSpec.getSize(measureSpec);
        int resultMode = MeasureSpec.getMode(measureSpec);
        int childHeight = 0;

        if (resultMode != MeasureSpec.EXACTLY) {
            if (child != null) childHeight = child.getMeasuredHeight();

            if (resultMode == MeasureSpec.AT_MOST) {
                resultSize = Math.min(childHeight, resultSize);
            } else {
                resultSize = childHeight;
            }
        }

        return resultSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (adaptive) {
            View child = currentChild();

            if (child != null) {
                child.measure(widthMeasureSpec, heightMeasureSpec);
            }

            setMeasuredDimension(getMeasuredWidth(), measureChildHeight(heightMeasureSpec, child));
        }
    }

    /**
     * Children stay in the order the adapter added them, so a child's index is not its page once
     * pages before it are dropped or added later: ViewPager keeps each child's page in its layout
     * params, in a field it does not expose.
     */
    private View currentChild() {
        try {
            Field position = LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
                if (!params.isDecor && position.getInt(params) == getCurrentItem()) return getChildAt(i);
            }
            return null;
        } catch (ReflectiveOperationException e) {
            return getChildAt(getCurrentItem());
        }
    }

    /**
     * Only stores the flag; it takes effect at the next measure pass.
     */
    public void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
