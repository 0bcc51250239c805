/*
 * Serializable holder of two license strings plus the upload domain and upload token, all exposed
 * as public fields.
 */
package com.dalberex.ssds.ui.user.data.model;

import java.io.Serializable;

public class QiniuConfig implements Serializable {

    public String licenseKey;
    public String licenseUrl;
    public String domain;     //上传七牛域名
    public String token;      //上传七牛uploadToken
}
