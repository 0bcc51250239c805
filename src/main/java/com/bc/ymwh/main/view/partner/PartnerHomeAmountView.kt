/*
 * Lets callers set a label and an amount on one inflated layout. The amount can be plain or styled
 * text, so spans prepared by the caller stay intact.
 */
package com.bc.ymwh.main.view.partner

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalberex.ssds.ui.ds.databinding.ViewPartnerHomeAmountBinding

class PartnerHomeAmountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attach set to true, so its views become children of this
     * FrameLayout during construction.
     */
    private val binding =
        ViewPartnerHomeAmountBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLabelText(text: String) {
        binding.tvLabel.text = text
    }

    fun setAmountText(text: SpannableString) {
        binding.tvAmount.text = text
    }

    fun setAmountText(text: String) {
        binding.tvAmount.text = text
    }

}
