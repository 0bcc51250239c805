/*
 * Styles an MPAndroidChart LineChart and fills it with one data set whose points sit at x = list
 * index, while XAxisValueFormatter maps those indices back to string labels. The axis references
 * are fetched once in the constructor and shared by every method. showLineChart applies the fixed
 * style and builds the data. The range, limit-line and description setters each end with
 * invalidate() to redraw.
 */
package com.bc.ymwh.main.manager;

import android.content.Context;
import android.graphics.Color;

import com.dalberex.ssds.ui.ds.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LearningLineChartManager {
    private LineChart chart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    public Context context;

    public LearningLineChartManager(LineChart chart, Context context) {
        this.chart = chart;
        this.context = context;

        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        xAxis = chart.getXAxis();


    }
    /**
     * Runs on every showLineChart call, so the style and the 2000 ms X animation are reapplied
     * each time. showValue picks a bottom-right horizontal legend or a legend with no form symbol.
     */
    private void configureChart(boolean showValue) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.animateX(2000);
        chart.setTouchEnabled(true);
        // Touch stays on, but dragging and every zoom path are off, so the plot stays fixed at its
        // full range.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragDecelerationEnabled(true);


        Legend l = chart.getLegend();
        if (showValue) {
            l.setDrawInside(false);
            l.setFormSize(8f); // 图例示例线的大小，就是一个小方块
            l.setXEntrySpace(7f); // x轴
            l.setYEntrySpace(0f); // y轴
            l.setYOffset(0f);
            l.setTextSize(12);

            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        } else {
            l.setForm(Legend.LegendForm.NONE);
        }

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A minimum of 0 matches the entries, which start at x = 0. Granularity 1 keeps automatic
        // label steps from dropping below one index.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(Color.parseColor("#d8d8d8"));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));


        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextColor(Color.parseColor("#d5d5d5"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#d8d8d8"));
        leftAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        leftAxis.setEnabled(false); // 左侧Y轴隐藏


        // The right axis is the visible value scale; setYAxis gives it the same range as the
        // hidden left one.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(Color.WHITE);
        rightAxis.setTextSize(10f);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(Color.parseColor("#d8d8d8"));
        rightAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        rightAxis.setEnabled(true); // 右侧Y轴显示
    }

    /**
     * The line, points and value text all take the given color, and isShowFill only toggles the
     * area fill. The mode set at the end is a default that callers may override afterwards.
     */
    private void styleDataSet(LineDataSet dataSet, int color, boolean isShowFill) {

        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1);
        dataSet.setCircleRadius(2);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10);    // 值坐标字体大小
        dataSet.setValueTextColor(color);   // 值坐标字体颜色
        dataSet.setDrawValues(true);
        dataSet.setDrawFilled(isShowFill); // 线下填充颜色显示
        dataSet.setFillColor(color);  // 线下填充的颜色
        dataSet.setFillDrawable(context.getDrawable(R.drawable.common_shape_fill_learning));
        dataSet.setFormLineWidth(2f);
        dataSet.setFormSize(0);

        dataSet.setMode(LineDataSet.Mode.LINEAR); //折线图的样式参数
    }

    public void setDescription(String description) {
        Description desc = new Description();
        desc.setText(description);
        chart.setDescription(desc);
        chart.invalidate();
    }

    // 设置高限制线
    public void setHeightLimitLine(float maxLimit, String name, int color) {
        // A null name falls back to the built-in label. Each call adds another line to the right
        // axis and leaves earlier ones in place.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine heightLimit = new LimitLine(maxLimit, name);
        heightLimit.setLineWidth(2f);
        heightLimit.setTextSize(10f);
        heightLimit.setLineColor(color);
        heightLimit.setTextColor(color);
        rightAxis.addLimitLine(heightLimit);
        chart.invalidate();
    }

    // 设置低限制线
    public void setLowLimitLine(int minLimit, String name) {
        // Like the high line, but the level is an int, the stroke is thicker and no color is set,
        // so the library default color applies. These lines also stack.
        if (name == null) {
            name = "低限制线";
        }
        LimitLine lowLimit = new LimitLine(minLimit, name);
        lowLimit.setLineWidth(4f);
        lowLimit.setTextSize(10f);
        rightAxis.addLimitLine(lowLimit);
        chart.invalidate();
    }


    /**
     * Forcing the count spaces labels evenly between min and max, and they can land between
     * indices. With min 0, max 4 and a count of 4, labels fall at 0, 1.33, 2.67 and 4, and the
     * formatter fills only 0 and 4.
     */
    public void setXAxis(float maxValue, float minValue, int labelCount) {
        xAxis.setAxisMaximum(maxValue);
        xAxis.setAxisMinimum(minValue);
        xAxis.setLabelCount(labelCount, true);
        chart.invalidate();
    }

    public void setYAxis(float maxValue, float minValue, int labelCount) {
        // An inverted range is ignored, but equal bounds still pass.
        if (maxValue < minValue) {
            return;
        }
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setLabelCount(labelCount, false);

        // The right axis gets the same range and count as the left, so its visible labels match
        // the scale of the hidden left axis.
        rightAxis.setAxisMaximum(maxValue);
        rightAxis.setAxisMinimum(minValue);
        rightAxis.setLabelCount(labelCount, false);
        chart.invalidate();
    }

    /**
     * yAxisValues needs at least as many items as xAxisValues, or get(i) throws
     * IndexOutOfBoundsException; extra y values are ignored. For example, three labels with y
     * values [3, 5, 4] give entries (0,3), (1,5) and (2,4).
     */
    public void showLineChart(List<String> xAxisValues, List<Float> yAxisValues, String label, int color) {
        configureChart(true);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < xAxisValues.size(); i++) {
            entries.add(new Entry(i, yAxisValues.get(i)));
        }

        String legend = label == null ? "" : label;
        LineDataSet dataSet = new LineDataSet(entries, legend);
        styleDataSet(dataSet, color, true);
        // This must follow styleDataSet, which sets LINEAR; it switches the line to a smoothed
        // curve.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);


        dataSets.add(dataSet);
        LineData lineData = new LineData(dataSets);

        // If the range is left at 0 to size - 1, forcing the count to size puts one label on each
        // index. For example, three values give labels at 0, 1 and 2.
        xAxis.setLabelCount(xAxisValues.size(), true);
        xAxis.setValueFormatter(new XAxisValueFormatter(xAxisValues));
        chart.setData(lineData);
    }
    /**
     * 坐标轴值内容处理
     */
    public class XAxisValueFormatter implements IAxisValueFormatter {
        /**
         * Holds the caller's list itself, not a copy, so later changes to that list change the
         * labels.
         */
        public List<String> mValues;

        public XAxisValueFormatter(List<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The index is compared to the float exactly. A value of 2.0 returns mValues.get(2),
            // while 2.5, negative values or values past the end fall through to an empty string.
            for (int i = 0; i < mValues.size(); i++) {
                if (i == value) {
                    return mValues.get(i);
                }
            }
            return "";
        }
    }
}
