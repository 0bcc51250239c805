/*
 * Serializable configuration sub-entry with a type, URL, product id, name and text.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

public class ConfigSubItem implements Serializable {
    public int type;
    public String url;
    public long productId;
    public String name;
    public String text;
}
