/*
 * Keeps WebView pages above the soft keyboard by resizing the activity's content view.
 * assistActivity attaches a global layout listener, and on each layout pass fixContentHeight
 * compares the visible window height with the root height. It shrinks the content to the visible
 * area when the keyboard is taken to be open, and restores full height otherwise.
 */
package com.dalberex.ssds.ui.ds.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决WebView获取焦点时遮挡布局
 */
public class WebViewFixSoftInputUtils {

    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;

    /**
     * The listener holds the only reference to the new instance, which stays alive as long as the
     * view tree observer does.
     */
    private WebViewFixSoftInputUtils(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                WebViewFixSoftInputUtils.fixLayout(WebViewFixSoftInputUtils.this);
            }
        });
        // The cast holds because the view is a child of the content FrameLayout.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void fixLayout(WebViewFixSoftInputUtils utils) {
        utils.fixContentHeight();
    }

    /**
     * 设置软键盘不遮盖布局
     */
    public static void assistActivity(Activity activity) {
        new WebViewFixSoftInputUtils(activity);
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // The visible frame excludes the area covered by the keyboard.
        return rect.bottom - rect.top;
    }

    private void fixContentHeight() {
        int visibleHeight = getVisibleHeight();
        // Skipping unchanged heights stops requestLayout from triggering another pointless resize
        // on every layout pass.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        int rootViewHeight = contentView.getRootView().getHeight();
        int heightDiff = rootViewHeight - visibleHeight;
        // A gap larger than a quarter of the root height counts as an open keyboard. For example,
        // root 2000 and visible 1200 give a gap of 800, which is over 500, so the height becomes
        // 1200; visible 1900 gives a gap of 100, so the height goes back to 2000.
        if (heightDiff > rootViewHeight / 4) {
            contentParams.height = rootViewHeight - heightDiff;
        } else {
            contentParams.height = rootViewHeight;
        }
        contentView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }
}
