/*
 * Shows a dialog anchored to the bottom of the screen where the user picks a quantity of one goods
 * item and a shipping address, then passes a built order to a listener. onCreate inflates the
 * binding, reads the cached account and requests the default address. setData uses the binding, so
 * it must run after onCreate. The address can come from either request or from the host through
 * setAddress, and it is kept in addressId for validation and submission. Confirm runs
 * validateAndSubmit, then a confirmation dialog and, for non-payType-1 goods, a score check;
 * submitExchange then hands a ProductOrderParam to OnProductsExchangeListener.
 */
package com.bc.ymwh.main.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import com.dalberex.ssds.skeleton.data.GoodsData
import com.dalberex.ssds.skeleton.data.ProductOrderParam
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.databinding.DialogProductsExchangeBinding

class ProductsExchangeDialog(context: Context) :
    AppCompatDialog(context, R.style.shareDialog), View.OnClickListener {
    /**
     * Assigned only in onCreate; calling setAddress or setData before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogProductsExchangeBinding
    private var account: Account? = null
    private var goods: GoodsData? = null

    /**
     * The goods' first spec, or an empty GoodsSpecVos when the goods has none; submitExchange
     * copies its image, name, price, sku and outer id into the order line.
     */
    private var goodsSpec: GoodsData.GoodsSpecVos? = null
    /**
     * Cleared on every submit, so each ProductOrderParam carries exactly one confirm entry.
     */
    private var goodOrderConfirms: MutableList<GoodOrderConfirms>? = null

    /**
     * Only the values 1 and 2 are compared; 2 changes the title, the stock text and the
     * description, and makes an address mandatory.
     */
    private var type = 0
    private var listener: OnProductsExchangeListener? = null
    private var address: ConsigneeAddress? = null
    /**
     * 0 means no address: setAddress(null) resets it, validateAndSubmit rejects it for type 2, and
     * requestAddress fetches by it.
     */
    private var addressId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogProductsExchangeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        configureWindow()
        // Read here so getDefaultAddress can run at once; setData reads it again so later account
        // changes show up.
        account = AccountCache.getInstance().account
        getDefaultAddress()
        bindClickListeners()
    }

    private fun configureWindow() {
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setGravity(Gravity.BOTTOM)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Writing the attributes back applies the edited params; changing lp alone would not
            // resize the window.
            window.attributes = lp
        }
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener(this)
        binding.constraintAddress.setOnClickListener(this)
        binding.tvConfirmExchange.setOnClickListener(this)
        binding.productCounterView.setOnCounterCallback { this.onCounterChanged(it) }
    }

    /**
     * Re-fetches the address for the current addressId and shows it through setAddress; this
     * request has no failure handler.
     */
    fun requestAddress() {
        request { DsModel.model().userAddress(addressId) }.response(
            {
                setAddress(it)
            })
    }

    /**
     * Runs only when an account is cached; a failure message is shown as a toast, and a null
     * result shows the placeholder.
     */
    private fun getDefaultAddress() {
        if (account != null) {
            request { DsModel.model().getAcquiescentList(account!!.userId) }.response(
                {
                    setAddress(it)
                },
                { Toaster.show(context, it) })
        }
    }

    /**
     * For example, areaCode "010" with phone "1234567" shows "010-1234567", and a postal code is
     * appended in brackets after the address text. Null shows the placeholder, hides the phone and
     * resets addressId to 0.
     */
    fun setAddress(consigneeAddress: ConsigneeAddress?) {
        binding.ivAddress.setBackgroundResource(
            if ((consigneeAddress == null)) R.mipmap.common_icon_location_add else R.drawable.common_icon_location
        )
        if (consigneeAddress == null) {
            binding.tvName.setText("暂无收货信息")
            binding.tvAddressName.setText("请选择收货地址")
            binding.tvPhone.setVisibility(View.GONE)
            addressId = 0
        } else {
            this.address = consigneeAddress
            binding.tvName.setText(consigneeAddress.name)
            val phone = if (!TextUtils.isEmpty(consigneeAddress.areaCode))
                consigneeAddress.areaCode + "-" + consigneeAddress.phone
            else
                consigneeAddress.phone
            val addressName = if (!TextUtils.isEmpty(consigneeAddress.postalCode))
                consigneeAddress.address + " (邮编：" + consigneeAddress.postalCode + ")"
            else
                consigneeAddress.address
            binding.tvPhone.setText(phone)
            binding.tvAddressName.setText(addressName)
            binding.tvPhone.setVisibility(View.VISIBLE)
            this.addressId = consigneeAddress.id
        }
    }


    /**
     * Resets the order list and spec on each call, so it can be called again for another goods
     * item.
     */
    fun setData(goodsDetails: GoodsData, type: Int) {
        this.account = AccountCache.getInstance().account
        this.goodOrderConfirms = ArrayList()
        this.goods = goodsDetails
        this.type = type
        this.goodsSpec = GoodsData.GoodsSpecVos()
        binding.tvTitle.setText(if (type == 2) "积分兑换" else "乐购兑换")
        binding.tvAddressDesc.setText(
            if (type == 2) "*请填写正确的收货地址" else "*请在中奖发货前填写地址，否则无法发货哦～"
        )
        val default: Drawable =
            context.resources.getDrawable(R.drawable.ic_default_avatar_square)
        Skeleton.component().appNavigator()
            .loadUrlToImageView(binding.iconCover, context, goodsDetails.smallCover, default)
        binding.tvGoodName.setText(goodsDetails.name)
        // Always runs, because goods was just set to goodsDetails.
        goods?.let { goods ->
            if (goods.goodsSpecVos != null && goods.goodsSpecVos.size > 0) {
                goodsSpec = goods.goodsSpecVos.get(0)
            }
            binding.tvStage.setText(
                (if (type == 2)
                    "库存" + goods.stocks + "件"
                else
                    "第" + goods.periodsNumber + "期"
                )
            )
            binding.productCounterView.setMaxValue(goods.joinNumber)
            // The counter ranges from 1 to joinNumber, for example 1..3 when joinNumber is 3; when
            // joinNumber is 0 or less the minimum drops to 0.
            binding.productCounterView.setMinValue(if (goods.joinNumber <= 0) 0 else 1)
            val p = goods.joinNumber
            binding.tvPurchaseQuantity.setText("可兑数量：" + p)
            // Confirm stays disabled when nothing can be exchanged.
            binding.tvConfirmExchange.setEnabled(p > 0)

            account?.let { account ->
                binding.tvScore.setText(
                    "你有" + account.score + "积分" + (if (type == 1) "，乐购签越多中奖概率越大" else "")
                )
                // The score line is always visible for type 2; otherwise it is visible only when
                // payType is 2.
                if (type == 2) {
                    binding.tvScore.setVisibility(View.VISIBLE)
                } else
                    binding.tvScore.setVisibility(if (goods.payType == 2) View.VISIBLE else View.GONE)
            }

            // For type 1 the price text is styled through fontRichText by payType. payType 1 shows
            // the formatted promotionPrice with "元". payType 2 shows a leading space and the score
            // with "积分", with the score length as the last argument. Any other payType leaves
            // soundBuild null, which empties the view.
            if (type == 1) {
                var soundBuild: SpannableString? = null
                when (goodsDetails.payType) {
                    1 -> soundBuild = RichTextUtil.getInstance().fontRichText(
                        "${StringUtil.formatZero(goodsDetails.promotionPrice)}元",
                        15, 22,
                        0, 0
                    )

                    2 -> soundBuild = RichTextUtil.getInstance().fontRichText(
                        "${" " + goodsDetails.promotionScore}积分",
                        22, 19, 0, goodsDetails.promotionScore.toString().length
                    )

                    else -> {}
                }
                binding.tvPromotionScore.setText(soundBuild)
            } else {
                // For other types, plain text shows the score with "积分".
                binding.tvPromotionScore.setText(goods.promotionScore.toString() + "积分")
            }
            binding.tvProductDesc.setVisibility(if (type == 2) View.VISIBLE else View.GONE)
            binding.tvProductDesc.setText("本商品下单后不可退款！")
            binding.tvRemainMembers.setText("剩余乐签：" + goods.remainMembers + "张")
            binding.tvRemainMembers.setVisibility(if (type == 2) View.GONE else View.VISIBLE)
        }
    }

    // Counter changes need no handling; the count is read on confirm.
    private fun onCounterChanged(count: Int) {

    }

    override fun onClick(v: View?) {
        // The views are told apart by id; all three are registered in bindClickListeners.
        if (v!!.id == R.id.iv_close) {
            dismiss()
        } else if (v.id == R.id.constraint_address) {
            listener?.onAddress()
        } else if (v.id == R.id.tv_confirm_exchange) {
            validateAndSubmit()
        }
    }

    private fun validateAndSubmit() {
        // Returns silently when setData has not been called.
        if (goods == null || goodsSpec == null) {
            return
        }

        val goods = goods!!
        // Repeats the disabled-button rule, in case the button is clicked anyway.
        if (goods.joinNumber <= 0) {
            Toaster.show(context, "该商品暂无库存")
            return
        }

        // An address is required only for type 2; other types can be submitted with addressId 0.
        if (type == 2 && addressId <= 0) {
            Toaster.show(context, "请添加收货地址！！！")
            return
        }

        // The quantity is parsed from the counter's displayed text.
        val counterText = binding.productCounterView.getTextCount()
        val count = counterText.toInt()
        showExchangeConfirm(count)
    }

    /**
     * For example, count 2 and promotionScore 50 give a score of 100 and the message
     * "确认使用100积分兑换吗？". For payType 1 the message shows 2 × promotionPrice, formatted by
     * formatZero.
     */
    private fun showExchangeConfirm(count: Int) {
        val goods = this.goods!!
        val score = count * goods.promotionScore
        val builder = StringBuilder()
        if (goods.payType == 1) {
            builder.append("是否确认支付")
                .append(StringUtil.formatZero(count * goods.promotionPrice)).append("元")
        } else {
            builder.append("确认使用").append(score).append("积分兑换吗？")
        }
        val message = builder.toString()
        val okText = if (goods.payType == 1) "立即付款" else "立即兑换"
        CommonDialogUtils.showCommonDialog(
            context, message,
            "", "取消", okText,
            object : CommonDialogUtils.OnDialogListener {
                // payType 1 submits straight away. Other types compare the cached account score
                // with the total and show the insufficient-score dialog when it falls short.
                // Nothing happens when no account is cached.
                override fun clickPositive() {
                    if (account != null) {
                        if ((this@ProductsExchangeDialog.goods!!.payType == 1)) {
                            submitExchange(count)
                        } else {
                            if (account!!.score < score) {
                                showInsufficientScoreDialog()
                            } else {
                                submitExchange(count)
                            }
                        }
                    }
                }

                override fun clickNegative() {
                }
            })
    }

    private fun showInsufficientScoreDialog() {
        CommonDialogUtils.showCommonDialog(
            context, "您的积分不足！！", "", "确认", "去获取",
            object : CommonDialogUtils.OnDialogListener {
                // Starts the activity returned by gotoSign for this user and closes the exchange
                // dialog too.
                override fun clickPositive() {
                    context.startActivity(
                        Skeleton.component().dsNavigator().gotoSign(account!!.userId)
                    )
                    dismiss()
                }

                override fun clickNegative() {
                }
            })
    }

    /**
     * Builds a single order line from the selected spec and the goods, then only hands the param
     * to the listener; the dialog stays open and sends nothing itself.
     */
    private fun submitExchange(num: Int) {
        goodOrderConfirms!!.clear()
        val confirm = GoodOrderConfirms()
        confirm.goodsImgUrl = goodsSpec!!.goodsImgUrl
        confirm.goodsName = goodsSpec!!.goodsName
        confirm.payPrice = goodsSpec!!.payPrice
        confirm.skuId = goodsSpec!!.skuId
        confirm.outerGoodsId = goodsSpec!!.outerGoodsId
        confirm.num = num
        confirm.modelCommonId = goods!!.modelCommonId
        goodOrderConfirms!!.add(confirm)

        val param = ProductOrderParam()
        param.userId = account!!.userId
        param.addressId = addressId
        param.freightType = goods!!.freightType
        // The item source is always the fixed value "A".
        param.itemSource = "A"
        param.confirms = goodOrderConfirms
        listener?.onConfirmExchange(param)
    }

    /**
     * Without a listener, address taps and confirmed exchanges have no effect.
     */
    fun setOnProductsExchangeListener(listener: OnProductsExchangeListener?) {
        this.listener = listener
    }

    /**
     * onAddress fires when the address row is tapped, and the host can answer with setAddress or
     * requestAddress; onConfirmExchange receives the finished order parameters.
     */
    interface OnProductsExchangeListener {
        fun onAddress()

        fun onConfirmExchange(param: ProductOrderParam)
    }
}
