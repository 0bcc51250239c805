/*
 * A selectable grade tag: id, name and selection status.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class GreatGrade implements Serializable {
    public int id;//等级标签id
    public String tagName;//等级标签名称
    public int status;//等级标签状态 1:未选中 2：已选中（注：选中次数不限制）
}
