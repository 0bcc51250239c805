/*
 * One commission-bearing order of a member: title, ids, order name, trade and settlement
 * timestamps, the commission amount and its profit share breakdown.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;

public class CpMemberOrder implements Serializable {

	public String title;
	public long orderAccountId;
	public long orderId;
	public String orderName;
	public long tradeTime;//成交时间
	public long accountingDate;//结算日
	public double commissionAmount;// 分佣金额
	public ArrayList<ShareItem> shareItemList;
}
