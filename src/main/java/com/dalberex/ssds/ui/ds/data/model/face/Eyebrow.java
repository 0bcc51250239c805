/*
 * Holds eyebrow type and measurements, all as strings rather than numbers.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class Eyebrow implements Serializable {
    public String eyebrow_type;
    public String brow_width;
    public String brow_height;
    public String brow_thick;
}
