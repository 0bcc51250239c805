/*
 * Draws an animated circular scanner overlay: a dotted ring, a dashed arc with gap dots, two
 * rotating outer arcs and a ring of tick marks. onMeasure stores the center, diameter and radius
 * that every draw method reads. onDraw picks the layers for the current state, then calls advance
 * to step the animation fields, then invalidates itself, so frames repeat for as long as the view
 * keeps drawing. setState only changes which layers are drawn and how advance moves the fields.
 */
package com.dalberex.ssds.ui.ds.ui.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.dalberex.ssds.ui.ds.R;

public class ScanView extends View {

    /**
     * setState expects one of these; any other value makes onDraw draw nothing and advance change
     * nothing.
     */
    public static final int STATE_READY = 1;
    public static final int STATE_SCANING = 2;
    public static final int STATE_SUCCESS = 3;

    private static final int ARC_STROKE_WIDTH = 8;
    private static final int RING_STROKE_WIDTH = 8;
    private static final int CIRCLE_STROKE_WIDTH = 8;
    private static final int DOT_STROKE_WIDTH = 2;

    private static final int ARC_SWEEP_ANGLE = 150;
    private static final int ARC_START_ANGLE = 270;

    private static final int ARC_INSET = 8;

    /**
     * Starts in the scanning state, so the animation runs before setState is ever called.
     */
    private int state = STATE_SCANING;

    private int centerX;
    private int centerY;

    private int radius;
    private int diameter;

    /**
     * Start angle of the outer arcs. It grows 4 degrees per scanning frame and is never reset.
     */
    private int sweepAngle = 0;

    private int arcInset = ARC_INSET;
    private int circleInset = 24;
    private int margin = 20;
    /**
     * Starts at -135, so the 270-degree dashed arc runs from -135 to 135 and leaves a 90-degree
     * gap centered on the left side (180).
     */
    private int startAngle = -ARC_START_ANGLE / 2;
    private int dotOffset = 0;
    private int dotInset = 26;

    /**
     * While true, dotOffset climbs toward 30. Once it reaches 30, it falls toward -30, so the
     * dotted ring swings back and forth by up to 30 degrees.
     */
    private boolean reversing = true;
    /**
     * Y position of the scan line, which runs from 0 down to diameter.
     */
    private int linePosition = 0;

    /**
     * Built on the first draw after each measure, from the size at that moment.
     */
    private RectF ringRect;

    private Bitmap scanBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_scaner_face);

    private Paint arcPaint = new Paint();
    private Paint circlePaint = new Paint();

    private Paint dotPaint = new Paint();

    /**
     * All three paints draw white, anti-aliased strokes. Only their widths differ.
     */
    public ScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        arcPaint.setColor(Color.WHITE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ARC_STROKE_WIDTH);

        circlePaint.setColor(Color.WHITE);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(CIRCLE_STROKE_WIDTH);

        dotPaint.setColor(Color.WHITE);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(DOT_STROKE_WIDTH);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawOuterArc(Canvas canvas) {
        // Every outer arc uses a top edge of arcInset, not centerY, so the circle sits in the top
        // diameter-sized square, centered horizontally.
        canvas.drawArc(centerX - radius + arcInset, arcInset,
                centerX + radius - arcInset, diameter - arcInset,
                sweepAngle, ARC_SWEEP_ANGLE, false, arcPaint);

        // With sweepAngle 0, the main arc covers 0 to 150 and these four 1-degree marks land at
        // 158, 166, 174 and 182.
        for (int i = 1; i <= 4; i++) {
            canvas.drawArc(centerX - radius + arcInset, arcInset,
                    centerX + radius - arcInset, diameter - arcInset,
                    sweepAngle + ARC_SWEEP_ANGLE + i * 8, 1, false, arcPaint);
        }

        // The second arc is the first one turned 180 degrees. Its three marks follow at 10-degree
        // steps, at 340, 350 and 360 when sweepAngle is 0.
        canvas.drawArc(centerX - radius + arcInset, arcInset,
                centerX + radius - arcInset, diameter - arcInset,
                sweepAngle + 180, ARC_SWEEP_ANGLE, false, arcPaint);

        for (int i = 1; i <= 3; i++) {
            canvas.drawArc(centerX - radius + arcInset, arcInset,
                    centerX + radius - arcInset, diameter - arcInset,
                    sweepAngle + 180 + ARC_SWEEP_ANGLE + i * 10, 1, false, arcPaint);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawTicks(Canvas canvas) {
        // Eighteen marks, 20 degrees apart, make a full circle. With startAngle -135 they fall at
        // 155 through 495. They turn with startAngle and sit 30dp further in than the margin.
        for(int i = 1; i < 19; i++) {
            canvas.drawArc(
                    centerX - radius + margin + dp2px(getContext(), 30),
                    margin + dp2px(getContext(), 30),
                    centerX + radius - margin - dp2px(getContext(), 30),
                    diameter - margin - dp2px(getContext(), 30),
                    startAngle + ARC_START_ANGLE + i * 20f,
                    0.5f,
                    false, dotPaint);
        }
    }

    private void drawCenterCircle(Canvas canvas) {
        // The radius shrinks by circleInset, which advance changes per state.
        canvas.drawCircle(centerX, centerY, radius - circleInset, circlePaint);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawDashedArc(Canvas canvas) {
        canvas.drawArc(centerX - radius + margin + dp2px(getContext(), 10),
                margin + dp2px(getContext(), 10),
                centerX + radius - margin - dp2px(getContext(), 10),
                diameter - margin - dp2px(getContext(), 10),
                startAngle, ARC_START_ANGLE, false, circlePaint);

        // The dashed arc ends at startAngle+270 (135 at first), so these dots at +22.5, +45 and
        // +67.5 (157.5, 180, 202.5) split its 90-degree gap into four equal parts.
        for (int i = 1; i < 4; i++) {
            canvas.drawArc(centerX - radius + margin + dp2px(getContext(), 10),
                    margin + dp2px(getContext(), 10),
                    centerX + radius - margin - dp2px(getContext(), 10),
                    diameter - margin - dp2px(getContext(), 10),
                    startAngle + ARC_START_ANGLE + i * 22.5f, 1, false, dotPaint);
        }
    }

    private void drawScanBitmap(Canvas canvas) {
        // Vertical distance from the scan line to the circle's center, which sits at y = radius.
        // For example, linePosition 40 with radius 100 gives 60.
        int parallelLine = linePosition >= radius ?
                linePosition - radius :
                radius - linePosition;

        // The bitmap is stretched to the circle's chord at that height. With radius 100 and
        // distance 60, the half-width is sqrt(10000 - 3600) = 80, so the bitmap spans centerX ± 80
        // and runs 20 pixels tall.
        Rect rect = new Rect(centerX - (int) Math.sqrt(radius * radius - parallelLine * parallelLine), linePosition - 10,
                centerX + (int) Math.sqrt(radius * radius - parallelLine * parallelLine), linePosition + 10);

        canvas.drawBitmap(scanBitmap, null, rect, null);
    }

    private void drawDottedRing(Canvas canvas) {
        if (ringRect == null) {
            ringRect = new RectF(centerX - radius + dotInset + dp2px(getContext(), 20),
                    dotInset + dp2px(getContext(), 20),
                    centerX + radius - dotInset - dp2px(getContext(), 20),
                    diameter - dotInset - dp2px(getContext(), 20));
        }

        // Thirty-six 5-degree dashes, one every 10 degrees, all shifted by dotOffset.
        for (int i = 0; i < 36; i++) {
            canvas.drawArc(ringRect, 0 + i * 10 + dotOffset, 5, false, dotPaint);
        }

        // Seventy-two fine dots, one every 5 degrees, starting 2 degrees in. Every other dot
        // therefore lands inside a dash and the rest fall in the gaps, at 7, 17 and so on.
        for (int i = 0; i < 72; i++) {
            canvas.drawArc(ringRect, 0 + i * 5 + 2 + dotOffset, 0.5f, false, dotPaint);
        }
    }

    /**
     * Steps the animation by one frame. onDraw calls it after each draw, so the speed depends on
     * the frame rate rather than on time.
     */
    private void advance() {
        switch (state) {
            case STATE_SCANING:
                // circleInset starts at 24, so this drops it to 22 once and then stops.
                if (circleInset >= 24) {
                    circleInset -= 2;
                }

                sweepAngle += 4;
                startAngle += 2;

                if (reversing) {
                    // Going from 0 to 30 takes 30 frames. Reaching a limit spends one frame
                    // flipping the direction before the offset moves back.
                    if (dotOffset == 30) {
                        reversing = false;
                    } else {
                        dotOffset++;
                    }
                } else {
                    if (dotOffset == -30) {
                        reversing = true;
                    } else {
                        dotOffset--;
                    }
                }

                linePosition += 6;

                // Once the line passes the bottom of the circle's square, it restarts at the top.
                if (linePosition > diameter) {
                    linePosition = 0;
                }

                break;

            case STATE_READY:

                if (circleInset >= 24) {
                    circleInset -= 2;
                }

                // Ready holds the ring still and puts the dashed arc back at its start. sweepAngle
                // keeps its value.
                dotOffset = 2;

                startAngle = -ARC_START_ANGLE / 2;

                break;

            case STATE_SUCCESS:

                dotOffset = 2;

                // Grows the inset 2 per frame until it reaches dotInset + stroke width, 34.
                // Starting from 22, it settles at 34 after six frames.
                if (circleInset < dotInset + CIRCLE_STROKE_WIDTH) {
                    circleInset += 2;
                }

                break;

            default:
                break;
        }
    }

    //dp转化px
    public float dp2px(Context context, float dpValue) {
        // Converts with the display's density. Callers run this on every frame rather than caching
        // the result.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);

        // Ready draws only the ring and the dashed arc. Scanning and success draw the same four
        // layers and differ only in how advance moves them.
        switch (state) {
            case STATE_READY:

                drawDottedRing(canvas);

                drawDashedArc(canvas);

                break;
            case STATE_SCANING:

                drawDottedRing(canvas);

                drawOuterArc(canvas);

                drawDashedArc(canvas);

                drawTicks(canvas);

                break;
            case STATE_SUCCESS:

                drawDottedRing(canvas);

                drawOuterArc(canvas);

                drawDashedArc(canvas);

                drawTicks(canvas);

                break;
            default:
                break;
        }

        // Stepping after drawing means the values changed here show up in the next frame.
        advance();

        // Asks for another draw straight away, which keeps the animation looping.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Uses the raw spec sizes, which are the maximum allowed when the spec is at-most, not the
        // dimensions super chose.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //middle position
        centerX = widthSize / 2;
        centerY = heightSize / 2;

        //radius
        diameter = Math.min(widthSize, heightSize);
        // Integer division, so an odd diameter of 301 gives radius 150.
        radius = diameter / 2;

        ringRect = null;
    }

    public void setState(int state) {
        // Does not invalidate. The running draw loop picks up the new state on its next frame.
        this.state = state;
    }
}
