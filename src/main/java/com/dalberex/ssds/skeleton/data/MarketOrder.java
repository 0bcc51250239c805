/*
 * Holds one market order as parsed from data: ids, status codes, delivery and payment details,
 * amounts, product lines, and group-buy, lottery and customs extras. Product lines come in two
 * independent lists: items holds OrderItems and orderItemVos holds MarketOrderSubItem. A lottery
 * order also carries a HappyBuyOrderVo. Java serialization of the whole object needs every
 * non-null nested object, including those inside the lists, to be Serializable as well.
 */
package com.dalberex.ssds.skeleton.data;

import com.dalberex.ssds.skeleton.model.OrderItems;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields carry no logic: status, payStatus, signStatus and the other int codes hold the values
 * listed beside them, and nothing here checks that a value is one of those listed.
 */
public class MarketOrder implements Serializable {
    /**
     * status=1待支付：0是已付款未评论
     * 1是待支付
     * 2是已支付
     * 3是支付超时
     * 4是提货码（退款）
     * 5是已卖断（退款）
     * 6是代金券已抵损（退款）
     * 7是代金券未抵损（已退款）
     * 8是订单已取消
     * 9是已发货
     * 10是已发货
     * 11是已完成（确认收货）
     * 12是已完成（订单自动确认收货，无需用户操作）
     */

    public long orderId; //订单id
    public long goodsId; //商品id
    /**
     * A boxed Long, so it stays null when the key is absent, unlike the primitive ids around it,
     * which default to 0.
     */
    public Long storeId; //门店id
    public String storeName; //门店名
    public long teamId;//拼团团长id
    public String parentOrderNo; //主订单编号
    public int status;// 订单状态
    public String statusDescribe; //订单状态描述
    /**
     * An explicit 0 that matches the Java default. Field initializers run in the implicit no-arg
     * constructor, so a parse that omits the key keeps this value.
     */
    public int deliveryType = 0; //配送方式 0：无需配送 1：填写配送信息
    public int freightType; // 运费类型 1为快递邮寄 2为统一发货
    public double freight; // 1.快递的时候的运费 2.无需配送0 3.统一发货稍后告知4.商品免邮
    public int payStatus; //邮费支付状态 2：已支付 1：未支付
    public int payType; //付款方式 1：使用支付宝支付 2：使用微信支付
    public String logisticsUrl; //物流跟踪地址
    /**
     * Defaults to 0, meaning no points used, when the data does not say otherwise.
     */
    public int useScore = 0; // 使用的积分，1是使用，0是不使用
    public String consigneeName; //收货人姓名
    public String consigneePhone; //收货人号码
    public String consigneeddress; //收货详细地址（需要拼接省市区）
    public int signStatus; //签收状态 1：未签收 2：已签收 3：国际物流签收
    /**
     * Starts at 1, no signature, so an order whose data omits the key reads as unsigned rather
     * than as 0, which has no listed meaning.
     */
    public int signMethod = 1; // 签名方式：1 无签名 2 手签 3 扫码签收
    public long payTime; //付款时间
    public long confirmTime; //确认收货时间
    public long createTime; //订单创建时间
    public long deliveryTime; //订单发货时间
    public long payTimeout; //订单支付超时时间
    public long cancelTime; //订单取消时间（查询时间）
    public long payTimeoutNew; //订单支付超时时间
    public long deliveryTimeEnd;//(结束时间)订单发货时间
    public long payTimeEnd;//(结束时间)订单支付时间
    public long deliveryTimeout; //订单自动确认收货超时时间
    public int commentStatus; //评论状态 2：已评论 1：未评论
    public long commentTime; //评论时间
    public double totalAmount; //订单总金额
    public double deductionAmount; //抵扣金额=积分抵用
    public double scoreDeductAmount; //该笔订单积分抵扣金额
    public double balancePayment;  //余额支付金额
    public double tradeAmount; //交易金额
    public double minPartPayTradeAmount;
    public double minPayAmount;
    public String minPayRate;
    public double totalPrice; // 商品总额
    public String remark; //商家备注
    /**
     * The annotation names the same key as the field, so the JSON key stays items even if the
     * field is renamed.
     */
    @SerializedName("items")
    public List<OrderItems> items; //订单商品列表
    public int isUpdate; //是否能更换收货地址(0是可修改，1是不可修改)
    public String areaCode;
    public String postalCode;
    public String logisticsName;
    public String logisticsDetail;
    public String logisticsCode;
    public int isVirtual; //是否为虚拟订单，1是虚拟，0是非虚拟
    public long fddTaskId;
    public String contractUrl;
    public String tipImg;
    /**
     * Boxed, like modelCommonId, intoCart and refundTime, so null means the key was absent.
     * Unboxing any of these into a primitive without a null check throws NullPointerException.
     */
    public Integer online;
    public int orderRemark;
    public int reportStatus; //报关状态 2, "未报关"0, "报关中";1, "报关失败";2, "报关成功";
    public String reportUrl;
    public String itc; //国际区号
    public int isParent; //是否为父订单
    public double brokerage;//提成佣金
    public String couponNo; //商品优惠码
    public String couponTitle; //商品优惠码
    public String invitePhone;//拼团电话
    public String inviteNickName;//拼团名字
    public String customizedContent; //定制内容
    public int orderType; //1普通商品2抽奖商品3拼团商品 5砍价商品
    public int groupStatus; // 团状态（0-拼团中 1-拼团失败 2-成团）
    public boolean groupTag; // 标识状态，false--分享状态  true--自己团
    public int guideStatus;
    /**
     * A nested object that stays null when the data does not carry it, so check for null before
     * reading its lottery codes.
     */
    public HappyBuyOrderVo happyBuyOrderVo; // 如果是抽奖商品的订单，其抽奖码也被放入进来
    public String adminName; // 店主昵称
    public String adminPhone;//店主手机号
    public List<String> avatars; //图片集合
    public long groupFinishTime; //成团时间
    public long groupFailTime; //成团失败时间
    public int isCustomized; // 0为普通，1为定制
    public int needHumans; //未成团状态---还需要n人成团
    public Long modelCommonId; //私人订制模板id
    public long companyCode; // 公司code
    public Integer intoCart; // 是否已加入购物车 0否 1是
    public long logisticsUpdateTime; //物流更新时间
    public String nickname; //昵称
    public Long refundTime; //退款时间

    /**
     * 1.【商品团】普通商品 2.【商品团】直播间商品
     * 3.【创新模式】订单模式，5.【创新模式】跟投模式
     * 6.【创新模式】定制模式(创新模式中：该订单是否为定制订单，该订单使用智能订货，0-否，1-是)
     */
    public int masonryOrder; // 1普通，2直播，3订单模式，5跟投模式

    /**
     * orderItemVos is filled from its own key and is separate from items; a given order may fill
     * one list, both, or neither.
     */
    @SerializedName("orderItemVos")
    public List<MarketOrderSubItem> orderItemVos;

    /**
     * A list of ExpressInfo entries, null when absent, alongside the single logisticsName and
     * logisticsCode fields above.
     */
    public List<ExpressInfo> expressInfos; //多个快递信息

    public String titleLabel; // 商品标签
    public String subTitleLabel; // 副标签

    public int gainNumber;  //成功团人数
    public int loseNumber;  //失败团人数
    public String phone;    //标识手机号
    public String idCard;   //身份证号
}
