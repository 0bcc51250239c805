/*
 * Holds one page of course rows together with the paging counts and the sort and search settings
 * that produced it.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LmtCoursePage implements Serializable {

    public int page;
    public int step;
    public int total;
    public int pages;
    public List<LmtCourseVo> rows;
    public String sort;
    public String sidx;
    public String search;
    public Map<String, String> searchList;

    public class LmtCourseVo implements Serializable {

    }
}
