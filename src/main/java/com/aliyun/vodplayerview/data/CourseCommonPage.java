/*
 * One page of course comments from getCourseCommentList, with page number and size.
 */
package com.aliyun.vodplayerview.data;

import java.io.Serializable;
import java.util.List;

public class CourseCommonPage implements Serializable {
    public int currentPage;
    public int pageSize;

    public List<CourseCommon> datas;
}
