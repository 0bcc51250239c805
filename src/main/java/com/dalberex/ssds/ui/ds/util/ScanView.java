/*
 * Draws a looping circular scan animation from white strokes: rotating outer arcs, a 270° ring, a
 * swinging ring of dashes and a circle of dots. onMeasure sets the centre, diameter and radius
 * that every draw method reads. Each onDraw paints the layers chosen by state, then update
 * advances the animation fields, and invalidate asks for the next frame, so it redraws for as long
 * as it is shown. setState changes both which layers are drawn and how the fields advance.
 */
package com.dalberex.ssds.ui.ds.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 自定义扫描动画View
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScanView extends View {
    /**
     * 准备
     */
    public static final int STATE_READY = 1;
    /**
     * 正在扫描
     */
    public static final int STATE_SCANING = 2;
    /**
     * 成功
     */
    public static final int STATE_SUCCESS = 3;

    /**
     * Read by both onDraw and update on every frame.
     */
    private int state = STATE_SCANING;
    /**
     * Set in onMeasure as the smaller of width and height. Arc boxes run vertically from 0 to
     * diameter rather than around centerY, so in a view taller than it is wide the circle sits at
     * the top.
     */
    private int diameter;
    private int startAngle = 0;
    private Paint arcPaint;
    private Paint circlePaint;
    private Paint tickPaint;
    private int radius;
    private int centerX;
    private int centerY;
    private int inset = 8;
    /**
     * In ready or scanning it drops from 24 to 22 in one frame. In success it climbs 2 per frame
     * up to rectInset + 8 = 34.
     */
    private int circleInset = 24;
    private int margin = 20;
    /**
     * Start angle of the 270° ring. It is reset to -135 in ready and grows by 2 per frame while
     * scanning.
     */
    private int rotation = -135;
    /**
     * Rotation of the dash ring. While scanning it swings between -30 and 30; in ready and success
     * it is held at 2.
     */
    private int tickOffset = 0;
    /**
     * Built on the first drawTicks call and then reused, so it keeps the size from that first
     * frame.
     */
    private RectF scanRect;
    private int rectInset = 26;
    private boolean forward = true;
    private Bitmap scanBitmap;
    /**
     * Vertical position of the scan line, measured from the top of the circle.
     */
    private int lineY = 0;

    /**
     * All three paints are white, anti-aliased strokes and differ only in stroke width.
     */
    public ScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        arcPaint = new Paint();
        arcPaint.setColor(Color.WHITE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ARC_STROKE_WIDTH);
        circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(CIRCLE_STROKE_WIDTH);
        tickPaint = new Paint();
        tickPaint.setColor(Color.WHITE);
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(TICK_STROKE_WIDTH);
    }

    private static final int RING_STROKE_WIDTH = 8;

    private void drawOuterArcs(Canvas canvas) {
        // A 150° arc starting at startAngle, which grows by 4 per frame so the arc rotates.
        canvas.drawArc(centerX - radius + inset, inset, centerX + radius - inset, diameter - inset, startAngle, ARC_SWEEP, false, arcPaint);

        for (int i = 1; i <= 4; ++i) {
            // Four 1° dots trail the arc at 8° steps. With startAngle 0 they fall at 158, 166, 174
            // and 182.
            canvas.drawArc(centerX - radius + inset, inset, centerX + radius - inset, diameter - inset, startAngle + ARC_SWEEP + i * (ARC_STROKE_WIDTH), 1.0F, false, arcPaint);
        }

        // The same 150° arc, mirrored 180° away.
        canvas.drawArc(centerX - radius + inset, inset, centerX + radius - inset, diameter - inset, startAngle + 180, ARC_SWEEP, false, arcPaint);

        for (int i = 1; i <= 3; ++i) {
            // Three dots at 10° steps (RING_STROKE_WIDTH + 2). With startAngle 0 they fall at 340,
            // 350 and 360.
            canvas.drawArc(centerX - radius + inset, inset, centerX + radius - inset, diameter - inset, startAngle + 180 + ARC_SWEEP + i * (RING_STROKE_WIDTH + 2), 1.0F, false, arcPaint);
        }
    }

    private void drawDots(Canvas canvas) {
        // Eighteen 0.5° arcs drawn with the 2px tick paint show as dots, spaced 20° apart from
        // rotation + 290 to rotation + 630, in a box shrunk by margin plus 30dp.
        for (int i = 1; i < 19; ++i) {
            canvas.drawArc(centerX - radius + margin + dp2px(getContext(), 30), margin + dp2px(getContext(), 30), centerX + radius - margin - dp2px(getContext(), 30), diameter - margin - dp2px(getContext(), 30), rotation + 270 + 20 * i, 0.5F, false, tickPaint);
        }
    }

    private void drawCenterCircle(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius - circleInset, circlePaint);
    }

    private void drawRing(Canvas canvas) {
        // A 270° arc from rotation leaves a 90° gap. The loop below marks that gap with ticks at
        // rotation + 292.5, 315 and 337.5.
        canvas.drawArc(centerX - radius + margin + dp2px(getContext(), 10), margin + dp2px(getContext(), 10), centerX + radius - margin - dp2px(getContext(), 10), diameter - margin - dp2px(getContext(), 10), rotation, 270, false, circlePaint);

        for (int i = 1; i < 4; ++i) {
            canvas.drawArc(centerX - radius + margin + dp2px(getContext(), 10), margin + dp2px(getContext(), 10), centerX + radius - margin - dp2px(getContext(), 10), diameter - margin - dp2px(getContext(), 10), rotation + 270 + 22.5F * i, 1, false, tickPaint);
        }
    }

    private void drawBitmapLine(Canvas canvas) {
        /**
         * 已知半径和线距圆心的距离,半弦长公式：根号(半径^2-圆心距^2)
         */
        int width = (int) Math.sqrt(radius * radius - ((lineY >= radius ? lineY - radius : radius - lineY) * (lineY >= radius ? lineY - radius : radius - lineY)));
        Rect rect = new Rect(centerX - width, lineY - 10, centerX + width, lineY + 10);
        // A null source rect stretches the whole bitmap into a strip 20px high.
        canvas.drawBitmap(scanBitmap, null, rect, null);
    }

    /**
     * 刻度转动线
     *
     * @param canvas
     */
    private void drawTicks(Canvas canvas) {
        if (null == scanRect) {
            scanRect = new RectF(centerX - radius + rectInset + dp2px(getContext(), 20), rectInset + dp2px(getContext(), 20), centerX + radius - rectInset - dp2px(getContext(), 20), diameter - rectInset - dp2px(getContext(), 20));
        }
        int i;
        for (i = 0; i < 36; ++i) {
            // Thirty-six 5° dashes at 10° steps, so half the ring is filled, all shifted by
            // tickOffset.
            canvas.drawArc(scanRect, (float) (tickOffset + (i * 10)), 5.0F, false, tickPaint);
        }

        for (i = 0; i < 72; ++i) {
            // Seventy-two fine 0.5° ticks every 5°, offset by 2°. They land alternately inside a
            // dash and inside a gap.
            canvas.drawArc(scanRect, (float) (tickOffset + i * 5 + 2), 0.5F, false, tickPaint);
        }
    }

    /**
     * Advances the animation by one frame for the current state. It runs after drawing, so changes
     * show on the next frame.
     */
    private void update() {
        switch (this.state) {
            case STATE_READY:
                // Also shrinks the circle back after success, 2 per frame: 34, 32 and so on down
                // to 22.
                if (this.circleInset >= 24) {
                    this.circleInset -= 2;
                }

                this.tickOffset = 2;

                this.rotation = -135;
                break;
            case STATE_SCANING:
                if (this.circleInset >= 24) {
                    this.circleInset -= 2;
                }

                this.startAngle += 4;

                this.rotation += 2;
                // Ping-pong between -30 and 30. The frame that reaches an end only flips
                // direction, so the offset holds there for one extra frame.
                if (this.forward) {
                    if (this.tickOffset == 30) {
                        this.forward = false;
                    } else {
                        ++this.tickOffset;
                    }
                } else if (this.tickOffset == -30) {
                    this.forward = true;
                } else {
                    --this.tickOffset;
                }
                this.lineY += 6;
                // lineY grows by 6 per frame and wraps to 0 once it passes the bottom, so after
                // update it never exceeds diameter.
                if (this.lineY > diameter) {
                    this.lineY = 0;
                }
                break;
            case STATE_SUCCESS:
                this.tickOffset = 2;
                // Grows 2 per frame until it reaches 34. Starting from 22 this takes six frames.
                if (this.circleInset < this.rectInset + 8) {
                    this.circleInset += 2;
                }
                break;
        }
    }

    /**
     * 把dp单位的值转化为px
     */
    public float dp2px(Context context, float dpVal) {
        // Scales by display density; for example, 30dp at density 3 is 90px. The draw methods call
        // this several times per frame.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics()
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //清空画布
        canvas.drawColor(Color.TRANSPARENT);
        // Ready omits the outer arcs and dots. Success draws the same layers as scanning; only
        // update differs, freezing startAngle and rotation.
        switch (this.state) {
            case STATE_READY:
                this.drawTicks(canvas);
                this.drawRing(canvas);
                break;
            case STATE_SCANING:
                this.drawTicks(canvas);
                this.drawOuterArcs(canvas);
                this.drawRing(canvas);
                this.drawDots(canvas);
                break;
            case STATE_SUCCESS:
                this.drawTicks(canvas);
                this.drawOuterArcs(canvas);
                this.drawRing(canvas);
                this.drawDots(canvas);
                break;
        }
        this.update();
        // Requesting a redraw from inside onDraw keeps the animation running frame after frame.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes directly, not the size super settled on.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        centerX = width / 2;
        centerY = height / 2;
        diameter = Math.min(width, height);
        radius = diameter / 2;
    }

    /**
     * 更改View显示效果
     */
    public void setState(int state) {
        // Any other value falls through both switches, so nothing is drawn and nothing advances,
        // although frames keep being requested.
        this.state = state;
    }


    private static final int CIRCLE_STROKE_WIDTH = 8;
    private static final int TICK_STROKE_WIDTH = 2;
    private static final int ARC_STROKE_WIDTH = 8;
    /**
     * Two such arcs sit 180° apart, leaving a 30° gap after each for the trailing dots.
     */
    private static final int ARC_SWEEP = 150;
    private static final int ARC_START_OFFSET = 270;
    private static final int INSET = 8;

}
