/*
 * Text span drawn as a small label: the text in textColor on a rounded rectangle of bgColor.
 */
package com.dalberex.ssds.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackGroundColorSpan extends ReplacementSpan {

    /**
     * Horizontal padding in pixels on each side of the text, used in both getSize and draw so the
     * reserved width matches the drawn background.
     */
    private static final int PADDING = 10;
    private final int bgColor;
    private final int textColor;

    public RoundBackGroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserved width is the text width plus 20; fm is left unchanged, so the line keeps its
        // normal height.
        return (int) paint.measureText(text, start, end) + 2 * PADDING;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its colour is saved here and restored
        // at the end to keep later text in its own colour.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * PADDING;
        paint.setColor(bgColor);
        // The background is inset 2 px from the line's top and bottom and has an 8 px corner
        // radius.
        RectF rect = new RectF(x, top + 2, x + width, bottom - 2);
        canvas.drawRoundRect(rect, 8, 8, paint);
        paint.setColor(textColor);
        // The text starts PADDING after x, on the line's baseline y.
        canvas.drawText(text, start, end, x + PADDING, y, paint);
        paint.setColor(color);
    }
}
