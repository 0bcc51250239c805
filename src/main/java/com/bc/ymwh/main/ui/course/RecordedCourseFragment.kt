/*
 * Shows the recorded-course screen from its layout and keeps its course menu in step with events
 * on the shared event bus. doInit registers the fragment on the bus and onDestroy unregisters it,
 * so each HomeCourseEvent posted in between moves the menu view to the category id carried by the
 * event.
 */
package com.bc.ymwh.main.ui.course

import android.os.Bundle
import com.bc.ymwh.entity.GroupData
import com.bc.ymwh.entity.bus.HomeCourseEvent
import com.bc.ymwh.main.base.BaseFragment
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.CourseCategory
import com.bc.ymwh.main.ui.course.adapter.RecordedCourseAdapter
import com.bc.ymwh.main.ui.course.adapter.RecordedCourseMenuAdapter
import com.bc.ymwh.main.view.course.CourseMenuView
import com.dalberex.ssds.ui.ds.R
import com.squareup.otto.Subscribe

class RecordedCourseFragment : BaseFragment() {

    companion object {
        fun newInstance() = RecordedCourseFragment().apply {
            arguments = Bundle()
        }
    }

    private var selectedPosition: Int = 0
    private var menuAdapter: RecordedCourseMenuAdapter? = null
    private var courseAdapter: RecordedCourseAdapter? = null
    private var tabIndex: Int = 0
    private var groups = mutableListOf<GroupData<CourseCategory, CourseCategory>>()
    private var categories: List<CourseCategory>? = null


    override fun doInit() {
        // Registering lets the bus deliver HomeCourseEvent to the @Subscribe method below; the
        // unregister in onDestroy must stay paired with this call.
        KTMainModel.get().bus.register(this)
    }

    @Subscribe
    fun onCourseEvent(courseEvent: HomeCourseEvent) {
        // requireView throws IllegalStateException when the fragment currently has no view, so
        // this relies on events arriving while the view exists.
        requireView().findViewById<CourseMenuView>(R.id.view_course_menu).setSelectedCate(courseEvent.courseCateId)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_recorded_course_ymwh
    }


    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

}
