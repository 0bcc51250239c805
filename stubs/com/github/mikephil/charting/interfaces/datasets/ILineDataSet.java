// Stand-in for MPAndroidChart 3.0.x (PhilJay): the type of the data sets a LineData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
