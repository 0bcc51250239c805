/*
 * Commission totals for one user, all as doubles: lifetime, settled, pending, withdrawn,
 * withdrawable and frozen amounts, plus the settlement rules text and a flag for whether
 * withdrawal is allowed.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class CommissionPageVo implements Serializable {
    public long userId;
    public double totalCommission;//累计收益佣金
    public double settledCommission;//已结算佣金
    public double unsettledCommission;//待结算佣金
    public double withdrawCommission;//累计提现佣金
    public double balance;//可提现佣金
    public double freezeCommission;//冻结佣金
    public String settlementRules;//结算规则
    public boolean activeWithdraw; //是否允许提现
}
