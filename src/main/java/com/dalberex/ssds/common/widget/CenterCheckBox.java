/*
 * Check box whose box is drawn in the middle of the view when it has no text.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

public class CenterCheckBox extends AppCompatCheckBox {

    public CenterCheckBox(Context context) {
        this(context, null);
    }

    public CenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // CompoundButtonCompat returns the button drawable on every API level, including those
        // without a public getter.
        Drawable button = CompoundButtonCompat.getButtonDrawable(this);
        // Only a check box with no text draws its box centred; with text, the normal drawing of
        // box followed by text is used.
        if (button != null && TextUtils.isEmpty(getText())) {
            int w = button.getIntrinsicWidth();
            int h = button.getIntrinsicHeight();
            // Centred by the drawable's intrinsic size: a 48 px box in a 100 px wide view starts
            // at (100 - 48) / 2 = 26.
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            button.setBounds(left, top, left + w, top + h);
            button.draw(canvas);
            // Returning here skips super.onDraw, so the box is not drawn a second time at its
            // usual place.
            return;
        }
        super.onDraw(canvas);
    }
}
