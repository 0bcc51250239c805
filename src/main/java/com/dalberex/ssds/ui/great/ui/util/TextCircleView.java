/*
 * A TextView that paints a filled circle, with an optional outer ring, behind its text and
 * measures itself as a square. The colors and ring width come from styled attributes read once in
 * the constructor. onMeasure makes the view square, and onDraw sizes both circles from the
 * resulting width.
 */
package com.dalberex.ssds.ui.great.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dalberex.ssds.ui.great.R;

public class TextCircleView extends TextView {

    private int borderWidth;
    private int borderColor;
    private int fillColor;
    private int radius;

    public TextCircleView(Context context) {
        this(context, null);
    }

    public TextCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextCircleView);

        // Defaults apply when an attribute is absent: a 1 px ring in opaque white around an opaque
        // light-grey fill.
        borderWidth = a.getDimensionPixelSize(R.styleable.TextCircleView_border_width, 1);
        borderColor = a.getColor(R.styleable.TextCircleView_border_color, 0xffffffff);
        fillColor = a.getColor(R.styleable.TextCircleView_fill_color, 0xffcccccc);

        a.recycle();
        this.setGravity(Gravity.CENTER);

    }



    @Override
    public void onDraw(Canvas canvas) {

        // The radius is half the width, so a 60 px square gives radius 30, and the fill circle
        // below gets 29 with the default 1 px ring.
        radius = Math.min(getWidth(), getWidth()) / 2;

        // the border is drawn as a full circle underneath the smaller fill circle
        if (borderWidth > 0) {
            Paint borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, radius, borderPaint);
        }

        Paint fillPaint = new Paint();
        fillPaint.setColor(fillColor);

        canvas.drawCircle(getWidth() / 2, getWidth() / 2, radius - borderWidth, fillPaint);

        // The text is drawn last so it lies on top of both circles.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // keep the view square
        int width = Math.max(getMeasuredWidth(), getMeasuredHeight());

        this.setMeasuredDimension(width, width);

    }


}
