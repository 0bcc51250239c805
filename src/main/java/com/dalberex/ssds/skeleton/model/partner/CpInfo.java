/*
 * Serializable profile of a partner, with identity fields, team size, income and sales totals, and
 * withdrawal state, plus nested level, sales grade, sales breakdown, bank and sales standing
 * objects.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;

public class CpInfo implements Serializable {

	public long userId;// 用户ID
	public String nickName;// 昵称
	public String name;// 姓名
	public String invitationCode;// 邀请码
	public long inviteTime;// 邀请时间
	/**
	 * Sign-up time is a String, while inviteTime is a long timestamp.
	 */
	public String signUpTime;// 报名时间
	public String avatar;// 头像链接
	public String imId;// IM id
	public String reason;// 否决理由
	public int teamSize;// 团队人数
	public double totalIncome;// 总收入
	public double currentMouthSale;  //当月销售额
	public double allSaleCount;  // 历史总销售额
	public double canWithdrawAmount; //可提现金额
	public double earnTotal; // 累计销售额
	/**
	 * This is a 0/1 int rather than a boolean.
	 */
	public int isHaveSaleDataCount; // 是否有销售额  0是无 1是有

	public ArrayList<SalesGrade> salesGradeList;
	public CPInfoAboutLevel cpInfoAboutLevel;
	public ArrayList<SaleDataCount> saleDataCountList;
	public double thisMonthIncome;//个人累计销售额
	public double balance;
	public boolean whetherWithdraw;//判断是否显示提现
	//个人信息
	public BankData bankData;
	public double saveTotal;// 累计储蓄额

	public CPInfoAboutSale cpInfoAboutSale;

}
