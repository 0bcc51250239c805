/*
 * Serializable goods record of public fields, with no logic of its own.
 */
package com.dalberex.ssds.skeleton.model.sign;

import java.io.Serializable;

public class ExchangeGoods implements Serializable{

    /**
     * id : 111
     * goodsExchange : 111
     * goodsName : goodsName
     * goodsId : 2
     * descript : 商品描述
     * score : 10
     * price : 100.00
     * priceType : 1
     */

    public long id;
    public int goodsExchange;
    public String goodsName;
    public long goodsId;
    public String descript;
    public int score;
    /**
     * Kept as a String, unlike the int score, so it must be parsed before any arithmetic.
     */
    public String price;
    public int priceType;//0表示现金购买，1表示积分购买，3表示可积分可现金购买
}
