/*
 * One sales figure for display: a type code, a label, an amount and a colour string.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;

public class SaleDataCount implements Serializable {

	public int saleType; //0:总金额（当月金额） 1：分销金额  2：合伙人：金额  3：现金金额(总额)
	public String amountName;// 名称
	public double amount;
	public String amountColor;
}
