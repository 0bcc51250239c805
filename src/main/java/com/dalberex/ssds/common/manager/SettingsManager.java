/*
 * Stores app settings and session data in ten private SharedPreferences files through static
 * accessors, each reading or writing one fixed key. init must run before any accessor: every prefs
 * field is static and stays null until the private constructor assigns it, and getInstance also
 * returns null until then. Writes go through apply, so later reads see a value at once while the
 * disk write happens in the background. Most keys sit in the main settings file. login and
 * loginOut write several keys at once, and score boxes and countdown times are stored as Gson
 * JSON.
 */
package com.dalberex.ssds.common.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.data.ScoreBox;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * SettingsManager Class
 * <p>对于sp的管理</p>
 */
public final class SettingsManager {
    private static final String LINGSHU_ORDER_KEY = "LINGSHU_ORDER";
    /**
     * Set only by init and cleared by reset; init treats null here as not yet initialized.
     */
    private static SettingsManager instance = null;
    /**
     * Holds the application Context, which lives as long as the process, rather than whatever
     * Context init received.
     */
    private static Context appContext = null;
    /**
     * Each prefs field points to the file named for it in the constructor; all are null before
     * init and after reset.
     */
    private static SharedPreferences settingsPrefs = null;
    private static SharedPreferences comparePrefs = null;
    private static SharedPreferences partnerPrefs = null;
    private static SharedPreferences versionPrefs = null;
    private static SharedPreferences versionCodePrefs = null;
    private static SharedPreferences timeNotifyPrefs = null;
    private static SharedPreferences lookNotifyPrefs = null;
    private static SharedPreferences studyLogPrefs = null;
    private static SharedPreferences advertisePrefs = null;
    private static SharedPreferences advertiseValuePrefs = null;

    /**
     * Assigns the shared static fields rather than instance fields, so every static accessor
     * depends on this having run once through init.
     */
    private SettingsManager(final Context context) {
        appContext = context.getApplicationContext();
        settingsPrefs = context.getSharedPreferences("Settings.sp",
                Context.MODE_PRIVATE);
        comparePrefs = context.getSharedPreferences("Settings.spcompare",
                Context.MODE_PRIVATE);
        partnerPrefs = context.getSharedPreferences("Settings.partner",
                Context.MODE_PRIVATE);
        versionPrefs = context.getSharedPreferences("Settings.version",
                Context.MODE_PRIVATE);
        versionCodePrefs = context.getSharedPreferences("Settings.versioncode",
                Context.MODE_PRIVATE);
        timeNotifyPrefs = context.getSharedPreferences("Setting.timenotify",
                Context.MODE_PRIVATE);
        lookNotifyPrefs = context.getSharedPreferences("Setting.looknotify",
                Context.MODE_PRIVATE);
        studyLogPrefs = context.getSharedPreferences("EXTRA_STUDY_LOG_COURSE_SP",
                Context.MODE_PRIVATE);
        advertisePrefs = context.getSharedPreferences("ENTRY_APP_ADVERTISE",
                Context.MODE_PRIVATE);
        advertiseValuePrefs = context.getSharedPreferences(
                "ENTRY_APP_ADVERTISE_VALUE", Context.MODE_PRIVATE);
    }

    /**
     * Drops every static reference so the following constructor call starts from nulls; it does
     * nothing when no instance exists.
     */
    private static void reset(final Context context) {
        if (instance != null) {
            instance = null;
            appContext = null;
            settingsPrefs = null;
            comparePrefs = null;
            partnerPrefs = null;
            versionPrefs = null;
            versionCodePrefs = null;
            timeNotifyPrefs = null;
            lookNotifyPrefs = null;
            studyLogPrefs = null;
            advertisePrefs = null;
            advertiseValuePrefs = null;
        }
    }

    /**
     * Returns null before init; callers never need the instance itself, since every accessor is
     * static.
     */
    public static SettingsManager getInstance() {
        return instance;
    }

    /**
     * Returns null when nothing is saved; otherwise Gson turns the JSON object's string keys back
     * into Long account ids.
     */
    @Nullable
    private static Map<Long, ScoreBox.BoxCountDownTime> getBoxCountDownTimeMap() {
        String mapString =  settingsPrefs.getString("box_count_down_time_map", "");
        if(TextUtils.isEmpty(mapString)) {
            return null;
        }
        return new Gson().fromJson(mapString, new TypeToken<Map<Long, ScoreBox.BoxCountDownTime>>() {
        }.getType());
    }

    public static void saveAccountEncryptJson(String json) {
        settingsPrefs.edit().putString("account_encrypt", json).apply();
    }
    /**
     * Defaults to null rather than the empty string that most string getters here use.
     */
    public static String getAccountEncryptJson() {
        return settingsPrefs.getString("account_encrypt", null);
    }

    /**
     * Only login and loginOut write the id; loginOut stores 0, which equals getAccountId's
     * default, so a logged-out state reads like a never-set one.
     */
    private static void saveUserId(long accountId) {
        settingsPrefs.edit().putLong("userId", accountId).apply();
    }

    private static void saveImId(String imId) {
        settingsPrefs.edit().putString("imId", imId).apply();
    }

    /**
     * Area is stored under the key itc, which getArea reads.
     */
    public static void saveArea(String area) {
        settingsPrefs.edit().putString("itc", area).apply();
    }

    /**
     * Null is ignored and leaves the stored phone unchanged. For every non-digit in the original
     * text, the string is cut just after that character's first remaining occurrence.
     */
    public static void savePhone(String phone) {
        if(phone == null) {
            return;
        }
        char[] charArray = phone.toCharArray();
        // Each character is tested alone against one digit, so only 0 through 9 count as digits.
        Pattern pattern = Pattern.compile("[0-9]");
        for (int i = 0; i < charArray.length; i++) {
            boolean isMatch = pattern.matcher(String.valueOf(charArray[i])).matches();
            if (!isMatch) {
                // Example: "+86-13800" loses "+" to give "86-13800", then "-" to give "13800"; a
                // character already cut away gives indexOf -1, and substring(0) keeps the string.
                int index = phone.indexOf(charArray[i]);
                phone = phone.substring(index + 1);
            }
        }
        settingsPrefs.edit().putString("phone", phone).apply();
    }

    public static String getPhone() {
        return settingsPrefs.getString("phone", "");
    }

    private static void savePassword(String password) {
        settingsPrefs.edit().putString("password", password).apply();
    }

    /**
     * H5_KEY, WG_DOMAIN and the other key constants must keep their exact text, or values saved
     * earlier can no longer be read.
     */
    private static final String H5_KEY = "h5_uclmt";
    public static void saveH5Uclmt(String h5Uclmt) {
        settingsPrefs.edit().putString(H5_KEY, h5Uclmt).apply();
    }
    public static String getH5Uclmt() {
        return settingsPrefs.getString(H5_KEY,"");
    }

    private static final String WG_DOMAIN = "wg_domain";
    public static void saveWgDomain(String wgDomain) {
        settingsPrefs.edit().putString(WG_DOMAIN, wgDomain).apply();
    }
    public static String getWgDomain() {
        return settingsPrefs.getString(WG_DOMAIN,"");
    }

    /**
     * Version code, account compare and account version each live in their own prefs file,
     * separate from the main settings.
     */
    public static void saveVersionCode(long accountVersioncode) {
        versionCodePrefs.edit().putLong("accountcode", accountVersioncode)
                .apply();
    }

    public static long getVersionCode() {
        return versionCodePrefs.getLong("accountcode", 0);
    }

    public static void saveAccountCompare(long accountcompare) {
        comparePrefs.edit().putLong("accountcompare", accountcompare).apply();
    }

    public static long getAccountCompare() {
        return comparePrefs.getLong("accountcompare", 0);
    }

    public static void saveAccountVersion(int accountVersion) {
        versionPrefs.edit().putInt("accountversion", accountVersion).apply();
    }

    public static int getAccountVersion() {
        return versionPrefs.getInt("accountversion", 0);
    }

    /**
     * Clears token, user id, IM id, password and wx uid by writing empty or zero values that match
     * their getters' defaults, while phone, area and other settings stay. It also marks the
     * introduction as read.
     */
    public static void loginOut() {
        saveTaken("");
        saveUserId(0);
        saveImId("");
        savePassword("");
        saveHadReadIntroduce(true);
        setWxUid("");
    }

    /**
     * Builds the manager only when instance or appContext is null; later calls change nothing,
     * whatever Context they pass.
     */
    public static void init(final Context context) {
        if (instance == null || appContext == null) {
            reset(context);
            instance = new SettingsManager(context);
        }
    }

    /**
     * Area and phone are saved only when area is non-empty, so otherwise the previously stored
     * area and phone remain. Password is stored exactly as passed.
     */
    public static void login(final long aUserId, final String aImId,
                             final String token, final String area, final String phone,
                             final String password) {
        saveUserId(aUserId);
        saveImId(aImId);
        saveTaken(token);
        if (!TextUtils.isEmpty(area)) {
            saveArea(area);
            savePhone(phone);
        }
        savePassword(password);
    }

    /**
     * Writes the key token that getToken reads; an empty string, as loginOut writes, reads the
     * same as no token.
     */
    public static void saveTaken(final String token) {
        settingsPrefs.edit().putString("token", token).apply();
    }

    public static String getToken() {
        return settingsPrefs.getString("token", "");
    }

    /**
     * Returns 0 when no user has logged in, or after loginOut.
     */
    public static long getAccountId() {
        return settingsPrefs.getLong("userId", 0L);
    }

    public static String getIMId() {
        return settingsPrefs.getString("imId", "");
    }

    public static String getArea() {
        return settingsPrefs.getString("itc", "");
    }

    public static String getPassword() {
        return settingsPrefs.getString("password", "");
    }

    private static final String SINGLEURL = "singleurl";
    public static void saveSingleUrl(String singleurl) {
        settingsPrefs.edit().putString(SINGLEURL, singleurl).apply();
    }

    public static String getSingleUrl() {
        return settingsPrefs.getString(SINGLEURL,"");
    }


    private final static String singleConfig = "singleConfig";
    public static void saveSingleConfig(String singleConfig) {
        // The parameter shadows the key constant of the same name, so the class prefix is what
        // selects the key rather than the passed value.
        settingsPrefs.edit().putString(SettingsManager.singleConfig, singleConfig).apply();
    }

    public static String getSingleConfig() {
        return settingsPrefs.getString(SettingsManager.singleConfig,"");
    }

    /**
     * appBaseUrl and newAppBaseUrl are separate keys; writing one never changes the other.
     */
    public static void setAppBaseUrl(String baseUrl) {
        settingsPrefs.edit().putString("appBaseUrl", baseUrl).apply();
    }

    /**
     * Shared key for getDpProxyUrl and saveDpProxyRul.
     */
    private static final String DP_PROXY = "dp_proxy";
    public static String getDpProxyUrl() {
        return settingsPrefs.getString(DP_PROXY, "");
    }

    public static void saveDpProxyRul(String dpProxyRul) {
        settingsPrefs.edit().putString(DP_PROXY, dpProxyRul).apply();
    }

    public static String getAppBaseUrl() {
        return settingsPrefs.getString("appBaseUrl", "");
    }

    public static void setNewAppBaseUrl(String newBaseUrl) {
        settingsPrefs.edit().putString("newAppBaseUrl", newBaseUrl).apply();
    }

    public static void saveLanguage(String language) {
        settingsPrefs.edit().putString("Language", language).apply();
    }

    public static String getLanguage() {
        return settingsPrefs.getString("Language", "");
    }

    public static String getNewAppBaseUrl() {
        return settingsPrefs.getString("newAppBaseUrl", "");
    }

    // Robot规则
    public static void setRobot(int robot) {
        settingsPrefs.edit().putInt("robot", robot).apply();
    }

    public static void setCurrentDayTimestamp(long time) {
        settingsPrefs.edit().putLong("current_day_timestamp", time).apply();
    }

    public static long getCurrentDayTimestamp() {
        return settingsPrefs.getLong("current_day_timestamp", 0);
    }

    /**
     * Stored under is_show_tsst_live; the key must keep this exact spelling so earlier values stay
     * readable.
     */
    public static void setTestLiveConfig(boolean isshow) {
        settingsPrefs.edit().putBoolean("is_show_tsst_live", isshow)
                .apply();
    }

    public static boolean getTestLiveConfig() {
        return settingsPrefs.getBoolean("is_show_tsst_live", false);
    }

    public static int getRobot() {
        return settingsPrefs.getInt("robot", 0);
    }

    public static void setAuditVer(boolean isAudit) {
        settingsPrefs.edit().putBoolean("audit_ver", isAudit)
                .apply();
    }

    /**
     * Unlike the other flags here, this defaults to true until setAuditVer stores a value.
     */
    public static boolean isAuditVer() {
        return settingsPrefs.getBoolean("audit_ver", true);
    }

    // 分享规则
    public static void setShareControl(boolean isShare) {
        settingsPrefs.edit().putBoolean("share_control", isShare)
                .apply();
    }

    public static boolean getShareControl() {
        return settingsPrefs.getBoolean("share_control", false);
    }

    public static void setCustomerKeFuId(String id) {
        settingsPrefs.edit().putString("customer_ke_fu_id", id).apply();
    }

    public static String getCustomerKeFuId() {
        return settingsPrefs.getString("customer_ke_fu_id", "");
    }


    /**
     * Kept in the time-notify file, not in lookNotifyPrefs.
     */
    public static boolean getHasLookNoti() {
        return timeNotifyPrefs.getBoolean("haslooknotify", false);
    }

    public static void saveHasLookNoti(boolean haslooknotify) {
        timeNotifyPrefs.edit().putBoolean("haslooknotify", haslooknotify)
                .apply();
    }

    /**
     * The third-party login id is stored apart from userId, and loginOut does not clear it.
     */
    public static void saveThirdLoginAccountId(long accountId) {
        settingsPrefs.edit().putLong("ThirdLoginAccountId", accountId).apply();
    }

    public static long getThirdLoginAccountId() {
        return settingsPrefs.getLong("ThirdLoginAccountId", 0l);
    }

    public static long getTimeNotify() {
        return timeNotifyPrefs.getLong("clicknotnotifytime", 0l);
    }

    public static void saveTimeNotify(long clicknotnotificatime) {
        timeNotifyPrefs.edit()
                .putLong("clicknotnotifytime", clicknotnotificatime).apply();
    }

    public static void saveLastAdvertiseId(long no) {
        settingsPrefs.edit().putLong("lastAdvertiseId", no).apply();
    }

    public static long getLastAdvertiseId() {
        return settingsPrefs.getLong("lastAdvertiseId", 0L);
    }

    // 保存提示Notify
    public static java.lang.Boolean getHasNotify() {
        return settingsPrefs.getBoolean("nitify", false);
    }

    public static void saveHasNotify(java.lang.Boolean hasNotify) {
        settingsPrefs.edit().putBoolean("nitify", hasNotify).apply();
    }

    public static void setFirstGuide(java.lang.Boolean botTime) {
        settingsPrefs.edit().putBoolean("first_guide", botTime).apply();
    }

    public static boolean getFirstGuide() {
        return settingsPrefs.getBoolean("first_guide", false);
    }

    public static void setCharacter(String character) {
        settingsPrefs.edit().putString("ask_character", character).apply();
    }

    public static String getCharacter() {
        return settingsPrefs.getString("ask_character", "");
    }


    public static String getChannel() {
        return settingsPrefs.getString("channel", "");
    }

    public static void saveChannel(String channel) {
        settingsPrefs.edit().putString("channel", channel).apply();
    }

    // 是否第一次弹出
    public static boolean getIsFirstWatch() {
        // Defaults to true, so a read before any save reports a first watch.
        return settingsPrefs.getBoolean("HaveWatch", true);
    }

    public static void saveIsFirstWatch(Boolean show) {
        settingsPrefs.edit().putBoolean("HaveWatch", show).apply();
    }

    public static String getGoodType() {
        return settingsPrefs.getString("zeJIGoodType", "");
    }

    public static void saveGoodType(String id) {
        settingsPrefs.edit().putString("zeJIGoodType", id).apply();
    }

    public static long getUpdateDialogShowTimes() {

        return settingsPrefs.getLong("update_show_timestamp", 0l);
    }

    public static void setUpdateDialogShowTimes(long time) {
        settingsPrefs.edit().putLong("update_show_timestamp", time).apply();
    }

    public static boolean getHadShare() {
        return settingsPrefs.getBoolean("weatherHadShare", false);
    }

    public static void saveHadShare(Boolean share) {
        settingsPrefs.edit().putBoolean("weatherHadShare", share).apply();
    }

    public static boolean getHadUsed() {
        return settingsPrefs.getBoolean("weatherHadUsed", false);
    }

    public static void saveHadUsed(Boolean used) {
        settingsPrefs.edit().putBoolean("weatherHadUsed", used).apply();
    }

    public static long getEightCharBirthday() {
        return settingsPrefs.getLong("EightCharBirthday", 0);
    }

    public static void saveEightCharBirthday(long aDateTime) {
        settingsPrefs.edit().putLong("EightCharBirthday", aDateTime).apply();
    }

    public static int getEightCharSex() {
        return settingsPrefs.getInt("EightCharSex", 0);
    }

    public static void saveEightCharSex(int sex) {
        settingsPrefs.edit().putInt("EightCharSex", sex).apply();
    }

    public static String getEightCharName() {
        return settingsPrefs.getString("EightCharName", "");
    }

    public static void saveEightCharName(String name) {
        settingsPrefs.edit().putString("EightCharName", name).apply();
    }

    /**
     * Writes each field's getter default, so afterwards the three getters read as if nothing had
     * ever been saved.
     */
    public static void cleanEightChar() {
        saveEightCharName("");
        saveEightCharSex(0);
        saveEightCharBirthday(0);
    }

    // 保存提示是否打开
    public static void saveShowHideNotify(boolean show) {
        // Stored in the time-notify file alongside haslooknotify and clicknotnotifytime.
        timeNotifyPrefs.edit().putBoolean("isShowHidenotify", show).apply();
    }

    public static boolean getShowHideNotify() {
        return timeNotifyPrefs.getBoolean("isShowHidenotify", false);
    }

    public static boolean getHadReadIntroduce() {
        return settingsPrefs.getBoolean("HadReadIntroduce", false);
    }

    /**
     * loginOut also writes true here, so the flag stays set across logouts.
     */
    public static void saveHadReadIntroduce(Boolean share) {
        settingsPrefs.edit().putBoolean("HadReadIntroduce", share).apply();
    }

    public static boolean getAgreeProtocol() {
        return settingsPrefs.getBoolean("hadAgreeProtocol", false);
    }

    public static void saveAgreeProtocol(Boolean agree) {
        settingsPrefs.edit().putBoolean("hadAgreeProtocol", agree).apply();
    }

    public static boolean getFirstInitSdkAfterAgreeProtocol() {
        return settingsPrefs.getBoolean("FirstInitSdkAfterAgreeProtocol", false);
    }

    public static void saveFirstInitSdkAfterAgreeProtocol(Boolean agree) {
        settingsPrefs.edit().putBoolean("FirstInitSdkAfterAgreeProtocol", agree).apply();
    }

    public static String getOnlineName() {
        return settingsPrefs.getString("online_name", "");
    }

    public static void setOnlineName(String name) {
        settingsPrefs.edit().putString("online_name", name).apply();
    }

    public static String getOfflineName() {
        return settingsPrefs.getString("offline_name", "");
    }

    public static void setOfflineName(String name) {
        settingsPrefs.edit().putString("offline_name", name).apply();
    }

    public static String getWxUid() {
        return settingsPrefs.getString("wx_uid", "");
    }

    public static void setWxUid(String Uid) {
        settingsPrefs.edit().putString("wx_uid", Uid).apply();
    }

    /**
     * 最近一次拉取版本的时间 没有拉取过为0
     */
    public static long getLastRequestVersion() {
        return settingsPrefs.getLong("last_request_version", 0L);

    }

    /**
     * 设置最近一次拉取版本的时间
     *
     * @param version 时间
     */
    public static void setLastRequestVersion(long version) {
        settingsPrefs.edit().putLong("last_request_version", version).apply();
    }

    public static void setStudyLog(String log) {
        // Kept in its own study-log file; cleanStudyLog writes an empty string, which equals the
        // default.
        studyLogPrefs.edit().putString("study_log", log).apply();
    }

    public static String getStudyLog() {
        return studyLogPrefs.getString("study_log", "");
    }

    public static void cleanStudyLog() {
        setStudyLog("");
    }

    /**
     * The advertise flag and its value sit in two different files, so changing one never affects
     * the other.
     */
    public static boolean getEntryAppAdvertise() {
        return advertisePrefs.getBoolean("entry_app_advertise", false);
    }

    public static void setEntryAppAdvertise(boolean entryAppAdvertise) {
        advertisePrefs.edit().putBoolean("entry_app_advertise",
                entryAppAdvertise).apply();
    }

    public static int getEntryAppAdvertiseValue() {
        return advertiseValuePrefs.getInt("entry_app_advertise_value", 0);
    }

    public static void setEntryAppAdvertiseValue(int entryAppAdvertise) {
        advertiseValuePrefs.edit().putInt("entry_app_advertise_value",
                entryAppAdvertise).apply();
    }

    /**
     * Order number, 0 when none has been saved.
     */
    public static long getLingShuOrder() {
        return settingsPrefs.getLong(LINGSHU_ORDER_KEY , 0);
    }

    public static void saveLingShuOrder(long orderNo) {
        settingsPrefs.edit().putLong(LINGSHU_ORDER_KEY, orderNo)
                .apply();
    }

    /**
     * 记分牌数组
     */

    @Nullable
    public static List<ScoreBox> getLiveScoreBoxList() {
        // Returns null both when nothing is saved and when null was saved, since Gson writes null
        // as the text null and reads it back as null.
        String json = settingsPrefs.getString("score_box_list", "");
        if(TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<ScoreBox>>() {
        }.getType());
    }

    /**
     * Replaces the whole stored list with the JSON of the given one.
     */
    public static void setLiveScoreBoxList(List<ScoreBox> liveScoreBoxList) {
        String json = new Gson().toJson(liveScoreBoxList);
        settingsPrefs.edit().putString("score_box_list", json)
                .apply();
    }

    /**
     * Read-modify-write of the whole map. The entry is keyed by the current getAccountId, so
     * before login it lands under 0. Example: with entries for ids 5 and 7 saved, a call while
     * logged in as 7 replaces only 7's entry and rewrites the JSON holding both.
     */
    public static void setBoxCountDownTime(ScoreBox.BoxCountDownTime boxCountDownTime) {
        Map<Long, ScoreBox.BoxCountDownTime> map = getBoxCountDownTimeMap();
        if(map == null) {
            map = new HashMap<>();
        }
        map.put(getAccountId(), boxCountDownTime);
        String json = new Gson().toJson(map);
        settingsPrefs.edit().putString("box_count_down_time_map", json).apply();
    }

    /**
     * Null when no map is saved or when the current account id has no entry.
     */
    public static ScoreBox.BoxCountDownTime getBoxCountDownTime() {
        Map<Long, ScoreBox.BoxCountDownTime> map = getBoxCountDownTimeMap();
        if(map == null) {
            return null;
        }
        return map.get(getAccountId());
    }
}
