/*
 * Linear layout manager for carousels: with looping on, a row scrolled past one end jumps to the
 * other end.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LooperLayoutManager extends LinearLayoutManager {

    public LooperLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private boolean looperEnable;

    /** When on, scrolling past either end of the row wraps to the other end. */
    public void setLooperEnable(boolean looperEnable) {
        this.looperEnable = looperEnable;
    }

    @Override
    public int scrollHorizontallyBy(int dx, androidx.recyclerview.widget.RecyclerView.Recycler recycler,
                                    androidx.recyclerview.widget.RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        if (looperEnable && dx != 0 && scrolled == 0 && getItemCount() > 0) {
            scrollToPosition(dx > 0 ? 0 : getItemCount() - 1);
        }
        return scrolled;
    }
}
