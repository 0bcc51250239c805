package com.bc.ymwh.main.entity

/**
 * Minimal article record: numeric id, title and page URL.
 */
class InfoArticles {
    var id: Long = 0
    var title: String? = null
    var articleUrl: String? = null
}
