/*
 * A 2D coordinate in doubles, shared by every face model here.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import java.io.Serializable;

public class Point implements Serializable {
    public double x;
    public double y;
}
