/*
 * Serializable holder of a float number, a star string and a background image.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class LingShu implements Serializable {


    public float number;
    public String star;
    public String bgImage;
}
