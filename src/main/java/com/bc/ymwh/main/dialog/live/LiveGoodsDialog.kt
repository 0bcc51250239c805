/*
 * Shows, in a bottom-anchored window, the goods recommended for one live stream, and passes a
 * tapped item to a caller-supplied listener. onCreate builds the binding, the window size and the
 * LiveGoodsAdapter. setData and setOnLiveGoodsListener read those, so they must only be called
 * after the dialog has been created, for example after show(). setData stores the live id and
 * starts a request through KTMainModel. On success the adapter is filled and either the list or
 * the empty view is shown; on failure the error is toasted and the empty view is shown.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsLiveGoodsDialogBinding
import com.tencent.qcloud.xiaozhibo.data.LiveGoods

class LiveGoodsDialog(context: Context) : 
    AppCompatDialog(context, R.style.comment_input_dialog) {
    
    private lateinit var binding: DsLiveGoodsDialogBinding
    
    private var adapter: LiveGoodsAdapter? = null
    private var listener: OnLiveGoodsListener? = null
    /**
     * This is zero until setData is called, and only getRecommendLiveGoods reads it.
     */
    private var liveId: Long = 0
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsLiveGoodsDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        configureWindow()
        setupRecyclerView()
        setupCloseButton()
    }
    
    /**
     * Anchors the window to the bottom, makes it full width and gives it a fixed height of 444 dp
     * converted to pixels.
     */
    private fun configureWindow() {
        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = AndroidUtils.dp2px(context, 444f).toInt()
            window.attributes = params
        }
    }
    
    private fun setupRecyclerView() {
        // This only styles the empty view, and its visibility is decided later, when a request
        // finishes.
        binding.emptyView.setView(24)
        binding.emptyView.setRlParentBackground(context.resources.getDrawable(R.color.main_video_bg))
        binding.emptyView.setBtnTextColor(context.resources.getColor(R.color.title))
        binding.rvLiveGoods.layoutManager = LinearLayoutManager(context)
        adapter = LiveGoodsAdapter(context)
        binding.rvLiveGoods.adapter = adapter
    }
    
    private fun setupCloseButton() {
        binding.ivClose.setOnClickListener { dismiss() }
    }
    
    private fun getRecommendLiveGoods() {
        request { KTMainModel.get().getRecommendLiveGoods(liveId) }.response(
            { list: List<LiveGoods>? ->
                list?.let { adapter!!.setData(it) }
                binding.emptyView.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.rvLiveGoods.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            },
            { e: Exception ->
                Toaster.show(context, e)
                showEmptyView()
            }
        )
    }
    
    private fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.rvLiveGoods.visibility = View.GONE
    }
    
    /**
     * Each call starts a new request for the given live id.
     */
    fun setData(liveId: Long) {
        this.liveId = liveId
        getRecommendLiveGoods()
    }
    
    fun setOnLiveGoodsListener(listener: OnLiveGoodsListener?) {
        this.listener = listener
        // The adapter calls onGoodTypeJump on a row click, except for items it treats as already
        // purchased.
        adapter!!.setOnLiveGoodsListener(this.listener)
    }
    
    /**
     * Implemented by the caller to act on the goods item that the user tapped.
     */
    interface OnLiveGoodsListener {
        fun onGoodTypeJump(liveGoods: LiveGoods)
    }
}
