/*
 * Serializable page of Course results with the current page number and page size.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;
import java.util.List;

public class CoursePage implements Serializable {
    public List<Course> datas;
    public int currentPage;
    public int pageSize;
}
