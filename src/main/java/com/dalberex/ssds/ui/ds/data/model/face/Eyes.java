/*
 * Eye width and height are strings, angulus_oculi_medialis is a double, plus a type label.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class Eyes implements Serializable {
    public String eye_width;
    public String eye_height;
    public double angulus_oculi_medialis;
    public String eyes_type;
}
