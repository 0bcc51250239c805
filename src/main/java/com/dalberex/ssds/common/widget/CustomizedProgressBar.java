/*
 * A horizontal progress bar drawn by hand: a pill-shaped track, a fill proportional to progress
 * over max, and an optional centred percentage label. onMeasure fixes the view size and the track
 * rectangle, and onDraw reads those sizes, so a measure pass must come first. setProgress clamps
 * the value, rebuilds the label and redraws; the other setters only store values that are used at
 * the next draw.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.AndroidUtils;

public class CustomizedProgressBar extends View {
    public int mWidth;
    public int mHeight;
    public Paint mPaint;
    public RectF mRectFProgressBg;
    /**
     * Current progress; setProgress keeps it no higher than max.
     */
    public float mProgress;
    public int progressBackground;
    public RectF mRectProgressBg;
    public RectF mRectProgressRectangle;
    public int progressColor;
    public float textProgressSize;
    /**
     * Label drawn only when isProgressValue is true; setText rebuilds it.
     */
    public String message = "0%";
    public Rect mRectText;
    public int textProgressColor;
    /**
     * Denominator of the fill ratio, 100 by default.
     */
    public float max = 100;
    public boolean isProgressValue;

    public CustomizedProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Creates the paint and rectangles once, so onDraw only mutates them.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mRectFProgressBg = new RectF();
        mRectProgressBg = new RectF();
        mRectProgressRectangle = new RectF();
        mRectText = new Rect();
    }

    private void loadAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomProgressBar, 0, 0);
        // Defaults when an attribute is absent: gray track, blue fill, white text, 12 dp text
        // size, label hidden.
        progressBackground = typedArray.getColor(R.styleable.CustomProgressBar_progress_background, Color.GRAY);
        progressColor = typedArray.getColor(R.styleable.CustomProgressBar_progressColor, Color.BLUE);
        textProgressColor = typedArray.getColor(R.styleable.CustomProgressBar_textProgressColor, Color.WHITE);
        textProgressSize = typedArray.getDimensionPixelSize(R.styleable.CustomProgressBar_textProgressSize, (int) AndroidUtils.dp2px(context, 12.0f));
        isProgressValue = typedArray.getBoolean(R.styleable.CustomProgressBar_isProgressValue, false);
        typedArray.recycle();
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return mProgress;
    }

    public float getTextSize() {
        return textProgressSize;
    }

    public boolean isProgressValue() {
        return isProgressValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height serves as corner radius, which makes both ends fully round.
        int height = mHeight / 2;

        mPaint.setColor(progressBackground);
        canvas.drawRoundRect(mRectFProgressBg, height, height, mPaint);

        // E.g. width 200, progress 30 and max 100 give a ratio of 0.3 and a fill ending at x = 60.
        float progress = mProgress / max;
        mRectProgressBg.left = 0;
        mRectProgressBg.top = 0;
        mRectProgressBg.right = mWidth * progress;
        mRectProgressBg.bottom = mHeight;
        mPaint.setColor(progressColor);

        canvas.drawRoundRect(mRectProgressBg, height, height, mPaint);
        // While the bar is not full, a square block covering the last half-height of the fill is
        // drawn over it so the leading edge is flat; e.g. height 18 and a fill ending at 60 give a
        // block from 42 to 60. At full progress the rounded end stays.
        if (max != mProgress) {
            mRectProgressRectangle.left = mWidth * progress - height;
            mRectProgressRectangle.top = 0;
            mRectProgressRectangle.right = mWidth * progress;
            mRectProgressRectangle.bottom = mHeight;

            mPaint.setColor(progressColor);
            canvas.drawRect(mRectProgressRectangle, mPaint);
        }
        if (isProgressValue) {
            mPaint.setColor(textProgressColor);
            mPaint.setTextSize(textProgressSize);
            mPaint.getTextBounds(message, 0, message.length(), mRectText);
            // Subtracting the text bounds' centre from the view's centre places the label's glyph
            // box in the middle; dY becomes the baseline for that placement.
            float dX = mWidth / 2 - mRectText.centerX();
            float dY = mHeight / 2 - mRectText.centerY();
            canvas.drawText(message, dX, dY, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width measures as 0.
        if (modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST) {
            mWidth = sizeWidth;
        } else {
            mWidth = 0;
        }
        // Only an EXACTLY height is used as given; AT_MOST and UNSPECIFIED both give a fixed 18
        // dp.
        if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) {
            mHeight = (int) AndroidUtils.dp2px(getContext(), 18);
        } else {
            mHeight = sizeHeight;
        }
        // 确定矩形的坐标
        mRectFProgressBg.left = 0;
        // The track rectangle is set only here, so onDraw relies on a prior measure pass.
        mRectFProgressBg.top = 0;
        mRectFProgressBg.right = mWidth;
        mRectFProgressBg.bottom = mHeight;
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Neither re-clamps the current progress nor triggers a redraw.
     */
    public synchronized void setMax(float max) {
        this.max = max;
    }

    public synchronized void setProgress(float progress) {
        // Clamps only from above; a negative value is stored as given.
        mProgress = progress > max ? max : progress;
        setText(mProgress);
        invalidate();
    }

    /**
     * Stores the colour without invalidating; it shows at the next redraw.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressValue(boolean progressValue) {
        isProgressValue = progressValue;
    }

    public void setText(float progress) {
        // The cast truncates toward zero, e.g. 33.7 of 100 gives "33%".
        double progressText = (100 * progress) / getMax();
        message = (int) (progressText) + "%";
    }

    public void setTextSize(float textProgressSize) {
        this.textProgressSize = textProgressSize;
    }

    public CustomizedProgressBar(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomizedProgressBar(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Attributes are read before the paint objects exist; both are in place before the first
        // measure and draw.
        loadAttributes(context, attributeSet);
        initPaint();
    }
}
