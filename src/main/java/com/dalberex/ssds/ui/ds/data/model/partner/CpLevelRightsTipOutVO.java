package com.dalberex.ssds.ui.ds.data.model.partner;

public class CpLevelRightsTipOutVO {
    /*
    "sn": 1,
      "topic": "专属认证身份标识",
      "descript": "基础标识",
      "icon": "https://example.com/images/充值等级常规会员状态标志.png"
     */

    public int sn;
    public String topic;
    public String descript;
    public String icon;
}
