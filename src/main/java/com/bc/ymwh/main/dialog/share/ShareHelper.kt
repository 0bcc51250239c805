/*
 * Fetches share material for a type, id and variable, then shows the owning dialog once at least
 * one item arrives. It carries out the share picked by icon type, through the Umeng social SDK or
 * the poster screen, using only the first material item. A successful third-party share calls the
 * model's share endpoint and toasts any message it returns. doShare needs a successful
 * requestShareData first, because the WeChat paths return early while materials is null or empty.
 */
package com.bc.ymwh.main.dialog.share

import android.app.Activity
import android.text.TextUtils
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.ShareIconVo
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.Material
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.ui.partner.generate.GeneratePosterActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

class ShareHelper(
    val mActivity: Activity,
    val shareDialog: ShareDialog,
    private val mType: Int,
    private val mId: Long?,
    private val mVariable: String? = null
) {

    /**
     * Assigned only when the fetch returns a non-empty list; stays null otherwise.
     */
    private var materials: List<Material>? = null
    /**
     * Created lazily in doShare; while it is null, isWeChatReady returns false without a toast.
     */
    private var shareApi: UMShareAPI? = null
    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {

        }

        // Only a successful result triggers requestShareMessage; start, error and cancel do
        // nothing.
        override fun onResult(platform: SHARE_MEDIA?) {
            requestShareMessage()
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
        }

    }

    /**
     * Builds a WeChat mini-program card whose title, description, thumbnail, page path and program
     * name all come from the material.
     */
    private fun createMiniProgram(material: Material): UMMin {
        val umMin = UMMin("https://www.baidu.com")
        umMin.thumb = UMImage(mActivity, material.cover)
        umMin.title = material.title
        umMin.description = material.content
        umMin.path = material.path
        umMin.userName = material.appName
        return umMin
    }

    private fun openPoster() {
        // The poster screen receives the same type, id and variable that were used to fetch the
        // material.
        val intent = GeneratePosterActivity.actionView(
            mActivity,
            this.mType,
            this.mId,
            mVariable
        )
        mActivity.startActivity(intent)
    }

    private fun isWeChatReady(): Boolean {
        shareApi?.let {
            if (it.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                return true
            }
            // When WeChat is missing, this toast is the only feedback before the caller returns
            // early.
            Toaster.show(
                mActivity,
                mActivity.resources.getString(com.dalberex.ssds.ext.umeng.R.string.remind_install_wechat)
            )
        }
        return false
    }

    private fun requestShareMessage() {
        val account = AccountCache.getInstance().account
        // Without a logged-in account nothing is sent, and the request's error callback is
        // ignored.
        if (account != null) {
            request {
                KTMainModel.get().share(account.userId, mType, mId)
            }.response({
                // Toasts only when the response carries a non-empty msg.
                if (it != null && !TextUtils.isEmpty(it.msg)) {
                    Toaster.show(mActivity, it.msg ?: "")
                }
            }, {
            })
        }
    }

    private fun shareWebPage(thirdPlatform: SHARE_MEDIA) {
        val material = materials!![0]
        if (TextUtils.isEmpty(material.shareUrl)) {
            return
        }
        var shareUrl = material.shareUrl
        // Adds a timestamp with the right separator: "page?id=5" becomes
        // "page?id=5&shareTime=<millis>", and "page" becomes "page?shareTime=<millis>".
        shareUrl = if (shareUrl.contains("?")) {
            "$shareUrl&shareTime=${System.currentTimeMillis()}"
        } else {
            "$shareUrl?shareTime=${System.currentTimeMillis()}"
        }
        val umWeb = UMWeb(shareUrl)
        umWeb.setTitle(material.title)
        umWeb.setThumb(UMImage(mActivity, material.cover))
        umWeb.description = material.content
        ShareAction(mActivity)
            .withMedia(umWeb)
            .setPlatform(thirdPlatform)
            .withText(material.content)
            .setCallback(shareListener)
            .share()
    }

    //分享海报
    private fun shareAsPoster() {
        openPoster()
    }

    //分享到朋友
    private fun shareToWeChat() {
        val list = materials
        if (list.isNullOrEmpty() || !isWeChatReady()) {
            return
        }
        val material = list[0]
        // shareType 2 shares material.path as a web link; any other value sends a mini-program
        // card.
        if (list[0].shareType == 2)
        {
            shareWebLink(
                SHARE_MEDIA.WEIXIN
            )
        } else {
            val umMin = createMiniProgram(material)
            ShareAction(mActivity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share()
        }
    }

    /**
     * Unlike shareWebPage, this uses material.path unchanged and adds no shareTime parameter.
     */
    private fun shareWebLink(thirdPlatform: SHARE_MEDIA) {
        val material = materials!![0]
        val umWeb = UMWeb(
            material.path
        )
        umWeb.title = material.title
        umWeb.setThumb(UMImage(mActivity, material.cover))
        umWeb.description = material.content
        ShareAction(mActivity)
            .withMedia(umWeb)
            .setPlatform(thirdPlatform)
            .withText(material.content)
            .setCallback(shareListener)
            .share()
    }

    //分享到朋友圈
    private fun shareToMoments() {
        val list = materials
        if (list.isNullOrEmpty() || !isWeChatReady()) {
            return
        }
        // shareType 1 opens the poster screen instead of sharing; any other value posts the
        // timestamped share URL to Moments.
        if (list[0].shareType == 1) {
            shareAsPoster()
        } else {
            shareWebPage(
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
        }
    }

    //执行分享
    fun doShare(shareIconVo: ShareIconVo) {
        // Created on the first share rather than at construction; the WeChat checks depend on it.
        if (shareApi == null) {
            shareApi = UMShareAPI.get(mActivity)
        }
        // These cases match the icon types ShareDialog adds; any other type does nothing. Type 2
        // opens the poster with no material check.
        when (shareIconVo.type) {
            0 -> {
                shareToWeChat()
            }
            1 -> {
                shareToMoments()
            }
            2 -> {
                openPoster()
            }
        }
    }

    fun requestShareData() {
        // A loading dialog stays up during the fetch and is closed by the last response callback.
        val dialog = CommonDialogs.createLoadingDialog(mActivity)
        dialog.show()

        request {
            KTMainModel.get().getShareMaterial(mType, mId, mVariable)
        }.response({ list ->
            if (list.isNullOrEmpty()) {
                // With a null or empty list, the user sees a toast and the share dialog never
                // appears.
                Toaster.show(mActivity, "暂未开放该分享")
            } else {
                materials = list
                shareDialog.show()
            }
        }, {
            // The error callback toasts whatever value the request layer passes it.
            Toaster.show(mActivity, it)
        }, {
            dialog.dismiss()
        })
    }
}
