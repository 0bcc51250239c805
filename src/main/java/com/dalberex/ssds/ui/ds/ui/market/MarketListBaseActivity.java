/*
 * Loads a goods item's details for a market screen and builds a shareable poster for the signed-in
 * user. onCreate reads the goods id and starts requestGoodsDetail; when that succeeds it stores
 * goodsDetails, calls the subclass hook setGoodData, then renderPoster. renderPoster fills the
 * poster views, encodes shareUrl as a QR code and waits for the cover image before snapshotting
 * the poster layout into posterBitmap. showSharePosterDialog sends a signed-out user to the login
 * screen, then needs both goodsDetails and posterBitmap; until both exist it restarts the load and
 * asks the user to try again.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.QRCodeUtil;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.ScreenShotsUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.ZXingUtils;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the inner layout through onCreateContentView and may react to loaded data in
 * setGoodData.
 */
public abstract class MarketListBaseActivity extends MainDataSetRecyclerActivity {

    public static final String GOODS_ID = "GOODS_ID";
    /**
     * Stays 0 when the launching intent carries no GOODS_ID extra.
     */
    public long goodsId = 0L;
    /**
     * Null until the first detail request succeeds; renderPoster and showSharePosterDialog both
     * check it first.
     */
    public GoodsData goodsDetails;

    /**
     * Snapshot of the poster layout, recycled in onDestroy; stays null until the cover has loaded
     * into a measured layout.
     */
    private Bitmap posterBitmap;
    private String shareUrl;
    private RelativeLayout posterParent;

    /**
     * Returns silently when no account is cached; with no details yet it starts a load whose
     * onSuccess calls back here. The share link carries the goods id, the invite code twice and
     * the current time, e.g. goodsId 42 and code ABC give
     * ".../shoppingDetail?goodId=42&sc=ABC&shareCode=ABC&shareTime=<millis>", so each render
     * produces a new URL.
     */
    private void renderPoster() {
        Account account = AccountCache.getInstance().getAccount();
        if (null == account) {
            return;
        }
        if (null == goodsDetails) {
            requestGoodsDetail();
            return;
        }
        //分享链接，带邀请码
        shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/shoppingDetail?goodId=" + goodsId + "&sc=" + account.inviteCode +  "&shareCode=" + account.inviteCode + "&shareTime=" + System.currentTimeMillis();
        final ImageView ivPoster = findViewById(R.id.ivPoster);
        ImageView ivCode = findViewById(R.id.iv_qrcode);
        TextView tvUserName = findViewById(R.id.tv_user_name);
        CircleImageView ivHead = findViewById(R.id.iv_avatar);
        TextView tvGoodsName = findViewById(R.id.tv_goods_name);
        TextView tvPrice = findViewById(R.id.tv_price);
        FlowLayout flLabelContainer = findViewById(R.id.fl_label_container);

        posterParent = findViewById(R.id.rlParent);
        // Snapshot width, 280 dp converted to pixels.
        final int width = (int) AndroidUtils.dp2px(this, 280);
        Skeleton.component().appNavigator().loadUrlToImageView(ivHead, this, account.avatar);
        tvUserName.setText("我是" + account.nickName);
        tvGoodsName.setText(goodsDetails.name);
        tvPrice.setText(RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(goodsDetails.minPrice), 13, 18, 0, 1));

        // Once this render makes the container visible, later renders skip the block, so label
        // chips are not appended a second time.
        if (!TextUtils.isEmpty(goodsDetails.label) && flLabelContainer.getVisibility() == View.GONE) {
            flLabelContainer.setVisibility(View.VISIBLE);
            // A label such as "new,hot,,sale" yields three chips; the empty piece between the
            // commas is skipped.
            String[] labelArray = goodsDetails.label.split(",");
            for (String label : labelArray) {
                if (!TextUtils.isEmpty(label)) {
                    View labelItemView = LayoutInflater.from(MarketListBaseActivity.this).inflate(R.layout.layout_market_goods_item_tab, null);
                    TextView tabView = labelItemView.findViewById(R.id.tv_label);
                    tabView.setText(label);
                    flLabelContainer.addView(labelItemView);
                }
            }
        }

        //生成二维码
        Bitmap bitmap = QRCodeUtil.createQRImage(
                shareUrl,
                (int) AndroidUtils.dp2px(this, 60), (int) AndroidUtils.dp2px(this, 60), null, null);
        // The QR code encodes the same shareUrl that the share buttons send.
        ivCode.setImageBitmap(bitmap);

        // The cover loads asynchronously, so the snapshot is taken only after the image is in
        // place and the poster shows it.
        Skeleton.component().appNavigator().loadUrlWithSimpleTarget(
                this,
                goodsDetails.smallCover,
                null,
                new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivPoster.setImageDrawable(resource);
                        // If the parent has not been measured yet, posterBitmap is left as it was
                        // and the share dialog will keep asking the user to retry.
                        if (getPosterParent(MarketListBaseActivity.this).getMeasuredWidth() > 0
                                && getPosterParent(MarketListBaseActivity.this).getMeasuredHeight() > 0) {
                            // Captures the poster at the fixed width, bounded by the window
                            // height, in RGB_565.
                            posterBitmap = ScreenShotsUtils.getMeasureBitmap(getPosterParent(MarketListBaseActivity.this), width,
                                    AndroidUtils.getWindowHeight(MarketListBaseActivity.this), Bitmap.Config.RGB_565);

                        }
                    }
                }
        );
    }

    /**
     * Static accessor used from the anonymous image callback.
     */
    public static RelativeLayout getPosterParent(MarketListBaseActivity activity) {
        return activity.posterParent;
    }

    /**
     * Empty hook, run after goodsDetails is set and before the poster is refreshed.
     */
    public void setGoodData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which still passes the check in requestGoodsDetail.
        goodsId = getIntent().getLongExtra(GOODS_ID, 0L);
        // The request starts at once; the poster is drawn when it returns.
        requestGoodsDetail();
    }

    @Override
    public View onCreateView() {
        View contentView = View.inflate(this, R.layout.activity_market_base, null);
        // The subclass layout is inflated into the base layout's content container.
        View.inflate(this, onCreateContentView(), (ViewGroup) contentView.findViewById(R.id.content));
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the snapshot pixels; the bitmap must not be drawn after this.
        if (null != posterBitmap) {
            posterBitmap.recycle();
        }
    }

    /**
     * Layout resource placed inside R.id.content.
     */
    public abstract int onCreateContentView();

    public void requestGoodsDetail() {
        // Only negative ids skip the request.
        if (goodsId < 0) {
            return;
        }
        ProgressDialogTask<Void, Void, GoodsData> postDetailDialogTask = new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public GoodsData doTask(Void... args) throws Exception {
                // The returned GoodsData is passed to onSuccess.
                return DsModel.model().getRevisionGoodsDetail(goodsId);
            }

            @Override
            public void onSuccess(GoodsData param) {
                super.onSuccess(param);
                // Order matters: the hook and renderPoster both read goodsDetails.
                goodsDetails = param;
                setGoodData();
                refreshPoster(MarketListBaseActivity.this);
            }
        };
        postDetailDialogTask.executeOnDefaultThreadPool();
    }

    /**
     * Static wrapper so the task callback can reach the private renderPoster.
     */
    public static void refreshPoster(MarketListBaseActivity activity) {
        activity.renderPoster();
    }


    public void showSharePosterDialog() {
        // The login check runs first, as no poster is built without an account; without one the
        // login screen opens instead.
        if (null == AccountCache.getInstance().getAccount()) {
            startActivity(LoginActivity.actionView(this));
            return;
        }
        // Tapping share too early restarts the load and shows a wait message, so a later tap can
        // find the poster ready.
        if (null == goodsDetails || null == posterBitmap) {
            requestGoodsDetail();
            Toaster.show(this, "正在生成分享海报，请稍候再试");
            return;
        }
        // Analytics event carrying the goods id and name.
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("unionId", goodsDetails.id);
        eventMap.put("title", goodsDetails.name);
        MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_share", eventMap);
        final String goodsName = goodsDetails.name;
        // Cover path expanded to a full URL for the share card.
        final String coverImage = Skeleton.component().appNavigator().getCompleteImageUrl(goodsDetails.smallCover);
        final String shareText = "我在" + Skeleton.component().appNavigator().getAppName() + "发现了一个不错的商品，赶快来看看吧。";
        int mWidth = AndroidUtils.getWindowWidth(this);
        // The dialog shows the poster sized to the window width and reports the chosen button as a
        // position.
        DialogUtils.showSharePosterDialog(this, shareUrl, posterBitmap, mWidth,
                new DialogUtils.OnDialogSharePosterListener() {
                    @Override
                    public void clickSharePosterBitmap(Bitmap bitmap, int position) {
                        // Positions 1 to 4 are passed through unchanged as platform codes; 5 saves
                        // the bitmap the dialog hands back; any other value does nothing.
                        switch (position) {
                            case 1:
                                // The link is read when the button is pressed, so it is the one
                                // from the latest render.
                                Skeleton.component().shareFacade().shareToOnePlatform(1, MarketListBaseActivity.this, goodsName, shareText, getShareUrl(MarketListBaseActivity.this), coverImage);
                                break;
                            case 2:
                                Skeleton.component().shareFacade().shareToOnePlatform(2, MarketListBaseActivity.this, goodsName, shareText, getShareUrl(MarketListBaseActivity.this), coverImage);
                                break;
                            case 3:
                                Skeleton.component().shareFacade().shareToOnePlatform(3, MarketListBaseActivity.this, goodsName, shareText, getShareUrl(MarketListBaseActivity.this), coverImage);
                                break;
                            case 4:
                                Skeleton.component().shareFacade().shareToOnePlatform(4, MarketListBaseActivity.this, goodsName, shareText, getShareUrl(MarketListBaseActivity.this), coverImage);
                                break;
                            case 5:
                                // Saves to the gallery and reports success or failure with a
                                // toast.
                                ZXingUtils.saveImageToGallery(MarketListBaseActivity.this, bitmap, new ZXingUtils.onVoidFinish() {
                                    @Override
                                    public void onSuccess() {
                                        Toaster.show(MarketListBaseActivity.this, getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.success_save));
                                    }

                                    @Override
                                    public void onFailure() {
                                        Toaster.show(MarketListBaseActivity.this, getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.save_fail));
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void clickNegative() {
                    }
                });
    }

    /**
     * Static read of the last built share link.
     */
    public static String getShareUrl(final MarketListBaseActivity store) {
        return store.shareUrl;
    }

    /**
     * Replaces the stored snapshot and returns the same bitmap to the caller.
     */
    public static Bitmap setPosterBitmap(final MarketListBaseActivity store, final Bitmap value) {
        store.posterBitmap = value;
        return value;
    }


}
