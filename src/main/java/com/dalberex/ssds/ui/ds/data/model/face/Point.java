/*
 * A 2D coordinate in doubles, shared by every face model here.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

public class Point {
    public double x;
    public double y;
}
