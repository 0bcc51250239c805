/*
 * A bottom-sheet dialog that shows a poster bitmap for a live room and offers to save it, share
 * it, or copy its link. The constructor saves the poster, the room, the live id and the cached
 * account. onCreate then lays out the views and builds the share title and URL. The URL is built
 * only when both the room and the account are present. Without it, the share and copy actions just
 * close the dialog. Every action closes the dialog when it finishes, except saving a poster that
 * has not yet loaded.
 */
package com.tencent.qcloud.xiaozhibo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.ZXingUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.qcloud.xiaozhibo.R;

/**
 * 分享海报
 */
public class DialogSharePoster extends Dialog implements View.OnClickListener {
    private ImageView ivSharePhoto;
    private TextView tvDownLoad, tvWeChat, tvCircleFriends, tvCopyLink, tvCancel;

    private Activity mActivity;
    private Bitmap posterBitmap; //海报图片
    private RoomDetails mRoomDetails;
    private long liveId;
    /**
     * Read once from AccountCache at construction, so later changes to the cache are not seen by
     * this dialog.
     */
    private Account account;
    /**
     * Stays empty if there is no account. Both URL fields stay null when room details are missing.
     */
    private String title = "";
    private String appUrl;
    private String url;

    public DialogSharePoster(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
    }

    public DialogSharePoster(@NonNull Activity context, Bitmap bitmap, RoomDetails roomDetails, long id) {
        this(context, R.style.CustomDialog);
        this.posterBitmap = bitmap;
        this.mRoomDetails = roomDetails;
        this.liveId = id;
        this.account = AccountCache.getInstance().getAccount();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share_poster);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initViews();
        initData();
        initEvent();
        //重设大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 1.6 times the screen width. Example: a 1080 px wide screen gives 1728 px.
        params.height = (int) ((getContext().getResources().getDisplayMetrics().widthPixels) * 1.6);

        //设置弹出动画
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

    }

    private void initViews() {
        CardView cvCardView = findViewById(R.id.cvCardView);
        ivSharePhoto = findViewById(R.id.ivSharePhoto);
        tvDownLoad = findViewById(R.id.tvDownLoad);
        tvWeChat = findViewById(R.id.tvWeChat);
        tvCircleFriends = findViewById(R.id.tvCircleFriends);
        tvCopyLink = findViewById(R.id.tvCopyLink);
        tvCancel = findViewById(R.id.tvCancel);

        //设置卡片的大小
        int windowWidth = AndroidUtils.getWindowWidth(mActivity);
        //195 * 294  370 * 558

        //适配卡片大小
        int width = (int) (195f * windowWidth / 370);
        int height = (int) (width * 294f / 195);
        // If either size truncates to zero, the layout sizes are left as inflated.
        if (width == 0 || height == 0) return;

        //重设卡片大小
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cvCardView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.gravity = Gravity.CENTER;
        cvCardView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) ivSharePhoto.getLayoutParams();
        imageParams.width = width;
        imageParams.height = height;
        imageParams.gravity = Gravity.CENTER;
        ivSharePhoto.setLayoutParams(imageParams);
    }

    private void initEvent() {
        tvDownLoad.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvWeChat.setOnClickListener(this);
        tvCircleFriends.setOnClickListener(this);
        tvCopyLink.setOnClickListener(this);
    }

    private void initData() {
        // The bitmap is set before the room check, so the poster still shows when the room details
        // are null.
        ivSharePhoto.setImageBitmap(posterBitmap);
        if (null == mRoomDetails) {
            return;
        }
        // The link carries the live id and passes the account's invite code in both the sc and
        // shareCode parameters.
        appUrl = Skeleton.component().appNavigator().getCompleteImageUrl(mRoomDetails.posterUrl);
        if (null != account) {
            title = account.nickName + "邀请您一起看" + mRoomDetails.title;
            url = Skeleton.component().appNavigator().getAppH5Url() + "/courseLive?id=" + liveId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvDownLoad) {
            downloadBitmap();
        } else if (view.getId() == R.id.tvCancel) {
            dismiss();
        } else if (view.getId() == R.id.tvWeChat) {
            sharePlatform(1);
        } else if (view.getId() == R.id.tvCircleFriends) {
            sharePlatform(2);
        } else if (view.getId() == R.id.tvCopyLink) {
            copyLink();
        }
    }

    /***
     * 保存图片
     */
    private void downloadBitmap() {
        //保存到相册
        if (null == posterBitmap) {
            Toaster.show(mActivity, "正在努力加载，请稍等！");
            return;
        }
        ZXingUtils.saveImageToGallery(mActivity, posterBitmap, new ZXingUtils.onVoidFinish() {
            @Override
            public void onSuccess() {
                Toaster.show(mActivity, mActivity.getResources().getString(R.string.success_save));
                dismiss();
            }

            @Override
            public void onFailure() {
                Toaster.show(mActivity, mActivity.getResources().getString(R.string.save_fail));
                dismiss();
            }
        });
    }

    //分享的平台
    private void sharePlatform(int shareType) {
        // Sharing needs both the page URL and the poster image URL. Without either one, the dialog
        // closes without sharing.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(appUrl)) {
            dismiss();
            return;
        }
        // The shareType is passed unchanged to the share facade as its platform code, and the
        // dialog closes afterwards whatever the share outcome.
        switch (shareType) {
            case 1:
                Skeleton.component().shareFacade().shareToOnePlatform(1, mActivity, title, mRoomDetails.subTitle, url, appUrl);
                break;
            case 2:
                Skeleton.component().shareFacade().shareToOnePlatform(2, mActivity, title, mRoomDetails.subTitle, url, appUrl);
                break;
            case 3:
                Skeleton.component().shareFacade().shareToOnePlatform(3, mActivity, title, mRoomDetails.subTitle, url, appUrl);
                break;
            case 4:
                Skeleton.component().shareFacade().shareToOnePlatform(4, mActivity, title, mRoomDetails.subTitle, url, appUrl);
                break;

        }

        dismiss();
    }

    /**
     * 复制链接
     */
    private void copyLink() {
        // When no URL was built, the dialog closes without touching the clipboard.
        if (TextUtils.isEmpty(url)) {
            dismiss();
            return;
        }
        ClipboardManager clip = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (TextUtils.isEmpty(url)) {
            Toaster.show(mActivity, "复制内容为空！！！");
            return;
        }
        // Replaces the clipboard contents with the plain URL, confirms with a toast, and closes.
        clip.setText(url);
        Toaster.show(mActivity, "复制成功");

        dismiss();
    }
}
