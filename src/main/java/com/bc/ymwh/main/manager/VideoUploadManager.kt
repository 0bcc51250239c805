/*
 * Uploads a local video file to Qiniu storage and reports the resulting URL. uploadVideo stores
 * the path and both callbacks in the shared instance, then asks the backend for an upload token
 * and domain. When these arrive, startUpload sends the file, and onUploadComplete turns the
 * returned key into the final URL or calls the error callback. Path and callbacks live in fields
 * of one instance, so a second uploadVideo call before the first finishes replaces them, and the
 * first upload's result then goes to the newer callbacks.
 */
package com.bc.ymwh.main.manager

import android.text.TextUtils
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import org.json.JSONObject
import java.io.File

/**
 * 上传视频
 */
class VideoUploadManager {
    private constructor()

    private var videoPath: String = ""

    /**
     * Overwritten on each uploadVideo call and read when an upload completes, so they always
     * belong to the latest request.
     */
    private var onSuccessCallback: ((value: String) -> Unit)? = null
    private var onErrorCallback: (() -> Unit)? = null
    private fun getAccountCache(): AccountCache {
        return AccountCache.getInstance()
    }

    companion object {
        private var instance: VideoUploadManager? = null

        private fun ensureInstance(): VideoUploadManager {
            if (instance == null) {
                instance = VideoUploadManager()
            }
            return instance!!
        }

        @Synchronized
        fun get(): VideoUploadManager {
            return ensureInstance()
        }
    }

    /**
     * 请求上传token
     */
    private fun requestUploadToken() {
        if (getAccountCache() != null) {
            request {
                // A null token response ends the flow silently. A request error is shown as a
                // toast and does not call onErrorCallback.
                DsModel.model().getQiniuUploadToken("by-fs")
            }.response({
                if (it != null) {
                    startUpload(it.token, it.domain)
                }
            }, {
                Toaster.show(Skeleton.app(), it)
            })
        } else {
            Skeleton.app().startActivity(
                Skeleton.component().dsNavigator().goToLogin()
            )
        }
    }

    /**
     * 开始上传
     */
    private fun startUpload(token: String?, domain: String?) {
        val file = File(videoPath)
        // Captured so the completion lambda can hand this instance to onUploadComplete.
        val manager = this
        val config: Configuration? = Configuration.Builder().connectTimeout(10) // 链接超时
            .useHttps(true) // 是否使用https上传域名
            .responseTimeout(60) // 服务器响应超时
            .recorder(null)  // recorder分片上传时，已上传片记录器
            .recorder(null, null) // keyGen分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
            .build()
        // The object key joins the user id, the current time in milliseconds and the file name.
        // For example, user 42 uploading clip.mp4 at time 123456 gives android_42_123456_clip.mp4.
        UploadManager(config, 6).put(
            file, "android_" + getAccountCache().userId + "_" + System.currentTimeMillis() + "_" + file.name,
            token,
            { key: String?, info: ResponseInfo, response: JSONObject? ->
                onUploadComplete(manager, domain, key, info, response)
            },
            null
        )
    }

    //上传结果回调
    private fun onUploadComplete(
        manager: VideoUploadManager,
        domain: String?,
        key: String?,
        info: ResponseInfo,
        response: JSONObject?
    ) {
        if (info.isOK) { // 上传成功
            // A response marked OK but carrying an empty or null key is still reported as an
            // error.
            if (TextUtils.isEmpty(key)) {
                manager.onErrorCallback?.invoke()
                return
            }
            // The URL is plain concatenation with no separator added. For example, domain d/ and
            // key k.mp4 give d/k.mp4.
            val value = domain + key
            manager.onSuccessCallback?.invoke(value)
        } else { // 上传失败
            manager.onErrorCallback?.invoke()
        }
    }

    fun uploadVideo(path: String, onSuccess: ((videoUrl: String) -> Unit)?, onError: (() -> Unit)? = null) {
        onSuccessCallback = onSuccess
        onErrorCallback = onError
        this.videoPath = path
        requestUploadToken()
    }


}
