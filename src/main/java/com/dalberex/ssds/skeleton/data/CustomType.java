/*
 * Holds string constants that name chat and notification message kinds. They cover human-service
 * requests, endings and handovers, who sent a message in a bot session, service links and images,
 * goods, flash-sale, group-buy and course links with offline variants, account and order events,
 * and a live-start notice. Each is a compile-time constant string, so the literal value, not the
 * field name, is what ends up in code that uses it.
 */
package com.dalberex.ssds.skeleton.data;

public class CustomType {
    /**
     * 客服请求人工回调
     */
    public static final String ASK_CUS_SERVICE_FINISH = "service_ask_end_conversation";
    /**
     * 客服结束人工回调
     */
    public static final String FINISH_RENGONG_CUS_SERVICE = "service_end_conversation";
    /**
     * 客服转接回调
     */
    public static final String CUSTOMER_SERVICE_CHANGE = "customer_service_change";
    /**
     * 客服转接人工回调
     */
    public static final String ROBOT_CHANGE_TO_RENGONG = "robot_change_to_rengong";
    /**
     * 客服转接人工问候语回调
     */
    public static final String CUSTOMER_SERVICE_CHANGE_GREET = "customer_service_change_greet";
    /**
     * 人工发消息
     */
    public static final String ROBOT_MSG_FORM_SERVICE = "robot_msg_form_service";
    /**
     * 机器人发消息
     */
    public static final String ROBOT_MSG_FORM_USER = "robot_msg_form_user";

    public static final String SERVICE_LINK = "service_link";
    public static final String SERVICE_IMAGE = "service_image";

    public static final String GOODS_LINK = "goods_link";
    public static final String SECKILL_LINK = "seckill_link";
    public static final String GROUP_BUY_LINK = "group_buy_link";
    public static final String GOODS_SERVICE_END = "goods_service_end";
    public static final String COURSE_LINK = "course_link";
    public static final String COURSE_GET_SCORE = "course_get_score";
    public static final String MERGE_ACCOUNT_LOGOUT = "merge_account_logout";
    public static final String REJECT_ORDER = "reject_order";

    /**
     * These offline variants mirror the three online link kinds above, with an offline_ prefix.
     */
    public static final String OFFLINE_GOODS_LINK = "offline_goods_link";
    public static final String OFFLINE_SECKILL_LINK = "offline_seckill_link";
    public static final String OFFLINE_GROUP_BUY_LINK = "offline_group_buy_link";

    public static final String FOLLOW_ANCHOR_START_LIVE = "follow_anchor_start_live";


}
