/*
 * Plain serializable record of a category: identity, display text, cover, sort order, status and
 * timestamps.
 */
package com.dalberex.ssds.ui.ds.ui.course.coursebean;

import java.io.Serializable;

public class Category implements Serializable {

    public long id;
    public String title;
    public String intro;
    public String cover;
    public int sortIndex;
    public String remark;
    public int status;
    public long createTime;
    public long updateTime;
}
