/*
 * Gson envelope carrying the result code and message; the helpers compare that code with 100 and
 * 1.
 */
package com.dalberex.ssds.common.http;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 基本返回信息实体类
 */
public class ResultNoData {

    @Expose
    @SerializedName("result")
    public Integer result;

    @Expose
    @SerializedName("message")
    public String message = "";

    public boolean resultIsLoginExpire() {
        return result != null && result == 100;
    }

    public boolean resultOk() {
        return result != null && result == 1;
    }

}
