/*
 * The compass screen's spirit level: a ring with a bubble that moves off centre with the device's
 * tilt (pitch and roll from the orientation values, 90 degrees reaching the ring).
 */
package com.dalberex.ssds.ui.ds.view.luopan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ShuipingyiView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubble = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] values;

    public ShuipingyiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.GRAY);
        ring.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        bubble.setColor(Color.argb(160, 76, 175, 80));
    }

    /** Takes the orientation values (azimuth, pitch, roll) and redraws. */
    public void invalidate(float[] values) {
        this.values = values;
        invalidate();
    }

    /** Nothing is cached between draws, so there is nothing to drop. */
    public void destroyBitmap() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ring.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, ring);
        float bubbleRadius = radius / 5;
        float dx = 0;
        float dy = 0;
        if (values != null && values.length > 2) {
            float reach = radius - bubbleRadius;
            dx = Math.max(-reach, Math.min(reach, values[2] / 90f * reach));
            dy = Math.max(-reach, Math.min(reach, -values[1] / 90f * reach));
        }
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubble);
    }
}
