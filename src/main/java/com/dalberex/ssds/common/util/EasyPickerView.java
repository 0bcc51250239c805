/*
 * Vertical wheel picker of texts: drag to scroll through the list; the middle row is the chosen
 * one. The listener hears the index while scrolling and once the wheel settles.
 */
package com.dalberex.ssds.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class EasyPickerView extends View {

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }

    /**
     * Five rows share the view's height; onDraw paints one more above and below so partly shifted
     * rows still show while dragging.
     */
    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> data = new ArrayList<>();
    /**
     * Not told when setDataList resets the index to 0.
     */
    private OnScrollChangedListener listener;
    private int curIndex;
    /**
     * Drag distance not yet turned into whole rows; positive means dragged down.
     */
    private float offset;
    private float lastY;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(ArrayList<String> list) {
        data.clear();
        data.addAll(list);
        curIndex = 0;
        offset = 0;
        invalidate();
    }

    public void moveTo(int index) {
        // Out-of-range indexes are ignored silently; a valid one notifies onScrollFinished right
        // away, as if a drag had ended.
        if (index >= 0 && index < data.size()) {
            curIndex = index;
            offset = 0;
            invalidate();
            if (listener != null) {
                listener.onScrollFinished(curIndex);
            }
        }
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        // At least 1 pixel, so before layout (height 0) the divisions in onTouchEvent stay finite.
        return Math.max(1, getHeight() / (float) VISIBLE_ROWS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            // With no items the touch is not taken, so parents can handle it.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Taking the down event is what makes the following move and up events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Truncated toward zero: with rows of 40 px and offset 90, steps is 2, the index
                // moves back by 2 (dragging down shows earlier items), and 10 px remain.
                int steps = (int) (offset / rowHeight());
                if (steps != 0) {
                    // Clamped to the list, yet the offset below is still reduced, so dragging past
                    // either end cannot pile up distance.
                    int target = Math.max(0, Math.min(data.size() - 1, curIndex - steps));
                    offset -= steps * rowHeight();
                    if (target != curIndex) {
                        curIndex = target;
                        if (listener != null) listener.onScrollChanged(curIndex);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover partial row is discarded, snapping the wheel to curIndex.
                offset = 0;
                invalidate();
                if (listener != null) listener.onScrollFinished(curIndex);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f + offset;
        // i runs from -3 to 3 around the middle row; indexes outside the list are skipped.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = curIndex + i;
            if (index < 0 || index >= data.size()) continue;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent centres each text vertically on its row
            // line.
            canvas.drawText(data.get(index), getWidth() / 2f, centerY + i * row - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
