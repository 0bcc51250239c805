// Stand-in for MPAndroidChart 3.0.x (PhilJay): what every chart part has: on/off, text colour and size, offset.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    /** In dp. */
    public float textSize = 10f;
    public float yOffset = 5f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setTextColor(int color) { this.textColor = color; }

    public void setTextSize(float size) { this.textSize = size; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
}
