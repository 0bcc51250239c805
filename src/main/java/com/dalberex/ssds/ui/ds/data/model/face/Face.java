/*
 * Describes the face outline. Each measured segment pairs a length with start and end Points; for
 * example, zygoma_length goes with zygoma_start_point and zygoma_end_point, and e goes with
 * e_start_point and e_end_point. Type labels and face_length sit alongside.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class Face implements Serializable {
    public String face_type;
    public String face_type_str;
    public double zygoma_length;
    public double mandible_length;
    public double tempus_length;
    public double e;
    public Point face_up_point;
    public Point face_down_point;
    public Point zygoma_start_point;
    public Point zygoma_end_point;
    public Point mandible_start_point;
    public Point mandible_end_point;
    public Point tempus_start_point;
    public Point tempus_end_point;
    public Point e_start_point;
    public Point e_end_point;
    public double face_length;
    public String abd_ratio;
}
