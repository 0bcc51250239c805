/*
 * Scroll view that reports its scroll position and whose scrolling can be switched off (e.g.
 * while an inner list takes over).
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class RecycleScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }

    private OnScrollListener listener;
    private boolean canScroll = true;
    private boolean isFirst;

    public RecycleScrollView(Context context) {
        super(context);
    }

    public RecycleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    /** scrollUp, scrollDown: whether the view may scroll at all; both false stops it. */
    public void setCanScroll(boolean scrollUp, boolean scrollDown) {
        this.canScroll = scrollUp || scrollDown;
    }

    /** Marks the first layout, during which scroll reports are skipped. */
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && !isFirst) {
            listener.onScroll(t, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
