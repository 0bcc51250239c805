/*
 * Header of a pull-to-refresh list: the list tells it how far it is pulled and which refresh
 * state it is in, and subclasses draw that.
 */
package com.dalberex.ssds.common.ptr2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.FrameLayout;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    public LoadingLayout(Context context) {
        super(context);
    }

    public abstract void setTextColor(ColorStateList color);

    /** Height of the header's content in pixels. */
    public abstract int getContentSize();

    public abstract void hideAllViews();

    public abstract void showInvisibleViews();

    /** scale: how far the header is pulled out, 1 being its full height. */
    public abstract void onPull(float scale);

    public abstract void pullToRefresh();

    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void reset();
}
