/*
 * A LinearLayoutManager whose vertical scrolling can be switched at runtime; while disabled,
 * canScrollVertically reports false, so the RecyclerView does not scroll vertically.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag){
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

}
