/*
 * Callback for account changes, receiving the user id and token (0 and null when cleared) and
 * which of four events happened.
 */
package com.dalberex.ssds.skeleton.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AccountObserver {

    enum FireType {
        ACCOUNT_LOAD,           // 用以应用状态加载的账户信息
        ACCOUNT_LOGIN,          // 用户登录
        ACCOUNT_LOGOUT,         // 用户登出
        ACCOUNT_RESET,          // 用户重置
    }

    void onAccountChanged(@Nullable long userId, @Nullable String token, @NonNull FireType type);
}
