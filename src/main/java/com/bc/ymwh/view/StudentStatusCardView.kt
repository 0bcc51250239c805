/*
 * Inflates the student status card layout into this FrameLayout and sends taps on its buy icon to
 * an optional OnStudentStatusCardListener.
 */
package com.bc.ymwh.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.dalberex.ssds.common.R

class StudentStatusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: OnStudentStatusCardListener? = null

    init {
        inflateLayout(context)
        setupListeners()
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.student_status_card_view, this)
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.icon_buy).setOnClickListener {
            onBuyIconClick()
        }
    }

    private fun onBuyIconClick() {
        listener?.onBuyClick()
    }

    /**
     * Replaces any earlier listener. Passing null makes buy taps do nothing, because
     * onBuyIconClick skips a null listener.
     */
    fun setOnStudentStatusCardListener(listener: OnStudentStatusCardListener?) {
        this.listener = listener
    }

    interface OnStudentStatusCardListener {
        fun onBuyClick()
    }

}
