/*
 * Serializable calculation input: user id, image URL, name, birth time, media id, calculation type
 * and sex.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class calNumberParams implements Serializable {

    public long userId;
    public String imgUrl;
    public String name;
    public long birthTime;
    public String mediaId;
    public int calType;
    public int sex;
}
