/*
 * Shows a dialog that asks the server for a QR code for the cached account's user and draws it as
 * a bitmap. It then polls with the code's unionCode and acts on the poll result's actionType: it
 * opens a page or deep link, shows a toast, or falls back to the refresh view. The refresh area
 * and the QR image take turns being visible, and showRefreshView and the success branch switch
 * between them. generateQRCode reaches views through non-null assertions, so it must run after
 * onCreate has set the content view. Tapping the refresh area runs it again.
 */
package com.bc.ymwh.main.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.data.UserQRCode
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.QRCodeUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R

class QRCodeDialog(context: Context) : AppCompatDialog(context, R.style.shareDialog),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_generate_qr_code_main)
        // Outside taps never close the dialog, so it closes only through ivCancel or a poll
        // outcome that calls dismiss.
        setCanceledOnTouchOutside(false)
        // The window background is made transparent so that only the layout's own drawing shows
        // around the content.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<View>(R.id.ivCancel)!!.setOnClickListener(this)
        findViewById<View>(R.id.rl_refresh)!!.setOnClickListener(this)
    }

    /**
     * When tv_des is not found the text is silently dropped, so this has an effect only once the
     * content view exists.
     */
    fun setDes(des: String) {
        val desView = findViewById<TextView>(R.id.tv_des)
        if (desView != null) {
            desView.text = des
        }
    }

    /**
     * Sends one poll request per call and maps actionType as follows: -1 shows the refresh view, 2
     * navigates and dismisses, and 1 toasts actionData and dismisses. Any other value leaves the
     * dialog unchanged. Polling again happens only through another generateQRCode call.
     */
    private fun pollQRCode(qrCode: UserQRCode) {
        response(
            request {
                KTMainModel.get().qrCodePoll(qrCode.unionCode)
            },
            { value ->
                run {
                    // A null result ends the callback without changing the visible views.
                    if (value == null)
                        return@run
                    when (value.actionType) {
                        -1 -> {
                            showRefreshView()
                        }
                        2 -> {
                            if (!TextUtils.isEmpty(value.actionData)) {
                                // Both the http and lmt-app-underLine prefixes open the offline
                                // web page. The app's own scheme is sent as an ACTION_VIEW intent,
                                // and any other prefix opens nothing.
                                if (value.actionData.startsWith("http")) {
                                    context.startActivity(
                                        Skeleton.component().dsNavigator()
                                            .gotoWebOffline(value.actionData)
                                    )
                                } else if (value.actionData.startsWith("lmt-app-underLine")) {
                                    context.startActivity(
                                        Skeleton.component().dsNavigator()
                                            .gotoWebOffline(value.actionData)
                                    )
                                } else if (value.actionData.startsWith(
                                        Skeleton.component().appNavigator().getAppScheme()
                                    )
                                ) {
                                    val intent = Intent()
                                    intent.data = Uri.parse(value.actionData)
                                    intent.action = Intent.ACTION_VIEW
                                    context.startActivity(intent)
                                }
                            }
                            // The dialog is dismissed for actionType 2 whether or not anything was
                            // opened, including when actionData is empty.
                            dismiss()
                        }
                        1 -> {
                            Toaster.show(Skeleton.app(), value.actionData)
                            dismiss()
                        }
                    }
                }
            },
            { e ->
                run {
                    // A failed poll shows the error and offers the refresh view so the user can
                    // request a new code.
                    Toaster.show(context, e)
                    showRefreshView()
                }
            }

        )
    }

    /**
     * When there is no cached account, nothing is requested and the views stay as they are.
     */
    fun generateQRCode() {
        val account = AccountCache.getInstance().account
        if (account != null) {
            response(
                request { KTMainModel.get().generateQRCode(account.userId) },
                { value ->
                    run {
                        // The refresh view is shown first and is replaced by the QR image only
                        // when unionCode is non-empty. A null result leaves the refresh view
                        // showing and starts no polling.
                        showRefreshView()
                        value?.let {
                            if (TextUtils.isEmpty(it.unionCode)) {
                                showRefreshView()
                            } else {
                                findViewById<RelativeLayout>(R.id.rl_refresh)!!.visibility =
                                    View.GONE
                                findViewById<View>(R.id.ivQrCode)!!.visibility =
                                    View.VISIBLE
                                // The image is 160dp square, converted to pixels and truncated to
                                // an integer, so a density of 3 gives 480 by 480 pixels.
                                val mBitmap: Bitmap = QRCodeUtil.createQRImage(
                                    it.unionCode,
                                    AndroidUtils.dp2px(
                                        Skeleton.app(),
                                        160f
                                    ).toInt(),
                                    AndroidUtils.dp2px(
                                        Skeleton.app(),
                                        160f
                                    ).toInt(),
                                    null,
                                    null
                                )
                                findViewById<ImageView>(R.id.ivQrCode)!!.setImageBitmap(mBitmap)

                            }
                            // Polling starts only when the result has a non-empty unionCode.
                            if (!TextUtils.isEmpty(it.unionCode)) {
                                pollQRCode(it)
                            }
                        }
                    }
                },
                { e ->
                    run {
                        Toaster.show(context, e)
                        showRefreshView()
                    }
                }
            )
        }
    }

    private fun showRefreshView() {
        findViewById<RelativeLayout>(R.id.rl_refresh)!!.visibility = View.VISIBLE
        findViewById<View>(R.id.ivQrCode)!!.visibility = View.GONE
    }

    /**
     * A null view is ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (it.id == R.id.ivCancel) {
                dismiss()
            } else if (it.id == R.id.rl_refresh) {
                generateQRCode()
            }
        }
    }

}
