/*
 * A centered confirmation dialog for silencing one live audience member. setData writes the
 * nickname into the title and builds one tappable label per entry in the member's silenceTime
 * list. Tapping a label clears every other label, marks it selected and stores a durationType
 * taken from its position plus the label text as duration. The positive button refuses to continue
 * until a duration has been picked, then passes the member, type and duration to the listener and
 * closes; the negative button notifies the listener and closes. setData relies on binding and
 * inflater, so it has to run after onCreate.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.bc.ymwh.main.entity.live.LiveAudienceVo
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsBannedDialogBinding

class BannedDialog(context: Context) : AppCompatDialog(context, R.style.comment_input_dialog) {

    private lateinit var binding: DsBannedDialogBinding
    private var inflater: LayoutInflater? = null
    private var audience: LiveAudienceVo? = null
    private var listener: OnBannedListener? = null
    private var durationType = 0
    /**
     * Empty until a label is tapped; the positive button checks this value to tell whether a
     * choice was made.
     */
    private var duration = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsBannedDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Used by setData to inflate labels, so it is null until onCreate has run.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        setCanceledOnTouchOutside(true)
        setupWindow()
        bindEvents()
    }
    private fun bindEvents() {
        binding.tvNegative.setOnClickListener {
            listener?.onNegative()
            dismiss()
        }
        binding.tvPositive.setOnClickListener {
            if(TextUtils.isEmpty(duration)){
                Toaster.show(context, "请选择禁言时间")
                return@setOnClickListener
            }
            // The listener is called only when an audience member has been set, but the dialog
            // closes either way.
            audience?.let { member -> listener?.onPositive(member, durationType, duration) }
            dismiss()

        }
    }
    fun setData(liveAudienceVo: LiveAudienceVo) {
        audience = liveAudienceVo
        binding.tvTitle.text = "将对 ${liveAudienceVo.nickname} 进行禁言处理"
        // Clearing first keeps child index equal to silenceTime index, which selectLabel depends
        // on when resetting labels.
        binding.flowLayout.removeAllViews()
        val size: Int = liveAudienceVo.silenceTime.size
        for (index in 0 until size) {
            val view: View = inflater!!.inflate(R.layout.ds_layout_banned_item, null)
            val tvLabel: TextView = view.findViewById(R.id.tv_label)
            tvLabel.text = liveAudienceVo.silenceTime[index]
            // Each click captures its own loop index, so selectLabel gets that label's position in
            // silenceTime.
            tvLabel.setOnClickListener { v -> onLabelClick(index,tvLabel, v) }
            binding.flowLayout.addView(view)
        }
    }
    fun setOnBannedListener(listener: OnBannedListener?) {
        this.listener = listener
    }
    interface OnBannedListener {
        fun onNegative()
        fun onPositive(liveAudienceVo: LiveAudienceVo,durationType:Int,duration:String)
    }

    private fun onLabelClick(index:Int,tvLabel:TextView,v: View){
        selectLabel(index, tvLabel)
    }
    private fun setupWindow() {
        val win = window ?: return
        win.setGravity(Gravity.CENTER)
        val lp = win.attributes
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp
    }
    private fun selectLabel(position: Int, tvLabel: TextView) {
        val liveAudienceVo = audience
        if(liveAudienceVo !=null) {
            val count: Int = liveAudienceVo.silenceTime.size
            // 重置所有的selected状态
            for (index in 0 until count) {
                // Assumes every child of flowLayout is a label added by setData, one per
                // silenceTime entry.
                binding.flowLayout.getChildAt(index).findViewById<TextView>(R.id.tv_label).isSelected=false
            }
            // label positions 0..3 map to duration types 1..4; any other position maps to 0
            when(position){
                0-> durationType =1
                1-> durationType =2
                2-> durationType =3
                3-> durationType =4
                else-> durationType =0
            }
            // Stores the label's own text, e.g. tapping the third label gives durationType 3 and
            // duration silenceTime[2].
            duration = liveAudienceVo.silenceTime[position]
            // 点击的label设置selected = true
            tvLabel.isSelected=true
        }
    }
}
