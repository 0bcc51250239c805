// Stand-in for MPAndroidChart 3.0.x (PhilJay): a line chart view. It draws its LineData inside
// the axes' ranges (set, or taken from the data): grid, axis lines and labels, limit lines,
// each data set as straight or smoothed lines with optional fill, circles and values, then the
// legend and the description. Touch gestures and animation are not reproduced.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * The default Description text is empty in this stub, so nothing is written unless text is
     * set. The library's default Description shows the text "Description Label".
     */
    private Description description = new Description();
    private LineData data;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public void setDescription(Description description) { this.description = description; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }

    /** Redraws at once: the stand-in does not animate. */
    public void animateX(int durationMillis) { invalidate(); }

    // Gestures are not reproduced, so these settings have nothing to change.
    public void setTouchEnabled(boolean enabled) { }

    public void setDragEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setScaleXEnabled(boolean enabled) { }

    public void setScaleYEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setDoubleTapToZoomEnabled(boolean enabled) { }

    public void setDragDecelerationEnabled(boolean enabled) { }

    private float dp(float value) {
        return value * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(0xFF999999);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : ((LineDataSet) set).entries) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xAxis.axisMinimum != null) xMin = xAxis.axisMinimum;
        if (xAxis.axisMaximum != null) xMax = xAxis.axisMaximum;
        // Here both y axes share one range: the left axis's bounds are used when either is set,
        // otherwise the right axis's bounds. The library gives each axis its own range from the
        // sets that depend on it. Without set bounds, it also pads that range top and bottom by
        // 10%.
        YAxis rangeAxis = axisLeft.axisMinimum != null || axisLeft.axisMaximum != null ? axisLeft : axisRight;
        if (rangeAxis.axisMinimum != null) yMin = rangeAxis.axisMinimum;
        if (rangeAxis.axisMaximum != null) yMax = rangeAxis.axisMaximum;
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;

        float pad = dp(10);
        float legendHeight = legend.enabled && legend.form != Legend.LegendForm.NONE ? dp(legend.textSize + 8) : 0;
        float left = pad + (axisLeft.enabled ? dp(30) : 0);
        float right = getWidth() - pad - (axisRight.enabled ? dp(30) : 0);
        float top = pad + dp(legend.verticalAlignment == Legend.LegendVerticalAlignment.TOP ? legendHeight : 0);
        float bottom = getHeight() - pad - (xAxis.enabled ? dp(xAxis.textSize + 6) : 0)
                - (legend.verticalAlignment == Legend.LegendVerticalAlignment.BOTTOM ? legendHeight : 0);
        Plot plot = new Plot(left, top, right, bottom, xMin, xMax, yMin, yMax);

        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, plot, axisLeft, left, Paint.Align.RIGHT, left - dp(4));
        drawYAxis(canvas, plot, axisRight, right, Paint.Align.LEFT, right + dp(4));
        drawXAxis(canvas, plot);
        drawLimitLines(canvas, plot, axisLeft);
        drawLimitLines(canvas, plot, axisRight);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            paint.setStrokeWidth(dp(1));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            drawSet(canvas, plot, (LineDataSet) set);
        }
        drawLegend(canvas);
        if (description != null && description.enabled && description.text != null && !description.text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.textColor);
            paint.setTextSize(dp(description.textSize));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - pad, getHeight() - pad, paint);
        }
    }

    private static final class Plot {
        final float left, top, right, bottom, xMin, xMax, yMin, yMax;

        Plot(float left, float top, float right, float bottom, float xMin, float xMax, float yMin, float yMax) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.xMin = xMin;
            this.xMax = xMax;
            this.yMin = yMin;
            this.yMax = yMax;
        }

        float x(float value) {
            return left + (value - xMin) / (xMax - xMin) * (right - left);
        }

        float y(float value) {
            return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
        }
    }

    /** Label values: labelCount of them evenly from min to max. */
    private static float[] steps(AxisBase axis, float min, float max) {
        float[] values = new float[axis.labelCount];
        for (int i = 0; i < values.length; i++) {
            float v = min + (max - min) * i / (values.length - 1);
            // Unforced labels differ from the library. The library picks a rounded interval and
            // places as many labels as fit. Here there are always labelCount labels, spaced evenly
            // and then each rounded to the granularity.
            values[i] = axis.forceLabels ? v : Math.round(v / axis.granularity) * axis.granularity;
        }
        return values;
    }

    private void drawYAxis(Canvas canvas, Plot plot, YAxis axis, float lineX, Paint.Align align, float textX) {
        if (!axis.enabled) return;
        paint.setStrokeWidth(dp(0.5f));
        for (float v : steps(axis, plot.yMin, plot.yMax)) {
            float y = plot.y(v);
            if (axis.drawGridLines) {
                paint.setColor(axis.gridColor);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            paint.setColor(axis.textColor);
            paint.setTextSize(dp(axis.textSize));
            paint.setTextAlign(align);
            canvas.drawText(axis.label(v), textX, y + dp(axis.textSize) / 3, paint);
        }
        if (axis.drawAxisLine) {
            paint.setColor(axis.axisLineColor);
            paint.setStrokeWidth(dp(axis.axisLineWidth));
            canvas.drawLine(lineX, plot.top, lineX, plot.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, Plot plot) {
        if (!xAxis.enabled) return;
        // BOTH_SIDED is drawn only at the bottom here. TOP_INSIDE and BOTTOM_INSIDE labels sit
        // outside the plot. The library draws both sides and puts INSIDE labels within the plot.
        boolean atTop = xAxis.position == XAxis.XAxisPosition.TOP || xAxis.position == XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = atTop ? plot.top : plot.bottom;
        float textY = atTop ? plot.top - dp(4) : plot.bottom + dp(xAxis.textSize + 4);
        float[] values = steps(xAxis, plot.xMin, plot.xMax);
        for (int i = 0; i < values.length; i++) {
            float x = plot.x(values[i]);
            if (xAxis.drawGridLines) {
                paint.setColor(xAxis.gridColor);
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            paint.setColor(xAxis.textColor);
            paint.setTextSize(dp(xAxis.textSize));
            paint.setTextAlign(!xAxis.avoidFirstLastClipping ? Paint.Align.CENTER
                    : i == 0 ? Paint.Align.LEFT : i == values.length - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            canvas.drawText(xAxis.label(values[i]), x, textY, paint);
        }
        if (xAxis.drawAxisLine) {
            paint.setColor(xAxis.axisLineColor);
            paint.setStrokeWidth(dp(xAxis.axisLineWidth));
            canvas.drawLine(plot.left, lineY, plot.right, lineY, paint);
        }
    }

    private void drawLimitLines(Canvas canvas, Plot plot, YAxis axis) {
        for (LimitLine line : axis.limitLines) {
            float y = plot.y(line.limit);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.lineColor);
            paint.setStrokeWidth(dp(line.lineWidth));
            canvas.drawLine(plot.left, y, plot.right, y, paint);
            if (line.label != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.textColor);
                paint.setTextSize(dp(line.textSize));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.label, plot.right, y - dp(line.yOffset), paint);
            }
        }
    }

    private void drawSet(Canvas canvas, Plot plot, LineDataSet set) {
        if (set.entries.isEmpty()) return;
        Path line = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < set.entries.size(); i++) {
            float x = plot.x(set.entries.get(i).getX());
            float y = plot.y(set.entries.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.mode == LineDataSet.Mode.CUBIC_BEZIER || set.mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (prevX + x) / 2;
                line.cubicTo(mid, prevY, mid, y, x, y);
            } else if (set.mode == LineDataSet.Mode.STEPPED) {
                line.lineTo(x, prevY);
                line.lineTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.drawFilled) {
            Path fill = new Path(line);
            // The fill always reaches the plot's bottom edge here. The library's default fill
            // formatter stops at zero when the data cross it.
            fill.lineTo(prevX, plot.bottom);
            fill.lineTo(plot.x(set.entries.get(0).getX()), plot.bottom);
            fill.close();
            if (set.fillDrawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                set.fillDrawable.setBounds((int) plot.left, (int) plot.top, (int) plot.right, (int) plot.bottom);
                set.fillDrawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.fillColor & 0x00FFFFFF) | 0x55000000);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.color);
        paint.setStrokeWidth(dp(set.lineWidth));
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : set.entries) {
            float x = plot.x(e.getX());
            float y = plot.y(e.getY());
            if (set.circleRadius > 0) {
                paint.setColor(set.circleColor);
                canvas.drawCircle(x, y, dp(set.circleRadius), paint);
                if (set.drawCircleHole) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, dp(set.circleRadius) / 2, paint);
                }
            }
            if (set.drawValues) {
                paint.setColor(set.valueTextColor);
                paint.setTextSize(dp(set.valueTextSize));
                paint.setTextAlign(Paint.Align.CENTER);
                float v = e.getY();
                String text = v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.US, "%.1f", v);
                canvas.drawText(text, x, y - dp(set.circleRadius + 3), paint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.enabled || legend.form == Legend.LegendForm.NONE) return;
        float size = dp(legend.formSize);
        paint.setTextSize(dp(legend.textSize));
        float width = 0;
        for (ILineDataSet s : data.getDataSets()) {
            width += size + dp(4) + paint.measureText(label((LineDataSet) s)) + dp(legend.xEntrySpace);
        }
        float pad = dp(10);
        float x = legend.horizontalAlignment == Legend.LegendHorizontalAlignment.LEFT ? pad
                : legend.horizontalAlignment == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - pad - width
                : (getWidth() - width) / 2;
        float y = legend.verticalAlignment == Legend.LegendVerticalAlignment.TOP
                ? pad + dp(legend.textSize) : getHeight() - pad - dp(legend.yOffset) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet s : data.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            paint.setColor(set.color);
            // Every form but NONE is drawn as a filled square. The library draws CIRCLE as a
            // circle and LINE as a line, and leaves only a gap for EMPTY.
            canvas.drawRect(x, y - size, x + size, y, paint);
            x += size + dp(4);
            paint.setColor(legend.textColor);
            canvas.drawText(label(set), x, y, paint);
            x += paint.measureText(label(set)) + dp(legend.xEntrySpace);
        }
    }

    private static String label(LineDataSet set) {
        return set.label == null ? "" : set.label;
    }
}
