/*
 * Shows one article search hit and opens it in a web page when tapped. setData loads the cover,
 * writes the title, release date and read count into view_good_text_search_sub_item, and routes a
 * click on ll_parent to openArticle. openArticle asks dsNavigator for a web-article intent built
 * from srcUrl.
 */
package com.bc.ymwh.main.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.main.entity.SearchDoc
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R

class GoodTextSearchSubItemView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_good_text_search_sub_item, this)
    }

    fun setData(item: SearchDoc) {
        Skeleton.component()
            .appNavigator()
            .loadUrlToImageView(
                findViewById<RoundRectImageView>(R.id.icon_cover),
                context,
                item.img,
                context.getDrawable(R.drawable.ic_default_course)
            )

        findViewById<TextView>(R.id.tv_title).text = item.title
        // The date is written only for a positive releaseTime, formatted as year-month-day.
        // Otherwise tv_time keeps whatever text it already had.
        if (item.releaseTime > 0) {
            findViewById<TextView>(R.id.tv_time).text =
                TimestampConverterFactory.getDataTime(item.releaseTime, "yyyy-MM-dd")
        }

        // The views count is shown with a fixed suffix after the number.
        findViewById<TextView>(R.id.tv_read).text = "${item.views}人阅读"
        findViewById<LinearLayout>(R.id.ll_parent).setOnClickListener {
            openArticle(item)
        }
    }

    private fun openArticle(item: SearchDoc) {
        // A hit without srcUrl makes the click do nothing.
        if (item.srcUrl != null) {
            context.startActivity(
                Skeleton.component().dsNavigator()
                    .gotoWebArticle(item.srcUrl!!)
            )
        }
    }
}
