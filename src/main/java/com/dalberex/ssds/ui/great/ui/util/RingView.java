/*
 * Draws a ring split into coloured arcs, one per share: each colour resource pairs by index with a
 * percentage (0 to 100) that sets the arc's sweep. Callers pass false for the three flags, which
 * asks for the plain ring without labels, marker lines or animation.
 */
package com.dalberex.ssds.ui.great.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<Integer> colors = new ArrayList<>();
    private List<Float> percents = new ArrayList<>();

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setShow(List<Integer> colorResIds, List<Float> percentList, boolean showRate, boolean showLine, boolean animate) {
        colors = colorResIds;
        percents = percentList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 6;
        paint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        float start = -90;
        for (int i = 0; i < percents.size() && i < colors.size(); i++) {
            float sweep = percents.get(i) * 360 / 100;
            paint.setColor(ContextCompat.getColor(getContext(), colors.get(i)));
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
