package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class LevelRights implements Serializable {

    /**
     * id : 1
     * level : 100
     * rights : 101,102,103
     * appUrl : https://example.com/uploads/7ff1ee3658264254b1035d041de1fdf5.apk
     * caption : 创建销售
     * remark : 用户可在APP内创建自己的销售，优先体验销售卖课功能。
     * status : 0
     * weight : 0
     * createTime : 1721889618000
     * updateTime : 1721889618000
     */

    public long id;
    public int level;
    public String rights;
    public String icon;
    public String h5Url;
    public String appUrl;
    public String caption;
    public String remark;
    public int status;
    public int weight;
    public long createTime;
    public long updateTime;
    public boolean locked; //是否锁定 由 状态和 时间控制
}
