/*
 * Runs a live chat between the user and the answering account (order.greatImId) for an order, and
 * controls when the user is allowed to reply. onViewCreated registers on the UI bus and reads
 * ChatInfo and Order from the arguments; initView runs only when ChatInfo is present. For
 * question-answer orders, text and sound messages from greatImId are counted once each by message
 * ID, across both the loaded history and new incoming messages, through existList and
 * greatMessageCount. When the third reply arrives, the input panel is hidden and getOrderInfo
 * starts polling the order status. Custom "reject_order" messages are removed locally and trigger
 * an order-count refresh. onDestroy unregisters from the bus and exits the chat.
 */
package com.tencent.qcloud.tim.qa;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderStateEnum;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.gson.Gson;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页
 */
public class QAChatFragment extends BaseFragment {
    public static final String TAG = "QAChatFragment";

    private View rootView;

    private Button btnSendMsg;
    private TitleBarLayout mTitleBar;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private InputLayout mInputLayout;
    /**
     * Messages already counted, compared by getMsgID, so that a reply seen both in the loaded
     * history and as a live event is counted only once.
     */
    private List<V2TIMMessage> existList = new ArrayList<>();
    /**
     * Number of distinct text or sound messages from greatImId; a value of 3 or more closes the
     * input panel for question-answer orders.
     */
    private int greatMessageCount;
    private Order order;

    private Account account;

    /**
     * 删除拒绝服务订单的自定义消息
     */
    private void deleteMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null) {
            return;
        }

        // Any exception here is swallowed, so custom data that is not valid JSON leaves the
        // message in place.
        V2TIMCustomElem elem = v2TIMMessage.getCustomElem();
        try {
            CustomGoodMessage message = new Gson().fromJson(new String(elem.getData()), CustomGoodMessage.class);
            if (message != null && "reject_order".equals(message.msgType)) {
                // The input panel is hidden before the message is deleted, so a rejected order
                // cannot receive further replies.
                hideInputMessagePanel();

                MessageInfo messageInfo = MessageInfoUtil.createMessageInfo(v2TIMMessage);
                if (messageInfo != null) {
                    messageInfo.remove();
                    mChatLayout.deleteLocalMessage(messageInfo);
                    Skeleton.component().userNavigator().updateOrderCount();
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Polling counter used by getOrderInfo. Polling starts at 0 and continues while the value is
     * 13 or less, giving 15 fetches and 14 waits of 10 seconds each, about 140 seconds in total.
     * Each triggering new message resets it to 0.
     */
    private int requestCount;

    private CountDownTimer pollTimer;

    private IMEventListener imEventListener;

    /**
     * Does nothing without an account. The order detail comes from the great endpoint when
     * account.isGreat is 1, and from the user endpoint otherwise.
     */
    private void getOrderInfo() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Order>(getFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                // The isAdded check avoids calling getResources after the fragment has been
                // detached from its activity.
                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__system_error_toast));
                }
            }

            @Override
            public Order doTask(Void... params) throws Exception {
                if (account.isGreat == 1) {
                    return TCModel.model().getGreatOrderDetail(account.userId, order.orderId);
                } else {
                    return TCModel.model().getUserOrderDetail(account.userId, order.orderId);
                }
            }

            @Override
            public void onSuccess(Order order) {
                super.onSuccess(order);
                // The onSuccess parameter shadows the order field. An OVER status posts the update
                // event and stops polling.
                if (order.orderStatus == OrderStateEnum.OVER.getValue()) {
                    TCModel.model().sendOrderUpdateEvent();
                } else if (isAdded() && requestCount <= 13) {
                    // Used purely as a 10-second delay: onTick is empty, and onFinish increments
                    // the counter before the next fetch.
                    if (pollTimer != null) {
                        pollTimer.cancel();
                    }
                    pollTimer = new CountDownTimer(10000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            requestCount += 1;
                            getOrderInfo();
                        }
                    }.start();
                }
            }
        }.executeOnDefaultThreadPool();
    }


    private void initView() {
        mChatLayout = rootView.findViewById(R.id.chat_layout);
        btnSendMsg = rootView.findViewById(R.id.btn_send_msg);

        // initDefault must run before the input layout and title bar are fetched from the layout.
        mChatLayout.initDefault();
        mInputLayout = mChatLayout.getInputLayout();
        // 传入ChatInfo是为了设置会话的标题
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mChatLayout.getMessageLayout().setAvatarRadius(20);

        //消息点击与长按事件监听
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            //长按消息Item时弹出操作菜单
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view, false);
            }

            //头像点击事件
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });

        btnSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirm();
            }
        });

        // Only question-answer orders decide input visibility from the loaded history.
        if (order.orderProductType == OrderTypeEnum.QUESTION_ANSWER.getValue()) {
            mChatLayout.setOnLoadMessageListener(new AbsChatLayout.OnLoadMessageListener() {

                @Override
                public void loadSuccess() {
                    MessageListAdapter messageListAdapter = (MessageListAdapter) mChatLayout.getMessageLayout().getAdapter();
                    if (messageListAdapter == null) {
                        return;
                    }
                    // Each load rescans the whole adapter list; the deduplication in
                    // updateGreatCount keeps the count stable when the same messages are loaded
                    // again.
                    List<MessageInfo> messageInfos = messageListAdapter.getmDataSource();
                    if (messageInfos != null && messageInfos.size() > 0) {
                        // 判断是否可以再回消息
                        for (MessageInfo messageInfo : messageInfos) {
                            V2TIMMessage messageV2 = messageInfo.getTimMessage();
                            updateGreatCount(messageV2);
                        }

                        // Three or more replies always hide the panel. Otherwise the last
                        // message's sender decides: with a count of 2 and the last message from
                        // greatImId, the panel is shown.
                        if (greatMessageCount >= 3) {
                            // 已经回复三次了
                            hideInputMessagePanel();
                        } else {
                            // 最后一条信息由大师发送时显示输入框，否则隐藏
                            MessageInfo messageInfo = messageInfos.get(messageInfos.size() - 1);
                            String imID = order.greatImId;
                            if (imID.equals(messageInfo.getTimMessage().getSender())) {
                                showInputMessagePanel();
                            } else {
                                hideInputMessagePanel();
                            }
                        }
                    }
                }
            });
        }


        // Handles every incoming message: counts the answerer's text and sound replies, and routes
        // custom messages to deleteMessage.
        imEventListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage v2TIMMessage) {
                super.onNewMessage(v2TIMMessage);
                int msgType = v2TIMMessage.getElemType();
                String sender = v2TIMMessage.getSender();
                if ((msgType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT || msgType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) &&
                        sender.equals(order.greatImId)) {
                    boolean isExist = false;
                    for (V2TIMMessage message : existList) {
                        if (v2TIMMessage.getMsgID().equals(message.getMsgID())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        existList.add(v2TIMMessage);
                        greatMessageCount += 1;
                    }

                    // For quick-test orders every reply restarts polling from 0; for
                    // question-answer orders polling starts only once the third reply has been
                    // counted.
                    if (order.orderProductType == OrderTypeEnum.QUICK_TEST.getValue()) {
                        requestCount = 0;
                        getOrderInfo();
                    } else if (order.orderProductType == OrderTypeEnum.QUESTION_ANSWER.getValue()) {
                        if (greatMessageCount >= 3) {
                            // 已经回复三次了
                            hideInputMessagePanel();
                            requestCount = 0;
                            getOrderInfo();
                        } else {
                            // 可以继续回复
                            showInputMessagePanel();
                        }
                    }
                } else if (msgType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    deleteMessage(v2TIMMessage);
                }
            }
        };
        TUIKitImpl.addIMEventListener(imEventListener);

        // Except for senior-service orders, sending a text or voice message hides the input, so
        // the user must wait for a reply, which shows the input again for question-answer orders.
        if (order.orderProductType != OrderTypeEnum.SENIOR_SERVICE.getValue()) {
            mChatLayout.setOnSendClickListener(new AbsChatLayout.OnSendClickListener() {
                @Override
                public void onSendMessage(MessageInfo messageInfo) {
                    if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT || MessageInfo.MSG_TYPE_AUDIO == messageInfo.getMsgType()) {
                        hideInputMessagePanel();
                    }
                }
            });
        }
    }

    /**
     * Uses the same counting rule as onNewMessage but changes no panel and starts no polling;
     * loadSuccess decides visibility after counting all messages.
     */
    private void updateGreatCount(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null) {
            return;
        }

        int msgType = v2TIMMessage.getElemType();
        String sender = v2TIMMessage.getSender();
        if ((msgType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT || msgType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) &&
                sender.equals(order.greatImId)) {
            boolean isExist = false;
            for (V2TIMMessage message : existList) {
                if (v2TIMMessage.getMsgID().equals(message.getMsgID())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                existList.add(v2TIMMessage);
                greatMessageCount += 1;
            }
        } else if (msgType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            deleteMessage(v2TIMMessage);
        }
    }

    private void showConfirm() {
    }

    /**
     * The soft keyboard is dismissed using the input layout's window token before the layout is
     * hidden, so the keyboard is not left open over a gone view.
     */
    public void hideInputMessagePanel() {
        if (mInputLayout != null) {
            InputMethodManager imm = (InputMethodManager) mChatLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mInputLayout.getWindowToken(), 0);
            }
            mInputLayout.setVisibility(View.GONE);
        }
    }

    public void showInputMessagePanel() {
        if (mInputLayout != null) {
            mInputLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hiedSendMessageBtn() {
        if (btnSendMsg != null) {
            btnSendMsg.setVisibility(View.GONE);
        }
    }

    public void showSendMessageBtn() {
        btnSendMsg.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.qa_chat_fragment, container, false);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onViewCreated.
        TCModel.uiBus().unregister(this);
        if (imEventListener != null) {
            TUIKitImpl.removeIMEventListener(imEventListener);
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TCModel.uiBus().register(this);
        Bundle bundle = getArguments();
        account = AccountCache.getInstance().getAccount();
        // Both values are null when no arguments were passed.
        mChatInfo = (ChatInfo) (bundle != null ? bundle.getSerializable("CHAT_INFO") : null);
        order = (Order) (bundle != null ? bundle.getSerializable("qa_order") : null);
        // Without ChatInfo the view is left uninitialized: no listeners are set and no messages
        // are loaded.
        if (mChatInfo == null) {
            return;
        }
        initView();

        // 自定义消息布局
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity(), mChatLayout);
        helper.customizeChatLayout();
    }
}
