/*
 * Aggregates one face analysis result. It has one field for each feature model, plus raw landmarks
 * and the face rectangle. Without @SerializedName, the snake_case field names serve as the JSON
 * keys.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class FaceData implements Serializable {

    public Face face;
    public ThreePart three_parts;
    public FiveEye five_eyes;
    public String cy_details;
    public String zn_details;
    public String xg_details;
    public String hy_details;
    public Jaw jaw;
    public Eyebrow eyebrow;
    public Eyes eyes;
    public Nose nose;
    public Mouth mouth;
    public GoldenTriangle golden_triangle;
    public DataValue data_value;
    public FaceRect face_rect;

}
