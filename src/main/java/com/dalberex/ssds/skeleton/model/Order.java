/*
 * Full order record: identifiers, times, money amounts, status flags and codes, chat ids, the
 * related Account, Great, GreatComment and Report objects, and custom info.
 */
package com.dalberex.ssds.skeleton.model;

import com.dalberex.ssds.skeleton.account.Account;

import java.io.Serializable;

public class Order implements Serializable {
    /**
     * Several yes/no values are int codes, such as isAdmire and isComment, while others such as
     * showAppraise and payStatus are booleans; test each by its own type.
     */
    public boolean lean;
    /**
     * id and orderId are separate fields; nothing here ties one to the other.
     */
    public long id;
    public long orderId;
    public long createTime;
    public long completeTime;
    public String phone;
    public String month;
    public long beginTime;
    public long endTime;
    public String orderProduct;
    public float totalIncomes;
    /**
     * totalPrice is double while the other amounts are float, so arithmetic that mixes them widens
     * to double.
     */
    public double totalPrice;
    public float serviceFee;
    public float admirePrice;
    public long closeReplyTime;
    public long quizReplyTime;
    public long quizAskTime;
    public int quizSn;
    public int isAdmire;/*是否是打赏了*/
    public  boolean showAppraise;/*显示评价状态*/
    public int isComment;/*是否评论了大咖*/
    public int isReport;/*是否看过了报道*/
    public int isReply;/*是否倒计时封口了*/
    public int isOvertime;
    public float serviceRate;
    public float balance;
    public String remark;
    public String orderRejectRemark;/*拒单原因*/
    public int payType;/*支付类型*/
    public long refundTime;
    public long payTime;
    public long allowRefundTime;/*能够退单的最远时间*/
    public  long freezeTime;/*冻结时间*/
    public int freezeFlag;/*是否冻结订单 1 冻结 */
    public int teamUnreadCount;
    public String payTypeName;
    public long userId;/*下单用lid*/
    public int orderProductType;/*订单类型*/
    public boolean payStatus;/*下单支付结果*/
    public int refundStatus;
    /**
     * No mapping exists here between these codes and OrderStateEnum, whose values differ: 1 means
     * waiting for payment here but in progress there.
     */
    public int orderStatus;//0：删除，1：待支付，2：待受理，3：受理中，4：服务中，5：待点评，6：已完成
    public long customId;
    public long productId;
    public String productImages;
    public int skipType; /* 跳转类型(1-原型图帮你算 2-基础服务 3-聊天解惑 4-感情倾诉) */
    public int customTemp;/*是否需要定制*/
    public CustomInfo customInfo;

    public int orderType;//返回订单所属服务类型
    public String orderPassRemark;//审核通过说明字段

    public String orderTypeImg;//订单表服务类型

    public String userImId;//用户im账号
    public String teamId;
    public String greatImId;//大咖im账号
    /*联系方式*/
    public long greatAccountId;//大咖ID
    public String accountName;//大咖名称
    public String collectionAcc;//收款帐号
    public String greatAccountName;
    public String icon;//大咖头像
    /**
     * These nested objects may be null when the payload omits them.
     */
    public Account accountGeneralVO;
    public Great greatAccountVO;
    public String customImgs;
    public GreatComment accountComment;
    public Report orderReport;
    public String questionTitle;/*订单标题*/
    public long sortId;//商品ID

}
