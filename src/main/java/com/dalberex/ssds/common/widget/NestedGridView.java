/*
 * A GridView that, while hasScrollBar is true, measures tall enough to show every row, so an outer
 * scrolling container does the scrolling instead of the grid.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NestedGridView extends GridView {
	
	public boolean hasScrollBar = true;

	public NestedGridView(Context context,
                          AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NestedGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NestedGridView(Context context) {
		this(context, null);
	}

	/**
	 * 设置不滚动
	 */
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (hasScrollBar) {
			// Integer.MAX_VALUE >> 2 is the largest size that fits the MeasureSpec size bits; with
			// AT_MOST the grid measures up to its full content height.
			int expandSpec = View.MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		
	}

}
