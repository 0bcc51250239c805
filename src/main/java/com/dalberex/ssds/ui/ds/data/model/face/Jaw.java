/*
 * Jaw measurements as floats. Paired Points mark the eye positions, the jaw center line and the
 * jaw width, followed by an angle and a type label.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class Jaw implements Serializable {
    public float jaw_width;
    public float jaw_length;
    public float eye_inner_width;
    public float face_width;
    public Point eye_left_point;
    public Point eye_right_point;
    public Point jaw_conter_point_up;
    public Point jaw_conter_point_down;
    public Point jaw_start_point_width;
    public Point jaw_end_point_width;
    public float jaw_angle;
    public String jaw_type;
}
