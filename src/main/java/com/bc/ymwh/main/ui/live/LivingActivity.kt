/*
 * Runs a portrait live broadcast screen. Once camera and microphone permissions are granted, it
 * sets the streaming licence and checks whether the user already has a live session; otherwise it
 * waits for the prepare view to create one. When a live id is known, loadLiveDetail fetches the
 * detail. showLiveDetail then swaps the prepare view for the operate view, and startPush hands the
 * push URL to the pusher view. Network reconnects and screen-on events reload the detail with type
 * 1, so pushing resumes without replaying the transition. Every close goes through
 * closePortraitLive2, including the forced one triggered by a kick-off bus event.
 */
package com.bc.ymwh.main.ui.live

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import com.aliyun.vodplayerview.utils.ScreenStatusController
import com.bc.ymwh.entity.PortraitLiveDetailVo
import com.bc.ymwh.entity.bus.KickOffEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.live.BeautyDialog
import com.bc.ymwh.main.manager.ImageUploadManager
import com.bc.ymwh.main.receiver.NetworkConnectChangedReceiver
import com.bc.ymwh.main.view.live.LivePrepareView
import com.bc.ymwh.main.view.live.PortraitLivePusherView
import com.bc.ymwh.main.view.live.operateview.LivingOperateView
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.databinding.ActivityLivingBinding
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.util.Utils
import com.github.kayvannj.permission_utils.Func
import com.github.kayvannj.permission_utils.PermissionUtil
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView
import com.squareup.otto.Subscribe
import com.tencent.qcloud.xiaozhibo.data.LiveConfig
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLivePusher
import razerdp.util.SimpleAnimationUtils

/**
 * 直播中
 */
class LivingActivity : MainBaseActivity() {

    /**
     * The two request codes let onActivityResult tell a first cover pick from a replacement pick.
     */
    companion object {
        private val REQUEST_CODE_COVER = 1002 // 上传封面
        private val REQUEST_CODE_COVER_ALT = 1003 // 封面替换

        /**
         * The intent carries no extras, so the activity never receives a live id from its caller
         * and finds any running session itself through checkUserIsLiveIng.
         */
        fun actionView(context: Context): Intent {
            return Intent(context, LivingActivity::class.java)
        }
    }

    /**
     * Held so that onRequestPermissionsResult can forward the system result to it; it stays null
     * until requestPermissions runs.
     */
    private var permissionRequest: PermissionUtil.PermissionRequestObject? = null
    private val permissionRequestCode = 4884
    /**
     * The last detail shown; startPush reads its push URL, so it must be set before pushing.
     */
    private var liveDetail: PortraitLiveDetailVo? = null
    private var beautyDialog: BeautyDialog? = null
    /**
     * A value of 0 means no live session yet; the network and screen-on listeners only reload the
     * detail when this is positive.
     */
    private var liveId: Long = 0L
    /**
     * Set once a detail is shown and cleared after a successful close; backClickEvent uses it to
     * decide between finishing at once and asking for confirmation.
     */
    private var liveStarted = false
    private var networkReceiver: NetworkConnectChangedReceiver? = null
    private var screenStatusController: ScreenStatusController? = null
    /**
     * Updated only by the pusher view callbacks; the screen-on listener skips reloading while this
     * is true.
     */
    private var isPushing = false

    private lateinit var binding: ActivityLivingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLivingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The keep-screen-on flag is cleared in onPause and restored in onResume, so it only
        // applies while the screen is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Registering with the bus lets onKickOffEvent receive events; onDestroy unregisters to
        // match.
        KTMainModel.get().bus.register(this)
        // All further setup waits for the permission result. If permission is denied, doInit never
        // runs, so the receiver and controller fields stay null.
        requestPermissions()
    }

    private fun requestPermissions() {
        // Both camera and microphone must be granted before doInit runs; a single denial only
        // shows the permissions dialog and the screen stays idle.
        permissionRequest = PermissionUtil.with(this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).onAllGranted(object : Func() {
            override fun call() {
                doInit()

            }
        }).onAnyDenied(object : Func() {
            override fun call() {
                CommonDialogUtils.showPermissionsDialog(this@LivingActivity, "需要权限", "请打开相机和麦克风权限以开始直播")
            }
        }).ask(permissionRequestCode)
    }

    /**
     * The server returns a live id. A positive value means a session is already running, and it is
     * reloaded with type 0 so the same transition as a fresh start plays. A null or 0 result
     * leaves the prepare view in place.
     */
    private fun checkUserIsLiveIng() {
        request { KTMainModel.get().checkUserIsLiveIng() }.response({
            // 用户已有进行中的直播时直接恢复
            if (it != null && it > 0L) {
                liveId = it
                loadLiveDetail(0)
            }
        }, { Toaster.show(activity, it) })
    }

    /**
     * Each teardown step tolerates a skipped doInit: the receiver is null-checked and the
     * controller is called through a safe call.
     */
    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        unregisterNetworkReceiver()
        screenStatusController?.stopListen()
        super.onDestroy()
    }

    /**
     * initData must run before initEvent, because initEvent attaches a listener to
     * screenStatusController through a safe call. If the controller did not exist yet, that
     * listener would be silently dropped. The same applies to networkReceiver, which
     * registerNetworkReceiver creates.
     */
    private fun doInit() {
        initView()
        configureImagePicker()
        registerNetworkReceiver()
        initData()
        initEvent()
    }

    private var coverPath: String = ""

    private fun initEvent() {
        binding.prepareView.setCallBack(object : LivePrepareView.CallBack {
            // A type of 1 marks a first upload and any other value a replacement; the picker runs
            // in single-select mode either way.
            override fun onUploadCover(type: Int) {
                ImagePicker.getInstance().selectLimit = 1
                var intent = Intent(activity, ImageGridActivity::class.java)
                var requestCode: Int = REQUEST_CODE_COVER// 首次上传
                if (type == 1) {
                    requestCode = REQUEST_CODE_COVER
                } else {
                    requestCode = REQUEST_CODE_COVER_ALT
                }

                startActivityForResult(intent, requestCode)
            }

            // The prepare view supplies the id of the newly created live session; loading with
            // type 0 plays the switch to the operate view.
            override fun onStart(liveId: Long) {
                this@LivingActivity.liveId = liveId
                loadLiveDetail(0)
            }

            override fun onClickSwitchCamera() {
                binding.livePusherView.switchCamera()
            }

            override fun onBeauty() {
                showBeautyDialog()
            }
        })

        binding.operateView.setOnLivingOperateListener(object : LivingOperateView.OnLivingOperateListener {
            override fun closePortraitLive() {
                backClickEvent()
            }

            // A forced close from the operate view still uses type 0, so the statistics screen
            // opens afterwards, unlike a kick-off.
            override fun onForcedCloseBy() {
                closePortraitLive2(0)
            }

            override fun onClickSwitchCamera() {
                binding.livePusherView.switchCamera()
            }

            override fun onBeauty() {
                showBeautyDialog()
            }
        })

        binding.livePusherView.setOnPortraitLivePusherListener(object : PortraitLivePusherView.OnPortraitLivePusherListener {
            override fun onStartPush() {
                binding.operateView.onStartPush()
                isPushing = true
            }

            override fun onStopPush() {
                isPushing = false
            }
        })

        // Any connectivity broadcast reloads the detail with type 1 once a session exists, which
        // restarts pushing to the same push URL.
        networkReceiver?.setOnNetworkConnectChangedListener(object : NetworkConnectChangedReceiver.OnNetworkConnectChangedListener {
            override fun onConnection(type: Int) {
                if (liveId > 0L) {
                    loadLiveDetail(1)
                }
            }
        })

        screenStatusController?.setScreenStatusListener(object : ScreenStatusController.ScreenStatusListener {
            override fun onScreenOn() {
                // Reloads only when the screen comes back on and pushing has stopped; while the
                // pusher reports an active push, nothing happens.
                if (!isPushing && liveId > 0L) {
                    loadLiveDetail(1)
                }
            }

            override fun onScreenOff() {
            }
        })
    }

    private fun initData() {
        // checkUserIsLiveIng only runs after the licence config arrives and only when that config
        // is non-null. A failed config request only shows a toast, so no existing session is restored.
        screenStatusController = ScreenStatusController(activity)
        initLicense()
        screenStatusController?.startListen()
    }

    private fun initView() {
        transStatusBar()

    }

    private fun initLicense() {
        request { KTMainModel.get().getLiveConfig() }.response({ liveConfig ->
            if (liveConfig != null) {
                TXLiveBase.getInstance().setLicence(this, liveConfig.licenseUrl, liveConfig.licenseKey)
                checkUserIsLiveIng()
            }
        }, {
            Toaster.show(activity, it)
        })
    }

    private fun configureImagePicker() {
        // The same value sets both crop frame sides and both output sides, so every cover is saved
        // as a square.
        val halfWidth = Utils.getWindowWidth(this)

        val imagePicker = ImagePicker.getInstance()
        imagePicker.setImageLoader(GlideImageLoader())   //设置图片加载器
        imagePicker.setShowCamera(false)                  //显示拍照按钮
        imagePicker.setMultiMode(false)
        imagePicker.setCrop(true)
        imagePicker.setSaveRectangle(true)//是否按矩形区域保存
        imagePicker.selectLimit = 1    //选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE  //裁剪框的形状
        imagePicker.setFocusWidth(halfWidth)     //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(halfWidth)  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.outPutX = halfWidth //保存文件的宽度。单位像素
        imagePicker.outPutY = halfWidth //保存文件的高度。单位像素
    }

    private fun registerNetworkReceiver() {
        networkReceiver = NetworkConnectChangedReceiver()

        // The filter listens to Wi-Fi state, Wi-Fi network state and general connectivity changes,
        // so one reconnect can trigger several reloads.
        var filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

        registerReceiver(networkReceiver, filter)
    }

    private fun unregisterNetworkReceiver() {
        // The guard covers the case where permission was denied and registerNetworkReceiver never
        // ran.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver)
        }
    }

    /**
     * The type is passed straight to showLiveDetail. An ApiException result error with code 510
     * shows the server message and closes the live with type 0. Every other failure only shows a
     * toast, and the screen stays as it was.
     */
    private fun loadLiveDetail(type: Int) {
        request { KTMainModel.get().portraitLiveDetail(liveId) }.response({ showLiveDetail(it, type) }, {
            if (it is ApiException) {
                if (it.isResultError) {
                    it.resultError?.let { resultError ->
                        if (resultError.result == 510) {
                            Toaster.show(activity, resultError.message)
                            closePortraitLive2(0)
                        } else {
                            Toaster.show(activity, it)
                        }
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
     * @param type 0 首次拉流， 1 继续拉流
     */
    private fun showLiveDetail(c: PortraitLiveDetailVo?, type: Int) {
        // A null detail is ignored, so liveStarted stays false and nothing is pushed.
        c?.let {
            liveStarted = true
            liveDetail = c
            // Type 0 runs the transition. The prepare view slides left by one screen width over
            // 1000 ms and is hidden when the animation ends, while the operate view slides in from
            // the right edge to 0 over the same time.
            if (type != 1) {
                binding.operateView.initData(c)

//              准备结束动画，显示直播操作界面
                binding.prepareView.startAnimation(SimpleAnimationUtils.getTranslateHorizontalAnimation(0, -AndroidUtils.getScreenWidth(this), 1000).apply {
                    this.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            binding.prepareView.visibility = View.GONE
                        }

                        override fun onAnimationStart(animation: Animation?) {

                        }
                    })
                })

                binding.operateView.startAnimation(SimpleAnimationUtils.getTranslateHorizontalAnimation(AndroidUtils.getScreenWidth(this), 0, 1000))

                binding.operateView.visibility = View.VISIBLE
            }

            //开始推流
            startPush()
        }
    }

    /**
     * Does nothing if no detail has been stored or the detail has no push URL.
     */
    private fun startPush() {
        val c = liveDetail
        c?.let {
            val pushUrl = it.pushUrl
            pushUrl?.let {
                binding.livePusherView.startPush(pushUrl)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // The preview is restarted on every resume, including the first one before permission is
        // answered.
        binding.livePusherView.startPreview()
        binding.operateView.onActivityResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here, so the system never finishes the activity
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClickEvent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun backClickEvent() {
        // Before any detail has been shown, back simply finishes. After that, only the dialog's
        // positive button ends the live.
        if (!liveStarted) {
            finish()
        } else {
            CommonDialogUtils.showCommonDialog(activity, "友情提示", "一大波观众正在赶来是否结束直播", "取消", "确定", object : CommonDialogUtils.OnDialogListener {
                override fun clickPositive() {
                    closePortraitLive2(0)
                }

                override fun clickNegative() {
                }
            })
        }
    }


    /**
     * @param type  0 正常关闭
     *              1 强制关闭
     */
    private fun closePortraitLive2(type: Int) {
        // Only a true server result stops the push, clears liveStarted and finishes; type 1 skips
        // the statistics screen. An ApiException result error with code 510 stops and finishes
        // without statistics. Other errors only show a toast, and the push keeps running.
        request { KTMainModel.get().closePortraitLive(liveId) }.response({
            if (it != null && it) {
                stopLive()
                liveStarted = false
                if (type != 1) {
                    startActivity(LiveStatisticsActivity.actionView(this, liveId))
                }
                finish()
            }
        }, {
            if (it is ApiException) {
                if (it.isResultError) {
                    it.resultError?.let { resultError ->
                        if (resultError.result == 510) {
                            stopLive()
                            finish()
                        } else {
                            Toaster.show(activity, it)
                        }
                    }
                } else {
                    Toaster.show(activity, it)
                }
            } else {
                Toaster.show(activity, it)
            }
        })
    }

    private fun stopLive() {
        // The operate view is told about the stop before the pusher stops, and it is released
        // last.
        binding.operateView.onStopPush()
        binding.livePusherView.stopPush()
        binding.operateView.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results whose code is 1004 are processed; any other result code leaves the cover
        // unchanged.
        if (resultCode === ImagePicker.RESULT_CODE_ITEMS) {
            when (requestCode) {
                REQUEST_CODE_COVER -> {
                    // Only the first selected image is used. Its local path and the uploaded URL
                    // both go to the prepare view, and a failed upload posts a toast on the UI
                    // thread.
                    val images = data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                    if (images != null && images.size > 0) {
                        coverPath = images[0].path
                        ImageUploadManager.get().uploadImage(coverPath, { netUrl ->
                            binding.prepareView.setPicCover(coverPath, netUrl)
                        }, {
                            runOnUiThread {
                                Toaster.show(this, "上传图片失败，请检查网络连接")
                            }
                        })
                    }
                }
                REQUEST_CODE_COVER_ALT -> {
                    // This branch repeats the first-upload flow exactly, overwriting coverPath
                    // with the new pick.
                    val images = data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                    if (images != null && images.size > 0) {
                        coverPath = images[0].path
                        ImageUploadManager.get().uploadImage(coverPath, { netUrl ->
                            binding.prepareView.setPicCover(coverPath, netUrl)
                        }, {
                            runOnUiThread {
                                Toaster.show(this, "上传图片失败，请检查网络连接")
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * A kick-off closes the live with type 1, so the activity finishes without opening the
     * statistics screen.
     */
    @Subscribe
    fun onKickOffEvent(event: KickOffEvent) {
        //直播被踢
        closePortraitLive2(1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets the permission library match the request code and fire its granted or
        // denied callback.
        permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showBeautyDialog() {
        // The dialog is created once, bound to the pusher view's TXLivePusher, and reused. Each
        // call sets the operate view's beauty state to 1 and re-attaches the dismiss listener,
        // which sets it back to 0.
        if (beautyDialog == null) {
            val txLivePusher = binding.livePusherView.getTXLivePusher()
            beautyDialog = BeautyDialog(activity, txLivePusher)
        }
        beautyDialog?.let {
            it.show()
            it.setData()
            binding.operateView.setBeautyShowOrHide(1)
            it.setOnBeautyListener(object : BeautyDialog.OnBeautyListener {
                override fun onBeautyDismiss() {
                    binding.operateView.setBeautyShowOrHide(0)
                }

            })
        }
    }
}
