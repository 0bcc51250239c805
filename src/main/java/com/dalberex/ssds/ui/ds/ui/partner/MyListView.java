/*
 * A ListView that measures tall enough to hold all its rows instead of scrolling on its own.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

	public MyListView(Context context) {
		super(context);
	}

	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
         // AT_MOST with the largest size that fits in a MeasureSpec's size bits lets the list
         // measure every row.
         int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
         super.onMeasure(widthMeasureSpec, expandSpec);
        }

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
