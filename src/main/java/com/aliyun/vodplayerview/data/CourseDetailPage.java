/*
 * One page of CourseDetail items, with its page number and page size.
 */
package com.aliyun.vodplayerview.data;

import java.io.Serializable;
import java.util.List;

public class CourseDetailPage implements Serializable {
    public int currentPage;
    public int pageSize;

    public List<CourseDetail> datas;
}
