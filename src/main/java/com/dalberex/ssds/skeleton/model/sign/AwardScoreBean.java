package com.dalberex.ssds.skeleton.model.sign;

/**
 * 获取可领取的积分
 */

public class AwardScoreBean implements java.io.Serializable {

    /**
     * dateTime : 1000
     * extraScore : 20
     */
    //连签天数
    public int dateTime;
    //连签奖励积分
    public int extraScore;

}
