/*
 * Builds and drives the audience-side control layer drawn over a portrait live stream: avatars,
 * audience count, attention button, ranking, red packets, danmu lane, chat list, treasure box and
 * goods recommendation. A host calls initData with the live detail, which is stored in liveDetail,
 * passed to OperateViewHelper and then bound to the views. Every later action reads that stored
 * detail. Most buttons open a dialog that is created lazily, reused and given a fresh listener on
 * each show. Those dialogs lead on to server requests made through request/response, to payment
 * SDKs, or to other screens. A payment handed off to an external app is remembered in payOption
 * and checked later, when the host forwards onResume. The view registers on the event bus only
 * while it is attached to a window.
 */
package com.bc.ymwh.main.view.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bc.ymwh.dialog.CommentInputDialog
import com.bc.ymwh.entity.PayControl
import com.bc.ymwh.entity.PayOption
import com.bc.ymwh.entity.PortraitLiveDetailVo
import com.bc.ymwh.entity.bus.FollowUserEvent
import com.bc.ymwh.entity.bus.OnRefreshAccountSuccessEvent
import com.bc.ymwh.entity.bus.RefreshAccountEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.live.ExchangeScoreDialog
import com.bc.ymwh.main.dialog.live.GiftGivingDialog
import com.bc.ymwh.main.dialog.live.LiveGoodsDialog
import com.bc.ymwh.main.dialog.live.LiveProductDialog
import com.bc.ymwh.main.dialog.live.LiveRedpackResultDialog
import com.bc.ymwh.main.dialog.live.OnlineAudienceDialog
import com.bc.ymwh.main.dialog.live.RechargeDialog
import com.bc.ymwh.main.dialog.live.ScoreSuccessfulDialog
import com.bc.ymwh.main.entity.live.LiveAudienceVo
import com.bc.ymwh.main.entity.live.PayAccountVo
import com.bc.ymwh.main.entity.live.RobRedPacketResult
import com.bc.ymwh.main.ui.live.LiveDetailListActivity
import com.bc.ymwh.main.ui.mine.AuthorHomeActivity
import com.bc.ymwh.main.view.live.operateview.OperateViewHelper
import com.bc.ymwh.view.LiveTreasureBoxView
import com.bumptech.glide.Glide
import com.dalberex.ssds.common.app.ActivityResultCallback
import com.dalberex.ssds.common.app.BaseActivity
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.common.data.ScoreBox
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.floatwindow.FloatWindowLayout
import com.dalberex.ssds.common.floatwindow.OnPermissionListener
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.SoftKeyboardStateHelper
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.widget.coverview.CoverAdapter
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import com.dalberex.ssds.skeleton.data.GoodsData
import com.dalberex.ssds.skeleton.pay.AliPayFacade
import com.dalberex.ssds.skeleton.pay.WxPayFacade
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.PayData
import com.dalberex.ssds.ui.ds.databinding.ItemLiveDanmuBinding
import com.dalberex.ssds.ui.ds.databinding.ViewPortraitLiveOperateBinding
import com.dalberex.ssds.ui.ds.ui.market.PaymentOrderActivity
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity
import com.dalberex.ssds.ui.ds.ui.order.StripePayActivity
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import com.tencent.CustomMessage
import com.tencent.ImCommonJson
import com.tencent.qcloud.xiaozhibo.audience.TIMCustomMessageMaker
import com.tencent.qcloud.xiaozhibo.data.LiveGoods
import com.tencent.qcloud.xiaozhibo.data.PortLiveGift

/**
 * 竖屏直播页面操作UI
 */
class PortraitLiveOperateView : FrameLayout {

    /**
     * Callbacks the host receives when setStartPush or onStopPush is called on this view; this
     * class only forwards them.
     */
    interface OnPortraitLiveOperateListener {
        fun onStartPush()
        fun onStopPush()
    }

    private val binding: ViewPortraitLiveOperateBinding
    private var inflater: LayoutInflater? = null

    /**
     * Each dialog field stays null until its first use and is then reused. The comment dialog is
     * the exception: dismissCommentDialog nulls it, so it is rebuilt every time.
     */
    private var exchangeScoreDialog: ExchangeScoreDialog? = null
    private var scoreSuccessfulDialog: ScoreSuccessfulDialog? = null
    private var rechargeDialog: RechargeDialog? = null
    private var liveGoodsDialog: LiveGoodsDialog? = null
    private var liveProductDialog: LiveProductDialog? = null
    private var giftGivingDialog: GiftGivingDialog? = null
    private var onlineAudienceDialog: OnlineAudienceDialog? = null
    private var commentInputDialog: CommentInputDialog? = null
    private var softKeyboardHelper: SoftKeyboardStateHelper? = null
    private var listener: OnPortraitLiveOperateListener? = null
    /**
     * Five-second wait started by startPayPolling before the order status is queried;
     * cancelLoadingTimer stops it and nulls it.
     */
    private var loadingTimer: CountDownTimerUtil? = null
    /**
     * Countdown that keeps the message entry disabled while a timed mute runs; resetMsgInput
     * cancels it and nulls it.
     */
    private var mutedTimer: CountDownTimerUtil? = null
    /**
     * Set only by initData. Methods that force-unwrap it, such as rewardGift and openFloatPlayer,
     * need initData to have run first.
     */
    private var liveDetail: PortraitLiveDetailVo? = null
    /**
     * Non-null from the moment the recharge dialog hands a payment off until checkOrder finishes.
     * While it is set, every onResume starts another status poll.
     */
    private var payOption: PayOption? = null
    /**
     * Mute length read from the live detail and passed unchanged as the countdown length. Zero
     * means no countdown is started.
     */
    private var mutedUntil: Long = 0
    private val operateViewHelper: OperateViewHelper

    var attentionState = 0 // 关注状态 1 = 未关注 ; 2 = 已关注 ;

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        // The binding inflates with attachToRoot true, so the layout becomes this FrameLayout's
        // child. It must exist before initHelpers touches any view.
        binding = ViewPortraitLiveOperateBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // Casting the context means this view can only be built with an Activity context;
        // mActivity narrows it further to BaseActivity.
        operateViewHelper = OperateViewHelper(context as Activity, this)
        attentionState = 1
        // Runs last because initViews and bindClickListeners use both the binding and
        // operateViewHelper.
        initHelpers()
    }

    /**
     * Appends one chat message to the on-screen list. sendMessage calls it to echo the user's own
     * message once the group send succeeds.
     */
    fun addMsgData(msg: CustomMessage) {
        binding.rvMsg.addMsg(msg)
    }

    private fun initViews() {
        val df = resources.getDrawable(R.drawable.ic_default_avatar, null)
        // Cover avatars are loaded through the app navigator with the default avatar as
        // placeholder. Empty padding entries from setCoverView therefore still show a drawable.
        val coverAdapter = object : CoverAdapter<String>() {
            override fun onDisplayImage(context: Context?, imageView: ImageView?, data: String?) {
                Skeleton.component().appNavigator().loadUrlToImageView(
                    imageView, context, data, df
                )
            }
        }
        binding.coverView.setAdapter(coverAdapter)

        binding.laneView.setCreateView {
            // Uses the inflater from initHelpers, so this factory must not run before initHelpers
            // has set it.
            val view = inflater!!.inflate(R.layout.item_live_danmu, null)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view
        }

        binding.laneView.setBindView { data, view ->
            val itemBinding = ItemLiveDanmuBinding.bind(view)
            val arr = StringUtil.splitComma(data.toString())
            val defaultAvatar = binding.laneView.resources.getDrawable(R.drawable.ic_default_avatar, null)

            // The icon load is guarded by the first field, the name, not by the URL in arr[1].
            if (!TextUtils.isEmpty(arr[0])) {
                Skeleton.component().appNavigator().loadUrlToImageView(
                    itemBinding.ivIcon, binding.laneView.context, arr[1], defaultAvatar
                )
            }
            itemBinding.tvContent.text = "${arr[0]}  ${arr[2]}"
        }

        Glide.with(mActivity).load(R.drawable.live_rank).into(binding.ivRanking)
        Glide.with(mActivity).load(R.drawable.live_redpack).into(binding.ivRedpack)
    }

    /**
     * Sends one unit of the chosen gift (quantity "1") for the current live. Only a response of
     * exactly true shows the local danmu, built in the comma format the lane binder splits. The
     * danmu uses the cached account's nickname; when no account is cached, nothing is shown.
     */
    private fun rewardGift(gift: PortLiveGift) {
        request {
            KTMainModel.get().portraitLiveReward(liveDetail!!.id, gift.gift.toString(), "1")
        }.response(
            {
                if (it == true) {
                    account?.apply {
                        val msg = "$nickName,${gift.url},赠送一个${gift.name}"
                        setLaneView(msg)
                    }
                }
            }, {
                Toaster.show(mActivity, it)
            })
    }

    /**
     * Every mActivity use casts the context again, so the host Activity must extend BaseActivity.
     */
    private val mActivity get() = context as BaseActivity

    /**
     * Asks for the floating-window permission after the user leaves for a goods page. The stream
     * moves into a floating player only when permission is granted; refusal does nothing.
     */
    private fun requestFloatPermission() {
        FloatWindowLayout.getInstance(mActivity).setOnPermissionListener(mActivity, object : OnPermissionListener {
            override fun onSuccess() {
                openFloatPlayer()
            }

            override fun onFail() {}
        })
    }

    /**
     * Read fresh on each access, so a changed login is reflected without rebinding.
     */
    private val account: Account? get() = AccountCache.getInstance().account

    /**
     * Hiding the soft keyboard also closes the comment dialog, so the input never stays open
     * without a keyboard.
     */
    private fun setupKeyboardHelper() {
        softKeyboardHelper = SoftKeyboardStateHelper(mActivity).apply {
            setOnSoftKeyBoardChangeListener(object : SoftKeyboardStateHelper.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow() {}
                override fun keyBoardHide() {
                    dismissCommentDialog()
                }
            })
        }
    }

    /**
     * Routes a prepared payment by its pay-control type code to WeChat, Alipay SDK or the Alipay
     * app by URI. Any other code launches nothing, yet payOption has already been set by the
     * caller.
     */
    private fun payByType(data: PayData, pay: PayControl) {
        when (pay.type) {
            10 -> {
                payWechat(data)
            }

            20 -> {
                payAlipay(data)
            }

            51 -> {
                openAlipayApp(data)
            }
        }
    }

    /**
     * Verifies the pending order with the server. A true status posts RefreshAccountEvent, closes
     * the recharge dialog and shows the success dialog. A false status or an error shows the
     * failure dialog. The third callback clears payOption, so the same order is not polled on the
     * next onResume.
     */
    private fun checkOrder() {
        val option = payOption ?: return
        request {
            DsModel.model().getPayStatus(option.orderId)
        }.response({
            if (it == true) {
                KTMainModel.get().postBusEvent(RefreshAccountEvent())
                rechargeDialog?.dismiss()
                showRechargeResult(0)
            } else {
                Toaster.show(mActivity, R.string.pay_un_finish)
                showRechargeResult(1)
            }
        }, {
            showRechargeResult(1)
        }, {
            payOption = null
        })
    }

    /**
     * Wraps the message in an ImCommonJson envelope with cmd "CustomCmdMsg". The TypeToken keeps
     * the generic type so Gson serializes the data field as a CustomMessage. The message is added
     * to the local list only in the success callback.
     */
    private fun sendMessage(data: CustomMessage) {
        val commonMsg = ImCommonJson<CustomMessage>()
        commonMsg.cmd = "CustomCmdMsg"
        commonMsg.data = data

        val content = Gson().toJson(commonMsg, object : TypeToken<ImCommonJson<CustomMessage>>() {}.type)
        operateViewHelper.sendGroupMsg(content, { addMsgData(data) }) { code, msg ->
            Toaster.show(mActivity, "评论发送失败，请重试")
        }
    }

    /**
     * Copies the stored detail onto the views. It returns early if initData has not stored a
     * detail yet.
     */
    private fun bindLiveDetail() {
        val detail = liveDetail ?: return
        // setCoverView pads the list in place, so the detail's own avatars list grows to at least
        // three entries.
        setCoverView(detail.avatars)
        setAudienceCount(detail.watchCount.toString())
        val df = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default_avatar, null)
        Skeleton.component().appNavigator().loadUrlToImageView(
            binding.ivAnchorAvatar, context, detail.bizUserAvatar, df
        )
        Skeleton.component().appNavigator().loadUrlToImageView(
            binding.ivUserAvatar, context, account?.avatar, df
        )
        binding.tvAnchorName.text = detail.bizUserName
        setAttention(detail.isAttention)
        binding.tvIntro.text = detail.title
        // Passing type 0 means loading the page never triggers the kick-out branch, only the mute
        // display.
        setMutedBanned(detail.mutedUntil, 0)
        setHotValue(detail.hotValue)
        setRanking(detail.rank)
        // The red-packet list goes to the helper and its size drives the badge. An empty or null
        // list leaves the badge in its layout default.
        detail.redPacketList?.apply {
            if (isNotEmpty()) {
                operateViewHelper.setRedPacketList(detail.redPacketList!!)
                setRedpackageNum(detail.redPacketList!!.size)
            }
        }
        detail.recommendItem?.let { showRecommendGoods(it) }
    }

    /**
     * Dismissing first throws away any earlier dialog, so each call builds a new
     * CommentInputDialog with a 30-character limit and a fresh send listener.
     */
    private fun showCommentInput() {
        dismissCommentDialog()
        if (softKeyboardHelper == null) {
            setupKeyboardHelper()
        }
        if (commentInputDialog == null) {
            commentInputDialog = CommentInputDialog(mActivity, R.style.comment_input_dialog)
        }
        commentInputDialog?.apply {
            show()
            setMaxNumber(30)
            setDarkMode(true)
            setHint("输入评论内容...")
            setmOnTextSendListener(object : CommentInputDialog.OnTextSendListener {
                override fun onTextSend(msg: String?) {
                    // Empty text only shows a toast. Other text is wrapped by
                    // TIMCustomMessageMaker with type code 68 and sent to the group.
                    if (TextUtils.isEmpty(msg)) {
                        Toaster.show(mActivity, "请输入评论内容")
                    } else {
                        val customMessage: CustomMessage = TIMCustomMessageMaker.getCustomMessage(
                            68, msg
                        )
                        sendMessage(customMessage)
                    }
                }

                override fun dismiss() {}
            })
        }
    }

    /**
     * The exchange dialog refreshes its account data on every show. Submitting converts the score
     * through cashRechargeScore; choosing recharge swaps it for the recharge dialog.
     */
    private fun showExchangeScore() {
        if (exchangeScoreDialog == null) {
            exchangeScoreDialog = ExchangeScoreDialog(context)
        }
        exchangeScoreDialog?.apply {
            show()
            setRefreshAccount()
            setOnExchangeScoreListener(object : ExchangeScoreDialog.OnExchangeScoreListener {

                override fun onExchangeSubmit(score: String) {
                    cashRechargeScore(score)
                }

                override fun onScoreRecharge() {
                    showRechargeDialog()
                    dismiss()
                }
            })
        }
    }

    /**
     * Plays the last entry of pullUrls in a full-size player inside the floating window. The
     * window's intent points back to LiveDetailListActivity with this live's id, so tapping it can
     * reopen the room. No URL or a null URL still opens the window without starting playback.
     */
    private fun openFloatPlayer() {
        val playerView = PortraitLivePlayerView(context)

        playerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (liveDetail!!.pullUrls != null && liveDetail!!.pullUrls!!.isNotEmpty()) {
            val index = liveDetail!!.pullUrls!!.size - 1
            liveDetail!!.pullUrls!![index].url?.run {
                playerView.startPlay(this)
            }
        }
        FloatWindowLayout.getInstance(context)
            .showFloatWindow(
                playerView, FloatWindowLayout.IntentParams(
                    LiveDetailListActivity::class.java,
                    liveDetail!!.id,
                    "",
                    true,
                    ""
                )
            )
    }

    /**
     * Leaves the IM group before finishing the host Activity. It is used by the back button and by
     * onKickOffEvent.
     */
    private fun quitLive() {
        operateViewHelper.quitGroup()
        (context as Activity).finish()
    }

    /**
     * The gift dialog's recharge link opens score exchange, not the cash recharge dialog directly.
     */
    private fun showGiftDialog() {
        if (giftGivingDialog == null) {
            giftGivingDialog = GiftGivingDialog(context)
        }

        giftGivingDialog?.apply {
            show()
            setOnGiftGivingListener(object : GiftGivingDialog.OnGiftGivingListener {
                override fun onGiveReward(liveGift: PortLiveGift) {
                    rewardGift(liveGift)
                }

                override fun onRecharge() {
                    showExchangeScore()
                }
            })
        }
    }

    private fun hideRecommendGoods(view: View) {
        binding.viewGoodsRecommend.root.visibility = View.GONE
    }

    /**
     * Returns silently when there is no data or payData is empty. When nothing handles the Alipay
     * URI, it shows the install reminder instead of launching.
     */
    private fun openAlipayApp(data: PayData?) {
        data ?: return
        if (TextUtils.isEmpty(data.payData)) {
            return
        }

        val isInstalled = isAlipayInstalled()
        if (!isInstalled) {
            Toaster.show(mActivity, mActivity.getString(R.string.alipay_install_remind))
            return
        }
        val uri = Uri.parse(data.payData)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        mActivity.startActivity(intent)
    }

    /**
     * toInt throws on non-numeric input, so the caller must pass digits. The loading dialog is
     * dismissed in the third callback after success or error. A null result still closes the
     * exchange dialog but skips the success dialog.
     */
    private fun cashRechargeScore(s: String) {
        val dialog = CommonDialogs.createLoadingDialog(mActivity)
        dialog.show()
        request {
            KTMainModel.get().cashRechargeDiamond(s.toInt())
        }.response({
            if (it != null) showScoreSuccess(it)
            exchangeScoreDialog?.dismiss()
        }, {
            Toaster.show(mActivity, it)
        }, {
            dialog.dismiss()
        })
    }

    /**
     * Checks whether any installed activity resolves a VIEW intent for this URI, without launching
     * it.
     */
    private fun isAlipayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return intent.resolveActivity(mActivity.packageManager) != null
    }

    /**
     * The goods list is requested with the live id only when a detail is stored; each item click
     * goes through handleGoodsClick.
     */
    private fun showGoodsDialog() {
        if (liveGoodsDialog == null) {
            liveGoodsDialog = LiveGoodsDialog(context)
        }
        liveGoodsDialog?.apply {
            show()
            liveDetail?.let {
                setData(it.id)
            }
            setOnLiveGoodsListener(object : LiveGoodsDialog.OnLiveGoodsListener {
                override fun onGoodTypeJump(goods: LiveGoods) {
                    handleGoodsClick(goods)
                }
            })
        }
    }

    /**
     * Builds a minimal LiveGoods from the recommendation card (id, type, sales volume) so the card
     * follows the same routing as the goods list.
     */
    private fun onRecommendClick(recommendItem: PortraitLiveDetailVo.LiveRecommendItem, it: View) {
        val goods = LiveGoods()
        goods.goodsId = recommendItem.goodsId
        goods.type = recommendItem.type
        goods.salesVolume = recommendItem.salesVolume
        handleGoodsClick(goods)
    }

    private fun payAlipay(it: PayData) {
        // 阿里支付
        Skeleton.component().aliPayComponent().pay(
            mActivity, it.payData, object : AliPayFacade.OnPayCallBack {
                override fun onSuccess() {
                }

                override fun onWaiting() {
                }

                override fun onFailure(errMsg: String) {
                }
            })
    }

    /**
     * goodsDetail holds JSON with an appUrl. Links that start with the app's own scheme are opened
     * as a VIEW intent so the app routes them. Any other link opens in the in-app web page. Empty
     * detail or a null appUrl does nothing.
     */
    private fun openGoodsWeb(goods: LiveGoods) {
        if (TextUtils.isEmpty(goods.goodsDetail)) return
        val bean = Gson().fromJson(goods.goodsDetail, LiveGoods.GoodsDetail::class.java)
        bean.appUrl?.let {
            if (it.startsWith(Skeleton.component().appNavigator().appScheme)) {
                val intent = Intent()
                intent.data = Uri.parse(it)
                intent.action = Intent.ACTION_VIEW
                mActivity.startActivity(intent)
            } else {
                Skeleton.component().dsNavigator().gotoWeb(mActivity, it)
            }
        }
    }

    private fun showOnlineAudience() {
        if (onlineAudienceDialog == null) {
            onlineAudienceDialog = OnlineAudienceDialog(context)
        }

        onlineAudienceDialog?.apply {
            show()
            liveDetail?.run {
                setData(this.id, 1)
            }
            setOnlineAudienceListener(object : OnlineAudienceDialog.OnlineAudienceListener {

                override fun onKickedOut(liveAudienceVo: LiveAudienceVo, position: Int) {

                }

                override fun onBanned(liveAudienceVo: LiveAudienceVo, position: Int) {

                }
            })
        }
    }

    /**
     * Each pay path stores the PayOption before starting an external payment. That lets onResume
     * poll the order after the user returns. Stripe card screens report back through showStripePay
     * instead.
     */
    private fun showRechargeDialog() {
        if (rechargeDialog == null) {
            rechargeDialog = RechargeDialog(context)
        }
        rechargeDialog?.apply {
            show()
            setRequestData()
            setOnRechargeListener(object : RechargeDialog.OnRechargeListener {

                override fun onGetCardInfo() {
                    showStripePay(1)
                }

                override fun selectPayType(data: PayData, pay: PayControl, option: PayOption) {
                    payOption = option
                    payByType(data, pay)
                }

                override fun wxMiniProgramPay(pay: PayControl, option: PayOption) {
                    payOption = option
                    wxMiniProgramPay2(pay)
                }

                override fun onChangeCard() {
                    showStripePay(0)
                }

                // This path already confirms success itself, with a toast and an account refresh,
                // so no order poll is needed here.
                override fun onPaySuccess() {
                    Toaster.show(
                        mActivity, resources.getString(R.string.success_charge)
                    )
                    KTMainModel.get().postBusEvent(RefreshAccountEvent())
                    dismiss()

                }
            })
        }
    }

    /**
     * 0 充值成功, 1 充值失败
     */
    private fun showRechargeResult(type: Int) {
        // Any type other than 1 is treated as success; success shows an empty cancel label and
        // "好的" as the only action.
        val title = if (type == 1) "充值失败！" else "钻石充值成功！"
        val cancelText = if (type == 1) "取消" else ""
        val confirmText = if (type == 1) "重新充值" else "好的"
        CommonDialogUtils.showCommonDialog(
            mActivity, title, "", cancelText, confirmText, object : CommonDialogUtils.OnDialogListener {
                override fun clickPositive() {
                    payOption = null
                }

                override fun clickNegative() {
                    payOption = null
                }

            })
    }

    private fun payWechat(it: PayData) {
        // 微信支付
        if (it.wechatData == null) return
        Skeleton.component().wxPayComponent().pay(
            mActivity,
            it.wechatData!!.appId,
            it.wechatData!!.partnerId,
            it.wechatData!!.prepayId,
            "Sign=WXPay",
            it.wechatData!!.nonceStr,
            it.wechatData!!.timeStamp.toString(),
            it.wechatData!!.sign,
            object : WxPayFacade.OnPayCallBack {
                override fun onSuccess() {
                }

                override fun onFailure() {
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Opens the WeChat mini program given by the pay control's original app id and path. The order
     * is later verified by the same onResume poll.
     */
    private fun wxMiniProgramPay2(pay: PayControl) {
        Skeleton.component().wxPayComponent().wxMiniProgramPay(
            mActivity, pay.mpOriAppId, pay.mpPayPath, object : WxPayFacade.OnPayCallBack {
                override fun onSuccess() {
                }

                override fun onFailure() {
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * The product dialog loads by goods id and sales volume. Buy-now opens PaymentOrderActivity
     * carrying the product flags and an order source of "PORTRAITLIVE-" plus the live id, then
     * offers the floating player.
     */
    private fun showProductDialog(goods: LiveGoods) {
        if (liveProductDialog == null) {
            liveProductDialog = LiveProductDialog(context)
        }

        liveProductDialog?.apply {
            show()
            setData(goods.goodsId, goods.salesVolume)

            setOnLiveProductListener(object : LiveProductDialog.OnLiveProductListener {

                override fun onBuyNowSubmit(goodOrderConfirms: List<GoodOrderConfirms>, goods: GoodsData) {
                    val intent = PaymentOrderActivity.actionView(mActivity, goodOrderConfirms, 0)
                    intent.putExtra("PRODUCT_ONLINE_EXCLUSIVE", goods.online.toInt())
                    // Forwards whatever order source the host Activity was started with. The
                    // live-specific source goes into PRODUCT_ORDER_ID_SOURCE.
                    intent.putExtra("PRODUCT_ORDER_SOURCE", mActivity.intent.getStringExtra("PRODUCT_ORDER_SOURCE"))
                    // With no detail stored, the string becomes "PORTRAITLIVE-null".
                    val orderSource = "PORTRAITLIVE-" + liveDetail?.id
                    intent.putExtra("PRODUCT_IS_VIRTUAL", goods.isVirtual)
                    intent.putExtra("PRODUCT_IS_CUSTOMIZED", goods.isCustomized)
                    intent.putExtra("PRODUCT_CUSTOMIZED_TIPS", goods.customizedTips)
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE", orderSource)
                    mActivity.startActivity(intent)
                    requestFloatPermission()
                }
            })
        }
    }

    /**
     * The Stripe result intent goes back to the recharge dialog with the type code from the
     * caller: onGetCardInfo passes 1 and onChangeCard passes 0. A cancelled Stripe screen changes
     * nothing.
     */
    private fun showStripePay(type: Int) {
        val intent = Intent(mActivity, StripePayActivity::class.java)
        mActivity.startActivityForResult(intent, object : ActivityResultCallback {

            override fun onSuccess(data: Intent?) {
                rechargeDialog?.setStripePay(data, type)
            }

            override fun onCancel() {}
        })
    }

    private fun startMuteCountdown() {
        // Resetting first cancels any running mute timer, so repeated calls never leave two
        // countdowns updating the entry.
        resetMsgInput()
        if (mutedUntil > 0) {
            mutedTimer = CountDownTimerUtil(mutedUntil, 1000).apply {
                start()
                setOnCountDownTimerListener(object : CountDownTimerUtil.OnCountDownTimerListener {
                    @SuppressLint("SetTextI18n")
                    override fun onStartTick(days: Long, hours: String, minute: String, second: String) {
                        // Each tick rewrites and disables the entry with the remaining hours,
                        // minutes and seconds. It is re-enabled only when the timer finishes or
                        // resetMsgInput runs.
                        binding.tvMsg.text = "您已被禁言，请于$hours:$minute:$second" + "后发言"
                        binding.tvMsg.setTextColor(mActivity.resources.getColor(R.color.white))
                        binding.tvMsg.isEnabled = false
                    }

                    override fun onTimerFinish() {
                        resetMsgInput()
                    }
                })
            }
        }
    }

    /**
     * Restores the normal hint, colour and clickability, and stops any mute countdown. It runs
     * before each new countdown, when a countdown ends, and on release.
     */
    @SuppressLint("SetTextI18n")
    private fun resetMsgInput() {
        binding.tvMsg.setTextColor(mActivity.resources.getColor(R.color.sub_title))
        binding.tvMsg.text = "发个弹幕吧~"
        binding.tvMsg.isEnabled = true
        mutedTimer?.apply {
            cancel()
            mutedTimer = null
        }
    }

    /**
     * The dialog is dismissed if visible, then cancelled and nulled. The next showCommentInput
     * therefore always builds a new instance.
     */
    private fun dismissCommentDialog() {
        if (commentInputDialog != null) {
            if (commentInputDialog!!.isShowing) {
                commentInputDialog?.dismiss()
            }
            commentInputDialog?.cancel()
            commentInputDialog = null
        }
    }

    private fun initHelpers() {
        // The inflater must be set before initViews registers the lane factory that dereferences
        // it.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        initViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivShare.setOnClickListener { onShareClick(it) }
        binding.ivRedpack.setOnClickListener { onRedpackClick(it) }
        binding.ivCart.setOnClickListener { onCartClick(it) }
        binding.ivGift.setOnClickListener { onGiftClick(it) }
        binding.tvAudienceCount.setOnClickListener { onAudienceClick(it) }
        binding.coverView.setOnClickListener { onCoverClick(it) }
        binding.ivLike.setOnClickListener { onLikeClick(it) }
        binding.tvMsg.setOnClickListener { onMsgClick(it) }
        binding.llAnchorInfo.setOnClickListener { onAnchorClick(it) }
        binding.tvAttention.setOnClickListener { onAttentionClick(it) }

        // Treasure-box status changes are passed to the helper, which owns the related requests.
        binding.viewBox.setBoxListener(object : LiveTreasureBoxView.BoxListener {
            override fun updateBoxStatus(box: ScoreBox) {
                operateViewHelper.updateBoxStatus(box)
            }

        })
    }

    private fun onBackClick(it: View) {
        quitLive()
    }

    private fun onShareClick(it: View) {
        liveDetail?.let {
            Skeleton.component().shareFacade().share(mActivity, 150, it.id)
        }
    }

    private fun onRedpackClick(it: View) {
        operateViewHelper.robRedPacket()
    }

    private fun onCartClick(it: View) {
        showGoodsDialog()
    }

    private fun onGiftClick(it: View) {
        showGiftDialog()
    }

    private fun onAudienceClick(it: View) {
        showOnlineAudience()
    }

    private fun onCoverClick(it: View) {
        showOnlineAudience()
    }

    /**
     * The heart animation plays locally straight away; the helper reports the like separately.
     */
    private fun onLikeClick(it: View) {
        doLike()
    }

    private fun doLike() {
        binding.favorLayout.addFavor()
        operateViewHelper.doLike()
    }

    private fun onMsgClick(it: View) {
        showCommentInput()
    }

    private fun onAnchorClick(it: View) {
        liveDetail?.let {
            val intent = AuthorHomeActivity.actionView(mActivity, it.bizUserId, it.id)
            mActivity.startActivity(intent)
        }
    }

    private fun onAttentionClick(it: View) {
        concernBlogger()
    }

    /**
     * The public entry point. The detail is stored first, the helper is initialised second and the
     * views are bound last, because the binding and later clicks read the stored detail.
     */
    fun initData(liveDetailVo: PortraitLiveDetailVo) {
        liveDetail = liveDetailVo
        operateViewHelper.doInit(liveDetailVo)
        bindLiveDetail()
    }

    /**
     * Only follows and never unfollows: state 2 returns at once. The current state 1 is sent with
     * the anchor id, live id and source code 6. When the request returns true, the state flips to
     * 2 and the button shows "已关注".
     */
    private fun concernBlogger() {
        // 关注
        if (attentionState == 2) return
        liveDetail?.let {
            request {
                KTMainModel.get().concernBlogger(it.bizUserId, attentionState, it.id, 6L)
            }.response(
                { result ->
                    if (result == true) {
                        attentionState = if (attentionState == 1) 2 else 1
                        setAttention(attentionState.toString() != "1")
                    }
                }, { Toaster.show(mActivity, it) })
        }
    }

    /**
     * Any earlier wait is cancelled before the loading dialog appears. After five seconds the
     * dialog is hidden and checkOrder asks the server, giving the payment backend time before the
     * single status query.
     */
    private fun startPayPolling() {
        cancelLoadingTimer()
        val mainColor = resources.getColor(R.color.market_color)
        CommonDialogUtils.showLoading(mActivity, "支付结果获取中...", mainColor, mainColor)
        loadingTimer = CountDownTimerUtil(5000, 1000).apply {
            start()
            setOnCountDownTimerListener(object : CountDownTimerUtil.OnCountDownTimerListener {
                override fun onStartTick(days: Long, hours: String, minute: String, second: String) {
                }

                override fun onTimerFinish() {
                    cancelLoadingTimer()
                    CommonDialogUtils.hideLoading()
                    checkOrder()
                }
            })
        }
    }

    private fun cancelLoadingTimer() {
        loadingTimer?.let {
            it.cancel()
            loadingTimer = null
        }
    }

    /**
     * Bus callback received while attached; refreshes the gift dialog's balance after an account
     * refresh finishes elsewhere.
     */
    @Subscribe
    fun onRefreshAccountSuccess(event: OnRefreshAccountSuccessEvent) {
        giftGivingDialog?.setValues()
    }

    /**
     * Keeps the attention button in step with follows made on other screens, but only for this
     * live's anchor.
     */
    @Subscribe
    fun onFollowEvent(event: FollowUserEvent) {
        val userId = event.userId
        if (liveDetail != null && userId == liveDetail!!.bizUserId) {
            setAttention(event.isFollow)
        }
    }

    /**
     * Called by the host when the user is removed from the room; it leaves the group and closes
     * the Activity like the back button.
     */
    fun onKickOffEvent() {
        quitLive()
    }

    /**
     * Bus registration and the treasure-box timer are tied to the window attachment. Subscriber
     * methods fire only while this view is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        KTMainModel.get().bus.register(this)
        binding.viewBox.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KTMainModel.get().bus.unregister(this)
        binding.viewBox.stop()
    }

    /**
     * The host must forward its onResume here; it is what starts the post-payment status check
     * when an order is pending.
     */
    fun onResume() {
        payOption?.run {
            startPayPolling()
        }
    }

    /**
     * Type 1 shows the interactive controls and any other value hides them. The anchor info,
     * ranking and red-packet areas are not changed here.
     */
    fun onStartOrStop(type: Int) {
        val visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.tvAudienceCount.visibility = visibility
        binding.coverView.visibility = visibility
        binding.ivShare.visibility = visibility
        binding.laneView.visibility = visibility
        binding.rvMsg.visibility = visibility
        binding.ivCart.visibility = visibility
        binding.ivLike.visibility = visibility
        binding.ivGift.visibility = visibility
        binding.viewBottomBar.visibility = visibility
        binding.ivUserAvatar.visibility = visibility
        binding.tvMsg.visibility = if (type == 1) View.VISIBLE else View.GONE
    }

    /**
     * Recursively pads the caller's list in place with empty entries until it holds three. For
     * example, one avatar gets two "" added before setData, and a list of three or more is shown
     * unchanged.
     */
    fun setCoverView(avatars: MutableList<String>) {
        if (avatars.size < 3) {
            avatars.add("")
            setCoverView(avatars)
        } else {
            binding.coverView.setData(avatars)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setHotValue(hotValue: Int) {
        binding.tvHotPower.text = "本场热力值 $hotValue"
    }

    /**
     * Setting any rank makes the ranking block visible; only onStopPush hides it again.
     */
    @SuppressLint("SetTextI18n")
    fun setRanking(ranking: Int) {
        binding.tvRankingBig.text = ranking.toString()
        binding.tvRankingSmall.text = "第${ranking}名"
        binding.clRanking.visibility = View.VISIBLE
    }

    fun setLaneView(msg: String) {
        binding.laneView.show(msg)
    }

    /**
     * Empty or null input shows "0". Other text must parse as an Int, since toInt throws
     * otherwise, and is then shortened by toSimpleString.
     */
    @SuppressLint("SetTextI18n")
    fun setAudienceCount(number: String?) {
        val count: String = if (TextUtils.isEmpty(number)) {
            "0"
        } else {
            number!!.toInt().toSimpleString()
        }
        binding.tvAudienceCount.text = count
    }

    /**
     * A count of zero or less hides the red-packet badge entirely instead of showing "0".
     */
    fun setRedpackageNum(num: Int) {
        if (num > 0) {
            binding.tvRedpackNum.text = "$num" + "个红包待领取"
            binding.flRedpack.visibility = View.VISIBLE
        } else {
            binding.flRedpack.visibility = View.GONE
        }
    }

    /**
     * Hides the live-only widgets before telling the host, so they are already gone by the time
     * the listener runs.
     */
    fun onStopPush() {
        binding.viewBox.visibility = View.GONE
        binding.clRanking.visibility = View.GONE
        binding.flRedpack.visibility = View.GONE
        binding.viewGoodsRecommend.root.visibility = View.GONE
        listener?.onStopPush()
    }

    /**
     * Result type 2 only shows a toast; every other type opens the red-packet result dialog.
     */
    fun onRobRedPacketResult(result: RobRedPacketResult) {
        if (result.type == 2) {
            Toaster.show(mActivity, "您已抢过本轮红包")
        } else {
            val dialog = LiveRedpackResultDialog(mActivity, result)
            dialog.show()
        }
    }

    fun setOnPortraitLiveOperateListener(listener: OnPortraitLiveOperateListener?) {
        this.listener = listener
    }

    /**
     * day is whole days by integer division, so only values of at least 172,800,000 (two days)
     * pass day > 1. With type 1 and such a length, the user is sent out of the room; otherwise
     * such a length shows a permanent mute. For example, 90,000,000 gives day 1 and a countdown
     * instead. Zero also reaches startMuteCountdown, which just resets the entry.
     */
    fun setMutedBanned(time: Long, type: Int) {
        mutedUntil = time
        val day = time / 1000 / 60 / 60 / 24
        if (type == 1 && day > 1) {
            Toaster.show(mActivity, "你以被踢出直播间")
            mActivity.finish()
        }
        if (day > 1) {
            binding.tvMsg.text = "您已被永久禁言"
            binding.tvMsg.setTextColor(mActivity.resources.getColor(R.color.white))
            binding.tvMsg.isEnabled = false
        } else {
            startMuteCountdown()
        }

    }

    /**
     * Maps the boolean to the state codes in attentionState (true→2, false→1) and updates the
     * button label to match.
     */
    private fun setAttention(it: Boolean) {
        attentionState = if (it) {
            2
        } else {
            1
        }
        binding.tvAttention.text = if (it) "已关注" else "+ 关注"
    }

    fun setStartPush() {
        listener?.onStartPush()
    }

    fun showLikeAnim() {
        binding.favorLayout.addFavor()
    }

    /**
     * Failures while filling the card are caught and printed, so a bad recommendation leaves the
     * card visible but partly filled rather than crashing.
     */
    fun showRecommendGoods(recommendItem: PortraitLiveDetailVo.LiveRecommendItem) {
        try {
            binding.viewGoodsRecommend.root.visibility = View.VISIBLE
            binding.viewGoodsRecommend.tvGoodsName.text = recommendItem.goodsName
            binding.viewGoodsRecommend.tvPrice.text = RichTextUtil.getInstance().priceText(recommendItem.minPrice, 8, 12)
            Skeleton.component().appNavigator().loadUrlToImageView(
                binding.viewGoodsRecommend.ivGoods, context, recommendItem.smallCover
            )

            binding.viewGoodsRecommend.ivClose.setOnClickListener { hideRecommendGoods(it) }
            binding.viewGoodsRecommend.root.setOnClickListener {
                onRecommendClick(recommendItem, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes goods by their type code to the product dialog, the offline detail page, the
     * player-skin page with order source extras, or the goods web link. Every route except the
     * product dialog and the web link offers the floating player after starting the new screen.
     */
    private fun handleGoodsClick(goods: LiveGoods) {
        when (goods.type) {
            20 -> showProductDialog(goods)
            22 -> {
                mActivity.startActivity(OfflineProductDetailsActivity.actionView(mActivity, goods.goodsId))
                requestFloatPermission()
            }
            30 -> {
                val intent = Skeleton.component().dsNavigator().goToAliyunPlayerSkin(mActivity, goods.goodsId)
                val orderSource = "PORTRAITLIVE-" + liveDetail?.id
                intent.putExtra("PRODUCT_ORDER_SOURCE", orderSource)
                intent.putExtra("PRODUCT_ORDER_ID_SOURCE", orderSource)
                mActivity.startActivity(intent)
                requestFloatPermission()
            }
            else -> {
                openGoodsWeb(goods)
            }
        }
    }

    /**
     * The success dialog is refreshed with the new account. Its negative action posts an account
     * refresh and also updates the gift dialog at once if it is open.
     */
    private fun showScoreSuccess(account: PayAccountVo) {
        if (scoreSuccessfulDialog == null) {
            scoreSuccessfulDialog = ScoreSuccessfulDialog(context)
        }

        scoreSuccessfulDialog?.apply {
            show()
            setRefreshData(account)
            setOnScoreSuccessfulListener(object : ScoreSuccessfulDialog.OnScoreSuccessfulListener {

                override fun onNegative(payAccountVo: PayAccountVo) {
                    KTMainModel.get().postBusEvent(RefreshAccountEvent())
                    giftGivingDialog?.run {
                        if (isShowing) {
                            updateAccount(payAccountVo)
                        }
                    }
                }
            })
        }
    }

    /**
     * The host must call this on teardown. It stops both timers, leaves the IM group and clears
     * the chat list; bus unregistering is left to onDetachedFromWindow.
     */
    fun release() {
        cancelLoadingTimer()
        resetMsgInput()
        operateViewHelper.quitGroup()
        binding.rvMsg.clearMsg()
        softKeyboardHelper = null
    }
}
