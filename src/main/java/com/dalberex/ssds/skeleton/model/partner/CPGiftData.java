/*
 * Gift benefits granted at a partner level: the total value, the category name and the list of
 * gift items.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;

//赠品权益Data
public class CPGiftData implements Serializable {
	public CPGiftData() {
	}
	public int level;
	public double totalValue;
	public String giftName;// 图书/题库/师资等
	public String levelName;
	public ArrayList<CPGiftItem> cpGiftItems; //赠品权益详情
	public CPGiftExtra giftExtra;

}
