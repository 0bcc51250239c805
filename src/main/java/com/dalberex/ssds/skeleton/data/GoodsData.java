/*
 * Serializable goods detail record holding identity, type, pricing, media, stock, store,
 * promotion, group-buy and lottery data, plus nested lists of Q&A, comments, attributes, SKU
 * specs, joined users and purchase codes. Every nested type is a static Serializable class, so
 * serializing a GoodsData carries its lists along. There is no behavior but a spec's text as
 * words; callers read and write the public fields directly.
 */
package com.dalberex.ssds.skeleton.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsData implements Serializable {

    public long id;
    public long goodsId;
    public String name;
    public String goodsCouponTitle; // 商品详情卷
    /**
     * The code selects the goods kind from the listed values; for example, 2 marks a limited-time
     * item and 8 a points item.
     */
    public int localType; //0 标准商品 1 预约商品 2 限时购商品 3组合售价 4快速开团 6生意人卡商品 7周期购商品 8积分商品
    /**
     * Boxed so that an absent value stays null; the same holds for storeId, modelCommonId, online
     * and seckillStatus below.
     */
    public Integer intoCart;
    public long ongoingTeamId;
    public String extend;
    public long startTime;
    public long endTime;
    public long createTime;
    public long updateTime;
    public int typeId;
    public int isVirtual;
    public int isCustomized;
    public String icon;
    public String label;
    public int questionCount;
    public List<GoodsData.GoodsDetailQuestion> questionList;
    public String customizedTips;
    public int promotionScore; //推广积分奖励
    public int lukyScore; //幸运币奖励
    public String brand;
    public String bigCover;
    public List<String> topMediaUrl;
    public double maxPrice;
    public boolean lotteryStatus; // 抽奖设置 0 关,1 开
    public double refundMoney; // 积分测算
    public double promotionPrice;
    public double worthPrice;
    public boolean countdownStatus; // 倒计时显示
    public double worthScore;
    public double minPrice;
    public double degrePraise; // 满意度
    public String smallCover;
    public List<String> footMediaUrl;
    public String createUserName;
    public String createUserId;
    public int boughtCount;// 多少人购买
    public String commentCount;
    public int notice;// 商品收藏数量
    public int joinNumber; // 团购设置最大可参加成团数
    public String storeName; // 品牌名称
    public int inventory; // 库存
    public double freight;//  运费
    public List<GoodsData.AttributeVo> attribute; // 商品属性
    /**
     * The annotation pins the JSON key to goodsSpecVos, the same as the field name.
     */
    @SerializedName("goodsSpecVos")
    public List<GoodsData.GoodsSpecVos> goodsSpecVos;
    public String updateUserName;
    public String updateUserId;
    public List<GoodsData.GoodsDetailCommentVO> commentList;
    public Long storeId;
    public int orderType;
    /**
     * joinedNumber counts the people already in the group buy, while joinNumber above caps the
     * groups and canJoinNumber holds the current cap.
     */
    public int joinedNumber; //已经加入拼团的人数
    public Long modelCommonId; // spuId
    public int stocks;
    public int status;//0-未入驻，1-已入驻，2-可售卖，3-暂停交易
    public int freightType;
    /**
     * publishStatus and modelStatus are separate codes, and for each of them the value 1 is the
     * delisted state.
     */
    public int publishStatus; //publish_status = 1时前台显示为已下架
    public boolean collected; // 当前用户是否已收藏,
    public int deliveryBySelf;
    public int remainMembers;
    public int payType;
    public Integer online;
    public Integer seckillStatus;
    public int canJoinNumber;//当前最大可成团次数
    public List<GoodsData.JoinedUserList> joinedUserList;
    public int totalSum;
    public int joinPercentage;
    public int losingLotteryNumber;
    public int winnerNumber;
    public int oweNumber;
    public List<GoodsData.HappyBuyCodeList> happyBuyCodeList;
    public int membersCount;
    public int membersNumber;
    public int periodsNumber;
    public int modelStatus; //0上架，1 下架
    public String videoUrl;

public static class GoodsDetailQuestion implements Serializable{
    public long   id;                   // 商品问答id
    public String question;             // 问题
    /**回答次数*/
    public int questionReplyCount;// 该问题下回答次数
    }


    /**
     * Comment entries carry images both as one string and as a list; the two fields are
     * independent.
     */
    public static class GoodsDetailCommentVO implements Serializable{
        public long id;
        public String commentText;
        public String commentAvatar;
        public String imgString;
        public List<String> commentGoodsImg;
        public String userName;
        public int commentLevel;
    }


    public static class AttributeVo implements Serializable {
        public String attributeKey;
        public List<String> attributeValue;
    }


    /**
     * One entry per SKU, carrying its own price and stock apart from the goods-level minPrice,
     * maxPrice and inventory.
     */
    public static class GoodsSpecVos implements Serializable {
        public long skuId;
        public String goodsImgUrl;
        public String goodsName;
        public String goodsSpecText;
        public double payPrice;
        public int inventory;
        public String outerGoodsId;

        /** The spec as words: its JSON map's values ({"尺寸":"54 mm"} is 54 mm) joined by ";", as ProductDetailsActivity orders it; other text as it is. */
        public String specWords() {
            try {
                java.util.Map<String, String> spec = new com.google.gson.Gson().fromJson(goodsSpecText, new com.google.gson.reflect.TypeToken<java.util.Map<String, String>>() {
                }.getType());
                if (spec != null && !spec.isEmpty()) return android.text.TextUtils.join(";", spec.values());
            } catch (RuntimeException notJson) {
                // plain words already
            }
            return goodsSpecText;
        }
    }

    public static class JoinedUserList implements Serializable{
        public long   id;       //用拼团记录id
        public String avatar;   //用户头像
        public String nickname; //用户昵称
        public long userId;
    }

    /**
     * One purchase code per order, keyed by goodsOrderId.
     */
    public static class HappyBuyCodeList implements Serializable{
        public long goodsOrderId;                 // 订单id
        public String happyCode;
        public int status;
    }
}
