/*
 * Holds a user's id, nickname and head picture value in public fields that the constructor sets.
 */
package com.tencent.qcloud.xiaozhibo.common.msg;

/**
 * 简单用户信息类
 */
public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String headPic;

    public TCSimpleUserInfo(String userid, String nickname, String headpic) {
        this.userid = userid;
        this.nickname = nickname;
        this.headPic = headpic;
    }
}
