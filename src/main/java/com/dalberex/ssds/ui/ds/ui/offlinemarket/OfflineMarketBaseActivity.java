/*
 * Loads one offline-market goods record and builds a shareable poster for it. The record is
 * fetched in the background by one of three loaders, chosen by the buy type from the intent. Each
 * loader stores the result in goodsDetails, calls the setGoodData hook, then rebuilds the poster.
 * The poster shows the account's avatar and name, the goods name, price, labels and a QR code of a
 * share link. Once the cover image arrives and the root layout has been measured, the poster view
 * is captured into posterBitmap. showSharePosterDialog needs both goodsDetails and posterBitmap;
 * if either is missing it asks for a reload and the user must try again.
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
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class OfflineMarketBaseActivity extends MainBaseActivity {

    /**
     * Intent extra key for the goods id; onCreate falls back to 0 when it is absent.
     */
    public static final String GOODS_ID = "GOODS_ID";
    public static final String GOODS_TYPE_BUY = "GOODS_TYPE_BUY";// 跳转类型 1 普通购买 2 拼团购买 3：秒杀购买
    /**
     * Set to this in onCreate so anonymous callbacks can pass the activity to the static helpers
     * below.
     */
    public OfflineMarketBaseActivity activity;
    public GoodsData goodsDetails;
    /**
     * A value of 0 still passes the loaders' goodsId < 0 guard, so a missing extra still sends a
     * request, with id 0.
     */
    public long goodsId = 0;
    /**
     * Read from GOODS_TYPE_BUY with a default of 0, so any value other than 2 or 3 falls through
     * to the ordinary detail request.
     */
    private int goodsType;

    /**
     * Captured poster owned by this activity and recycled in onDestroy; showSharePosterDialog will
     * not open while it is null.
     */
    private Bitmap posterBitmap;
    /**
     * Rebuilt on every bindPosterViews call, because it ends with the current time in
     * milliseconds.
     */
    private String shareUrl;
    /**
     * Stays null until bindPosterViews runs; the cover-image callback reads it through
     * getRootLayout.
     */
    private RelativeLayout rootLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass method directly because the override below nests layouts inside
        // R.id.content, which only exists after this base layout is set.
        super.setContentView(R.layout.activity_market_base);
        goodsId = getIntent().getLongExtra(GOODS_ID, 0L);
        goodsType = getIntent().getIntExtra(GOODS_TYPE_BUY, 0);
        activity = this;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (posterBitmap != null) {
            posterBitmap.recycle();
        }
    }

    /**
     * Picks the loader by goodsType: 2 uses the group-purchase call, 3 the seckill call, and
     * anything else the ordinary detail call.
     */
    private void initData() {
        if (goodsType == 2) { // 拼团
            groupPurchaseGoodsDetails();
        } else if (goodsType == 3) { // 秒杀
            seckillGoodsDetails();
        } else {
            requestGoodsDetail();
        }
    }

    public void groupPurchaseGoodsDetails() {
        if (goodsId < 0) return;
        // ProgressDialogTask runs doTask off the main thread and delivers onSuccess afterwards, so
        // goodsDetails is only assigned once the request has finished.
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {

            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                return DsModel.model().offlineGroupPurchaseGoodsDetails(goodsId);
            }

            @Override
            public void onSuccess(GoodsData result) {
                super.onSuccess(result);
                goodsDetails = result;
                setGoodData();
                // Rebuilding the poster after every load keeps the QR code, price and labels in
                // step with the goods just fetched.
                refreshPoster(OfflineMarketBaseActivity.this);
            }
        }.executeOnDefaultThreadPool();
    }

    public void requestGoodsDetail() {
        if (goodsId < 0) return;
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                return DsModel.model().getOfflineRevisionGoodsDetail(goodsId);
            }

            @Override
            public void onSuccess(GoodsData result) {
                super.onSuccess(result);
                goodsDetails = result;
                setGoodData();
                refreshPoster(OfflineMarketBaseActivity.this);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Only this loader overrides onException, so only seckill failures show the exception to the
     * user in a toast.
     */
    public void seckillGoodsDetails() {
        if (goodsId < 0) return;
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception result) {
                super.onException(result);
                Toaster.show(activity, result);
            }

            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                return DsModel.model().offlineSeckillGoodsDetail(goodsId);
            }

            @Override
            public void onSuccess(GoodsData result) {
                super.onSuccess(result);
                goodsDetails = result;
                setGoodData();
                refreshPoster(OfflineMarketBaseActivity.this);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Empty hook that runs after goodsDetails is set; subclasses fill their own views here.
     */
    public void setGoodData() {
    }

    /**
     * Static entry point that takes the activity explicitly, so the task callbacks can rebuild the
     * poster of a given instance.
     */
    public static void refreshPoster(OfflineMarketBaseActivity activity) {
        activity.bindPosterViews();
    }

    /**
     * 生成分享图片邀请好友
     */
    private void bindPosterViews() {
        // With no cached account there is no invite code or avatar to show, so the poster is not
        // built at all.
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) return;
        // When details are missing, this starts the matching load and returns; that load's
        // onSuccess calls refreshPoster, which re-enters here with data.
        if (goodsDetails == null) {
            if (goodsType == 2) { // 拼团
                groupPurchaseGoodsDetails();
            } else if (goodsType == 3) { // 秒杀
                seckillGoodsDetails();
            } else {
                requestGoodsDetail();
            }
            return;
        }
        if (goodsType == 2) { // 拼团
            // For example, goodsId 42 gives the H5 base followed by
            // "/groupBuyGoodDetail?goodId=42&sc=" and the invite code, repeated as shareCode; the
            // shareTime parameter is appended next.
            shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/groupBuyGoodDetail?goodId=" + goodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        } else if (goodsType == 3) { // 秒杀
            shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/goodSeckillDetail?goodId=" + goodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        } else {
            shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/shoppingDetail?goodId=" + goodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        }
        shareUrl = shareUrl + "&shareTime=" + System.currentTimeMillis();
        // A target width of 280dp, in pixels, is captured later by the cover-image callback so the
        // poster has a fixed width on any screen.
        int width = (int) AndroidUtils.dp2px(this, 280);
        ImageView ivPoster = findViewById(R.id.ivPoster);
        ImageView iv_qrcode = findViewById(R.id.iv_qrcode);
        TextView tv_user_name = findViewById(R.id.tv_user_name);
        CircleImageView iv_avatar = findViewById(R.id.iv_avatar);
        TextView tv_goods_name = findViewById(R.id.tv_goods_name);
        TextView tv_price = findViewById(R.id.tv_price);
        FlowLayout fl_label_container = findViewById(R.id.fl_label_container);
        rootLayout = findViewById(R.id.rlParent);
        Skeleton.component().appNavigator().loadUrlToImageView(iv_avatar, activity, account.avatar);
        tv_user_name.setText("我是" + account.nickName);
        tv_goods_name.setText(goodsDetails.name);
        double price = 0;
        // Group-purchase and seckill goods show promotionPrice; ordinary goods show minPrice.
        if (goodsType == 2 || goodsType == 3) { //拼团和秒杀的都是显示优惠价
            price = goodsDetails.promotionPrice;
        } else {
            price = goodsDetails.minPrice;
        }
        tv_price.setText(RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(price), 13, 18, 0, 1));
        if (!TextUtils.isEmpty(goodsDetails.label)){
            // Labels are only added while the container is still GONE and it is made VISIBLE
            // first, so later rebinds do not add the same labels again.
            if(fl_label_container.getVisibility()==View.GONE){
                fl_label_container.setVisibility(View.VISIBLE);
                // The label string is split on commas, and the loop below skips empty pieces such
                // as the one between two adjacent commas.
                String[] labels = goodsDetails.label.split(",");
                for(String labelStr : labels){
                    if(!TextUtils.isEmpty(labelStr)){
                        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_market_goods_item_tab, null);
                        TextView tv_label = inflate.findViewById(R.id.tv_label);
                        tv_label.setText(labelStr);
                        fl_label_container.addView(inflate);
                    }
                }
            }
        }
        // The QR code encodes the full shareUrl, including its timestamp, at 60dp square.
        iv_qrcode.setImageBitmap(QRCodeUtil.createQRImage(shareUrl, (int) AndroidUtils.dp2px(activity, 60), (int) AndroidUtils.dp2px(activity, 60), null, null));

        //加载商品图片,把当前图的宽度设为参照系基准
        Skeleton.component().appNavigator().loadUrlWithSimpleTarget(this, goodsDetails.smallCover, null, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource,  @Nullable Transition<? super Drawable> transition) {
                ivPoster.setImageDrawable(resource);
                // The capture is skipped until the root layout has a measured size, so the image
                // stays null until a later rebind after layout.
                if (getRootLayout(activity).getMeasuredWidth() > 0 && getRootLayout(activity).getMeasuredHeight() > 0) {
                    // RGB_565 uses two bytes per pixel and has no alpha, half the memory of
                    // ARGB_8888.
                    setPosterBitmap(activity, ScreenShotsUtils.getMeasureBitmap(getRootLayout(activity), width, AndroidUtils.getWindowHeight(activity), Bitmap.Config.RGB_565));
                }
            }
        });

    }

    public static String getShareUrl(OfflineMarketBaseActivity activity) {
        return activity.shareUrl;
    }

    public static RelativeLayout getRootLayout(OfflineMarketBaseActivity activity) {
        return activity.rootLayout;
    }

    /**
     * Stores the bitmap on the given activity and returns the same bitmap, so a caller can assign
     * and use it in one expression.
     */
    public static Bitmap setPosterBitmap(OfflineMarketBaseActivity activity, Bitmap posterBitmap) {
        activity.posterBitmap = posterBitmap;
        return posterBitmap;
    }

    /**
     * Subclasses calling setContentView get their layout inflated into the base layout's
     * R.id.content container, not used as the whole window.
     */
    @Override
    public void setContentView(int layoutResId) {
        View.inflate(this, layoutResId, (ViewGroup) findViewById(R.id.content));
    }

    /**
     * Any goodId_type other than 1 takes the group-purchase path, so type 3 also loads
     * group-purchase details here.
     */
    public void setGoodId(int goodId_type, long goodId) {
        if (goodId_type == 1) { //普通购买,
            goodsId = goodId;
            requestGoodsDetail();
        } else { // 拼团购买
            goodsId = goodId;
            groupPurchaseGoodsDetails();
        }
    }

    public void showSharePosterDialog() {
        // Users who are not logged in are sent to the login screen and no share dialog opens.
        if (!AccountCache.getInstance().isLogin()) {
            startActivity(LoginActivity.actionView(this));
            return;
        }
        // The poster exists only after details load and the cover image arrives, so this reloads
        // and tells the user the poster is still being generated.
        if (goodsDetails == null || posterBitmap == null) {
            if (goodsType == 2) { // 拼团
                groupPurchaseGoodsDetails();
            } else if (goodsType == 3) { // 秒杀
                seckillGoodsDetails();
            } else {
                requestGoodsDetail();
            }
            Toaster.show(this, "正在生成分享海报，请稍候再试");
            return;
        }
        // Records a share analytics event keyed by the goods id and name before the dialog opens.
        Map<String, Object> rele = new HashMap<>();
        rele.put("unionId", goodsDetails.id);
        rele.put("title", goodsDetails.name);
        MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_share", rele);

        //分享标题
        String shareTitle = goodsDetails.name;
        //分享描述
        String description;
        //分享小图标
        String img_url = Skeleton.component().appNavigator().getCompleteImageUrl(goodsDetails.smallCover);
        if (goodsType == 2) {
            description = "邀请好友拼团，更快成团，一起赚钱！";
        } else if (goodsType == 3) {
            description = "眼光要准 下手要快";
        } else {
            description = "我在" + Skeleton.component().appNavigator().getAppName() + "发现了一个不错的商品，赶快来看看吧。";
        }
        DialogUtils.showSharePosterDialog(activity, shareUrl, posterBitmap, AndroidUtils.getWindowWidth(activity), new DialogUtils.OnDialogSharePosterListener() {
            @Override
            public void clickSharePosterBitmap(Bitmap posterBitmap, int buttonIndex) {
                // Button indexes 1 to 4 go unchanged to shareToOnePlatform as the platform index;
                // 5 saves the poster to the gallery; other indexes do nothing.
                switch (buttonIndex) {
                    case 1:
                        // getShareUrl reads the field when the button is pressed, so it gets
                        // whatever link the latest bindPosterViews built.
                        Skeleton.component().shareFacade().shareToOnePlatform(1, activity, shareTitle, description, getShareUrl(activity), img_url);
                        break;
                    case 2:
                        Skeleton.component().shareFacade().shareToOnePlatform(2, activity, shareTitle, description, getShareUrl(activity), img_url);
                        break;
                    case 3:
                        Skeleton.component().shareFacade().shareToOnePlatform(3, activity, shareTitle, description, getShareUrl(activity), img_url);
                        break;
                    case 4:
                        Skeleton.component().shareFacade().shareToOnePlatform(4, activity, shareTitle, description, getShareUrl(activity), img_url);
                        break;
                    case 5://保存相册
                        // Saves the bitmap handed back by the dialog, not the field, and reports
                        // success or failure in a toast.
                        ZXingUtils.saveImageToGallery(activity, posterBitmap, new ZXingUtils.onVoidFinish() {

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
