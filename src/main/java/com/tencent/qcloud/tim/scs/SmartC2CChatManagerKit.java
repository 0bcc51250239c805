package com.tencent.qcloud.tim.scs;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;

/**
 * Chat manager for smart customer-service one-to-one chats, kept as the shared mKit instance of
 * C2CChatManagerKit.
 */
public class SmartC2CChatManagerKit extends C2CChatManagerKit {

    public SmartC2CChatManagerKit() {
        super.init();
    }

    /**
     * Created lazily; if mKit is already set, that existing instance is returned even if it is not
     * this subclass.
     */
    public static C2CChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new SmartC2CChatManagerKit();
        }
        return mKit;
    }

    @Override
    public void setCurrentChatInfo(ChatInfo info) {
        // A null info is ignored and the current chat stays the same.
        if (info == null) {
            return;
        }
        // The provider and the paging flags are reset only the first time. Later calls switch
        // mCurrentChatInfo but keep the provider and its messages.
        if (mCurrentProvider == null) {
            mCurrentProvider = new ChatProvider();
            mIsMore = true;
            mIsLoading = false;
        }
        mCurrentChatInfo = info;
    }
}
