/*
 * Lets a user file an after-sales request for one order item. The order, the item and the request
 * type come from the launching intent, and the type decides which form sections are shown. Reason,
 * quantity, photos, spec and return address all collect into one GoodsReturnDto. For type 2 the
 * screen also loads a default address and the exchangeable SKUs at start. Confirm checks the
 * reason, uploads the chosen photos one at a time, then submits the DTO, posts refresh events and
 * moves to the after-sales service screen.
 */
package com.bc.ymwh.main.ui.aftersale

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.dialog.CommonSelectorAdapter
import com.bc.ymwh.entity.bus.OrderCenterRefreshEvent
import com.bc.ymwh.entity.bus.onSubmitRefundEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.OrderItemVo
import com.bc.ymwh.main.entity.OrderVo
import com.bc.ymwh.main.manager.ImageUploadManager
import com.dalberex.ssds.common.app.ActivityResultCallback
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.dialog.SelectDialog
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.ExchangeSku
import com.dalberex.ssds.skeleton.data.GoodsReturnDto
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.databinding.ActivityApplyRefundBinding
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity
import com.dalberex.ssds.ui.ds.ui.market.adapter.MarketImagePickerAdapter
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewDelActivity
import com.lzy.imagepicker.view.CropImageView

/**
 * Screen that hosts the request form; all form state lives in the fields below and is sent to the
 * server in submitRefund2.
 */
class AfterSalesApplyRefundActivity : MainBaseActivity() {

    /**
     * Created anew on each confirm tap; dismissed on upload failure or by the last callback of
     * submitRefund2.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Text view inside the loading dialog, rewritten to show the upload stage and then the submit
     * stage.
     */
    private var tipView: TextView? = null
    private lateinit var binding: ActivityApplyRefundBinding
    /**
     * Set by the caller through actionView. Types 0 and 1 hide different sections in initView, and
     * type 2 (marked exchange) also triggers the address and SKU loads in initData.
     */
    private var refundType = 0
    private var orderVo: OrderVo? = null
    private var orderItemVo: OrderItemVo? = null
    private lateinit var imageAdapter: SelectedImageAdapter
    /**
     * Index into exchangeSkus of the spec shown in the picker; it stays 0 until getExchangeSku
     * finds the item's current spec or the user confirms one.
     */
    private var selectedSkuIndex = 0

    /**
     * Request codes that let onActivityResult tell picker results from preview results.
     */
    private val REQUEST_PICK_IMAGE = 100
    private val REQUEST_PREVIEW_IMAGE = 101
    private val REQUEST_RESERVED = 102
    /**
     * Cap on attached photos; the picker's select limit is this cap minus the photos already
     * attached.
     */
    private val maxImageCount = 4
    /**
     * Collects everything sent on submit: receiver address, skuId, count, comma-joined image URLs,
     * reason and ids.
     */
    private val refundDto = GoodsReturnDto()
    /**
     * The adapter displays this same list instance. uploadImage removes entries as they succeed,
     * so after a partial failure it holds only the photos not yet uploaded.
     */
    private val selectedImages = ArrayList<ImageItem>()
    /**
     * Filled by getExchangeSku; its names feed the spec dialog and its skuIds are copied into
     * refundDto.
     */
    private val exchangeSkus = ArrayList<ExchangeSku>()

    /**
     * Reads the extras written by actionView before the init steps run, because initView
     * dereferences orderItemVo and initEvent needs the adapter that initView creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyRefundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        orderVo = intent.getSerializableExtra("EXTRA_ORDER") as OrderVo?
        orderItemVo =
            intent.getSerializableExtra("EXTRA_ORDER_GOODS_ITEM") as OrderItemVo?
        refundType = intent.getIntExtra("EXTRA_ORDER_REFUND_TYPE", 0)
        initView()
        initEvent()
        initData()
        // Sets options on the picker's shared singleton; takePhoto and pickImageFromGallery later
        // change only selectLimit.
        configureImagePicker()
    }

    private fun initView() {
        binding.titleBar.toolBar.let { setImmerseLayout(it) }
        if (orderVo != null) {
            // Shows only the single item under request, not the whole order.
            binding.viewGoodsList.setItems(orderVo!!, listOf(orderItemVo!!), true, 0)
            // The adapter's slot count and the grid's column count are both 4, the same as
            // maxImageCount.
            imageAdapter = SelectedImageAdapter(this, selectedImages, 4)
            val gridLayoutManager = GridLayoutManager(this, 4)
            binding.rvImage.layoutManager = gridLayoutManager
            binding.rvImage.adapter = imageAdapter
            imageAdapter.setImages(selectedImages)
        }
        // A type other than 0, 1 or 2 keeps every section visible with the default labels.
        when (refundType) {
            // Type 0 hides spec, address, photos and logistics status, leaving reason, count and
            // amount.
            0 -> {
                binding.llSpec.visibility = View.GONE
                binding.clAddress.visibility = View.GONE
                binding.llImage.visibility = View.GONE
                binding.llLogisticsStatus.visibility = View.GONE
            }
            // Type 1 keeps photos and logistics status but hides spec and address.
            1 -> {
                binding.llSpec.visibility = View.GONE
                binding.clAddress.visibility = View.GONE
            }
            // Exchange relabels the reason and count fields and hides the amount, while spec and
            // address stay visible.
            2/*换货*/ -> {
                binding.tvReasonLabel.text = "换货原因"
                binding.tvCountLabel.text = "换货数量"
                binding.llRefundAmount.visibility = View.GONE
            }
        }
        updateRefundAmount()
        binding.tvSpec.text = orderItemVo!!.productSpec
    }

    private fun initEvent() {
        imageAdapter.setOnMarketItemClickListener(object : MarketImagePickerAdapter.OnMarketItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Position -1 is the add slot; any other position opens the preview at that photo.
                if (position == -1) {//添加一个
                    requestStoragePermission()
                } else {
                    openImagePreview(position)
                }
            }

            override fun onItemCloseClick(v: View?, position: Int) {
                // Removes the photo from the shared list, then hands the list back to the adapter
                // so it redraws.
                selectedImages.removeAt(position)
                imageAdapter.setImages(selectedImages)
            }
        })
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        binding.tvLogisticsStatus.setOnClickListener { onLogisticsStatusClick(it) }
        binding.tvSpec.setOnClickListener { onSpecClick(it) }
        binding.tvAdd.setOnClickListener { onIncreaseClick(it) }
        binding.tvMinus.setOnClickListener { onDecreaseClick(it) }
        binding.clAddress.setOnClickListener { onAddressClick(it) }
    }

    private fun onSpecClick(it: View) {
        showSpecDialog()
    }

    private fun showSpecDialog() {
        // Lists SKU names in exchangeSkus order so a chosen position maps straight back to an
        // index; before the SKUs load, the list is empty.
        val datas = ArrayList<String>(exchangeSkus.size)
        for (exchangeSku in exchangeSkus) {
            datas.add(exchangeSku.name)
        }
        CommonDialogUtils.showCommonSelectorDialogWithDefaultPosition(
            activity,
            "规格选择",
            datas,
            selectedSkuIndex,
            object : CommonSelectorAdapter.OnSelectListener {
                override fun selectItem(data: String, position: Int) {

                }

                // Only a confirm changes state: the label, the index used as the next default and
                // the skuId sent on submit.
                override fun onSubmit(data: String?, position: Int?) {
                    binding.tvSpec.text = data
                    selectedSkuIndex = position!!
                    refundDto.skuId = exchangeSkus[selectedSkuIndex].skuId
                }
            })
    }

    private fun onAddressClick(it: View) {
        chooseAddress()
    }

    /**
     * Opens the address manager with argument 2. A returned address is copied into
     * refundDto.receiverVo and the address labels; a cancel or a missing extra leaves both
     * unchanged.
     */
    private fun chooseAddress() {
        startActivityForResult(
            AddressManagerActivity.actionView(
                activity,
                2
            ),
            object : ActivityResultCallback {
                override fun onSuccess(data: Intent?) {
                    if (data != null) {
                        val consigneeAddressBean =
                            data.getSerializableExtra("CONSIGNEE_ADDRESS") as ConsigneeAddress?
                        if (consigneeAddressBean != null) {
                            // Writes into the bean refundDto holds, or into a new one while the
                            // default-address load has not set one; that load then keeps it.
                            val receiverVoBean = refundDto.receiverVo
                                ?: GoodsReturnDto.ReceiverVoBean().also { refundDto.receiverVo = it }
                            receiverVoBean.receiverAddress =
                                consigneeAddressBean.address
                            receiverVoBean.receiverName =
                                consigneeAddressBean.name
                            receiverVoBean.recevierMobile =
                                consigneeAddressBean.phone
                            receiverVoBean.postalCode =
                                consigneeAddressBean.postalCode
                            binding.tvAddrName.text = receiverVoBean.receiverName
                            binding.tvAddrPhone.text = receiverVoBean.recevierMobile
                            binding.tvAddress.text = receiverVoBean.receiverAddress
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Stops early when the reason is blank. Otherwise it shows a loading dialog that an outside
     * tap cannot close, then starts the upload-and-submit chain.
     */
    private fun onConfirmClick(view: View) {
        if (validateRefundReason()) {
            return
        }
        loadingDialog = CommonDialogs.createLoadingDialog(activity)
        loadingDialog?.setCanceledOnTouchOutside(false)
        tipView = loadingDialog?.findViewById(R.id.tv_tip)
        loadingDialog?.show()
        submitRefundOrUploadImages()
    }

    /**
     * Loop step of the chain: while photos remain it uploads the next one, and once the list is
     * empty it submits.
     */
    private fun submitRefundOrUploadImages() {
        if (selectedImages.size > 0) {
            uploadImage()
        } else {
            submitRefund2()
        }
    }

    /**
     * Uploads the first remaining photo. On success it appends the returned URL to refundDto.img
     * with a comma, removes that photo and loops; after uploads that return a and b, img is "a,b".
     */
    private fun uploadImage() {
        tipView?.text = "正在上传图片..."
        val imageItem = selectedImages[0]
        ImageUploadManager.get().uploadImage(imageItem.path, { s ->
            refundDto.img = if (!TextUtils.isEmpty(refundDto.img)) {
                String.format("%s,%s", refundDto.img, s)
            } else s
            selectedImages.remove(imageItem)
            submitRefundOrUploadImages()
        }, {
            // The chain stops here: URLs already uploaded stay in refundDto.img and the remaining
            // photos stay in selectedImages.
            loadingDialog?.dismiss()
            Toaster.show(activity, "上传图片失败，请稍候重试")
        })
    }

    /**
     * Returns true when the trimmed reason is empty, which is the case that makes onConfirmClick
     * stop.
     */
    private fun validateRefundReason(): Boolean {
        if (TextUtils.isEmpty(binding.etRefundReason.text.toString().trim())) {
            Toaster.show(activity, "请输入退款原因")
            return true
        }
        return false
    }


    private fun requestStoragePermission() {
        // On API 30 and above, without all-files access, this opens the system settings page for
        // that access; the image source dialog is shown either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val uri = Uri.parse("package:" + getPackageName())
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                startActivityForResult(intent, 0x101)
            }
        }
        showImageSourceDialog()
    }

    private fun showImageSourceDialog() {
        val s = listOf(
            resources.getString(R.string.take_photo),
            resources.getString(R.string.select_from_depot)
        )
        // Only the position is used: 0 takes a photo, 1 picks from the gallery.
        showSelectDialog({ parent, view, position, id -> onImageSourceSelected(position) }, s)
    }

    private fun onImageSourceSelected(position: Int) {
        when (position) {
            0 -> takePhoto()
            1 -> pickImageFromGallery()
        }
    }

    private fun takePhoto() {
        // Limits the picker to the free slots; with 1 of 4 photos attached, 3 more can be chosen.
        ImagePicker.getInstance().selectLimit = maxImageCount - selectedImages.size
        val intent = Intent(activity, ImageGridActivity::class.java)
        intent.putExtra("TAKE", true) //是否是直接打开相机
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    private fun pickImageFromGallery() {
        ImagePicker.getInstance().selectLimit = maxImageCount - selectedImages.size
        startActivityForResult(Intent(activity, ImageGridActivity::class.java), REQUEST_PICK_IMAGE)
    }

    private fun showSelectDialog(
        listener: SelectDialog.SelectDialogListener,
        data: List<String>
    ): SelectDialog {
        val selectDialog =
            SelectDialog(this, R.style.transparentFrameWindowStyle, listener, data)
        // Skips showing the dialog once the activity is finishing, but still returns it.
        if (!isFinishing) {
            selectDialog.show()
        }
        return selectDialog
    }

    private fun configureImagePicker() {
        // Sets the picker singleton to multi-select with cropping off, no camera tile in the grid
        // and a limit of maxImageCount.
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()
        imagePicker.isShowCamera = false
        imagePicker.isMultiMode = true
        imagePicker.isCrop = false
        imagePicker.isSaveRectangle = true
        imagePicker.selectLimit = maxImageCount
        imagePicker.style = CropImageView.Style.RECTANGLE
        imagePicker.focusWidth = 800
        imagePicker.focusHeight = 800
        imagePicker.outPutX = 1000
        imagePicker.outPutY = 1000
    }

    private fun openImagePreview(position: Int) {
        // Sends the adapter's list to the preview screen, which can delete items and return the
        // list that remains.
        val intent = Intent(this, ImagePreviewDelActivity::class.java)
        intent.putExtra(
            "extra_image_items",
            imageAdapter.images as java.util.ArrayList<ImageItem?>
        )
        intent.putExtra("selected_image_position", position)
        intent.putExtra("extra_from_items", true)
        startActivityForResult(intent, REQUEST_PREVIEW_IMAGE)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A pick result is appended to the photos already attached.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_PICK_IMAGE) {
                val extra =
                    data.getSerializableExtra("extra_result_items") as java.util.ArrayList<ImageItem?>?
                if (extra != null) {
                    selectedImages.addAll(extra as Collection<ImageItem>)
                    imageAdapter.setImages(selectedImages)
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_PREVIEW_IMAGE) {
                val extra =
                    data.getSerializableExtra("extra_image_items") as java.util.ArrayList<ImageItem?>?
                if (extra != null) {
                    selectedImages.clear()
                    selectedImages.addAll(extra as Collection<ImageItem>)
                    imageAdapter.setImages(selectedImages)
                }
            }
        }
    }

    private fun initData() {
        // Only exchange requests load remote data at start, and the two loads run independently of
        // each other.
        when (refundType) {
            2/*换货*/ -> {
                getDefaultAddress()
                getExchangeSku()
            }
        }
    }

    //获取默认收货地址
    private fun getDefaultAddress() {
        // Asks for this item's default address. Unless the user has chosen an address meanwhile,
        // a new receiver bean replaces refundDto.receiverVo even when no address comes back; in
        // that case its fields keep their defaults and the labels stay unchanged.
        response(request {
            KTMainModel.get().getExchangeDefaultAddress(orderItemVo!!.id)
        }, { t: ConsigneeAddress? ->
            if (refundDto.receiverVo != null) return@response
            val receiverVoBean = GoodsReturnDto.ReceiverVoBean()
            if (t != null) {//默认地址信息
                receiverVoBean.receiverAddress = (t.address)
                receiverVoBean.receiverName = (t.name)
                receiverVoBean.recevierMobile = (t.phone)
                receiverVoBean.postalCode = t.postalCode
                binding.tvAddrName.setText(receiverVoBean.receiverName)
                binding.tvAddrPhone.setText(receiverVoBean.recevierMobile)
                binding.tvAddress.setText(receiverVoBean.receiverAddress)
            }
            refundDto.receiverVo = receiverVoBean
        }, {
            Toaster.show(activity, it)
        })
    }

    private fun getExchangeSku() {
        // Stores the exchangeable SKUs and preselects the one whose name equals the item's current
        // spec, setting selectedSkuIndex and refundDto.skuId. With no match both keep their
        // earlier values, and a null or empty result leaves exchangeSkus untouched.
        response(request {
            KTMainModel.get().getExchangeSku(orderItemVo!!.id)
        }, { t ->
            if (!t.isNullOrEmpty()) {
                exchangeSkus.clear()
                exchangeSkus.addAll(t)
                for ((i, item) in t.withIndex()) {
                    if (item.name == orderItemVo!!.productSpec) {
                        selectedSkuIndex = i
                        refundDto.skuId = item.skuId
                        break
                    }
                }
            }
        }, {
            Toaster.show(activity, it)
        })
    }

    private fun onIncreaseClick(view: View) {
        increaseRefundNumber()
    }

    private fun onDecreaseClick(view: View) {
        decreaseRefundNumber()
    }

    /**
     * Floor is 1: a tap at 1 only shows a toast.
     */
    private fun decreaseRefundNumber() {
        val tempNumber = refundDto.refundNumber
        if (tempNumber > 1) {
            refundDto.refundNumber = (tempNumber - 1)
            binding.tvRefundCount.text = refundDto.refundNumber.toString()
            updateRefundAmount()
        } else {
            Toaster.show(activity, "最小退款数量为1")
        }
    }

    /**
     * Ceiling is the item's originalNumber; with 3 bought, taps raise the count 1, 2, 3, and the
     * next tap shows the maximum toast.
     */
    private fun increaseRefundNumber() {
        val orderItemVo = orderItemVo ?: run {
            Toaster.show(activity, "出现异常，请稍候重试")
            return
        }
        val originalNumber: Int = orderItemVo.originalNumber.toInt()
        val refundNumber: Int = refundDto.refundNumber
        if (refundNumber < originalNumber) {
            refundDto.refundNumber = (refundNumber + 1)
            binding.tvRefundCount.text = refundDto.refundNumber.toString()
            updateRefundAmount()
        } else {
            Toaster.show(activity, "最大退款数量为$originalNumber")
        }
    }

    /**
     * Prorates the item's tradeAmount by the chosen count, subtracts 0.005 and then formats the
     * result; a zero trade amount passes through as is. Example: 30.0 over 3 units with 2 chosen
     * gives 20.0 - 0.005 = 19.995.
     */
    private fun updateRefundAmount() {
        if (orderItemVo == null) {
            return
        }
        val formatPrice = StringUtil.getFormatPrice(
            if (orderItemVo!!.tradeAmount == 0.0) orderItemVo!!.tradeAmount else
                orderItemVo!!.tradeAmount / orderItemVo!!.originalNumber.toDouble() * refundDto.refundNumber.toDouble() - 0.005
        )
        // Shows the yen sign and the formatted amount as rich text.
        binding.tvRefundAmount.text = RichTextUtil.getInstance()
            .fontRichText("¥$formatPrice", 12, 18, 0, 1)
    }

    private fun onLogisticsStatusClick(view: View) {
        showLogisticsStatusDialog()
    }

    /**
     * Offers two fixed statuses and uses the current label text as the default selection. The
     * chosen text only updates the label; it is not copied into refundDto.
     */
    private fun showLogisticsStatusDialog() {
        val logisticsStatusList = listOf(
            "已经收到货",
            "没有收到货"
        )
        CommonDialogUtils.showCommonSelectorDialogWithDefaultData(
            activity,
            "货物状态",
            logisticsStatusList,
            binding.tvLogisticsStatus.text.toString().trim(),
            object : CommonSelectorAdapter.OnSelectListener {
                override fun onSubmit(data: String?, position: Int?) {
                    if (data != null) {
                        binding.tvLogisticsStatus.text = data
                    }
                }

                override fun selectItem(data: String, position: Int) {}
            }
        )
    }

    /**
     * Last step of the chain: fills in the account id, reason, item id and type, then sends
     * refundDto. Success shows a toast, posts the refund and order-center events, opens the
     * service screen for this item and finishes. The last callback dismisses the loading dialog.
     */
    private fun submitRefund2() {
        tipView?.text = "提交中..."
        refundDto.accountId = AccountCache.getInstance().getUserId().toLong()
        refundDto.opeRemarks = binding.etRefundReason.text.toString().trim()
        refundDto.orderItemId = orderItemVo!!.id
        refundDto.type = refundType
        response(request {
            KTMainModel.get().submitRefund(refundDto)
        }, {
            Toaster.show(activity, "提交成功")
            KTMainModel.get().postBusEvent(onSubmitRefundEvent(true))
            KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())
            startActivity(AfterSalesServiceActivity.actionView(activity, orderItemVo!!.id))
            finish()
        }, {
            Toaster.show(activity, it)
        }, {
            loadingDialog?.dismiss()
        })
    }

    /**
     * Photo grid adapter that keeps the base picker adapter's behaviour but inflates
     * item_refund_image and turns resetImgSize off.
     */
    class SelectedImageAdapter(
        context: Context,
        selImageList: ArrayList<ImageItem>,
        maxImgCount: Int
    ) : MarketImagePickerAdapter(context, selImageList, maxImgCount) {

        init {
            resetImgSize = false
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_refund_image, parent, false)
            return MarketImagePickerViewHolder(view)
        }

    }

    companion object {
        /**
         * Builds the launch intent. The extra keys must match the keys onCreate reads, and
         * refundType selects which sections the form shows.
         */
        fun actionView(
            context: Context,
            orderVo: OrderVo,
            orderItemVo: OrderItemVo,
            refundType: Int
        ): Intent {
            val intent = Intent(context, AfterSalesApplyRefundActivity::class.java)
            intent.putExtra("EXTRA_ORDER", orderVo)
            intent.putExtra("EXTRA_ORDER_GOODS_ITEM", orderItemVo)
            intent.putExtra("EXTRA_ORDER_REFUND_TYPE", refundType)
            return intent
        }
    }
}
