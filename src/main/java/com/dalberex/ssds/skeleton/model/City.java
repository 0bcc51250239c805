/*
 * City option pairing a numeric code with a display label.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class City implements Serializable {

    /**
     * value : 310000
     * label : 上海市
     */

    public long value;
    public String label;
}
