/*
 * Draws a vertical index bar of letters and reports which letter a finger is over. init reads the
 * letters, colours, size and background from XML attributes, falling back to resource defaults.
 * dispatchTouchEvent maps the touch y position to a letter index, notifies the listener only when
 * that index changes, and triggers a redraw. onDraw spaces the letters evenly and highlights the
 * current index.
 */
package com.dalberex.ssds.ui.ds.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalberex.ssds.ui.ds.R;

public class DLSideBar extends View {

    /**
     * Stored before init runs, because init uses it to read the styled attributes.
     */
    private Context context;
    private OnTouchingLetterChangedListener listener;

    private CharSequence[] letters;

    private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int textColor;
    private int selectColor;
    private float textSize;
    private Drawable background;
    private Drawable dialogBackground;
    /**
     * -1 means no letter is selected.
     */
    private int currentIndex = -1;

    public DLSideBar(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    private void init(@Nullable AttributeSet attrs) {
        Resources resources = getResources();
        CharSequence[] defLetters = resources.getTextArray(R.array.dl_side_bar_def_list);
        int defTextColor = resources.getColor(R.color.sidebar_default_side_text_color);
        int defSelectColor = resources.getColor(R.color.sidebar_default_side_text_select_color);
        float defTextSize = resources.getDimension(R.dimen.sidebar_default_side_text_size);
        Drawable defBackground = resources.getDrawable(R.color.bg);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DLSideBar);
        letters = ta.getTextArray(R.styleable.DLSideBar_sideTextArray);
        //未设置字符数组时使用默认数组
        letters = (letters == null || letters.length <= 0) ? defLetters : letters;
        textColor = ta.getColor(R.styleable.DLSideBar_sideTextColor, defTextColor);
        selectColor = ta.getColor(R.styleable.DLSideBar_sideTextSelectColor, defSelectColor);
        textSize = ta.getDimension(R.styleable.DLSideBar_sideTextSize, defTextSize);
        Drawable tmpDrawable = ta.getDrawable(R.styleable.DLSideBar_sideBackground);
        background = tmpDrawable == null ? defBackground : tmpDrawable;
        dialogBackground = ta.getDrawable(R.styleable.DLSideBar_dialogTextBackground);
        // Recycled only after every attribute has been read from ta.
        ta.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = currentIndex;
        final OnTouchingLetterChangedListener l = listener;
        // Maps y to a slot. For example, height 540, 27 letters and y 100 give 100 / 540 × 27 = 5.
        // A touch slightly above the top truncates to 0, and positions further out are rejected
        // below.
        final int c = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger or a cancelled gesture clears the background and the
                // selection. Every other action takes the default branch instead.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                currentIndex = -1;
                invalidate();
                break;
            default:
                setBackground(background);
                // The listener fires only when the touch moves into a new slot, so dragging within
                // one letter reports it once.
                if (oldIndex != c && c >= 0 && c < letters.length) {
                    if (l != null) {
                        l.onTouchingLetterChanged(letters[c].toString());
                    }
                    currentIndex = c;
                    invalidate();
                }
                break;
        }
        // Consuming every event here means onTouchEvent is never reached.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // 获得单个字母高度
        int singleHeight = height / letters.length;
        normalPaint.setColor(textColor);
        normalPaint.setTextSize(textSize);
        normalPaint.setTypeface(Typeface.DEFAULT);
        selectedPaint.setColor(selectColor);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTypeface(Typeface.DEFAULT);
        selectedPaint.setFakeBoldText(true);
        for (int i = 0; i < letters.length; i++) {
            String letter = letters[i].toString();
            //文字居中显示
            if (i == currentIndex) {
                // Centred horizontally by half the text width. The baseline sits at the bottom of
                // slot i, at singleHeight × (i + 1).
                canvas.drawText(letter, (width / 2.0f - selectedPaint.measureText(letter) / 2.0f), singleHeight * i + singleHeight, selectedPaint);
            } else {
                canvas.drawText(letter, (width / 2.0f - normalPaint.measureText(letter) / 2.0f), singleHeight * i + singleHeight, normalPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public DLSideBar(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init(attributeSet);
    }

    public DLSideBar(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        init(attributeSet);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
