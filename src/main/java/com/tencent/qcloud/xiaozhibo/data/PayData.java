/*
 * Payment payload for one of two channels; either field may be null.
 */
package com.tencent.qcloud.xiaozhibo.data;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.data.WechatData;

import java.io.Serializable;

public class PayData implements Serializable {
    @Nullable
    public WechatData wechatData;
    @Nullable
    public String alipayData;

}
