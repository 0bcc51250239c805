/* Stand-in for Tencent TUIKit: one chat row as the kit shows it, wrapping the IM message it came from. */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_AUDIO = 0x30;
    public static final int MSG_TYPE_VIDEO = 0x40;
    /**
     * Only these five types are defined in this stub; TUIKit also defines file, location and face
     * types.
     */
    public static final int MSG_TYPE_CUSTOM = 0x80;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private String id;
    private String fromUser;
    private String nickName;
    private String avatar;
    private int msgType;
    private int status;
    private boolean self;
    private boolean group;
    private boolean read;
    private boolean peerRead;
    private boolean noSend;
    private boolean canCSListClick = true;
    private long msgTime;
    private Object extra;
    private Uri dataUri;
    private String dataPath;
    private int imgWidth;
    private int imgHeight;
    private String videoUUID;
    private V2TIMMessage timMessage;

    public String getMsgId() {
        return id;
    }

    public void setMsgId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public boolean isNoSend() {
        return noSend;
    }

    public void setNoSend(boolean noSend) {
        this.noSend = noSend;
    }

    /** Whether the customer-service choices drawn in this row may still be picked. */
    public boolean isCanCSListClick() {
        return canCSListClick;
    }

    public void setCanCSListClick(boolean canCSListClick) {
        this.canCSListClick = canCSListClick;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** The row's plain-text form: the text of a text message, a placeholder for the others. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setVideoUUID(String videoUUID) {
        this.videoUUID = videoUUID;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** Deletes the wrapped IM message from the local store; true when it was there. */
    public boolean remove() {
        return timMessage != null && V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(timMessage);
    }
}
