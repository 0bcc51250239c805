/*
 * A labelled node with a numeric value and a list of City children below it.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable {

    public String label;
    public long value;
    public List<City> children;
}
