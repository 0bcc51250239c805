/*
 * Stand-in for Tencent TUIKit (customised copy): the chat layout for one-to-one chats (ChatInfo type
 * 1) and group chats. setChatInfo picks the manager, opens the chat and loads its kept history;
 * setChatInfoSms switches the chat partner but keeps the rows on screen.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

public class ChatLayout extends AbsChatLayout implements GroupChatManagerKit.GroupNotifyHandler {
    protected boolean isGroup;
    protected GroupInfo mGroupInfo;
    protected GroupChatManagerKit mGroupChatManager;
    protected C2CChatManagerKit mC2CChatManager;

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
        if (chatInfo == null) return;
        getTitleBar().setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        isGroup = chatInfo.getType() != 1;
        if (isGroup) {
            mGroupChatManager = GroupChatManagerKit.getInstance();
            mGroupChatManager.setGroupHandler(this);
            mGroupInfo = new GroupInfo();
            mGroupInfo.setId(chatInfo.getId());
            mGroupInfo.setChatName(chatInfo.getChatName());
            mGroupInfo.setType(chatInfo.getType());
            mGroupChatManager.setCurrentChatInfo(mGroupInfo);
            loadApplyList();
        } else {
            mC2CChatManager = C2CChatManagerKit.getInstance();
            mC2CChatManager.setCurrentChatInfo(chatInfo);
        }
        setDataProvider(getChatManager().getCurrentProvider());
        loadChatMessages(null);
    }

    /** Switches to another partner of the same kind of chat, keeping the rows already shown. */
    public void setChatInfoSms(ChatInfo chatInfo) {
        if (chatInfo == null) return;
        super.setChatInfo(chatInfo);
        getTitleBar().setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        ChatManagerKit manager = getChatManager();
        if (manager == null) return;
        ChatProvider old = manager.getCurrentProvider();
        manager.setCurrentChatInfo(chatInfo);
        if (old != null && manager.getCurrentProvider() != old) {
            manager.addLocalMessageList(new ArrayList<>(old.getDataSource()), false);
        }
        setDataProvider(manager.getCurrentProvider());
    }

    /** The stand-in has no group service, so there are never pending join requests. */
    protected void loadApplyList() {
        mGroupApplyLayout.setNotice(0);
    }

    @Override
    public ChatManagerKit getChatManager() {
        return isGroup ? mGroupChatManager : mC2CChatManager;
    }
}
