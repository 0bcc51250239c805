/*
 * Describes one product line in a MarketOrder's orderItemVos list: the product and SKU, price,
 * quantity and discounts, review, refund and after-sale state, group-buy data, gift delivery state
 * and freight type. Every value is set from parsed data; nothing here computes or checks it.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

public class MarketOrderSubItem implements Serializable {
    public long orderItemId; // 订单表主键
    public long goodsId; // 商品id
    public String goodsImgUrl; // 商品详情图集之一
    public String goodsName; // 商品名称
    /**
     * Money values are doubles, and none is derived from another here, so totalAmount is not
     * recomputed from price and number.
     */
    public double price; // 商品价格
    public double totalAmount; // 商品总价
    public double preferentialPrice; // 每件商品的共享优惠金额（所有优惠金额每件平摊的金额）
    public double totalPreferentialPrice; // 总优惠金额，总优惠金额（amount）+共享优惠金额（precateAmount）
    public int number; // 商品数量，即件数
    public int totalNumber;    // 商品总数量
    public int commentStatus; // 评论状态 1待评论，2已评论
    public int refundStatus; // 退款状态 1：申请；2：同意；3：拒绝；4：回寄申请；5：公司收货；6：完成
    public int isAfterSale; // 是否可以售后：0 否， 1 是，2 申请退款 3 申请售后'4待审核'5'待回寄'6'待收货
    public double originalPrice;//原价
    public double promotionPrice;//优惠金额
    public long teamId;//拼团团长id
    public double teamPrice;//团购价
    public int groupHumans;//成团人数del
    public long groupPurchaseGoodsId;//拼团id
    public String goodsSpecText;//商品规格简述文本
    public int joinNumber;//参与人数
    public int originalNumber;//搭售数量
    public int goodsDeliver; //赠品列表，1：未变动；2：已配置；3.已配置 未发货；4.已配置 已发货。
    public int freightType;// 运费类型  1为快递邮寄 2为统一发货
    public long skuId;
    public int afterSaleSource; //商品售后来源(1、产品中心 2、个人中心)
    public String storeName;//门店名
    /**
     * A boxed Integer, so it stays null when absent, while the primitive fields above default to
     * 0.
     */
    public Integer periodsNumber;
}
