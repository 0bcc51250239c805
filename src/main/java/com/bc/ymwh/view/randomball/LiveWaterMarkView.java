/*
 * A BallView whose getItem creates a LiveWaterMark and keeps it in baseItem, so updateWidthHeight
 * can pass new dimensions to it later. Until getItem runs, baseItem is null and updates are
 * ignored.
 */
package com.bc.ymwh.view.randomball;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

public class LiveWaterMarkView extends BallView {

    public BaseItem baseItem;

    public LiveWaterMarkView(Context context) {
        super(context);
    }

    public LiveWaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseItem getItem(int width, int height, Resources resources) {
        this.baseItem = new LiveWaterMark(width, height, resources);
        return baseItem;
    }

    public void updateWidthHeight(int width, int height) {
        if (baseItem != null)
            this.baseItem.updateWidthHeight(width, height);
    }
}
