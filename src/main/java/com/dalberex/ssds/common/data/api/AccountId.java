/*
 * The logged-in account's id as the server expects it in requests; null when nobody is logged in.
 */
package com.dalberex.ssds.common.data.api;

import com.dalberex.ssds.common.manager.SettingsManager;

public class AccountId {

    public String get() {
        if (SettingsManager.getInstance() == null) {
            return null;
        }
        long id = SettingsManager.getAccountId();
        return id > 0 ? String.valueOf(id) : null;
    }
}
