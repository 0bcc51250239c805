/*
 * Lets the user choose how to handle one order item: refund with goods, refund without goods, or
 * exchange. Each choice opens the refund application screen with type 1, 0 or 2. onCreate reads
 * the order and item from extras and registers on the bus. initView then shows the single item and
 * hides options based on the item's expressStatus and afterSaleStatus. A successful
 * onSubmitRefundEvent closes the screen.
 */
package com.bc.ymwh.main.ui.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bc.ymwh.entity.bus.onSubmitRefundEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.OrderItemVo
import com.bc.ymwh.main.entity.OrderVo
import com.dalberex.ssds.ui.ds.databinding.ActivityAfterSalesTypeBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.squareup.otto.Subscribe

class AfterSalesTypeActivity : MainBaseActivity() {
    // view
    private lateinit var binding: ActivityAfterSalesTypeBinding

    // bundle data
    private var orderVo: OrderVo? = null
    private var orderItemVo: OrderItemVo? = null


    /**
     * Both orderVo and orderItemVo must be non-null when an option is tapped, or the !! throws.
     */
    private fun startApplyRefund(type: Int) {
        startActivity(
            AfterSalesApplyRefundActivity.actionView(
                this,
                orderVo!!,
                orderItemVo!!,
                type
            )
        )
    }

    private fun onRefundWithGoodsClick(view: View) {
        startApplyRefund(1)
    }

    private fun onRefundWithoutGoodsClick(view: View) {
        startApplyRefund(0)
    }

    private fun onChangeClick(view: View) {
        startApplyRefund(2)
    }

    private fun initEvent() {
        binding.llRefundWithGoods.setOnClickListener { v: View -> onRefundWithGoodsClick(v) }
        binding.llRefundWithoutGoods.setOnClickListener { v: View -> onRefundWithoutGoodsClick(v) }
        binding.llChange.setOnClickListener { v: View -> onChangeClick(v) }
    }

    private fun initView() {
        setImmerseLayout(binding.titleBar.toolBar)
        if (orderVo != null) {
            // The item must be non-null whenever the order is, because it is wrapped as a
            // one-element list with !!.
            binding.viewGoodsList.setItems(
                orderVo!!,
                listOf(orderItemVo!!),  true,
                0)
        }
        if (orderItemVo != null) {
            // Refund without goods is shown only when expressStatus is 1 and afterSaleStatus is
            // not 1.
            binding.llRefundWithoutGoods.visibility =
                if (orderItemVo!!.expressStatus == null || orderItemVo!!.expressStatus != 1
                    || orderItemVo!!.afterSaleStatus == 1) View.GONE else View.VISIBLE
            // Because && binds tighter than ||, this reads as (expressStatus is 1) or
            // (afterSaleStatus is 1). So the two refund options never show together: expressStatus
            // 1 with afterSaleStatus 0 shows only the without-goods option, expressStatus 0 shows
            // only the with-goods option, and afterSaleStatus 1 hides both.
            binding.llRefundWithGoods.visibility =
                if (orderItemVo!!.expressStatus != null
                    && orderItemVo!!.expressStatus == 1 || orderItemVo!!.afterSaleStatus == 1) View.GONE else View.VISIBLE
            // Exchange depends only on expressStatus: it is hidden when that is 1 and shown
            // otherwise, even when afterSaleStatus is 1.
            binding.llChange.visibility = if (orderItemVo!!.expressStatus != null
                && orderItemVo!!.expressStatus == 1
            ) View.GONE else View.VISIBLE

            binding.tvAfterSalesMsg.setText(orderItemVo!!.afterSaleRemark)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAfterSalesTypeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())

        KTMainModel.get().bus.register(this)

        // Bundle
        orderVo = intent.getSerializableExtra("EXTRA_ORDER") as OrderVo?
        orderItemVo = intent.getSerializableExtra("EXTRA_ORDER_GOODS_ITEM") as OrderItemVo?

        initView()
        initEvent()
    }

    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    /**
     * Finishes on a successful refund submission, as in the goods selection screen, so both
     * screens close together.
     */
    @Subscribe
    fun onRefundEvent(event: onSubmitRefundEvent) {
        if (event.success) {
            finish()
        }
    }

    companion object {
        /**
         * The keys must match the ones onCreate reads; both objects travel as Serializable extras.
         */
        fun actionView(
            context: Context,
            orderVo: OrderVo,
            orderItemVo: OrderItemVo
        ): Intent {
            val intent = Intent(context, AfterSalesTypeActivity::class.java)
            intent.putExtra("EXTRA_ORDER", orderVo)
            intent.putExtra("EXTRA_ORDER_GOODS_ITEM", orderItemVo)
            return intent
        }
    }
}
