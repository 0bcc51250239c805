/*
 * Locates the face as a start Point plus a float width and height.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class FaceRect implements Serializable {
    public Point startPoint;
    public float width;
    public float height;
}
