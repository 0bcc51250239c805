/*
 * Text in a filled circle (e.g. a level number).
 */
package com.dalberex.ssds.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TextCircleView extends AppCompatTextView {

    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextCircleView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor passes null attrs through here, so both constructors set the
     * fill and centring.
     */
    public TextCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setColor(Color.parseColor("#FFF5A623"));
        // Centred text sits inside the circle, which is drawn around the view's middle.
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw, so the text lands on top. Its radius is half
        // the shorter side, so it fits a non-square view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circle);
        super.onDraw(canvas);
    }
}
