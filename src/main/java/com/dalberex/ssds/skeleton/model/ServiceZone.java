/*
 * Holds a list of ServiceData entries under datas.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class ServiceZone implements Serializable {

    public List<ServiceData> datas;

    /**
     * This is a non-static inner class, so direct construction needs an enclosing ServiceZone, as
     * in zone.new ServiceData(). The questions field is typed Object, so its shape is left to the
     * reader.
     */
    public class ServiceData{
    public String entryName;
    public String entryCode;
    public String entryValue;
    public String category;
    public Object questions;
    public String appImg;
    public String url;
    public String minImg;
    public String remark;
    public String label;
}
}
