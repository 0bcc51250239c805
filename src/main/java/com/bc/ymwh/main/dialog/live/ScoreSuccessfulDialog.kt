/*
 * Shows a centred, wrap-content dialog with a pay account's cash balance and diamond balance.
 * setRefreshData stores the account and fills the text views, so it must run after onCreate has
 * set binding. The close icon and the cancel text act the same way: they pass the stored account
 * to onNegative when both an account and a listener exist, then dismiss.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.bc.ymwh.main.entity.live.PayAccountVo
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsScoreSuccessfulDialogBinding

class ScoreSuccessfulDialog(context: Context) :
        AppCompatDialog(context, R.style.comment_input_dialog) {

    private lateinit var binding: DsScoreSuccessfulDialogBinding
    private var listener: OnScoreSuccessfulListener? = null
    /**
     * Stays null until setRefreshData is called; while it is null, closing only dismisses.
     */
    private var payAccount: PayAccountVo? = null

    interface OnScoreSuccessfulListener {
        fun onNegative(payAccountVo: PayAccountVo)
    }

    fun setOnScoreSuccessfulListener(listener: OnScoreSuccessfulListener?) {
        this.listener = listener
    }

    fun setRefreshData(payAccountVo: PayAccountVo) {
        this.payAccount = payAccountVo
        // The balance is shown after a ¥ sign; for example, a cashBalance of 12.5 displays as
        // ¥12.5.
        binding.tvBalance.text = "¥${payAccountVo.cashBalance}"
        binding.tvScore.text = payAccountVo.diamondBalance.toString()
    }

    private fun setWindowCenter() {
        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsScoreSuccessfulDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setWindowCenter()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The listener runs before dismiss, so it sees the dialog while it is still showing.
        binding.ivClose.setOnClickListener {
            payAccount?.let {
                listener?.onNegative(it)
            }
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            payAccount?.let {
                listener?.onNegative(it)
            }
            dismiss()
        }
    }
}
