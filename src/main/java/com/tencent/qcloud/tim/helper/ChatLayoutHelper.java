/*
 * Fits a ChatLayout to the app: custom messages carry CustomGoodMessage JSON (goods, course and
 * service cards, images, service notices, robot and customer-service replies) and are drawn by
 * CustomGoodTIMUIController. A row whose JSON was updated locally (the stored local custom data,
 * e.g. a customer-service choice already made) is drawn from that update.
 */
package com.tencent.qcloud.tim.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.utils.DemoLog;

public class ChatLayoutHelper {
    private static final String TAG = "ChatLayoutHelper";

    private final Context mContext;
    private final ChatLayout mChatLayout;

    public ChatLayoutHelper(Context context, ChatLayout chatLayout) {
        mContext = context;
        mChatLayout = chatLayout;
    }

    public void customizeChatLayout() {
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
    }

    /** The JSON a custom row is drawn from: the local update when there is one, else the sent payload; null for other rows. */
    static String customJson(MessageInfo info) {
        V2TIMMessage msg = info == null ? null : info.getTimMessage();
        if (msg == null || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || msg.getCustomElem() == null) {
            return null;
        }
        if (!TextUtils.isEmpty(msg.getLocalCustomData())) return msg.getLocalCustomData();
        return new String(msg.getCustomElem().getData());
    }

    private class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(int position, ICustomMessageViewGroup parent, MessageInfo info) {
            String json = customJson(info);
            if (json == null) return;
            CustomGoodMessage data = null;
            try {
                data = new Gson().fromJson(json, CustomGoodMessage.class);
            } catch (Exception e) {
                DemoLog.w(TAG, "invalid json: " + json + " " + e.getMessage());
            }
            if (data == null || TextUtils.isEmpty(data.msgType)) return;
            CustomGoodTIMUIController.onDraw(mChatLayout, parent, position, data, info);
        }
    }
}
