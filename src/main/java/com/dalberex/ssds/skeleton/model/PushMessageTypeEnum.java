/*
 * Lists push message kinds, each bound to an int code and a description, with the codes grouped by
 * leading digit (2xxxxx, 1xxxxx, 3xxxxx) under the section markers. An incoming code is turned
 * back into a constant with getStateByValue, and the getters hand out the code and text. Each
 * constant is one shared object, so the setters change it for every caller.
 */
package com.dalberex.ssds.skeleton.model;

public enum PushMessageTypeEnum {

    //==============用户端-通用=================
    REGISTER_SUCCESS(200010, "注册成功"),
    WAIT_PAY(200011, "下单未付款"),
    LACK_USER_INFO(200012, "已付款，缺少测算人信息"),
    SUBMIT_QUESTION(200013, "已提交问题"),
    ANSWER_QUESTION(200014, "老师已回答问题"),
    REJECT_ORDER(200015, "老师拒单"),
    REFUND_AUDITING(200016, "申请退款通过"),
    QUESTION_OVERTIME(200017, "问题超时"),
    REFUND_AUDITING_REJECTION(200018, "申请退款不通过"),
    COMMENT(200019, "评价"),
    LONG_TIME_NOT_LOGIN(200020, "长时间没有登陆"),
    REFUND_APPLIES(200021, "用户申请退款成功"),
    SYSTEM_MATCHING_GREAT(200022, "系统匹配老师成功"),
    BECOME_A_UNIVERSAL_AGENT(200023, "订单完成用户成为全民代理"),
    COMMISSION_REVENUE(200024, "用户奖励收入"),
    INVITE_ACCOUNT(200025, "推荐好友成功"),
    WITHDRAW_SUCCESS(200026, "提现成功"),
    LIVE_REMIND(200027, "直播开播提醒"),
    CALENDAR_DAILY(200028, "每日黄历"),
    SYSTEM_NOTIFY(200030, "系统通知"),
    //==============老师端=================
    GREAT_REGISTER_SUCCESS(100010, "注册成功"),
    GREAT_AUDITING_ADOPT(100011, "成为老师审核通过"),
    GREAT_AUDITING_NOT_ADOPT(100012, "成为老师审核不通过"),
    GREAT_NEW_ORDER(100013, "新增订单"),
    GREAT_USER_NEW_QUESTION(100014, "客户追问"),
    GREAT_QUESTION_SOON_OVERTIME(100015, "问题超时前1小时"),
    GREAT_USER_APPLY_REFUND(100016, "用户申请退款"),
    GREAT_REFUND_REJECT(100017, "申请退款不通过"),
    GREAT_NEW_SERVICE_AUDITING(100018, "新增服务审核通过"),
    GREAT_NEW_SERVICE_AUDITING_REJECT(100019, "新增服务审核不通过"),
    GREAT_SERVICE_UPDATE_PRICE_AUDITING(100020, "调价申请通过"),
    GREAT_SERVICE_UPDATE_PRICE_AUDITING_REJECT(100021, "调价申请不通过"),
    GREAT_COMMENT_USER(100022, "评价"),
    GREAT_ORDER_OVER(100023, "高级服务问题时间到，订单自动完成"),
    GREAT_DATA_UPDATE_AUDITING(100024, "老师个人资料修改审核通过"),
    GREAT_DATA_UPDATE_AUDITING_REJECT(100025, "老师个人资料修改审核不通过"),
    GREAT_RECEIVER_TS(100026, "老师收到打赏"),
    GREAT_REFUND_ADOPT(100027, "用户申请退款通过平台审核"),
    GREAT_NEW_SERVICE_AUDITING_FENGSHUI(100028, "风水新增服务审核通过"),
    GREAT_NEW_SERVICE_AUDITING_REJECT__FENGSHUI(100029, "风水新增服务审核不通过"),
    //==============公用=================
    SYSTEM_INFORMATION(300001, "百易百问资讯"),
    OFF_LINE_SIGN(300010, "线下合同签订"),
    OFF_LINE_SIGN_CHECK(300011, "立体改运合同查看"),
    OFF_LINE_SIGN_CHECK_DIMENSIONAL(300012, "立体改运合同册子详情"),
    SECKILL_PUSH(300013, "秒杀推送"),
    OFFLINE_SECKILL_PUSH(300113, "线下秒杀推送"),
    SINGLE_CHAT_MESSAGE(300014, "单聊消息"),
    COUPON_GIFTS_REFUNDS(300015, "优惠券赠送"),
    COUPON_EXPIRED_REFUNDS(300016, "优惠券不可用列表"),
    COMMISSION_SETTLEMENT(300017, "佣金结算"),
    DETAILS_TODAY_LUCK(300018, "今日运势详情"),

    ;


    private int value;
    private String desc;

    PushMessageTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument, so a code held by two constants always yields the earlier one. A code with no
     * constant, such as 200029, returns null, which the caller must handle.
     */
    public static PushMessageTypeEnum getStateByValue(int value) {
        for (PushMessageTypeEnum c : values()) {
            if (c.getValue() == value) {
                return c;
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    /**
     * Changes the description seen by every holder of this constant.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Rewrites the code on the shared constant itself, so later getStateByValue calls find it by
     * the new code and no longer by the old one.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
