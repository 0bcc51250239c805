/*
 * Supplies grid-style items for the home screen's entry area, one per VajraDistrict. Each cell
 * shows the entry name and icon. Clicking a cell records an analytics event with the title, then
 * opens the entry's protocol URL.
 */
package com.bc.ymwh.main.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bc.ymwh.main.entity.VajraDistrict
import com.bc.ymwh.main.global.protocolGo
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import ly.count.android.sdk.Countly

class HomeCateAdapter(val mContext: Context, val vajraDistricts: List<VajraDistrict>?) : BaseAdapter() {
    override fun getCount(): Int {
        // A null list is treated as empty, so the adapter shows no cells rather than failing.
        return vajraDistricts?.size ?: 0
    }

    override fun getItem(position: Int): VajraDistrict? {
        return vajraDistricts?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh view is inflated on every call, and the passed convertView is ignored. The
        // SuppressLint annotation above covers exactly this.
        val convertView = LayoutInflater.from(mContext).inflate(R.layout.ds_item_home_main,
                null)
        val img_icon = convertView.findViewById<ImageView>(R.id.ivAvatar)
        val tv_tag = convertView.findViewById<TextView>(R.id.tvTitle)
        val item = getItem(position)
        // Positions come only from getCount, so a non-null list is assumed here.
        tv_tag.text = item!!.entryName
        Skeleton.component().appNavigator().loadUrlToImageView(img_icon, mContext,
                item.appImg,
                Skeleton.app()?.resources!!.getDrawable(R.drawable.ic_default))
        convertView.setOnClickListener {
            val map = HashMap<String, Any>()
            // String concatenation turns a null entryName into the text "null" rather than an
            // absent value.
            map["title"] = "" + item.entryName
            Countly.sharedInstance().events().recordEvent("首页金刚区_android", map, 1)
            // Navigation happens only when appUrl is non-null. The analytics event above is
            // recorded either way.
            item.appUrl?.let { protocolGo(it, mContext) }
        }
        return convertView
    }

}
