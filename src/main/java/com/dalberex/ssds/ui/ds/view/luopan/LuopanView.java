/*
 * An ImageView that draws its drawable as a cached bitmap, scaled to the view's width and rotated
 * about the centre by the negative of the first value in an angle array. Callers push new angles
 * through invalidate(float[]), and nothing is drawn until that has been called once. destroyBitmap
 * drops the cache so the next draw rebuilds it from the current drawable.
 */
package com.dalberex.ssds.ui.ds.view.luopan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LuopanView extends ImageView {
    private Bitmap bitmap;
    private Paint paint;
    private float[] rotationAngles;

    public LuopanView(Context context) {
        this(context, null);
    }

    public LuopanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuopanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_INSIDE);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    public void destroyBitmap() {
        if (bitmap != null) {
            // Recycles explicitly only below API 14; on newer versions the reference is just
            // dropped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    /**
     * Only index 0 is ever read; the array is kept by reference, so later writes to it show on the
     * next draw.
     */
    public void invalidate(float[] rotationAngles) {
        this.rotationAngles = rotationAngles;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            bitmap = ImageHelper.drawableToBitmap(getDrawable());
            // Canvas width is used for both sides, giving a square bitmap sized to the width.
            bitmap = ImageHelper.zoomBitmap(bitmap, canvas.getWidth(), canvas.getWidth());
        }
        if (bitmap != null && rotationAngles != null) {
            // draw the bitmap centred and rotated against the heading
            canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
            // Negated so the image turns against the heading; an angle of 30 turns it 30 degrees
            // counterclockwise.
            canvas.rotate(-rotationAngles[0]);
            canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2, -bitmap.getHeight() / 2, paint);
            // Combined with the earlier rotation this adds up to a full 360-degree turn, which
            // draws the same as no rotation.
            canvas.rotate(360 + rotationAngles[0]);
        }
    }
}
