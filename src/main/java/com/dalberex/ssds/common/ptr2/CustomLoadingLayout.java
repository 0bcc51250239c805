/*
 * Pull-to-refresh header that replaces the label-and-icon display of LoadingLayout with a single
 * LoadingView. Pulling feeds the pull scale into the view, refreshing starts its animation, and
 * reset stops and rewinds it. The text, typeface and drawable setters are empty, so configuring
 * labels has no visible effect.
 */
package com.dalberex.ssds.common.ptr2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.AndroidUtils;

public class CustomLoadingLayout extends LoadingLayout {

    private FrameLayout innerLayout;
    private LoadingView loadingView;

    //不需要用到的方法
    @Override
    public void setTextTypeface(Typeface tf) {
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
    }

    @Override
    public void setTextColor(ColorStateList color) {
    }

    @Override
    public int getContentSize() {
        // The header size is a fixed 30 dp, converted to pixels and truncated to an int.
        return (int) AndroidUtils.dp2px(getContext(), 30);
    }

    @Override
    public void hideAllViews() {
        // Switches only between VISIBLE and INVISIBLE, so neither this method nor
        // showInvisibleViews changes a view set to GONE elsewhere.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPull(float scale) {
        // The scale from the pull gesture is passed straight to setBaseX.
        loadingView.setBaseX(scale);
    }

    @Override
    public void pullToRefresh() {
    }

    @Override
    public void refreshing() {
        loadingView.setNeedAnimation(true);
    }

    @Override
    public void releaseToRefresh() {
    }

    @Override
    public void reset() {
        // Stops the animation started in refreshing, then rewinds the view.
        loadingView.setNeedAnimation(false);
        loadingView.reset();
    }

    @Override
    public void showInvisibleViews() {
        if (View.INVISIBLE == loadingView.getVisibility()) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public CustomLoadingLayout(Context context) {
        super(context);
        // Inflates the header layout into this layout itself, then finds the LoadingView inside
        // fl_inner; every override depends on loadingView being found here.
        LayoutInflater.from(context).inflate(R.layout.nim_pull_to_refresh_header_custom, this);
        innerLayout = findViewById(R.id.fl_inner);
        loadingView = innerLayout.findViewById(R.id.custom_loading);
    }
}
