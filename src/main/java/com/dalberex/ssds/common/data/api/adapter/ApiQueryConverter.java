/*
 * Shared, stateless converter that sends an ApiQuery parameter as the string its value() returns,
 * with no further formatting.
 */
package com.dalberex.ssds.common.data.api.adapter;

import com.dalberex.ssds.common.data.api.ApiQuery;

import retrofit2.Converter;

/**
 * 直接取出查询参数的值用来将其当做查询条件值传递给请求参数
 */
public class ApiQueryConverter implements Converter<ApiQuery, String> {

    public static final ApiQueryConverter INSTANCE = new ApiQueryConverter();

    @Override
    public String convert(ApiQuery value) {
        return value.value();
    }
}
