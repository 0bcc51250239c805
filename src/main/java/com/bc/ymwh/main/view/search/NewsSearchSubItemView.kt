/*
 * Shows one news row with a SearchDoc's title, formatted duration and listen count. Tapping the
 * row opens FMListActivity. Each setData call overwrites the texts and replaces the click
 * listener, so the view can be bound again.
 */
package com.bc.ymwh.main.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.global.toTimeString
import com.bc.ymwh.main.entity.SearchDoc
import com.bc.ymwh.main.ui.home.fm.FMListActivity
import com.dalberex.ssds.ui.ds.R

class NewsSearchSubItemView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_news_search_sub_item, this)
    }

    /**
     * The AudioVo passed on carries only the doc's id, so the opened screen gets nothing but that
     * id.
     */
    private fun onItemClick(view: NewsSearchSubItemView, item: SearchDoc, it: View?) {
        view.context.startActivity(
            FMListActivity.actionView(
                view.context,
                AudioVo().apply { id = item.id }
            )
        )
    }

    fun setData(item: SearchDoc) {
        findViewById<TextView>(R.id.tv_news_title).text = item.title
        // The duration is multiplied by 1000 before formatting, so a duration of 90 is passed to
        // toTimeString as 90000.
        findViewById<TextView>(R.id.tv_time).text = (item.duration * 1000).toTimeString()
        // The count is placed in front of a fixed label meaning "people have listened", so 25
        // views shows "25人已收听".
        findViewById<TextView>(R.id.tv_listen).text = "${item.views}人已收听"
        findViewById<LinearLayout>(R.id.ll_parent).setOnClickListener {
            onItemClick(this, item, it)
        }
    }
}
