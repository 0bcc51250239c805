/*
 * Serializable sign-in state of public fields, including a list of AwardScoreBean entries.
 */
package com.dalberex.ssds.skeleton.model.sign;

import java.io.Serializable;
import java.util.List;

/**
 * 签到信息
 *
 */

public class SignData implements Serializable {


    /**
     * consumeScore :
     * residueScore :
     * awardScore : [{"dateTime":1000,"extraScore":20}]
     * signIn : false
     * totalScore :
     */

    public int day;//连签天数

    public int score;//获取积分

    public int consumeScore;//消费多少积分

    public int residueScore;//剩余多少积分

    /**
     * Each entry pairs a consecutive-day count with a bonus score, as declared in AwardScoreBean;
     * null until set.
     */
    public List<AwardScoreBean> awardScore;

    public boolean signIn;//是否签到

    public int totalScore;//当前总积分

}
