/*
 * Friend or invitee record, Serializable through BaseModel, with profile fields, invite count,
 * income, ids, a great flag, tag and level.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class Friend extends BaseModel {

    public String nickName;
    public String avatar;
    public String accountPhone;
    /**
     * A separate field from nickName despite the same letters, since Java names are
     * case-sensitive.
     */
    public String nickname;
    public int inviteCount;
    public double income;
    public long createTime;
    public long userId;
    public long orderId;
    public int isGreat;
    public String tag;
    public int level;
}
