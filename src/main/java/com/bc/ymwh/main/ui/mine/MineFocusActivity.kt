/*
 * Lists the users the current user follows and lets each row follow or unfollow them. Setup
 * follows the fans screen: onCreate prepares the empty view, loads from the model's attention list
 * through the presenter using reset, then attaches the adapter listener. A successful
 * concernBlogger restarts the load and also posts a FollowUserEvent on the model's bus, so other
 * subscribers learn of the change.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.entity.bus.FollowUserEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.MyFensVo
import com.bc.ymwh.main.ui.mine.adapter.MineFocusAdapter
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityMineFocusBinding
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity

/**
 * des:我的关注界面
 **/
class MineFocusActivity : MainDataSetRecyclerActivity<MyFensVo>() {
    private lateinit var binding: DsActivityMineFocusBinding
    /**
     * Assigned only in createDataSetAdapter; the !! in initEvent relies on that assignment having
     * happened first.
     */
    private var adapter: MineFocusAdapter? = null
    override fun onCreateView(): View {
        binding = DsActivityMineFocusBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        adapter!!.setOnMineFocusListener(object : MineFocusAdapter.OnMineFocusListener {
            override fun concernItemBlogger(myFensVo: MyFensVo, type: Int) {
                concernBlogger(myFensVo, type)
            }
        })
    }

    private fun concernBlogger(myFensVo: MyFensVo, type: Int) {
        response(request {
            KTMainModel.get()
                .concernBlogger(myFensVo.userId, type, null, 6)
        }, {
            // Only a true result reloads and broadcasts; false, null and errors leave both the
            // list and the bus unchanged.
            if (it == true) {
                initData()
                // The event's flag comes from type: 1 gives true and any other value gives false,
                // so type 0 posts false.
                KTMainModel.get().postBusEvent(
                    FollowUserEvent(myFensVo.userId, type == 1)
                )
            }
        }, {
            Toaster.show(activity, it)
        })
    }

    private fun initData() {
        presenter().reset()
        presenter().load(KTMainModel.get().getMyAttentionList())
    }

    private fun initView() {
        binding.emptyView.setIvImageRes(R.mipmap.common_icon_empty_order)
        binding.emptyView.setBtnVisibility(View.GONE)
        binding.emptyView.setTipText("暂无关注")
        binding.emptyView.setBtnTextColor(resources.getColor(R.color.title))
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<MyFensVo> {
        adapter = MineFocusAdapter(activity)
        return adapter!!
    }

    /**
     * Whatever the action or error, the only reaction is to reveal the empty view.
     */
    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        binding.emptyView.visibility=View.VISIBLE
    }

    companion object {
        /**
         * Only builds the Intent; the caller must start it.
         */
        fun actionView(context: Context?): Intent {
            return Intent(context, MineFocusActivity::class.java)
        }
    }
}
