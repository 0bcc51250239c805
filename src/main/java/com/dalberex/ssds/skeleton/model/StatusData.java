/*
 * Pairs a status code kept under the name stauts with a describe text, a string list and a
 * ToBeGreatParam.
 */
package com.dalberex.ssds.skeleton.model;

import java.util.List;

public class StatusData {

    public int stauts;//老师状态
    public String describe;//主要用来显示被驳回原因
    public List<String> array;//主要用来对服务,主营项目等数据在编辑的时候使用
    public ToBeGreatParam greatAccountParam;

}
