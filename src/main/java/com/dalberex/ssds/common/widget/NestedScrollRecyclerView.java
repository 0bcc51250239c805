/*
 * Recycler view inside a scrolling parent: while it can still scroll in the drag direction it
 * keeps the touch for itself.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Toggles whether the parent may intercept on each touch event, before the list itself handles it.
 */
public class NestedScrollRecyclerView extends RecyclerView {

    private float mLastY;

    public NestedScrollRecyclerView(Context context) {
        super(context);
    }

    public NestedScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            // On down, the parent is blocked from intercepting if the list can scroll in either
            // direction; a list that fits fully leaves the gesture to the parent.
            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // dy is the movement since the previous event, not since down, so a change of
            // direction mid-drag is followed.
            float dy = ev.getY() - mLastY;
            mLastY = ev.getY();
            if (dy != 0) {
                // Dragging down (dy > 0) asks whether the list can still scroll up (-1); at that
                // edge the parent gets the gesture back.
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(dy > 0 ? -1 : 1));
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
