/*
 * A sales grade: its number, sales target, level and award names, and its rates kept as strings.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesGrade implements Serializable {
	public int grade;
	public double saleTarget;// 销售目标
	public String saleLevelName;//销售等级名称
	public String saleAwardName;// 销售奖名字
	public ArrayList<String> rates; // 利率数组
}
