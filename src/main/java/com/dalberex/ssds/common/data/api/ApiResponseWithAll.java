/*
 * Response envelope variant that adds result, message and reason fields beside the data inherited
 * from ApiResponse. ADAPTER_FACTORY hooks Gson parsing of exactly this class, so non-zero codes
 * throw before binding.
 */
package com.dalberex.ssds.common.data.api;

import com.dalberex.ssds.common.data.api.adapter.ApiResponseAdapterFactory;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public class ApiResponseWithAll<T> extends ApiResponse<T> {

    public static final TypeAdapterFactory ADAPTER_FACTORY = new ApiResponseAdapterFactory<>(ApiResponseWithAll.class, true);

    @SerializedName("result")
    public int result;

    @SerializedName("message")
    public String message;

    public String reason;

    public ApiResponseWithAll(T data) {
        this.data = data;
    }
}
