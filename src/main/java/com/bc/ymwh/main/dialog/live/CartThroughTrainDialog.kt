/*
 * Shows a bottom sheet listing the goods an anchor has attached to a live room, and drives the
 * flows for adding and bulk-removing them. setData stores the live id and loads the list, which
 * fills the adapter and switches between the list and the empty view. Adding goes through two
 * child dialogs in turn: the picker hands its selection to the edit dialog, and that dialog's
 * submit posts the goods and reloads the list. Bulk removal only gathers the checked items and
 * passes them to the listener. setOnCartThroughTrainListener relies on the adapter that onCreate
 * builds.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsCartThroughTrainDialogBinding
import com.tencent.qcloud.xiaozhibo.data.LiveGoods

/**
 * Description:带货商品
 *
 */
class CartThroughTrainDialog(context: Context) : AppCompatDialog(context, R.style.comment_input_dialog) {
    private lateinit var binding: DsCartThroughTrainDialogBinding
    private var adapter: CartThroughTrainAdapter? = null
    private var addGoodsDialog: AddThroughTrainGoodsDialog? = null //添加商品
    private var shelvesGoodsDialog: AddOrShelvesGoodsDialog? = null //编辑 带货商品
    private var listener: OnCartThroughTrainListener? = null
    private var liveId: Long = 0
    /**
     * Last list received from the server; batchTakedown reads the isChecked flags from these same
     * objects.
     */
    private var goods: List<LiveGoods> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsCartThroughTrainDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setDialogWindow()
        initView()
        bindClickListeners()
    }

    private fun initView() {
        // The empty view is styled for the dark video background before any data arrives.
        binding.emptyView.setView(24)
        binding.emptyView.setRlParentBackground(context.resources.getDrawable(R.color.main_video_bg))
        binding.emptyView.setBtnTextColor(context.resources.getColor(R.color.title))
        binding.rvLiveGoods.setLayoutManager(LinearLayoutManager(context))
        adapter = CartThroughTrainAdapter(context)
        binding.rvLiveGoods.setAdapter(adapter)
    }

    /**
     * 显示编辑商品弹窗
     *
     * @param liveGoods
     */
    fun showShelvesGoodsDialog(liveGoods: List<LiveGoods>) {
        // The edit dialog is built once and reused; each call replaces its submit listener, so
        // only the latest one runs.
        if (shelvesGoodsDialog == null) {
            shelvesGoodsDialog = AddOrShelvesGoodsDialog(context)
        }
        shelvesGoodsDialog?.apply {
            this.show()
            this.setData(liveGoods, 1)
            setShelvesGoodsListener(object : AddOrShelvesGoodsDialog.OnShelvesGoodsListener {
                override fun onShelvesSubmit(
                    liveGoods: List<LiveGoods>,
                    type: Int
                ) {
                    // Inside the listener, dismiss() resolves to the edit dialog from the apply
                    // receiver, so this dialog stays open to show the refreshed list.
                    addLiveGoods(liveGoods) //添加商品
                    dismiss()
                }
            })
        }
    }

    /**
     * 添加商品
     */
    private fun addLiveGoods(liveGoods: List<LiveGoods>) {
        request {
            KTMainModel.get().portraitLiveAddLiveGood(liveGoods)
        }.response(success = {
            if (it == true) {
                getAnchorLiveGoods()  //刷新商品列表
                Toaster.show(context, "添加商品成功")
            } else {
                Toaster.show(context, "添加商品失败")
            }
        }, error = {
            Toaster.show(context, it)
        })
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvAddGoods.setOnClickListener { onAddGoodsClick(it) }
        binding.tvBatchTakedown.setOnClickListener { onBatchTakedownClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAddGoodsClick(view: View) {
        showAddGoodsDialog()
    }

    /**
     * 显示添加商品弹窗
     */
    private fun showAddGoodsDialog() {

        // The picker is reused across clicks; setData is called on every open so it always uses
        // the current liveId.
        if (addGoodsDialog == null) {
            addGoodsDialog = AddThroughTrainGoodsDialog(context)
        }
        addGoodsDialog?.apply {
            this.show()
            setData(liveId)
            setOnAddThroughTrainGoodsListener(object :
                AddThroughTrainGoodsDialog.OnAddThroughTrainGoodsListener {
                override fun onAddGoods(liveGood: List<LiveGoods>) {
                    dismiss()  //关闭当前弹窗
                    showShelvesGoodsDialog(liveGood)  //显示编辑商品弹窗
                }

            })
        }
    }


    /**
     * 设置数据
     *
     */
    fun setData(liveId: Long) {
        // liveId must be set before the load, because both the list request and the picker read
        // it.
        this.liveId = liveId
        getAnchorLiveGoods()  //获取商品列表
    }


    /**
     * 获取主播在直播间添加的商品列表
     *
     */
    private fun getAnchorLiveGoods() {
        request {
            KTMainModel.get().getAnchorLiveGoods(liveId) //获取主播在直播间添加的商品列表
        }.response(success = {
            it?.let {
                goods = it
                adapter!!.setData(goods)
            }
            binding.emptyView.visibility = if (it == null || it.isEmpty()) View.VISIBLE else View.GONE
            binding.rvLiveGoods.visibility = if (it == null || it.isEmpty()) View.GONE else View.VISIBLE
            binding.tvBatchTakedown.visibility = if (it == null || it.isEmpty()) View.GONE else View.VISIBLE

        }, error = {
            Toaster.show(context, it)
            showEmptyState()
        })

    }

    private fun onBatchTakedownClick(view: View) {
        batchTakedown()
    }

    /**
     * 批量下架
     */
    private fun batchTakedown() {
        val liveGoods: MutableList<LiveGoods> = mutableListOf()
        // Only items whose isChecked is true are collected; for example, with 3 goods and 2
        // checked, the listener gets those 2.
        goods.forEach {
            if (it.isChecked) {
                liveGoods.add(it)
            }

        }
        // Nothing is removed locally and the list is not reloaded here; that is left to the
        // listener.
        if (liveGoods.size > 0) { //至少移除一个商品
            listener?.onShelves(liveGoods)
        }


    }


    private fun setDialogWindow() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            val attributes = attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is fixed at 444dp and converted to pixels, and the width spans the
            // screen.
            attributes.height = AndroidUtils.dp2px(this@CartThroughTrainDialog.context, 444f).toInt()
            setAttributes(attributes)
        }
    }

    /**
     * 显示空布局
     */
    private fun showEmptyState() {
        // Used when the load fails, so a stale list is hidden even though goods is unchanged.
        binding.emptyView.visibility = View.VISIBLE
        binding.rvLiveGoods.visibility = View.GONE
        binding.tvBatchTakedown.visibility = View.GONE
    }

    interface OnCartThroughTrainListener {
        /**
         * 带货商品 -> 下架商品
         *
         * @param liveGood
         */
        fun onShelves(liveGood: List<LiveGoods>)

        /**
         * 带货商品 -> 上架推荐商品
         *
         * @param liveGood
         */
        fun onShelvesRecommend(liveGood: LiveGoods)
    }

    fun setOnCartThroughTrainListener(listener: OnCartThroughTrainListener?) {
        this.listener = listener
        // The adapter is created in initView during onCreate, so this must be called after the
        // dialog has been created or the !! throws.
        adapter!!.setOnCartThroughTrainListener(listener)
    }

}
