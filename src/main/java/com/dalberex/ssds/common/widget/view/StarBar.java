/*
 * A row of five stars showing a mark from 0 to 5 (half stars allowed unless integer marks are
 * set). Unless set not clickable, a tap or drag sets the mark and reports it to the listener.
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stars fill in whole or half steps from the left; drawing, touch and setters all go through
 * starMark.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int STAR_COUNT = 5;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Always within 0 to 5, and a multiple of 0.5 (or of 1 with integer marks), because
     * setStarMark is the only writer.
     */
    private float starMark;
    private boolean integerMark;
    /**
     * Clickable by default.
     */
    private boolean clickAble = true;
    private OnStarChangeListener listener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(Color.parseColor("#FFF5A623"));
        empty.setColor(Color.parseColor("#FFDDDDDD"));
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    /**
     * Affects only later calls to setStarMark; the current mark is not rounded again.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /** The mark, kept within 0..5 and rounded up to whole or half stars. */
    public void setStarMark(float mark) {
        float limited = Math.max(0, Math.min(STAR_COUNT, mark));
        // Values are clamped, then rounded up: 3.2 becomes 3.5, or 4 with integer marks; -1
        // becomes 0 and 7 becomes 5.
        starMark = integerMark ? (float) Math.ceil(limited) : (float) (Math.ceil(limited * 2) / 2);
        invalidate();
        // The listener hears every call, including calls from code and repeats of the same value,
        // e.g. on each move event.
        if (listener != null) {
            listener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    /** Shows a whole number of stars. */
    public void setRating(int rating) {
        // Goes through setStarMark, so the listener is notified here too.
        setStarMark(rating);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star gets 16dp; the wanted width is six stars' worth and the height one, within the
        // parent's limits. At density 2 that asks for 192 by 32 px.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickAble) {
            // When not clickable, touches get the plain View handling and the mark never changes.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each star owns a fifth of the width: with a width of 500, a touch at x 230 gives
            // 2.3, which rounds up to 2.5.
            float step = getWidth() / (float) STAR_COUNT;
            setStarMark(step <= 0 ? 0 : event.getX() / step);
        }
        super.onTouchEvent(event); // a click listener hears the tap
        // Returning true keeps the move events coming, so a drag keeps updating the mark.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) STAR_COUNT;
        // The radius is 90% of half the smaller of the cell width and the height, so a star fits
        // in its cell.
        float radius = Math.min(step, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = step * i + step / 2;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, radius);
            // The grey star is always drawn, and the filled part is drawn over it.
            canvas.drawPath(star, empty);
            // This is the share of star i to fill: a mark of 2.5 gives stars 0 and 1 whole, star 2
            // half, and stars 3 and 4 none.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip grows from the left edge of the star's box by the fill share of its
                // width.
                canvas.clipRect(cx - radius, 0, cx - radius + 2 * radius * fill, getHeight());
                canvas.drawPath(star, filled);
                canvas.restore();
            }
        }
    }

    /**
     * Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart from the top
     * point. The y offset is subtracted because screen y grows downward.
     */
    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
