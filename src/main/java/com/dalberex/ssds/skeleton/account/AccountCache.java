/*
 * Keeps the current Account in one lazily created instance and reports every change through
 * Skeleton.notifyAccountChanged. getAccount fills the cache on first use from the encrypted local
 * copy. After that, each load, login, logout or reset replaces the field and fires the matching
 * FireType, passing userId 0 and a null token when no account is held.
 */
package com.dalberex.ssds.skeleton.account;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.skeleton.Skeleton;

public class AccountCache {

    private static AccountCache instance;

    private Account account;

    private void dispatchAccountEvent(long userId, String token, AccountObserver.FireType type) {
        Skeleton.notifyAccountChanged(userId, token, type);
    }

    public static AccountCache getInstance() {
        if (instance == null) {
            instance = new AccountCache();
        }
        return instance;
    }

    @Nullable
    public Account getAccount() {
        if (account == null) {
            Account user = AccountUtil.getUserInfoFromLocal(Skeleton.app());
            if (user != null) {
                user.password = SettingsManager.getPassword();
                user.token = SettingsManager.getToken();
                // This goes through loadAccount so that an ACCOUNT_LOAD event fires. If nothing is
                // stored, account stays null and storage is read again on the next call.
                getInstance().loadAccount(user);
            }
        }
        return account;
    }

    public Long getUserId() {
        // Unlike hasAccountLogin, this checks only the in-memory field and never reads storage, so
        // it returns null until getAccount or a login has filled the cache.
        return isLogin() ? account.userId : null;
    }

    public boolean hasAccountLogin() {
        return getAccount() != null;
    }

    public boolean isLogin() {
        return account != null;
    }

    public void loadAccount(Account account) {
        if (account == null) {
            this.account = null;
            dispatchAccountEvent(0, null, AccountObserver.FireType.ACCOUNT_LOAD);
        } else {
            this.account = account;
            dispatchAccountEvent(account.userId, account.token, AccountObserver.FireType.ACCOUNT_LOAD);
        }
    }

    public void loginAccount(Account account) {
        if (account == null) {
            // A null account is ignored and fires no event; clearing goes through logoutAccount or
            // resetAccount.
            return;
        }
        this.account = account;
        dispatchAccountEvent(account.userId, account.token, AccountObserver.FireType.ACCOUNT_LOGIN);
    }

    public void logoutAccount() {
        account = null;
        dispatchAccountEvent(0, null, AccountObserver.FireType.ACCOUNT_LOGOUT);
    }

    public void resetAccount() {
        account = null;
        dispatchAccountEvent(0, null, AccountObserver.FireType.ACCOUNT_RESET);
    }
}
