/*
 * Connects a portrait live room's IM group to its operate view and to the backend requests for
 * likes, red packets and score boxes. doInit stores the live detail and joins the group with
 * msgListener, which is also passed when leaving, so doInit must run before messages, sends or
 * likes can do anything. Incoming custom messages are parsed from JSON and sent by their numeric
 * cmd to handlers that update the view. Red packet ids are kept in a set that the view's counter
 * mirrors. Like taps are counted and reported in batches, and each successful batch is broadcast
 * to the group.
 */
package com.bc.ymwh.main.view.live.operateview

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.bc.ymwh.entity.PortraitLiveDetailVo
import com.bc.ymwh.entity.bus.PortraitLiveFinishEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.LiveAudienceVo
import com.bc.ymwh.main.manager.TCIMManager
import com.bc.ymwh.main.view.live.PortraitLiveOperateView
import com.dalberex.ssds.common.data.ScoreBox
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.CustomMessage
import com.tencent.ImCommonJson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import org.json.JSONObject

class OperateViewHelper(val mActivity: Activity, val mOperateView: PortraitLiveOperateView) {
    var liveDetail: PortraitLiveDetailVo? = null
    /**
     * Insertion-ordered set, created on first access; a repeated id is stored once, so the counter
     * shown by the view never counts a packet twice.
     */
    private val redPackageList = lazy { mutableSetOf<Long>() }
    private val account get() = AccountCache.getInstance().account

    fun setRedPacketList(list: List<Long>){
        // Replaces rather than merges, so ids in the old set that are missing from the new list
        // are dropped.
        redPackageList.value.clear()
        redPackageList.value.addAll(list)
    }
    private fun enterGroup() {
        liveDetail?.imGroupId?.let {
            TCIMManager.get().enterGroup(it, msgListener)
        }
    }

    fun quitGroup() {
        liveDetail?.imGroupId?.let {
            TCIMManager.get().quitGroup(it, msgListener)
        }
    }

    fun sendGroupMsg(content: String, onSuccess: (() -> Unit)? = null, onError: ((Int, String?) -> Unit)? = null) {
        liveDetail?.imGroupId?.let {
            TCIMManager.get().sendGroupMsg(content, it, onSuccess, onError)
        }
    }

    /**
     * Only handles messages for the current group; messages from other groups and null messages
     * are ignored.
     */
    private val msgListener = object : IMEventListener() {
        override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
            super.onNewMessage(v2TIMMessage)
            if (v2TIMMessage == null) {
                return
            }
            val elemType = v2TIMMessage.elemType
            if (v2TIMMessage.groupID != liveDetail!!.imGroupId) {
                return
            }
            // Text and custom elements both go through the custom element's payload; if parsing
            // throws, the stack trace is printed and the message is dropped.
            if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ||
                elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
            ) {
                val v2TIMCustomElem = v2TIMMessage.customElem
                var imCommonJson: ImCommonJson<CustomMessage>? = null
                try {
                    val customJson = String(v2TIMCustomElem.data)
                    imCommonJson =
                        Gson().fromJson(customJson, ImCommonJson::class.java) as ImCommonJson<CustomMessage>
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (imCommonJson == null) {
                    return
                }
                val customMessage = imCommonJson.data
                if (customMessage != null &&
                    !TextUtils.isEmpty(customMessage.cmd)
                ) {
                    Log.e("========", Gson().toJson(customMessage))
                    // Each value goes to one handler, and unlisted values are ignored; 79 is also
                    // the cmd that sendLikeMsg writes, so a broadcast like batch reaches
                    // handleLike.
                    when (customMessage.cmd.toInt()) {
                        66 -> {
                            handleMutedBanned(customMessage)
                        }
                        68 -> {
                            mOperateView.addMsgData(customMessage)
                        }
                        79 -> {
                            handleLike(customMessage)
                        }
                        80 -> {
                            handleLaneMessage(customMessage)
                        }
                        70 -> {
                            handleAudienceCount(customMessage)
                        }
                        71 -> {
                            handleCoverAvatars(customMessage)
                        }
                        77 -> {
                            handleRanking(customMessage)
                        }
                        78 -> {
                            handleHotValue(customMessage)
                        }
                        67 -> {
                            handleStartPush(customMessage)
                        }
                        74 -> {
                            handleStopPush(customMessage)
                        }
                        69 ->{
                            handleRedPacketAdded(customMessage)
                        }
                        81 ->{
                            handleRecommendGoods(customMessage)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun handleHotValue(message: CustomMessage) {
        val jsonObject = JSONObject(message.jsonStr)
        val hotValue = jsonObject.getInt("hotValue")
        mOperateView.setHotValue(hotValue)
    }

    private fun handleMutedBanned(message: CustomMessage) {
        if (message.jsonStr != null) {
            val liveAudienceVo = Gson().fromJson(message.jsonStr, LiveAudienceVo::class.java)
            val account = account
            // Only the logged-in user's own entry updates the view; the same event for other users
            // is ignored.
            if (account != null && liveAudienceVo.userId == account.userId) {
                mOperateView.setMutedBanned(liveAudienceVo.time, 1)
            }
        }
    }

    private fun handleAudienceCount(message: CustomMessage) {
        mOperateView.setAudienceCount(message.number)
    }

    private fun handleStartPush(message: CustomMessage) {
        mOperateView.setStartPush()
    }

    private fun handleRecommendGoods(message: CustomMessage) {
        val liveRecommendItem = Gson().fromJson(message.jsonStr,PortraitLiveDetailVo.LiveRecommendItem::class.java)
        mOperateView.showRecommendGoods(liveRecommendItem)
    }

    private fun handleRedPacketAdded(message: CustomMessage){
        val jsonObject = JSONObject(message.jsonStr)
        val redPacketRecordId = jsonObject.getLong("redPacketRecordId")
        // An id that is already in the set leaves the size unchanged, so a repeated add event does
        // not raise the counter.
        redPackageList.value.add(redPacketRecordId)
        mOperateView.setRedpackageNum(redPackageList.value.size)
    }

    private fun handleRanking(message: CustomMessage) {
        val jsonObject = JSONObject(message.jsonStr)
        val hotValue = jsonObject.getInt("hotValue")
        val ranking = jsonObject.getInt("rank")
        mOperateView.setHotValue(hotValue)
        mOperateView.setRanking(ranking)
    }

    private fun handleStopPush(message: CustomMessage) {
        mOperateView.onStopPush()
        KTMainModel.get().postBusEvent(PortraitLiveFinishEvent())
    }

    private fun handleLaneMessage(message: CustomMessage) {
        val account = account
        if (account != null) {
            // Skips gifts sent from the current user's own IM id.
            if ("${account.imId}" == message.imId) {
                return
            }
            val imageUrl = message.img.replace(Regex("%3A"), ":").replace(Regex("%2F"), "/")
            var mes = "${message.nickName},${imageUrl},赠送一个${message.title}"
            mOperateView.setLaneView(mes)
        }

    }

    private fun handleLike(message: CustomMessage) {
        message.number?.toIntOrNull()?.let {
            // Caps the animations per message: a number of "120" plays 50, "-3" plays none, and a
            // value that is not a number skips the block.
            repeat(it.coerceIn(0, MAX_LIKE_ANIM_COUNT)){
                mOperateView.showLikeAnim()
            }

        }
    }

    private fun handleCoverAvatars(message: CustomMessage) {
        if (message.jsonStr != null) {
            val type = object : TypeToken<List<String>>() {}.type
            val list = Gson().fromJson<MutableList<String>>(message.jsonStr, type)
            mOperateView.setCoverView(list)
        }
    }

    /**
     * Taps waiting to be reported; a failed batch adds its count back here.
     */
    private var pendingLikeNum = 0
    /**
     * Stays true while a delayed report or its request is pending, so extra taps add to
     * pendingLikeNum and start no second timer.
     */
    private var likeScheduled = false

    fun doInit(liveDetailVo: PortraitLiveDetailVo) {
        this.liveDetail = liveDetailVo
        enterGroup()
    }

    fun updateBoxStatus(box: ScoreBox) {
        val body = JSONObject()
        body.put("status", box.status)
        body.put("type", box.type)
        body.put("userId", account?.userId)
        request {
            KTMainModel.get().updateBoxStatus(body)
        }.response({
            // Only status 2 shows the score toast; other statuses succeed silently. Errors are
            // always toasted.
            if (box.status == 2) {
                Toaster.show(mActivity, "已获得${box.score}积分")
            }
        }, {
            Toaster.show(mActivity, it)
        })
    }

    fun robRedPacket() {
        // With no known packet ids there is nothing to claim, and no loading dialog is shown.
        if (redPackageList.value.isEmpty()) {
            return
        }
        // Claims the oldest stored id first, following insertion order.
        val packetId = redPackageList.value.elementAt(0)
        val body = JSONObject()
        body.put("liveId", liveDetail?.id)
        body.put("redPacketId", packetId)
        CommonDialogUtils.showLoading(mActivity, "加载中...")
        request {
            KTMainModel.get().portLiveRobRedPacket(body)
        }.response({
            // The id is removed only when the response holds a result; a null result or an error
            // leaves it for a later attempt.
            it?.let {
                redPackageList.value.remove(packetId)
                mOperateView.setRedpackageNum(redPackageList.value.size)
                mOperateView.onRobRedPacketResult(it)
            }
        }, {
            Toaster.show(mActivity, it)
        }, {
            // Hides the loading dialog in the completion callback, after success or error.
            CommonDialogUtils.hideLoading()
        })
    }

    fun doLike() {
        // Five taps within the delay, for example, are reported as a single request with num = 5.
        pendingLikeNum += 1
        if (!likeScheduled) {
            likeScheduled = true
            scheduleLike()
        }
    }

    // Likes are collected and reported in one request after a 3 second delay
    private fun scheduleLike() {
        // Without live detail the flag is cleared so the next tap tries again; the pending count
        // is kept.
        liveDetail?.let { live ->
            mOperateView.postDelayed(
                { postLikeTask(this, live) },
                3000)
        } ?: run { likeScheduled = false }
    }

    /**
     * Wraps the count in the same envelope the listener parses, with inner cmd "79", so other
     * viewers play the like animation for this batch.
     */
    internal fun sendLikeMsg(num: Int) {
        val s = ImCommonJson<CustomMessage>()
        s.cmd = "CustomCmdMsg"
        val customMessage = CustomMessage()
        customMessage.cmd = "79"
        customMessage.number = num.toString()
        customMessage.msg = "点赞了主播"
        customMessage.nickName = account?.nickName
        s.data = customMessage
        val msg = Gson().toJson(s)
        sendGroupMsg(msg)
    }

    companion object {
        private const val MAX_LIKE_ANIM_COUNT = 50

        /**
         * Reads the count and resets it before the request, so taps made while it is in flight
         * build a new batch and are not lost when the result comes back.
         */
        private fun OperateViewHelper.postLikeTask(operateViewHelper: OperateViewHelper, live: PortraitLiveDetailVo) {
            val num = pendingLikeNum
            operateViewHelper.pendingLikeNum = 0
            request {
                KTMainModel.get().doMediaLike(live.id, 1, 6, account!!.userId, num)
            }.response({
                // A false result is treated like an error: the batch's count is restored so it is
                // sent again with later taps.
                if (!it) {
                    operateViewHelper.pendingLikeNum += num
                } else {
                    operateViewHelper.sendLikeMsg(num)
                }
            }, error = {
                operateViewHelper.pendingLikeNum += num
            }, complete = {
                if (operateViewHelper.pendingLikeNum > 0) {
                    operateViewHelper.scheduleLike()
                } else {
                    operateViewHelper.likeScheduled = false
                }
            })
        }
    }
}
