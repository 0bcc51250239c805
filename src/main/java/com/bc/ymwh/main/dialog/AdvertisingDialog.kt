/*
 * Shows a queue of promotional windows in a full-screen dialog. Only the head of the list is
 * shown, using a sub-view chosen by its type string. Sub-views report back through the close, more
 * and submit callbacks, and taps on the root layout are routed the same way by type. Closing
 * either dismisses the whole dialog, or removes the shown window and re-renders so the next one
 * moves to the front. Coupon and new-user package claims run a request and, on success, push a
 * result window onto the front of the same list.
 */
package com.bc.ymwh.main.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.listener.OnAdvertisingCallBack
import com.bc.ymwh.main.entity.CouponWinExt
import com.bc.ymwh.main.global.gotoCompanyLive
import com.bc.ymwh.main.global.gotoPortraitLive
import com.bc.ymwh.main.global.protocolGo
import com.bc.ymwh.main.view.advertising.AdvertisingBridalSubView
import com.bc.ymwh.main.view.advertising.AdvertisingCoursesSubView
import com.bc.ymwh.main.view.advertising.AdvertisingDefaultSubView
import com.bc.ymwh.main.view.advertising.AdvertisingLiveSubView
import com.bc.ymwh.main.view.advertising.AdvertisingUniversalSubView
import com.bc.ymwh.main.view.advertising.CouponReceiveSubView
import com.bc.ymwh.main.view.advertising.CouponReceiveSuccessSubView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.event.MainYMWHTab
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.ActivityWindows
import com.dalberex.ssds.ui.ds.databinding.DsDialogAdvertisingBinding
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity
import com.dalberex.ssds.ui.ds.ui.order.MyCouponActivity
import com.google.gson.Gson

class AdvertisingDialog(context: Context) : AppCompatDialog(context, R.style.shareDialog),
    OnAdvertisingCallBack {

    /**
     * Inflated in onCreate and used by setItems, so calling setItems before the dialog has been
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DsDialogAdvertisingBinding

    /**
     * Holds the caller's list by reference, so every removal and insertion here also changes the
     * list the caller passed in. It is null until the first setItems.
     */
    private var items: MutableList<ActivityWindows>? = null

    /**
     * setItems resets this to 0 on every render and nothing else changes it, so it always points
     * at the window being shown, which is the head of the list.
     */
    private var currentIndex = 0

    /**
     * Read from the cache on every access, so a login finished while the dialog is open is seen by
     * the next click.
     */
    private val mAccount: Account?
        get() = AccountCache.getInstance().account

    /**
     * 统一的关闭逻辑
     */
    private fun closeCurrent(mode: String?, isAdvertisingClose: Boolean, skipSingleLive: Boolean = false) {
        // With no items set, nothing happens, not even a dismiss.
        items?.let { list ->
            if (isAdvertisingClose) {
                // A full close drops every queued window, not just the one being shown.
                dismiss()
                return
            }

            val current = list[currentIndex]

            // 特殊常见：单个直播且需要跳过时直接返回
            if (list.size == 1 && current.type == "LIVE" && skipSingleLive) return

            // Known types advance the queue. For example, [NORMAL, LIVE] loses NORMAL, and
            // setItems then shows the remaining LIVE window. Any other type ends the dialog even
            // if more windows are queued.
            when (current.type) {
                "NORMAL",
                "NEWPACKAGE",
                "WELFARECOUPON",
                "BRIDAL_PACKAGE",
                "LIVE" -> {

                    list.removeAt(currentIndex)
                    if (list.size > 0) {
                        setItems(list)
                    } else {
                        dismiss()
                    }
                }
                else -> dismiss()
            }
        }
    }

    /**
     * 领取优惠券。
     */
    private fun gainCoupon(ext: CouponWinExt) {
        // Login is checked before any request. The login screen opens on top and the coupon window
        // stays in the queue.
        if (mAccount == null) {
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return
        }
        request {
            KTMainModel.get().gainCouponForDispatch(mAccount!!.userId, ext.couponId, ext.source)
        }.response({
            items?.let { list ->
                Toaster.show(context, "领取成功")
                // Worked example: [WELFARECOUPON, NORMAL] becomes [NORMAL]. The success window is
                // then put first, giving [WELFARECOUPON_SUCCESS, NORMAL], and setItems shows the
                // success view.
                if (list.isNotEmpty() && list[currentIndex].type == "WELFARECOUPON") {
                    list.removeAt(currentIndex)
                }
                // The success window takes its image from the coupon's ext data rather than from
                // the response.
                val activityWindows = ActivityWindows().apply {
                    type = "WELFARECOUPON_SUCCESS"
                    winImg = ext.successImg
                }
                list.add(0, activityWindows)
                setItems(list)
            }
        }, {
            Toaster.show(context, it)
            // On failure the coupon window is dropped so the queue moves on to the next window, or
            // the dialog closes if none is left.
            removeItemOfType("WELFARECOUPON")
        })
    }

    /**
     * 领取新人专享套餐
     */
    private fun gainNewUserPackage() {
        if (mAccount == null) {
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return
        }
        request {
            KTMainModel.get().gainNewUserPackage()
        }.response({
            items?.let { list ->
                Toaster.show(context, "领取成功")
                if (list.isNotEmpty() && list[currentIndex].type == "NEWPACKAGE") {
                    list.removeAt(currentIndex)
                }
                val activityWindows = ActivityWindows().apply {
                    // The request's result becomes the image of a BRIDAL_PACKAGE window put at the
                    // front, so the claim view is replaced by the package view.
                    type = "BRIDAL_PACKAGE"
                    winImg = it
                }
                list.add(0, activityWindows)
                setItems(list)
            }
        }, {
            Toaster.show(context, it)
            // As with coupons, a failed claim removes the package window and the queue moves on.
            removeItemOfType("NEWPACKAGE")
        })
    }

    private fun setupClickListener() {
        // The root fills the whole window (see applyFullScreenLayout), so every tap that reaches
        // it is handled by type below.
        binding.llParentRoot.setOnClickListener { onParentRootClick(it) }
    }

    private fun onParentRootClick(view: View) {
        val list = items ?: return
        if (list.isEmpty()) return

        val current = list[currentIndex]
        when (current.type) {
            "NEWPACKAGE" -> {
                // 新人套餐页面，父级点击不处理（直接返回）
                return
            }

            "WELFARECOUPON" -> {
                // Tapping the root of a coupon window claims it, the same as its submit action.
                onAdvertisingSubmit(current)
            }

            "WELFARECOUPON_SUCCESS" -> {
                context.startActivity(MyCouponActivity.actionView(context))
                // Passing true dismisses the whole dialog, so any windows still queued behind the
                // success view are dropped.
                onAdvertisingClose(current.type, true)
            }

            else -> {
                // 默认：使用统一关闭并跳过单项直播
                closeCurrent(current.type, false, true)
            }
        }
    }

    /**
     * Removes the shown window only if it has the given type, then re-renders. When the list ends
     * up empty, the dialog is dismissed and setItems just clears the container.
     */
    private fun removeItemOfType(type: String) {
        items?.let { list ->
            if (list.isNotEmpty() && list[currentIndex].type == type) {
                list.removeAt(currentIndex)
            }
            if (list.size <= 0) onAdvertisingClose("", true)
            setItems(list)
        }
    }

    /**
     * Callback from sub-views. skipSingleLive keeps its default of false, so a lone LIVE window
     * closed here is removed and the dialog dismissed.
     */
    override fun onAdvertisingClose(mode: String?, isAdvertisingClose: Boolean) {
        closeCurrent(mode, isAdvertisingClose)
    }

    override fun onAdvertisingMore(activityWindows: ActivityWindows?) {
        activityWindows?.let {
            when (it.type) {
                // 无类型时不处理
                null -> {}

                "LIVE" -> {
                    it.ext?.let {
                        val roomDetails =
                            Gson().fromJson(it, RoomDetails::class.java)
                        if (roomDetails.type == 1) {
                            KTMainModel.get().postBusEvent(MainYMWHTab(1, 1))
                        } else if (roomDetails.type == 2) {
                            KTMainModel.get().postBusEvent(MainYMWHTab(2, 1))
                        }
                    }
                    // The dialog closes whether or not ext was present.
                    onAdvertisingClose(it.type, true)
                }

                "BRIDAL_PACKAGE" -> {
                    // Without login, only the login screen opens and the dialog stays as it is.
                    if (mAccount == null) {
                        context.startActivity(Skeleton.component().dsNavigator().goToLogin())
                    } else {
                        context.startActivity(Skeleton.component().dsNavigator().gotoCoursePage())
                        onAdvertisingClose(it.type, true)
                    }
                }

                else -> {
                    // The dialog is closed before winAction is handed to protocolGo with the
                    // dialog's context.
                    onAdvertisingClose(it.type, true)
                    protocolGo(it.winAction, context)
                }
            }
        }
    }

    override fun onAdvertisingSubmit(activityWindows: ActivityWindows?) {
        activityWindows?.let {
            // Types with no branch here, such as NORMAL or BRIDAL_PACKAGE, do nothing on submit.
            when (it.type) {
                "LIVE" -> {
                    if (mAccount == null) {
                        context.startActivity(Skeleton.component().dsNavigator().goToLogin())
                        return
                    }
                    activityWindows.ext?.let {
                        val roomDetails =
                            Gson().fromJson(it, RoomDetails::class.java)
                        // Room type 1 opens gotoCompanyLive and type 2 opens gotoPortraitLive,
                        // each with the room id as a string. Any other type opens nothing, but the
                        // dialog still closes. If ext is null, the dialog stays open.
                        when (roomDetails.type) {
                            1 -> {
                                gotoCompanyLive(roomDetails.id.toString(), context)
                            }

                            2 -> {
                                gotoPortraitLive(roomDetails.id.toString(), context)
                            }
                        }
                        onAdvertisingClose(activityWindows.type, true)
                    }
                }

                "NEWPACKAGE" -> {
                    // gainNewUserPackage does its own login check.
                    gainNewUserPackage()
                }

                "WELFARECOUPON" -> {
                    if (mAccount == null) {
                        context.startActivity(Skeleton.component().dsNavigator().goToLogin())
                        return
                    }
                    activityWindows.ext?.let {
                        val ext: CouponWinExt =
                            Gson().fromJson(it, CouponWinExt::class.java)
                        // When jump is true, closeCurrent with false removes only this window and
                        // shows the next one, or dismisses if none is left. Then the welfare
                        // center page opens on the app's H5 base URL.
                        if (ext.jump == true) {
                            onAdvertisingClose(activityWindows.type, false)
                            val url = Skeleton.component().appNavigator().getAppH5Url() +
                                    "/app-embed/welfareCenter"
                            context.startActivity(
                                WebArticleActivity.actionView(
                                    context,
                                    url
                                )
                            )
                        } else {
                            // Otherwise the coupon is claimed in place, and the dialog keeps
                            // showing it until the request answers.
                            gainCoupon(ext)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DsDialogAdvertisingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // 默认设置
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // The cancel flags set above are only defaults, because setItems sets both again for each
        // window type it shows.
        applyFullScreenLayout()
        setupClickListener()
    }

    fun setItems(windows: MutableList<ActivityWindows>) {
        this.items = windows
        // The old sub-view is removed first, so an empty list leaves the container blank without
        // dismissing the dialog.
        binding.llParentContainer.removeAllViews()

        if (windows.size <= 0) return

        // Only windows[0] is ever rendered. The rest wait until removals move them to the front.
        currentIndex = 0

        when (windows[0].type) {
            "NEWPACKAGE" -> {
                // Claim, success and LIVE windows turn off both back-key and outside-touch cancel,
                // so they leave only through their callbacks or root taps. NORMAL, BRIDAL_PACKAGE
                // and unknown types stay cancelable.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                AdvertisingCoursesSubView(context).apply {
                    setItems(windows[0])
                    // Each sub-view gets this dialog as its callback, which is how its buttons
                    // reach onAdvertisingClose, onAdvertisingMore and onAdvertisingSubmit.
                    setOnAdvertisingCallBack(this@AdvertisingDialog)
                    binding.llParentContainer.addView(this)
                }
            }

            "WELFARECOUPON" -> {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                CouponReceiveSubView(context).apply {
                    setItems(windows[0])
                    setOnAdvertisingCallBack(this@AdvertisingDialog)
                    binding.llParentContainer.addView(this)
                }
            }

            "WELFARECOUPON_SUCCESS" -> {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                CouponReceiveSuccessSubView(context).apply {
                    setItems(windows[0])
                    setOnAdvertisingCallBack(this@AdvertisingDialog)
                    binding.llParentContainer.addView(this)
                }
            }

            "NORMAL" -> {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                AdvertisingUniversalSubView(context).apply {
                    setItems(windows[0])
                    setOnAdvertisingCallBack(this@AdvertisingDialog)
                    binding.llParentContainer.addView(this)
                }
            }

            "BRIDAL_PACKAGE" -> {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                AdvertisingBridalSubView(context).apply {
                    setItems(windows[0])
                    setOnAdvertisingCallBack(this@AdvertisingDialog)
                    binding.llParentContainer.addView(this)
                }
            }

            "LIVE" -> {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                AdvertisingLiveSubView(context).apply {
                    setItems(windows[0])
                    setOnAdvertisingCallBack(this@AdvertisingDialog)
                    binding.llParentContainer.addView(this)
                }
            }

            else -> {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                // Any type not listed, including a null type, falls back to the default sub-view.
                AdvertisingDefaultSubView(context).apply {
                    setItems(windows[0])
                    setOnAdvertisingCallBack(this@AdvertisingDialog)
                    binding.llParentContainer.addView(this)
                }
            }
        }
    }

    /**
     * MATCH_PARENT in both directions makes the window cover the screen, so llParentRoot can
     * receive taps around the sub-view. If there is no window, nothing is changed.
     */
    private fun applyFullScreenLayout() {
        window?.let {
            it.setGravity(Gravity.CENTER)
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }
}
