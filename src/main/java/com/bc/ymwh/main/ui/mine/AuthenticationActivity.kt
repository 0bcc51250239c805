/*
 * Runs an identity-verification form in which the user enters name, ID number and phone, uploads
 * front and back ID photos, requests an SMS code and submits everything to the server. Each photo
 * is picked through the shared ImagePicker, uploaded at once, and its returned remote path is kept
 * in a field that submit later checks. The verification-code button is driven by a CountDownTimer
 * whose remaining seconds persist between starts. If the account has already applied, or a submit
 * succeeds, a dialog is shown whose confirm button navigates home and finishes the activity.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.manager.ImageUploadManager
import com.dalberex.ssds.common.data.SpannableRich
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.common.util.MobileCheckUtil
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.widget.Toasts
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityAuthenticationBinding
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.home.AreaSelectActivity
import com.dalberex.ssds.ui.ds.ui.mine.WebViewActivity
import com.dalberex.ssds.ui.ds.util.Utils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView

import java.util.ArrayList

/**
 * 主播认证页面
 */
class AuthenticationActivity : MainBaseActivity(), View.OnClickListener {
    /**
     * Inflated in onCreate, so every view access through it must happen after that call.
     */
    private lateinit var binding: DsActivityAuthenticationBinding

    /**
     * Only one countdown runs at a time; startTimer cancels any existing one before assigning a
     * new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left in the current countdown, updated on each tick and reset to 0 when it finishes.
     */
    private var remainingSeconds = 0

    //上传的正面照图片地址
    private var frontPhotoPath: String? = null

    //上传的反面照图片地址
    private var reversePhotoPath: String? = null

    //正面照本地路径
    private var frontLocalPath = ""

    //反面照本地路径
    private var reverseLocalPath = ""

    //区号
    var areaCode: String = "86"

    /**
     * Called once from onCreate, so a user who has already applied is stopped before filling the
     * form again.
     */
    private fun checkAnchorIsAuth() {
        request {
            KTMainModel.get().checkAnchorIsAuth()
        }.response({
            // Only a result of exactly 1 shows the dialog; any other value leaves the form usable.
            if (it == 1) {
                showTipDialog("我们已收到您的认证请求，并将在三个工作日内审核完毕，届时将以短信方式通知您结果，如若失败，可再次申请。")
            }
        }, {
            Toaster.show(activity, it)
        })
    }

    /**
     * 提交实名认证政信息
     */
    private fun submit(){
        // Checks run in a fixed order and the first failure shows its toast and returns, so the
        // user only ever sees one message per tap.
        val name = binding.etName.text.toString().trim()
        val cardId = binding.etIdCard.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        val captcha = binding.etVerificationCode.text.toString().trim()

        if(TextUtils.isEmpty(name)){
            Toaster.show(activity, "请输入姓名")
            return
        }

        if(TextUtils.isEmpty(cardId)){
            Toaster.show(activity, "请输入身份证号")
            return
        }

        if(!MobileCheckUtil.matchesIdCard(cardId)){
            Toaster.show(activity, resources.getString(R.string.input_empty_id_card_matches))
            return
        }

        // These paths are assigned only in the upload success callbacks, so this check passes only
        // after an upload has finished, not merely after an image was picked.
        if(TextUtils.isEmpty(frontPhotoPath)){
            Toaster.show(activity, "身份证正面照不能为空")
            return
        }

        if(TextUtils.isEmpty(reversePhotoPath)){
            Toaster.show(activity, "身份证反面照不能为空")
            return
        }

        if(TextUtils.isEmpty(phone)){
            Toaster.show(activity, resources.getString(R.string.input_empty_phone_number))
            return
        }

        if (!MobileCheckUtil.matchesIsPhone(phone)) {
            Toaster.show(activity, "手机号只能输入11位")
            return
        }

        if(TextUtils.isEmpty(captcha)){
            Toaster.show(activity, resources.getString(R.string.input_empty_verification_code))
            return
        }

        if (!MobileCheckUtil.matchesGetCaptcha(captcha)) {
            Toaster.show(activity, resources.getString(R.string.input_captcha))
            return
        }

        if(!binding.cbAgreement.isChecked){
            Toaster.show(activity, "请勾选用户同意相关协议")
            return
        }

        // Both photo paths were checked non-empty above, so the non-null assertions hold here.
        submitAuthentication(name, cardId, phone, captcha, frontPhotoPath!!, reversePhotoPath!!)
    }

    /**
     * 获取验证
     */
    private fun getVerificationCode2(phone: String?, source: String?, biz_type: Int) {
        // Callers already check the phone, so this guard only matters for other callers.
        if (TextUtils.isEmpty(phone)) {
            Toasts.show(activity, resources.getString(R.string.input_empty_phone_number))
            return
        }
        request {
            DsModel.model().getVerificationCode(areaCode, phone, source, biz_type)
        }.response({
            startTimer()
            Toaster.show(activity, it)
        }, {
            // A 201 result error still starts the countdown; every error, 201 included, falls
            // through to the toast below.
            if (it is ApiException) {
                if (it.isResultError) {
                    val resultDTO = it.resultError
                    if (resultDTO != null) {
                        if (resultDTO.result == 201) {
                            startTimer()
                        }
                    }
                }
            }
            Toaster.show(activity, it, resources.getString(R.string.common__error_toast))
        })
    }

    /**
     * 提交认证资料
     *
     * @param name iD名字
     * @param cardId 身份证号
     * @param frontPhotoPath 身份证正面照
     * @param reversePhotoPath 身份证反面照
     * @param phone 手机号
     * @param code 验证码
     */
    private fun submitAuthentication(
        name: String,
        cardId: String,
        phone: String,
        code: String,
        frontPhotoPath: String,
        reversePhotoPath: String
    ) {
        // Sends the current areaCode with the phone, so a code chosen in the area picker after
        // requesting the SMS is still what gets submitted.
        request {
            KTMainModel.get().anchorAuth(
                name,
                cardId,
                frontPhotoPath,
                reversePhotoPath,
                areaCode,
                phone,
                code
            )
        }.response({
            // Only a literal true opens the dialog; false or any other value shows nothing.
            if (it == true) {
                showTipDialog("我们已收到您的认证请求，并将在三个工作日内审核完毕，届时将以短信方式通知您结果，如若失败，可再次申请。")
            }
        }, {
            // Result code 5001 shows the server's message in the dialog, whose confirm leaves the
            // screen; every other error only toasts and keeps the form open.
            if (it is ApiException) {
                if (it.isResultError) {
                    val resultDTO = it.resultError
                    if (resultDTO != null) {
                        if (resultDTO.result == 5001) {
                            val message = resultDTO.message
                            showTipDialog(message)
                        } else {
                            Toaster.show(activity, it)
                        }
                    } else {
                        Toaster.show(activity, it)
                    }
                } else {
                    Toaster.show(activity, it)
                }
            } else {
                Toaster.show(activity, it)
            }
        })
    }

    /**
     * 初始化相机参数
     */
    private fun initImagePicker() {
        // The window width drives every size below, so crop frame and output are square; a
        // 1080-pixel-wide window gives a 1080 by 1080 crop saved as 1080 by 1080.
        val width = Utils.getWindowWidth(this)

        // ImagePicker is a process-wide singleton, so these settings stay in effect for any later
        // picker launch in the app until something changes them.
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader() //设置图片加载器
        imagePicker.isShowCamera = false//是否显示拍照按钮
        imagePicker.isMultiMode = false//多选模式
        imagePicker.isCrop = true//允许裁剪
        imagePicker.isSaveRectangle = true //是否按矩形区域保存
        imagePicker.selectLimit = 1//选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE //裁剪样式
        imagePicker.focusWidth = width //裁剪宽
        imagePicker.focusHeight = width //裁剪高
        imagePicker.outPutX = width //图片输出宽度
        imagePicker.outPutY = width //图片输出高度
    }

    /**
     * 打开图片选择界面
     */
    private fun openImageGrid(type: Int) {
        // Reasserts the single-image limit on the shared picker before each launch, in case other
        // code changed it.
        val imagePicker = ImagePicker.getInstance()
        imagePicker.selectLimit = 1

        val intent = Intent(activity, ImageGridActivity::class.java)
        // Type 1 maps to REQUEST_FRONT_PHOTO and anything else to REQUEST_REVERSE_PHOTO;
        // onActivityResult uses that code to decide which side receives the image.
        startActivityForResult(intent, if(type == 1) REQUEST_FRONT_PHOTO else REQUEST_REVERSE_PHOTO)
    }

    /**
     * 显示提示对话框，点击确定跳转首页
     */
    private fun showTipDialog(message: String?) {
        // The empty third text leaves the negative button without a label, so the positive button
        // is the only action.
        CommonDialogUtils.showCommonDialog(
            activity,
            "提示",  //标题
            message, //内容
            "",
            "确定",
            object : CommonDialogUtils.OnDialogListener {
                // Navigates home and finishes, so the user cannot return to this form with Back.
                override fun clickPositive() {
                    Skeleton.component().appNavigator()
                        .gotoHome(activity, 4)
                    finish()
                }

                override fun clickNegative() {}
            })
    }

    /**
     * 初始化主播协议
     */
    private fun initData() {
        SpannableStringBuilder().append("我已同意相关协议")

        // Colors and links characters 4 to 8 of the eight-character label, which is its last four
        // characters; start and end indices are counted in characters of the content string.
        val rich = SpannableRich()
        rich.setContent("我已同意相关协议")
        rich.setColor1(Color.parseColor("#30AECF"))
        rich.setStart(4)
        rich.setStartEnd(8)
        rich.setEndStart(8)
        rich.setEndEnd(8)

        val builder =
            RichTextUtil.getSpannableText(rich, object : RichTextUtil.OnRichTextListener {
                override fun onServiceAgreement() {
                    // The agreement page URL is the navigator's H5 base followed by a fixed path,
                    // opened in WebViewActivity with the app name as title.
                    val appH5Url: String =
                        "${Skeleton.component().appNavigator()
                            .getAppH5Url()}/agreement/enter_agreement.html"
                    val appName: String =
                        Skeleton.component().appNavigator().getAppName()

                    startActivity(WebViewActivity.actionView(activity, appName, appH5Url))
                }

                override fun onPrivacyAgreement() {

                }
            })

        //使协议链接可点击
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        // Set after the movement method so the spans produced by RichTextUtil respond to taps.
        binding.tvAgree.text = builder
    }

    /**
     * Every listener routes to onClick, which tells the views apart by id.
     */
    private fun initEvent() {
        binding.tvArea.setOnClickListener(this) //修改区号
        binding.tvFrontPhotoIdentity.setOnClickListener(this) //添加正面照
        binding.tvReversePhotoIdentity.setOnClickListener(this) //添加反面照
        binding.tvFrontUploadAgain.setOnClickListener(this) //重新上传正面照
        binding.tvReverseUploadAgain.setOnClickListener(this) //重新上传反面照
        binding.tvVerificationCode.setOnClickListener(this) //获取验证码
        binding.cbAgreement.setOnClickListener(this) //同意协议
        binding.tvSubmit.setOnClickListener(this) //提交
    }

    /**
     * 开始计时
     */
    private fun startTimer() {
        // Despite its name, this value counts seconds and is multiplied by 1000 when the timer is
        // built.
        var millisInFuture: Long = remainingSeconds.toLong()
        // A fresh start uses 60 seconds; if a previous countdown was stopped with time left, that
        // remaining count is reused instead.
        if (millisInFuture == 0L) {
            millisInFuture = 60
        }
        if (millisInFuture <= 0) {
            remainingSeconds = 0
            return
        }
        // Cancels any running countdown first, so repeated successful requests never leave two
        // timers updating the same button.
        stopTimer()
        // With 60 seconds this becomes CountDownTimer(60000, 1000), ticking about once per second.
        countDownTimer = object : CountDownTimer(millisInFuture * 1000, 1000) {
            override fun onFinish() {
                remainingSeconds = 0
                // stopTimer resets the button text, so the reacquire text below must be set after
                // it to be the one that stays.
                stopTimer()
                findViewById<TextView>(R.id.tv_verification_code).text = resources.getString(R.string.reacquire)
                findViewById<TextView>(R.id.tv_verification_code).isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates; 45500 ms left becomes 45, which is shown and also
                // kept for a later restart.
                remainingSeconds = (millisUntilFinished / 1000).toInt()
                findViewById<TextView>(R.id.tv_verification_code).isEnabled = false
                findViewById<TextView>(R.id.tv_verification_code).text =
                    remainingSeconds.toString() + resources.getString(R.string.try_again_later)
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    /**
     * 停止计时
     */
    private fun stopTimer() {
        // Does nothing when no timer exists, so it can be called from onFinish and onDestroy
        // without harm.
        if (countDownTimer != null) {
            (countDownTimer as CountDownTimer).cancel()
            countDownTimer = null
            findViewById<TextView>(R.id.tv_verification_code).text = resources.getString(R.string.get_captcha)
        }
    }

    /**
     * Two flows return here: image picks, recognised by result code 1004 and routed by request
     * code, and area selection with request code 111.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            when (requestCode) {
                REQUEST_FRONT_PHOTO -> {
                    // The non-null assertion on data means a 1004 result without an Intent throws
                    // here.
                    val images = data!!.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                    if (images != null && images.size > 0) {
                        val imageItem: ImageItem = images[0]
                        // The local path is stored before upload starts; the remote path that
                        // submit needs is set only in the success callback.
                        frontLocalPath = imageItem.path
                        if (!TextUtils.isEmpty(frontLocalPath)) {
                            ImageUploadManager.get()
                                .uploadImage(frontLocalPath,
                                    {
                                        //上传成功，展示图片
                                        frontPhotoPath = it
                                        val imageLoader = ImagePicker.getInstance().imageLoader
                                        // Shows the local file rather than the uploaded copy, and
                                        // switches the add label to the upload-again label.
                                        imageLoader.displayImage(activity,
                                            frontLocalPath,
                                            binding.ivFrontPhotoIdentity,
                                            0,
                                            0)

                                        binding.tvFrontUploadAgain.visibility = View.VISIBLE
                                        binding.tvFrontPhotoIdentity.visibility = View.GONE
                                    },
                                    {
                                        // Failure is posted to the UI thread before toasting; the
                                        // remote path stays unchanged, so an earlier successful
                                        // upload is still used.
                                        runOnUiThread {
                                            Toaster.show(this, "上传图片失败，请检查网络连接")
                                        }
                                    })
                        }
                    }
                }
                // Same flow as the front photo, writing the reverse fields and views.
                REQUEST_REVERSE_PHOTO -> {
                    val images = data!!.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                    if (images != null && images.size > 0) {
                        val imageItem: ImageItem = images[0]
                        reverseLocalPath = imageItem.path
                        if (!TextUtils.isEmpty(reverseLocalPath)) {
                            ImageUploadManager.get()
                                .uploadImage(reverseLocalPath,
                                    {
                                        //上传成功，展示图片
                                        reversePhotoPath = it
                                        val imageLoader = ImagePicker.getInstance().imageLoader
                                        imageLoader.displayImage(activity,
                                            reverseLocalPath,
                                            binding.ivReversePhotoIdentity,
                                            0,
                                            0)

                                        binding.tvReverseUploadAgain.visibility = View.VISIBLE
                                        binding.tvReversePhotoIdentity.visibility = View.GONE
                                    },
                                    {
                                        runOnUiThread {
                                            Toaster.show(this, "上传图片失败，请检查网络连接")
                                        }
                                    })
                        }
                    }
                }
            }
        } else if (requestCode == 111) {
            if (data == null) {
                return
            }
            // The chosen code is shown with a leading plus, so "852" displays as "+852", and is
            // sent by later code and submit requests.
            areaCode = data.getStringExtra("REQUEST_AREA_CODE").toString()
            findViewById<TextView>(R.id.tv_area).text = "+$areaCode"
        }
    }

    override fun onClick(v: View?) {
        // Front and back share a handler, differing only in the type passed to openImageGrid.
        when(v!!.id) {
            R.id.tv_front_photo_identity, R.id.tv_front_upload_again ->
                openImageGrid(1)
            
            R.id.tv_reverse_photo_identity, R.id.tv_reverse_upload_again ->
                openImageGrid(2)

            R.id.tv_area -> startActivityForResult(Intent(activity, AreaSelectActivity::class.java), 111)
            
            R.id.tv_submit -> {
                // Taps closer together than 1000 ms show a warning instead of submitting,
                // preventing duplicate submissions.
                if (ClickHelper.noRepidClick(v, 1000L, resources.getString(R.string.do_not_touch))) {
                    submit()
                }
            }
            
            R.id.cb_agreement ->
                binding.cbAgreement.isChecked = binding.cbAgreement.isChecked

            // Repeats the phone checks from submit so no code request goes out for an invalid
            // number; taps are throttled to one per 500 ms.
            R.id.tv_verification_code -> {
                val phoneNo: String = findViewById<EditText>(R.id.et_phone).text.toString().trim()
                if (ClickHelper.noRepidClick(
                        v,
                        500L,
                        resources.getString(R.string.do_not_touch)
                    )
                ) {
                    if (TextUtils.isEmpty(phoneNo)) {
                        Toaster.show(activity, resources.getString(R.string.input_empty_phone_number))
                        return
                    }
                    if (!MobileCheckUtil.matchesIsPhone(phoneNo)) {
                        Toaster.show(activity, "手机号只能输入11位")
                        return
                    }
                    getVerificationCode2(phoneNo, "ssds", 7)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any other init step, since each one reads views through binding.
        binding = DsActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The picker is configured before listeners are attached, so the first photo tap already
        // uses the square crop settings.
        initImagePicker()
        initData()
        checkAnchorIsAuth()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the countdown from updating views after the activity is destroyed.
        stopTimer()
    }

    companion object {
        /**
         * Returns an Intent only; the caller must start it.
         */
        fun actionView(context: Context?): Intent {
            return Intent(context, AuthenticationActivity::class.java)
        }

        /**
         * Both are request codes passed to startActivityForResult, distinct from the area request
         * code 111.
         */
        private const val REQUEST_FRONT_PHOTO = 1002
        private const val REQUEST_REVERSE_PHOTO = 1003
    }
}
