/*
 * Shows the signed-in user's course learning list in a recycler that the base class's presenter
 * fills. The list is reset and reloaded when the view is created, on every resume and on each
 * LearningReloadEvent. The fragment receives those events through the shared bus, which it joins
 * in onViewCreated and leaves in onDestroyView. Tapping a course logs a Countly event and opens the
 * player. Deleting a course goes through a dialog, then a request, then a reload, and the empty
 * view's button posts a tab-switch event.
 */
package com.bc.ymwh.main.ui.learning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity
import com.bc.ymwh.entity.bus.LearningReloadEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.learning.adapter.CourseLearningAdapter
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.EmptyView
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.skeleton.event.MainYMWHTab
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.util.DialogUtils
import com.squareup.otto.Subscribe
import ly.count.android.sdk.Countly

class CourseLearningFragment : AbsDataSetRecyclerFragment<Course>() {

    /**
     * Captured when the base class builds its adapter, so initEvent can attach the click listener;
     * while still null, the safe call attaches nothing.
     */
    private var adapter: CourseLearningAdapter? = null
    private var account: Account? = null

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<Course> {
        return CourseLearningAdapter(context).also { adapter = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_view_data_set_recycler, container, false)
    }

    /**
     * Any failed load, whatever the action or exception, only reveals the empty view.
     */
    override fun showError(action: DataSetLoadAction?, e: Exception?) {
        view!!.findViewById<EmptyView>(R.id.emptyView).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KTMainModel.get().bus.register(this)
        account = AccountCache.getInstance().account
        initView()
        initEvent()
        initData()
    }

    @Subscribe
    fun onLearningReloadEvent(event: LearningReloadEvent) {
        initData()
    }


    override fun onDestroyView() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initView() {
        view!!.findViewById<EmptyView>(R.id.emptyView).setView(21)
        view!!.findViewById<EmptyView>(R.id.emptyView).setBtnVisibility(View.VISIBLE)
        view!!.findViewById<EmptyView>(R.id.emptyView).setBtnTextColor(resources.getColor(R.color.title))
        view!!.findViewById<EmptyView>(R.id.emptyView).setBtnBackground(R.drawable.shape_main_color_radius_20)
    }

    private fun deleteCourseStudyRecord(course: Course) {
        // The success branch shows the failure message unless the result is exactly true, and it
        // reloads the list in either case. The error branch only shows the error text and leaves
        // the list untouched.
        request { KTMainModel.get().deleteCourseStudyRecord(course.id) }.response({
            Toaster.show(activity, if (it == true) "删除成功" else "删除失败")
            presenter().reload()
        }, {
            Toaster.show(activity, it)
        })
    }

    private fun initEvent() {
        view!!.findViewById<EmptyView>(R.id.emptyView).setToDoListener { gotoMainTab(it) }
        adapter?.setOnCourseLearningListener(object : CourseLearningAdapter.OnCourseLearningListener {
            override fun onItemClick(course: Course) {
                val extraData = hashMapOf<String, Any>().apply { put("unionId", course.id); put("title", course.title) }
                Countly.sharedInstance().events().recordEvent("我的学习_课程_android", extraData, 1)
                startActivity(AliyunPlayerSkinActivity.actionView(context, course.id))
            }

            override fun onItemDelete(course: Course) {
                confirmDelete(course)
            }
        })
    }

    private fun confirmDelete(course: Course) {
        // The delete request is issued from clickNegative; clickPositive has an empty body.
        DialogUtils.showCommonDialog(context, "确认删除", "", "确认", "取消", object : CommonDialogUtils.OnDialogListener {
            override fun clickPositive() {
            }

            override fun clickNegative() {
                deleteCourseStudyRecord(course)
            }
        })
    }

    private fun initData() {
        // Resetting first means a logged-out user sees an empty list rather than earlier courses,
        // since the load only runs when logged in, with the user id converted to Long.
        presenter().reset()
        if (AccountCache.getInstance().isLogin) {
            presenter().load(KTMainModel.get().getMyLearnCourseList(AccountCache.getInstance().userId.toLong()))
        }
    }

    /**
     * Triggered by the empty view's button through the listener set in initEvent.
     */
    private fun gotoMainTab(view: View) {
        // Switch the main screen to tab 1
        KTMainModel.get().postBusEvent(MainYMWHTab(1, 0))
    }

}
