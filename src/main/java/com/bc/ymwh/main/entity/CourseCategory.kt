/*
 * Describes a course category that can nest: subCategoryList holds child categories of the same
 * type, so categories form a tree whose depth the data decides. Besides the server fields,
 * isChecked is a local selection flag that starts false, and the timestamps are Longs that start
 * at 0.
 */
package com.bc.ymwh.main.entity

/**
 * 课程分类信息
 */
class CourseCategory {
    var id: Long = 0

    /**
     * 父类别ID
     */
    var parentId: Long = 0

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 简介
     */
    var intro: String? = null

    /**
     * 分类图片
     */
    var icon: String? = null

    /**
     * 封面图片
     */
    var cover: String? = null

    /**
     * 栏目标题
     */
    var subTitle: String? = null

    /**
     * 排序索引
     */
    var sortIndex = 0

    /**
     * 状态
     */
    var status = 0

    /**
     * 是否删除
     */
    var isDelete = 0

    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 创建时间
     */
    var createTime: Long = 0

    /**
     * 更新时间
     */
    var updateTime: Long = 0

    /**
     * 课程数量
     */
    var courseCount = 0

    /**
     * 子分类列表
     */
    var subCategoryList: List<CourseCategory>? = null

    /**
     * 是否选中
     */
    var isChecked = false
}
