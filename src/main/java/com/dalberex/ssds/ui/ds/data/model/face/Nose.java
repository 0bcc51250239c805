/*
 * Nose width as a float plus a nose type label.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class Nose implements Serializable {
    public float nose_width;
    public String nose_type;
}
