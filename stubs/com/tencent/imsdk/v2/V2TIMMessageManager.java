/*
 * Stand-in for Tencent IM SDK (V2TIM API): makes messages, sends them into the local store of
 * V2TIMManager and reads the kept history back. A message addressed to the logged-in user, or sent
 * by another client to a group this one joined, arrives here and reaches the registered listeners.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMManager store;

    V2TIMMessageManager(V2TIMManager store) {
        this.store = store;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (store) {
            if (listener != null && !store.listeners.contains(listener)) store.listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (store) {
            store.listeners.remove(listener);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return V2TIMMessage.custom(data);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
    }

    /** Sends to a user (receiver) or to a group (groupID); exactly one of them is set. */
    public void sendMessage(V2TIMMessage msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        store.send(msg, receiver, groupID, callback);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_C2C, userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg, callback);
    }

    /** Up to count messages older than lastMsg (all when lastMsg is null), newest first as the SDK gives them. */
    private void history(int type, String peer, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (store) {
            V2TIMConversation c = store.conversations.get(V2TIMConversation.idOf(type, peer));
            if (c != null) {
                int end = c.messages.size();
                if (lastMsg != null) {
                    end = c.messages.indexOf(lastMsg);
                    if (end < 0) end = 0;
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) result.add(c.messages.get(i));
            }
        }
        store.post(() -> callback.onSuccess(result));
    }

    /** Removes a kept message from its conversation; true when it was kept. */
    public boolean deleteMessageFromLocalStorage(V2TIMMessage msg) {
        synchronized (store) {
            for (V2TIMConversation c : store.conversations.values()) {
                if (c.messages.remove(msg)) return true;
            }
        }
        return false;
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_C2C, userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_GROUP, groupID, callback);
    }

    private void markRead(int type, String peer, V2TIMCallback callback) {
        synchronized (store) {
            V2TIMConversation c = store.conversations.get(V2TIMConversation.idOf(type, peer));
            if (c != null) c.unreadCount = 0;
        }
        store.unreadChanged();
        if (callback != null) store.post(callback::onSuccess);
    }
}
