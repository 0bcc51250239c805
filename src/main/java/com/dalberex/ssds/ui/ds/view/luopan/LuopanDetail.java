/*
 * The detail dialog's compass: draws the chosen dial image, square and centred, turned against the
 * heading given to load. unload drops the image.
 */
package com.dalberex.ssds.ui.ds.view.luopan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class LuopanDetail extends View {
    private Drawable image;
    private float angle;

    public LuopanDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addImage(int resId) {
        image = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /** Shows the dial turned to the heading angle; basic and detailed dials are drawn alike. */
    public void load(float angle, boolean isBasic) {
        this.angle = angle;
        invalidate();
    }

    public void unload() {
        image = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        int half = Math.min(getWidth(), getHeight()) / 2;
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.rotate(-angle);
        image.setBounds(-half, -half, half, half);
        image.draw(canvas);
        canvas.restore();
    }
}
