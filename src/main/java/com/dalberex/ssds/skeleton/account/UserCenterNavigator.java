/*
 * Contract for user-centre actions: share and collect flags, adding score, reading and binding a
 * phone, and prompting login. requestShareSuccessGift reports back through ResultCallback, giving
 * the score added on success or an error message on failure.
 */
package com.dalberex.ssds.skeleton.account;

import android.app.Activity;

/**
 * <pre>
 *     desc   : 用户中心跳转
 * </pre>
 */
public interface UserCenterNavigator {

    interface ResultCallback{
        void onSuccess(int scoreAdded);
        void onFailure(String errorMessage);
    }

    boolean hasShareByDiscount();

    void updateHasShareByDiscount(boolean hasShareByDiscount);

    boolean isPromptShareInCollecting();

    void updateAccountIsCollect(boolean isCollect);

    void updateAccountIsShare(boolean isShare);

    void addScoreForAccount(int score);

    void requestShareSuccessGift(ResultCallback callback);

    boolean hasPhone();

    String getPhone();

    void bindPhone(Activity activity);

    void promptLogin(Activity activity);
}
