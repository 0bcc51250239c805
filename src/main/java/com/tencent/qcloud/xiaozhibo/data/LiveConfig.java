/*
 * Serializable push stream settings: a domain, plus a token and a license URL and key.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

public class LiveConfig implements Serializable {
    //推流地址 domain + streamId  完整的推流地址 rtmp://domain/stream?txSecret=xxx
    public String domain;
    public String token;
    public String licenseUrl;
    public String licenseKey;
}
