/*
 * One profit share line of an order: share type, its title, rate and commission amount.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;

public class ShareItem implements Serializable {


	public long shareId;// 利润分成类型 1-销售利润(显示抽成比例和分佣金额)2-管理利润 3-二级分销利润
	public String shareItemName;// 上述三个类型对应的标题
	/**
	 * The rate is on a 0 to 100 scale, so 15 means 15 percent, not 0.15.
	 */
	public double rate;// 抽成比例   0-100
	public double awardPrice;// 分佣金额
}
