/*
 * Shows a confirmation dialog that lists goods as stacked rows and passes the user's confirmation
 * to a registered listener. The binding is built in onCreate, so setData, which fills the rows and
 * the title and description texts, must run after the dialog has been created, for example after
 * show(). A type of 1 selects the first wording and any other value selects the second, and each
 * row also receives the type. Submit hands the stored list to the listener without dismissing,
 * while cancel and touches outside close the dialog.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDialog

import com.bc.ymwh.main.view.live.ShelvesGoodsSubView
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsShelvesGoodsDialogBinding
import com.tencent.qcloud.xiaozhibo.data.LiveGoods

class AddOrShelvesGoodsDialog(context: Context) : AppCompatDialog(context, R.style.comment_input_dialog) {

    private lateinit var binding: DsShelvesGoodsDialogBinding
    /**
     * Kept from setData and read by onSubmitClicked, which does nothing while the list is still
     * null.
     */
    private var liveGoods: List<LiveGoods>? = null
    private var type = 0
    private var listener: OnShelvesGoodsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsShelvesGoodsDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        applyWindowLayout()
        bindClickListeners()
    }

    fun setData(liveGoods: List<LiveGoods>, type: Int) {
        this.liveGoods = liveGoods
        this.type = type
        // Clearing first makes a repeated setData replace the rows instead of appending to them.
        binding.llContainer.removeAllViews()
        for (i in liveGoods.indices) {
            val shelvesGoodsSubView = ShelvesGoodsSubView(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Every row except the last gets a 10dp bottom gap. With 3 items, indices 0 and 1 get
            // it, and index 2 does not because 2 > 2 fails.
            if (liveGoods.size - 1 > i) layoutParams.bottomMargin =
                AndroidUtils.dp2px(shelvesGoodsSubView.context, 10f).toInt()
            shelvesGoodsSubView.layoutParams = layoutParams
            shelvesGoodsSubView.setItems(liveGoods[i], type)
            binding.llContainer.addView(shelvesGoodsSubView)
        }
        binding.tvTitle.text = if (type == 1) "添加直通车商品" else "下架提示"
        binding.tvDesc.text =
            if (type == 1) "是否添加" + liveGoods.size + "个商品到直通车？" else "是否这" + liveGoods.size + "个进行直通车下架？"
    }

    fun setShelvesGoodsListener(listener: OnShelvesGoodsListener?) {
        this.listener = listener
    }

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener { onCancelClicked(it) }
        binding.tvSubmit.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        liveGoods?.let {
            // Only a first item with status 2 submits type 1; anything else submits 0
            val i: Int = when (it[0].status) {
                1 -> {
                    0
                }
                2 -> {
                    1
                }
                else -> {
                    0
                }
            }
            listener?.onShelvesSubmit(liveGoods!!, i)
        }
    }

    private fun applyWindowLayout() {
        window?.let {
            it.setGravity(Gravity.CENTER)
            val attributes = it.attributes
            // The window is fixed at 300 by 360 dp, converted to pixels for the current screen
            // density.
            attributes.width = AndroidUtils.dp2px(context, 300f).toInt()
            attributes.height = AndroidUtils.dp2px(context, 360f).toInt()
            it.attributes = attributes
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnShelvesGoodsListener {
        fun onShelvesSubmit(liveGoods: List<LiveGoods>, type: Int)
    }
}
