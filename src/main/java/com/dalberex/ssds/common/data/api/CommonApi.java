/*
 * Retrofit service declarations for two shared endpoints. The return types are ApiResponse, so
 * ApiCallAdapterFactory runs each request synchronously as soon as the method is invoked, and
 * failures surface as the declared ApiException.
 */
package com.dalberex.ssds.common.data.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommonApi {

    @GET("/experts/order/getOrderNoByTeamId")
    ApiResponse<String> getOrderNoByTeamId(@Query("teamId") String teamId) throws ApiException;

    @POST("/message-center/im/updateImReadState")
    ApiResponse<Boolean> updateImReadState(@Query("userId") Long userId,
                                              @Query("bizDataId") Long bizDataId,
                                              @Query("imGroupId") String imGroupId) throws ApiException;
}
