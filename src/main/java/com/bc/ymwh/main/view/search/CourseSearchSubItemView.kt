/*
 * Shows one course search hit and opens its player when tapped. setData loads the cover through
 * the app navigator, writes the title, lecturer, source type, lesson count and both prices into
 * view_course_search_sub_item, and wires a click on ll_parent to openCourse. openCourse starts
 * AliyunPlayerSkinActivity with the hit's id.
 */
package com.bc.ymwh.main.view.search

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity
import com.bc.ymwh.global.showPrice
import com.bc.ymwh.main.entity.SearchDoc
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R

class CourseSearchSubItemView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_course_search_sub_item, this)
    }

    fun setData(item: SearchDoc) {
        // The default course drawable is handed over together with the image URL for the cover.
        Skeleton.component()
            .appNavigator()
            .loadUrlToImageView(
                findViewById<RoundRectImageView>(R.id.icon_course),
                context,
                item.img,
                context?.resources!!.getDrawable(R.drawable.ic_default_course)
            )

        findViewById<TextView>(R.id.tv_title).text = item.title
        findViewById<TextView>(R.id.tv_lecturer_name).text = item.anchor
        findViewById<TextView>(R.id.tv_course_type).text = item.srcType

        // The lesson count is shown with a fixed suffix. The selling price goes through showPrice,
        // while oriPrice is shown raw after a yen sign.
        findViewById<TextView>(R.id.tv_speak).text = "${item.subNum}讲"
        findViewById<TextView>(R.id.tv_price).text = showPrice(item.price)
        findViewById<TextView>(R.id.tv_discount_price).text = "¥${item.oriPrice}"
        // This assignment replaces the paint's whole flag set with strike-through instead of
        // adding the flag to the existing ones.
        findViewById<TextView>(R.id.tv_discount_price).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
        findViewById<LinearLayout>(R.id.ll_parent).setOnClickListener {
            openCourse(item)
        }
    }

    /**
     * Only the hit's id is passed, so the player activity gets nothing else from the SearchDoc.
     */
    private fun openCourse(item: SearchDoc) {
        context.startActivity(AliyunPlayerSkinActivity.actionView(context, item.id))
    }
}
