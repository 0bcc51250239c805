/*
 * Lists the logged-in user's live rooms in a recycler built on AbsDataSetRecyclerFragment, with an
 * EmptyView shown for no data or errors. It reloads through initData when the view is created, on
 * every resume and whenever LearningReloadEvent arrives on the bus. It subscribes to that bus from
 * onViewCreated until onDestroyView. initData always resets the presenter first, so a logged-out user
 * ends up with a cleared list. Clicking a room logs an analytics event and opens the live room by
 * id, while the empty view's button posts a MainYMWHTab event.
 */
package com.bc.ymwh.main.ui.learning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.bus.LearningReloadEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.global.gotoCompanyLive
import com.bc.ymwh.main.ui.learning.adapter.LiveLearningAdapter
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.EmptyView
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.event.MainYMWHTab
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.ui.ds.R
import com.squareup.otto.Subscribe
import ly.count.android.sdk.Countly

class LiveLearningFragment : AbsDataSetRecyclerFragment<RoomDetails>() {


    private var account: Account? = null
    /**
     * Kept from createDataSetAdapter so initEvent can attach the click listener; the safe call
     * skips this while the field is null.
     */
    private var adapter: LiveLearningAdapter? = null


    companion object {

        /**
         * Takes a View so it fits setToDoListener as a function reference.
         */
        private fun onEmptyToDoClick(view: View) {
            KTMainModel.get().postBusEvent(MainYMWHTab(1, 1))
        }
    }

    /**
     * Delivered by the Otto bus, for example when LearningFragment's swipe refresh posts this
     * event.
     */
    @Subscribe
    fun onLearningReloadEvent(e: LearningReloadEvent) {
        initData()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<RoomDetails> {
        return LiveLearningAdapter(context).also { adapter = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration must come before any reload event this fragment should receive; onDestroyView
        // undoes it.
        KTMainModel.get().bus.register(this)
        account = AccountCache.getInstance().account
        initView()
        initData()
        initEvent()
    }

    override fun onDestroyView() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroyView()
    }

    private fun initData() {
        // Reset first so earlier rooms are cleared even when no new load starts. The cached user
        // id is converted to Long for the page request.
        presenter().reset()
        if (AccountCache.getInstance().isLogin()) {
            presenter().load(
                KTMainModel.get().getMyLearnLivePage(
                    AccountCache.getInstance().userId.toLong()
                )
            )
        }
    }


    private fun initEvent() {
        (requireView().findViewById<EmptyView>(R.id.emptyView)).setToDoListener(::onEmptyToDoClick)
        adapter?.setOnLiveLearningListener(object : LiveLearningAdapter.OnLiveLearningListener {
            override fun onItemClick(roomDetails: RoomDetails) {
                val map: MutableMap<String, Any> = HashMap()
                map["unionId"] = roomDetails.id
                map["title"] = roomDetails.title
                Countly.sharedInstance().events().recordEvent("我的学习_直播_android", map, 1)
                // Opens the room by its id as a string, after logging the id and title.
                roomDetails.id.toString().gotoCompanyLive(context)
            }

        })

    }

    /**
     * Any load error only makes the empty view visible; action and error are not used.
     */
    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        (requireView().findViewById<EmptyView>(R.id.emptyView)).visibility = View.VISIBLE

    }

    /**
     * Styles the EmptyView's button colour and rounded background. Every lookup goes through
     * requireView, so this is valid only after onCreateView has returned a view.
     */
    private fun initView() {
        (requireView().findViewById<EmptyView>(R.id.emptyView)).setView(21)
        (requireView().findViewById<EmptyView>(R.id.emptyView)).setBtnVisibility(View.VISIBLE)
        (requireView().findViewById<EmptyView>(R.id.emptyView)).setBtnTextColor(
            resources.getColor(
                R.color.title
            )
        )
        (requireView().findViewById<EmptyView>(R.id.emptyView)).setBtnBackground(
            R.drawable.shape_main_color_radius_20
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout that holds the recycler and the EmptyView looked up by id elsewhere
        // in this class.
        return inflater.inflate(R.layout.main_view_data_set_recycler, container, false)
    }
}
