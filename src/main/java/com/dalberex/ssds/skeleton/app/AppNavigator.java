/*
 * Declares the app-wide contract that skeleton code calls for build configuration values, server
 * and H5 URLs, navigation to home and other screens, login requests and image loading, so an
 * implementing module supplies the behavior. Callers obtain an implementation and use only these
 * methods. SubIntent packs a target Intent with its login requirement, and LoginCallBack reports
 * the outcome of requestLogin.
 */
package com.dalberex.ssds.skeleton.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.dalberex.ssds.common.image.ImageListener;

import java.util.List;

public interface AppNavigator {

    /**
     * Fixed string keys shared by implementors and callers; changing a value changes which entry
     * is matched.
     */
    String WX_PAY_KEY = "wxpayAppId";
    String PAY_WXPAY_ENABLE = "wxpayEnable";
    String PAY_ALIPAY_ENABLE = "alipayEnable";
    String APP_AD_SHARE_URL_KEY = "appShareUrl";
    String SHOP_COUPON_AD_SHARE_URL_KEY = "shopAdShareUrl";
    String DISCOUNT_AD_SHARE_URL_KEY = "discountAdShareUrl";
    String SINGLE_COUPON_AD_SHARE_URL_KEY = "singleAdShareUrl";

    String getAppId();

    long getLiveSdkAppid();

    List<String> getPhoneList();

    void setPhoneList(List<String> phoneList);

    String getAppScheme();

    String getStripeKey();

    String getCountlyKey();

    String getCountlyUrl();

    String getSocketHost();

    int getSocketPort();

    String getAppName();

    String getWXKEY();

    String getUploadFileUrl();

    String getResourcePrefixUrl();

    String getFileBaseUrl();

    String getAppH5Url();

    String getAppH5LmtUcUrl();
    String getH5InformationUrl();

    String getAPPBASEURL();

    String getNewAPPBASEURL();

    String getBuildType();

    String getCompleteImageUrl(String url);

    Activity getTopActivity();
    String getShareUrlType(String type);

    void goHome(Activity activity);

    Intent goHome();
    void goHome(Context context, int pageIndex);
    void goUserCenter(Activity activity);

    boolean canNavTo(@NonNull SubIntent si);

    void openUiFromNotification(SubIntent si);

    void openFromHome(Activity activity, Intent intent);

    void quitFromHome();

    void requestLogin(LoginCallBack callBack);

    void gotoHome(Context context, int pageIndex);

    void gotoHomeWithParams(Context context, Bundle bundle);

    String getPayConfigDateValue(String payKey);



    /**
     * The overloads differ in what anchors the load: a Context, a Fragment, an Activity or
     * nothing. The Drawable variants take an extra image argument, and the implementation decides
     * how to use it.
     */
    void loadUrlToImageView(ImageView imageView, Context context, String url);
    void loadUrlToImageView(ImageView imageView, Context context, String url, Drawable scaleType);
    void loadUrlToImageViewNoPlaceholder(ImageView imageView, Context context, String url);
    void loadUrlToImageView(ImageView imageView, Fragment fragment, String url);
    void loadUrlToImageView(ImageView imageView, Fragment fragment, String url, Drawable scaleType);
    void loadUrlToImageView(ImageView imageView, Activity activity, String url);
    void loadUrlToImageView(ImageView imageView, Activity activity, String url, Drawable scaleType);

    void loadUrlWithSimpleTarget(Activity activity, String url, Drawable scaleType, final SimpleTarget simpleTarget);

    void getBitmap(Context context, String url, ImageListener<Bitmap> imageListener);

    void loadUrlToImageView(ImageView imageView, String url);

    void loadUrlToImageView(ImageView imageView, String url, Drawable scaleType);

    void loadGifImageView(Context context, ImageView imageView, String imageUrl);

    /**
     * requestLogin reports through these three methods; how many of them are invoked for one
     * request is up to the implementation.
     */
    interface LoginCallBack {
        void onSuccess(Object o);

        void onFailure();

        void onFinish();
    }

    /**
     * Immutable holder that pairs an Intent with whether login is required and a user id; it
     * travels through a Bundle via toBundle and from.
     */
    class SubIntent {
        public final Intent intent;
        public final boolean loginNeed;
        public final long userId;

        public SubIntent(@NonNull Intent intent, boolean loginNeed, long userId) {
            this.intent = intent;
            this.loginNeed = loginNeed;
            this.userId = userId;
        }

        /**
         * The keys intent, loginNeed and userId are the ones from reads, so renaming one here
         * means renaming it there too.
         */
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent", intent);
            bundle.putBoolean("loginNeed", loginNeed);
            bundle.putLong("userId", userId);
            return bundle;
        }

        /**
         * Reads intent, loginNeed and userId, and a missing userId comes back as 0. A missing key
         * gives a null intent and false for loginNeed, which are Bundle's defaults.
         */
        public static SubIntent from(Bundle bundle) {
            return new SubIntent(
                    bundle.getParcelable("intent"),
                    bundle.getBoolean("loginNeed"),
                    bundle.getLong("userId")
            );
        }
    }
}
