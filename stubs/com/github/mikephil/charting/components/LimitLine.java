// Stand-in for MPAndroidChart 3.0.x (PhilJay): a labelled horizontal line at one value.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {
    public final float limit;
    public final String label;
    public float lineWidth = 2f;
    public int lineColor = Color.rgb(237, 91, 91);

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLineWidth(float width) { this.lineWidth = width; }

    public void setLineColor(int color) { this.lineColor = color; }
}
