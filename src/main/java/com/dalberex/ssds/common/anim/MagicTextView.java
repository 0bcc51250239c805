/*
 * Text view for the gift count of gift animations ("x3"): bold text with a white glow so it stays
 * readable over any background.
 */
package com.dalberex.ssds.common.anim;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MagicTextView extends AppCompatTextView {

    public MagicTextView(Context context) {
        this(context, null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
        setShadowLayer(4, 0, 0, Color.WHITE);
    }

}
