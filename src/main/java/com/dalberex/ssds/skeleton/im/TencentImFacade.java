/*
 * Declares Tencent IM operations. These cover checking login state, logging in with a token and a
 * callback, logging out, and opening customer-service chats for question-and-answer, market,
 * offline and group-buy flows. Some methods start a screen directly from a Context, while the ones
 * that return an Intent leave launching it to the caller.
 */
package com.dalberex.ssds.skeleton.im;

import android.content.Context;
import android.content.Intent;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;

// 腾讯IM
public interface TencentImFacade {

    boolean isIMLogin();


    void timLogin(String token, TencentImCallBack callBack);

    void timLogout();

    /**
     * timLogin reports its outcome through exactly one of these two methods, neither of which
     * carries error details.
     */
    interface TencentImCallBack {
        void onSuccess();
        void onError();
    }

    /**
     * The overload below has the same arguments except isFromChat.
     */
    void startQAOnlineKf(Context context, long id, boolean isFromChat);

    void startQAOnlineKf(Context context, long id);

    /**
     * Returns an Intent built from the IMMessage instead of starting a screen itself.
     */
    Intent startQAOnlineKfActionView(Context context, IMMessage imMessage);


    Intent startImChatOnlineKf(Context context, IMMessage imMessage);

    // 进入聊天界面 发起
    void startImOnlineKf(Context context, IMMessage imMessage);


    void  starMarketConsulting(Context context, long id);

    // 线下
    void  starOfflineMarketConsulting(Context context, long id);

    /**
     * Uses a string actionId, not the numeric id that the consulting methods take.
     */
    Intent startMarketActionView(Context context, String actionId);


    void startMarketOnlineKf(Context context, GoodsData goodsData, CustomService customService);

    // 团购
    void startMarketOnlineKfByGroupBuy(Context context, GoodsData goodsData, CustomService customService);



}
