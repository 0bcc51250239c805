/*
 * Draws a view, such as a poster layout, into a bitmap for sharing or saving.
 */
package com.dalberex.ssds.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public class ScreenShotsUtils {

    public static Bitmap getLinearLayoutBitmap(LinearLayout layout) {
        return draw(layout, layout.getWidth(), layout.getHeight());
    }

    public static Bitmap getRelativeLayoutBitmap(RelativeLayout layout) {
        return draw(layout, layout.getWidth(), layout.getHeight());
    }

    /** The whole scrolled content, not only the visible part. */
    public static Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        return draw(scrollView, scrollView.getWidth(), height);
    }

    /** Lays the view out at width (and at most maxHeight) first, for views that are not on screen. */
    public static Bitmap getMeasureBitmap(ViewGroup view, int width, int maxHeight, Bitmap.Config config) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), config);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap draw(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
