/*
 * Expandable list that shows all its rows (no own scrolling), for use inside a scroll view.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ScrollToChildExpandListView extends ExpandableListView {

    public ScrollToChildExpandListView(Context context) {
        super(context);
    }

    public ScrollToChildExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
