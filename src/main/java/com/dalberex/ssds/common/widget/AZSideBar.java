/*
 * Vertical index bar of letters; touching a letter reports it (to jump to that section).
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar keeps no letter order of its own: rows are drawn in the order setData received them, and
 * each row takes an equal share of the view's height.
 */
public class AZSideBar extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> letters = new ArrayList<>();
    private OnLetterChangeListener listener;
    /**
     * Index of the highlighted row, or -1 when no finger is down; it also stops repeat callbacks
     * while the finger stays on one row.
     */
    private int chosen = -1;

    public AZSideBar(Context context) {
        this(context, null);
    }

    public AZSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is 12 scaled pixels, so it follows the user's font scale as well as the screen
        // density.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<String> data) {
        letters.clear();
        // The entries are copied in, so later changes to the caller's list do not reach the bar
        // until setData is called again.
        letters.addAll(data);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        // Maps the touch height to a row: with 26 letters on a 520 px view, y = 130 gives 130 /
        // 520 * 26 = 6.5, which truncates to row 6.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // Clamping keeps drags above or below the view on the first or last letter instead of out
        // of range.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        // Lifting or cancelling clears the highlight without a callback; any other action reports
        // the row only when it differs from chosen.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
        } else if (index != chosen) {
            chosen = index;
            if (listener != null) {
                listener.onLetterChange(letters.get(index));
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) return;
        float row = getHeight() / (float) letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == chosen ? Color.parseColor("#FF30AECF") : Color.DKGRAY);
            // Subtracting half of ascent plus descent moves the baseline so the glyphs sit
            // vertically centred in their row.
            canvas.drawText(letters.get(i), getWidth() / 2f, row * i + row / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
