/*
 * Partner sales standing: total sales, whether the top sales level is reached, and the next
 * level's name, gap and award rate.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;

//合伙人信息Data(和销售额有关的)
public class CPInfoAboutSale implements Serializable {
	public CPInfoAboutSale() {
	}
	public double nextLevelSaleRate;// 下一等级销售奖
	public int isHighestSaleLevel;// 是否最高销售等级 1-是 0-否
	public double saleTotal;
	public String nextGradeSaleName;// 下一等级名称
	public double nextGradeSaleGap;// 下一等级差额
}
