/*
 * Image view with rounded corners (rectRadius pixels; 10dp unless set).
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    /**
     * Radius in pixels.
     */
    private float rectRadius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Takes pixels, not dp; invalidate redraws with the new corners.
     */
    public void setRectRadius(float radius) {
        this.rectRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw, so it follows changes in both size and radius.
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(bounds, rectRadius, rectRadius, Path.Direction.CW);
        // Save and restore limit the clip to the image's own drawing.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
