/*
 * Small label: its text inside a thin rounded border of the text colour.
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BorderLabelTextView extends AppCompatTextView {

    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BorderLabelTextView(Context context) {
        this(context, null);
    }

    public BorderLabelTextView(Context context, AttributeSet attrs) {
        // The padding set here replaces any padding given in XML.
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        // The stroke is 1dp wide.
        border.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        // Padding is 4dp at the sides and 2dp at top and bottom; at density 3 that is 12px and
        // 6px.
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the view.
        float half = border.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // The colour is read on every draw, so the border follows text colour changes, including
        // state lists.
        border.setColor(getCurrentTextColor());
        // The corner radius is a quarter of the height, e.g. 10px for a 40px label.
        float radius = getHeight() / 4f;
        canvas.drawRoundRect(rect, radius, radius, border);
        // The border is drawn first, so the text is painted over it.
        super.onDraw(canvas);
    }
}
