/*
 * Serializable item with id, text, link, image, type, remark, product id, calculation type and
 * name, all set directly.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class SingleUtilNew implements Serializable {

    public String id;
    public String text;
    public String url;
    public String img;
    public int type;
    public String remark;
    public long productId;
    public int calType;
    public String name;


}
