/*
 * Three dots of the pull-to-refresh header: they spread as the header is pulled (setBaseX) and
 * pulse while refreshing (setNeedAnimation).
 */
package com.dalberex.ssds.common.ptr2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float baseX;
    private boolean needAnimation;
    private int frame;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF999999"));
    }

    /** How far the header is pulled, 0 to 1. */
    public void setBaseX(float baseX) {
        // Clamped, so 1.4 becomes 1 and -0.2 becomes 0.
        this.baseX = Math.max(0, Math.min(1, baseX));
        invalidate();
    }

    public void setNeedAnimation(boolean needAnimation) {
        this.needAnimation = needAnimation;
        invalidate();
    }

    public void reset() {
        baseX = 0;
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of one sixth of the height makes each dot's diameter a third of the height.
        float radius = getHeight() / 6f;
        // Centres sit 3 radii apart when fully pulled or animating. For height 60 the radius is
        // 10; a pull of 0.5 gives a gap of 15, so dots 20 wide overlap, and at 0 all three are
        // drawn on the centre.
        float gap = radius * 3 * (needAnimation ? 1 : baseX);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = -1; i <= 1; i++) {
            // frame/10 % 3 picks the bright dot: frames 0–9 the left, 10–19 the middle, 20–29 the
            // right. The others are drawn at alpha 120 of 255.
            paint.setAlpha(needAnimation && (frame / 10) % 3 == i + 1 ? 255 : 120);
            canvas.drawCircle(cx + i * gap, cy, radius, paint);
        }
        // Each draw schedules the next frame, so the pulse keeps going until
        // setNeedAnimation(false); frame is reset only by reset().
        if (needAnimation) {
            frame++;
            postInvalidateOnAnimation();
        }
    }
}
