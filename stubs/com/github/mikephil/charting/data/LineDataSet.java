// Stand-in for MPAndroidChart 3.0.x (PhilJay): one line of a LineChart: its points, label and look.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    // read by LineChart when it draws
    public final List<Entry> entries;
    public final String label;
    public int color = 0xFF8CEAFF;
    public int circleColor = 0xFF8CEAFF;
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public boolean drawCircleHole = true;
    public float valueTextSize = 9f;
    public int valueTextColor = Color.BLACK;
    public boolean drawValues = true;
    public boolean drawFilled;
    public int fillColor = 0xFF8CEAFF;
    public Drawable fillDrawable;
    /**
     * LineChart never reads formLineWidth or formSize here. In the library, a set's form size and
     * line width can override the legend's.
     */
    public float formLineWidth = 1f;
    public float formSize = 8f;
    public Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<>() : yVals;
        this.label = label;
    }

    public void setColor(int color) { this.color = color; }

    public void setCircleColor(int color) { this.circleColor = color; }

    public void setLineWidth(float width) { this.lineWidth = width; }

    public void setCircleRadius(float radius) { this.circleRadius = radius; }

    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }

    public void setValueTextSize(float size) { this.valueTextSize = size; }

    public void setValueTextColor(int color) { this.valueTextColor = color; }

    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    public void setDrawFilled(boolean filled) { this.drawFilled = filled; }

    public void setFillColor(int color) { this.fillColor = color; }

    public void setFillDrawable(Drawable drawable) { this.fillDrawable = drawable; }

    public void setFormLineWidth(float width) { this.formLineWidth = width; }

    public void setFormSize(float size) { this.formSize = size; }

    public void setMode(Mode mode) { this.mode = mode; }
}
