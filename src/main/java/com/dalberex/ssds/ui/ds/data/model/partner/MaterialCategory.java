/*
 * A material category as an integer id and a display name.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class MaterialCategory implements Serializable {
    public int id;
    public String name;
}
