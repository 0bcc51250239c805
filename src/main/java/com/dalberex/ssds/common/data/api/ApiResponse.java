/*
 * Envelope of every server reply: the payload sits in data. ADAPTER_FACTORY hooks Gson parsing of
 * exactly this class, so a reply whose code is not 0 throws before binding.
 */
package com.dalberex.ssds.common.data.api;

import com.dalberex.ssds.common.data.api.adapter.ApiResponseAdapterFactory;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    public static final TypeAdapterFactory ADAPTER_FACTORY = new ApiResponseAdapterFactory<>(ApiResponse.class, false);

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public T data;

    public ApiResponse() {
    }

    public ApiResponse(T data) {
        this.data = data;
    }
}
