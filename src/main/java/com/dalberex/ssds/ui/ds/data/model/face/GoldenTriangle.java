/*
 * A nose point, two eye points and a float triangle value.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class GoldenTriangle implements Serializable {
    public Point nose_point;
    public Point left_eye_conter_point;
    public Point right_eye_conter_point;
    public float triangle;
}
