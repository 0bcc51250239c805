/*
 * One page of TeamData with paging counters; first and last give the page's position directly,
 * without working it out from the counts.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;
import java.util.List;

public class TeamDataPage implements Serializable {
    public List<TeamData> list;
    public int page;//当前页
    public int total;//总页码
    public int pages;//总条码
    public int pageSize;//当前页条码数
    public boolean first;//是否第一页
    public boolean last;//是否最后一页
}
