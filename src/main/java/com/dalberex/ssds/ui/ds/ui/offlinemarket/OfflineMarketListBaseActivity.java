/*
 * Backs a goods detail screen for the offline market. On creation it reads the goods id from the
 * intent and loads the goods details on a background task. It then fills a poster layout with the
 * account's avatar and nickname, the goods name, price and labels, and a QR code of a share link.
 * When the cover image arrives, the measured poster layout is drawn into a bitmap.
 * showSharePosterDialog later hands that bitmap and the share link to a dialog, so sharing works
 * only after both shareUrl and posterBitmap have been filled.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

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
 * Subclasses supply the inner layout through onCreateContentView and can react to loaded details
 * by overriding setGoodData.
 */
public abstract class OfflineMarketListBaseActivity extends MainDataSetRecyclerActivity {

    public static final String GOODS_ID = "GOODS_ID";
    /**
     * Stays 0 when the intent carries no GOODS_ID extra.
     */
    public long goodsId = 0L;
    /**
     * Null until the detail request succeeds.
     */
    public GoodsData goodsDetails;
    /**
     * Rebuilt on every bindPosterViews call, and the link embeds the current time, so each bind
     * yields a different URL.
     */
    private String shareUrl;
    /**
     * Holds this activity so the anonymous callbacks below can pass it as a context.
     */
    private OfflineMarketListBaseActivity activity;
    private RelativeLayout parentLayout;
    /**
     * Rendered snapshot of the poster layout, released in onDestroy; null until a cover image has
     * loaded into a measured layout.
     */
    private Bitmap posterBitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        goodsId = getIntent().getLongExtra(GOODS_ID, 0L);
        // Starts the detail load as soon as the screen is created.
        requestGoodsDetail();
    }

    /**
     * Empty hook, called after goodsDetails is stored and before the poster views are bound.
     */
    public void setGoodData() {

    }

    /**
     * Fills the poster views from the account and goodsDetails, then builds the poster bitmap
     * asynchronously once the cover image arrives.
     */
    private void bindPosterViews() {
        Account account = AccountCache.getInstance().getAccount();
        // With no logged-in account the poster is never built; showSharePosterDialog sends such
        // users to the login screen instead.
        if (account == null) return;

        if (goodsDetails == null) {
            // Reloads the details instead of binding; the success callback calls back into this
            // method.
            requestGoodsDetail();
            return;
        }

        // The invite code is sent twice, under the sc and shareCode keys.
        shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/shoppingDetail?goodId=" + goodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode + "&shareTime=" + System.currentTimeMillis();
        ImageView posterView = findViewById(R.id.ivPoster);
        final ImageView qrCodeView = findViewById(R.id.iv_qrcode);
        TextView user_name_view = findViewById(R.id.tv_user_name);
        CircleImageView avatar_view = findViewById(R.id.iv_avatar);
        TextView goods_name_view = findViewById(R.id.tv_goods_name);
        TextView price_view = findViewById(R.id.tv_price);
        FlowLayout fl_label_container = findViewById(R.id.fl_label_container);
        parentLayout = findViewById(R.id.rlParent);
        // Fixed 280 dp render width for the poster snapshot.
        final int posterWidth = (int) AndroidUtils.dp2px(this, 280);

        Skeleton.component().appNavigator().loadUrlToImageView(avatar_view, OfflineMarketListBaseActivity.this, account.avatar);
        user_name_view.setText("我是" + account.nickName);
        goods_name_view.setText(goodsDetails.name);
        price_view.setText(RichTextUtil.getInstance().fontRichText(
                "¥" + StringUtil.formatZero(goodsDetails.minPrice),
                13, 18, 0, 1));

        // 标签，仅在容器尚未显示时填充
        if (!TextUtils.isEmpty(goodsDetails.label) && fl_label_container.getVisibility() == View.GONE) {
            fl_label_container.setVisibility(View.VISIBLE);
            // For example, the label "a,,b" splits into "a", "" and "b"; the empty piece is
            // skipped, so two tabs are added.
            String[] categoryArrays = goodsDetails.label.split(",");
            for (String category : categoryArrays) {
                if (!TextUtils.isEmpty(category)) {
                    View itemView = LayoutInflater.from(OfflineMarketListBaseActivity.this).inflate(R.layout.layout_market_goods_item_tab, null);
                    TextView tv = itemView.findViewById(R.id.tv_label);
                    tv.setText(category);
                    fl_label_container.addView(itemView);
                }
            }
        }

        // The QR code encodes shareUrl as a 60 dp square bitmap, so shareUrl must be built before
        // this line.
        qrCodeView.setImageBitmap(QRCodeUtil.createQRImage(shareUrl
                , (int) AndroidUtils.dp2px(activity, 60)
                , (int) AndroidUtils.dp2px(activity, 60)
                , null
                , null));


        // Runs asynchronously; posterBitmap is set only inside this callback, after the cover is
        // drawn into the poster.
        Skeleton.component().appNavigator().loadUrlWithSimpleTarget(this, goodsDetails.smallCover, null, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                posterView.setImageDrawable(resource);

                // If the layout has not been measured yet, no snapshot is taken and posterBitmap
                // keeps its previous value.
                if (parentLayout.getMeasuredWidth() > 0 && parentLayout.getMeasuredHeight() > 0) {
                    // RGB_565 stores 2 bytes per pixel and has no alpha channel.
                    posterBitmap = ScreenShotsUtils.getMeasureBitmap(parentLayout, posterWidth, AndroidUtils.getWindowHeight(activity), Bitmap.Config.RGB_565);
                }

            }
        });
    }

    @Override
    public View onCreateView() {
        View mainView = View.inflate(this, R.layout.activity_market_base, null);
        // The subclass layout is inflated straight into the content container of the shared base
        // layout.
        View.inflate(this, onCreateContentView(), (ViewGroup) mainView.findViewById(R.id.content));
        return mainView;
    }

    public abstract int onCreateContentView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory, so the bitmap must not be used after destruction.
        if (posterBitmap != null) {
            posterBitmap.recycle();
        }
    }

    public void requestGoodsDetail() {
        // Only negative ids are skipped, so a missing extra still triggers a request with id 0.
        if (goodsId < 0) return;
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {

            @Override
            public GoodsData doTask(Void... params) throws Exception {
                // Runs off the main thread; the result is delivered to onSuccess.
                return DsModel.model().getOfflineRevisionGoodsDetail(goodsId);
            }

            @Override
            public void onSuccess(GoodsData poster) {
                super.onSuccess(poster);
                // Order matters: details are stored first, so that setGoodData and bindPosterViews
                // can read them.
                goodsDetails = poster;
                setGoodData();
                bindPosterViews();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 分享海报
     */
    public void showSharePosterDialog() {
        // Checked first, because no poster is built without an account.
        if (AccountCache.getInstance().getAccount() == null) {
            startActivity(LoginActivity.actionView(this));
            return;
        }

        // Both the details and the rendered poster are needed. Otherwise a reload is started and
        // the user is told to try again.
        if (goodsDetails == null || posterBitmap == null) {
            requestGoodsDetail();
            Toaster.show(this, "正在生成分享海报，请稍候再试");
            return;
        }

        // Records an analytics event with the goods id and name before the dialog opens.
        Map<String, Object> map = new HashMap<>();
        map.put("unionId", goodsDetails.id);
        map.put("title", goodsDetails.name);
        MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_share", map);

        final String shareTitle = goodsDetails.name;
        // Turns the relative cover path into a full URL for the share image.
        final String shareImageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(goodsDetails.smallCover);
        final String shareDesc = "我在" + Skeleton.component()
                .appNavigator()
                .getAppName() + "发现了一个不错的商品，赶快来看看吧。";
        int showHeight = AndroidUtils.getWindowWidth(activity);

        DialogUtils.showSharePosterDialog(activity, shareUrl, posterBitmap, showHeight,
                new DialogUtils.OnDialogSharePosterListener() {
                    @Override
                    public void clickSharePosterBitmap(Bitmap bitmap, int type) {
                        // Types 1 to 4 are forwarded unchanged to shareToOnePlatform. Type 5 saves
                        // the poster bitmap passed back by the dialog, and any other type does
                        // nothing.
                        switch (type) {
                            case 1:
                                Skeleton.component().shareFacade().shareToOnePlatform(1, activity, shareTitle, shareDesc, shareUrl, shareImageUrl);
                                break;
                            case 2:
                                Skeleton.component().shareFacade().shareToOnePlatform(2, activity, shareTitle, shareDesc, shareUrl, shareImageUrl);
                                break;
                            case 3:
                                Skeleton.component().shareFacade().shareToOnePlatform(3, activity, shareTitle, shareDesc, shareUrl, shareImageUrl);
                                break;
                            case 4:
                                Skeleton.component().shareFacade().shareToOnePlatform(4, activity, shareTitle, shareDesc, shareUrl, shareImageUrl);
                                break;
                            case 5:
                                // Only this branch uses the bitmap from the dialog; the platform
                                // shares send the link, title, description and image URL instead.
                                ZXingUtils.saveImageToGallery(activity, bitmap, new ZXingUtils.onVoidFinish() {
                                    @Override
                                    public void onSuccess() {
                                        Toaster.show(activity, getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.success_save));
                                    }
                                    @Override
                                    public void onFailure() {
                                        Toaster.show(activity, getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.save_fail));
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void clickNegative() {

                    }
                });

    }
}
