/*
 * Opens the app's share screens and hands share requests to the share helpers, behind the
 * ShareFacade interface. The share overloads build a ShareDialog. The openShare overloads that
 * have bodies build a ShareView, show it as a pop-up at the bottom of the activity window, and dim
 * that window until it is dismissed. shareToOnePlatform builds a SharePlatform for a bitmap, and
 * systemSharePlatform turns a path into a file URI for SystemShareUtil. The other openShare,
 * openShareImage and shareToOnePlatform overloads hand on to UmengShareFacade's member of the same
 * form. All state lives in the activity's window attributes, which setWindowAlpha changes and
 * restores.
 */
package com.bc.ymwh.main.manager.share

import android.app.Activity
import android.content.ComponentName
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View

import com.bc.ymwh.main.dialog.share.ShareDialog
import com.dalberex.ssds.ext.umeng.SharePlatform
import com.dalberex.ssds.ext.umeng.ShareView
import com.dalberex.ssds.ext.umeng.UmengShareFacade
import com.dalberex.ssds.share.FileShareUtil
import com.dalberex.ssds.share.SystemShareUtil
import com.dalberex.ssds.skeleton.data.Material
import com.dalberex.ssds.skeleton.share.ShareFacade

import java.io.File

class ShareFacadeImpl : ShareFacade {

    private val umengShareFacade = UmengShareFacade()

    /**
     * The dialog is built and then dropped without being stored, so whatever it shows comes from
     * ShareDialog's own construction.
     */
    override fun share(activity: Activity, type: Int, sourceId: Long?) {
        ShareDialog(activity, type, sourceId)
    }

    override fun share(activity: Activity, type: Int, sourceId: Long?, isDark: Boolean) {
        ShareDialog(activity, type, sourceId, isDark)
    }

    override fun share(activity: Activity, type: Int, sourceId: Long?, variable: String?) {
        // The named argument skips any optional dialog parameters in between and sets only
        // variable.
        ShareDialog(activity, type, sourceId, mVariable = variable)
    }

    override fun openShare(
        activity: Activity?,
        title: String?,
        content: String?,
        url: String?,
        iconPath: String?,
        isExChangeTitle: Boolean,
        extraType : Int,
        callback: ShareFacade.ResultCallback?
    ) {
        // The view is built before activity is checked, so a null activity reaches ShareView and
        // then throws a NullPointerException at the !! below.
        val shareView = ShareView(
            activity,
            title,
            content,
            url,
            iconPath,
            isExChangeTitle,
            extraType,
            callback
        )
        val decorView = activity!!.window.decorView
        // Anchoring at the decor view's root with Gravity.BOTTOM and zero offsets places the
        // pop-up flush against the bottom of the whole window.
        val root: View = decorView.rootView
        shareView.showAtLocation(root, Gravity.BOTTOM, 0, 0)
        // The window is dimmed to half opacity while the pop-up is up, and the dismiss listener
        // puts it back to full opacity (1.0) when the pop-up closes.
        setWindowAlpha(activity, 0.5f)
        shareView.setOnDismissListener {
            setWindowAlpha(activity, 1.0f)
        }
    }

    override fun openShare(
        activity: Activity?,
        title: String?,
        content: String?,
        material: Material?,
        iconPath: String?,
        isExChangeTitle: Boolean,
        extraType: Int,
        callback: ShareFacade.ResultCallback?
    ) {
        // This follows the same steps as the url overload above, but passes a Material to
        // ShareView in place of a link.
        val shareView = ShareView(
            activity,
            title,
            content,
            material,
            iconPath,
            isExChangeTitle,
            extraType,
            callback
        )
        val decorView = activity!!.window.decorView
        val root: View = decorView.rootView
        shareView.showAtLocation(root, Gravity.BOTTOM, 0, 0)
        setWindowAlpha(activity, 0.5f)
        shareView.setOnDismissListener {
            setWindowAlpha(activity, 1.0f)
        }
    }


    override fun shareToOnePlatform(
        platform: Int,
        activity: Activity?,
        bitmap: Bitmap?,
        type: Int,
        shareId: Long?,
        callback: ShareFacade.ResultCallback?
    ) {
        // The bitmap, the type and the share id go to SharePlatform, and the platform number is
        // chosen only when shareToPlatform runs.
        val sharePlatform = SharePlatform(
            activity,
            bitmap,
            type,
            shareId,
            callback
        )
        sharePlatform.shareToPlatform(platform)
    }

    override fun systemSharePlatform(
        activity: Activity?,
        shareContent: String?,
        shareFile: String?,
        shareContentType: String?
    ) {
        // A null component means no target app is fixed, so this overload differs from
        // systemSharePlatformAssignWX only in that argument.
        systemSharePlatform(activity, shareContent, shareFile, shareContentType, null)
    }

    override fun systemSharePlatformAssignWX(
        activity: Activity?,
        shareContent: String?,
        shareFile: String?,
        shareContentType: String?
    ) {

        val shareToComponent = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        // The explicit package and activity pair is the only thing that differs from the plain
        // overload.
        systemSharePlatform(activity, shareContent, shareFile, shareContentType, shareToComponent)
    }

    override fun systemSharePlatform(
        activity: Activity?,
        shareContent: String?,
        shareFile: String?,
        shareContentType: String?,
        componentName: ComponentName?
    ) {
        // Empty text counts the same as null, so "" reaches SystemShareUtil as null.
        val shareArgsContent = if (!shareContent.isNullOrEmpty()) shareContent else null
        // A URI is built only for a non-empty path, which also lets File(shareFile) see a non-null
        // value. The raw path is still passed on with the URI.
        val shareArgsFiles = if (!shareFile.isNullOrEmpty()) FileShareUtil.getFileUri(
            activity,
            shareContentType,
            File(shareFile)
        ) else null
        val systemShare = SystemShareUtil(
            activity,
            shareArgsContent,
            shareArgsFiles,
            shareFile,
            shareContentType,
            componentName
        )
        systemShare.shareToPlatform()
    }


    override fun shareToOnePlatform(
        platform: Int,
        activity: Activity?,
        title: String?,
        content: String?,
        url: String?,
        iconPath: String?
    ) {
        umengShareFacade.shareToOnePlatform(platform, activity, title, content, url, iconPath)
    }

    override fun shareToOnePlatform(
        platform: Int,
        activity: Activity?,
        bitmap: Bitmap?,
        callback: ShareFacade.ResultCallback?
    ) {
        // This shorter SharePlatform constructor takes no type or share id, unlike the overload at
        // the top.
        val sharePlatform = SharePlatform(
            activity,
            bitmap,
            callback
        )
        sharePlatform.shareToPlatform(platform)
    }

    override fun openShare(
        activity: Activity?,
        title: String?,
        content: String?,
        url: String?,
        iconPath: String?,
        bitmap: Bitmap?,
        extraType: Int,
        callback: ShareFacade.ResultCallback?
    ) {
        umengShareFacade.openShare(activity, title, content, url, iconPath, bitmap, extraType, callback)
    }

    override fun openShareImage(
        activity: Activity?,
        bitmap: Bitmap?,
        callback: ShareFacade.ResultCallback?
    ) {
    }

    override fun openShareImage(
        activity: Activity?,
        bitmap: Bitmap?,
        fromPartner: Boolean,
        callback: ShareFacade.ResultCallback?
    ) {
        umengShareFacade.openShareImage(activity, bitmap, fromPartner, callback)
    }

    override fun openShare(
        activity: Activity?,
        title: String?,
        content: String?,
        url: String?,
        iconPath: String?,
        type: Int
    ) {
        umengShareFacade.openShare(activity, title, content, url, iconPath, type)
    }

    override fun openShare(
        activity: Activity?,
        title: String?,
        content: String?,
        url: String?,
        iconPath: String?,
        isExChangeTitle: Boolean,
        callback: ShareFacade.ResultCallback?
    ) {
        umengShareFacade.openShare(activity, title, content, url, iconPath, isExChangeTitle, callback)
    }

    override fun openShare(
        activity: Activity?,
        title: String?,
        content: String?,
        url: String?,
        iconPath: String?,
        isExChangeTitle: Boolean,
        callback: ShareFacade.ResultCallback?,
        isShowCancel: Boolean
    ) {
        umengShareFacade.openShare(activity, title, content, url, iconPath, isExChangeTitle, callback, isShowCancel)
    }

    override fun openShare(
        activity: Activity?,
        title: String?,
        content: String?,
        url: String?,
        iconPath: String?,
        isExChangeTitle: Boolean,
        callback: ShareFacade.ResultCallback?,
        link: String?
    ) {
        umengShareFacade.openShare(activity, title, content, url, iconPath, isExChangeTitle, callback, link)
    }

    override fun openShare(
        activity: Activity?,
        title: String?,
        content: String?,
        url: String?,
        iconPath: String?,
        isExChangeTitle: Boolean,
        callback: ShareFacade.ResultCallback?,
        isShowCancel: Boolean,
        link: String?
    ) {
        umengShareFacade.openShare(activity, title, content, url, iconPath, isExChangeTitle, callback, isShowCancel, link)
    }

    /**
     * The attributes are read, changed and then assigned back, because the window applies the new
     * alpha only when its attributes are set again.
     */
    private fun setWindowAlpha(context: Activity, alpha: Float) {
        val lp = context.window.attributes
        lp.alpha = alpha
        context.window.attributes = lp
    }
}
