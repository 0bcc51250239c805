/*
 * Ranking page data: banner ads, the rule text, and the current user's own entry as a LeaderBoard.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import com.dalberex.ssds.skeleton.data.AdvertiseModel;

import java.io.Serializable;
import java.util.List;

public class RankingListPageVo implements Serializable {
    //排行榜广告栏
    public List<AdvertiseModel> banners;
    //排行榜规则说明
    public String ruleDesc;
    //我的排名
    public LeaderBoard myself;
}
