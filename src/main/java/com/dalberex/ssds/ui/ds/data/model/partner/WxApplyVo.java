package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class WxApplyVo implements Serializable {
    public int sun;	//距离升级 至 5 星级别VIP / 合伙人资格 ， 最低还需要微信号对应用户 享有的 粉丝数
    /*
     只有小于0
     */
    public boolean isCommonUser;	//是否是超级老用户   老用户（注册用户，不需要开通VVIP及以上自然就是合伙人）
}
