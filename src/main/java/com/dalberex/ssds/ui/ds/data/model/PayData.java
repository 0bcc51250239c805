/*
 * Payment payload with mode, app id, path and raw data; alipayData and wechatData are marked
 * nullable, so check them before use.
 */
package com.dalberex.ssds.ui.ds.data.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class PayData implements Serializable {
    public String payMode;
    public String oriAppId;
    @Nullable
    public String alipayData;
    public String payData;
    public String path;
    @Nullable
    public WechatData wechatData;
}
