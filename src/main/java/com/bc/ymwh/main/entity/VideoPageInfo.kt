/*
 * Immutable page of items of any type, with its paging position and a hasMore flag.
 */
package com.bc.ymwh.main.entity

data class VideoPageInfo<T>(
    val currentPage: Int,
    val pageSize: Int,
    val offset: Int,
    val datas: List<T>,
    val hasMore: Boolean,
    val type: Int
)
