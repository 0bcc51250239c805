/*
 * Shows a customer-service chat whose history comes from the server instead of the base layout's
 * local store, and wraps outgoing text into robot custom messages. setChatInfo picks group or
 * one-to-one mode and calls loadChatMessages(null). That request fetches one page of records on a
 * background task, and parseMessges turns each record's JSON body into MessageInfo objects handed
 * to the chat manager's provider. A null anchor means first load: the provider is cleared, bound
 * to the adapter, and LoadMessageListener.firstLoadFinish fires. sendMessage reads customService
 * and lastRecSessionId, so setCustomService must be called before text is sent while the robot
 * setting is 0.
 */
package com.tencent.qcloud.tim.scs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.QAReceiveMsg;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.group.apply.GroupApplyManagerActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 聊天界面布局
 */
public class SmartChatLayout extends ChatLayout {

    /**
     * Notified once, after the first page of history is bound to the adapter, including when that
     * page is empty.
     */
    private LoadMessageListener loadMessageListener;
    /**
     * Copied into every robot-wrapped outgoing message; stays empty until setLastSessionId is
     * called.
     */
    private String lastRecSessionId = "";
    private CustomService customService;
    /**
     * Number of records requested from the server per page.
     */
    private final int PAGE_SIZE = 20;
    private String currentChatAvator = "";
    public SmartChatLayout(Context context) {
        super(context);
    }

    public SmartChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getCurrentChatAvator() {
        return currentChatAvator;
    }

    public String getLastSessionId() {
        return lastRecSessionId;
    }

    public LoadMessageListener getLoadMessageListener() {
        return loadMessageListener;
    }

    @Override
    public void loadChatMessages(final MessageInfo messageInfo) {
        // Both the first load (null) and later paging go through the same server request.
        loadHistroyMsg(messageInfo);
    }

    private void loadHistroyMsg(final MessageInfo messageInfo) {
        // Without a logged-in account no request is made at all.
        if (!AccountCache.getInstance().isLogin()) {
            return;
        }
        // Null asks for the newest page; otherwise the given message's id is sent to the server as
        // the paging point.
        final String msgId;
        if (messageInfo == null) {
            msgId = null;
        } else {
            msgId = messageInfo.getMsgId();
        }
        // doTask performs the network call; onSuccess and onException then update the adapter with
        // the result or the failure.
        new ProgressDialogTask<Void, Void, List<QAReceiveMsg>>(null, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Hiding the loading indicator here keeps it from spinning forever after a failed
                // request.
                mAdapter.hideLoading();
                Toaster.show(getContext(), e);
            }

            @Override
            public List<QAReceiveMsg> doTask(Void... voids) throws Exception {
                return TCModel.model().serviceChattingRecords(AccountCache.getInstance().getAccount().imId, msgId, PAGE_SIZE);
            }

            @Override
            public void onSuccess(List<QAReceiveMsg> msgs) {
                super.onSuccess(msgs);
                // Only the first load clears the provider, so messages from a previously opened
                // chat do not mix into this one.
                if (messageInfo == null) {
                    //首次进入
                    if (getChatManager().getCurrentProvider() != null) {
                        getChatManager().getCurrentProvider().clear();
                    }
                }
                // On an empty first page the cleared provider is still bound and the listener
                // still fires, so the caller is not left waiting; on a later page loading simply
                // stops.
                if (msgs == null || msgs.isEmpty()) {
                    mAdapter.hideLoading();
                    if (messageInfo == null) {
                        mAdapter.setDataSource(getChatManager().getCurrentProvider());
                        if (null != loadMessageListener) {
                            loadMessageListener.firstLoadFinish();
                        }
                    }
                    return;
                }
                // Whether this is the first load follows from whether an anchor message was given.
                parseMessges(msgs, messageInfo == null);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Each record's msgBody is a JSON array of elements, and every element becomes its own
     * MessageInfo. One record can therefore yield several messages that share its avatar,
     * nickname, time, sender and id.
     */
    private void parseMessges(List<QAReceiveMsg> msgs, boolean isFirstLoad) {
        try {
            List<MessageInfo> messageInfos = new ArrayList<MessageInfo>();

            for (QAReceiveMsg msg : msgs) {
                try {
                // Records whose raw body contains either marker are skipped before any JSON
                // parsing.
                if (msg.msgBody.contains("customer_service_change_greet") ||
                        msg.msgBody.contains("robot_change_to_rengong")) continue;
                List<QAReceiveMsg.MsgBody> allMsgs = new Gson().fromJson(msg.msgBody,
                        new TypeToken<List<QAReceiveMsg.MsgBody>>() {
                        }.getType());
                if (null == allMsgs) continue;

                for (QAReceiveMsg.MsgBody msgBody : allMsgs) {
                    // Elements lacking content or a type are dropped; an element with an
                    // unrecognised type still gets added as a bare MessageInfo carrying only the
                    // common fields set below.
                    if (null == msgBody.msgContent || TextUtils.isEmpty(msgBody.msgType)) continue;
                    MessageInfo messageInfo = new MessageInfo();
                    if ("TIMTextElem".equals(msgBody.msgType)) {
                        messageInfo = MessageInfoUtil.buildTextMessage(msgBody.msgContent.text);
                    } else if ("TIMImageElem".equals(msgBody.msgType)) {
                        // Only the first entry of the image info array is used.
                        String path = msgBody.msgContent.ImageInfoArray.get(0).URL;
                        Uri url = Uri.parse(path);
                        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createImageMessage(path);
                        messageInfo.setDataUri(url);
                        messageInfo.setDataPath(path);

                        int realWidth = msgBody.msgContent.ImageInfoArray.get(0).Width;
                        int realHeight = msgBody.msgContent.ImageInfoArray.get(0).Height;
                        // A non-positive width falls back to the height, giving a square image:
                        // Width 0 and Height 120 both become dp2px(120).
                        if (realWidth > 0) {
                            messageInfo.setImgWidth((int) AndroidUtils.dp2px(Skeleton.app(), realWidth));
                        } else {
                            messageInfo.setImgWidth((int) AndroidUtils.dp2px(Skeleton.app(), realHeight));
                        }
                        messageInfo.setImgHeight((int) AndroidUtils.dp2px(Skeleton.app(), realHeight));

                        messageInfo.setTimMessage(timMessage);
                        messageInfo.setExtra("[图片]");
                        // The time and sender set here are overwritten further down by the
                        // record's own values.
                        messageInfo.setMsgTime(System.currentTimeMillis() / 1000);
                        messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());
                        messageInfo.setMsgType(32);
                        messageInfo.setStatus(7);

                    } else if ("TIMSoundElem".equals(msgBody.msgType)) {
                        messageInfo = MessageInfoUtil.buildAudioMessageWithSecondUnit(msgBody.msgContent.Url, msgBody.msgContent.Second);
                    } else if ("TIMVideoFileElem".equals(msgBody.msgType)) {
                        messageInfo = MessageInfoUtil.buildVideoMessage(msgBody.msgContent.ThumbUrl, msgBody.msgContent.VideoUrl,
                                msgBody.msgContent.ThumbWidth, msgBody.msgContent.ThumbHeight, msgBody.msgContent.VideoSecond * 1000L);
                        messageInfo.setVideoUUID(msgBody.msgContent.VideoUUID);
                        messageInfo.setDataUri(Uri.parse(msgBody.msgContent.VideoUrl));
                    } else if ("TIMCustomElem".equals(msgBody.msgType)) {
                        String customMsgStr = msgBody.msgContent.customGoodMessage;
                        try {
                            CustomGoodMessage goodMessage = new Gson().fromJson(customMsgStr, CustomGoodMessage.class);
                            // For a service-change message, the serviceAvatar of the first entry
                            // in the content array replaces msg.avatar. Because the record itself
                            // is modified, this avatar also applies to the later elements of the
                            // same record. A parse failure is only logged, and the message is
                            // still built from the raw string.
                            if (goodMessage != null && "customer_service_change".equals(goodMessage.msgType)) {
                                if (!TextUtils.isEmpty(goodMessage.content)) {
                                    JSONArray jsonArray = new JSONArray(goodMessage.content);
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String serviceAvatar = jsonObject.getString("serviceAvatar");
                                    msg.avatar = serviceAvatar;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        messageInfo = MessageInfoUtil.buildCustomMessage(customMsgStr);
                    }
                    // The stored avatar is turned into a full image URL by the app navigator
                    // before display.
                    messageInfo.setAvatar(Skeleton.component().appNavigator().getCompleteImageUrl(msg.avatar));
                    messageInfo.setNickName(msg.nickName);
                    // fromType 1 marks records sent by the current user, and those are shown as
                    // self messages.
                    messageInfo.setSelf(msg.fromType == 1);
                    messageInfo.setGroup(false);
                    messageInfo.setRead(true);
                    messageInfo.setNoSend(true);
                    messageInfo.setPeerRead(true);
                    messageInfo.setCanCSListClick(false);
                    // Times with more than ten digits are treated as milliseconds: 1600000000000
                    // has 13 digits and becomes 1600000000, while a 10-digit value is kept as
                    // seconds.
                    if (String.valueOf(msg.msgTime).length() > 10) {
                        messageInfo.setMsgTime(msg.msgTime / 1000);
                    } else {
                        messageInfo.setMsgTime(msg.msgTime);
                    }
                    messageInfo.setFromUser(msg.fromAccount);
                    messageInfo.setMsgId(msg.msgId);
                    messageInfos.add(messageInfo);
                }
                } catch (Exception e) {
                    // A record that cannot be parsed is skipped after logging it.
                    e.printStackTrace();
                }
            }

            // Reversal flips the order in which elements were collected, both across records and
            // within each record, before they reach the chat manager.
            Collections.reverse(messageInfos);

            // Later pages rely on addLocalMessageList adding to the already bound provider. Only
            // the first load binds the provider and notifies the listener.
            ChatProvider chatProvider = getChatManager().addLocalMessageList(messageInfos, true);
            if (chatProvider != null) {
                if (isFirstLoad) {
                    setDataProvider(chatProvider);
                    if (null != loadMessageListener) {
                        loadMessageListener.firstLoadFinish();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception outside a single record abandons the whole page after logging it.
            e.printStackTrace();
        }
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        // The field is assigned even when null, which replaces any previous chat.
        mChatInfo = chatInfo;
        if (mChatInfo == null) {
            return;
        }

        String chatName = mChatInfo.getChatName();
        getTitleBar().setTitle(chatName, ITitleBarLayout.POSITION.MIDDLE);

        if (mChatInfo == null) {
            return;
        }
        // type 1 is a one-to-one chat
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            isGroup = false;
        } else {
            isGroup = true;
        }
        // The group branch registers this layout as the group handler and builds a GroupInfo from
        // only the chat's id and name. It then loads history and the apply list and wires the
        // title bar and notice clicks to the group screens.
        if (isGroup) {
            mGroupChatManager = GroupChatManagerKit.getInstance();
            mGroupChatManager.setGroupHandler(this);
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setId(mChatInfo.getId());
            groupInfo.setChatName(mChatInfo.getChatName());
            mGroupChatManager.setCurrentChatInfo(groupInfo);
            mGroupInfo = groupInfo;
            loadChatMessages(null);
            loadApplyList();
            getTitleBar().getRightIcon().setImageResource(R.drawable.chat_group);
            getTitleBar().setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mGroupInfo can be null, so the click shows a retry toast instead of opening
                    // the group screen.
                    if (mGroupInfo != null) {
                        Intent intent = new Intent(getContext(), GroupInfoActivity.class);
                        intent.putExtra("group_id", mGroupInfo.getId());
                        getContext().startActivity(intent);
                    } else {
                        ToastUtil.toastLongMessage("请稍后再试试~");
                    }
                }
            });
            mGroupApplyLayout.setOnNoticeClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), GroupApplyManagerActivity.class);
                    intent.putExtra("groupInfo", mGroupInfo);
                    getContext().startActivity(intent);
                }
            });
        } else {
            getTitleBar().getRightIcon().setImageResource(R.drawable.chat_c2c);
            // The chat info is set on the manager before loadChatMessages(null), so the history
            // load runs against this chat.
            mC2CChatManager = SmartC2CChatManagerKit.getInstance();
            mC2CChatManager.setCurrentChatInfo(chatInfo);
            loadChatMessages(null);
        }
    }

    @Override
    public void sendMessage(MessageInfo messageInfo, boolean sendPushToOfflinePeer) {
        // text messages go to the robot wrapped in a custom message
        if (SettingsManager.getRobot() == 0 && messageInfo.getMsgType() == 0) {
            // The wrapper carries the chat's id and name, the sender avatar, the store id from
            // customService, the text taken from the message's extra, and the last received
            // session id.
            CustomGoodMessage.CustomMessages customMsg = new CustomGoodMessage.CustomMessages();
            customMsg.msgType = "robot_msg_form_user";
            customMsg.imId = mChatInfo.getId();
            customMsg.senderNickname = mChatInfo.getChatName();
            Account account = AccountCache.getInstance().getAccount();
            // Without a cached account, the service's own avatar is used as the sender avatar.
            if (account == null) {
                customMsg.senderAvatar = customService.serviceAvatar;
            } else {
                customMsg.senderAvatar = account.avatar;
            }

            customMsg.storeId = customService.storeId;
            customMsg.content = messageInfo.getExtra().toString();
            customMsg.SessionId = lastRecSessionId;

            String data = new Gson().toJson(customMsg);
            // The custom message replaces the original text message, so super sends only the
            // wrapped form.
            messageInfo = MessageInfoUtil.buildCustomMessage(data);
        }
        super.sendMessage(messageInfo, sendPushToOfflinePeer);
    }

    public void setCurrentChatAvator(String chatAvator) {
        currentChatAvator = chatAvator;
    }

    public void setCustomService(CustomService customService) {
        this.customService = customService;
    }

    public void setLastSessionId(String sessionId) {
        this.lastRecSessionId = sessionId;
    }

    public void setLoadMessageListener(LoadMessageListener loadMessageListener) {
        this.loadMessageListener = loadMessageListener;
    }

    /**
     * Implemented by the screen hosting this layout, so it can act once the first page of history
     * is shown.
     */
    public interface LoadMessageListener {
        void firstLoadFinish();
    }
}
