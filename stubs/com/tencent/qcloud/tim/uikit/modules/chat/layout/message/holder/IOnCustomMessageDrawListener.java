/* Stand-in for Tencent TUIKit: draws the rows of custom messages. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    /** position is the adapter position, one more than the row's index in the data source. */
    void onDraw(int position, ICustomMessageViewGroup parent, MessageInfo info);
}
