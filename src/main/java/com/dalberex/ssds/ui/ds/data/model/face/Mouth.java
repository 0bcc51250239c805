/*
 * Mouth width, height, angulus_oris and lip thickness as floats, plus a type label.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class Mouth implements Serializable {
    public float mouth_width;
    public float mouth_height;
    public float angulus_oris;
    public float lip_thickness;
    public String mouth_type;
}
