/*
 * One daily item with link, name, calculation type, id and image.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class PaiPanDailyData implements Serializable {

    public String url;
    public String name;
    public int calType;
    public long id;
    public String img;
}
