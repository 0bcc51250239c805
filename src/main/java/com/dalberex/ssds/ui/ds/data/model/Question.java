/*
 * Serializable question entry with answer, grouping names, display text and icon, and counters;
 * isHot and isCollect are int flags rather than booleans, and the counts are long.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class Question implements Serializable {

    public long id;
    public String question;
    public String answer;
    public String blockName;
    public String questionSortName;
    public String questionIcon;
    public String questionTitle;
    public String questionDescribe;
    public long updateTime;
    public long commentNumber;
    public int isHot;
    public long collectNumber;
    public int isCollect;
    public long orderNumber;
}
