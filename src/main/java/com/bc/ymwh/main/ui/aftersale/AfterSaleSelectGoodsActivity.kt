/*
 * Shows one order's goods so the user can pick an item for after-sale service, with a styled price
 * summary and routing for each item tap. onCreate inflates the binding, registers on the
 * KTMainModel bus and reads the order from the EXTRA_ORDER extra, and only then runs initView and
 * initEvent, which both need the binding. Tapping an item opens either the service screen or the
 * type-choice screen, or shows a toast, depending on its afterSaleSource and isAfterSale() values.
 * A successful onSubmitRefundEvent on the bus closes the screen, and the bus registration is
 * dropped in onDestroy.
 */
package com.bc.ymwh.main.ui.aftersale

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.bc.ymwh.entity.bus.onSubmitRefundEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.OrderItemVo
import com.bc.ymwh.main.entity.OrderVo
import com.bc.ymwh.main.view.market.OrderCenterItemView
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.ActivityAfterSaleSelectGoodsBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.squareup.otto.Subscribe

class AfterSaleSelectGoodsActivity : MainBaseActivity() {
    // view
    private lateinit var binding: ActivityAfterSaleSelectGoodsBinding
    private val hostActivity: AfterSaleSelectGoodsActivity = this

    // bundle data
    private var orderVo: OrderVo? = null

    private fun initEvent() {
        binding.viewGoodsList.setOnOrderCenterItemListener(
            object : OrderCenterItemView.OnOrderCenterItemListener {
                // afterSaleSource 1 opens the service screen by item id, 2 only shows a toast, and
                // any other value opens the type-choice screen. In the 1 branch and the fallback
                // branch, isAfterSale() == 3 blocks navigation and shows the over-seven-days toast
                // instead.
                override fun managerItemClick(order: OrderVo, orderItemVo: OrderItemVo) {
                    if (orderItemVo.afterSaleSource == 1) { //申请售后
                        if (orderItemVo.isAfterSale == 3) {
                            Toaster.show(activity, "您已收货超过7天，如有售后问题请您联系客服进行协商")
                        } else {
                            activity.startActivity(
                                AfterSalesServiceActivity.actionView(activity, orderItemVo.id)
                            )
                        }
                    } else if (orderItemVo.afterSaleSource == 2) { //找客服申请售后
                        Toaster.show(activity, "该商品已找客服售后，请联系客服查看")
                    } else {
                        if (orderItemVo.isAfterSale == 3) {
                            Toaster.show(activity, "您已收货超过7天，如有售后问题请您联系客服进行协商")
                        } else {
                            activity.startActivity(
                                AfterSalesTypeActivity.actionView(
                                    activity,
                                    order,
                                    orderItemVo
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    private fun initView() {
        setImmerseLayout(binding.titleBar.toolBar)
        // With no order the list and price labels stay as inflated. Once the order is present,
        // orderItemVos, totalAmount and couponDeductAmount must be non-null or the !! throws.
        if (orderVo != null) {
            binding.viewGoodsList.setItems(
                orderVo!!,
                orderVo!!.orderItemVos!!,
                true,
                0
            )
            // 总价
            val productPrice = orderVo!!.totalAmount
            // The two leading characters keep the default size. For a formatted amount of 12 the
            // text is 总价¥12， (six characters), so the span from 2 to 3 sets ¥ to 10sp and the span
            // from 3 to 6 sets the digits and the comma to 12sp.
            val unitPrice = "总价¥" + StringUtil.formatZero(productPrice!!) + "，"

            val spannableProductPrice = SpannableString(unitPrice)

            spannableProductPrice.setSpan(
                AbsoluteSizeSpan(10, true),
                2,
                3,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableProductPrice.setSpan(
                AbsoluteSizeSpan(12, true),
                3,
                unitPrice.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTotalPrice.text = spannableProductPrice
            // 优惠金额
            val deductPrice = orderVo!!.couponDeductAmount
            // Same index layout as the total price, but without a trailing comma, so the 12sp span
            // ends at the last digit.
            val discount = "优惠¥" + StringUtil.formatZero(deductPrice!!)

            val spannableDeductName = SpannableString(discount)
            spannableDeductName.setSpan(
                AbsoluteSizeSpan(10, true),
                2,
                3,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableDeductName.setSpan(
                AbsoluteSizeSpan(12, true),
                3,
                discount.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTotalDiscountPrice.text = spannableDeductName
            // 实付款
            val finalPrice =
                ("实付款 "
                        + (if (orderVo!!.tradeAmount == 0.0) "免费" else "¥" + StringUtil.formatZero(
                    orderVo!!.tradeAmount
                )))
            val strFinalPrice = SpannableString(finalPrice)
            // The prefix 实付款 plus its space is four characters, so index 4 is ¥ or the first
            // character of 免费. When the amount is free, this span is empty (4 to 4) and all of 免费
            // gets 19sp. Otherwise ¥ alone gets 12sp and the amount gets 19sp.
            strFinalPrice.setSpan(
                AbsoluteSizeSpan(12, true),
                4,  // 开始位置
                if (orderVo!!.tradeAmount == 0.0) 4 else 5,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            strFinalPrice.setSpan(
                AbsoluteSizeSpan(19, true),
                if (orderVo!!.tradeAmount == 0.0) 4 else 5,
                finalPrice.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Red color and bold cover everything from index 4 to the end, meaning ¥ and the
            // amount, or 免费.
            strFinalPrice.setSpan(ForegroundColorSpan(resources.getColor(R.color.main_red)), 4, finalPrice.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            strFinalPrice.setSpan(StyleSpan(Typeface.BOLD), 4, finalPrice.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvRealPayment.text = strFinalPrice
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAfterSaleSelectGoodsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        // Registered before any content is shown so a refund event posted while this screen is
        // alive closes it; onDestroy unregisters before super.
        KTMainModel.get().bus.register(this)

        // Bundle
        orderVo = intent.getSerializableExtra("EXTRA_ORDER") as OrderVo?

        initView()
        initEvent()
    }

    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    /**
     * Otto calls this for every posted onSubmitRefundEvent while registered. Only a successful
     * submission finishes the screen, so after a refund the user is not returned to item
     * selection.
     */
    @Subscribe
    fun onRefundEvent(event: onSubmitRefundEvent) {
        if (event.success) {
            finish()
        }
    }

    companion object {
        /**
         * The order is stored under EXTRA_ORDER, the same key onCreate reads back with
         * getSerializableExtra.
         */
        fun actionView(context: Context, orderVo: OrderVo): Intent {
            val intent = Intent(context, AfterSaleSelectGoodsActivity::class.java)
            intent.putExtra("EXTRA_ORDER", orderVo)
            return intent
        }
    }
}
