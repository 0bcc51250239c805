/*
 * Flat progress bar with a slanted (parallelogram) fill, progress from 0 to 100.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The track is a full-width pill; the fill is a four-sided shape whose right edge leans left by
 * half the height from top to bottom.
 */
public class BiasProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float progress;

    public BiasProgressBar(Context context) {
        this(context, null);
    }

    public BiasProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#FFEEEEEE"));
        fill.setColor(Color.parseColor("#FFBC1919"));
    }

    public float getProgress() {
        return progress;
    }

    /** Percent, kept within 0..100. */
    public void setProgress(float progress) {
        // Out-of-range values are clamped, so 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        // A corner radius of half the height gives the track fully rounded ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, track);
        // The fill's top-right corner: at 40 percent on a 300 px wide view, end is 120.
        float end = getWidth() * progress / 100f;
        // At 0 percent only the track is drawn.
        if (end <= 0) {
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(end, 0);
        // The bottom edge stops h/2 short of the top edge, which makes the slant; max keeps it
        // from going left of 0 when the fill is narrower than h/2.
        path.lineTo(Math.max(0, end - h / 2), h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, fill);
    }
}
