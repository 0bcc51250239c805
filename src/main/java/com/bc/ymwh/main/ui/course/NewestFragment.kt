/*
 * Shows a pull-to-refresh list of newly shelved courses, loaded through the base data-set
 * presenter from KTMainModel's newShelveCourseList. onViewCreated styles the refresh and empty
 * views, starts the load and then attaches the item listener. That listener logs an analytics
 * event and opens the course player by course id. Unlike the live list, there is no bus
 * subscription and no login check before opening.
 */
package com.bc.ymwh.main.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.course.adapter.NewestAdapter
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.EmptyView
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.ui.ds.R
import ly.count.android.sdk.Countly

class NewestFragment : AbsDataSetRecyclerFragment<Course>() {

    /**
     * Held so initEvent can set the click listener; it is null until createDataSetAdapter runs,
     * and if it is still null the safe call attaches nothing.
     */
    private var adapter: NewestAdapter? = null

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<Course> {
        adapter = NewestAdapter(context);

        return adapter as NewestAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_view_data_set_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        initEvent()
    }

    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        // Every failure, whatever the action or error, only makes the empty view visible; view!!
        // throws if no view exists.
        view!!.findViewById<EmptyView>(R.id.emptyView).visibility = View.VISIBLE
    }

    private fun initData() {
        presenter().load(KTMainModel.get().newShelveCourseList)
    }

    private fun initEvent() {
        adapter?.setOnNewestListener(object : NewestAdapter.OnNewestListener {
            override fun onItemClick(course: Course) {
                //埋点
                val map = HashMap<String, Any>()
                // The analytics event carries the course id and title and is recorded with a count
                // of 1 just before the player opens.
                map["unionId"] = course.id
                map["title"] = course.title
                Countly.sharedInstance().events().recordEvent("课程上新详情页_android", map, 1)
                startActivity(AliyunPlayerSkinActivity.actionView(context, course.id))
            }
        })
    }

    private fun initView() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(R.color.main_color)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_empty).setColorSchemeResources(R.color.main_color)

        val emptyView = view!!.findViewById<EmptyView>(R.id.emptyView)
        // Same empty state as the live list: no button, just an image and a tip text from
        // resources.
        emptyView.setBtnVisibility(View.GONE)
        emptyView.setIvImageRes(R.mipmap.ic_empty_learning)
        emptyView.setTipText(resources.getString(R.string.empty_text_visit_record))
    }

    companion object {
        fun newInstance(): NewestFragment {
            // No arguments are stored; the empty Bundle only gives the fragment a non-null
            // arguments object.
            val args = Bundle()
            val fragment = NewestFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
