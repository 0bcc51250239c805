/*
 * A ListView that takes part in androidx nested scrolling as a child: every NestedScrollingChild
 * method is forwarded to one NestedScrollingChildHelper, which tracks whether nested scrolling is
 * enabled and which parent is receiving scroll events.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedListView extends ListView implements NestedScrollingChild {

	/**
	 * Created in the constructor before any nested-scrolling call, since every override below
	 * dereferences it.
	 */
	private final NestedScrollingChildHelper childHelper;

	/**
	 * Only the XML-inflation constructor exists, so the view can be inflated from layout but not
	 * built in code with only a Context.
	 */
	public NestedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 支持请求嵌套滚动
        this.childHelper = new NestedScrollingChildHelper(this);
        // Below API 21 setNestedScrollingEnabled is not called here, so nested scrolling stays at
        // the helper's default until a caller enables it.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
        	setNestedScrollingEnabled(true);
		}
	}

	@Override
	public boolean dispatchNestedFling(float velocityX, float velocityY,
			boolean consumed) {
		return this.childHelper.dispatchNestedFling(velocityX, velocityY,
                consumed);
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy,
			int[] consumed, int[] offsetInWindow) {
		return this.childHelper.dispatchNestedPreScroll(dx, dy,
                consumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
			int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
		return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
	}

	@Override
	public boolean hasNestedScrollingParent() {
		return this.childHelper.hasNestedScrollingParent();
	}

	@Override
	public boolean isNestedScrollingEnabled() {		
		return this.childHelper.isNestedScrollingEnabled();
	}

	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		this.childHelper.setNestedScrollingEnabled(enabled);
	}

	@Override
	public boolean startNestedScroll(int axes) {
		return this.childHelper.startNestedScroll(axes);
	}

	@Override
	public void stopNestedScroll() {
		this.childHelper.stopNestedScroll();
	}

}
