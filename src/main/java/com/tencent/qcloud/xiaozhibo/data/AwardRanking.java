/*
 * Serializable entry in an award ranking list, holding a user's avatar, name, IM id and ranking
 * values.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

/**
 * 抽奖排行
 */
public class AwardRanking implements Serializable {
    public String userAvatar;
    public String userName;
    public String imId;
    public long userId;
    public String ranking;
    public String rankingAmount;
    public float amount;
    public String currentRanking;
    // 宝命排行榜
    public String fateLevel;
}
