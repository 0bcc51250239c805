/*
 * Stores the Account locally as JSON encrypted by AesUtils, kept through SettingsManager. Saving
 * serialises with Gson and then encrypts, reading decrypts and then parses, and clearing writes an
 * empty string.
 */
package com.dalberex.ssds.skeleton.account;

import android.content.Context;
import android.text.TextUtils;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.util.AesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AccountUtil {

    public static String ACCOUNT_FILE_NAME = "account.cache";

    public static void clearUserInfoFromLocal(Context context) {
        SettingsManager.saveAccountEncryptJson("");
    }

    public static Account getUserInfoFromLocal(Context context) {
        String data = SettingsManager.getAccountEncryptJson();
        Account account = null;
        // An empty stored string, as left by clearUserInfoFromLocal, returns null without any
        // parse attempt.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            String json = AesUtils.decrypt(data);
            account = gson.fromJson(json, new TypeToken<Account>() {
            }.getType());
        }
        return account;
    }

    public static void saveUserInfoToLocal(Context context, Account account) {
        // A null account leaves the stored copy untouched; it does not clear it.
        if (account == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(account);
        String data = AesUtils.encrypt(json);
        SettingsManager.saveAccountEncryptJson(data);
    }
}
