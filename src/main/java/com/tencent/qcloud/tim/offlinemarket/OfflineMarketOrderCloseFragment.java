/*
 * Shows a read-only history of the chat attached to a market order, fetched from the server rather
 * than from the IM SDK. onViewCreated reads the order from the arguments and the account from the
 * cache, and then calls initView and requestData in that order. initView attaches a new
 * MessageListAdapter and a custom draw listener to the MessageLayout. requestData fetches the
 * stored records in the background, expands each record's JSON body list into MessageInfo objects
 * by message type, and hands the complete list to the adapter in one call. Custom messages are
 * drawn by CustomMessageDraw, which passes the known link types to CustomGoodTIMUIController.
 */
package com.tencent.qcloud.tim.offlinemarket;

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

public class OfflineMarketOrderCloseFragment extends BaseFragment {
    public static final String TAG = "OfflineMarketOrderCloseFragment";

    private View rootView;
    private MessageLayout messageLayout;
    private MessageListAdapter adapter;
    /**
     * Read from the "EXTRA_ORDER" argument; when it is null, requestData returns at once and the
     * list stays empty.
     */
    private MarketOrder order;
    /**
     * Cached account whose userId decides which history records are marked as sent by the current
     * user.
     */
    private Account account;


    /**
     * Must run before requestData, because onSuccess writes into the adapter created here.
     */
    private void initView() {
        messageLayout = rootView.findViewById(R.id.messageLayout);
        messageLayout.setAvatarRadius(20);
        adapter = new MessageListAdapter();
        messageLayout.setAdapter(adapter);
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
    }

    private void requestData() {
        if (order == null) {
            return;
        }
        // doTask does the fetch through the thread pool; on failure onException shows the error
        // with Toaster, and the adapter keeps whatever data it already had.
        new ProgressDialogTask<Void, Void, List<QAReceiveMsg>>(getFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(getActivity(), exception, "");
            }

            @Override
            public List<QAReceiveMsg> doTask(Void... params) throws Exception {
                return TCModel.model().getOfflineSPZXChatMsg(order.orderId);
            }

            @Override
            public void onSuccess(List<QAReceiveMsg> objects) {
                super.onSuccess(objects);
                // A fresh list replaces the adapter's data in a single setDataSource call, so
                // running requestData again replaces the history instead of appending to it.
                List<MessageInfo> result = new ArrayList<>();
                if (objects != null) {
                    for (QAReceiveMsg p : objects) {
                        String msgBodyStr = p.msgBody;
                        Gson gson = new Gson();
                        // Each record's msgBody is itself a JSON array, so one record can become
                        // several messages that all share the record's sender, avatar, nickname
                        // and time.
                        List<QAReceiveMsg.MsgBody> msgBodies = gson.fromJson(msgBodyStr, new TypeToken<List<QAReceiveMsg.MsgBody>>() {
                        }.getType());
                        if (msgBodies != null) {
                            for (QAReceiveMsg.MsgBody c : msgBodies) {
                                // Bodies with no content or no type are skipped rather than shown
                                // as empty bubbles.
                                if (c.msgContent == null || TextUtils.isEmpty(c.msgType)) {
                                    continue;
                                }

                                // Starts blank; when msgType matches none of the four branches
                                // below, this blank object still gets the sender fields and is
                                // added to the list.
                                MessageInfo messageInfo = new MessageInfo();
                                if ("TIMTextElem".equals(c.msgType)) {// 文本消息
                                    messageInfo = MessageInfoUtil.buildTextMessage(c.msgContent.text);
                                } else if ("TIMImageElem".equals(c.msgType)) {// 图片消息
                                    // Only the first ImageInfoArray entry is used. The image
                                    // message is built by hand so that getTimMessage is non-null
                                    // when the draw listener later inspects it.
                                    String imgUrl = c.msgContent.ImageInfoArray.get(0).URL;
                                    Uri imgUri = Uri.parse(imgUrl);
                                    V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(imgUrl);
                                    messageInfo.setDataUri(imgUri);
                                    messageInfo.setDataPath(imgUrl);
                                    int imgW = c.msgContent.ImageInfoArray.get(0).Width;
                                    int imgH = c.msgContent.ImageInfoArray.get(0).Height;
                                    // When the reported width is zero or negative, the height is
                                    // used for both sides. For example, Width 0 and Height 120
                                    // gives a 120 dp by 120 dp image, converted to pixels by
                                    // dp2px.
                                    if (imgW > 0) {
                                        messageInfo.setImgWidth((int) AndroidUtils.dp2px(Skeleton.app(), imgW));
                                    } else {
                                        messageInfo.setImgWidth((int) AndroidUtils.dp2px(Skeleton.app(), imgH));
                                    }
                                    messageInfo.setImgHeight((int) AndroidUtils.dp2px(Skeleton.app(), imgH));

                                    messageInfo.setTimMessage(v2TIMMessage);
                                    messageInfo.setExtra("[图片]");
                                    // The time and sender set here are provisional; both are
                                    // overwritten below with the record's own values.
                                    messageInfo.setMsgTime(System.currentTimeMillis() / 1000);
                                    messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());

                                    messageInfo.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                                    messageInfo.setStatus(7);
                                } else if ("TIMSoundElem".equals(c.msgType)) {// 语音消息
                                    QAReceiveMsg.MsgContentBean msgContentBean = c.msgContent;
                                    messageInfo = MessageInfoUtil.buildAudioMessage(msgContentBean.Url, msgContentBean.Second);
                                } else if ("TIMCustomElem".equals(c.msgType)) {// 自定义消息
                                    // The payload is parsed only to drop "reject_order" messages
                                    // from the history; a parse failure is ignored and the message
                                    // is still built from the raw string.
                                    String customMsg = c.msgContent.customGoodMessage;
                                    try {
                                        CustomGoodMessage customGoodMessage = new Gson().fromJson(customMsg, CustomGoodMessage.class);
                                        if (customGoodMessage != null && "reject_order".equals(customGoodMessage.msgType)) {
                                            continue;
                                        }
                                    } catch (Exception ignored) {

                                    }

                                    messageInfo = MessageInfoUtil.buildCustomMessage(customMsg);
                                }
                                String fromAccount = p.userId;
                                // The sender is compared as a string because account.userId is
                                // converted with String.valueOf before the comparison.
                                boolean isSelfMsg = String.valueOf(account.userId).equals(fromAccount);

                                messageInfo.setAvatar(p.avatar);
                                messageInfo.setNickName(p.nickName);
                                messageInfo.setSelf(isSelfMsg);
                                messageInfo.setRead(true);
                                messageInfo.setNoSend(true);
                                messageInfo.setGroup(true);
                                messageInfo.setPeerRead(true);
                                // A value with more than 10 digits is treated as milliseconds. For
                                // example, 1700000000123 (13 digits) becomes 1700000000 seconds,
                                // while a 10-digit value is kept as it is.
                                if (String.valueOf(p.msgTime).length() > 10) {
                                    messageInfo.setMsgTime(p.msgTime / 1000);
                                } else {
                                    messageInfo.setMsgTime(p.msgTime);
                                }
                                // The displayed sender comes from fromAccount, while the self
                                // check above uses userId.
                                messageInfo.setFromUser(p.fromAccount);

                                result.add(messageInfo);
                            }
                        }
                    }
                }
                adapter.setDataSource(result);
            }
        }.executeOnDefaultThreadPool();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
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
        Bundle bundle = getArguments();
        // Assumes the fragment was created with arguments containing the order.
        order = (MarketOrder) bundle.getSerializable("EXTRA_ORDER");
        account = AccountCache.getInstance().getAccount();


        initView();
        requestData();
    }



    /**
     * The private constructor means only this fragment creates the listener; MessageLayout calls
     * onDraw for each custom message item.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        private CustomMessageDraw() {
        }

        @Override
        public void onDraw(final int position, final ICustomMessageViewGroup parent, MessageInfo msgInfo) {
            // Only custom elements are handled here; for any other element type the method returns
            // without drawing anything.
            if (msgInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem elem = msgInfo.getTimMessage().getCustomElem();
            CustomGoodMessage message = null;
            try {
                // Malformed JSON is logged with its raw text, leaving message null, and the method
                // then returns.
                message = new Gson().fromJson(new String(elem.getData()), CustomGoodMessage.class);
            } catch (Exception e) {
                DemoLog.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            if (message == null) {
                return;
            }

            // All six listed types go to the same controller call; any other msgType leaves the
            // item undrawn here.
            if ("goods_link".equals(message.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, message, msgInfo);
            } else if ("course_link".equals(message.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, message, msgInfo);
            } else if ("service_link".equals(message.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, message, msgInfo);
            } else if ("service_image".equals(message.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, message, msgInfo);
            } else if ("goods_service_end".equals(message.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, message, msgInfo);
            } else if ("robot_change_to_rengong".equals(message.msgType)) {
                CustomGoodTIMUIController.onDraw(messageLayout, parent, position, message, msgInfo);
            }
        }
    }
}
