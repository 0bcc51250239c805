/*
 * Stand-in for Tencent IM SDK (V2TIM API): one message. Messages are made by V2TIMMessageManager
 * and kept by the local store in V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;

    public static final int V2TIM_PRIORITY_NORMAL = 2;

    final String msgID = UUID.randomUUID().toString();
    final int elemType;
    String sender;
    String nickName;
    String groupID;
    String userID;
    long timestamp = System.currentTimeMillis() / 1000;
    boolean self;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private String localCustomData;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
    }

    static V2TIMMessage text(String text) {
        V2TIMMessage m = new V2TIMMessage(V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    static V2TIMMessage custom(byte[] data) {
        V2TIMMessage m = new V2TIMMessage(V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    /** No friend relationship chain here, so there is never a remark. */
    public String getFriendRemark() {
        return null;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The peer of a one-to-one message; null for group messages. */
    public String getUserID() {
        return userID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }
}
