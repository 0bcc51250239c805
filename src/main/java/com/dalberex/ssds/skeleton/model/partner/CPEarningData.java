/*
 * Earning benefit group for a partner level: a rate range, a flag that says whether to show that
 * range, and the individual earning items.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;

//收益权益Data
public class CPEarningData implements Serializable {


	public CPEarningData() {
	}
	public int level;
	public String levelName;
	public double lowestRate;
	public double highestRate;
	public boolean isShowRate;
	public ArrayList<CPEarningItem> earningItemList;
}
