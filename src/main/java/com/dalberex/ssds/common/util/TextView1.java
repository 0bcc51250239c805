/*
 * Draws one string turned a quarter turn so it reads top to bottom, in white at 15dp, and sizes
 * itself as a strip one character wide and as tall as the text is long; every constructor builds
 * the paint before it is measured or drawn.
 */
package com.dalberex.ssds.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TextView1 extends View {
    // 文本内容
    private String text = "";
    private Paint paint;

    public TextView1(Context context) {
        super(context);
        initPaint();
    }

    //	创建画笔
    private void initPaint() {
        paint = new Paint();
        paint.setTextSize(dpToPx(15));
        paint.setColor(Color.WHITE);
    }

    /**
     * Rounds to the nearest pixel: with density 1.5, 15dp gives 22.5 + 0.5 = 23.
     */
    private int dpToPx( int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);  //四舍五入
    }

    @Override
    public void onDraw(Canvas canvas) {
        //移动画布
        canvas.translate(dpToPx( 2), dpToPx( 2));
        //旋转90度，文字竖排
        canvas.rotate(90f);
        // 绘制文本
        canvas.drawText(text, 0, 0, paint);
        canvas.drawOval(new RectF(50,80,50,80), paint);
        canvas.save();
    }

    /**
     * Ignores the parent's specs: the width is one square CJK glyph's advance plus 2dp, and the
     * height is the whole text's advance plus 2dp, since the rotation turns the text's length into
     * the view's height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度为单个字符宽度
        int width = (int) paint.measureText("我");
        //高度为整段文字的长度加边距
        int height = (int) paint.measureText(text) + dpToPx( 2);
        setMeasuredDimension(width+ dpToPx( 2), height);
    }

    public TextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setText(String text){
        this.text = text;
        requestLayout();
        invalidate();
    }

}
