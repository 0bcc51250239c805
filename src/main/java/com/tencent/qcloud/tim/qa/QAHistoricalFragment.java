/*
 * Shows a read-only history of one order's question-and-answer chat. The order comes from the
 * fragment arguments. initData fetches that order's stored records through TCModel and turns each
 * JSON message body into a MessageInfo for text, image, sound or custom content. It marks every
 * item as read and as not sent from this device, then gives the list to the MessageListAdapter
 * that initView attached to the MessageLayout. Custom messages are drawn by CustomMessageDraw,
 * which passes known custom types to CustomGoodTIMUIController. The fragment is registered on the
 * TCModel UI bus while it lives.
 */
package com.tencent.qcloud.tim.qa;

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
import com.dalberex.ssds.skeleton.data.QAReceiveMsg;
import com.dalberex.ssds.skeleton.model.Order;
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

public class QAHistoricalFragment extends BaseFragment {
    public static final String TAG = "QAHistoricalFragment";

    private View rootView;
    private Account account;

    private MessageLayout messageLayout;
    private MessageListAdapter adapter;
    /**
     * Read from the "qa_order" argument; when it is null, initData returns early and the list
     * stays empty.
     */
    private Order order;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.qa_historicalchat_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated so the bus keeps no reference to a
        // destroyed fragment.
        TCModel.uiBus().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TCModel.uiBus().register(this);

        account = AccountCache.getInstance().getAccount();
        Bundle args = getArguments();
        order = (Order)(args != null ? args.getSerializable("qa_order") : null);

        // initView has to run first, because onSuccess in initData writes into the adapter that
        // initView creates.
        initView();
        initData();
    }

    private void initData() {
        if (order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, List<QAReceiveMsg>>(getFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(getActivity(), e, "");
            }

            @Override
            public List<QAReceiveMsg> doTask(Void... voids) throws Exception {
                // Fetches every stored record for this order by its id; the result is handled in
                // onSuccess.
                return TCModel.model().getReceiveMsg(order.id);
            }

            @Override
            public void onSuccess(List<QAReceiveMsg> result) {
                super.onSuccess(result);
                List<MessageInfo> messageInfos = new ArrayList<>();
                if (result != null) {
                    for (QAReceiveMsg msg : result) {
                        // Each record's msgBody is itself a JSON array, so one record can yield
                        // several list items, all sharing that record's avatar, nickname, sender
                        // and time.
                        List<QAReceiveMsg.MsgBody> list = new Gson().fromJson(msg.msgBody, new TypeToken<List<QAReceiveMsg.MsgBody>>() {
                        }.getType());
                        if (list != null) {
                            for (QAReceiveMsg.MsgBody body : list) {
                                // Bodies with no content or no type are dropped. A body with an
                                // unrecognised type still falls through as a blank MessageInfo and
                                // gets the shared fields below.
                                if (body.msgContent == null || TextUtils.isEmpty(body.msgType)) {
                                    continue;
                                }
                                MessageInfo info = new MessageInfo();
                                if ("TIMTextElem".equals(body.msgType)) {
                                    info = MessageInfoUtil.buildTextMessage(body.msgContent.text);
                                } else if ("TIMImageElem".equals(body.msgType)) {
                                    // Only the first entry of ImageInfoArray is used for the URL
                                    // and size, so the array must not be empty.
                                    String imgPath = body.msgContent.ImageInfoArray.get(0).URL;
                                    Uri uri = Uri.parse(imgPath);
                                    V2TIMMessage v2TIMMessage =  V2TIMManager.getMessageManager().createImageMessage(imgPath);
                                    info.setDataUri(uri);
                                    info.setDataPath(imgPath);
                                    int imgWidth = body.msgContent.ImageInfoArray.get(0).Width;
                                    int imgHeight = body.msgContent.ImageInfoArray.get(0).Height;
                                    // When the stored width is zero or less, the height is used
                                    // for both sides. For example, width 0 and height 120 gives a
                                    // 120 by 120 dp box converted to pixels.
                                    if (imgWidth > 0) {
                                        info.setImgWidth((int) AndroidUtils.dp2px(Skeleton.app(), imgWidth));
                                    } else {
                                        info.setImgWidth((int) AndroidUtils.dp2px(Skeleton.app(), imgHeight));
                                    }
                                    info.setImgHeight((int) AndroidUtils.dp2px(Skeleton.app(), imgHeight));
                                    info.setTimMessage(v2TIMMessage);
                                    info.setExtra("[图片]");
                                    // Time and sender set here are provisional; the shared code
                                    // after the branch overwrites both from the record.
                                    info.setMsgTime(System.currentTimeMillis()/1000);
                                    info.setFromUser(V2TIMManager.getInstance().getLoginUser());
                                    info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                                    info.setStatus(7);
                                } else if ("TIMSoundElem".equals(body.msgType)) {
                                    QAReceiveMsg.MsgContentBean msgContentBean = body.msgContent;
                                    info = MessageInfoUtil.buildAudioMessage(msgContentBean.Url, msgContentBean.Second);
                                } else if ("TIMCustomElem".equals(body.msgType)) {
                                    String strCustomGood = body.msgContent.customGoodMessage;
                                    try {
                                        CustomGoodMessage customGoodMessage = new Gson().fromJson(strCustomGood, CustomGoodMessage.class);
                                        // Order-rejection notices are left out of the history. If
                                        // the JSON cannot be parsed, the error is swallowed and
                                        // the raw string is still built into a custom message.
                                        if (customGoodMessage != null && "reject_order".equals(customGoodMessage.msgType)) {
                                            continue;
                                        }
                                    } catch (Exception e) {
                                    }
                                    info = MessageInfoUtil.buildCustomMessage(strCustomGood);
                                }

                                info.setAvatar(msg.avatar);
                                info.setNickName(msg.nickName);
                                // The item is drawn as the user's own message when the logged-in
                                // account id, as a string, equals the record's userId.
                                info.setSelf((String.valueOf(account.userId).equals(msg.userId)));
                                info.setGroup(true);
                                info.setRead(true);
                                // Every item is flagged as read, peer-read and not sent, so the
                                // layout treats the history as finished messages.
                                info.setNoSend(true);
                                info.setPeerRead(true);
                                // More than ten digits is taken as milliseconds and cut to
                                // seconds. For example, 1234567890123 has 13 digits and becomes
                                // 1234567890, while a 10-digit value is kept as it is.
                                if (String.valueOf(msg.msgTime).length() > 10) {
                                    info.setMsgTime(msg.msgTime / 1000);
                                } else {
                                    info.setMsgTime(msg.msgTime);
                                }
                                info.setFromUser(msg.fromAccount);
                                messageInfos.add(info);
                            }
                        }
                    }
                }
                // Replaces the whole list. When the server returns null, this sets an empty list.
                adapter.setDataSource(messageInfos);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initView() {
        messageLayout = rootView.findViewById(R.id.messageLayout);
        adapter = new MessageListAdapter();
        messageLayout.setAvatarRadius(20);
        messageLayout.setAdapter(adapter);
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
    }

    /**
     * Called by the MessageLayout for each custom-message row; only custom elements with a
     * parsable payload get a drawn view.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(int position, ICustomMessageViewGroup parentLayout, MessageInfo messageInfo) {
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }

            V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
            CustomGoodMessage customGoodMessage = null;
            try {
                // The payload bytes are read as a CustomGoodMessage. On bad JSON the raw text is
                // logged and the row is left undrawn.
                customGoodMessage = new Gson().fromJson(new String(v2TIMCustomElem.getData()), CustomGoodMessage.class);
            } catch (Exception e) {
                DemoLog.w(TAG, "invalid json: " + new String(v2TIMCustomElem.getData()) + " " + e.getMessage());
            }
            if (customGoodMessage == null) {
                return;
            }

            // All five recognised types go to the same controller, which chooses the view from
            // customGoodMessage. Any other type draws nothing.
            if ("goods_link".equals(customGoodMessage.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parentLayout, position, customGoodMessage, messageInfo);
            } else if ("course_link".equals(customGoodMessage.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parentLayout, position, customGoodMessage, messageInfo);
            } else if ("service_link".equals(customGoodMessage.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parentLayout, position, customGoodMessage, messageInfo);
            } else if ("service_image".equals(customGoodMessage.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parentLayout, position, customGoodMessage, messageInfo);
            } else if ("robot_change_to_rengong".equals(customGoodMessage.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parentLayout, position, customGoodMessage, messageInfo);
            }
        }
    }
}
