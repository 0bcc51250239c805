/*
 * Static helpers that answer questions about the running app and device through Android system
 * services. They cover process and task state from ActivityManager, screen state from
 * PowerManager, GPS from LocationManager, and package data and signing certificates from
 * PackageManager, plus unit conversion and a User-Agent string. getPackageInfo(context, flags) is
 * the shared route to package data for buildUserAgent and isUsingDebugCertificate.
 * getAppProcessByPid underlies myAppProcess, myProcessName, isForegroundProcess and isMainProcess.
 * The only shared state is the id cached by getAndroidId.
 */
package com.dalberex.ssds.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;

import com.dalberex.ssds.common.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;

import timber.log.Timber;

public class AppContext {
    /**
     * Cached result of getAndroidId; once set, it is returned on every later call for the life of
     * the process.
     */
    private static String androidId;

    /**
     * Subject name compared against each signing certificate in isUsingDebugCertificate; only an
     * exact X500Principal match counts as debug signing.
     */
    private static final X500Principal debugCertificatePrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

    // 自定义 UserAgent：应用名/版本号 (App) 加系统 UserAgent
    public static String buildUserAgent(Context context) {
        String appName = context.getString(R.string.config_user_agent_app_name);
        String version = AppContext.getPackageInfo(context).versionName;
        String systemUserAgent = System.getProperty("http.agent");
        // When a system agent exists, the result reads appName/versionName (App) followed by that
        // agent. Otherwise a Dalvik-style agent is assembled from the VM name and version, Android
        // release, manufacturer and model.
        if (!TextUtils.isEmpty(systemUserAgent)) {
            return String.format("%s/%s (App) %s", appName, version, systemUserAgent);
        }

        return String.format("%s/%s (App) %s/%s (Linux; U; Android %s; %s; %s)",
                appName, version, System.getProperty("java.vm.name"),
                System.getProperty("java.vm.version"), Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel, e.g. 10dp at density 3.0
     * gives 30px.
     */
    public static int dip2px(Context context, float dpValue) {
        // dp转像素
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()));
    }

    /**
     * Lookup order is the cached value, then the ANDROID_ID setting, then a uuid file from
     * IoUtils.fromPublicPath. If that file is empty, a random UUID is generated and written to it
     * so later runs reuse it. synchronized keeps concurrent first calls in this process from each
     * generating a different UUID.
     */
    public static synchronized String getAndroidId(Context context) {
        if (androidId != null) {
            return androidId;
        }

        String id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A blank setting is treated as missing and falls through to the file.
        if (!Texts.isTrimmedEmpty(id)) {
            return androidId = id;
        }

        File idFile = IoUtils.fromPublicPath(context, "uuid");
        id = IoUtils.readString(idFile);

        if (Texts.isTrimmedEmpty(id)) {
            id = UUID.randomUUID().toString();
            IoUtils.saveFile(idFile, id);
        }

        return androidId = id;
    }

    /**
     * Linear scan of the running processes this app can see; returns null when no entry has the
     * given pid.
     */
    public static ActivityManager.RunningAppProcessInfo getAppProcessByPid(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process;
            }
        }
        return null;
    }

    public static String getDeviceId() {
        return Build.ID;
    }

    public static String getDeviceRelease() {
        return Build.VERSION.RELEASE;
    }

    public static PackageInfo getPackageInfo(Context context) {
        return getPackageInfo(context, 0);
    }

    /**
     * Only the single most recent task is inspected, so this is true only when the named class is
     * the top activity of the top task; a null context or empty name gives false.
     */
    public static boolean isActivityForeground(Context context, String activityName) {
        if (context == null || TextUtils.isEmpty(activityName)) {
            return false;
        }

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(1);
        if (taskList != null && taskList.size() > 0) {
            if (activityName.equals(taskList.get(0).topActivity.getClassName())) {
                return true;
            }
        }

        return false;
    }

    // 判断app是否在后台
    public static boolean isAppIsInBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo runningProcess : runningProcesses) {
                if (runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : runningProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            ComponentName componentInfo = taskList.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        boolean isScreenOn = isScreenOn(context);
        return isScreenOn ? isInBackground : true;
    }

    /**
     * Indicates this application is running in debug environment.
     */
    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the installed application's flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /**
     * False both when this process is not found among running processes and when its importance is
     * anything but foreground.
     */
    public static boolean isForegroundProcess(Context context) {
        ActivityManager.RunningAppProcessInfo process = myAppProcess(context);

        return process != null && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * A SecurityException from the provider query is reported as disabled rather than propagated.
     */
    public static boolean isGpsProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Compares the application's default process name with this process's name, so it is false in
     * secondary processes and also when this process is not listed, because myProcessName then
     * returns null.
     */
    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(context.getApplicationInfo().processName, myProcessName(context));
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @SuppressWarnings("deprecation")
    public static Boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        Boolean isScreenOn;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            isScreenOn = powerManager.isInteractive();
        } else {
            isScreenOn = powerManager.isScreenOn();
        }

        return isScreenOn;
    }

    /**
     * Checks whether the top activity of the most recent task belongs to this package, whatever
     * its class; false when no task is reported.
     */
    public static boolean isTopActivity(Context context) {
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        if (tasksInfo != null && !tasksInfo.isEmpty()) {
            return TextUtils.equals(packageName, tasksInfo.get(0).topActivity.getPackageName());
        }
        return false;
    }

    /**
     * Identifies the main thread by the main Looper's thread; only if no main Looper exists does
     * it fall back to the thread name "main".
     */
    public static boolean isMainThread(Thread thread) {
        if (thread == null) {
            return false;
        }

        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            return mainLooper.getThread() == thread;
        }

        return "main".equals(thread.getName());
    }

    /**
     * Indicates this app is signed with debug certificate.
     */
    public static boolean isUsingDebugCertificate(Context context) {
        PackageInfo packageInfo = getPackageInfo(context, PackageManager.GET_SIGNATURES);
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            for (Signature signature : packageInfo.signatures) {
                byte[] cert = signature.toByteArray();
                InputStream input = new ByteArrayInputStream(cert);
                Certificate c = certFactory.generateCertificate(input);
                if (c instanceof X509Certificate) {
                    X509Certificate x509Cert = (X509Certificate) c;
                    X500Principal principal = x509Cert.getSubjectX500Principal();
                    if (debugCertificatePrincipal.equals(principal)) {
                        return true;
                    }
                }
            }
        } catch (CertificateException e) {
            Timber.v(e, "Fail to get certificate of app");
        }
        return false;
    }

    /**
     * Record for the calling process, found by its pid; null when it is not listed.
     */
    public static ActivityManager.RunningAppProcessInfo myAppProcess(Context context) {
        return getAppProcessByPid(context, Process.myPid());
    }

    public static String myProcessName(Context context) {
        ActivityManager.RunningAppProcessInfo process = myAppProcess(context);
        return process != null ? process.processName : null;
    }

    /**
     * Requests up to 100 recent tasks and keeps those whose base activity belongs to this package;
     * the result is empty, never null, when none match.
     */
    public static List<ActivityManager.RunningTaskInfo> myTasks(Context context) {
        List<ActivityManager.RunningTaskInfo> myTasksInfo = new ArrayList<>();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(100);
        if (tasksInfo != null && !tasksInfo.isEmpty()) {
            for (ActivityManager.RunningTaskInfo taskInfo : tasksInfo) {
                if (taskInfo.baseActivity.getPackageName().equals(context.getPackageName())) {
                    myTasksInfo.add(taskInfo);
                }
            }
        }

        return myTasksInfo;
    }

    /**
     * Same rounding as dip2px but uses scaledDensity, so the user's font scale is included, e.g.
     * 10sp at scaledDensity 3.3 gives 33px.
     */
    public static int sp2px(Context context, float spValue) {
        // sp转像素
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics()));
    }

    /**
     * Looks up this app's own package, which is installed while its code runs, so
     * NameNotFoundException is rethrown as AssertionError instead of being declared.
     */
    public static PackageInfo getPackageInfo(Context context, int flags) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
