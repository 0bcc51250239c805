/*
 * Wraps CommonPaymentAdapter in a vertical RecyclerView so layouts and callers can use the payment
 * list as one view. The constructors create the adapter, attach it, then read the rightIcon
 * attribute into it; setItems and setOnPayListener only forward to the adapter.
 */
package com.bc.ymwh.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.PayControl
import com.dalberex.ssds.common.R

/**
 * ClassName CommonPaymentView
 */
class CommonPaymentView : RecyclerView {

    private lateinit var adapter: CommonPaymentAdapter

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The adapter must be assigned before setupRecyclerView and applyAttributes, since both use
     * the lateinit field.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        adapter = CommonPaymentAdapter(context)
        setupRecyclerView()
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonPaymentView)
            // Falls back to the orange radio selector when the layout gives no rightIcon; with no
            // attrs at all, setAttribute is never called here.
            var rightIcon = typedArray.getResourceId(R.styleable.CommonPaymentView_rightIcon,
                    R.drawable.common_selector_orange_radio)

            adapter.setAttribute(rightIcon)
            typedArray.recycle()
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)

        setLayoutManager(layoutManager)
        setItemAnimator(DefaultItemAnimator())
        setHasFixedSize(true)
        setAdapter(adapter)
    }

    fun setItems(selectIndex: Int, items: MutableList<PayControl>) {
        adapter.setData(selectIndex, items)
    }

    fun setOnPayListener(listener: OnPayListener) {
        adapter.setOnPayListener(listener)
    }

    /**
     * Callbacks for a row tap with its entry and position, and for taps on the change-card and
     * unbind views.
     */
    interface OnPayListener {

        fun selectItem(payControl: PayControl, position: Int)

        fun onChangeCard()

        fun onUnbindCreditCard()
    }
}
