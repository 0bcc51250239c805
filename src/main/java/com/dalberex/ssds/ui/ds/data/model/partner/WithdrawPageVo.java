/*
 * Data for a withdrawal screen: withdrawn, frozen and withdrawable amounts, the minimum
 * withdrawal, bound phone and identity details, the offered withdrawal methods and the supported
 * banks.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import com.dalberex.ssds.ui.ds.data.model.WithDrawMethod;

import java.io.Serializable;
import java.util.List;

public class WithdrawPageVo implements Serializable {
    public long userId;
    /**
     * Each note in this class sits on the line after the field it describes, not before it.
     */
    public double withdrawCommission;
    //累计提现佣金
    public double freezeCommission;
    //冻结佣金
    public double balance;
    //可提现佣金
    public double minimumAmount;
    //最低提现金额
    public String phone;
    //绑定手机号
    public String idCard;
    //身份证
    public String name;
    //真实姓名
    public List<WithDrawMethod> withdrawChooses;
    //可提现类型s 【2（支付宝）、3（微信）、4（银行卡）】
    public List<String> bankList;
    //支持银行卡
}
