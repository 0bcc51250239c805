/*
 * Shows a bottom dialog with up to three recommended live streams and a button to request another
 * batch. The host must call setItems after the dialog is created, because it rebuilds the row
 * inside the binding that onCreate inflates. Item taps and batch requests go to
 * OnLiveRecommendListener; the dialog itself loads nothing.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.bc.ymwh.main.entity.live.PortraitLiveVo
import com.bc.ymwh.main.view.live.LiveRecommendItemView
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsLiveRecommendDialogBinding

class LiveRecommendDialog(context: Context) :
    AppCompatDialog(
        context,
        R.style.comment_input_dialog
    ) {
    private lateinit var binding: DsLiveRecommendDialogBinding

    /**
     * onChangeBatch asks the host for new items, which it supplies through another setItems call;
     * onItemClick receives the tapped stream.
     */
    interface OnLiveRecommendListener {
        fun onChangeBatch()
        fun onItemClick(portraitLiveVos: PortraitLiveVo)
    }

    private var listener: OnLiveRecommendListener? = null
    /**
     * Holds the full list passed to setItems, including entries beyond the three displayed.
     */
    private var items: List<PortraitLiveVo> = ArrayList()
    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { view ->
            onCloseClick(
                view
            )
        }
        binding.tvChangeBatch.setOnClickListener { view: View ->
            onChangeBatchClick(
                view
            )
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onChangeBatchClick(view: View) {
        if (listener != null) {
            listener!!.onChangeBatch()
        }
    }

    /**
     * Looks up the tapped stream by index in the list that was displayed.
     */
    private fun onItemClickStatic(portrait: List<PortraitLiveVo>, position: Int, view: View) {
        if (listener != null) {
            listener!!.onItemClick(portrait[position])
        }
    }

    /**
     * Anchors the dialog to the bottom of the screen at full width and 310dp tall.
     */
    private fun setWindowLayout() {
        val window = this.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = AndroidUtils.dp2px(context, 310f).toInt()
            window.attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsLiveRecommendDialogBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        setContentView(binding.getRoot())
        this.setCanceledOnTouchOutside(true)
        setWindowLayout()
        bindClickListeners()
    }

    /**
     * Clears the container and adds one LiveRecommendItemView per displayed stream, so each call
     * replaces the previous batch entirely.
     */
    fun setItems(portraitLiveVos: List<PortraitLiveVo>, hasMore: Boolean) {
        var portraitLiveVos = portraitLiveVos
        items = portraitLiveVos
        binding.llContainer.removeAllViews()
        // At most three recommendations are shown
        if (portraitLiveVos.size > 3) {
            portraitLiveVos = portraitLiveVos.subList(0, 3)
        }
        for (i in 0 until portraitLiveVos.size) {
            val emptyView = LiveRecommendItemView(context)
            var layoutParams: LinearLayout.LayoutParams
            // Three items share the row equally, using weight 1 and zero width.
            if (portraitLiveVos.size >= 3) {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.weight = 1f
                // Only the middle item gets 8dp margins on both sides, which gives two equal gaps
                // between three cards.
                if (i == 1) {
                    layoutParams.leftMargin = AndroidUtils.dp2px(emptyView.context, 8f).toInt()
                    layoutParams.rightMargin = AndroidUtils.dp2px(emptyView.context, 8f).toInt()
                }
            } else {
                // With fewer than three items, each card keeps a fixed 112dp width and is not
                // stretched. With two items, the second still carries 8dp margins on each side.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.width = AndroidUtils.dp2px(emptyView.context, 112f).toInt()
                if (i == 1) {
                    layoutParams.leftMargin = AndroidUtils.dp2px(emptyView.context, 8f).toInt()
                    layoutParams.rightMargin = AndroidUtils.dp2px(emptyView.context, 8f).toInt()
                }
            }
            emptyView.setLayoutParams(layoutParams)
            emptyView.setItems(portraitLiveVos[i])
            // The lambda captures the truncated list and this index, so a tap maps to the card it
            // was set on.
            emptyView.setOnClickListener(View.OnClickListener { view ->
                onItemClickStatic(
                    portraitLiveVos,
                    i,
                    view
                )
            })
            binding.llContainer.addView(emptyView)
        }
        // Hides the change-batch button when the host reports no further batches.
        binding.tvChangeBatch.setVisibility(if (!hasMore) View.GONE else View.VISIBLE)
    }

    fun setOnLiveRecommendListener(listener: OnLiveRecommendListener) {
        this.listener = listener
    }
}
