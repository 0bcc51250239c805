/* Stand-in for Tencent TUIKit: the shared manager of group chats. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

public class GroupChatManagerKit extends ChatManagerKit {
    private static GroupChatManagerKit mKit;
    private GroupNotifyHandler groupHandler;

    public static GroupChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new GroupChatManagerKit();
            mKit.init();
        }
        return mKit;
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    public void setGroupHandler(GroupNotifyHandler handler) {
        groupHandler = handler;
    }

    /** The screen told about group events; the stand-in has no group service raising any. */
    public interface GroupNotifyHandler {
    }
}
