/*
 * Serializable page of AwardRanking entries, with a count stored apart from the list.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;
import java.util.List;

public class AwardRankingPage implements Serializable {
    public int count;
    public List<AwardRanking> datas;
}
