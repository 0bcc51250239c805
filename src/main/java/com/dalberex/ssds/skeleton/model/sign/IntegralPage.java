/*
 * Serializable page: paging counters plus a list of nested detail entries, each with text fields
 * and an int score.
 */
package com.dalberex.ssds.skeleton.model.sign;

import java.io.Serializable;
import java.util.List;

/**
 * 积分获取记录
 */

public class IntegralPage implements Serializable{

    /**
     * currentPage : 1
     * pageSize : 10
     * count : 0
     */

    public int currentPage;
    public int pageSize;
    public int count;
    public List<IntegralPageDetail> datas;

    /**
     * Static, so entries can be created without an enclosing page instance.
     */
    public static class IntegralPageDetail implements Serializable{

        public String time;//描述
        public String title;//描述
        public String createTime;//时间
        public int score;//返回积分
    }
}
