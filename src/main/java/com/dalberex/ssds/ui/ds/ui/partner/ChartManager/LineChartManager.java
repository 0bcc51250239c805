package com.dalberex.ssds.ui.ds.ui.partner.ChartManager;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws the partner income-share trend: one line per income type over the same periods. The
 * first series (showLineChart / showLineChart2) sets the period labels of the x axis and starts
 * the chart's data; addLine puts another series on the same chart. Each map is read in its own
 * order, one point per entry, x being the entry's index and y its share (a fraction, shown as a
 * percentage on the y axis).
 */
public class LineChartManager {

    private final LineChart lineChart;
    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setGranularity(1f);
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return Math.round(value * 100) + "%";
            }
        });
    }

    /** Tapped points show their value in a marker; the chart here takes no touches, so none is set. */
    public void setMarkerView(Context context) {
    }

    /** Starts the chart with one series, labelling the x axis with the given periods in order. */
    public void showLineChart(Map<String, Double> values, String name, int color, final List<String> labels) {
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = Math.round(value);
                return i >= 0 && i < labels.size() ? labels.get(i) : "";
            }
        });
        lineChart.getXAxis().setLabelCount(Math.max(labels.size(), 1), false);
        dataSets.clear();
        addLine(values, name, color);
    }

    /** The same as showLineChart (used by the team chart). */
    public void showLineChart2(Map<String, Double> values, String name, int color, List<String> labels) {
        showLineChart(values, name, color, labels);
    }

    /** Adds one more series to the chart and redraws it. */
    public void addLine(Map<String, Double> values, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        int x = 0;
        for (Double y : values.values()) {
            entries.add(new Entry(x++, y == null ? 0f : y.floatValue()));
        }
        LineDataSet set = new LineDataSet(entries, name);
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(1.5f);
        set.setCircleRadius(3f);
        set.setDrawValues(false);
        dataSets.add(set);
        lineChart.setData(new LineData(new ArrayList<>(dataSets)));
        lineChart.invalidate();
    }
}
