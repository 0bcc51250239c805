/*
 * Plain holder for a custom chat message, carried as the data payload of ImCommonJson. Every field
 * is a public String, numeric-looking ones like amount and number included, so readers must parse
 * them.
 */
package com.tencent;

public class CustomMessage {
    public String userLevel;//用户级别
    public String nickName;//用户昵称
    public String headPic;//用户头像
    public String imId;//用户腾讯云通信id(accountId)
    public String title;//对应的标题
    public String msg;//信息类消息的文本内容
    public String image;//对应的图片链接
    public String jsonStr;
    public String amount;//奖励
    public String amountType;//金额类型
    public String gift;//礼物
    public String number;//礼物数量
    public String img;//商品图片
    public String fateLevel;
    public String extraId;// 额外id字段

    public String atName;// 被@的用户昵称
    public String atId;// 被@的用户id
    public String cmd;// 执行的命令，值为字符串
    public String atMsg;// 要显示的提示语
}
