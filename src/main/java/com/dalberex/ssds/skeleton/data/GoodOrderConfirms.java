/*
 * Serializable line of a goods order confirmation: SKU, images, price fields, coupon, delivery and
 * freight choices, and group-buy data.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

/**商品确认订单*/
public class GoodOrderConfirms implements Serializable {
    public long id;
    public long skuId;
    public String outerGoodsId;
    public String goodsImgUrl;
    public String goodsName;
    public String goodsSpecText;
    public String customizedContent;
    public int num;
    public double payPrice;
    public double promotionPrice;
    public double preferentialPrice;// 商品优惠价

    public double totalPreferentialPrice;// 商品总优惠价X商品数量

    public String couponNo;
    /**0-快递配送 1-现场自提*/
    public int deliveryBySelf;
    /**1 商家包邮 2 需要运费*/
    public int freightType;
    public String storeName;
    /**
     * These boxed fields can be null, which is how a non-group or non-trade item leaves them unset
     * instead of reporting 0.
     */
    public Integer groupHumans;//拼团人数
    public Integer joinNumber;// 团购已经加入成团人数
    public Long modelCommonId;// spuid通用模板,非贸易商品modelCommonId为空
    public Long groupPurchaseGoodsId;// 拼团模板id
    /**0-失效 1-正常*/
    public Integer online;
}
