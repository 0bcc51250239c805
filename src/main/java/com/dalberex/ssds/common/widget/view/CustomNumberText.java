/*
 * Makes a TextView whose every constructor swaps in a typeface loaded from the app's assets.
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomNumberText extends AppCompatTextView {


    public CustomNumberText(Context context) {
        super(context);
        applyFont(context);
    }


    public CustomNumberText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomNumberText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }


    /**
     * Each instance loads its own Typeface, and Typeface.createFromAsset throws a RuntimeException
     * if the asset path does not exist.
     */
    private void applyFont(Context context) {
        //设置自定义字体
        setTypeface(Typeface.createFromAsset(context.getAssets(),"font/dinbek-medium.ttf"));
    }


}
