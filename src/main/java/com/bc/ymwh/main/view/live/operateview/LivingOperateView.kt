/*
 * Builds the host-side overlay of a portrait live stream: anchor info, audience avatars and count,
 * a running timer, chat and danmaku lanes, network and ranking badges, plus dialogs for goods,
 * audience moderation, red packets and comments. The host screen creates it inside an Activity,
 * sets a listener, calls initData once the live detail arrives, feeds it incoming messages and
 * status values, and calls release when leaving. Camera, beauty and close actions go out through
 * the listener. Server requests go through the request/response helpers, and group messages go
 * through LivingOperateHelper. Dialogs are created on first use and kept in fields, and most
 * actions do nothing until liveDetail is set.
 */
package com.bc.ymwh.main.view.live.operateview

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bc.ymwh.dialog.CommentInputDialog
import com.bc.ymwh.entity.PortraitLiveDetailVo
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.live.AddOrShelvesGoodsDialog
import com.bc.ymwh.main.dialog.live.BannedDialog
import com.bc.ymwh.main.dialog.live.CartThroughTrainDialog
import com.bc.ymwh.main.dialog.live.LiveGiveRedpackDialog
import com.bc.ymwh.main.dialog.live.OnlineAudienceDialog
import com.bc.ymwh.main.entity.live.LiveAudienceVo
import com.bumptech.glide.Glide
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.SoftKeyboardStateHelper
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.util.TimerUtils
import com.dalberex.ssds.common.widget.coverview.CoverAdapter
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.ItemLiveDanmuBinding
import com.dalberex.ssds.ui.ds.databinding.ViewLivingOperateBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.CustomMessage
import com.tencent.ImCommonJson
import com.tencent.qcloud.xiaozhibo.audience.TIMCustomMessageMaker
import com.tencent.qcloud.xiaozhibo.data.LiveGoods
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.json.JSONObject

class LivingOperateView : FrameLayout {

    /**
     * Host callbacks. This is null until setOnLivingOperateListener is called, and every forward
     * uses a safe call, so clicks before that are ignored.
     */
    private var listener: OnLivingOperateListener? = null

    /**
     * Inflated during property initialisation, which runs before the constructor body, so
     * initComponents can already use the views.
     */
    private val binding = ViewLivingOperateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Used only by the danmaku lane's view factory, which dereferences it with !!.
     */
    private var inflater: LayoutInflater? = null

    private var onlineAudienceDialog: OnlineAudienceDialog? = null

    private var cartThroughTrainDialog: CartThroughTrainDialog? = null

    private var addOrShelvesGoodsDialog: AddOrShelvesGoodsDialog? = null

    private var bannedDialog: BannedDialog? = null

    private var commentInputDialog: CommentInputDialog? = null

    private var liveGiveRedpackDialog: LiveGiveRedpackDialog? = null

    private var keyboardStateHelper: SoftKeyboardStateHelper? = null

    private lateinit var timerUtils: TimerUtils

    /**
     * Set by initData. Share, cart, audience, goods and moderation actions all check it and do
     * nothing while it is null.
     */
    private var liveDetail: PortraitLiveDetailVo? = null

    /**
     * The last audience count passed to setAudienceCount, before it is shortened for display.
     */
    private var audienceCount = 0

    /**
     * The cast ties this view to an Activity context; any other Context throws ClassCastException
     * while the view is being constructed.
     */
    private val helper = LivingOperateHelper(context as Activity, this)

    /**
     * Read through the cache on every access rather than stored.
     */
    private val mAccount get() = AccountCache.getInstance().account

    /**
     * Implemented by the host screen; this view never performs these actions itself.
     */
    interface OnLivingOperateListener{
        fun onClickSwitchCamera()
        fun onBeauty()
        fun closePortraitLive()
        fun onForcedCloseBy()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The two shorter constructors delegate here, so initComponents runs exactly once whichever
     * constructor inflation uses.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initComponents()
    }

    /**
     * Creates the timer before wiring events, so initData and release always find timerUtils
     * initialised.
     */
    private fun initComponents(){
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

        timerUtils = TimerUtils()

        initViewContent()
        initEvents()
    }

    private fun initViewContent(){
        val placeholder = resources.getDrawable(R.drawable.ic_default_avatar, null)
        // Audience avatars are drawn through the app navigator, with the default avatar as
        // placeholder.
        binding.coverView.setAdapter(object : CoverAdapter<String?>(){
            override fun onDisplayImage(context: Context?, imageView: ImageView?, path: String?) {
                Skeleton.component().appNavigator().loadUrlToImageView(imageView, context, path, placeholder)
            }
        })

        Glide.with(context).load(R.drawable.live_redpack).into(binding.ivRedpack)

        Glide.with(context).load(R.drawable.live_rank).into(binding.ivRanking)
    }

    private fun initEvents(){
        binding.ivCart.setOnClickListener { showCartDialog() }
        binding.ivShare.setOnClickListener {
            liveDetail?.run {
                // Passes the live id with the fixed value 150; nothing is shared before initData.
                Skeleton.component().shareFacade().share(context as Activity, 150, id)
            }
        }
        binding.tvAudienceCount.setOnClickListener {
            showAudienceDialog()
        }
        binding.coverView.setOnClickListener {
            showAudienceDialog()
        }
        binding.ivFinish.setOnClickListener{
            listener?.closePortraitLive()
        }
        binding.tvMsg.setOnClickListener { showCommentDialog() }
        binding.laneView.run {
            // Each danmaku item view is inflated without a parent, so its layout params are set
            // explicitly to wrap content.
            setCreateView {
                val view: View =
                    inflater!!.inflate(com.dalberex.ssds.ui.ds.R.layout.item_live_danmu, null)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return@setCreateView view
            }
            setBindView { data, view ->
                val binding = ItemLiveDanmuBinding.bind(view)
                // Each lane entry is one comma-separated string and needs at least three parts or
                // the indexing below throws. For "A,B,C" the text reads "A  C".
                val split: Array<String> = StringUtil.splitComma(data.toString())
                val placeholder = resources.getDrawable(R.drawable.ic_default_avatar, null)
                if (!TextUtils.isEmpty(split[0])) {
                    Skeleton.component().appNavigator().loadUrlToImageView(binding.ivIcon, context, split[1], placeholder)
                }
                binding.tvContent.text = "${split[0]}  ${split[2]}"
            }
        }

        binding.ivSwitch.setOnClickListener{
            listener?.onClickSwitchCamera()
        }

        binding.ivBeauty.setOnClickListener{
            listener?.onBeauty()
        }

        binding.flRedpack.setOnClickListener { showRedpackDialog() }
    }
    fun setOnLivingOperateListener(listener: OnLivingOperateListener?){
        this.listener = listener
    }

    /**
     * Lets the owner report a forced close, which is passed straight back out to the listener.
     */
    fun setCloseBy(){
        listener?.onForcedCloseBy()
    }

    /**
     * Meant to run once per live session: it stores the detail, hands it to the helper, starts the
     * elapsed timer and fills the header.
     */
    fun initData(liveDetailVo: PortraitLiveDetailVo){
        this.liveDetail = liveDetailVo

        helper.doInit(liveDetailVo)

        timerUtils.startTimer()

        updateLiveInfo()
    }

    private fun updateLiveInfo(){
        liveDetail?.run {
            Skeleton.component().appNavigator().loadUrlToImageView(binding.ivAnchorAvatar, context, bizUserAvatar,
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default_avatar, null))
            binding.tvIntro.text = title
            binding.tvAnchorName.text = bizUserName
            setAudienceCount(watchCount.toString())
            setCoverView(avatars)
        }
        // The tick value is taken as milliseconds and formatted in GMT so the local zone adds no
        // offset. For example, 3,725,000 shows 01:02:05.
        timerUtils.setOnTimerListener { formatStr, aLong ->
            val formatter = SimpleDateFormat("HH:mm:ss")
            formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
            val time = formatter.format(aLong)
            binding.tvTimeCount.text = time
        }

    }

    /**
     * Appends a chat message to the message list; sendMessage also routes the host's own sent
     * messages here.
     */
    fun addMsgData(msg: CustomMessage){
        binding.rvMsg.addMsg(msg)
    }

    fun setLaneView(msg: String){
        binding.laneView.show(msg)
    }

    fun showLikeAnim(){
        binding.favorLayout.addFavor()
    }

    /**
     * Null or empty text shows 0. Otherwise the text must parse as an Int, which toSimpleString
     * then shortens for display.
     */
    fun setAudienceCount(number: String?){
        audienceCount = if (TextUtils.isEmpty(number)) 0 else number!!.toInt()
        binding.tvAudienceCount.text = if (TextUtils.isEmpty(number)) "0" else toSimpleString(number!!.toInt())
    }

    /**
     * Pads the caller's list in place with empty strings until it holds three entries, recursing
     * once per missing entry. A list with one avatar gets two blanks; lists of three or more are
     * passed unchanged.
     */
    fun setCoverView(avatars: MutableList<String>){
        if (avatars.size < 3){
            avatars.add("")
            setCoverView(avatars)
        }else{
            binding.coverView.setData(avatars)
        }
    }

    fun setHotValue(hotValue: Int){
        binding.tvHotPower.text = "本场热力值 $hotValue"
    }

    /**
     * 0 shows the good badge and 1 the normal one. Any other value, including negatives, shows the
     * poor one.
     */
    fun setNetWorkState(state: Int){
        when(state){
            0 -> {
                binding.ivNetStatus.setImageDrawable(context.getDrawable(R.mipmap.ic_net_status_good))
                binding.tvNetStatus.text = "网络良好"
            }

            1 -> {
                binding.ivNetStatus.setImageDrawable(context.getDrawable(R.mipmap.ic_net_status_normal))
                binding.tvNetStatus.text = "网络一般"
            }

            else ->{
                binding.ivNetStatus.setImageDrawable(context.getDrawable(R.mipmap.ic_net_status_bad))
                binding.tvNetStatus.text = "网络较差"
            }
        }
    }

    /**
     * Type 1 hides the chat list; any other value shows it again.
     */
    fun setBeautyShowOrHide(type: Int){
        binding.rvMsg.visibility = if (type == 1) GONE else VISIBLE
    }

    /**
     * Shows the rank both as a bare number and as a 第N名 label, and reveals the ranking block,
     * which nothing here hides again.
     */
    fun setRanking(ranking: Int){
        binding.tvRankingBig.text = ranking.toString()
        binding.tvRankingSmall.text = "第${ranking}名"
        binding.clRanking.visibility = VISIBLE
    }

    /**
     * Stops the elapsed timer started by initData and releases the helper.
     */
    fun release(){
        timerUtils.stopTimer()
        helper.release()
    }

    //显示购物车弹窗
    private fun showCartDialog(){
        // The dialog is created once and reused, and its listener is re-registered on every open,
        // replacing the previous one.
        if (cartThroughTrainDialog == null){
            cartThroughTrainDialog = CartThroughTrainDialog(context)
        }
        cartThroughTrainDialog?.run {
            show()
            liveDetail?.run {
                // The list is loaded only when liveDetail is set.
                setData(id)
            }
            setOnCartThroughTrainListener(object : CartThroughTrainDialog.OnCartThroughTrainListener{
                override fun onShelves(liveGood: List<LiveGoods>) {
                    showAddGoodsDialog(liveGood)
                }

                override fun onShelvesRecommend(liveGood: LiveGoods) {
                    recommendGoods(liveGood)
                }
            })
        }
    }

    /**
     * The action type comes from the first item only: status 1 gives 0, and any other status gives
     * 1. The list therefore must not be empty.
     */
    private fun showAddGoodsDialog(goods: List<LiveGoods>){
        if (addOrShelvesGoodsDialog == null){
            addOrShelvesGoodsDialog = AddOrShelvesGoodsDialog(context)
        }
        addOrShelvesGoodsDialog?.run {
            show()
            setData(goods, if (goods[0].status != 1) 1 else 0)
            setShelvesGoodsListener(object : AddOrShelvesGoodsDialog.OnShelvesGoodsListener{
                override fun onShelvesSubmit(liveGoods: List<LiveGoods>, type: Int) {
                    soldOutGoods(liveGoods, type)
                    dismiss()
                }
            })
        }
    }

    /**
     * Sends every selected goodsId with the dialog's type in one request. On a true result the
     * cart dialog reloads if it is still showing; an error is shown as a toast.
     */
    private fun soldOutGoods(goods: List<LiveGoods>, type: Int){
        val ids = ArrayList<Long>()
        for (index in goods.indices) {
            ids.add(goods[index].goodsId)
        }
        liveDetail?.let { detail ->
            request { KTMainModel.get().portraitSoldOutLiveGood(detail.id, ids, type) }.response({
                it?.run {
                    if (this){
                        cartThroughTrainDialog?.run {
                            if (isShowing){
                                setData(detail.id)
                            }
                        }

                    }
                }
            }, { Toaster.show(context, it) })
        }
    }

    /**
     * Toggles the recommendation: an item not yet recommended sends 1 and a recommended one sends
     * 0, along with its type and sales volume.
     */
    private fun recommendGoods(goods: LiveGoods){
        liveDetail?.let { detail ->
            request { KTMainModel.get().portraitLiveRecommendGoods(detail.id, goods.goodsId,
                if (!goods.isRecommend) 1 else 0, goods.type, goods.salesVolume) }.response({
                // Only an explicit true reloads the open cart dialog; null and false are ignored.
                if (it == true){
                    cartThroughTrainDialog?.run {
                        if (isShowing){
                            setData(detail.id)
                        }
                    }

                }
            }, { Toaster.show(context, it) })
        }
    }

    /**
     * Any previous comment dialog is dismissed and discarded first, so each open builds a fresh
     * dialog with a fresh listener.
     */
    private fun showCommentDialog(){
        dismissCommentDialog()
        // The keyboard helper is created once. Its hide callback discards the comment dialog, so
        // closing the keyboard also closes the input.
        if (keyboardStateHelper == null){
            initSoftKeyboard()
        }
        if (commentInputDialog == null) {
            commentInputDialog = CommentInputDialog(
                context,
                com.dalberex.ssds.ui.ds.R.style.comment_input_dialog
            )
        }
        commentInputDialog?.run {
            show()
            setMaxNumber(30)
            setDarkMode(true)
            setHint("输入评论内容...")
            setmOnTextSendListener(object : CommentInputDialog.OnTextSendListener{
                // Null or empty text only shows a toast. Anything else is built into a custom
                // message with 68 and sent to the group.
                override fun onTextSend(msg: String?) {
                    if (TextUtils.isEmpty(msg)){
                        Toaster.show(this@LivingOperateView.context, "请输入评论内容")
                        return
                    }
                    val customMessage = TIMCustomMessageMaker.getCustomMessage(68, msg)
                    sendMessage(customMessage)
                }

                override fun dismiss() {
                }
            })
        }
    }

    /**
     * Dismisses the dialog if it is showing, then cancels it and clears the field so the next open
     * recreates it.
     */
    private fun dismissCommentDialog(){
        commentInputDialog?.run {
            if (isShowing){
                dismiss()
            }
            cancel()
            commentInputDialog = null
        }
    }

    //显示红包弹窗
    private fun showRedpackDialog(){
        // The live id is captured only when the dialog is first built, so nothing is opened
        // before initData.
        if (liveGiveRedpackDialog == null){
            val id = liveDetail?.id ?: return
            liveGiveRedpackDialog = LiveGiveRedpackDialog(context, id)
        }

        // The red-packet cap is the last audience count passed to setAudienceCount.
        liveGiveRedpackDialog?.setMaxCount(audienceCount)
        liveGiveRedpackDialog?.show()
    }

    //显示观众列表弹窗
    private fun showAudienceDialog(){
        // The audience dialog is reused. setData gets the live id with the fixed value 2, and the
        // listener is reset on every open.
        if (onlineAudienceDialog == null){
            onlineAudienceDialog = OnlineAudienceDialog(context)
        }
        onlineAudienceDialog?.run {
            show()
            liveDetail?.run {
                setData(id, 2)
            }
            setOnlineAudienceListener(object : OnlineAudienceDialog.OnlineAudienceListener{
                override fun onBanned(liveAudienceVo: LiveAudienceVo, position: Int) {
                    showBannedDialog(liveAudienceVo, position)
                }

                override fun onKickedOut(liveAudienceVo: LiveAudienceVo, position: Int) {
                    confirmKickOut(liveAudienceVo, position)
                }
            })
        }
    }

    //显示禁言弹窗
    private fun showBannedDialog(vo: LiveAudienceVo, position: Int){
        // Reused across audience rows. The position passed in is carried through to forbidSendMsg
        // so the matching row can be refreshed after the request succeeds.
        if (bannedDialog == null){
            bannedDialog = BannedDialog(context)
        }
        bannedDialog?.run {
            show()
            setData(vo)
            setOnBannedListener(object : BannedDialog.OnBannedListener{
                override fun onPositive(liveAudienceVo: LiveAudienceVo, durationType: Int, duration: String) {
                    confirmBan(liveAudienceVo, durationType, duration, position)
                }

                override fun onNegative() {

                }

            })
        }
    }

    /**
     * The ban request is sent only from this notice's positive button; the negative callback does
     * nothing.
     */
    private fun confirmBan(vo: LiveAudienceVo, durationType: Int, duration: String, position: Int){
        val msg = "已对 ${vo.nickname} 进行禁言处理\n禁言时长  $duration"
        CommonDialogUtils.showCommonDialog(context, msg, "", "", "确定", object :
            CommonDialogUtils.OnDialogListener{
            override fun clickPositive() {
                forbidSendMsg(vo, durationType, position)
            }

            override fun clickNegative() {

            }

        })
    }

    /**
     * First step of a two-step kick: confirming here only opens the second notice in kickOut.
     */
    private fun confirmKickOut(vo: LiveAudienceVo, position: Int){
        val msg = "是否将 ${vo.nickname} 踢出直播间，并于今日限制其进入"
        CommonDialogUtils.showCommonDialog(context, msg, "", "取消", "确定", object :
            CommonDialogUtils.OnDialogListener{
            override fun clickPositive() {
                kickOut(vo, position)
            }

            override fun clickNegative() {

            }

        })
    }

    /**
     * The request is sent only when this second notice is confirmed, and it reuses the forbid call
     * with duration type 4.
     */
    private fun kickOut(vo: LiveAudienceVo, position: Int){
        val msg = "已将 ${vo.nickname} 踢出直播间，并于今日限制其进入"
        CommonDialogUtils.showCommonDialog(context, msg, "", "", "确定", object :
            CommonDialogUtils.OnDialogListener{
            override fun clickPositive() {
                forbidSendMsg(vo, 4, position)
            }

            override fun clickNegative() {

            }

        })
    }

    /**
     * Shared by ban and kick. On a true result the affected row in the audience dialog is
     * refreshed if the dialog is still showing, and failures are toasted.
     */
    private fun forbidSendMsg(vo: LiveAudienceVo, durationType: Int, position: Int){
        liveDetail?.let {
            request { KTMainModel.get().portraitLiveForbidSendMsg(it.id,  vo.userId, durationType) }.response(
                {
                    it?.let {
                        if (it){
                            onlineAudienceDialog?.run {
                                if (isShowing){
                                    notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }, { Toaster.show(context, it) })
        }
    }

    /**
     * Wraps the message in an envelope whose cmd is CustomCmdMsg. The TypeToken keeps the generic
     * type, so Gson serialises data as a CustomMessage.
     */
    private fun sendMessage(data: CustomMessage){
        val json = ImCommonJson<CustomMessage>()
        json.cmd = "CustomCmdMsg"
        json.data = data

        val cusMsg = Gson().toJson(json, object : TypeToken<ImCommonJson<CustomMessage>>() {}.type)
        // On success the message is added to the local chat list unless its cmd parses to 67. An
        // empty cmd is still added. A comment (68) that fails to send is reported to the host.
        helper.sendGroupMsg(cusMsg, {
            if (TextUtils.isEmpty(data.cmd) || data.cmd.toInt() != 67) {
                addMsgData(data)
            }
        }, { errCode, errMsg ->
            if (data.cmd == "68") Toaster.show(context, "评论发送失败，请重试")
        })
    }

    /**
     * Sends a custom message built with 67 and empty text through sendMessage.
     */
    fun onStartPush(){
        val customMessage = TIMCustomMessageMaker.getCustomMessage(67, "")
        sendMessage(customMessage)
    }

    /**
     * Sends a custom message built with 74 and empty text through sendMessage.
     */
    fun onStopPush(){
        val customMessage = TIMCustomMessageMaker.getCustomMessage(74, "")
        sendMessage(customMessage)
    }

    private fun initSoftKeyboard(){
        keyboardStateHelper = SoftKeyboardStateHelper(context as Activity)
        keyboardStateHelper?.setOnSoftKeyBoardChangeListener(object : SoftKeyboardStateHelper.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow() {
            }

            override fun keyBoardHide() {
                dismissCommentDialog()
            }
        })
    }

    /**
     * Fields are read one by one while the banner is already visible. A missing key throws
     * JSONException, which is caught and printed, and leaves the banner partly filled.
     */
    fun showRecommendGoods(goodsObject: JSONObject){
        try {
            binding.viewGoodsRecommend.run {
                root.visibility = VISIBLE
                tvGoodsName.text = goodsObject.getString("goodsName")
                tvPrice.text = RichTextUtil.getInstance().priceText(goodsObject.getDouble("minPrice"), 8, 12)
                Skeleton.component().appNavigator().loadUrlToImageView(ivGoods, context, goodsObject.getString("smallCover"))
                // Closing only hides the banner; the next showRecommendGoods call shows it again.
                ivClose.setOnClickListener{
                    binding.viewGoodsRecommend.root.visibility = GONE
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Meant for the Activity's resume. It refreshes the red-packet dialog's balance and does
     * nothing if that dialog was never opened.
     */
    fun onActivityResume(){
        liveGiveRedpackDialog?.refreshBalance()
    }

}
