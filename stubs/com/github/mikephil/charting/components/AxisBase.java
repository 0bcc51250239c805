// Stand-in for MPAndroidChart 3.0.x (PhilJay): an axis: range, labels, grid and axis line, limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public Float axisMinimum;
    public Float axisMaximum;
    /**
     * This stub applies the granularity to unforced labels even when setGranularity was never
     * called. The library applies it only after setGranularity turns granularity on.
     */
    public float granularity = 1f;
    public boolean drawGridLines = true;
    public int gridColor = 0xFFA0A0A0;
    public boolean drawAxisLine = true;
    public float axisLineWidth = 1f;
    public int axisLineColor = 0xFF808080;
    public int labelCount = 6;
    public boolean forceLabels;
    public IAxisValueFormatter valueFormatter;
    public final List<LimitLine> limitLines = new ArrayList<>();

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setGridColor(int color) { gridColor = color; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public void setAxisLineWidth(float width) { axisLineWidth = width; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }

    /** The label of one value: the formatter's, else the number. */
    public String label(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
