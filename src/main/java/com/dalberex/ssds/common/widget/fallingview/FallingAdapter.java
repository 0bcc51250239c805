/*
 * Falling items made from one layout, one per data entry; taps go to the FallingCallBack.
 */
package com.dalberex.ssds.common.widget.fallingview;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * FallingView picks positions as a running counter modulo getCount, so the entries repeat in order
 * for as long as the round lasts.
 */
public class FallingAdapter implements FallingView.IFallingAdapter {

    private final int layoutId;
    private final List<Integer> data = new ArrayList<>();
    private FallingCallBack callBack;

    public FallingAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Entries are copied into this adapter's own list, so later changes to the caller's list do
     * not reach it.
     */
    public void setData(List<Integer> items) {
        data.clear();
        data.addAll(items);
    }

    public void setFallingCallBack(FallingCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public View createView(FallingView parent, int position) {
        // The parent is given for layout params only; attachToRoot is false because
        // FallingView.drop adds the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onItemClick(Object item) {
        // With no callback set, taps and the end of a round are ignored.
        if (callBack != null) {
            callBack.fallingClick(item);
        }
    }

    @Override
    public void onFallingFinish() {
        if (callBack != null) {
            callBack.fallingFinish();
        }
    }
}
