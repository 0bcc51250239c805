/*
 * One gift in a gift benefit list, with its name, count, value and online/offline flag.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;

//赠品权益Item
public class CPGiftItem implements Serializable {
	public CPGiftItem() {
	}
	public boolean isOffline;// 线下赠品为false 展示“赠品”，线上赠品为true 展示“赠送”
	public String name;
	public int giftNumber;
	public double giftValue;// 权重：在相同等级内按权重由高到低排序 ，赠品分类：同1级图书>2级题库> 3级师资
}
