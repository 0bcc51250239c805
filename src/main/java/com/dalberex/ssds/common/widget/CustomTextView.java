/*
 * A text view that can thicken its glyphs: an integer stroke_width attribute, read once at
 * construction, becomes a paint stroke width, and the paint is switched to fill-and-stroke before
 * every draw. All constructors chain to the three-argument one, so the attribute is always read.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalberex.ssds.common.R;

public class CustomTextView extends AppCompatTextView {
    /**
     * Raw stroke_width attribute value, 0 when absent; only 1 and 2 change the drawn stroke.
     */
    private int strokeWidth;

    public CustomTextView(Context context) {
        this(context, null);
    }

    private void loadAttributes(Context context, AttributeSet attributeSet) {
        // The typed array is recycled right after this single read, so no other attribute can be
        // read from it later.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTextView, 0, 0);
        strokeWidth = typedArray.getInteger(R.styleable.CustomTextView_stroke_width, 0);
        typedArray.recycle();
    }

    private void setTextPaintParameters(TextPaint textPaint) {
        float width = 0;

        // Maps 1 to 1 and 2 to 2; any other value, such as 0, 3 or a negative number, leaves the
        // width at 0.
        if (strokeWidth == 1) {
            width = 1;
        } else if (strokeWidth == 2) {
            width = 2;
        }

        textPaint.setStrokeWidth(width);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Must run before super.onDraw, which draws the text with this same paint.
        setTextPaintParameters(getPaint());
        super.onDraw(canvas);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        loadAttributes(context, attributeSet);
    }
}
