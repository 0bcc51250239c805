/*
 * Nose width as a float plus a nose type label.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

public class Nose {
    public float nose_width;
    public String nose_type;
}
