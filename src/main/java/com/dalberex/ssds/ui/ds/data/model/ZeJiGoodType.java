/*
 * Serializable project item joining an id, name and type code with an original and a discounted
 * double price, an enable status, long times and a sort weight.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class ZeJiGoodType implements Serializable {
    public long id; // 主键
    public String name; // 项目名称
    public int type; // 项目类型   0：测试工具 1.帝王将星命格
    public double sysPrice; // 原价
    public double discountsPrice; // 折扣价
    public int status; // 状态: 0禁用  1启用
    public long createTime; // 创建时间
    public long updateTime; // 更新时间
    public int weight; // 排序 （权重（越大，跳转到择吉界面默认显示越靠前））
}
