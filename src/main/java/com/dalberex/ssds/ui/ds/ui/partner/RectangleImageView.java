/*
 * ImageView that forces an aspect ratio: after the normal measure pass it keeps one measured side
 * and derives the other from it so that height / width equals heightWidthRatio.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalberex.ssds.ui.ds.R;

@SuppressLint("AppCompatCustomView")
public class RectangleImageView extends ImageView {

    /**
     * Both constructors read the styled attributes, which replace these values; when the
     * attributes are absent the ratio becomes 1 and width drives the size.
     */
    private float heightWidthRatio = 1f / 1.7f;
    private boolean baseOnWidthOrHeight = true;

    public RectangleImageView(Context context) {
        this(context, null);
    }

    public RectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RectangleImageView);
        heightWidthRatio = ta.getFloat(R.styleable.RectangleImageView_heightWidthRatio, 1f);
        baseOnWidthOrHeight = ta.getBoolean(R.styleable.RectangleImageView_baseOnWidthOrHeight, true);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width;
        int height;

        // Width-driven mode: height = width × ratio, e.g. width 340 with ratio 0.5 gives height
        // 170, truncated by the int cast.
        if (baseOnWidthOrHeight) {
            width = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            height = (int) (width * heightWidthRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            height = getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            width = (int) (height / heightWidthRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        // super.onMeasure runs first only to supply the measured side that is kept; the final size
        // is these two exact values.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }
}
