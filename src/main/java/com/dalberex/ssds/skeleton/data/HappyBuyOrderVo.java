/*
 * Holds one order's lottery record as plain public fields: period, lottery code or codes, the
 * prize order, address state, participant count and review state; MarketOrder carries it in
 * happyBuyOrderVo.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;
import java.util.List;

public class HappyBuyOrderVo implements Serializable {
    /**
     * 奖品期数
     */
    public int periodsNumber;
    /**
     * A primitive boolean, so it reads false whenever the parsed data leaves it out.
     */
    public boolean allBuy;
    /**
     * 抽奖码，如果用户还没抽奖，奖品编号为null
     */
    public String happyCode;
    /**
     * 抽奖奖品编号,如果没有抽中任何奖品，goodsOrderId的值为null
     */
    public long goodsOrderId;
    /**
     * 是否已经核实地址 1：正常2：未完善
     */
    public int hasAddr;
    /**
     * 抽奖结束参与人数
     */
    public int joinNumber;
    public int happyBuyStatus;
    /**
     * 抽奖码列表
     */
    public List<String> happyCodes;
    /**
     * 评论状态2 已评论，1未评论
     */
    public int happyBuyCommentStatus;
}
