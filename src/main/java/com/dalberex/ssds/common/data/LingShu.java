/*
 * Plain serializable holder for a background image, a star value and a float number.
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class LingShu implements Serializable {

    public String bgImage;
    public String star;
    public float number;

}
