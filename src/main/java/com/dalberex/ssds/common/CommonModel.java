/*
 * Server calls shared by the chat screens (CommonApi): the order number of a chat group and
 * marking a chat as read. The server address comes from the settings (the new API base URL) and
 * requests carry the stored login.
 */
package com.dalberex.ssds.common;

import android.app.Application;
import android.content.Context;

import com.dalberex.ssds.common.data.api.Api;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiRequestInterceptor;
import com.dalberex.ssds.common.data.api.CommonApi;
import com.dalberex.ssds.common.manager.SettingsManager;

import okhttp3.OkHttpClient;

public class CommonModel {

    private static CommonModel instance;

    private final CommonApi api;
    private final ApiRequestInterceptor interceptor;

    private CommonModel(Context context) {
        interceptor = new ApiRequestInterceptor((Application) context.getApplicationContext());
        OkHttpClient client = Api.Helper.setupClient(new OkHttpClient(), interceptor, false);
        api = Api.Helper.createRetrofit(client, SettingsManager.getNewAppBaseUrl(), Api.Helper.createGson())
                .build().create(CommonApi.class);
    }

    public static synchronized CommonModel getInstance(Context context) {
        if (instance == null) {
            instance = new CommonModel(context);
        }
        return instance;
    }

    private CommonApi api() {
        interceptor.setToken(SettingsManager.getAccountId(), SettingsManager.getToken());
        return api;
    }

    public String getOrderNoByTeamId(String teamId) throws ApiException {
        return api().getOrderNoByTeamId(teamId).data;
    }

    public Boolean updateImReadState(Long userId, Long bizDataId, String imGroupId) throws ApiException {
        return api().updateImReadState(userId, bizDataId, imGroupId).data;
    }
}
