/*
 * Parses the body into an org.json JSONObject without Gson. Failure responses yield null, and any
 * parse problem is rethrown as IOException with one of two fixed messages.
 */
package com.dalberex.ssds.common.http;

import android.text.TextUtils;

import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.io.IOException;

import org.json.JSONObject;

public abstract class ResultJsonResponseHandler extends BaseJsonHttpResponseHandler<JSONObject> {
    @Override
    public JSONObject parseResponse(String rawJsonData, boolean isfailure) throws Throwable {
        if (isfailure) return null;
        if (TextUtils.isEmpty(rawJsonData)) throw new IOException("网络错误,请稍后重试!");
        try {
            JSONObject jsonObject = new JSONObject(rawJsonData);
            // getInt throws when result is missing or not numeric, which sends such bodies to the
            // generic message.
            int result = jsonObject.getInt("result");
            if (result == 100)
                throw new IOException("安全验证请求服务失败，请重新登录");
            return new JSONObject(rawJsonData);
        } catch (Throwable e) {
            // The IOException thrown above also lands here; matching its text keeps the re-login
            // message, and everything else gets the generic one.
            if (e.getMessage() != null
                    && !"".equals(e.getMessage())
                    && e.getMessage().contains("请重新登录")) {
                throw new IOException(e.getMessage());
            } else {
                throw new IOException("数据异常");
            }

        }
    }
}
