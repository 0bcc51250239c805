/* Stand-in for Tencent TUIKit: builds MessageInfo rows, new ones to send and ones for IM messages already kept. */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {

    private static MessageInfo outgoing(V2TIMMessage msg, int type, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setMsgId(msg.getMsgID());
        info.setMsgType(type);
        info.setExtra(extra);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    public static MessageInfo buildTextMessage(String text) {
        return outgoing(V2TIMManager.getMessageManager().createTextMessage(text), MessageInfo.MSG_TYPE_TEXT, text);
    }

    public static MessageInfo buildTextMessageNoSend(String text) {
        MessageInfo info = buildTextMessage(text);
        info.setNoSend(true);
        return info;
    }

    public static MessageInfo buildCustomMessage(String data) {
        byte[] bytes = data == null ? new byte[0] : data.getBytes();
        return outgoing(V2TIMManager.getMessageManager().createCustomMessage(bytes), MessageInfo.MSG_TYPE_CUSTOM, "[自定义消息]");
    }

    public static MessageInfo buildCustomMessageNoSend(String data) {
        MessageInfo info = buildCustomMessage(data);
        info.setNoSend(true);
        return info;
    }

    /** duration in milliseconds. */
    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        MessageInfo info = outgoing(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000),
                MessageInfo.MSG_TYPE_AUDIO, "[语音]");
        info.setDataPath(recordPath);
        return info;
    }

    /** duration in seconds. */
    public static MessageInfo buildAudioMessageWithSecondUnit(String recordPath, int duration) {
        return buildAudioMessage(recordPath, duration * 1000);
    }

    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        MessageInfo info = outgoing(V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", (int) (duration / 1000), imgPath),
                MessageInfo.MSG_TYPE_VIDEO, "[视频]");
        info.setDataPath(imgPath);
        info.setDataUri(videoPath == null ? null : Uri.parse(videoPath));
        info.setImgWidth(width);
        info.setImgHeight(height);
        return info;
    }

    /** The row for a kept or arriving IM message, or null for a message of no known kind. */
    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        if (msg == null) return null;
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setMsgId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setNickName(msg.getNickName());
        info.setSelf(msg.isSelf());
        info.setGroup(msg.getGroupID() != null);
        info.setMsgTime(msg.getTimestamp());
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[自定义消息]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                // Image rows get no data path or size here, so the adapter shows an empty
                // default-size box, unlike TUIKit, which fills them from the image element.
                info.setExtra("[图片]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setExtra("[视频]");
                break;
            // File, location, face and group-tip messages give null and so get no row, unlike
            // TUIKit, which builds rows for those kinds too.
            default:
                return null;
        }
        return info;
    }

    public static List<MessageInfo> TIMMessage2MessageInfo(V2TIMMessage msg) {
        List<MessageInfo> list = new ArrayList<>();
        MessageInfo info = createMessageInfo(msg);
        if (info != null) list.add(info);
        return list;
    }
}
