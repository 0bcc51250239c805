/*
 * Draws an open circular arc in a fixed colour over whatever the image view paints. onMeasure
 * builds the arc bounds and a 5 dp stroke paint from the measured width, and onDraw sweeps 272
 * degrees from the bottom. Drawing relies on measurement having run first.
 */
package com.dalberex.ssds.ui.ds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalberex.ssds.ui.ds.util.Utils;

public class ThreeQuarterCircleView extends ImageView {

    private RectF arcBounds;
    private Context context;
    private Paint arcPaint;

    public ThreeQuarterCircleView(Context context) {
        super(context);
        this.context = context;
    }

    public ThreeQuarterCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ThreeQuarterCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private int arcWidth, arcHeight;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starts at 90 degrees, which is the bottom of the circle because Android angles run
        // clockwise from three o'clock, and sweeps 272 degrees without joining to the centre.
        canvas.drawArc(arcBounds, 90, 272, false, arcPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        arcWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        arcHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int ciclePad = Utils.dip2px(context, 5);
        // inset by half the stroke so the arc is not clipped
        int diff = ciclePad / 2;
        // Example: width 100 px and a 10 px stroke (5 dp at density 2) give a 5 px inset and
        // bounds from 5 to 95 on both axes, since width sets the height too.
        arcBounds = new RectF(diff, diff, arcWidth - diff, arcWidth - diff);

        arcPaint = new Paint();
        arcPaint.setColor(0xFFF2E29E);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(ciclePad);
        arcPaint.setStyle(Paint.Style.STROKE);
    }
}
