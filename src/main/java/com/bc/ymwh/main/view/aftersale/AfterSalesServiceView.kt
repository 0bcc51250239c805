/*
 * Shows one after-sale record with a contact-support button. setData fills the views from an
 * AfterSaleDetail. goodsReturnVo sets the record number and decides whether tvAfterSale shows.
 * orderItemVo supplies the product image, name, spec, price, quantity and freight label. The
 * button checks the account login and then the TCIMManager login, so gotoMarketCS runs only once
 * both hold.
 */
package com.bc.ymwh.main.view.aftersale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bc.ymwh.main.entity.AfterSaleDetail
import com.bc.ymwh.main.manager.TCIMManager
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.AfterSalesServiceViewBinding

/**
 * 售后服务
 */
class AfterSalesServiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AfterSalesServiceViewBinding =
        AfterSalesServiceViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setClickListeners()
    }

    /**
     * 联系客服
     */
    private fun contactCustomerService() {
        //判断是否已经登录，如果没有先登录
        if (AccountCache.getInstance().isLogin) {
            // When already logged in to IM, support opens at once. Otherwise it opens only in the
            // success lambda of loginIM, and the trailing lambda shows a busy toast on failure.
            if (TCIMManager.get().isLogin) {
                TCIMManager.get().gotoMarketCS(null)
            } else {
                //去登录IM
                TCIMManager.get()
                    .loginIM({ TCIMManager.get().gotoMarketCS(null) }) {
                        Toaster.show(
                            context,
                            "客服正忙，请稍候再试"
                        )
                    }
            }
        } else {
            // Without an account login the user is sent to the login screen and nothing resumes
            // afterwards, so support needs another tap.
            context.startActivity(Skeleton.component().dsNavigator().goToLogin())
        }
    }

    private fun setClickListeners() {
        binding.tvContactService.setOnClickListener(this::onContactClick)
    }

    private fun onContactClick(view: View) {
        this.contactCustomerService()
    }

    fun setData(afterSaleDetail: AfterSaleDetail) {
        // A null goodsReturnVo or orderItemVo skips its block and leaves those views as they were.
        // An afterSalesType outside 0..2 leaves tvAfterSale unchanged.
        afterSaleDetail.goodsReturnVo?.let {
            binding.tvAfterSaleNumber.text = "售后编号 ${it.id}"
            when (it.afterSalesType) {
                0 -> {
                    // && binds tighter than ||, so this is auditStatus 2, or auditStatus 1 with
                    // afterSalesStatus 3. Types 1 and 2 also need status 2 and use
                    // afterSalesStatus 3 and 6. For example, type 2 with audit 1, status 2 and
                    // afterSalesStatus 6 is shown.
                    binding.tvAfterSale.visibility =
                        if (it.auditStatus == 2 || it.auditStatus == 1 && it.afterSalesStatus == 3) View.VISIBLE else View.GONE
                }
                1 -> {
                    binding.tvAfterSale.visibility =
                        if (it.auditStatus == 2 || (it.auditStatus == 1 && it.status == 2 && it.afterSalesStatus == 3)) View.VISIBLE else View.GONE
                }
                2 -> {
                    binding.tvAfterSale.visibility =
                        if (it.auditStatus == 2 || (it.auditStatus == 1 && it.status == 2 && it.afterSalesStatus == 6)) View.VISIBLE else View.GONE
                }
            }
        }
        afterSaleDetail.orderItemVo?.let {
            val drawable = context.resources
                .getDrawable(R.drawable.ic_default_single)
            Skeleton.component().appNavigator()
                .loadUrlToImageView(binding.ivIcon, context, it.productImgUrl, drawable)
            binding.tvCommodityName.text = it.productName
            binding.tvStyleSize.text = it.productSpec
            binding.tvMoney.text = "¥" + StringUtil.formatZero(it.tradePrice)
            binding.tvPiece.text = "× ${it.originalNumber}"
            // freight type 4 hides the label
            binding.tvFreightType.let { txview ->
                if (it.freightType == null) {
                    txview.visibility = GONE
                } else {
                    // Any value other than 1 to 3 gets an empty suffix, so only the prefix shows
                    // unless the label is hidden below.
                    txview.text = "运费：" + when (it.freightType) {
                        1 -> "到付"
                        2 -> "包邮"
                        3 -> "不包邮"
                        else -> ""
                    }
                    txview.visibility = if (it.freightType == 4) GONE else VISIBLE
                }
            }
        }

    }

}
