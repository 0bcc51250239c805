/*
 * Lets the user switch a mall order between delivery and self pick-up, choose a delivery address,
 * and then submit the change and return to the order details screen. onCreate reads the order,
 * pick-up place, pick-up phone and online flag from the extras that actionView writes. initView
 * then fills consigneeAddress either from the order itself or, for pick-up orders, from the
 * account's default address fetched over the network. initData is the single render step: every
 * click handler and picker result only changes freightType, consigneeAddress or addressId, then
 * calls it again. On confirm, the online flag chooses between the online and offline endpoints and
 * details screens. A pick-up order being switched to delivery must first be confirmed in a dialog.
 */
package com.bc.ymwh.main.ui.market

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.MarketOrder
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.databinding.DsActivityAddressLogisticsBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity
import com.dalberex.ssds.ui.ds.ui.market.OrderDetailsActivity
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineOrderDetailsActivity

/**
 * @Description: 商城订单 地址信息 物流方式
 */
class AddressLogisticsActivity : MainBaseActivity() {

    private lateinit var binding: DsActivityAddressLogisticsBinding
    private var marketOrder: MarketOrder? = null
    private var address: String? = null  //自提地点
    /**
     * 4 means self pick-up; every other value is treated as delivery, and the delivery button
     * writes 0.
     */
    var freightType = 0//物流方式
    private var liftPhone: String? = null //自提电话
    /**
     * 1 selects the online endpoint and details screen; any other value selects the offline ones.
     */
    private var online: Int = 0

    /**
     * Set only from the default-address load or the picker result, and only to a positive id. Null
     * means no newly chosen address, which confirm treats as keeping the current one.
     */
    private var addressId: Long? = null //收货地址ID
    /**
     * Never null, so initData can read its fields before any address has loaded; it starts empty.
     */
    private var consigneeAddress: ConsigneeAddress = ConsigneeAddress()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsActivityAddressLogisticsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // If the order extra is missing this is null, and initView then draws nothing.
        marketOrder =
            intent.getSerializableExtra("EXTRA_PARAM_MARKET_ORDER") as MarketOrder?//订单
        address = intent.getStringExtra("EXTRA_PARAM_ADDRESS")//自提地点
        liftPhone = intent.getStringExtra("EXTRA_PARAM_LIFT_PHONT")//自提地点联系方式
        online = intent.getIntExtra("EXTRA_PARAM_ONLINE", 0)

        initView()
        initEvent()
    }

    private fun initEvent() {
        binding.iconBack.setOnClickListener { onBackClicked(it) }
        //配送
        binding.rbLogisticsDelivery.setOnClickListener { onDeliveryClicked(it) }
        //自提
        binding.rbSinceLift.setOnClickListener { onSinceLiftClicked(it) }
        //地址切换
        binding.layoutAddress.setOnClickListener { onAddressLayoutClicked(it) }
        //确认修改
        binding.tvConfirmModification.setOnClickListener { onConfirmClicked(it) }
        //拨打电话
        binding.tvContactPhone.setOnClickListener { onContactPhoneClicked(it) }
    }

    private fun initView() {
        if(marketOrder!=null){
            val marketOrder=marketOrder!!
            freightType = marketOrder.freightType
            binding.rbSinceLift.isChecked = freightType == 4
            binding.rbLogisticsDelivery.isChecked = freightType != 4
            // For pick-up orders the default address is preloaded, so switching to delivery
            // already has an address and id to submit.
            if(freightType!=4){//非自提
                // The order's own consignee is copied but addressId stays null, so confirming
                // without picking another address only returns to details.
                consigneeAddress.apply {
                    this.name = marketOrder.consigneeName
                    this.areaCode =marketOrder.areaCode
                    this.phone =marketOrder.consigneePhone
                    this.postalCode =marketOrder.postalCode
                    this.address =marketOrder.consigneeddress
                }
                initData()
            }else{
                //自提
                loadDefaultAddress()//更新默认地址
            }

        }
    }

    private fun loadDefaultAddress() {
        request {
            // mAccount is read from the account cache at this moment and asserted non-null.
            DsModel.model().getAcquiescentList(mAccount!!.userId)
        }.response({
            // A null result keeps the empty address, and initData still draws the screen. An id of
            // 0 or less is stored as null. On failure a toast is shown and initData still draws
            // the screen with the empty address.
            if (it != null){
                consigneeAddress = it
                val id = it.id
                addressId = if (id > 0) id else null
            }
            initData()
        }, {
            Toaster.show(activity, it)
            initData()
        })
    }

    /**
     * 显示拨打电话窗口
     */
    private fun showCallDialog() {
        // Without a pick-up phone no dialog appears.
        if (TextUtils.isEmpty(liftPhone)) return
        CommonDialogUtils.showCommonDialog(activity, liftPhone, "",
            resources.getString(R.string.cancel),
            resources.getString(R.string.call),
            object : CommonDialogUtils.OnDialogListener {
                override fun clickPositive() {
                    val dialIntent = Intent()
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    dialIntent.action = Intent.ACTION_DIAL
                    dialIntent.data = Uri.parse("tel:" + liftPhone)
                    startActivity(dialIntent)
                }
                override fun clickNegative() {
                }
            })
    }

    /**
     * Re-derives every visible field from freightType and consigneeAddress, so it can be called
     * again after any state change.
     */
    private fun initData() {
        val consigneeAddress = consigneeAddress
        binding.rbSinceLift.isChecked = freightType == 4
        binding.rbLogisticsDelivery.isChecked = freightType != 4
        binding.ivRight.visibility = if (freightType == 4) View.GONE else View.VISIBLE
        val name = if (freightType == 4) "自提地点" else
            if (TextUtils.isEmpty(consigneeAddress.name)) "暂无收货信息" else consigneeAddress.name
        binding.tvName.text = name
        var phone: String?
        phone = if (!TextUtils.isEmpty(consigneeAddress.areaCode)) {
            // For example, areaCode "86" with phone "123" gives "86-123"; areaCode "86" with no
            // phone gives "86-"; no areaCode gives just the phone or an empty string.
            consigneeAddress.areaCode + "-" + if (!TextUtils.isEmpty(consigneeAddress.phone)) consigneeAddress.phone else ""
        } else { if (!TextUtils.isEmpty(consigneeAddress.phone)) consigneeAddress.phone else "" }
        binding.tvPhone.text = phone
        binding.tvPhone.visibility=if (freightType == 4) View.GONE else View.VISIBLE
        var address: String? = ""
        if (!TextUtils.isEmpty(consigneeAddress.postalCode)) {
            // When a postal code exists, the street address wins if present; only an empty street
            // address makes the postal-code note the text. Without a postal code, the street
            // address is used as is.
            address = if (!TextUtils.isEmpty(consigneeAddress.address)) consigneeAddress.address else " (邮编：${consigneeAddress.postalCode})"
        } else if (!TextUtils.isEmpty(consigneeAddress.address)) { address = consigneeAddress.address }
        // Pick-up shows the place passed in the intent, not the consignee address, which is why
        // the property is read through this.
        address = if (freightType == 4) { this.address
        } else { if (TextUtils.isEmpty(address)) "请选择收货地址" else address }
        val drawable =if(freightType == 4) R.drawable.common_icon_since_lift else R.drawable.common_icon_location
        binding.ivAddress.setBackgroundResource(drawable)
        binding.tvAddressName.text = address
        binding.tvContactPhone.text = "联系电话  $liftPhone"
        binding.tvContactPhone.visibility = if (freightType == 4) View.VISIBLE else View.GONE
    }

    //返回
    private fun onBackClicked(view: View?) {
        finish()
    }

    //配送
    private fun onDeliveryClicked(view: View?) {
        // Only local state changes; nothing is sent until confirm.
        freightType = 0
        initData()
    }

    //自提
    private fun onSinceLiftClicked(view: View?) {
        freightType = 4
        initData()
    }

    //更换收货地址
    private fun onAddressLayoutClicked(view: View?) {
        // Taps are ignored in pick-up mode, matching the arrow that initData hides there.
        if (freightType != 4) {
            val intent = AddressManagerActivity.actionView(activity, 2)
            startActivityForResult(intent, addressRequestCode)
        }
    }

    //拨打电话
    private fun onContactPhoneClicked(view: View?) {
        showCallDialog()
    }

    //修改确定
    private fun onConfirmClicked(view: View?) {
        // Delivery with no newly chosen id: if a consignee name is shown, the original address is
        // kept and the screen just returns to details; if there is no name at all, the user is
        // asked to choose an address. Pick-up skips this block and always submits.
        if (freightType != 4 && (addressId == null || addressId == 0L)) {
            if (TextUtils.isEmpty(consigneeAddress.name)) {
                Toaster.show(this, "请选择收货地址");
                return
            }
            // 未选择新的收货地址，直接去订单详情
            if (online == 1) {
                openOrderDetails()
            } else {
                openOfflineOrderDetails()
            }
            return
        }
        val marketOrder = marketOrder
        if (freightType != 4) {//配送方式 非自提
            // Compares against the type the order was loaded with, not the current selection, so
            // only a pick-up order moving to delivery needs confirming first.
            if (marketOrder!!.freightType == 4) {//原订单物流方式是自提，则弹出继续修改窗口
                showFreightChangeDialog()
                return
            }
        }
        if (online == 1) {//在线
            alterLogisticsAddress()
        } else {//非在线
            alterOfflineLogisticsAddress()
        }
    }

    /**
     * 修改物流
     */
    private fun alterLogisticsAddress() {
        // Pick-up sends no address id, whatever was selected earlier.
        val addressId = if (freightType == 4) null else addressId
        if (marketOrder != null) {
            val marketOrder = marketOrder
            // Navigation happens only on a true result; false or null leaves the user here with no
            // message.
            request { KTMainModel.get().alterLogisticsAddress(marketOrder!!.orderId, freightType, addressId) }.response({
                if (it != null) {
                    if (it) openOrderDetails()
                }
            }, { Toaster.show(activity, it) })
        }
    }

    /**
     * 修改地址
     */
    private fun alterOfflineLogisticsAddress() {
        val addressId = if (freightType == 4) null else addressId
        if (marketOrder != null) {
            val marketOrder = marketOrder
            // Same flow as alterLogisticsAddress, but against the offline endpoint and details
            // screen.
            request { KTMainModel.get().alterOfflineLogisticsAddress(marketOrder!!.orderId, freightType, addressId) }
                .response(
                {
                    if (it != null) {
                        if (it) openOfflineOrderDetails()
                    }
                },
                { Toaster.show(activity, it) })
        }
    }

    /**
     * 去订单详情
     */
    private fun openOrderDetails() {
        // Falls back to order id 0 when no order was passed.
        val intent = OrderDetailsActivity.actionView(
            activity,
            if (marketOrder != null) marketOrder!!.orderId else 0
        )
        // CLEAR_TOP reuses a details screen already in the back stack and drops the screens above
        // it; this screen also finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * 去订单详情
     */
    private fun openOfflineOrderDetails() {
        val intent = OfflineOrderDetailsActivity.actionView(
            activity,
            if (marketOrder != null) marketOrder!!.orderId else 0
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * 显示提示弹窗
     */
    private fun showFreightChangeDialog() {
        CommonDialogUtils.showCommonDialog(
            activity,
            "确认配送方式改为物流快递吗？该商品可能产生运费",
            "",
            "取消", "确认",
            object : CommonDialogUtils.OnDialogListener {
                // Submits directly, since the checks in onConfirmClicked have already passed
                // before this dialog opens.
                override fun clickPositive() {
                    //修改物流
                    if (online == 1) {//在线
                        alterLogisticsAddress()
                    } else {//非在线
                        alterOfflineLogisticsAddress()
                    }
                }

                override fun clickNegative() {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data is ignored even when OK, so addressId and the display stay
        // unchanged.
        if (data == null) return
        if (resultCode == RESULT_OK) {
            if (requestCode == addressRequestCode) {
                val address = data.getSerializableExtra("CONSIGNEE_ADDRESS") as ConsigneeAddress?
                if (address != null) {
                    consigneeAddress = address
                }
                // A returned address without a positive id clears addressId, so confirm then takes
                // the keep-current path.
                addressId = if (address != null && address.id > 0) address.id else null
                initData()
            }
        }
    }
    /**
     * Read from AccountCache on every access rather than stored.
     */
    private val mAccount : Account?
    get()= AccountCache.getInstance().account

    companion object {
        /**
         * Matches the address picker's result in onActivityResult.
         */
        private const val addressRequestCode = 101 //更换收货地址

        /**
         * 数据传递
         */
        fun actionView(
            context: Context,
            marketOrder: MarketOrder,
            address: String,
            liftPhone: String,
            online: Int
        ): Intent {
            // The keys must match exactly those read in onCreate.
            val intent = Intent(context, AddressLogisticsActivity::class.java)
            intent.putExtra("EXTRA_PARAM_MARKET_ORDER", marketOrder)
            intent.putExtra("EXTRA_PARAM_ADDRESS", address)
            intent.putExtra("EXTRA_PARAM_LIFT_PHONT", liftPhone)
            intent.putExtra("EXTRA_PARAM_ONLINE", online)
            return intent
        }
    }
}
