/*
 * Shows article titles in a scrolling marquee, with a link to the full article list. setData
 * stores the articles, feeds their titles to marquee_haowen and wires both clicks. A marquee item
 * click looks up its position in the stored list and, after recording a Countly event, opens that
 * article's URL through the web article navigator.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.main.entity.InfoArticles
import com.bc.ymwh.main.ui.home.goodarticle.GoodArticleActivity
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import kotlinx.android.synthetic.main.view_hao_wen.view.*
import ly.count.android.sdk.Countly

class HomeHaoWenView : LinearLayout {
    /**
     * Null until setData is called; openArticle indexes it by the marquee item position.
     */
    private var articles: List<InfoArticles>? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_hao_wen, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_hao_wen, this)
    }

    private fun openMoreArticles(view: View) {
        Countly.sharedInstance().events().recordEvent("首页好文更多_android", 1)
        context.startActivity(GoodArticleActivity.actionView(context))
    }

    private fun openArticle(position: Int, view: View?) {
        // Does nothing for an out-of-range position, an empty list or a call before setData.
        if (articles != null && !articles!!.isEmpty() && position < articles!!.size) {
            val webUrl: String? = articles!!.get(position)?.articleUrl

            // An article without a URL is skipped before any event is recorded.
            if (webUrl == null) {
                return
            }
            val hash = HashMap<String, Any>()
            // Id and title are concatenated onto empty strings, so the event map always gets
            // String values.
            hash.put("unionId", "" + articles!!.get(position).id)
            hash.put("title", "" + articles!!.get(position).title)
            Countly.sharedInstance().events().recordEvent("首页好文标题_android", hash, 1)
            context.startActivity(
                Skeleton.component().dsNavigator().gotoWebArticle(
                    webUrl
                )
            )
        }
    }

    fun setData(data: List<InfoArticles>) {
        this.articles = data.filter { it.title != null }
        val infos = ArrayList<String>()
        this.articles!!.forEach { article ->
            var title: String = article.title ?: return@forEach
            infos.add(title)
        }
        marquee_haowen.startWithList(infos)
        tv_haowen_more.setOnClickListener { openMoreArticles(it) }
        marquee_haowen.setOnItemClickListener { position: Int, textView: View? ->
            openArticle(
                position,
                textView
            )
        }
    }
}
