// Stand-in for MPAndroidChart 3.0.x (PhilJay): the text written in the chart's lower right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "";

    public void setText(String text) { this.text = text; }
}
