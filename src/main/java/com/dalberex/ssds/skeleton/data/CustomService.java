/*
 * Serializable record of a store's customer-service agent; statusType starts at 0, the auto-answer
 * state, for a newly built object.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

public class CustomService implements Serializable {

    public String id;

    public long storeId;

    public String imId;

    public String serviceAvatar;

    public String serviceName;

    public String createTime;

    public String updateTime;

    public int type;

    public int status;

    public long userId;

    public String storeName;

    public String autoReply;



    public int statusType = 0;  /*0 - 问题自动回答中，没有转接人工，1 - 问题转接等待人工中，2 - 转接结束，3 - 转接中，4 - FAQManage 咨询中，5 - 没有匹配到答案*/

}
