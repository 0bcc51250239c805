/*
 * Shows a full-screen share popup and carries out the share the user picks, either a bitmap, a web
 * link or a WeChat mini program, through the Umeng social SDK, or hands the choice back to the
 * caller. Every constructor fills the fields and then calls initView, which reads copyContent,
 * shareMode, image and useBanner to decide which buttons and preview are visible and attaches one
 * shared click listener. WeChat buttons go through shareByMedia to shareImage or shareWeb, or go
 * to shareMiniProgram. The Umeng listener reports the outcome by toast and through the
 * ResultCallback. Other buttons report a numeric code through onExtraType, and every click
 * dismisses the popup.
 */
package com.dalberex.ssds.ext.umeng;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bc.ymwh.main.data.KTMainModel;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.data.model.ShareData;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.Material;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享对话框
 */


public class ShareView extends PopupWindow {
    /**
     * Read by shareWeb and shareMiniProgram; a Moments click with swapTitleAndDesc set exchanges
     * it with description in place.
     */
    private String title;
    private String description;
    private String thumbUrl;
    private String url;
    private Activity activity;
    private ShareFacade.ResultCallback callback;
    private Material material;
    /**
     * When non-null, initView shows it as a preview and shareByMedia shares it as an image, unless
     * shareMode is 2.
     */
    private Bitmap image;
    private Bitmap previewBitmap;
    /**
     * Only the bitmap-only constructor can set this; when true with a bitmap, the preview is a
     * banner instead of the single card image.
     */
    private boolean useBanner = false;
    private boolean swapTitleAndDesc = false;
    /**
     * Constructors that don't take a mode leave it at 0, which falls into the final else branch of
     * initView's button selection.
     */
    private int shareMode;
    /**
     * A non-empty value takes precedence over shareMode when initView picks the copy and poster
     * buttons.
     */
    private String copyContent;


    /**
     * Bitmap-only form: shareMode stays 0, so any WeChat share goes through shareImage, and url is
     * null.
     */
    public ShareView(Activity activity, Bitmap image, boolean useBanner, ShareFacade.ResultCallback callback) {
        this.activity = activity;
        this.image = image;
        this.callback = callback;
        this.useBanner = useBanner;
        this.previewBitmap = image;
        initView();
    }

    /**
     * Link form with shareMode 0: image is null, so sharing always goes through shareWeb, and copy
     * and poster buttons are hidden.
     */
    public ShareView(Activity activity, String title, String description, String url, String thumbUrl, boolean swapTitleAndDesc, ShareFacade.ResultCallback callback) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.swapTitleAndDesc = swapTitleAndDesc;
        this.callback = callback;
        this.useBanner = false;
        initView();
    }

    /**
     * material must be non-null, because its path is read at once and becomes the url. This is the
     * only constructor that sets material, which the WeChat button needs to choose mini-program
     * sharing.
     */
    public ShareView(Activity activity, String title, String description, Material material, String thumbUrl, boolean swapTitleAndDesc, int shareMode, ShareFacade.ResultCallback callback) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.material = material;
        this.url = material.path;
        this.swapTitleAndDesc = swapTitleAndDesc;
        this.callback = callback;
        this.useBanner = false;
        this.shareMode = shareMode;
        initView();

    }

    /**
     * Same as the link form above, but the given shareMode also drives button visibility in
     * initView.
     */
    public ShareView(Activity activity, String title, String description, String url, String thumbUrl, boolean swapTitleAndDesc, int shareMode, ShareFacade.ResultCallback callback) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.swapTitleAndDesc = swapTitleAndDesc;
        this.callback = callback;
        this.useBanner = false;
        this.shareMode = shareMode;
        initView();
    }

    /**
     * Bitmap plus link: with shareMode 2 the bitmap is only a preview and WeChat shares the link
     * through shareWeb; any other mode shares the bitmap.
     */
    public ShareView(Activity activity, String title, String description, String url, String thumbUrl, Bitmap image, int shareMode, ShareFacade.ResultCallback callback) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.callback = callback;
        this.image = image;
        this.useBanner = false;
        this.shareMode = shareMode;
        initView();
    }


    /**
     * Link form that also shows the copy button; copyContent is what goes to the clipboard unless
     * shareMode is 5, which it never is here.
     */
    public ShareView(Activity activity, String title, String description, String url, String thumbUrl, boolean swapTitleAndDesc, ShareFacade.ResultCallback callback, String copyContent) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.swapTitleAndDesc = swapTitleAndDesc;
        this.callback = callback;
        this.useBanner = false;
        this.copyContent = copyContent;
        initView();
    }


    /**
     * 初始化视图,并调整显示
     */
    private void initView() {
        // Inflated with no parent; the PopupWindow gets it as content view further down.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_share, null);
        TextView tvFriendCircle = view.findViewById(R.id.tvFriendCircle);
        LinearLayout llIcontainer = view.findViewById(R.id.ll_icon_container);
        TextView tvBrowser = view.findViewById(R.id.tvBrower);
        TextView tvWeChat = view.findViewById(R.id.tvWechat);
        TextView tvWeChatDark = view.findViewById(R.id.tvWechatDark);
        TextView tvFriendCircleDark = view.findViewById(R.id.tvFriendCircleDark);
        TextView tvDownloadDark = view.findViewById(R.id.tvDownloadDark);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tvShareInAppDark = view.findViewById(R.id.tvShareInAppDark);
        TextView btnPopup = view.findViewById(R.id.tvGivenInApp);
        TextView copy = view.findViewById(R.id.tvCopyLink);
        TextView createPoster = view.findViewById(R.id.tvCreatePoster);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        Banner banner = view.findViewById(R.id.banner);
        ImageView ivPopupCard = view.findViewById(R.id.ivPopupCard);
        ImageView ivDown = view.findViewById(R.id.ivDownload);
        RelativeLayout mPopupParent = view.findViewById(R.id.rlPictureParent);

        // Hidden by default; only the shareMode 2 branch with a non-banner bitmap turns it back
        // on.
        ivDown.setVisibility(View.GONE);

        // Checked before shareMode, so a non-empty copyContent always shows copy and hides the
        // poster button, whatever the mode.
        if (!TextUtils.isEmpty(copyContent)) {
            copy.setVisibility(View.VISIBLE);
            createPoster.setVisibility(View.GONE);
        } else {
            if (shareMode == 1) {
                copy.setVisibility(View.GONE);
                createPoster.setVisibility(View.VISIBLE);
            } else if (shareMode == 4) {
                tvFriendCircle.setVisibility(View.GONE);
                // The WeChat button is shown in mode 4 only when SettingsManager.getShareControl()
                // returns true.
                tvWeChat.setVisibility(SettingsManager.getShareControl() ? View.VISIBLE : View.GONE);
                copy.setVisibility(View.GONE);
                createPoster.setVisibility(View.GONE);
                btnPopup.setVisibility(View.VISIBLE);
            } else if (shareMode == 5) {
                // Mode 5 leaves the copy button at its layout default; if it is visible, its click
                // copies url rather than copyContent.
                tvBrowser.setVisibility(View.VISIBLE);
                tvFriendCircle.setVisibility(View.GONE);

                createPoster.setVisibility(View.GONE);
            } else if (shareMode == 6){
                // Mode 6 swaps to the dark button row and recolours title, panel and cancel
                // button; the dark buttons have their own ids, which the click listener handles.
                view.findViewById(R.id.ll_light).setVisibility(View.GONE);
                view.findViewById(R.id.ll_dark).setVisibility(View.VISIBLE);
                tv_title.setTextColor(activity.getResources().getColor(R.color.white));
                llIcontainer.setBackground(activity.getDrawable(R.drawable.common_shape_black_radius_top_10));
                tvCancel.setBackground(activity.getDrawable(R.drawable.common_shape_black_29_radius_20));
                tvCancel.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                copy.setVisibility(View.GONE);
                createPoster.setVisibility(View.GONE);
            }
        }

        if (image != null) {
            if (useBanner) {
                banner.setVisibility(View.VISIBLE);
                // The same bitmap is added three times, so the banner cycles through three
                // identical pages.
                List<Bitmap> pictures = new ArrayList<>();
                pictures.add(image);
                pictures.add(image);
                pictures.add(image);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(pictures);
                banner.start();
            } else {
                banner.setVisibility(View.GONE);
                // The two branches differ only in the download icon, which is shown in mode 2
                // alone.
                if (shareMode == 2) {
                    ivPopupCard.setVisibility(View.VISIBLE);
                    ivPopupCard.setImageBitmap(image);
                    mPopupParent.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.VISIBLE);
                } else {
                    ivPopupCard.setVisibility(View.VISIBLE);
                    ivPopupCard.setImageBitmap(image);
                    mPopupParent.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.GONE);
                }
            }
        }

        // The popup fills the whole window, and it is focusable so that the content view can get
        // the back key below.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(com.dalberex.ssds.common.R.style.Animation_Design_BottomSheetDialog);
        // Captured by the listener to check that WeChat is installed before any WeChat share.
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Light and dark WeChat buttons act the same: with no WeChat installed a toast is
                // shown and the method returns before dismiss, so the popup stays open.
                if (id == R.id.tvWechat || id == R.id.tvWechatDark) {
                    if (!mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        Toaster.show(activity, activity.getResources().getString(R.string.remind_install_wechat));
                        return;
                    }
                    //判断是否是小程序
                    if (null != material && material.shareType == 1) {
                        shareMiniProgram();
                    } else {
                        shareByMedia(SHARE_MEDIA.WEIXIN);
                    }
                } else if (id == R.id.tvFriendCircle || id == R.id.tvFriendCircleDark) {
                    if (!mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        Toaster.show(activity, activity.getResources().getString(R.string.remind_install_wechat));
                        return;
                    }
                    // The swap changes the fields themselves, so title "A" and description "B" are
                    // shared as title "B" and description "A" on Moments. A second Moments share
                    // from the same instance would swap them back.
                    if (swapTitleAndDesc) { //翻转title和description
                        String temp = description;
                        description = title;
                        title = temp;
                    }
                    shareByMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (id == R.id.tvBrower) {
                    if (callback != null) {
                        callback.onExtraType(5);
                    }
                } else if (id == R.id.tvCopyLink) {
                    // In mode 5 the link itself is copied, in every other mode copyContent is
                    // copied; a toast confirms either way.
                    String content = shareMode == 5 ? url : copyContent;
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
                    Toaster.show(activity, activity.getResources().getString(R.string.success_copy));
                } else if (id == R.id.tvCreatePoster) {
                    if (callback != null) {
                        // Passes the current mode, so in mode 1, where this button is shown, the
                        // caller gets onExtraType(1).
                        callback.onExtraType(shareMode);
                    }
                } else if (id == R.id.ivDownload) {
                    if (callback != null) {
                        callback.onExtraType(2);
                    }
                } else if (id == R.id.tvGivenInApp) {
                    if (callback != null) {
                        callback.onExtraType(4);
                    }
                }else if (id == R.id.tvDownloadDark) {
                    if (callback != null) {
                        callback.onExtraType(61);
                    }
                }else if (id == R.id.tvShareInAppDark) {
                    if (callback != null) {
                        callback.onExtraType(62);
                    }
                }
                else {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
                // Runs after every handled click, including a started share, so the Umeng result
                // arrives after the popup is closed and uses the activity field.
                dismiss();
            }
        };

        // The card image and banner get no listener, so tapping the preview does nothing.
        tvWeChatDark.setOnClickListener(onclickListener);
        tvFriendCircleDark.setOnClickListener(onclickListener);
        tvDownloadDark.setOnClickListener(onclickListener);
        tvShareInAppDark.setOnClickListener(onclickListener);
        tvBrowser.setOnClickListener(onclickListener);
        tvFriendCircle.setOnClickListener(onclickListener);
        tvWeChat.setOnClickListener(onclickListener);
        btnPopup.setOnClickListener(onclickListener);
        copy.setOnClickListener(onclickListener);
        createPoster.setOnClickListener(onclickListener);
        tvCancel.setOnClickListener(onclickListener);
        ivDown.setOnClickListener(onclickListener);
        // Needed for the content view to get key events; the listener dismisses on back but
        // returns false, so the event is not consumed.
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });

        // Down events pass on. Returning true for ACTION_OUTSIDE consumes the event before the
        // popup's own handling, so such a touch does not dismiss the popup through that path.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shares to WeChat without going through the buttons; only style 1 does anything, and other
     * values return without effect. It takes the same image or web route as the WeChat button but
     * never the mini-program route.
     */
    public void shareDirect(int style) {
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        if (style == 1) {
            if (!mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                Toaster.show(activity, activity.getResources().getString(R.string.remind_install_wechat));
                return;
            }
            shareByMedia(SHARE_MEDIA.WEIXIN);

        }
    }

    /**
     * Builds a new listener for each share. All three outcomes map the platform to a display name
     * for the toast; a platform not in the switch leaves the name empty, so the toast shows only
     * the suffix text.
     */
    private UMShareListener getUmShareListener() {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) { }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                String name = "";
                switch (share_media) {
                    case WEIXIN:
                        name = activity.getResources().getString(R.string.wechat);
                        break;
                    case WEIXIN_CIRCLE:
                        name = activity.getResources().getString(R.string.Circle_of_friends);
                        break;
                    case SINA:
                        name = activity.getResources().getString(R.string.sina_weibo);
                        break;
                    case QZONE:
                        name = activity.getResources().getString(R.string.qq_zone);
                        break;
                    case QQ:
                        name = activity.getResources().getString(R.string.qq);

                        break;
                }
                // Runs before the success toast and callback; it starts a background request and
                // does not wait for it.
                fetchShareData();
                Toaster.show(activity, name + activity.getResources().getString(R.string.success_share));
                if (callback != null) {
                    callback.onSuccess();
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                String name = "";
                switch (share_media) {
                    case WEIXIN:
                        name = activity.getResources().getString(R.string.wechat);

                        break;
                    case WEIXIN_CIRCLE:
                        name = activity.getResources().getString(R.string.Circle_of_friends);
                        break;
                    case SINA:
                        name = activity.getResources().getString(R.string.sina_weibo);
                        break;
                    case QZONE:
                        name = activity.getResources().getString(R.string.qq_zone);
                        break;
                    case QQ:
                        name = activity.getResources().getString(R.string.qq);
                        break;
                }
                Toaster.show(activity, name + activity.getResources().getString(R.string.fail_share));
                if (callback != null) {
                    // The throwable's message, which may be null, is all the caller gets about the
                    // error.
                    callback.onFailure(throwable.getMessage());
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                String name = "";
                switch (share_media) {
                    case WEIXIN:
                        name = activity.getResources().getString(R.string.wechat);

                        break;
                    case WEIXIN_CIRCLE:
                        name = activity.getResources().getString(R.string.Circle_of_friends);
                        break;
                    case SINA:
                        name = activity.getResources().getString(R.string.sina_weibo);
                        break;
                    case QZONE:
                        name = activity.getResources().getString(R.string.qq_zone);
                        break;
                    case QQ:
                        name = activity.getResources().getString(R.string.qq);
                        break;
                }
                Toaster.show(activity, name + activity.getResources().getString(R.string.cancel_share));
                if (callback != null) {
                    // A cancelled share reaches the caller the same way as pressing the cancel
                    // button.
                    callback.onCancel();
                }

            }
        };
    }

    /**
     * Reports a completed share to the server for the logged-in account and shows the server's
     * message when it has one. It does nothing when no account is cached or no material is set.
     */
    private void fetchShareData() {
        Account account = AccountCache.getInstance().getAccount();
        if (account == null || material == null) {
            return;
        }
       // Built with null arguments and run on the default pool. The request uses material.type, so
       // it relies on material having been set by the Material constructor.
       new ProgressDialogTask<Void, Void, ShareData>(null, null) {
            @Override
            public ShareData doTask(Void... params) throws Exception {
                return  KTMainModel.Companion.get().share(account.userId, material.type, null);
            }

            @Override
            public void onSuccess(ShareData shareData) {
                super.onSuccess(shareData);
                if (shareData != null) {
                    // Only a non-empty server message is shown; a null response or empty msg shows
                    // nothing.
                    if (!TextUtils.isEmpty(shareData.msg)) {
                        Toaster.show(activity, shareData.msg);
                    }
                }
            }

            @Override
            public void onException(Exception exception) {
                // Errors go only to the base handling; the user sees no extra message and the
                // caller has already had onSuccess.
                super.onException(exception);

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 分享图片
     */
    private void shareImage(SHARE_MEDIA SHARE_MEDIA) {
        // ShareView.this is needed because the local variable named image shadows the bitmap
        // field; the same UMImage is also used as its own thumbnail.
        UMImage image = new UMImage(activity, ShareView.this.image);
        image.setThumb(image);
        new ShareAction(activity).withMedia(image)
                .setPlatform(SHARE_MEDIA)
                .setCallback(getUmShareListener()).share();
    }

    /**
     * 分享到第三方平台
     */
    private void shareByMedia(SHARE_MEDIA SHARE_MEDIA) {

        // A null platform is ignored with no callback. Otherwise a bitmap is shared as an image,
        // except in mode 2, which shares the link; with no bitmap, the link is always shared.
        if (SHARE_MEDIA == null) {
            return;
        }
        if (image != null) {
            if (shareMode == 2) {
                shareWeb(SHARE_MEDIA);
            } else {
                shareImage(SHARE_MEDIA);
            }
        } else {
            shareWeb(SHARE_MEDIA);
        }

    }

    private void shareWeb(SHARE_MEDIA SHARE_MEDIA) {

        // An empty url returns silently, so no Umeng listener runs and the caller gets no
        // callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String shareUrl;
        // Appends the current time in milliseconds as shareTime with the right separator: "page"
        // becomes "page?shareTime=…" and "page?id=3" becomes "page?id=3&shareTime=…".
        if (url.contains("?")) {
            shareUrl = url + "&shareTime=" + System.currentTimeMillis();
        } else {
            shareUrl = url + "?shareTime=" + System.currentTimeMillis();
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, thumbUrl));
        web.setDescription(description);
        // description is sent twice, as the web card's description and as the share's text.
        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA)
                .withText(description)
                .setCallback(getUmShareListener()).share();
    }


    /**
     * 分享小程序
     */
    private void shareMiniProgram() {
        // Always targets WeChat. The path is url, which is material.path with the Material
        // constructor, and the user name comes from SettingsManager.getOnlineName().
        UMMin umMin = new UMMin(null);
        umMin.setThumb(new UMImage(activity, thumbUrl));
        umMin.setTitle(title);
        umMin.setPath(url);
        umMin.setUserName(SettingsManager.getOnlineName());
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .setCallback(getUmShareListener())
                .share();

    }
}
