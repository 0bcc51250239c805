package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class SystemNotification implements Serializable {
    public long id; //主键
    public long messageId; //消息id
    public String titleMsg; //标题信息
    public String msg;   //消息内容
    public String msgImage; //消息图片（头像）界面自带有（暂时隐藏）
    public String createTime; //创建日期
    public String updateTime; //修改日期
    public long userId; //用户ID
    public String describe;
    public boolean haveRead; //信息是否已读
    public String h5Url; //原生跳转地址
    public String appUrl; //H5跳转地址
}
