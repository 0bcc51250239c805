package com.bc.ymwh.main.entity

import com.dalberex.ssds.skeleton.data.Course

/**
 * 课程列表
 */
class CoursePage {
    /**
     * 课程列表
     */
    var datas: List<Course>? = null

    /**
     * 总条数
     */
    var count = 0

    /**
     * 每页多少条数据
     */
    var pageSize = 0

    /**
     * 第几页
     */
    var currentPage = 0
}
