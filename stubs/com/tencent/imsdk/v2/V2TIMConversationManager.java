/* Stand-in for Tencent IM SDK (V2TIM API): reads the conversations kept by V2TIMManager. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    private final V2TIMManager store;

    V2TIMConversationManager(V2TIMManager store) {
        this.store = store;
    }

    /** Conversations with at least one message, newest first, from index nextSeq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (store) {
            for (V2TIMConversation c : store.conversations.values()) {
                if (c.getLastMessage() != null) all.add(c);
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(b.getLastMessage().timestamp, a.getLastMessage().timestamp));
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)));
        store.post(() -> callback.onSuccess(result));
    }

    /** Sum of the unread counts of all conversations (read synchronously from the local store). */
    public long getTotalUnreadMessageCount() {
        return store.unreadTotal();
    }

    /** The watcher runs on the main thread whenever an unread count changes. */
    public void addUnreadWatcher(Runnable watcher) {
        synchronized (store) {
            if (!store.unreadWatchers.contains(watcher)) store.unreadWatchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(Runnable watcher) {
        synchronized (store) {
            store.unreadWatchers.remove(watcher);
        }
    }
}
