/*
 * Constants for the app server base URL and the Bugly app id.
 */
package com.tencent.qcloud.xiaozhibo;

public class TCGlobalConfig {

    public static final String APP_SVR_URL = "http://203.0.113.10"; // app server url
    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID"; // Bugly 的 appid

}
