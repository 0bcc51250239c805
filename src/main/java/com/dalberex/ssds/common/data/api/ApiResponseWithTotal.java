/*
 * Response envelope variant that adds a total count beside the inherited data. Its ADAPTER_FACTORY
 * rejects any response whose code is not 0 before Gson binds the fields.
 */
package com.dalberex.ssds.common.data.api;

import com.dalberex.ssds.common.data.api.adapter.ApiResponseAdapterFactory;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public class ApiResponseWithTotal<T> extends ApiResponse<T> {

    public static final TypeAdapterFactory ADAPTER_FACTORY = new ApiResponseAdapterFactory<>(ApiResponseWithTotal.class, true);

    @SerializedName("total")
    public int total;

    public ApiResponseWithTotal(T data) {
        this.data = data;
    }
}
