/*
 * Serializable entry with id, URL, calculation type, product id, guide text and a skip value.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class HomeSingle implements Serializable {
    public int id;
    public String url;
    public int calType;
    public long productId;
    public String guide;
    public String skip;
}
