/*
 * Serializable course entry: cover, title and subtitle, a number, web and app URLs, an id and a
 * status.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class HomeCourseList implements Serializable {



    public String cover;
    public String subTitle;
    public String title;
    public int number;
    public String url;
    public String appUrl;
    public long id;
    public int status;
}
