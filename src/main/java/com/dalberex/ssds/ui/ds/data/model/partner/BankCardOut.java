/*
 * Result of checking one bank card: withdrawal support, bank name and card type.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class BankCardOut implements Serializable {
    public boolean support;//卡是否支持提现
    public String bankName;//银行名称
    public String cardType;//卡种类型
}
