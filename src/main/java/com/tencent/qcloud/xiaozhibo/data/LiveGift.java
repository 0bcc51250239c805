/*
 * Serializable gift option with a float amount, a silver coin count and display text.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

public class LiveGift implements Serializable {
    public float amount;
    public int silverCoin;
    public String context;
    public String title;
    public String img;
    public int gift;

}
