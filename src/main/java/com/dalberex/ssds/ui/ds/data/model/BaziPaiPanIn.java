/*
 * Serializable set of chart inputs: name, sex, birth time as a long, birth type, user id, birthday
 * text and a leap flag.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class BaziPaiPanIn implements Serializable {

    public String name;
    public int sex;
    public long birth;
    public int birthType;
    public long userId;
    public String birthdayData;
    public boolean leap;

}
