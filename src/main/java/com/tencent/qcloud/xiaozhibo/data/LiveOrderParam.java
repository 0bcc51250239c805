/*
 * Serializable order parameters: live id, coupon number, agent code and score use.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

public class LiveOrderParam implements Serializable {
    public long liveId;
    public String couponNo;
    public String agentCode;
    public int useScore;
}
