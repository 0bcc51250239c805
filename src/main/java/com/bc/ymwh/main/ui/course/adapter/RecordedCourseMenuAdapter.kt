/*
 * Binds a two-level expandable menu where both groups and children are CourseCategory. Layout
 * inflation and holder lookup are left to the base adapter. Child rows show their title with a
 * selected state taken from isChecked. An expanded group is drawn selected and bold with its
 * indicator icon shown. Expanding a group collapses the previously expanded one, so at most one
 * stays open, but only once setListView has supplied the list.
 */
package com.bc.ymwh.main.ui.course.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bc.ymwh.base.BaseExpandableListAdapter
import com.bc.ymwh.base.ViewHolder
import com.bc.ymwh.entity.GroupData
import com.bc.ymwh.main.entity.CourseCategory
import com.dalberex.ssds.ui.ds.R

/**
 * 录播课程目录
 */
class RecordedCourseMenuAdapter(context: Context) :
        BaseExpandableListAdapter<CourseCategory, CourseCategory>(context) {
    /**
     * Starts at 0, so the first expansion of any other group also collapses group 0.
     */
    private var lastExpandedPosition = 0
    private var listView: ExpandableListView? = null

    override fun getChildLayoutId(): Int = R.layout.adapter_recorded_course_child_menu_item

    override fun getGroupLayoutId(): Int = R.layout.adapter_recorded_course_group_menu_item

    override fun childView(groupPosition: Int, childPosition: Int, isLastChild: Boolean,
                           holder: ViewHolder?, child: CourseCategory) {

        val childName = holder!!.get<View>(R.id.tv_child_name) as TextView
        childName.text = child.title
        // The selected state lets the layout style the checked child differently.
        childName?.isSelected = child.isChecked

    }

    override fun groupView(groupPosition: Int, isExpanded: Boolean, holder: ViewHolder?, group: GroupData<CourseCategory, CourseCategory>) {

        var ll_group = holder?.get(R.id.ll_group) as RelativeLayout?

        val groupName = holder?.get(R.id.tv_group_name) as TextView?
        val iconIndicator = holder?.get(R.id.icon_line) as ImageView?

        groupName!!.text = group.group!!.title
        groupName.isSelected = isExpanded
        groupName?.typeface = if (isExpanded) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The indicator is visible only while the group is expanded.
        if (!isExpanded) {
            iconIndicator!!.visibility = View.GONE
        } else {
            iconIndicator!!.visibility = View.VISIBLE
        }

    }

    /**
     * 某个分类展开后关闭上一个
     */
    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
        // 如果展开了其他group，则折叠上一个group
        if (groupPosition != lastExpandedPosition) {
            // Skipped when no list view has been set, in which case several groups can stay open.
            listView?.collapseGroup(lastExpandedPosition)
        }
        // Updated even when the same group expands again, so the next expansion of another group
        // collapses this one.
        lastExpandedPosition = groupPosition
    }


    /**
     * Should be the list this adapter is attached to, since collapseGroup is called on it.
     */
    override fun setListView(exListView: ExpandableListView) {
        this.listView = exListView
    }

}
