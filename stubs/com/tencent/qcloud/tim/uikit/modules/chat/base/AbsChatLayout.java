/*
 * Stand-in for Tencent TUIKit: a chat screen's layout, stacked as title bar, join-request notice,
 * message list and input bar, driven by the chat manager that getChatManager gives.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class AbsChatLayout extends LinearLayout {
    protected MessageListAdapter mAdapter;
    protected ChatInfo mChatInfo;
    protected NoticeLayout mGroupApplyLayout;
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private OnLoadMessageListener loadMessageListener;
    private OnSendClickListener sendClickListener;

    public AbsChatLayout(Context context) {
        this(context, null);
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        mGroupApplyLayout = new NoticeLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mGroupApplyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract ChatManagerKit getChatManager();

    /** Sets up the list adapter and the input bar; call before setChatInfo. */
    public void initDefault() {
        mAdapter = new MessageListAdapter();
        messageLayout.setAdapter(mAdapter);
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public void setDataProvider(ChatProvider provider) {
        if (mAdapter != null) mAdapter.setDataSource(provider);
    }

    /** Loads history older than lastMessage (null: the newest page) and shows it. */
    public void loadChatMessages(final MessageInfo lastMessage) {
        final ChatManagerKit manager = getChatManager();
        if (manager == null) return;
        manager.loadChatMessages(lastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mAdapter != null) {
                    mAdapter.hideLoading();
                    if (lastMessage == null) setDataProvider(manager.getCurrentProvider());
                }
                if (loadMessageListener != null) loadMessageListener.loadSuccess();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mAdapter != null) mAdapter.hideLoading();
            }
        });
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        ChatManagerKit manager = getChatManager();
        if (manager == null || msg == null) return;
        if (mAdapter != null && manager.getCurrentProvider() != null && mAdapter.getmDataSource() != manager.getCurrentProvider().getDataSource()) {
            setDataProvider(manager.getCurrentProvider());
        }
        // In this stub retry is ignored and the row goes to the manager as a fresh send; the real
        // kit passes the retry flag on to the manager.
        manager.sendMessage(msg, null);
        if (sendClickListener != null) sendClickListener.onSendMessage(msg);
    }

    /** Shows a row in the open chat without sending it. */
    public void addLocalMessage(MessageInfo msg) {
        ChatManagerKit manager = getChatManager();
        if (manager == null || manager.getCurrentProvider() == null) return;
        if (mAdapter != null && mAdapter.getmDataSource() != manager.getCurrentProvider().getDataSource()) {
            setDataProvider(manager.getCurrentProvider());
        }
        manager.getCurrentProvider().addMessageInfo(msg);
    }

    /** Removes the row at index of the open chat's data source. */
    public void localDeleteMessage(int index) {
        ChatManagerKit manager = getChatManager();
        if (manager != null && manager.getCurrentProvider() != null) manager.getCurrentProvider().remove(index);
    }

    public void deleteLocalMessage(MessageInfo msg) {
        ChatManagerKit manager = getChatManager();
        if (manager != null && manager.getCurrentProvider() != null && msg != null) manager.getCurrentProvider().deleteMessageInfo(msg);
    }

    public void exitChat() {
        ChatManagerKit manager = getChatManager();
        if (manager != null) manager.destroyChat();
    }

    public void setOnLoadMessageListener(OnLoadMessageListener listener) {
        loadMessageListener = listener;
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        sendClickListener = listener;
    }

    public interface OnLoadMessageListener {
        void loadSuccess();
    }

    public interface OnSendClickListener {
        void onSendMessage(MessageInfo messageInfo);
    }
}
