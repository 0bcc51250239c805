/* Stand-in for Tencent TUIKit: the shared manager of one-to-one chats. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

public class C2CChatManagerKit extends ChatManagerKit {
    protected static C2CChatManagerKit mKit;

    protected C2CChatManagerKit() {
    }

    public static C2CChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new C2CChatManagerKit();
            mKit.init();
        }
        return mKit;
    }

    @Override
    protected boolean isGroup() {
        return false;
    }
}
