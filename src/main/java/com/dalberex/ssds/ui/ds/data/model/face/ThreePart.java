/*
 * Divides the face vertically into upper, center and lower parts, each with start and end Points,
 * a length, a result label and a ratio; parts_ratio summarizes all three.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class ThreePart implements Serializable {
    public UpPart up_part;
    public CenterPart center_part;
    public DownPart down_part;
    public String parts_ratio;

    /**
     * The three part classes share one layout but use prefixed field names, as up_part_length
     * versus center_part_length, so each part reads from different JSON keys.
     */
    public class UpPart implements Serializable {
        public Point start_point;
        public Point end_point;
        public double up_part_length;
        public String up_part_result;
        public double up_part_ratio;
    }

    public class CenterPart implements Serializable {
        public Point start_point;
        public Point end_point;
        public double center_part_length;
        public String center_part_result;
        public double center_part_ratio;
    }

    public class DownPart implements Serializable {
        public Point start_point;
        public Point end_point;
        public double down_part_length;
        public String down_part_result;
        public double down_part_ratio;
    }
}
