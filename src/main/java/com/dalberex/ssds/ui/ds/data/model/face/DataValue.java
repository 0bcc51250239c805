/*
 * Keeps raw landmark lists as untyped Object fields, so Gson fills them with generic maps, lists
 * or numbers rather than Point.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class DataValue implements Serializable{
    public Object right_eye_brow_point_list;
    public Object left_eye_brow_point_list;
    public Object face_key_point_list;
    public Object mouth_point_list;
    public Object left_eye;
    public Object right_eye;
    public Object nose;
}
