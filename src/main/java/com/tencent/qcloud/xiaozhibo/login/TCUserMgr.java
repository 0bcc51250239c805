/*
 * The live module's user session. The live screens use the app's own account, so the session is
 * the cached account: auto login takes over its token.
 */
package com.tencent.qcloud.xiaozhibo.login;

import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;

public class TCUserMgr {
    private static final TCUserMgr INSTANCE = new TCUserMgr();
    private String userToken;

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean hasUser() {
        return AccountCache.getInstance().getAccount() != null;
    }

    public void autoLogin(Callback callback) {
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            if (callback != null) callback.onFailure(-1, "no account");
            return;
        }
        userToken = account.token;
        if (callback != null) callback.onSuccess();
    }

    public interface Callback {
        void onSuccess();

        void onFailure(int code, String msg);
    }
}
