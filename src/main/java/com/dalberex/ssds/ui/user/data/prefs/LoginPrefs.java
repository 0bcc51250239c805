/*
 * Keeps login state in the private "login" SharedPreferences file through one lazily created
 * instance built from Skeleton.app(), so callers never pass a Context. Getters fall back to "" for
 * strings, false for flags and 0 for counts. Each update writes one key with apply(), which
 * updates the in-memory values at once and writes to disk later, so a read right after an update
 * already sees the new value.
 */
package com.dalberex.ssds.ui.user.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalberex.ssds.skeleton.Skeleton;

public class LoginPrefs {

    /**
     * All keys below share this one file; changing any key string leaves values already saved
     * under the old name unread.
     */
    private static final String prefsName = "login";

    private static final String phoneKey = "phone";
    private static final String userKey = "user";
    private static final String userIdKey = "user_id";
    private static final String managerIdKey = "manager_id";
    private static final String userTokenKey = "user_toekn";
    private static final String passwordKey = "password";
    private static final String autoLoginKey = "auto_login";

    /**
     * This is a prefix, not a full key: the phone number is appended, so each phone has its own
     * counter, e.g. phone "5551234" uses key "login_count:5551234".
     */
    private static final String loginCountKey = "login_count:";

    private static final String partnerNameKey = "partnerName";

    private static final String serverIpKey = "serverIp";

    private static final String savePasswordKey = "save_password";

    private static final String saveLoginPasswordKey = "save_login_password";

    /**
     * Opened once in the constructor; every getter and update goes through this same object.
     */
    private final SharedPreferences prefs;

    private static LoginPrefs instance;

    private LoginPrefs(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling this for the first time cannot each create their
     * own instance.
     */
    public static synchronized LoginPrefs getInstance() {
        if (instance == null) {
            instance = new LoginPrefs(Skeleton.app());
        }
        return instance;
    }

    public boolean getIsSavePassword() {
        return prefs.getBoolean(savePasswordKey, false);
    }

    public boolean getIsSaveloginPassword() {
        return prefs.getBoolean(saveLoginPasswordKey, false);
    }

    /**
     * An empty or null phone returns 0 without reading, because the key would otherwise be the
     * bare prefix.
     */
    public int getLoginCount(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return 0;
        }
        return prefs.getInt(loginCountKey + phone, 0);
    }

    public String getManagerId() {
        return prefs.getString(managerIdKey, "");
    }

    public String getPartnerName() {
        return prefs.getString(partnerNameKey, "");
    }

    public String getPassword() {
        return prefs.getString(passwordKey, "");
    }

    public String getServerIp() {
        return prefs.getString(serverIpKey, "");
    }

    public String getUser() {
        return prefs.getString(userKey, "");
    }

    public String getUserId() {
        return prefs.getString(userIdKey, "");
    }

    public String getUserToken() {
        return prefs.getString(userTokenKey, "");
    }

    /**
     * Reads the stored count, adds one, writes it back and returns the new value, e.g. stored 2
     * becomes 3 and 3 is returned. An empty or null phone returns 0 and stores nothing.
     */
    public int incLoginCount(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return 0;
        }
        String k = loginCountKey + phone;
        int n = prefs.getInt(k, 0) + 1;
        prefs.edit().putInt(k, n).apply();
        return n;
    }

    public boolean isAutoLogin() {
        return prefs.getBoolean(autoLoginKey, false);
    }

    /**
     * This is a setter despite its name: it stores the flag that getIsSaveloginPassword reads.
     */
    public void isSaveLoginPassword(boolean isSave) {
        prefs.edit().putBoolean(saveLoginPasswordKey, isSave).apply();
    }

    /**
     * This is a setter despite its name: it stores the flag that getIsSavePassword reads.
     */
    public void isSavePassword(boolean isSave) {
        prefs.edit().putBoolean(savePasswordKey, isSave).apply();
    }

    public void updatManagerId(String managerId) {
        prefs.edit().putString(managerIdKey, managerId).apply();
    }

    public void updateAutoLogin(boolean value) {
        prefs.edit().putBoolean(autoLoginKey, value).apply();
    }

    public void updatePartnerName(String partnerName) {
        prefs.edit().putString(partnerNameKey, partnerName).apply();
    }

    public void updatePassword(String password) {
        prefs.edit().putString(passwordKey, password).apply();
    }

    public void updateServerIp(String serverIp) {
        prefs.edit().putString(serverIpKey, serverIp).apply();
    }

    public void updateUser(String user) {
        prefs.edit().putString(userKey, user).apply();
    }

    public void updateUserId(String userId) {
        prefs.edit().putString(userIdKey, userId).apply();
    }

    public void updateUserToken(String value) {
        prefs.edit().putString(userTokenKey, value).apply();
    }

}
