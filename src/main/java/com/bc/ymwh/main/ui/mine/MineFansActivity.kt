/*
 * Shows the current user's fan list in a recycler screen and lets each row follow or unfollow that
 * user. onCreate styles the empty view, starts loading through the presenter with the model's fan
 * list source, then hooks up the adapter's listener. A row action goes to concernBlogger, and a
 * true result restarts the load so the list shows the change. Any load error only reveals the
 * empty view.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.MyFensVo
import com.bc.ymwh.main.ui.mine.adapter.MineFansAdapter
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityMineFansBinding
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity

/**
 * des:我的粉丝页面
 **/
class MineFansActivity : MainDataSetRecyclerActivity<MyFensVo>() {
    private lateinit var binding: DsActivityMineFansBinding
    /**
     * Set only in createDataSetAdapter; the !! in initEvent throws if that has not run before
     * initEvent.
     */
    private var adapter: MineFansAdapter? = null
    override fun onCreateView(): View {
        binding = DsActivityMineFansBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        adapter!!.setOnMineFansListener(object : MineFansAdapter.OnMineFansListener {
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
            // The result is a nullable Boolean, so false and null both leave the list as it is;
            // only true reloads it.
            if (it == true) {
                initData()
            }
        }, {
            // On failure the error value is shown as a toast, and the list is not touched.
            Toaster.show(activity, it)
        })
    }

    private fun initData() {
        presenter().reload()
        presenter().load(KTMainModel.get().myFensList)
    }

    private fun initView() {
        binding.emptyView.setIvImageRes(R.mipmap.common_icon_empty_order)
        binding.emptyView.setBtnVisibility(View.GONE)
        binding.emptyView.setTipText("暂无粉丝")
        binding.emptyView.setBtnTextColor(resources.getColor(R.color.title))
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<MyFensVo> {
        adapter = MineFansAdapter(activity)
        return adapter!!
    }

    /**
     * Ignores both the action and the error and always shows the empty view.
     */
    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        binding.emptyView.visibility=View.VISIBLE
    }

    companion object {
        fun actionView(context: Context?): Intent {
            return Intent(context, MineFansActivity::class.java)
        }
    }
}
