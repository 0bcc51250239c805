/* Stand-in for Tencent TUIKit: the unread total of all conversations kept by the IM stand-in, and watchers of it. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;
import java.util.Map;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final Map<MessageUnreadWatcher, Runnable> watchers = new HashMap<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public int getUnreadTotal() {
        return (int) V2TIMManager.getConversationManager().getTotalUnreadMessageCount();
    }

    public synchronized void addUnreadWatcher(final MessageUnreadWatcher watcher) {
        if (watcher == null || watchers.containsKey(watcher)) return;
        Runnable r = () -> watcher.updateUnread(getUnreadTotal());
        watchers.put(watcher, r);
        V2TIMManager.getConversationManager().addUnreadWatcher(r);
    }

    public synchronized void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        Runnable r = watchers.remove(watcher);
        if (r != null) V2TIMManager.getConversationManager().removeUnreadWatcher(r);
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
