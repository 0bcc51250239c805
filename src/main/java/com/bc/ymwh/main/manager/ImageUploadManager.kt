/*
 * Uploads one local image to Qiniu and hands its public URL to a callback. uploadImage stores the
 * path and callbacks on a new instance for that call, fetchTokenAndUpload gets a token and domain
 * from the server, putToQiniu sends the file, and onQiniuUploaded builds the URL. The callbacks are
 * read only when the upload completes, and they belong to the uploadImage call that started it.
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

import java.io.File

import org.json.JSONObject

class ImageUploadManager {

    private var successCallback: ((imageUrl: String) -> Unit)? = null
    private var errorCallback: (() -> Unit)? = null
    private var filePath: String = ""

    companion object {
        /**
         * The getter creates the instance on first read, so get() never sees null.
         */
        private var mInstance: ImageUploadManager? = null
            get() {
                if (field == null) {
                    field = ImageUploadManager()
                }
                return field
            }

        @Synchronized
        fun get(): ImageUploadManager = mInstance!!

        private fun onQiniuUploaded(mgr: ImageUploadManager, domain: String, key: String, info: ResponseInfo, response: JSONObject) {
            when {
                // A successful response with an empty key still counts as failure. Otherwise the
                // URL is the domain followed directly by the key: for example, domain "d/" and key
                // "k.jpg" give "d/k.jpg", with no separator added.
                info.isOK -> {
                    if (TextUtils.isEmpty(key)) {
                        mgr.errorCallback?.invoke()
                        return
                    }
                    val url = domain + key
                    mgr.successCallback?.invoke(url)
                }
                else -> {
                    mgr.errorCallback?.invoke()
                    return
                }
            }
        }
    }

    private fun getAccountCache() = AccountCache.getInstance()

    private fun fetchTokenAndUpload() {
        // Without an account cache the user is sent to login, and no upload or callback happens. A
        // null token result invokes the error callback, and a request error is shown as a toast
        // and invokes the error callback.
        if (getAccountCache() != null) {
            request {
                DsModel.model().getQiniuUploadToken("by-fs")
            }.response(
                    success = {
                        it ?: run {
                            errorCallback?.invoke()
                            return@response
                        }
                        putToQiniu(it.token, it.domain)
                    }, error = {
                Toaster.show(Skeleton.app(), it)
                errorCallback?.invoke()
            })
        } else {
            val intent = Skeleton.component().dsNavigator().goToLogin()
            Skeleton.app().startActivity(intent)
        }
    }

    private fun putToQiniu(token: String, domain: String) {

        // 上传图片至七牛
        val file: File = File(filePath)
        val config: Configuration = Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .recorder(null)
                .recorder(null, null)
                .build()

        val uploadManager = UploadManager(config, 3)

        // 参数1：文件  参数2：key(唯一)  参数3：七牛token
        val key = "android_${getAccountCache().userId}_${System.currentTimeMillis()}${".jpg"}"
        // The key is built from the user ID and the current milliseconds, such as
        // android_42_123456.jpg. It comes back in the completion callback and becomes the URL
        // suffix.
        uploadManager.put(file, key, token, { k, info, response ->
            onQiniuUploaded(this, domain, k, info, response)
        }, null)
    }

    fun uploadImage(path: String, onSuccess: ((imageUrl: String) -> Unit)?, onError: (() -> Unit)? = null) {
        val mgr = ImageUploadManager()
        mgr.successCallback = onSuccess
        mgr.errorCallback = onError
        mgr.filePath = path
        mgr.fetchTokenAndUpload()
    }

}
