/*
 * Eye width and height are strings, angulus_oculi_medialis is a double, plus a type label.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

public class Eyes {
    public String eye_width;
    public String eye_height;
    public double angulus_oculi_medialis;
    public String eyes_type;
}
