/*
 * Stand-in for Tencent TUIKit: runs one open chat against the IM stand-in. It keeps the chat's
 * rows in a ChatProvider, loads the kept history, sends rows (a row flagged no-send is only shown)
 * and adds arriving messages of this chat.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatManagerKit {
    protected static final int MSG_PAGE_COUNT = 20;

    protected ChatProvider mCurrentProvider;
    protected ChatInfo mCurrentChatInfo;
    protected boolean mIsMore;
    protected boolean mIsLoading;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onReceiveMessage(msg);
        }
    };

    protected void init() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    protected abstract boolean isGroup();

    public void setCurrentChatInfo(ChatInfo info) {
        if (info == null) return;
        mCurrentChatInfo = info;
        mCurrentProvider = new ChatProvider();
        mIsMore = true;
        mIsLoading = false;
        markRead();
    }

    public ChatProvider getCurrentProvider() {
        return mCurrentProvider;
    }

    public void destroyChat() {
        mCurrentChatInfo = null;
        mCurrentProvider = null;
        mIsMore = true;
        mIsLoading = false;
    }

    private void markRead() {
        if (isGroup()) V2TIMManager.getMessageManager().markGroupMessageAsRead(mCurrentChatInfo.getId(), null);
        else V2TIMManager.getMessageManager().markC2CMessageAsRead(mCurrentChatInfo.getId(), null);
    }

    /** Adds rows to the open chat (front: before the present ones); null when no chat is open. */
    public ChatProvider addLocalMessageList(List<MessageInfo> list, boolean front) {
        if (mCurrentProvider == null || list == null) return null;
        mCurrentProvider.addMessageList(list, front);
        return mCurrentProvider;
    }

    /** Loads the page of kept history older than lastMessage (the newest page for null). */
    public void loadChatMessages(MessageInfo lastMessage, final IUIKitCallBack callback) {
        if (mCurrentChatInfo == null || mIsLoading || (lastMessage != null && !mIsMore)) {
            if (callback != null) callback.onSuccess(mCurrentProvider);
            return;
        }
        mIsLoading = true;
        final ChatInfo chat = mCurrentChatInfo;
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getTimMessage();
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                mIsLoading = false;
                if (chat != mCurrentChatInfo || mCurrentProvider == null) return;
                mIsMore = messages.size() >= MSG_PAGE_COUNT;
                List<MessageInfo> rows = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    MessageInfo info = MessageInfoUtil.createMessageInfo(messages.get(i));
                    if (info != null) rows.add(info);
                }
                mCurrentProvider.addMessageList(rows, true);
                if (callback != null) callback.onSuccess(mCurrentProvider);
            }

            @Override
            public void onError(int code, String desc) {
                mIsLoading = false;
                if (callback != null) callback.onError("ChatManagerKit", code, desc);
            }
        };
        if (isGroup()) V2TIMManager.getMessageManager().getGroupHistoryMessageList(chat.getId(), MSG_PAGE_COUNT, last, cb);
        else V2TIMManager.getMessageManager().getC2CHistoryMessageList(chat.getId(), MSG_PAGE_COUNT, last, cb);
    }

    /** Shows the row at once and sends it to the open chat; the callback gets the outcome. */
    public void sendMessage(final MessageInfo message, final IUIKitCallBack callback) {
        if (message == null || mCurrentChatInfo == null) return;
        message.setGroup(isGroup());
        if (mCurrentProvider != null) mCurrentProvider.addMessageInfo(message);
        if (message.isNoSend() || message.getTimMessage() == null) {
            if (callback != null) callback.onSuccess(message);
            return;
        }
        String receiver = isGroup() ? null : mCurrentChatInfo.getId();
        String groupID = isGroup() ? mCurrentChatInfo.getId() : null;
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), receiver, groupID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage msg) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                message.setMsgTime(msg.getTimestamp());
                if (mCurrentProvider != null) mCurrentProvider.updateMessageInfo(message);
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                if (mCurrentProvider != null) mCurrentProvider.updateMessageInfo(message);
                if (callback != null) callback.onError("ChatManagerKit", code, desc);
            }
        });
    }

    /** An arriving message belonging to the open chat becomes a row and the chat stays read. */
    protected void onReceiveMessage(V2TIMMessage msg) {
        if (mCurrentChatInfo == null || mCurrentProvider == null || mCurrentChatInfo.getId() == null) return;
        String peer = isGroup() ? msg.getGroupID() : (msg.getGroupID() == null ? msg.getUserID() : null);
        if (!mCurrentChatInfo.getId().equals(peer)) return;
        MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
        if (info != null) {
            mCurrentProvider.addMessageInfo(info);
            markRead();
        }
    }
}
