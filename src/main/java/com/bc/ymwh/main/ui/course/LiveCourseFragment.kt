/*
 * Shows a pull-to-refresh list of live rooms, loaded through the base class presenter from the
 * live page source in KTMainModel. Once the view exists, the fragment joins the shared bus, styles
 * its views, starts the load and wires item clicks. It stays on the bus until onDestroyView.
 * Payment-success and login events reload the list, and a tap either opens the room or sends a
 * signed-out user to login.
 */
package com.bc.ymwh.main.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bc.ymwh.entity.bus.LivePaySuccessEvent
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.global.gotoCompanyLive
import com.bc.ymwh.main.ui.course.adapter.LiveCourseAdapter
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.EmptyView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.ui.ds.R
import com.squareup.otto.Subscribe
import ly.count.android.sdk.Countly

class LiveCourseFragment : AbsDataSetRecyclerFragment<RoomDetails>() {

    /**
     * Kept so initEvent can attach the click listener; it stays null until createDataSetAdapter
     * runs.
     */
    private var adapter: LiveCourseAdapter? = null

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<RoomDetails> {
        adapter = LiveCourseAdapter(context);

        return adapter as LiveCourseAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_view_data_set_recycler, container, false)
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so the bus stops delivering events to a
        // fragment whose view is destroyed.
        KTMainModel.get().bus.unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onLivePaySuccess(event: LivePaySuccessEvent) {
        presenter().reload()
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Only a login reloads the list; a LoginEvent with login false is ignored.
        if (event.login) {
            presenter().reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the first load, so any payment or login event from here on triggers a
        // reload.
        KTMainModel.get().bus.register(this)
        initView()
        initData()
        // Runs last, and its safe call on adapter attaches no listener if createDataSetAdapter has
        // not run by this point.
        initEvent()
    }

    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        // Any load failure, whatever the action or error, only reveals the empty view; view!!
        // throws if this is called while no view exists.
        view!!.findViewById<EmptyView>(R.id.emptyView).visibility = View.VISIBLE
    }

    private fun initData() {
        presenter().load(KTMainModel.get().livePage)
    }

    private fun initEvent() {
        adapter?.setOnLiveCourseListener(object : LiveCourseAdapter.OnLiveCourseListener {
            override fun onItemClick(roomDetails: RoomDetails) {
                // Signed-in users get an analytics event with the room id and title, and then the
                // room opens by its id as a string; everyone else gets the login screen instead.
                if (AccountCache.getInstance().isLogin()) {
                    //埋点
                    val map = HashMap<String, Any>()
                    map["unionId"] = roomDetails.id
                    map["title"] = roomDetails.title
                    Countly.sharedInstance().events().recordEvent("课程主页-直播详情_android", map, 1)
                    roomDetails.id.toString().gotoCompanyLive(context)
                } else {
                    startActivity(Skeleton.component().dsNavigator().goToLogin())
                }
            }
        })
    }

    private fun initView() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(R.color.main_color)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_empty).setColorSchemeResources(R.color.main_color)

        val emptyView = view!!.findViewById<EmptyView>(R.id.emptyView)
        // The empty state has no button, only an image and a tip text.
        emptyView.setBtnVisibility(View.GONE)
        emptyView.setIvImageRes(R.mipmap.ic_empty_learning)
        emptyView.setTipText(resources.getString(R.string.empty_text_visit_record))
    }

    companion object {
        fun newInstance(): LiveCourseFragment {
            val args = Bundle()
            val fragment = LiveCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
