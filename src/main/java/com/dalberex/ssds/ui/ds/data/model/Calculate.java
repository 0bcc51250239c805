/*
 * Serializable record for one calculation item, with ids, a double price, images, links, type and
 * recommendation codes, counts, dates and unlock fields; CalculatePage holds a list of them.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class Calculate implements Serializable {
    public long id;
    public String color;
    public double calPrice;
    public String faceData;
    public long aiCalId;
    public String img;
    public String url;
    public long productCode;
    public int calType;
    public String number;
    public String introduction;
    public String name;
    public String remark;
    public boolean newOrder;
    public int isRecommend;
    public String nickName;
    public long createData;
    public int totalNumber;
    public int deblocking;
    public String unlockGoods;
}
