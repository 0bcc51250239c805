/*
 * Links one live session to its IM group and to a ping of the push server, sending the results to
 * a LivingOperateView. doInit stores the live detail, which the ping, group join, group send and
 * group leave all read. Until doInit runs, those calls do nothing. Each incoming group message is
 * filtered by group ID and element type. Its custom payload is then decoded from UTF-8 into
 * ImCommonJson and dispatched on the numeric cmd to a handler that updates the view. release
 * cancels the ping and quits the group with the same listener that joined it.
 */
package com.bc.ymwh.main.view.live.operateview

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.bc.ymwh.entity.PortraitLiveDetailVo
import com.bc.ymwh.main.manager.TCIMManager
import com.bc.ymwh.utils.NetworkPing
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.CustomMessage
import com.tencent.ImCommonJson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import org.json.JSONObject
import java.lang.reflect.Type

class LivingOperateHelper(val mActivity: Activity, val mLivingOperateView: LivingOperateView) {
    private var liveDetail: PortraitLiveDetailVo? = null
    /**
     * A single listener instance, so enterGroup and quitGroup receive the same object.
     */
    private val msgListener: IMEventListener = object : IMEventListener() {
        override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
            super.onNewMessage(v2TIMMessage)
            v2TIMMessage?.apply {
                // Messages from any other group are dropped.
                if (groupID != liveDetail!!.imGroupId) {
                    return
                }
                if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && elemType != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    return
                }
                val elem = customElem
                var recMsg: ImCommonJson<*>? = null
                // A payload that fails to parse leaves recMsg null, so the message is dropped
                // below.
                try {
                    val data: String = String(elem.data, Charsets.UTF_8)
                    recMsg = Gson().fromJson(data, ImCommonJson::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (recMsg == null) return
                val commData = recMsg.data ?: return
                if (TextUtils.isEmpty(commData.cmd)) return
                Log.e("========", Gson().toJson(commData))
                // The cmd string is parsed to an Int. Values with no branch are ignored, and 74
                // and 76 share one handler.
                when (commData.cmd!!.toInt()) {
                    77 -> handleHotValueAndRank(commData)
                    81 -> handleRecommendGoods(commData)
                    66 -> handleCmd66(commData)
                    67 -> handleCmd67(commData)
                    79 -> handleLikes(
                        commData
                    )
                    74, 76 -> {
                        handleCloseBy(commData)
                    }
                    71 -> handleRanking(commData)
                    78 -> handleHotValue(commData)
                    70 -> handleAudienceCount(commData)
                    68 -> mLivingOperateView.addMsgData(commData)
                    80 -> handleGiftMessage(commData)
                }
            }
        }
    }

    private fun joinGroup() {
        liveDetail?.imGroupId?.apply {
            TCIMManager.get().enterGroup(this, msgListener)
        }
    }

    /**
     * These two commands are routed here but have no effect.
     */
    private fun handleCmd66(message: CustomMessage) {}
    private fun handleCmd67(message: CustomMessage) {}
    private fun currentAccount(): Account? {
        return AccountCache.getInstance().account
    }

    private fun handleCloseBy(message: CustomMessage) {
        mLivingOperateView.setCloseBy()
    }

    private fun handleHotValue(message: CustomMessage) {
        val json = JSONObject(message.jsonStr)
        val hotValue = json.getInt("hotValue")
        mLivingOperateView.setHotValue(hotValue)
    }

    private fun handleAudienceCount(message: CustomMessage) {
        mLivingOperateView.setAudienceCount(message.number)
    }

    private fun handleRanking(message: CustomMessage) {
        message.jsonStr?.apply {
            val gson = Gson()
            // A TypeToken keeps the generic List<String> type, so Gson builds a list of strings
            // instead of raw objects.
            val type: Type = object : TypeToken<List<String>>() {
            }.type
            val covers = gson.fromJson<MutableList<String>>(this, type)
            mLivingOperateView.setCoverView(covers)
        }

    }

    private fun handleRecommendGoods(message: CustomMessage) {
        val json = JSONObject(message.jsonStr)
        mLivingOperateView.showRecommendGoods(json)
    }

    private fun handleHotValueAndRank(message: CustomMessage) {
        val json = JSONObject(message.jsonStr)
        val hotValue = json.getInt("hotValue")
        val rank = json.getInt("rank")
        mLivingOperateView.setHotValue(hotValue)
        mLivingOperateView.setRanking(rank)
    }

    private fun handleGiftMessage(message: CustomMessage) {
        val account = currentAccount()
        // imId is turned into a string for the comparison, so gifts sent by the current account
        // are not shown again.
        if (account!!.imId + "" == message.imId) {
            return
        }
        var img = message.img
        img = img.replace("%3A".toRegex(), ":")
        img = img.replace("%2F".toRegex(), "/")
        // The lane view receives one comma-joined string made of the nickname, the image URL,
        // fixed text and the gift title.
        val msg = message.nickName + "," + img + ",赠送一个" + message.title
        mLivingOperateView.setLaneView(msg)
    }

    private fun handleLikes(message: CustomMessage) {
        // A null number plays nothing, and a number of 3 plays the like animation three times.
        val count = message.number?.toInt() ?: return
        for (i in 0 until count) {
            mLivingOperateView.showLikeAnim()
        }
    }

    private fun leaveGroup() {
        liveDetail?.imGroupId?.apply {
            TCIMManager.get().quitGroup(this, msgListener)
        }
    }

    /**
     * Network state levels are 0, 1 and 2, from best to worst. A failed ping also sets level 2.
     */
    private fun startPing() {
        liveDetail?.pushUrl?.apply {
            val remote = this.split("://")[1].split("/")[0]
            NetworkPing.ping(
                ip = remote,
                needPingMesssage = true,
                pingMessage = { result ->
                    val time = result.split("time=")[1].trim()
                    val smd = time.split("ms")[0]
                    val value = smd.toFloat()
                    when {
                        // The round-trip time in ms sets the level: up to 60 gives 0, above 60 up
                        // to 100 gives 1, and above 100 gives 2. For example, a line with
                        // "time=80.5 ms" parses to 80.5, which gives 1.
                        value <= 60 -> {
                            mLivingOperateView.setNetWorkState(0)
                        }
                        value > 60 && value <= 100 -> {
                            mLivingOperateView.setNetWorkState(1)
                        }
                        value > 100 -> {
                            mLivingOperateView.setNetWorkState(2)
                        }
                    }
                },
                pingSuccess = { result ->
                    if (!result) mLivingOperateView.setNetWorkState(2)
                }
            )
        }
    }

    fun doInit(liveDetailVo: PortraitLiveDetailVo) {
        // The detail must be stored before startPing and joinGroup, because both read it.
        liveDetail = liveDetailVo
        startPing()
        joinGroup()
    }

    fun release() {
        NetworkPing.pingCancle()
        leaveGroup()
    }

    /**
     * 发送群消息
     */
    fun sendGroupMsg(
        content: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((errCode: Int, errMsg: String?) -> Unit)? = null) {
        // With no group ID, nothing is sent and neither callback is called.
        liveDetail?.imGroupId?.apply {
            TCIMManager.get().sendGroupMsg(content, this, onSuccess, onError)
        }
    }


}
