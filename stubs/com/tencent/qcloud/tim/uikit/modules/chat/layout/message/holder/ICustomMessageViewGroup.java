/* Stand-in for Tencent TUIKit: a chat row that custom drawing puts its views into. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Puts the view in the bubble area, beside the sender's avatar. */
    void addMessageContentView(View view);

    /** Puts the view across the whole row, with no avatar or bubble (notices). */
    void addMessageItemView(View view);
}
