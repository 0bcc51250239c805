/*
 * Base screen for goods detail pages. It reads a goods id and a type number from the launching
 * intent, picks one of five detail requests by that type, stores the result in goodsDetails and
 * passes it to the setGoodData hook for subclasses. For types other than 4 and 5, a successful
 * load also calls refreshPoster. That builds the share URL, fills the poster views from the
 * account and goods data, and, once the cover image arrives, snapshots the poster layout into
 * posterBitmap. showSharePosterDialog needs both goodsDetails and posterBitmap; if either is
 * missing it requests the details again and asks the user to retry.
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

import com.bc.ymwh.main.data.KTMainModel;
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

public class MarketBaseActivity extends MainBaseActivity {
    /**
     * Intent extra keys: GOODS_ID carries a long id and GOODS_TYPE_BUY an int type; a missing
     * extra reads as 0.
     */
    public static final String GOODS_ID = "GOODS_ID";
    public static final String GOODS_TYPE_BUY = "GOODS_TYPE_BUY";
    /**
     * Stays null until a detail request succeeds; bindPosterViews and showSharePosterDialog both
     * treat null as not yet loaded.
     */
    public GoodsData goodsDetails;
    /**
     * Assigned in onCreate before any request starts, because the task callbacks use it for toasts
     * and image loading.
     */
    public MarketBaseActivity activity;
    /**
     * Only negative ids are skipped by the request methods, so the default 0 is still sent to the
     * server.
     */
    public long goodsId = 0;
    /**
     * 2 is group purchase, 3 seckill, 4 credits exchange, 5 special offer; any other value,
     * including the default 0, is the normal goods mode.
     */
    private int goodsType;
    /**
     * Null until bindPosterViews runs with loaded details; the QR code and the share dialog both
     * read it.
     */
    private String shareUrl;
    /**
     * Set from the poster snapshot callback and recycled in onDestroy.
     */
    private Bitmap posterBitmap;

    //用于截图
    private RelativeLayout posterParent;

    //填充海报视图并生成分享截图
    private void bindPosterViews() {
        // Without a logged-in account no poster is built; showSharePosterDialog sends such users
        // to the login screen instead.
        final Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        // With no details yet, it only re-requests them and returns. Types 2, 3 and the normal
        // mode call refreshPoster on success and so come back here with data. Types 4 and 5 only
        // call setGoodData, so they never return here on their own.
        if (goodsDetails == null) {
            if (goodsType == 2) {
                groupPurchaseGoodsDetails();
            } else if (goodsType == 3) {
                seckillGoodsDetails();
            } else if (goodsType == 4) {
                creditsExchange();
            } else if (goodsType == 5) {
                tescoDetails();
            } else {
                requestGoodsDetail();
            }
            return;
        }

        // For example, type 2 with goodsId 12 gives h5Url +
        // "/groupBuyGoodDetail?goodId=12&sc=CODE&shareCode=CODE", with the invite code in both
        // parameters.
        if (goodsType == 2) {
            shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/groupBuyGoodDetail?goodId=" + goodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        } else if (goodsType == 3) {
            shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/goodSeckillDetail?goodId=" + goodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        } else {
            shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/shoppingDetail?goodId=" + goodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        }

        // The current time is appended on every rebuild, so each poster's QR code encodes a
        // different URL.
        shareUrl = shareUrl + "&shareTime=" + System.currentTimeMillis();
        final ImageView poster = findViewById(R.id.ivPoster);
        ImageView iv_qrcode = findViewById(R.id.iv_qrcode);
        TextView tv_user_name = findViewById(R.id.tv_user_name);
        CircleImageView iv_avatar = findViewById(R.id.iv_avatar);
        TextView tv_goods_name = findViewById(R.id.tv_goods_name);
        TextView tv_price = findViewById(R.id.tv_price);
        FlowLayout fl_label_container = findViewById(R.id.fl_label_container);
        posterParent = findViewById(R.id.rlParent);
        // 280dp is the width the poster layout is measured at when it is snapshotted below.
        final int width = (int) AndroidUtils.dp2px(this, 280);

        Skeleton.component().appNavigator().loadUrlToImageView(iv_avatar, activity, account.avatar);
        tv_user_name.setText("我是" + account.nickName);
        tv_goods_name.setText(goodsDetails.name);
        // Group purchase and seckill show the promotion price; every other type shows the minimum
        // price.
        double price = goodsType == 2 || goodsType == 3 ? goodsDetails.promotionPrice : goodsDetails.minPrice;
        tv_price.setText(RichTextUtil.getInstance().
                fontRichText("¥" + StringUtil.formatZero(price), 13, 18, 0, 1));

        // The GONE check keeps repeated calls from adding the labels twice, since the first pass
        // leaves the container VISIBLE. Labels are comma separated, and empty entries such as the
        // middle one in "a,,b" are skipped.
        if (!TextUtils.isEmpty(goodsDetails.label) && fl_label_container.getVisibility() == View.GONE) {
            fl_label_container.setVisibility(View.VISIBLE);
            String[] labelArr = goodsDetails.label.split(",");
            for (String label : labelArr) {
                if (!TextUtils.isEmpty(label)) {
                    View view = LayoutInflater.from(MarketBaseActivity.this).inflate(R.layout.layout_market_goods_item_tab, null);
                    TextView tv_label = view.findViewById(R.id.tv_label);
                    tv_label.setText(label);
                    fl_label_container.addView(view);
                }
            }
        }
        // The QR code is a 60dp by 60dp image of the full share URL, timestamp included.
        iv_qrcode.setImageBitmap(QRCodeUtil.createQRImage(shareUrl, (int) AndroidUtils.dp2px(activity, 60), (int) AndroidUtils.dp2px(activity, 60), null, null));
        Skeleton.component().appNavigator().
                loadUrlWithSimpleTarget(this, goodsDetails.smallCover, null, new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        poster.setImageDrawable(resource);
                        // The snapshot is taken only once the poster parent has a measured size.
                        // If it has not been laid out yet, posterBitmap keeps its old value, and
                        // the share dialog then falls back to re-requesting.
                        if (getPosterParent(MarketBaseActivity.this).getMeasuredWidth() > 0
                                && getPosterParent(MarketBaseActivity.this).getMeasuredHeight() > 0) {
                            // The capture is 280dp wide and the window height tall, in RGB_565 to
                            // halve the memory per pixel compared with ARGB_8888.
                            setPosterBitmap(MarketBaseActivity.this, ScreenShotsUtils.getMeasureBitmap(
                                    getPosterParent(MarketBaseActivity.this), width, AndroidUtils.getWindowHeight(MarketBaseActivity.this.activity), Bitmap.Config.RGB_565
                            ));
                        }
                    }
                });
    }

    /**
     * Dispatches on goodsType to the matching detail request. bindPosterViews and the fallback in
     * showSharePosterDialog repeat the same choice.
     */
    private void initData() {
        if (goodsType == 2) {       //拼团模式
            groupPurchaseGoodsDetails();
        } else if (goodsType == 3) {      //秒杀模式
            seckillGoodsDetails();
        } else if (goodsType == 4) {      //积分兑换模式
            creditsExchange();
        } else if (goodsType == 5) {      //特惠乐购
            tescoDetails();
        } else {                                                    //普通模式
            requestGoodsDetail();
        }
    }

    //获取积分兑换详情
    public void creditsExchange() {
        // On success only setGoodData runs, so this mode never triggers refreshPoster.
        if (goodsId < 0)
            return;
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                // Failures are shown to the user as a toast after the task's default handling.
                super.onException(exception);
                Toaster.show(MarketBaseActivity.this.activity, exception);
            }

            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                return DsModel.model().creditsExchange(MarketBaseActivity.this.goodsId);
            }

            @Override
            public void onSuccess(GoodsData result) {
                super.onSuccess(result);
                goodsDetails = result;
                setGoodData();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Hook for subclasses. It runs on each successful load, right after goodsDetails is replaced
     * and before any poster refresh.
     */
    public void setGoodData() {
    }

    //拼团
    public void groupPurchaseGoodsDetails() {
        if (goodsId < 0)
            return;
        // Unlike the other requests, this one adds no toast on failure and relies on
        // ProgressDialogTask's default handling.
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                return DsModel.model().groupPurchaseGoodsDetails(MarketBaseActivity.this.goodsId);
            }

            @Override
            public void onSuccess(GoodsData result) {
                super.onSuccess(result);
                goodsDetails = result;
                setGoodData();
                refreshPoster(MarketBaseActivity.this);
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the superclass directly because this class's own setContentView inflates into
        // R.id.content, which exists only after this base layout is set.
        super.setContentView(R.layout.activity_market_base);

        // Missing extras give id 0 and type 0, so the screen loads goods 0 in normal mode.
        goodsId = getIntent().getLongExtra(GOODS_ID, 0);
        goodsType = getIntent().getIntExtra(GOODS_TYPE_BUY, 0);
        activity = this;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled but the field is not cleared, so it must not be used after
        // destruction.
        if (posterBitmap != null) {
            posterBitmap.recycle();
        }
    }

    public void requestGoodsDetail() {
        if (goodsId < 0)
            return;
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                return DsModel.model().getRevisionGoodsDetail(MarketBaseActivity.this.goodsId);
            }

            @Override
            public void onSuccess(GoodsData result) {
                super.onSuccess(result);
                goodsDetails = result;
                setGoodData();
                refreshPoster(MarketBaseActivity.this);
            }
        }.executeOnDefaultThreadPool();
    }

    public void seckillGoodsDetails() {
        if (goodsId < 0)
            return;
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(MarketBaseActivity.this.activity, exception);
            }

            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                return DsModel.model().seckillGoodsDetail(MarketBaseActivity.this.goodsId);
            }

            @Override
            public void onSuccess(GoodsData result) {
                super.onSuccess(result);
                goodsDetails = result;
                setGoodData();
                refreshPoster(MarketBaseActivity.this);
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Appends the given layout into the base layout's content container. Subclasses must call
        // this after super.onCreate; before that the container is not there.
        View.inflate(this, layoutResID, (ViewGroup) MarketBaseActivity.this.findViewById(R.id.content));
    }

    /**
     * Type 1 loads normal details and any other value loads group purchase details. The goodsType
     * field is left unchanged, so share URLs and texts still follow the intent's type.
     */
    public void setGoodId(int goodsType, long goodId) {
        this.goodsId = goodId;
        if (goodsType == 1) {
            requestGoodsDetail();
        } else {
            groupPurchaseGoodsDetails();
        }

    }

    //海报已生成时弹出分享对话框，否则重新请求商品详情
    public void showSharePosterDialog() {
        // Sharing needs an account, because the share URL carries the user's invite code.
        if (!AccountCache.getInstance().isLogin()) {
            startActivity(LoginActivity.actionView(this));
            return;
        }
        if (goodsDetails != null && posterBitmap != null) {

            // Logs an analytics event with the goods id and name before opening the dialog.
            Map<String, Object> map = new HashMap<>();
            map.put("unionId", goodsDetails.id);
            map.put("title", goodsDetails.name);
            MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_share", map);

            // Title, image URL and text are captured as finals for the click callback; the share
            // URL is read when a platform is clicked.
            final String title = goodsDetails.name;
            final String imageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(goodsDetails.smallCover);
            String content = "";
            if (goodsType == 2) {
                content = "邀请好友拼团，更快成团，一起赚钱！";
            } else if (goodsType == 3) {
                content = "眼光要准 下手要快";
            } else {
                content = "我在" + Skeleton.component().appNavigator().getAppName() + "发现了一个不错的商品，赶快来看看吧。";
            }
            final String contentShare = content;
            // The dialog is given the full window width for showing the poster.
            final int width = AndroidUtils.getWindowWidth(activity);
            DialogUtils.showSharePosterDialog(activity, shareUrl, posterBitmap, width, new DialogUtils.OnDialogSharePosterListener() {
                @Override
                public void clickSharePosterBitmap(final Bitmap Bitmap, int type) {
                    // Types 1 to 4 pass the same title, text, URL and image to shareToOnePlatform
                    // and differ only in the platform number. Type 5 saves the poster bitmap to
                    // the gallery and toasts the result.
                    switch (type) {
                        case 1:
                            Skeleton.component().shareFacade().shareToOnePlatform(1, MarketBaseActivity.this.activity, title, contentShare, getShareUrl(MarketBaseActivity.this), imageUrl);
                            break;
                        case 2:
                            Skeleton.component().shareFacade().shareToOnePlatform(2, MarketBaseActivity.this.activity, title, contentShare, getShareUrl(MarketBaseActivity.this), imageUrl);
                            break;
                        case 3:
                            Skeleton.component().shareFacade().shareToOnePlatform(3, MarketBaseActivity.this.activity, title, contentShare, getShareUrl(MarketBaseActivity.this), imageUrl);
                            break;
                        case 4:
                            Skeleton.component().shareFacade().shareToOnePlatform(4, MarketBaseActivity.this.activity, title, contentShare, getShareUrl(MarketBaseActivity.this), imageUrl);

                            break;
                        case 5:
                            ZXingUtils.saveImageToGallery(MarketBaseActivity.this.activity, Bitmap, new ZXingUtils.onVoidFinish() {
                                @Override
                                public void onSuccess() {
                                    Toaster.show(MarketBaseActivity.this.activity, getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.success_save));
                                }

                                @Override
                                public void onFailure() {
                                    Toaster.show(MarketBaseActivity.this.activity, getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.save_fail));
                                }
                            });
                            break;
                    }
                }

                @Override
                public void clickNegative() {

                }
            });
        } else {
            // The poster is built asynchronously after this request completes, so the user is told
            // to try again shortly instead of waiting.
            if (goodsType == 2) {
                groupPurchaseGoodsDetails();
            } else if (goodsType == 3) {
                seckillGoodsDetails();
            } else if (goodsType == 4) {
                creditsExchange();
            } else if (goodsType == 5) {      //特惠乐购
                tescoDetails();
            } else {
                requestGoodsDetail();
            }
            Toaster.show(this, "正在生成分享海报，请稍候再试");
        }
    }

    /**
     * Static accessors and setters take the activity explicitly, so the anonymous callbacks can
     * reach its private fields.
     */
    public static RelativeLayout getPosterParent(MarketBaseActivity mainActivity) {
        return mainActivity.posterParent;
    }

    public static String getShareUrl(MarketBaseActivity mainActivity) {
        return mainActivity.shareUrl;
    }

    /**
     * Returns the same bitmap it stores, and replaces any earlier poster without recycling it.
     */
    public static Bitmap setPosterBitmap(MarketBaseActivity mainActivity, Bitmap posterBitmap) {
        mainActivity.posterBitmap = posterBitmap;
        return posterBitmap;
    }

    /**
     * Entry point used by the success callbacks to rebuild the share URL and poster from the
     * current details.
     */
    public static void refreshPoster(MarketBaseActivity mainActivity) {
        mainActivity.bindPosterViews();
    }

    //特惠乐购
    public void tescoDetails() {
        // Same guard as the other requests: only negative ids are skipped.
        if (goodsId < 0)
            return;
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(MarketBaseActivity.this.activity, exception);
            }

            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                // Unlike the other modes, the details come from KTMainModel rather than DsModel.
                return KTMainModel.Companion.get().getHappyBuyGoodsDetail(MarketBaseActivity.this.goodsId);
            }

            @Override
            public void onSuccess(GoodsData result) {
                super.onSuccess(result);
                // As with credits exchange, no poster refresh follows, so a share attempt in this
                // mode keeps re-requesting the details.
                goodsDetails = result;
                setGoodData();
            }
        }.executeOnDefaultThreadPool();
    }
}
