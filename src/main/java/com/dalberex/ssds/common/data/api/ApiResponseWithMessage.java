/*
 * Response envelope variant carrying only a message beside the inherited data. ADAPTER_FACTORY
 * applies the code check when Gson parses exactly this class, never its subclasses.
 */
package com.dalberex.ssds.common.data.api;

import com.dalberex.ssds.common.data.api.adapter.ApiResponseAdapterFactory;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public class ApiResponseWithMessage<T> extends ApiResponse<T> {

    public static final TypeAdapterFactory ADAPTER_FACTORY = new ApiResponseAdapterFactory<>(ApiResponseWithMessage.class, false);

    @SerializedName("message")
    public String message;

    public ApiResponseWithMessage(T data) {
        this.data = data;
    }
}
