/*
 * Partner state tied to level: current and next level, highest and lowest flags, installment
 * renewal figures, the relationship period bounds and the upgrade history.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;

//合伙人信息Data(和等级相关的)
public class CPInfoAboutLevel implements Serializable {

	public CPInfoAboutLevel() {
	}
	public int level;//当前等级
	public String levelName;//当前等级汉字
	public int nextLevel;//下一等级
	public String nextLevelName;//下一等级汉字
	/**
	 * Both flags are 1/0 ints, not booleans, so compare them against 1.
	 */
	public int isHighestLevel;//是否是最高等级(1/0 是/否)
	public int isLowestLevel;//是否最低等级(1/0 是/否)
	public long nextRenewalTime;//下次应续费时间(时间戳)
	/**
	 * The full and discounted renewal amounts pair with allRepayPeriods and remainPeriod to
	 * describe the installment still owed.
	 */
	public double reneWal; //分期应续费金额
	public double reneWalDiscounts;//分期应续应折扣费用(原价打9折)
	public int allRepayPeriods;//分期总期数
	public int remainPeriod;//分期剩余期数
	public long levelStartTime;//关系期开始时间
	public long levelEndTime;//关系期结束时间
	public ArrayList<CPLevelUpgrade> cpLevelUpgradeList;
}
