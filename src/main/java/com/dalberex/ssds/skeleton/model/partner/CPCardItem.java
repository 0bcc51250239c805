/*
 * One card in the partner benefits list, combining a level's prices with its earning benefits and
 * gift benefits.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;

//合伙人权益说明中卡片列表数据
public class CPCardItem implements Serializable {
	public CPCardItem() {
	}

	public int level;
	public int cpOrderType;
	public String cardName;
	public String levelName;
	public double payPrice;// 分期首付  非分期价格等于全款
	public double renewPayPrice;
	public double downPayPrice;
	public double originalPrice; //分期打九折后的据个价格
	public String cardIntroduce;
	/**
	 * Earning benefits for each level, each with its own item list; like other reference fields
	 * here, it stays null unless set.
	 */
	public ArrayList<CPEarningData> cpEarningDataList;
	public CPGiftData cpGiftData;
	public int isShowExtra;//卡片(开关关->isShowExtra=0)

}
