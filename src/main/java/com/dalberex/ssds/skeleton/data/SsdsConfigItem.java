/*
 * Describes one configuration entry with a name, id, display text, colors, images and a link. Its
 * value list nests further entries of the same type, so entries can form a tree of any depth, and
 * each level may be null.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;
import java.util.List;

public class SsdsConfigItem implements Serializable {
    public String name;
    public String id; // 抽奖id
    public int style; // 周期类型
    public String titleColor;
    public String bgColor;
    public String titleRight; // 抽奖顶部描述1 红色
    public String url; // 跳转链接
    public String bgImage;
    public String bgImageBelow;
    public String img;
    public String remark; // 消费项描述
    public String titleLeft;
    public int calType; //条目是下标还是日期
    public List<SsdsConfigItem> value; // 存储其他内容
}
