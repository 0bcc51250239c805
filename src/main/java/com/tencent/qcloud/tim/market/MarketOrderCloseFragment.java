/*
 * Shows a read-only transcript of an order's chat by fetching stored message records from the
 * server and turning them into MessageInfo items for the IM UI kit's MessageLayout. onViewCreated
 * reads the order from the arguments and the cached account, then initView builds the layout and
 * adapter before requestData runs, because the result handler writes into that adapter and
 * compares senders with the account. Each server record carries a JSON array of message bodies, so
 * one record may yield several list entries. Custom messages are drawn by the nested
 * CustomMessageDraw, which hands recognised custom types to CustomGoodTIMUIController.
 */
package com.tencent.qcloud.tim.market;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.QAReceiveMsg;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.helper.CustomGoodTIMUIController;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.utils.DemoLog;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单聊天
 */
public class MarketOrderCloseFragment extends BaseFragment {

    /**
     * Tag used for the invalid-JSON warning logged in CustomMessageDraw.
     */
    public static final String TAG = "MarketOrderCloseFragment";
    private MessageLayout messageLayout;
    /**
     * Receives the whole list built in requestData in one setDataSource call; nothing is appended
     * afterwards.
     */
    private MessageListAdapter adapter;
    private View rootView;
    /**
     * Read from the EXTRA_ORDER argument; when it is absent, requestData returns without loading
     * anything.
     */
    private MarketOrder order;
    /**
     * Cached account whose userId decides which entries are shown as the current user's own.
     */
    private Account account;


    private void initView() {
        messageLayout = rootView.findViewById(R.id.messageLayout);
        messageLayout.setAvatarRadius(20);
        adapter = new MessageListAdapter();
        messageLayout.setAdapter(adapter);
        // Registers the drawer that fills rows holding custom messages.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
    }

    /**
     * Loads the order's stored chat in a background task and converts it to list entries, dropping
     * bodies that lack content or a type and custom bodies whose msgType is reject_order.
     */
    private void requestData() {
        if (order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, List<QAReceiveMsg>>(getFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(getActivity(), exception, "");
            }

            @Override
            public List<QAReceiveMsg> doTask(Void... params) throws Exception {
                return TCModel.model().getSPZXChatMsg(order.orderId);
            }

            @Override
            public void onSuccess(List<QAReceiveMsg> qaReceiveMsgs) {
                super.onSuccess(qaReceiveMsgs);
                List<MessageInfo> messageInfos = new ArrayList<>();
                if (qaReceiveMsgs != null){
                    for (QAReceiveMsg qareceivemsg : qaReceiveMsgs){
                        // Each record's msgBody is itself a JSON string holding a list of bodies;
                        // a null result from Gson skips the whole record.
                        List<QAReceiveMsg.MsgBody> msgBodies = new Gson()
                                .fromJson(qareceivemsg.msgBody, new TypeToken<List<QAReceiveMsg.MsgBody>>() {
                                }.getType());

                        if (msgBodies != null) {
                            for (QAReceiveMsg.MsgBody msgBody : msgBodies){

                                if (msgBody.msgContent == null || TextUtils.isEmpty(msgBody.msgType)){
                                    continue;
                                }

                                // Starts as an empty MessageInfo; the text, audio and custom
                                // branches replace it with one built by MessageInfoUtil, while the
                                // image branch fills this instance field by field.
                                MessageInfo info = new MessageInfo();
                                if(TextUtils.equals(msgBody.msgType, "TIMTextElem")){
                                    info = MessageInfoUtil.buildTextMessage(msgBody.msgContent.text);
                                }else if (TextUtils.equals(msgBody.msgType, "TIMImageElem")) {
                                    //构建图片消息
                                    final String url = msgBody.msgContent.ImageInfoArray.get(0).URL;
                                    Uri sourceUri = Uri.parse(url);
                                    V2TIMMessage imMessage = V2TIMManager.getMessageManager().createImageMessage(url);
                                    info.setDataUri(sourceUri);
                                    info.setDataPath(url);
                                    int width = msgBody.msgContent.ImageInfoArray.get(0).Width;
                                    int height = msgBody.msgContent.ImageInfoArray.get(0).Height;
                                    // When no positive width is reported, the height is used for
                                    // both sides, so a 0 by 200 image is laid out as 200 by 200 dp
                                    // converted to pixels.
                                    if (width > 0) {
                                        info.setImgWidth((int) AndroidUtils.dp2px(Skeleton.app(), width));
                                    } else {
                                        info.setImgWidth((int) AndroidUtils.dp2px(Skeleton.app(), height));
                                    }
                                    info.setImgHeight((int) AndroidUtils.dp2px(Skeleton.app(), height));
                                    info.setTimMessage(imMessage);
                                    info.setExtra("[图片]");
                                    // Provisional time and sender; both are overwritten below by
                                    // the record's msgTime and fromAccount.
                                    info.setMsgTime(System.currentTimeMillis() / 1000);
                                    info.setFromUser(V2TIMManager.getInstance().getLoginUser());
                                    info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                                    info.setStatus(7);
                                }else if (TextUtils.equals(msgBody.msgType, "TIMSoundElem")){
                                    QAReceiveMsg.MsgContentBean bean = msgBody.msgContent;
                                    // Builds the audio entry from the body's URL and its length in
                                    // seconds.
                                    info = MessageInfoUtil.buildAudioMessage(bean.Url, bean.Second);
                                }else if (TextUtils.equals(msgBody.msgType, "TIMCustomElem")){
                                    String jsonText = msgBody.msgContent.customGoodMessage;
                                    try {
                                        // Only a parsed payload with msgType reject_order is
                                        // skipped; a parse failure or a null result falls through
                                        // and the raw text still becomes a custom message.
                                        CustomGoodMessage beanBody = (new Gson().fromJson(jsonText, CustomGoodMessage.class));
                                        if (beanBody != null && TextUtils.equals("reject_order", beanBody.msgType)){
                                            continue;
                                        }
                                    }catch (Exception e){
                                        // 非法 json 时按普通自定义消息处理
                                    }
                                    info = MessageInfoUtil.buildCustomMessage(jsonText);
                                }

                                final String uesrId = qareceivemsg.userId;
                                // Compares the account id as text with the record's userId, so 42
                                // matches "42" but not "042".
                                boolean isSelf = String.valueOf(account.userId).equals(uesrId);
                                // Avatar, nickname, time and sender come from the record, so every
                                // body split from one record shares them.
                                info.setAvatar(qareceivemsg.avatar);
                                info.setNickName(qareceivemsg.nickName);
                                info.setSelf(isSelf);
                                // Fixed flags for replayed history: every entry is marked read,
                                // not to be sent, group and peer-read.
                                info.setRead(true);
                                info.setNoSend(true);
                                info.setGroup(true);
                                info.setPeerRead(true);

                                // 毫秒时间戳转为秒
                                if ((qareceivemsg.msgTime + "").length() > 10){
                                    // A time with more than 10 digits is taken as milliseconds:
                                    // 1234567890123 has 13 digits and becomes 1234567890 seconds,
                                    // while 1234567890 is kept as is.
                                    info.setMsgTime(qareceivemsg.msgTime /1000);
                                } else {
                                    info.setMsgTime(qareceivemsg.msgTime);
                                }

                                info.setFromUser(qareceivemsg.fromAccount);
                                messageInfos.add(info);
                            }

                        }

                    }
                }

                // Hands all built entries to the adapter at once, in server order; a null or empty
                // response yields an empty list.
                adapter.setDataSource(messageInfos);

            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView because initView looks up the message layout from it.
        rootView = inflater.inflate(R.layout.qa_historicalchat_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The creator must set arguments; the EXTRA_ORDER key holds the serialized MarketOrder.
        order = (MarketOrder) getArguments().getSerializable("EXTRA_ORDER");

        account = AccountCache.getInstance().getAccount();
        // initView must run before requestData because the task's result is written into the
        // adapter it creates.
        initView();
        requestData();
    }

    /**
     * Fills rows for custom messages only; rows with any other element type return at once.
     */
    public   class CustomMessageDraw implements IOnCustomMessageDrawListener {

        private CustomMessageDraw() {
        }

        @Override
        public void onDraw(int position, ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }

            V2TIMCustomElem elemData = messageInfo.getTimMessage().getCustomElem();
            CustomGoodMessage beanData = null;
            try {
                // The element's bytes are decoded as JSON; bad JSON is logged and the row is left
                // undrawn.
                beanData = new Gson().fromJson(new String(elemData.getData()), CustomGoodMessage.class);
            } catch (Exception e) {
                DemoLog.w(TAG, "invalid json: " + new String(elemData.getData()) + " " + e.getMessage());
            }
            if (beanData == null) {
                return;
            }
            // Six recognised msgType values all go to the same controller; any other value draws
            // nothing here.
            if ("goods_link".equals(beanData.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, beanData, messageInfo);
            } else if ("course_link".equals(beanData.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, beanData, messageInfo);
            }else if ("service_link".equals(beanData.msgType)) {
                //服务
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, beanData, messageInfo);
            }else if ("service_image".equals(beanData.msgType)) {
                //图片
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, beanData, messageInfo);
            }else if ("goods_service_end".equals(beanData.msgType)) {
                //服务结束
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, beanData, messageInfo);
            }else if ("robot_change_to_rengong".equals(beanData.msgType)) {
                //机器人转人工
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, beanData, messageInfo);
            }
        }
    }



}
