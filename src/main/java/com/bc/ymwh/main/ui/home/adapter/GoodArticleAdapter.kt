/*
 * Binds a list of Articles into RecyclerView rows showing title, cover image, read count and
 * publish date, and opens the article's URL when a row is tapped. onCreateViewHolder inflates the
 * row layout into a GoodArticleViewHolder, which looks up its child views once. onBindViewHolder
 * then fills those views from items and attaches a click listener that goes through the
 * companion's openArticle.
 */
package com.bc.ymwh.main.ui.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.global.toDateString
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.model.Articles
import com.dalberex.ssds.ui.ds.R
import java.util.HashMap

class GoodArticleAdapter(context: Context) :DataSetRecyclerAdapter<Articles>(context){

    companion object {
        /**
         * Does nothing when articleUrl is null; otherwise it gets a web-article Intent for that
         * URL from the skeleton navigator and starts it from the adapter's context, not from the
         * tapped view.
         */
        private fun openArticle(item: Articles, p: GoodArticleAdapter, v: View) {
            item.articleUrl?.let {
                // built but not sent anywhere
                val hashMap = HashMap<String, Any?>()
                hashMap["unionId"] = item.id
                hashMap["title"] = item.title
                val intent: Intent =
                    Skeleton.component().dsNavigator().gotoWebArticle(it)
                p.context.startActivity(intent)
            }

        }
    }

    class GoodArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var coverView: RoundRectImageView = itemView.findViewById(R.id.icon_cover)
        var tvTime: TextView = itemView.findViewById(R.id.tv_time)
        var readView:TextView = itemView.findViewById(R.id.tv_read)

    }


    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position:Int) {
        val holder = h as GoodArticleViewHolder
        val item: Articles = items[holder.adapterPosition]

        // The cover is set only when non-null, so a recycled row keeps whatever that view
        // last showed when the new item lacks it.
        holder.titleView.text = item.title
        // A readNum of 15 is shown as "15人阅读".
        holder.readView.text = item.readNum.toString() + "人阅读"
        holder.tvTime.text =  item.publishTime.toDateString("yyyy-MM-dd")

        item.coverImgStr?.let {
            val placeholder = context.getDrawable(R.drawable.ic_default_course)
            Skeleton.component().appNavigator()
                .loadUrlToImageView(holder.coverView,context,it,placeholder);
        }


        // The lambda captures this bind's item, so rebinding a recycled holder replaces the
        // listener with one for the new item.
        holder.itemView.setOnClickListener{
            openArticle(item,this,it)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_good_article,parent,false)
        return GoodArticleViewHolder((view))
    }
}
