/*
 * Draws a count badge over the top-right area of a text view. Colours, digit size and the starting
 * count come from XML attributes read once in the constructors. setmNum and clearNum change the
 * count and ask for a redraw, and onDraw paints the circle and number over the normal text on
 * every pass.
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalberex.ssds.common.R;

/**
 *  只需要设置setmNum()
 */

public class BadgeTextView extends AppCompatTextView {

    private Paint circlePaint;
    private Paint textPaint;
    private int num;
    private float textSize = sp2px(7);
    private int bgColor = 0xffea5f62;
    private int numColor = -1;
    private int badgeX = 0;
    private int badgeY = 0;

    public BadgeTextView(Context context) {
        this(context,null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private int dp2px(int values) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (values * density);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        //从xml的布局中找到我们自定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeTextView);
        numColor = typedArray.getColor(R.styleable.BadgeTextView_badge_txt_color, -1);
        // Every constructor runs this, so the attribute default here replaces the field's initial
        // bgColor. Likewise, a numColor of -1 as an ARGB int is opaque white.
        bgColor = typedArray.getColor(R.styleable.BadgeTextView_badge_bg_color, 0xffff4c4c);
        textSize = typedArray.getDimensionPixelSize(R.styleable.BadgeTextView_badge_txt_size, (int) sp2px(7));
        // The count is -1 when the attribute is absent, which keeps the badge hidden until a
        // positive count is set.
        num = typedArray.getInteger(R.styleable.BadgeTextView_badge_txt_num, -1);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);
        typedArray.recycle();
    }

    /**
     * 这里我们默认的单位是sp
     */
    private float sp2px(int spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: 7sp at a scaledDensity of 3 gives 21 + 0.5 = 21.5, which is
        // cast to 21.
        return (int) (spValue * fontScale + 0.5f);
    }

    public void clearNum() {
        num = -1;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw runs first so the badge lands on top of the text. For a 140x50 view the
        // centre is (120, 10), and the radius is a fixed 8dp whatever the size.
        super.onDraw(canvas);
        //将提醒小红点定位在TextView的右上角
        badgeX = getWidth() * 6/7;
        badgeY = getHeight()/5;
        textPaint.setTextSize(textSize);
        String showNum ;
        // Zero and negative counts, including the -1 from clearNum, take the else branch, which
        // paints a transparent circle and empty text, so nothing shows.
        if ( num > 0 ) {
            circlePaint.setColor(bgColor);
            canvas.drawCircle(badgeX, badgeY, dp2px(8), circlePaint);
            if ( num > 99 ) {
                showNum = "99+";
            } else {
                showNum = num + "";
            }
            textPaint.setColor(numColor);
            // Subtracting half the measured width centres the digits on badgeX. The baseline sits
            // 1.2 font-bottoms below badgeY to bring them near the circle's middle.
            canvas.drawText(showNum, badgeX - textPaint.measureText(showNum) / 2, badgeY + textPaint.getFontMetrics().bottom * 1.2f, textPaint);
        } else {
            circlePaint.setColor(0);
            canvas.drawCircle(badgeX, badgeY, dp2px(8), circlePaint);
            showNum = "" ;
            textPaint.setColor(0x00ffffff);
            canvas.drawText(showNum, badgeX - textPaint.measureText(showNum) / 2, badgeY + textPaint.getFontMetrics().bottom * 1.2f, textPaint);
        }

    }

    /**
     * These setters don't invalidate, so new values appear on the next draw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setNumColor(int numColor) {
        this.numColor = numColor;
    }

    /**
     * This is an overload, not an override: it sets only the badge digit size in pixels and leaves
     * the TextView's own text size alone.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setmNum(int num) {
        this.num = num;
        invalidate();//需要每次显示的更新自己的样子。
    }

}
