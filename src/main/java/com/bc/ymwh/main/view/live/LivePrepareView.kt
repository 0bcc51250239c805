/*
 * Holds the pre-broadcast setup screen, where the user fills in a title, picks a content type and
 * a cover before a portrait live starts. At construction it loads the content list and preselects
 * the first entry. Choosing a type goes through a reusable popup that calls back into
 * onSelectType. The cover path arrives from the host through setPicCover. The host must register a
 * CallBack, because camera switching, beauty, cover upload and the started live id are all passed
 * out through it.
 */
package com.bc.ymwh.main.view.live

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.ActionPortraitLiveParam
import com.bc.ymwh.main.entity.live.LiveContent
import com.bc.ymwh.main.popupwindow.LiveThematicTypePopupWindow
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.databinding.ViewLivePrepareBinding
import com.lzy.imagepicker.ImagePicker

class LivePrepareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LiveThematicTypePopupWindow.OnSelectTypeListener {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
     */
    private val binding = ViewLivePrepareBinding.inflate(LayoutInflater.from(context), this, true)
    private var callBack: CallBack? = null

    /**
     * The same list instance is refilled on load and handed to the popup on every open, so the
     * popup always sees the latest entries.
     */
    private var contentList: MutableList<LiveContent>? = ArrayList()
    private var selectedContent: LiveContent? = null
    /**
     * Passed to the popup as the current selection; only onSelectType changes it, so it stays 0
     * after the default first entry is chosen.
     */
    private var selectedType = 0
    /**
     * Only setPicCover assigns this; submit refuses to start while it is null or empty.
     */
    private var coverPath: String? = null
    private var popupWindow: LiveThematicTypePopupWindow? = null

    init {
        initData()
        setListeners()
    }

    private fun startPortraitLive(titleName: String, coverPath: String?) {
        // Disabled so repeated taps cannot send duplicate start requests; dismissAndEnable turns
        // it back on in the third response lambda.
        binding.tvStart.isEnabled = false
        val param = ActionPortraitLiveParam()
        // The non-null assertion relies on submit having already rejected a null selection.
        param.contentId = selectedContent!!.id
        param.title =titleName
        param.cover = coverPath

        val loadingDialog =
            CommonDialogs.createLoadingDialog(context)
        loadingDialog.show()
        request { KTMainModel.get().actionPortraitLive(param)  }.response(
            {
                // A null result skips onStart, but the dialog is still dismissed and the button
                // re-enabled.
                if (it != null) callBack?.onStart(it)
            },
            { Toaster.show(context, it) },
            { dismissAndEnable(loadingDialog) }
        )
    }

    private fun dismissAndEnable(loadingDialog: Dialog) {
        loadingDialog.dismiss(); binding.tvStart.isEnabled = true
    }

    /**
     * Checks run in order (title, type, cover) and stop at the first failure with a toast; for
     * example a title of "   " trims to empty and reports the missing title.
     */
    private fun submit() {
        val trim = binding.etContent.text.toString().trim()
        if (TextUtils.isEmpty(trim)) {
            Toaster.show(context, "请输入标题");return
        } else if(selectedContent == null){
            Toaster.show(context, "请选择播放类型");return
        }else if (TextUtils.isEmpty(coverPath)) {
            Toaster.show(context, "请选择封面图片");return
        }

        startPortraitLive(trim, coverPath)
    }

    private fun initData() {
        request { KTMainModel.get().getContentList()  }.response(
            {
                // A null or empty result leaves the previous list and selection unchanged, so no
                // default type is set.
                if (it != null && it.isNotEmpty()) {
                    contentList!!.clear()
                    contentList!!.addAll(it)
                    binding.etThematic.setText(it[0].content)
                    selectedContent = it[0]
                }
            },
            { Toaster.show(context, it) }
        )
    }


    private fun setListeners() {
        binding.apply {
            ivBack.setOnClickListener { handleBack(it) }
            ivSwitch.setOnClickListener { handleSwitchCamera(it) }
            tvUploadPic.setOnClickListener { handleUploadCover(it) }
            tvReUploadPic.setOnClickListener { handleReUploadCover(it) }
            tvStart.setOnClickListener { handleStart(it) }
            etThematic.setOnClickListener { handleThematic(it) }
            tvBeauty.setOnClickListener { handleBeauty(it) }
        }
    }

    private fun handleBack(view: View) {
        (context as Activity).finish()
    }

    private fun handleSwitchCamera(view: View) = callBack?.onClickSwitchCamera()

    /**
     * Code 1 asks the host for a first cover; 112 sends 2 from the re-upload button, and
     * setPicCover decides which of the two buttons is visible.
     */
    private fun handleUploadCover(view: View) = callBack?.onUploadCover(1)

    private fun handleReUploadCover(view: View) = callBack?.onUploadCover(2)

    private fun handleStart(view: View) = submit()

    private fun handleThematic(view: View) = showThematicPopup()

    private fun handleBeauty(view: View) = callBack?.onBeauty()

    /**
     * The popup is built once and reused; its data is refreshed before every show, and a second
     * tap while it is open only updates the data.
     */
    private fun showThematicPopup() {
        if (popupWindow == null) {
            popupWindow = LiveThematicTypePopupWindow(context)
            popupWindow!!.setOnSelectTypeListener(this)
        }
        if (popupWindow == null) {
            return
        }
        popupWindow?.setData(contentList, selectedType)
        if (popupWindow!!.isShowing) {
            return
        }
        popupWindow!!.showPopupWindow(binding.etThematic)
    }

    override fun onSelectType(type: Int, liveContent: LiveContent) {
        selectedContent = liveContent
        selectedType = type

        binding.etThematic.setText(liveContent.content)
    }

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }
    fun setPicCover(photoCover: String?, pathCover: String?){
        // pathCover is stored for the start request, while photoCover only drives the preview; an
        // empty photoCover hides the image and shows the first-upload button again.
        coverPath = pathCover
        ImagePicker.getInstance().imageLoader.displayImage(
            context as Activity,
            photoCover,
            binding.ivCover,
            0,
            0
        )
        binding.ivCover.visibility = if (TextUtils.isEmpty(photoCover)) INVISIBLE else VISIBLE
        binding.tvUploadPic.visibility =
            if (TextUtils.isEmpty(photoCover)) VISIBLE else GONE
        binding.tvReUploadPic.visibility =
            if (TextUtils.isEmpty(photoCover)) GONE else VISIBLE
    }
    interface CallBack {
        fun onClickSwitchCamera()

        fun onBeauty()

        fun onStart(liveId: Long)

        fun onUploadCover(type:Int)
    }
}
