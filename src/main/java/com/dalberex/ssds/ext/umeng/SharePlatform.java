/*
 * Shares either a bitmap image or a titled web link to WeChat, WeChat Moments, QQ or Sina Weibo
 * through the Umeng share SDK, and reports the outcome. The caller picks a constructor, and
 * whether it supplies a bitmap or link fields decides the kind of share, then calls
 * shareToPlatform with a numeric code. That method checks that the target app is installed and
 * hands off to shareWith, which sends the share with shareListener attached. The listener shows a
 * localized toast, records a success with the server through submitShareRecord, and passes the
 * outcome to the optional ResultCallback.
 */
package com.dalberex.ssds.ext.umeng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.bc.ymwh.main.data.KTMainModel;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.data.model.ShareData;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SharePlatform {

    private String title;
    private String thumbUrl;
    private String description;
    private String url;
    /**
     * Sent with refId to the server after a successful share; stays 0 unless the five-argument
     * bitmap constructor set it.
     */
    private int shareId;
    /**
     * Boxed, so it stays null unless the five-argument constructor set it, and it is passed as-is
     * to the share record call.
     */
    private Long refId;
    /**
     * Optional; every listener path checks it for null before calling it.
     */
    private ShareFacade.ResultCallback callback;
    private Activity activity;
    /**
     * Obtained from the activity in every constructor; shareToPlatform uses it to check whether
     * the target app is installed.
     */
    private UMShareAPI shareApi;
    /**
     * When non-null, shareWith shares this image and ignores the link fields; when null, a web
     * link is shared instead.
     */
    private Bitmap bitmap;

    /**
     * Link-share constructor: bitmap stays null, so shareWith builds a web share from these
     * fields, and the server record gets shareId 0 and a null refId.
     */
    public SharePlatform(Activity activity, String title, String description,
                         String url, String thumbUrl,
                         ShareFacade.ResultCallback callback) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.callback = callback;
        shareApi = UMShareAPI.get(activity);
    }

    /**
     * Image-only constructor: the link fields stay null, and a recorded success sends shareId 0
     * and a null refId.
     */
    public SharePlatform(Activity activity, Bitmap bitmap, ShareFacade.ResultCallback callback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = callback;
        shareApi = UMShareAPI.get(activity);
    }

    /**
     * Image constructor that also carries the ids submitted to the server once sharing succeeds.
     */
    public SharePlatform(Activity activity, Bitmap bitmap, int shareId, Long refId, ShareFacade.ResultCallback callback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.shareId = shareId;
        this.refId = refId;
        this.callback = callback;
        shareApi = UMShareAPI.get(activity);
    }

    /**
     * Created as a field initializer, but it reads activity and callback only when the SDK calls
     * back, and by then a constructor has set them.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_platform) {
            Log.e("=========", "onResult");
            String res = "";
            // Turns the platform into a localized name that prefixes the toast; for any other
            // platform res stays empty and only the success text is shown.
            switch (share_platform) {
                case WEIXIN_CIRCLE:
                    res = activity.getResources().getString(R.string.Circle_of_friends);
                    break;
                case WEIXIN:
                    res = activity.getResources().getString(R.string.wechat);
                    break;
                case QQ:
                    res = activity.getResources().getString(R.string.qq);
                    break;
                case QZONE:
                    res = activity.getResources().getString(R.string.qq_zone);
                    break;
                case SINA:
                    res = activity.getResources().getString(R.string.sina_weibo);
                    break;
            }
            // The server record is started before the toast and before the caller's onSuccess.
            submitShareRecord();
            Toaster.show(activity, res + activity.getResources().getString(R.string.success_share));
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String res = "";
            switch (platform) {
                case WEIXIN_CIRCLE:
                    res = activity.getResources().getString(R.string.Circle_of_friends);
                    break;
                case WEIXIN:
                    res = activity.getResources().getString(R.string.wechat);
                    break;
                case QQ:
                    res = activity.getResources().getString(R.string.qq);
                    break;
                case QZONE:
                    res = activity.getResources().getString(R.string.qq_zone);
                    break;
                case SINA:
                    res = activity.getResources().getString(R.string.sina_weibo);
                    break;
            }
            Toaster.show(activity, res + activity.getResources().getString(R.string.fail_share));
            if (callback != null) {
                // The caller receives only the throwable's message, which may be null.
                callback.onFailure(t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            String res = "";
            switch (platform) {
                case WEIXIN_CIRCLE:
                    res = activity.getResources().getString(R.string.Circle_of_friends);
                    break;
                case WEIXIN:
                    res = activity.getResources().getString(R.string.wechat);
                    break;
                case QQ:
                    res = activity.getResources().getString(R.string.qq);
                    break;
                case QZONE:
                    res = activity.getResources().getString(R.string.qq_zone);
                    break;
                case SINA:
                    res = activity.getResources().getString(R.string.sina_weibo);
                    break;
            }
            // Unlike success, the cancel and error paths never submit a share record.
            Toaster.show(activity, res + activity.getResources().getString(R.string.cancel_share));
            if (callback != null) {
                callback.onCancel();
            }
        }
    };

    private void shareWith(SHARE_MEDIA platform) {
        // A null platform is ignored, and no listener method or callback fires.
        if (platform == null) {
            return;
        }
        if (bitmap != null) {
            UMImage image = new UMImage(activity, bitmap);
            // The image serves as its own thumbnail.
            image.setThumb(image);
            new ShareAction(activity)
                    .withMedia(image)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        } else {
            // Appends a timestamp parameter to a local copy, so the field keeps the original link
            // and each call adds exactly one suffix; for example x?id=5 becomes
            // x?id=5&shareTime= followed by the current epoch milliseconds.
            String shareUrl = url + ((url != null && url.contains("?")) ? "&" : "?")
                    + "shareTime=" + System.currentTimeMillis();
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(title);
            web.setThumb(new UMImage(activity, thumbUrl));
            web.setDescription(description);
            // The description is set both on the web media and as the share's text.
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(platform)
                    .withText(description)
                    .setCallback(shareListener)
                    .share();
        }
    }

    private void submitShareRecord() {
        // Only a cached account is recorded; with no account nothing is sent and no message
        // appears.
        final Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        // Calls UmsModel.share with the user id and the stored ids on the default thread pool; the
        // server's reply may carry a message to show.
        new ProgressDialogTask<Void, Void, ShareData>(null, null) {

            @Override
            public ShareData doTask(Void... voids) throws Exception {
                return KTMainModel.Companion.get().share(account.userId, shareId, refId);
            }

            @Override
            public void onSuccess(ShareData shareData) {
                super.onSuccess(shareData);
                // A null reply or an empty msg shows nothing.
                if (shareData != null && !TextUtils.isEmpty(shareData.msg)) {
                    Toaster.show(activity, shareData.msg);
                }
            }

            @Override
            public void onException(Exception e) {
                // Failures are left to the base class handling; by this point the share itself has
                // already been reported as successful.
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Maps 1 to WeChat, 2 to WeChat Moments, 3 to QQ and 4 to Sina Weibo; 0 and any other value do
     * nothing, with no toast or callback.
     */
    public void shareToPlatform(int shareEnum) {
        switch (shareEnum) {
            case 0:
                break;
            case 1:
                if (shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    shareWith(SHARE_MEDIA.WEIXIN);
                } else {
                    // When the app is missing, no share is attempted and the callback is never
                    // called.
                    Toaster.show(activity, activity.getResources().getString(R.string.remind_install_wechat));
                }
                break;
            case 2:
                // Moments is posted through the WeChat app, so the WeChat install check applies
                // here too.
                if (shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    shareWith(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toaster.show(activity, activity.getResources().getString(R.string.remind_install_wechat));
                }
                break;
            case 3:
                if (shareApi.isInstall(activity, SHARE_MEDIA.QQ)) {
                    shareWith(SHARE_MEDIA.QQ);
                } else {
                    Toaster.show(activity, activity.getResources().getString(R.string.remind_install_qq));
                }
                break;
            case 4:
                if (shareApi.isInstall(activity, SHARE_MEDIA.SINA)) {
                    shareWith(SHARE_MEDIA.SINA);
                } else {
                    Toaster.show(activity, activity.getResources().getString(R.string.remind_install_sina));
                }
                break;
        }
    }
}
