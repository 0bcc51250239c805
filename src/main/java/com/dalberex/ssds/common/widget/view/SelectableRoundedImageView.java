/*
 * Image view with rounded corners of 8dp.
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only the default corner radius differs from the parent class.
 */
public class SelectableRoundedImageView extends RoundRectImageView {

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the parent has set its 10dp default, so it replaces that default; callers can
        // still change it with setRectRadius.
        setRectRadius(8 * context.getResources().getDisplayMetrics().density);
    }
}
