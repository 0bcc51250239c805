/*
 * One page of CalOrderInVO records with paging counters.
 */
package com.dalberex.ssds.skeleton.model;

import java.util.List;

public class CalOrderInVOPage {
    public int currentPage;
    public int pageSize;
    public int count;
    public List<CalOrderInVO> datas;
}
