/*
 * Stores login state in a private SharedPreferences file named "login": user id, token, user,
 * password, manager id, partner name, server address, auto-login and save-password flags, and a
 * login counter per user. getInstance lazily builds one shared instance from Skeleton.app(). Every
 * getter falls back to an empty string, false or 0 when nothing is stored. Every setter commits
 * with apply(), so a write reaches memory at once and reaches disk later.
 */
package com.dalberex.ssds.ui.ds.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalberex.ssds.skeleton.Skeleton;

public class LoginPrefs {

    private static final String PREFS_NAME = "login";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_MANAGER_ID = "manager_id";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_USER = "user";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PARTNER_NAME = "partnerName";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    /**
     * Ends with a colon because the user id is appended to form one key per user, for example
     * "login_count:42".
     */
    private static final String KEY_LOGIN_COUNT = "login_count:";
    private static final String KEY_SAVE_PASSWORD = "save_password";
    private static final String KEY_SAVE_LOGIN_PASSWORD = "save_login_password";
    private static final String KEY_SERVER_IP = "serverIp";
    private static LoginPrefs instance;
    private final SharedPreferences prefs;

    private LoginPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized guards the lazy creation so that concurrent first callers share one instance.
     */
    public static synchronized LoginPrefs getInstance() {
        if (instance == null) {
            instance = new LoginPrefs(Skeleton.app());
        }

        return instance;
    }

    public boolean getIsSavePassword() {
        return prefs.getBoolean(KEY_SAVE_PASSWORD, false);
    }

    /**
     * Reads a flag kept apart from getIsSavePassword; each flag has its own key and its own
     * setter.
     */
    public boolean getIsSaveloginPassword() {
        return prefs.getBoolean(KEY_SAVE_LOGIN_PASSWORD, false);
    }

    /**
     * A null or empty id returns 0 without reading storage, so the bare "login_count:" key is
     * never read.
     */
    public int getLoginCount(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }

        return prefs.getInt(KEY_LOGIN_COUNT + userId, 0);
    }

    public String getManagerId() {
        return prefs.getString(KEY_MANAGER_ID, "");
    }

    public String getPartnerName() {
        return prefs.getString(KEY_PARTNER_NAME, "");
    }

    public String getPassword() {
        return prefs.getString(KEY_PASSWORD, "");
    }

    /**
     * An empty result means either that no address was saved or that an empty one was.
     */
    public String getServerIp() {
        return prefs.getString(KEY_SERVER_IP, "");
    }

    public String getUser() {
        return prefs.getString(KEY_USER, "");
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, "");
    }

    public String getUserToken() {
        return prefs.getString(KEY_USER_TOKEN, "");
    }

    /**
     * Read, add one, write: the count starts from the stored value or 0, so the first call for
     * user "42" stores and returns 1.
     */
    public int incLoginCount(String userId) {
        // Null or empty ids are not counted and return 0, the same as in getLoginCount.
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }

        String key = KEY_LOGIN_COUNT + userId;
        int count = prefs.getInt(key, 0);
        count++;

        // Because apply() updates the in-memory value first, an immediate getLoginCount returns
        // the new count.
        prefs.edit().putInt(key, count).apply();
        return count;
    }

    /**
     * Defaults to false until updateAutoLogin stores true.
     */
    public boolean isAutoLogin() {
        return prefs.getBoolean(KEY_AUTO_LOGIN, false);
    }

    /**
     * Despite the is- prefix, this is a setter: it stores the flag that getIsSaveloginPassword
     * reads.
     */
    public void isSaveLoginPassword(boolean save) {
        prefs.edit().putBoolean(KEY_SAVE_LOGIN_PASSWORD, save).apply();
    }

    /**
     * Also a setter: it stores the flag that getIsSavePassword reads.
     */
    public void isSavePassword(boolean save) {
        prefs.edit().putBoolean(KEY_SAVE_PASSWORD, save).apply();
    }

    public void updatManagerId(String managerId) {
        prefs.edit().putString(KEY_MANAGER_ID, managerId).apply();
    }

    public void updateAutoLogin(boolean autoLogin) {
        prefs.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    public void updatePartnerName(String partnerName) {
        prefs.edit().putString(KEY_PARTNER_NAME, partnerName).apply();
    }

    public void updatePassword(String password) {
        prefs.edit().putString(KEY_PASSWORD, password).apply();
    }

    public void updateServerIp(String serverIp) {
        prefs.edit().putString(KEY_SERVER_IP, serverIp).apply();
    }

    public void updateUser(String user) {
        prefs.edit().putString(KEY_USER, user).apply();
    }

    public void updateUserId(String userId) {
        prefs.edit().putString(KEY_USER_ID, userId).apply();
    }

    /**
     * With SharedPreferences, putString with null removes the key, so passing null here or to the
     * other string setters makes the matching getter return "" again.
     */
    public void updateUserToken(String userToken) {
        prefs.edit().putString(KEY_USER_TOKEN, userToken).apply();
    }
}
