package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class UserRights implements Serializable {
    /*

    id : 10
      level : 100
      rights : 101,102,103,106,108,109,111,112,114,115,117,118,120,201,202,606
      icon : https://example.com/icon.png
      h5Url : https://example.com/web-admin/#/p1/customertag
      caption : 标签管理
      noIcon : https://example.com/hui.png
      remark : null
      status : 0   --0正常 1锁定。。。
      weight : 0
      createTime : 1721115690000
      updateTime : 1721115690000
     */

    public long id;
    public int level;
    public String rights; //{206,207,208,209,}
    public String icon;   //图标
    public String h5Url; //内部跳转地址
    public String appUrl; //外部跳转地址
    public String caption; //功能名
    public String noIcon; //灰色图标地址
    public String remark;
    public int status;  // 0正常启用 1禁用 进行置灰
    public int weight; //稍微参考
    public String createTime;
    public String updateTime;
    public String name;	//权限用途
    public String img;	//权限图标
    public String levelPhoto;	//等级图标
}
