/*
 * One past upgrade: the level reached, the amount paid over the previous level and the added rate.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;

//历次升级历史
public class CPLevelUpgrade implements Serializable {
	public CPLevelUpgrade() {
	}

	public String levelName;
	public double upgradeAmount;//与上一级关系期初始的差额
	public double upgradeRate;//升级加息
}
