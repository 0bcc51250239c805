/*
 * Locates the face as a start Point plus a float width and height.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

public class FaceRect {
    public Point startPoint;
    public float width;
    public float height;
}
