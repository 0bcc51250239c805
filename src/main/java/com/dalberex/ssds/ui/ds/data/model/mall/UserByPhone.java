/*
 * A user found by phone, with identity fields, an order flag, admin info, and a recommending user,
 * nested as static serializable beans.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class UserByPhone implements Serializable {

    /**
     * id and adminId are boxed Longs and may be null, whereas lmtUserId in RecommendLmtUserBean is
     * a primitive long that reads 0 when absent.
     */
    public Long id;
    public String phone;
    public String nickname;
    public String idCard;
    public String idCardName;
    public String inviteCode;
    public String avatar;
    public boolean hasOrder;
    public AdminInfoVoBean adminInfoVo;

    public RecommendLmtUserBean recommendLmtUser;

    public static class RecommendLmtUserBean implements Serializable{
        public String phone;
        public long lmtUserId;
        public String nickname;
        public String inviteTime;
        public int status;
    }

    public static class AdminInfoVoBean implements Serializable{
        public String adminName;
        public String adminPhone;
        public Long adminId;
        public String adminHeader;
    }
}
