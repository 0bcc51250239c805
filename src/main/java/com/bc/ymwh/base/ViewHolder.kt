/*
 * Inflates a layout once, stores itself in the root view's tag, and caches child views by id so
 * repeated lookups skip findViewById. getHolder reads the holder back from a recycled view's tag,
 * so any convertView passed in must have been created by this class.
 */
package com.bc.ymwh.base

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View

class ViewHolder(context: Context?, layoutId: Int) {
    var mViews: SparseArray<View>? = SparseArray()
    // 操作缓存的容器，是缓存视图的控件
    var mConvertView: View? = null

    val convertView: View?
        get() = mConvertView

    operator fun <T : View?> get(viewId: Int): T? {
        // The first lookup for an id searches the inflated tree, and later lookups return the
        // cached view.
        var view = mViews!![viewId]
        if (view == null) {
            view = mConvertView!!.findViewById(viewId)
            mViews!!.put(viewId, view)

        }
        return view as T?
    }

    companion object {
        fun getHolder(context: Context?, convertView: View?, layoutId: Int): ViewHolder {

            return if (convertView == null) {

                ViewHolder(context, layoutId)
            } else {

                convertView.tag as ViewHolder
            }
        }
    }

    init {
        // Inflating with no parent means the root's XML layout_ attributes are not resolved
        // against a container.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, null)
        mConvertView?.tag = this
    }
}
