/*
 * A GridLayoutManager whose vertical scrolling can be switched at runtime; while disabled,
 * canScrollVertically reports false, so the RecyclerView does not scroll vertically.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag){
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

}
