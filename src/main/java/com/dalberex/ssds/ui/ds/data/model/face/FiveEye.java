/*
 * Splits the face width into five Eye segments, with two dashed-line Points between them. It also
 * holds each eye's width and an overall ratio string. Each Eye has start and end Points, a width,
 * a ratio and a result label.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class FiveEye implements Serializable {
    public Eye eye_one;
    public Point dashed_line_one;
    public Eye eye_two;
    public Point dashed_line_two;
    public Eye eye_three;
    public Eye eye_four;
    public Eye eye_five;
    public double lefteye_width;
    public double righteye_width;
    public String eyes_ratio;

    public class Eye implements Serializable {
        public Point start_point;
        public Point end_point;
        public double width;
        public double ratio;
        public String result;
    }
}
