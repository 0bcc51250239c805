// Stand-in for MPAndroidChart 3.0.x (PhilJay): the data sets one LineChart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    /** The sets in drawing order (LineChart reads them). */
    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
