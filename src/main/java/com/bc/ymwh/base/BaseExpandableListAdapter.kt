/*
 * Feeds a list of GroupData entries, each with an optional child list, to an ExpandableListView,
 * while subclasses choose the layouts and fill the views. When the list asks for a row,
 * getGroupView or getChildView gets a ViewHolder for the subclass's layout id, looks up the item
 * by position and hands both to the abstract groupView or childView. The items list is state
 * shared by every lookup. setItems replaces it and tells the list to redraw, while assigning
 * mItems replaces it silently.
 */
package com.bc.ymwh.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.bc.ymwh.entity.GroupData

abstract class BaseExpandableListAdapter<X, Y>(context: Context) : android.widget.BaseExpandableListAdapter() {

    private var items: List<GroupData<X, Y>>? = null

    var mContext: Context? = context

    abstract fun getGroupLayoutId(): Int
    abstract fun getChildLayoutId(): Int
    abstract fun groupView(
        groupPosition: Int,
        isExpanded: Boolean,
        holder: ViewHolder?,
        group: GroupData<X, Y>
    )

    abstract fun childView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        holder: ViewHolder?,
        child: Y
    )

    abstract fun setListView(exListView: ExpandableListView)


    override fun getGroupCount(): Int {
        return items?.size ?: 0

    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // items must already be set here. A group whose child list is null counts as having 0
        // children.
        val children = items!![groupPosition].child
        return children?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return items!![groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Unlike getChildrenCount, this needs a non-null child list.
        return items!![groupPosition].child!![childPosition]!!
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Ids are the positions themselves, so for group 2, child 0, getGroupId gives 2 and
        // getChildId gives 0.
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        // A recycled convertView brings back the holder stored in its tag. Otherwise a new holder
        // inflates the layout.
        val holder = getViewHolder(convertView, getGroupLayoutId())
        groupView(groupPosition, isExpanded, holder, getGroup(groupPosition) as GroupData<X, Y>)
        return holder!!.convertView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        val holder = getViewHolder(convertView, getChildLayoutId())
        childView(
            groupPosition, childPosition, isLastChild, holder, getChild(groupPosition,childPosition)
                    as Y
        )
        return holder!!.convertView;
    }

    private fun getViewHolder(view: View?, layoutId: Int): ViewHolder {
        return ViewHolder.getHolder(mContext, view, layoutId)
    }


    /**
     * Assigning here does not call notifyDataSetChanged, so the list only shows the change on its
     * next redraw.
     */
    var mItems: List<GroupData<X, Y>>?
        get() = items
        set(mList) {
            items = mList

        }

    open fun setItems(mList: List<GroupData<*, *>>) {
        items = mList as List<GroupData<X, Y>>;
        // Redraws the list so that the group and child counts match the new items.
        notifyDataSetChanged()
    }

    open fun getItems(): List<GroupData<X,Y>>? {
        return items
    }


}
