/*
 * Builds CustomMessage chat payloads stamped with the logged-in user's nickname, avatar, IM id and
 * fate level from AccountCache. The two-argument getCustomMessage is the base that every other
 * builder except the delete variant starts from; it returns null when no account is cached, and
 * so do the others, which otherwise add mention, image, extra id or chat-entity fields on top. The
 * type code is stored as its decimal text in cmd.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.tencent.CustomMessage;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

import java.util.Random;

public class TIMCustomMessageMaker {


    /**
     * 自定义消息体-带@信息
     */
    public static CustomMessage getCustomMessage(int type, String content, String atId, String atName, String atMsg, String extraId) {
        CustomMessage entity = getCustomMessage(type, content);
        if (entity == null) return null;
        entity.atMsg = atMsg;
        entity.atId = atId;
        entity.atName = atName;
        entity.extraId = extraId;
        return entity;
    }

    /**
     * 自定义消息体-删除
     */
    public static CustomMessage getCustomMessageDelete(int type, String extraId) {
        // Same sender fields as the base builder, but with an empty msg and the given extraId
        // rather than a random one; returns null with no account.
        CustomMessage entity = new CustomMessage();
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) return null;
        entity.nickName = account.nickName;
        entity.headPic = account.avatar;
        entity.cmd = type + "";
        entity.msg = "";
        entity.imId = account.imId;
        entity.fateLevel = account.fateLevel;
        entity.extraId = extraId;
        return entity;
    }


    /**
     * 自定义消息体-图片
     */
    public static CustomMessage getCustomMessageImage(int type, String content, String image, String extraId) {
        CustomMessage entity = getCustomMessage(type, content);
        if (entity == null) return null;
        entity.image = image;
        entity.extraId = extraId;
        return entity;
    }

    /**
     * 根据聊天实体构建消息体
     */
    public static CustomMessage getCustomMessage(TCChatEntity entity) {

        // The sender fields copied from the entity overwrite the account's, so the message carries
        // the entity's sender; type 8 also gets userLevel "0".
        CustomMessage message = getCustomMessage(entity.getType());
        if (message == null) return null;
        message.nickName = entity.getSenderName();
        message.headPic = entity.getHeadPic();
        message.cmd = entity.getType() + "";
        message.msg = entity.getContent();
        message.extraId = entity.getid();
        message.imId = entity.getimId();
        message.fateLevel = entity.getFateLevel();
        if (8 == entity.getType()) {
            message.userLevel = "0";
        }
        message.image = entity.getimg();
        return message;
    }

    /**
     * 自定义消息体
     */
    public static CustomMessage getCustomMessage(int type, String content, String extraId) {
        CustomMessage entity = getCustomMessage(type, content);
        if (entity == null) return null;
        entity.extraId = extraId;
        return entity;
    }

    /**
     * 自定义消息体
     */
    public static CustomMessage getCustomMessage(int type) {
        CustomMessage entity = getCustomMessage(type, "");
        // For these four type codes extraId is replaced by the account's imId; without an account
        // the base builder has already returned null.
        if (47 == type ||
                17 == type ||
                16 == type ||
                15 == type) {
            Account account = AccountCache.getInstance().getAccount();
            if (account == null) return entity;
            entity.extraId = account.imId; //这些IM消息的扩展ID用来装im的id
        }
        return entity;
    }

    /**
     * 自定义消息体，未登录时返回null
     */
    public static CustomMessage getCustomMessage(int type, String content) {
        CustomMessage entity = new CustomMessage();
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) return null;
        entity.nickName = account.nickName;
        entity.headPic = account.avatar;
        entity.cmd = type + "";
        entity.msg = content;
        entity.imId = account.imId;
        entity.fateLevel = account.fateLevel;
        // Default extraId: a random integer from 0 to Integer.MAX_VALUE - 1 as text, e.g.
        // "1834021".
        entity.extraId = new Random().nextInt(Integer.MAX_VALUE) + "";
        return entity;
    }

    /**
     * 发送消息回调
     */
    public interface TIMSenderCallBack {
        /**
         * Reports the outcome of a send: an error code with its text, or success.
         */
        void onError(int code, String errInfo);

        void onSuccess();
    }

}
