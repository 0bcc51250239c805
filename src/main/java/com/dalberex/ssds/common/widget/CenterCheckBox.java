/*
 * Check box whose box is drawn in the middle of the view when it has no text.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CenterCheckBox extends AppCompatCheckBox {

    public CenterCheckBox(Context context) {
        this(context, null);
    }

    public CenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
