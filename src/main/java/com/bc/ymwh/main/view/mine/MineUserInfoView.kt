/*
 * Shows four account figures (balance, coupon count, commission balance and score) in a bound
 * layout and routes taps on each to its page. setData reads the current account from AccountCache
 * and writes "-" for any value that is zero or when there is no account. onClick sends a
 * signed-out user to login; otherwise it records a Countly event and starts the matching screen.
 * The wallet row is hidden at construction when SettingsManager reports an audit version.
 */
package com.bc.ymwh.main.view.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bc.ymwh.global.toBothThemSimpleString
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsMineUserInfoViewBinding
import com.dalberex.ssds.ui.ds.ui.order.MyCouponActivity
import ly.count.android.sdk.Countly

class MineUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated and attached to this view at construction, so the init block can use binding at
     * once.
     */
    private val binding: DsMineUserInfoViewBinding =
        DsMineUserInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setData runs or while signed out; onClick checks it before any navigation.
     */
    private var account: Account? = null

    init {
        // Checked once at construction; a later change in the audit setting does not update this
        // row.
        binding.llMyPurse.visibility = if (SettingsManager.isAuditVer()) View.GONE else View.VISIBLE
        bindListeners()
    }

    private fun trackEvent(msg: String) {
        val segmentation: MutableMap<String, Any> = HashMap()
        segmentation["title"] = msg //对应按钮标题名称
        Countly.sharedInstance().events().recordEvent("我的页面_功能按钮_android", segmentation, 1)
    }

    private fun bindListeners() {
        binding.llBalance.setOnClickListener(this)
        binding.llCoupons.setOnClickListener(this)
        binding.llAward.setOnClickListener(this)
        binding.llIntegral.setOnClickListener(this)
    }

    /**
     * A signed-out user goes to login whatever was tapped; the other branches run only when
     * account is set.
     */
    override fun onClick(v: View?) {
        if (account == null) {
            context.startActivity(Skeleton.component().dsNavigator().goToLogin())
            return
        }
        if (v!!.id == R.id.ll_balance) {   //余额
            trackEvent("余额")
            context.startActivity(Skeleton.component().dsNavigator().gotoCharge())
        } else if (v.id == R.id.ll_coupons) { //优惠券
            trackEvent("优惠券")
            context.startActivity(MyCouponActivity.actionView(context))
        } else if (v.id == R.id.ll_award) {      //推广
            trackEvent("推广")
            context.startActivity(Skeleton.component().dsNavigator().gotoPartner())
        } else if (v.id == R.id.ll_integral) {   //签到
            trackEvent("积分")
            // account cannot be null here because of the early return above, so its userId is
            // passed to the sign-in page.
            context.startActivity(
                Skeleton.component().dsNavigator().gotoSign(account!!.userId)
            )
        }
    }

    /**
     * Zero values show "-" rather than a number, e.g. a balance of 0.0 or a couponNumber of 0 both
     * show "-"; non-zero money and score values are formatted with toBothThemSimpleString.
     */
    fun setData() {
        account = AccountCache.getInstance().account
        binding.tvBalance.text = if (account == null || account!!.balance == 0.0) "-"
        else account!!.balance.toBothThemSimpleString()
        binding.tvCoupons.text = if (account == null || account!!.couponNumber == 0) "-"
        else account!!.couponNumber.toString()
        binding.tvAward.text = if (account == null || account!!.commissionBalance == 0.0) "-"
        else account!!.commissionBalance.toBothThemSimpleString()
        binding.tvIntegral.text = if (account == null || account!!.score == 0) "-"
        else account!!.score.toBothThemSimpleString()
    }
}
