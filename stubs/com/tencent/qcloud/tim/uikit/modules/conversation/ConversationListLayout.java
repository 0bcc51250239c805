/* Stand-in for Tencent TUIKit: the conversation list view; keeps the item styling it is given. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The styling values below are only stored and change no drawing in this stub, unlike TUIKit,
 * where they restyle the list items.
 */
public class ConversationListLayout extends RecyclerView {
    int topTextSize;
    int bottomTextSize;
    int dateTextSize;
    int avatarRadius;
    boolean unreadDotDisabled;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        dateTextSize = size;
    }

    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
    }
}
