/*
 * Lets the user pick one local video, write a caption of up to 60 characters and publish it.
 * Tapping upload first asks for storage permission, then opens a video chooser. onActivityResult
 * resolves the chosen file path, grabs a frame as the cover, uploads that cover and reveals the
 * preview views. A custom cover picked through ImagePicker replaces coverUrl. On submit, the video
 * is checked and uploaded, then a VideoInVo carrying the returned video URL, coverUrl and caption
 * is sent to KTMainModel, and the screen closes on success.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bc.ymwh.entity.bus.RefreshMineHomeData
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.VideoInVo
import com.bc.ymwh.main.manager.ImageUploadManager
import com.bc.ymwh.main.manager.VideoUploadManager
import com.bc.ymwh.main.ui.minivideo.AliyunVideoPreviewActivity
import com.dalberex.ssds.common.data.PopCommonDialog
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.FileUtil
import com.dalberex.ssds.common.util.ImageConverterFactory
import com.dalberex.ssds.common.util.Permissions
import com.dalberex.ssds.common.util.SimpleTextWatcher
import com.dalberex.ssds.common.util.ZXingUtils
import com.dalberex.ssds.common.widget.statebar.Eyes
import com.dalberex.ssds.common.widget.statebar.StatusBarUtils
import com.dalberex.ssds.skeleton.event.MainYMWHTab
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityReleasedVideoBinding
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.util.Utils
import com.github.kayvannj.permission_utils.Func
import com.github.kayvannj.permission_utils.PermissionUtil
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView
import java.io.File

/**
 * Implements View.OnClickListener so that one onClick handles every tappable view except submit,
 * which is wired directly in initEvent.
 */
class ReleasedVideoActivity : MainBaseActivity(), View.OnClickListener {

    private lateinit var binding: DsActivityReleasedVideoBinding
    private var textWatcher: SimpleTextWatcher? = null

    /**
     * Read once in onCreate from the intent extra; it decides whether a successful publish also
     * posts the tab-switch and refresh bus events.
     */
    private var isUserInfo = false
    /**
     * Empty until a video is picked; onSubmitClick refuses to proceed while it is still empty.
     */
    private var videoPath = ""
    /**
     * Set by whichever cover upload finished last, either the auto-extracted frame or a
     * user-picked image; it stays empty if no cover upload has succeeded.
     */
    private var coverUrl = ""

    /**
     * Kept so that onRequestPermissionsResult can forward the system result back to the pending
     * PermissionUtil request.
     */
    private var permissionRequest: PermissionUtil.PermissionRequestObject? =
            null

    /**
     * Looks up the MediaStore DATA column to turn the returned content Uri into a file path. A
     * single result arrives in data.data; otherwise each clipData item is queried in turn, and the
     * path of the last readable row wins.
     */
    private fun getVideoPathFromIntent(data: Intent): String {
        var videoPath = ""
        val projection = arrayOf(MediaStore.Video.Media.DATA)

        if (data.data != null) {
            val uri = data.data
            val cursor = contentResolver.query(uri!!, projection, null, null, null)!!
            cursor.moveToFirst()
            val path = cursor.getString(cursor.getColumnIndex(projection[0]))
            if (path == null) {
                Log.e("===========", "videoPath is null")
            }
            videoPath = path ?: ""
            cursor.close()
        } else {
            // The clipData branch tolerates a null cursor or an empty row by skipping that item,
            // so videoPath stays "" if no item resolves.
            val clipData = data.clipData
            clipData?.let { clip ->
                for (i in 0 until clip.itemCount) {
                    val item = clip.getItemAt(i)
                    val uri = item.uri
                    val cursor = contentResolver.query(
                            uri,
                            projection,
                            null,
                            null,
                            null
                    )
                    if (cursor == null) {
                        Log.e("===========", "cursor is null")
                    } else {
                        if (cursor.moveToFirst()) {
                            val path =
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                            if (path == null) {
                                Log.e("===========", "videoPath is null")
                            }
                            videoPath = path ?: videoPath
                        }
                        cursor.close()
                    }
                }
            }
        }

        return videoPath
    }

    /**
     * Validation runs in a fixed order and stops at the first failure: picked video, non-empty
     * caption, file size, then duration. The loading dialog is shown only after every check
     * passes.
     */
    private fun onSubmitClick(view: View) {
        if (TextUtils.isEmpty(videoPath)) {
            Toaster.show(activity, "请选择要上传的视频")
            return
        }

        val title = binding.etDesc.text.toString()
        if (TextUtils.isEmpty(title)) {
            Toaster.show(activity, "请填写文案内容")
            return
        }

        if (!isVideoSizeValid) {
            Toaster.show(activity, "视频上传不能超过200M")
            return
        }

        // The toast pairs the limit of 300 with five minutes, so the value is compared as seconds:
        // a 301-second clip is rejected and a 300-second clip passes.
        val duration = FileUtil.getLocalVideoDuration(videoPath)
        if (duration > 300) {
            Toaster.show(activity, "上传视频不能超过5分钟")
            return
        }

        CommonDialogUtils.showLoading(activity, "上传中....")
        // Success chains straight into uploadVideoInfo, which hides the loading dialog when it
        // completes. The failure lambda hides it here because no server call follows.
        VideoUploadManager.get().uploadVideo(videoPath, { videoUrl ->
            val info = VideoInVo()
            info.videoUrl = videoUrl
            info.cover = coverUrl
            info.title = title
            uploadVideoInfo(info)
        }) {
            Toaster.show(activity, "上传视频失败")
            CommonDialogUtils.hideLoading()
        }
    }

    /**
     * Configures the shared ImagePicker singleton for a single, non-camera pick with a square
     * rectangular crop. The crop box and the saved output are both screen-width pixels on each
     * side.
     */
    private fun configImagePicker() {
        val screenWidth = Utils.getWindowWidth(this)
        val imagePicker = ImagePicker.getInstance()
        imagePicker.setImageLoader(GlideImageLoader()) //设置图片加载器
        imagePicker.isShowCamera = false //是否显示拍照按钮
        imagePicker.isMultiMode = false //是否是多选模式
        imagePicker.isCrop = true //是否裁剪
        imagePicker.isSaveRectangle = true //是否按矩形区域保存,false表示按圆形区域保存
        imagePicker.selectLimit = 1 //选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE //裁剪框的形状
        imagePicker.focusWidth = screenWidth //裁剪框的宽度。单位像素
        imagePicker.focusHeight = screenWidth //裁剪框的高度。单位像素
        imagePicker.outPutX = screenWidth //保存文件的宽度。单位像素
        imagePicker.outPutY = screenWidth //保存文件的高度。单位像素
    }

    /**
     * onAllGranted goes on to pickVideo with the same fromWho code. Any denial sends the user to
     * this app's system settings page instead of asking again.
     */
    private fun requestStoragePermission(fromWho: Int) {
        permissionRequest = PermissionUtil
            .with(this)
            .request(*Permissions.STORAGE)
            .onAllGranted(object : Func() {
                override fun call() {
                    pickVideo(fromWho)
                }
            })
            .onAnyDenied(object : Func() {
                override fun call() {
                    Toaster.show(activity, "请打开手机读写权限")
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri =
                        Uri.fromParts("package", applicationContext.packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            })
            .ask(REQUEST_STORAGE_PERMISSION)
    }

    /**
     * Up to Android 5.1, StatusBarUtils sets up the bar; newer versions get a translucent status
     * bar with dark icons through Eyes.
     */
    private fun setupStatusBar() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.with(this)
                .setIsActionBar(false)
                .clearActionBarShadow()
                .init()
        } else {
            Eyes.translucentStatusBar(this, true)
            Eyes.setBarDarkMode(this)
        }
    }

    //大于200M 不允许上传
    private val isVideoSizeValid: Boolean
        get() = File(videoPath).length() / 1024 / 1024 <= 200

    /**
     * Opens a preview screen for the currently selected videoPath.
     */
    private fun openVideoPreview() {
        val intent = AliyunVideoPreviewActivity.actionView(activity, videoPath)
        startActivity(intent)
    }

    /**
     * Switches the cover area from the initial prompt to the cover image plus a re-pick button.
     */
    private fun showCoverViews() {
        binding.iconUpdateCover.visibility = View.VISIBLE
        binding.tvUploadAgainPicture.visibility = View.VISIBLE
        binding.tvUpdateCover.visibility = View.GONE
    }

    /**
     * Every tappable view except submit routes through onClick. The watcher is stored in
     * textWatcher so that onDestroy can detach it.
     */
    private fun initEvent() {
        binding.iconBack.setOnClickListener(this)
        binding.icVideoAbout.setOnClickListener(this)
        binding.iconVideo.setOnClickListener(this)
        binding.tvUploadVideo.setOnClickListener(this)
        binding.tvUploadAgainVideo.setOnClickListener(this)
        binding.tvUpdateCover.setOnClickListener(this)
        binding.tvUploadAgainPicture.setOnClickListener(this)
        textWatcher = object : SimpleTextWatcher() {
            private var prevText: CharSequence? = null
            private var startPos = 0
            private var endPos = 0
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                prevText = s
            }

            // The counter shows the length of prevText over 60. Once that length exceeds 60, the
            // character just before the cursor is deleted and the text is set again, with the
            // cursor moved back to startPos. For example, with the cursor at 61, delete(60, 61)
            // removes the 61st character.
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                startPos = binding.etDesc.selectionStart
                endPos = binding.etDesc.selectionEnd
                binding.tvCount.text = prevText!!.length.toString() + "/60"
                // 超过60字时删除光标前的字符
                if (prevText!!.length > 60) {
                    s.delete(startPos - 1, endPos)
                    val tempSelection = startPos
                    binding.etDesc.setText(s)
                    binding.etDesc.setSelection(tempSelection)
                }
            }
        }.also { binding.etDesc.addTextChangedListener(it) }
        binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Runs right after a video is picked. It takes a frame from the local video, shows it in both
     * image views, saves it through ZXingUtils and uploads the saved file so coverUrl gets a
     * default value.
     */
    private fun uploadCoverImage() {

        //获取封面图 上传服务器
        val bitmap = ImageConverterFactory.getLocalVideoBitmap(videoPath)
        binding.iconVideo.setImageBitmap(bitmap)
        binding.iconUpdateCover.setImageBitmap(bitmap)
        showCoverViews()

        val imageUrl = ZXingUtils.saveImageToGallery(activity, bitmap)
        CommonDialogUtils.showLoading(activity, "图片上传中....")
        // The loading dialog is hidden only when a non-null URL or a failure comes back; coverUrl
        // changes only on a non-null URL.
        ImageUploadManager.get().uploadImage(imageUrl, { url ->
            if (url != null) {
                coverUrl = url
                CommonDialogUtils.hideLoading()
            }
        }) {
            Toaster.show(activity, "图片上传失败")
            CommonDialogUtils.hideLoading()
        }
    }

    /**
     * Reveals the video thumbnail and the re-pick button, and hides the initial upload prompt.
     */
    private fun showVideoViews() {
        binding.iconVideo.visibility = View.VISIBLE
        binding.tvUploadAgainVideo.visibility = View.VISIBLE
        binding.tvUploadVideo.visibility = View.GONE
    }

    /**
     * Sends the video record to the server. The third callback hides the loading dialog that
     * onSubmitClick opened.
     */
    private fun uploadVideoInfo(vo: VideoInVo) {
        request { KTMainModel.get().portraitLiveUploadingVideo(vo) }
            .response({
                Toaster.show(activity, "上传成功")
                // When started from the personal centre, two bus events are posted: one selects
                // tab 4 of the main screen, the other asks the mine home data to refresh.
                if (isUserInfo) {
                    KTMainModel.get().postBusEvent(MainYMWHTab(4))
                    KTMainModel.get().postBusEvent(RefreshMineHomeData())
                }
                finish()
            }, {
                Toaster.show(activity, it)
            }, {
                CommonDialogUtils.hideLoading()
            })
    }

    /**
     * Re-applies the limit of 1 on the shared ImagePicker before opening its grid, so the picker
     * still returns a single image even if another screen changed the setting.
     */
    private fun pickCoverImage() {

        ImagePicker.getInstance().selectLimit = 1
        val intent = Intent(activity, ImageGridActivity::class.java)
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    /**
     * A type of 1 maps to REQUEST_PICK_VIDEO and any other value to REQUEST_PICK_VIDEO_ALT.
     * onActivityResult handles both codes the same way.
     */
    private fun pickVideo(type: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        val requestCode = if (type == 1) REQUEST_PICK_VIDEO else REQUEST_PICK_VIDEO_ALT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode)
    }

    /**
     * Shows the publishing rules in a dialog that can be dismissed by tapping outside. Both button
     * callbacks are empty, so the dialog only informs.
     */
    private fun showVideoAboutDialog() {
        val popCommonDialog = PopCommonDialog()
        popCommonDialog.title = "发布须知"
        popCommonDialog.subTitle = "墨香书院短视频鼓励原创作品，包含以下行为的作品将不会被推荐：\n" +
                "\n 1. 作品中含有大量不文明用语；\n2. 非正常途径导入视频；\n3. 伪装他人身份，通过盗用作品骗取粉丝；\n4. 在选取封面或标题文字中，有刻意哗众取宠，博取眼球的嫌疑。"
        popCommonDialog.titleNorColor =
            Color.parseColor("#333333")
        popCommonDialog.titlePreColor =
            Color.parseColor("#333333")
        popCommonDialog.titleStart = 1
        popCommonDialog.titleNorEnd = 2
        popCommonDialog.isOutsideCancelable = true
        CommonDialogUtils.showPopCommonDialog(activity, popCommonDialog, "", "我知道了",
            object : CommonDialogUtils.OnDialogListener {
                override fun clickNegative() {}
                override fun clickPositive() {}
            })
    }

    /**
     * The image picker reports through its own RESULT_CODE_ITEMS instead of RESULT_OK, so the
     * cover branch is matched on resultCode first. The video branches need RESULT_OK plus one of
     * the two video request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) //封面
        {
            if (requestCode == REQUEST_PICK_IMAGE) {
                //添加图片返回
                val images = data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                if (images != null && images.size > 0) {
                    // The chosen image is shown in iconUpdateCover before the upload starts, so
                    // the preview appears even if the upload later fails.
                    ImagePicker.getInstance().imageLoader
                        .displayImage(
                            activity,
                            images[0].path,
                            binding.iconUpdateCover,
                            0,
                            0
                        )

                    CommonDialogUtils.showLoading(activity, "图片上传中....")
                    ImageUploadManager.get()
                        .uploadImage(images[0].path, { url ->
                            if (url != null) {
                                coverUrl = url
                                CommonDialogUtils.hideLoading()
                            }
                        }) {
                            Toaster.show(activity, "图片上传失败")
                            CommonDialogUtils.hideLoading()
                        }

                    showCoverViews()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_VIDEO) {
            if (data == null) {
                return
            }
            // The path is set before uploadCoverImage runs, because that method reads videoPath to
            // extract the cover frame.
            videoPath = getVideoPathFromIntent(data)
            uploadCoverImage()
            showVideoViews()
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_VIDEO_ALT) {
            if (data == null) {
                return
            }
            videoPath = getVideoPathFromIntent(data)
            uploadCoverImage()
            showVideoViews()
        }
    }

    /**
     * v is force-unwrapped, so onClick relies on the framework always passing the tapped view. The
     * first upload button passes 1 and the re-upload controls pass 2; these values only choose the
     * request code.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.icon_back) {
            finish()
        } else if (v.id == R.id.ic_video_about) {
            showVideoAboutDialog()
        } else if (v.id == R.id.tv_upload_video) {
            requestStoragePermission(1)
        } else if (v.id == R.id.tv_upload_again_video || v.id == R.id.icon_video) {
            requestStoragePermission(2)
        } else if (v.id == R.id.tv_update_cover || v.id == R.id.tv_upload_again_picture) {
            pickCoverImage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsActivityReleasedVideoBinding.inflate(layoutInflater)
        // A missing extra defaults to false, so publishing from elsewhere does not post the
        // personal-centre bus events.
        isUserInfo = intent.getBooleanExtra(USER_INFO_EXTRA, false)
        setContentView(binding.root)
        setupStatusBar()
        // configImagePicker must run before any cover pick, because pickCoverImage only resets
        // selectLimit and relies on the rest of the picker setup done here.
        configImagePicker()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher registered in initEvent, so the text field no longer holds this
        // activity's listener.
        binding.etDesc.removeTextChangedListener(textWatcher)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forward, PermissionUtil would never run its granted or denied callbacks for
        // REQUEST_STORAGE_PERMISSION.
        permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        private const val REQUEST_PICK_IMAGE = 1002
        private const val REQUEST_PICK_VIDEO = 1003
        private const val REQUEST_PICK_VIDEO_ALT = 1004
        private const val REQUEST_STORAGE_PERMISSION = 1005
        private const val USER_INFO_EXTRA = "IS_USER_INFO"

        /**
         *
         * @param isUserInfo     是否是个人中心發佈
         */
        fun actionView(context: Context?, isUserInfo: Boolean? = false): Intent {
            // isUserInfo is nullable; a null value is still placed in the extra. onCreate then
            // reads it as a Boolean with a default of false.
            val intent = Intent(context, ReleasedVideoActivity::class.java)
            intent.putExtra(USER_INFO_EXTRA, isUserInfo)
            return intent
        }
    }
}
