/*
 * Contract for sharing links, images and articles from an Activity. Most calls report back through
 * ResultCallback, while a few overloads take no callback at all. The openShare overloads share a
 * leading link, thumbnail, title and text list and differ only in their trailing arguments, so
 * Java picks one by the static types passed.
 */
package com.dalberex.ssds.skeleton.share;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;

import com.dalberex.ssds.skeleton.data.Material;

public interface ShareFacade {

    /**
     * Interface constants are implicitly public static final; this key pairs with the result codes
     * below.
     */
    String EXTRA_SHARE_RESULT = "share_result";
    /**
     * Codes start at 1, so an int left at its default 0 matches none of them.
     */
    int SHARE_RESULT_SUCC = 1;
    int SHARE_RESULT_FAILE = 2;
    int SHARE_RESULT_CANCEL = 3;



    void openShare(Activity act, String url, String thumbUrl, String shareTitle, String shareText, boolean isShowSysShare, ResultCallback callback);

    void openShare(Activity act, String url, String thumbUrl, String shareTitle, String shareText, boolean isShowSysShare, ResultCallback callback, boolean showLevel);

    void openShareImage(Activity act, Bitmap bitmap, ResultCallback callback);

    void openShare(Activity activity, String url, String thumbUrl, String shareTitle, String shareText, boolean isShowSysShare, ResultCallback callback, String payloadData);

    void openShare(Activity activity, String url, String thumbUrl, String shareTitle, String shareText, boolean isShowSysShare, ResultCallback callback, boolean showLevel, String payloadData);

    void openShareImage(Activity act, Bitmap bitmap, boolean isShowSysShare, ResultCallback callback);

    /**
     * 分享文章
     */
    void openShare(Activity activity, String title, String content, Material data, String webUrl, boolean showToast, int classId, ShareFacade.ResultCallback callback);

    /**
     * Takes no ResultCallback, so callers get no outcome from this overload.
     */
    void openShare(Activity activity, String shareTitle, String shareText, String webUrl, String thumbUrl, int albumId);

    void openShare(Activity act, String url, String thumbUrl, String shareTitle, String shareText, boolean isShowSysShare, int classId, ResultCallback callback);

    void openShare(Activity act, String url, String thumbUrl, String shareTitle, String shareText, Bitmap bitmap, int classId, ResultCallback callback);


    /**
     * Boxed Integer and Long let callers pass null; unboxing a null inside an implementation would
     * throw NullPointerException.
     */
    void share(Activity act, Integer classId, Long id,boolean reportVisible);

    void share(Activity act, Integer classId, Long id);

    void share(Activity act, Integer classId, Long id, String payload);

    void shareToOnePlatform(int albumId, Activity act, Bitmap thumb, ResultCallback callback);

    void shareToOnePlatform(int albumId, Activity act, Bitmap thumb, int classId, Long id, ResultCallback callback);

    void shareToOnePlatform(int albumId, Activity act, String webUrl, String url, String shareTitle, String shareText);
    /**
     * 系统调用分享
     * */
    void systemSharePlatform(Activity act, String webUrl, String shareTitle, String shareText);

    /**
     * Adds a ComponentName, which can address one specific app component as the share target.
     */
    void systemSharePlatform(Activity act, String webUrl, String shareTitle, String shareText,ComponentName componentName);
    /**
     * 指定微信分享
     * */
    void systemSharePlatformAssignWX(Activity act, String webUrl, String shareTitle, String shareText);

    /**
     * Four outcome hooks; onExtraType carries an int type whose values implementers define.
     */
    interface ResultCallback {

        void onSuccess();

        void onFailure(String msg);

        void onExtraType(int type);

        void onCancel();
    }

}
