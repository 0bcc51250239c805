/*
 * A course special subject with an ID, title, cover and list of Course items; it is Serializable,
 * so the whole object can pass through Java serialization.
 */
package com.bc.ymwh.main.entity

import com.dalberex.ssds.skeleton.data.Course
import java.io.Serializable

class CourseSpecialSubjectVos : Serializable {
    /**
     * ID
     */
    var id = 0L

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 封面
     */
    var cover: String? = null

    /**
     * 课程列表
     */
    var courseList: List<Course>? = null
}
