/*
 * Shows the outcome of grabbing a red packet in a live room as a bottom-aligned, full-width dialog
 * with a transparent background. The window is configured at construction, and content is built in
 * onCreate. setupBackground picks the image by result type and defers layoutContent until the
 * image has been measured. Only then are margins computed from the image height. A successful grab
 * shows a single amount; any other type shows one row per receiving user. Tapping the close icon
 * or anywhere on the root dismisses the dialog.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.bc.ymwh.main.entity.live.RobRedPacketResult
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DialogLiveRedpackResultBinding
import com.dalberex.ssds.ui.ds.databinding.ItemLiveRedpackReceiverBinding

class LiveRedpackResultDialog(context: Context, private val result: RobRedPacketResult) :
    AppCompatDialog(context) {

    private lateinit var binding: DialogLiveRedpackResultBinding

    /**
     * This runs at construction, before onCreate calls setContentView, because requestFeature is
     * only accepted before content is set. Writing attributes back applies the full-width,
     * wrap-height size and the enter/exit animation.
     */
    init {
        window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.windowAnimations = R.style.dialog_animation
            attributes = layoutParams
            setBackgroundDrawableResource(R.color.transparent)
        }
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener(::dismissOnClose)
        binding.root.setOnClickListener(::dismissOnRootClick)
    }

    private fun dismissOnClose(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun dismissOnRootClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun setupBackground() {
        // Any type other than TYPE_SNAG takes the no-get branch, both for the background and for
        // the receiver list.
        val isSnag = result.type == TYPE_SNAG
        val bgResId = if (isSnag) {
            R.mipmap.bg_live_redpack_get
        } else {
            R.mipmap.bg_live_redpack_no_get
        }
        binding.ivBg.setImageResource(bgResId)
        // The image height is still zero before layout, so the content is positioned in a posted
        // runnable after the measure pass.
        binding.ivBg.post {
            layoutContent(binding.ivBg, isSnag)
        }
    }

    private fun layoutContent(ivBg: ImageView, isSnag: Boolean) {
        val ivHeight = ivBg.height
        if (isSnag) {
            binding.llContainer.visibility = View.GONE
            val tvAmount = binding.tvAmount
            val lp = tvAmount.layoutParams as ConstraintLayout.LayoutParams
            // Multiplying before dividing keeps integer precision; for example, a height of 818
            // gives 818 * 113 / 409 = 226 px on every side.
            val margin = (ivHeight * 113 / 409)
            lp.setMargins(margin, margin, margin, margin)
            tvAmount.layoutParams = lp
            tvAmount.text = RichTextUtil.getInstance().priceText(result.amount, 30, 40)
            tvAmount.visibility = View.VISIBLE
        } else {
            binding.tvAmount.visibility = View.GONE
            val llContainer = binding.llContainer
            val lp = (llContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = AndroidUtils.getScreenWidth(llContainer.context)
                // With a height of 818, the margin is 818 * 90 / 409 = 180 px.
                val margin = (ivHeight * 90 / 409)
                setMargins(margin, margin, margin, margin)
            }
            // A null list adds no rows, but the container is still made visible.
            result.robPacketUserList?.forEach {
                val itemView = ItemLiveRedpackReceiverBinding.inflate(layoutInflater)
                itemView.tvName.text = it.nickName
                itemView.tvAmount.text = "${it.amount}元"
                itemView.root.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, AndroidUtils.dp2px(itemView.root.context, 2f).toInt(), 0, 0)
                }
                llContainer.addView(itemView.root)
            }
            llContainer.visibility = View.VISIBLE
            // lp was already edited in place; reassigning it makes the view request a new layout
            // with the new width and margins.
            llContainer.layoutParams = lp
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLiveRedpackResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackground()
        bindClickListeners()
    }

    companion object {
        const val TYPE_UNSNAG = 0
        const val TYPE_SNAG = 1
        const val TYPE_JOINED = 2
    }
}
