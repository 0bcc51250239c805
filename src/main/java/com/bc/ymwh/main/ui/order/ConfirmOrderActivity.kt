/*
 * Shows an order confirmation screen. The presenter is injected, the coupon and submit clicks are
 * wired, and then the activity attaches itself to the presenter. The presenter owns preOrder, and
 * whenever it calls setLiveOrder or setCourseOrder the activity redraws the product image, name,
 * spec, prices and coupon label from it. Coupon choice goes out to ChooseCouponActivity and comes
 * back through onActivityResult, which hands the chosen code to the presenter. A successful pay
 * result, or a cancelled result from any request but the coupon picker, closes this screen.
 */
package com.bc.ymwh.main.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import com.bc.ymwh.main.dagger.components.DaggerActivityComponent
import com.bc.ymwh.main.ui.order.contract.ConfirmOrderContract
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.CommonPreOrder
import com.dalberex.ssds.skeleton.data.CourseOrderParam
import com.dalberex.ssds.skeleton.model.Coupon
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.order.ChooseCouponActivity

import javax.inject.Inject

class ConfirmOrderActivity : MainBaseActivity(), ConfirmOrderContract.View {


    @Inject
    lateinit var mPresenter: ConfirmOrderContract.Presenter

    companion object {

        /**
         * Request code whose OK result makes this screen report RESULT_OK to its caller and
         * finish.
         */
        const val REQUEST_PAY = 110
        /**
         * Request code for the coupon picker; its OK result carries the chosen coupon in
         * EXTRA_SELECTED_COUPON.
         */
        const val REQUEST_COUPON = 119

        /**
         * Both builders put the type under the same EXTRA_ORDER_TYPE key; this one carries a
         * course order param rather than a ready pre-order.
         */
        @JvmStatic
        fun actionView(context: Context, param: CourseOrderParam, type: Int): Intent = Intent(context, ConfirmOrderActivity::class.java).apply {
            putExtra("EXTRA_ORDER_PARAM", param)
            putExtra("EXTRA_ORDER_TYPE", type)
        }

        @JvmStatic
        fun actionView(context: Context, preOrder: CommonPreOrder, type: Int): Intent = Intent(context, ConfirmOrderActivity::class.java).apply {
            putExtra("EXTRA_ORDER_PREORDER", preOrder)
            putExtra("EXTRA_ORDER_TYPE", type)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order)
        setImmerseLayout(findViewById<CommonTitleBar>(R.id.title_bar).toolBar)
        // Injection must come before attach below, because reading the lateinit presenter earlier
        // throws.
        DaggerActivityComponent.create().inject(this)
        initEvent()
        // Attaching last means any presenter callback finds the views and listeners already set
        // up.
        mPresenter.attach(this)
    }

    private fun openCouponChooser() {
        // Does nothing while the presenter has no preOrder yet.
        mPresenter.getPreOrder()?.let {

            // True for both null and empty lists: a null list gives null != false, which is true,
            // so a toast is shown instead of opening the picker.
            if (it.coupons?.isEmpty() != false) {
                Toaster.show(this, getString(R.string.no_coupon))
                return
            }

            // Passes the currently selected coupon code along with the list.
            startActivityForResult(ChooseCouponActivity.actionView(this, it.coupons as ArrayList<Coupon>
                    , it.selectedCouponNo), REQUEST_COUPON)
        }
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.tv_coupon).setOnClickListener {
            openCouponChooser()
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            mPresenter.submitOrder()
        }
    }

    private fun refreshOrderInfo() {
        mPresenter.getPreOrder()?.showData()
    }

    /**
     * Live and course orders redraw the same way from the presenter's preOrder.
     */
    override fun setLiveOrder() {
        refreshOrderInfo()
    }

    override fun setCourseOrder() {
        refreshOrderInfo()
    }

    override fun getContext(): Context? = this

    /**
     * Declared as an extension so preOrder's properties read directly, while the activity is still
     * reached for views and strings.
     */
    private fun CommonPreOrder.showData() {
        Skeleton.component().appNavigator().loadUrlToImageView(findViewById<RoundRectImageView>(R.id.iv_cover), this@ConfirmOrderActivity, productImgUrl
                , getDrawable(R.drawable.ic_default))
        findViewById<TextView>(R.id.tv_product_name).text = orderProduct
        findViewById<TextView>(R.id.tv_spec).text = productSpec
        findViewById<TextView>(R.id.tv_product_price).text = RichTextUtil.getInstance().fontRichText("¥" + totalPrice, 12, 19, 0, 1)
        findViewById<TextView>(R.id.tv_original_price).text = RichTextUtil.getInstance().fontRichText("¥" + paymentPrice, 12, 19, 0, 1)

        // The coupon label has three states: no coupons at all, coupons with none selected, or a
        // selected coupon showing its saving, for example totalPreferentialPrice 5 gives "省5元".
        if (coupons.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_coupon).text = getString(R.string.no_coupon)
        } else {
            if (TextUtils.isEmpty(selectedCouponNo)) {
                findViewById<TextView>(R.id.tv_coupon).text = getString(R.string.unused_coupon)
            } else {
                findViewById<TextView>(R.id.tv_coupon).text = "省${totalPreferentialPrice}元"
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is checked before the request code, so a RESULT_CANCELED from any
        // request except the coupon picker finishes this activity.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // An OK coupon result without data is ignored.
                if (requestCode == REQUEST_COUPON && data != null) {
                    // A missing coupon passes a null code to the presenter.
                    val coupon = data.getSerializableExtra("EXTRA_SELECTED_COUPON") as Coupon?
                    mPresenter.setSelectCouponNo(coupon?.code)
                } else if (requestCode == REQUEST_PAY) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            Activity.RESULT_CANCELED -> {
                if (requestCode != REQUEST_COUPON) {
                    finish()
                }
            }

        }

    }


}
