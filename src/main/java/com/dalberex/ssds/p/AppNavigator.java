/*
 * The app's implementation of the skeleton AppNavigator. Server, H5 and file URLs all come from one
 * setting: the system property "ssds.server" when set, else the string resource app_server_url.
 * Keys and app ids that the app does not hold are empty (Countly's is a placeholder resource, as
 * its SDK refuses an empty key). Home navigation opens MainActivity on the
 * requested tab (its EXTRA_SELECT_TAB); images load through Glide. It also observes account
 * changes for the app module.
 */
package com.dalberex.ssds.p;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bc.ymwh.ui.main.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalberex.ssds.common.image.ImageListener;
import com.dalberex.ssds.skeleton.account.AccountObserver;

import java.util.List;

/**
 * All state is the Application. Every server-based getter calls serverUrl again on each call, so a
 * change to the "ssds.server" property shows up on the next call with no caching to reset.
 */
public class AppNavigator implements com.dalberex.ssds.skeleton.app.AppNavigator, AccountObserver {

    /**
     * Used as the Context for resources, the package name and intents. It is also cast to AppMain
     * for the phone list and the top activity, so an Application of another class makes those
     * calls throw ClassCastException.
     */
    private final Application app;

    public AppNavigator(Application app) {
        this.app = app;
    }

    /** The server setting, without a trailing slash. */
    static String serverUrl(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so an unset or empty property both fall back
        // to the resource.
        String url = System.getProperty("ssds.server");
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.app_server_url);
        }
        // Strips at most one trailing slash: "a/b/" gives "a/b", but "a/b//" gives "a/b/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private String server() {
        return serverUrl(app);
    }

    @Override public String getAppId() { return app.getPackageName(); }
    @Override public long getLiveSdkAppid() { return 0; }
    @Override public List<String> getPhoneList() { return ((AppMain) app).getPhoneList(); }
    @Override public void setPhoneList(List<String> phoneList) { ((AppMain) app).setPhoneList(phoneList); }
    /** The deep-link scheme only: callers add "://wanyan/<path>" (JudgeActivity routes it). */
    @Override public String getAppScheme() { return "bc-app-wy"; }
    @Override public String getStripeKey() { return ""; }
    @Override public String getCountlyKey() { return app.getString(R.string.countly_app_key); }
    @Override public String getCountlyUrl() { return server(); }
    /**
     * The host and port come from parsing the whole setting on each call; Uri.getPort gives -1
     * when the setting names no port.
     */
    @Override public String getSocketHost() { return Uri.parse(server()).getHost(); }
    @Override public int getSocketPort() { return Uri.parse(server()).getPort(); }
    @Override public String getAppName() { return app.getString(R.string.app_name); }
    @Override public String getWXKEY() { return ""; }
    /**
     * These getters add back exactly one slash for callers that append a bare relative path; the
     * getters without "/" expect paths that start with one.
     */
    @Override public String getUploadFileUrl() { return server() + "/"; }
    @Override public String getResourcePrefixUrl() { return server(); }
    @Override public String getFileBaseUrl() { return server(); }
    @Override public String getAppH5Url() { return server(); }
    @Override public String getAppH5LmtUcUrl() { return server(); }
    @Override public String getH5InformationUrl() { return server(); }
    @Override public String getAPPBASEURL() { return server() + "/"; }
    @Override public String getNewAPPBASEURL() { return server() + "/"; }
    @Override public String getBuildType() { return "debug"; }

    @Override
    public String getCompleteImageUrl(String url) {
        // The "http" prefix test covers both http and https. Null or empty input is returned as it
        // is, so Glide receives it unchanged.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        // The slash is added only when missing, and server() never ends in one, so "img/a.png" and
        // "/img/a.png" both become server() + "/img/a.png".
        return getResourcePrefixUrl() + (url.startsWith("/") ? url : "/" + url);
    }

    @Override public Activity getTopActivity() { return ((AppMain) app).getCurrentActivity(); }
    @Override public String getShareUrlType(String type) { return ""; }

    @Override
    public void goHome(Activity activity) {
        // Differs from home() only in leaving out FLAG_ACTIVITY_SINGLE_TOP.
        activity.startActivity(MainActivity.actionView(app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)); // made again (a language or account changed)
    }

    @Override
    public Intent goHome() {
        // Builds the intent without starting it; openUiFromNotification and gotoHomeWithParams add
        // extras to it and then start it.
        return home(MainActivity.actionView(app));
    }

    /**
     * Intent.addFlags returns the same intent, so the caller's intent is changed and handed back.
     */
    private static Intent home(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // the main screen kept: it takes the tab asked in onNewIntent
    }

    @Override
    public void goHome(Context context, int pageIndex) {
        gotoHome(context, pageIndex);
    }

    @Override
    public void goUserCenter(Activity activity) {
        gotoHome(activity, 4);
    }

    @Override
    public boolean canNavTo(@NonNull SubIntent si) {
        // Allowed when the target needs no login, or when an account is cached.
        return !si.loginNeed || com.dalberex.ssds.skeleton.account.AccountCache.getInstance().getAccount() != null;
    }

    @Override
    public void openUiFromNotification(SubIntent si) {
        // Started from the Application rather than an Activity. Android allows that only because
        // home() adds FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(goHome().putExtras(si.toBundle()));
    }

    @Override
    public void openFromHome(Activity activity, Intent intent) {
        // Started exactly as given; no flags or extras are added.
        activity.startActivity(intent);
    }

    @Override
    public void quitFromHome() {
    }

    @Override
    public void requestLogin(LoginCallBack callBack) {
        // No login screen is shown. The callback hears onFailure and then onFinish, in that order,
        // before this method returns.
        callBack.onFailure();
        callBack.onFinish();
    }

    @Override
    public void gotoHome(Context context, int pageIndex) {
        // Any Context works here because home() adds FLAG_ACTIVITY_NEW_TASK. pageIndex goes to
        // MainActivity.actionView.
        context.startActivity(home(MainActivity.actionView(context, pageIndex)));
    }

    @Override
    public void gotoHomeWithParams(Context context, Bundle bundle) {
        context.startActivity(goHome().putExtras(bundle));
    }

    @Override
    public String getPayConfigDateValue(String payKey) {
        // Empty for every pay key.
        return "";
    }

    @Override
    public void loadUrlToImageView(ImageView imageView, Context context, String url) {
        // Every loader below first passes the URL through getCompleteImageUrl, so relative paths
        // resolve against the server setting.
        Glide.with(context).load(getCompleteImageUrl(url)).placeholder(R.drawable.ic_default).into(imageView);
    }

    @Override
    public void loadUrlToImageView(ImageView imageView, Context context, String url, Drawable scaleType) {
        // The drawable passed as scaleType is used only as the placeholder.
        Glide.with(context).load(getCompleteImageUrl(url)).placeholder(scaleType).into(imageView);
    }

    @Override
    public void loadUrlToImageViewNoPlaceholder(ImageView imageView, Context context, String url) {
        Glide.with(context).load(getCompleteImageUrl(url)).into(imageView);
    }

    @Override
    public void loadUrlToImageView(ImageView imageView, Fragment fragment, String url) {
        // Glide.with(fragment) ties the request to the fragment's lifecycle rather than the
        // Context's.
        Glide.with(fragment).load(getCompleteImageUrl(url)).placeholder(R.drawable.ic_default).into(imageView);
    }

    @Override
    public void loadUrlToImageView(ImageView imageView, Fragment fragment, String url, Drawable scaleType) {
        Glide.with(fragment).load(getCompleteImageUrl(url)).placeholder(scaleType).into(imageView);
    }

    @Override
    public void loadUrlToImageView(ImageView imageView, Activity activity, String url) {
        // The cast selects the Context overload. Without it, overload resolution would pick this
        // Activity method again and recurse.
        loadUrlToImageView(imageView, (Context) activity, url);
    }

    @Override
    public void loadUrlToImageView(ImageView imageView, Activity activity, String url, Drawable scaleType) {
        loadUrlToImageView(imageView, (Context) activity, url, scaleType);
    }

    @Override
    public void loadUrlWithSimpleTarget(Activity activity, String url, Drawable scaleType, SimpleTarget simpleTarget) {
        Glide.with(activity).load(getCompleteImageUrl(url)).placeholder(scaleType).into(simpleTarget);
    }

    @Override
    public void getBitmap(Context context, String url, ImageListener<Bitmap> imageListener) {
        // Only onResourceReady is overridden, so imageListener hears of a loaded bitmap only; a
        // failed load calls nothing on it.
        Glide.with(context).asBitmap().load(getCompleteImageUrl(url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageListener.onSuccess(resource);
            }
        });
    }

    @Override
    public void loadUrlToImageView(ImageView imageView, String url) {
        // Loads with the view's own Context and the default placeholder.
        loadUrlToImageView(imageView, imageView.getContext(), url);
    }

    @Override
    public void loadUrlToImageView(ImageView imageView, String url, Drawable scaleType) {
        loadUrlToImageView(imageView, imageView.getContext(), url, scaleType);
    }

    @Override
    public void loadGifImageView(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context).asGif().load(getCompleteImageUrl(imageUrl)).into(imageView);
    }

    @Override
    public void onAccountChanged(long userId, String token, @NonNull FireType fireType) {
    }
}
