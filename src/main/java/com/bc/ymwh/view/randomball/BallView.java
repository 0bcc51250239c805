/*
 * A transparent view that animates one item from getItem: the item is created when the view first
 * gets a size, then moved and drawn on every frame (about 30 frames a second) while the view is
 * attached.
 */
package com.bc.ymwh.view.randomball;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public abstract class BallView extends View {
    private static final long FRAME_DELAY_MS = 33;

    private BaseItem item;

    public BallView(Context context) {
        super(context);
    }

    public BallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract BaseItem getItem(int width, int height, Resources resources);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (item == null && w > 0 && h > 0) {
            item = getItem(w, h, getResources());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (item == null) {
            return;
        }
        item.move();
        item.draw(canvas);
        if (isAttachedToWindow()) {
            postInvalidateDelayed(FRAME_DELAY_MS);
        }
    }
}
