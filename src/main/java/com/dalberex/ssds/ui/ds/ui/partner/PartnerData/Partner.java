/*
 * Carries a partner account's profile, balances, level and inviter details as public fields, plus
 * an optional nested bank card record. Nothing is computed or checked here. Every amount is simply
 * the last value assigned, and the fields are independent of each other.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

import com.dalberex.ssds.ui.ds.data.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Partner extends BaseModel {

    /**
     * 用户账户ID (主键)
     */
    public long userId;
    /**
     * 用户昵称
     */
    public String nikeName;

    public String avatar;

    /**
     * 不可结算金额
     */
    public double freezeAmount;
    /**
     * 邀请码
     */
    public String invitationCode;

    /**
     * Stored as a raw int, and this class defines no meaning for its values.
     */
    public int status;

    /**
     * Kept apart from nikeName and from BankData.name, which holds the payee's name on the card.
     */
    public String name;

    /**
     * 账户余额
     */
    public double balance;

    /**
     * 可提现余额
     */
    public double canWithdrawAmount;
    /**
     * 是否可提现 false不可提现  true可提现
     */
    public boolean whetherWithdraw;

    public boolean endLevel;

    /**
     * Held separately from levelName and endLevel, so nothing here keeps the three in step.
     */
    public int level;

    public String levelName;

    /**
     * A plain long, and this class fixes no unit or time zone for it.
     */
    public long endTime;

    /**
     * 结算金额
     */
    public double settlementAmount;

    /**
     * 未结算金额
     */
    public double noSettlementAmount;

    /**
     * 今月收入
     */
    public double thisMonthIncome;

    /**
     * 累计销售额
     */
    public double totalSaleroom;

    /**
     * 累计收入
     */
    public double totalIncome;

    /**
     * 累计提现金额
     */
    public double totalCommission;

    /**
     * 本月提现金额
     */
    public double thisMonthCommission;
    /**
     * 是否有绑定的提现银行卡片信息
     */
    @SerializedName("bankData")
    public BankData bankData;


    public static class BankData implements Serializable {
        /**
         * 银行卡号
         */
        public String bankNo;
        /**
         * 开户支行
         */
        public String bankAddress;
        /**
         * 收款人姓名
         */
        public String name;
        /**
         * 收款人手机号
         */
        public String phone;
        /**
         * 归属银行
         */
        public String bankName;
        /**
         * 创建时间
         */
        public String createTime;
        /**
         * 编辑时间
         */
        public String updateTime;
        /**
         * 是否为默认：0否 1是
         */
        public String isDefault;
        /**
         * 是否删除：0否 1是
         */
        public String isDel;
        /**
         * ID
         */
        public long id;
        /**
         * 用户账户ID
         */
        public long userId;
    }
    /**
     * 邀请人的头像地址
     */
    public String inviteUserAvatar;
    /**
     * 邀请人昵称
     */
    public String inviteUserName;
    /**
     * 邀请人IM账号ID
     */
    public String inviteUserImId;
}
