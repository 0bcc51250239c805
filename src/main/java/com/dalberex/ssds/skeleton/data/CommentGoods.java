/*
 * Serializable order-line record used for writing a review, combining goods, SKU, price, amount
 * and review-state fields with no behavior.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

/**
 * @describe:用于评价联合
 */
public class CommentGoods implements Serializable {
    public long id;
    public long goodId;
    public int typeId;//分类id
    public long orderId;// 订单id
    public long skuId;// SkuId
    public String parentOrderNo;// 订单编号
    public String goodsImgUrl;// 商品图片
    public String goodsName;// 商品名称
    public String goodsSpecText;// sku规格值
    public int number;// 购买数量
    public double price;// 商品价格
    /**
     * For example, a price of 12.5 with number 2 gives 25.0 here; nothing in the class computes
     * it, so whoever fills it must keep it consistent.
     */
    public double totalAmount;// 商品价格X商品数量
    public double preferentialPrice;// 商品优惠价
    public double totalPreferentialPrice;// 商品总优惠价X商品数量

    public double deductionAmount;// 抵扣金额
    public double tradePrice;// 成交价格
    public double tradeAmount;// 成交金额

    public String couponNo;// 优惠券Code
    public long createTime;// 创建时间
    public long updateTime;// 更新时间
    public String extend;// 扩展信息
    public String remark;// 备注
    public int goodsDeliver;// 商品配送方式 0-快递配送 1-现场自提 2无需物流
    public int commentStatus;// 0 为未评价，1已评价
    public long commentTime;// 评价时间
    public int lukyScore;// 订单满多少金额送幸运币

    public double channelCost;//消费金
}
