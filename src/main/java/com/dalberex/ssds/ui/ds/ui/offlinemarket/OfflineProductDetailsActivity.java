/*
 * Shows one offline-market product in a two-page pager (details and reviews) with a bottom bar for
 * buying, adding to the cart, collecting, sharing and customer service. Product data lives in the
 * inherited goodsId and goodsDetails and is loaded by requestGoodsDetail; the setGoodData override
 * then updates the collect icon and the bottom buttons, and prefetches customer service. The spec
 * dialog works on activity fields (selectedSpec, selectedSpecIndex, quantity, specPicked,
 * specSelectedOnce), so a spec left selected in one dialog is preselected the next time until a
 * confirm clears it. Confirming either starts OfflinePaymentOrderActivity with a one-item order or
 * adds the SKU to the cart. A successful add sets needRefreshOrder, so leaving the screen
 * broadcasts an order refresh.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bc.ymwh.main.data.KTMainModel;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.QuestionAnswerEvent;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

/**
 * 商品详情
 */
public class OfflineProductDetailsActivity extends OfflineMarketBaseActivity implements View.OnClickListener {

    private ImageView backIcon;
    private TextView titleView;
    private ImageView shareIcon;
    private LinearLayout customerServiceLayout;
    private LinearLayout collectLayout;
    private ImageView collectIcon;
    private TextView buyNowView;
    private TextView moreView;
    private TextView cartView;
    private ConstraintLayout bottomLayout;
    private RelativeLayout cartLayout;
    private TextView cartNoBuyView;
    private HackyViewPager pager;
    /**
     * Used as the Context inside anonymous classes, and read by ImLoginTask and ImLoginCallback
     * through package access.
     */
    OfflineProductDetailsActivity self;
    /**
     * Null means logged out, which routes most buttons to login. It is re-read in init, onResume
     * and the customer-service paths.
     */
    Account account;

    /**
     * Registered non-exported in onCreate and unregistered in onDestroy.
     */
    private ProductDetailsBroadcastReceiver purchaseReceiver;
    /**
     * Reset to 1 each time the dialog opens or a spec is tapped. The increase button stops it at
     * the selected spec's inventory.
     */
    private int quantity;								// 购买数量
    /**
     * Kept after the dialog closes. Only a confirm sets it back to null, so closing and reopening
     * the dialog reselects the label at selectedSpecIndex.
     */
    private GoodsData.GoodsSpecVos selectedSpec;		// 所选择的商品及其相关信息（商品单规格id、规格名称、规格价格等）
    private int selectedSpecIndex;						// 所选择的商品规格在可选商品列表中的位置
    /**
     * Null until requestCustomService succeeds. While it is null, a tap on customer service only
     * starts the fetch, so the chat opens on a later tap.
     */
    private CustomService customService;				// 客服
    private TextView cartCountView;						// 购物车商品数量View
    private String orderSource; 	// 订单来源ID
    private OfflineProductDetailFragment detailFragment;
    private OfflineProductEvaluateFragment evaluateFragment;
    /**
     * Read only by exitAndRefresh.
     */
    private boolean needRefreshOrder = false;	//加入购物车后退出需要通知刷新订单
    /**
     * Back handling returns to page 0 before it leaves the screen.
     */
    private int pageIndex = 0; //当前页 0 商品 1 评价

    /**
     * The buy-now button resets it. The confirm button silently does nothing while it is false.
     */
    private boolean specSelectedOnce = false; //本次弹窗中是否已选择规格
    //商品规格是否选择了，退出重选要强制选
    private boolean specPicked = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_product_details);
        // Read only here. It is passed to addOfflineShoppingCart, and onNewIntent does not refresh
        // it.
        orderSource = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");
        // Registration with the UI bus; the matching unregister is in onDestroy.
        DsModel.uiBus().register(this);
        if (purchaseReceiver != null)
            unregisterReceiver(purchaseReceiver);
        initReceiver();
        self = this;
        // Must follow setContentView because init looks up the views.
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives id 0. The fragments built in init keep the id they were created
        // with.
        goodsId = intent.getLongExtra("GOODS_ID", 0);
        requestGoodsDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        if (purchaseReceiver != null) {
            unregisterReceiver(purchaseReceiver);
        }
    }

    /**
     * Builds the launch intent that carries GOODS_ID. CLEAR_TOP removes activities stacked above
     * an existing instance of this screen in the task.
     */
    public static Intent actionView(Context context, long goodsId) {
        Intent intent = new Intent(context, OfflineProductDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("GOODS_ID", goodsId);
        return intent;
    }

    private void init() {
        // Runs after initViews has already attached the pager adapter. The adapter reads
        // detailFragment and evaluateFragment only inside getItem.
        account = AccountCache.getInstance().getAccount();

        initViews();

        // Both fragments are created once, with the goodsId value current at this point, and the
        // adapter keeps returning these same instances. After recreation the fragment manager has
        // already restored the pages under the pager's tags, so those instances are reused instead.
        Fragment restoredDetail = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        Fragment restoredEvaluate = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        detailFragment = restoredDetail instanceof OfflineProductDetailFragment
                ? (OfflineProductDetailFragment) restoredDetail : OfflineProductDetailFragment.newInstance(goodsId, 0);
        evaluateFragment = restoredEvaluate instanceof OfflineProductEvaluateFragment
                ? (OfflineProductEvaluateFragment) restoredEvaluate : OfflineProductEvaluateFragment.newInstance(goodsId, 0);
        initListener();
    }

    private void initListener() {
        customerServiceLayout.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        buyNowView.setOnClickListener(this);
        cartView.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        moreView.setOnClickListener(this);
        // Type 1 from the detail page switches to the reviews page and retitles the screen. Other
        // types are ignored.
        detailFragment.setElemClickListener(new OfflineProductDetailFragment.ElemClickListener() {
            @Override
            public void clickType(int type) {
                if (type == 1) {
                    pager.setCurrentItem(1);
                    titleView.setText("商品评价");
                    pageIndex = 1;
                }
            }
        });
    }

    private void initReceiver() {
        purchaseReceiver = new ProductDetailsBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MARKET_PURCHASE_GROUP_ACTION");
        // RECEIVER_NOT_EXPORTED means only broadcasts from this app's own process or UID are
        // delivered.
        ContextCompat.registerReceiver(this, purchaseReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void initViews() {
        backIcon = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitle);
        shareIcon = findViewById(R.id.ivShare);
        customerServiceLayout = findViewById(R.id.ll_customer_service);
        collectLayout = findViewById(R.id.llCollect);
        collectIcon = findViewById(R.id.ivCollect);
        buyNowView = findViewById(R.id.tvBuyNow);
        cartView = findViewById(R.id.tvShoppingCart);
        bottomLayout = findViewById(R.id.llBottom);
        cartLayout = findViewById(R.id.rl_shopping_cart);
        cartNoBuyView = findViewById(R.id.tvShoppingCartNoBuy);
        pager = findViewById(R.id.viewPager);
        cartCountView = findViewById(R.id.tv_shopping_cart_count);
        moreView = findViewById(R.id.tv_more);

        pager.setLocked(true);
        pager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 with only two pages keeps both fragments alive while the user switches
        // between them.
        pager.setOffscreenPageLimit(2);
        pager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            // On the reviews page, back returns to details. Only from the details page does it
            // exit through exitAndRefresh.
            if (pageIndex != 0) {
                pageIndex = 0;
                titleView.setText("商品详情");
                pager.setCurrentItem(0);
            } else {
                exitAndRefresh();
            }
        } else if (v.getId() == R.id.ivShare) {
            // Share, customer service and collect all pass shareIcon to the rapid-click guard, so
            // they share one guard view.
            if (ClickHelper.noRepidClick(shareIcon, getResources().getString(R.string.do_not_touch))) {
                if (account == null) {
                    startActivity(Skeleton.component().dsNavigator().goToLogin());
                    return;
                }
                Skeleton.component().shareFacade().share(self, Integer.valueOf(331), goodsId);
            }
        } else if (v.getId() == R.id.ll_customer_service) {	// 客服
            if (ClickHelper.noRepidClick(shareIcon, getResources().getString(R.string.do_not_touch)))
                openCustomerService();
        } else if (v.getId() == R.id.llCollect) {
            if (ClickHelper.noRepidClick(shareIcon, getResources().getString(R.string.do_not_touch))) {
                toggleCollect();
            }
        } else if (v.getId() == R.id.tvBuyNow) {
            // Buy-now needs loaded details before the login check. specSelectedOnce is cleared
            // here, and showSpecDialog sets it again if an earlier spec is preselected.
            if (goodsDetails == null) {
                Toaster.show(self, "网络请求中，请稍后！");
                return;
            }
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                if (goodsDetails == null)
                    return;
                specSelectedOnce = false;
                showSpecDialog(goodsDetails, true);
            }
        } else if (v.getId() == R.id.tvShoppingCart) {	//添加购物车
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                if (goodsDetails == null) {
                    Toaster.show(self, "网络请求中，请稍后！");
                    return;
                }
                // Unlike buy-now, this path does not reset specSelectedOnce before opening the
                // dialog.
                showSpecDialog(goodsDetails, false);
            }
        } else if (v.getId() == R.id.rl_shopping_cart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                startActivity(OfflineShoppingCartActivity.actionView(self, goodsId));
            }
        } else if (v.getId() == R.id.tv_more) {
            // Finishes without exitAndRefresh, so no order-refresh broadcast and no
            // QuestionAnswerEvent are sent.
            startActivity(Skeleton.component().dsNavigator().gotoOfflineHomeMarketActivity(self));
            finish();
        }
    }

    /**
     * 添加至购物车
     */
    private void addToCart(final long goodsSkuId, final int quantity, final Dialog dialog) {
        // Callers already require a logged-in account; this guard just returns silently.
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, "");
            }

            @Override
            public Boolean doTask(Void ... params) throws Exception {
                // Runs on the default thread pool. orderSource is passed as read in onCreate and
                // may be null.
                return DsModel.model().addOfflineShoppingCart(goodsSkuId, quantity, orderSource);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result == null)
                    return;
                // Only true refreshes the badge and marks the order for refresh; false shows
                // nothing.
                if (result) {
                    refreshCartCount();
                    //退出时需通知刷新订单
                    needRefreshOrder = true;
                    Toaster.show(self, "添加成功");
                    dialog.dismiss();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void exitAndRefresh() {
        // The broadcast is sent only if a cart add succeeded during this visit.
        if (needRefreshOrder) {
            Intent intent = new Intent();
            intent.setAction("PAYMENT_ORDER_ACTION");
            intent.putExtra("PAYMENT_ORDER_REFRESH", true);
            sendBroadcast(intent);
        }

        // Posted on every exit through this method, before finish.
        DsModel.model().postToUi(new QuestionAnswerEvent());

        finish();
    }

    /**
     * 收藏商品
     */
    private void toggleCollect() {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        // If details are not loaded yet, this only triggers a reload; the user has to tap again.
        if (goodsDetails == null) {
            requestGoodsDetail();
            return;
        }

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, "");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                // The requested status comes from the current local state: 1 when not collected, 0
                // when collected.
                int status = goodsDetails.collected ? 0 : 1;
                return KTMainModel.Companion.get().updateUserCollect(goodsId, status, 4, account.userId);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result == null || !result) {
                    return;
                }
                // Local state flips only on a true result, and the icon and toast follow the new
                // value.
                goodsDetails.collected = !goodsDetails.collected;
                collectIcon.setImageDrawable(getResources().getDrawable(goodsDetails.collected ?
                        R.drawable.common_collect_sel : R.drawable.common_collect_nol));
                Toaster.show(self, goodsDetails.collected ? "收藏成功" : "取消收藏成功");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 客服
     */
    private void requestCustomService() {
        // Re-reads the account because this also runs from setGoodData after a reload.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        if (goodsDetails == null) {
            Toaster.show(self, "网络请求中，请稍后！");
            return;
        }

        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {
            @Override
            public CustomService doTask(Void... params) throws Exception {
                // Looks up service by the user's IM id and the product's store.
                return DsModel.model().getCustomerService(
                        account.imId, goodsDetails.storeId);
            }

            @Override
            public void onSuccess(CustomService result) {
                super.onSuccess(result);
                if (result == null)
                    return;
                // Only stores the result; openCustomerService opens the chat on a later call.
                customService = result;
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(self, ex, getResources().getString(R.string.common__error_toast));
            }

        }.executeOnDefaultThreadPool();
    }

    private void startImLogin(CustomService customService) {
        new ImLoginTask(this, getSupportFragmentManager(), null, customService).executeOnDefaultThreadPool();
    }

    private void openCustomerService() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(self));
            return;
        }
        // Sends an analytics event with the product id and name for the tap.
        if (goodsDetails != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("unionId", goodsDetails.id);
            params.put("title", goodsDetails.name);
            MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_kf", params);
        }
        if (customService == null) {
            requestCustomService();
            return;
        }
        // If IM is already logged in, the chat opens at once. Otherwise ImLoginTask fetches a
        // signature, logs in, and its callback opens the chat.
        if (Skeleton.component().tencentImFacade().isIMLogin()) {
            Skeleton.component().tencentImFacade().startMarketOnlineKf(self, goodsDetails, customService);
        } else {
            startImLogin(customService);
        }
    }

    /**
     * 更新购物车商品数量
     */
    private void refreshCartCount() {
        // Logged out means no badge at all.
        if (account == null) {
            cartCountView.setVisibility(View.GONE);
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }

            @Override
            public Integer doTask(Void... params) throws Exception {
                return DsModel.model().getOfflineShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer result) {
                super.onSuccess(result);
                // The badge shows only for a positive count. For example, 3 shows "3", while 0 or
                // null hide it.
                cartCountView.setVisibility(result != null && result > 0 ? View.VISIBLE : View.GONE);
                cartCountView.setText(result != null && result > 0 ? String.valueOf(result) : "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 商品规格Dialog
     */
    private void showSpecDialog(GoodsData goodsData, boolean isBuyNow) {
        if (goodsData == null) {
            return;
        }
        // A new dialog is built on every call; only the spec fields carry over between dialogs.
        final Dialog dialog = new Dialog(self);
        View view = LayoutInflater.from(self).inflate(R.layout.layout_offline_shipping_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);


        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvShippingDesc = view.findViewById(R.id.tv_shipping_desc);
        TextView tvStock = view.findViewById(R.id.tv_stock);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        TextView tvReduce = view.findViewById(R.id.tv_reduce);			// 减
        final TextView tvPiece = view.findViewById(R.id.tv_piece);		// 数量
        TextView tvIncrease = view.findViewById(R.id.tv_increase);		// 加

        final FlowLayout flSpecification = view.findViewById(R.id.fl_specification);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);

        final LinearLayout specContainer = view.findViewById(R.id.ll_specification);
        final ScrollView scrollView = view.findViewById(R.id.scView);
        if (isBuyNow) {
            tvConfirm.setText("立即购买");
        } else {
            tvConfirm.setText("加入购物车");
        }

        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floor is 1. At 1 the tap just re-displays "1".
                if (quantity <= 1) {
                    tvPiece.setText("1");
                } else {
                    quantity--;
                    tvPiece.setText("" + quantity);
                }
            }
        });
        tvIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops when quantity equals the spec's stock. For example, with inventory 3, taps
                // go 1 → 2 → 3 and then do nothing.
                if (selectedSpec != null && selectedSpec.inventory == quantity)
                    return;
                if (!specPicked) {
                    Toaster.show(self, "请选择规格");
                    return;
                }

                quantity++;
                tvPiece.setText("" + quantity);
            }
        });

        final List<GoodsData.GoodsSpecVos> specList = goodsData.goodsSpecVos;

        Drawable mDefaultUserIcon = self.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        // With no specs the method returns at the else branch and the dialog is never shown.
        if (specList != null && specList.size() > 0) {
            flSpecification.removeAllViews();

            for (int j = 0; j < specList.size(); j++) {
                GoodsData.GoodsSpecVos goodsSpecVo = specList.get(j);
                if (TextUtils.isEmpty(goodsSpecVo.goodsSpecText)) {
                    continue;
                }
                View specView = LayoutInflater.from(self).inflate(R.layout.layout_market_dialog_item, null);
                TextView tvSpecification = specView.findViewById(R.id.tv_label);
                tvSpecification.setText(goodsSpecVo.goodsSpecText);
                tvSpecification.setTag(j);
                flSpecification.addView(specView);
            }
            //动态设置高度
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // The dialog's height is 1.5 × screen width. For example, 1080 px gives 1620 px.
            int height = (int) (width * 1.5);//设置高比例

            // Subtracts 312 dp for the rest of the dialog. At density 3 that is 936 px, so 1620 −
            // 936 = 684 px is the tallest the spec area may be.
            final int maxHeight = height - (int) AndroidUtils.dp2px(self, 132 + 60f + 60f + 60f);
            final FlowLayout flowLayout = flSpecification;
            ViewTreeObserver vto = flSpecification.getViewTreeObserver();
            // Waits for the labels to be laid out, removes itself so it runs once, then clamps the
            // container and scroll view to maxHeight if the labels are taller, so they scroll
            // instead.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        flowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        flowLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    if (flowLayout.getHeight() > maxHeight) {
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) specContainer.getLayoutParams();
                        param.height = maxHeight;
                        specContainer.setLayoutParams(param);

                        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                        param2.height = maxHeight;
                        scrollView.setLayoutParams(param2);
                    }
                }
            });

        } else {
            return;
        }

        int size = specList.size();
        if (size <= 0)
            return;

        // Until a spec is picked, the header shows the product's minimum price and total stock.
        SpannableString ss = RichTextUtil.getInstance().fontRichText("¥" + goodsData.minPrice, 13, 20, 0, 1);
        tvShippingDesc.setText(goodsData.name);
        // Each new dialog starts at quantity 1.
        quantity = 1;
        tvStock.setText("总库存" + goodsData.inventory + "件");
        tvMoney.setText(ss);
        Skeleton.component().appNavigator().loadUrlToImageView(ivIcon , self, goodsData.smallCover, mDefaultUserIcon);

        for (int i = 0; i < flSpecification.getChildCount(); i++) {
            final FlowLayout flowLayoutCopy = flSpecification;
            View specView = flSpecification.getChildAt(i);
            final TextView specLabel = specView.findViewById(R.id.tv_label);
            final int specIndex = (int) specLabel.getTag();
            // An out-of-stock spec is greyed and struck through, and gets no click listener.
            if (specList.get(specIndex).inventory <= 0) {
                specLabel.setTextColor(getResources().getColor(R.color.tab_text_normal));
                specLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                final TextView tvPieceCopy = tvPiece;
                final TextView tvStockCopy = tvStock;
                final TextView tvMoneyCopy = tvMoney;
                final ImageView ivIconCopy = ivIcon;
                specLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position comes from the label's tag. Picking a spec clears every
                        // label's selection, selects this one, resets quantity to 1 and shows that
                        // spec's stock, price and image.
                        int position = (int) specLabel.getTag();
                        selectedSpec = specList.get(position);
                        if (selectedSpec.inventory <= 0) {
                            return;
                        }
                        for (int j = 0; j < flowLayoutCopy.getChildCount(); j++) {
                            // 设置所有labels的样式为未选中状态
                            flowLayoutCopy.getChildAt(j).findViewById(R.id.tv_label).setSelected(false);
                        }
                        quantity = 1;
                        tvPieceCopy.setText("1");
                        specLabel.setSelected(true);
                        selectedSpecIndex = position;
                        specSelectedOnce = true;
                        specPicked = true;
                        tvStockCopy.setText("库存" + selectedSpec.inventory + "件");
                        SpannableString ss = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                        Skeleton.component().appNavigator().loadUrlToImageView(ivIconCopy , self, selectedSpec.goodsImgUrl, mDefaultUserIcon);
                        tvMoneyCopy.setText(ss);
                    }
                });
                // Happens when an earlier dialog was closed without confirming: the label at
                // selectedSpecIndex is reselected and both pick flags are set again.
                if (selectedSpec != null && selectedSpec.inventory >= 0) {
                    if (selectedSpecIndex == specIndex) {
                        specLabel.setSelected(true);

                        tvPiece.setText("1");
                        specSelectedOnce = true;
                        specPicked = true;
                        tvStock.setText("库存" + selectedSpec.inventory + "件");
                        SpannableString ssSel = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                        Skeleton.component().appNavigator().loadUrlToImageView(ivIcon , self, selectedSpec.goodsImgUrl, mDefaultUserIcon);
                        tvMoney.setText(ssSel);
                    } else {
                        specLabel.setSelected(false);
                    }
                }
            }
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only specPicked. selectedSpec stays set, so the next dialog preselects
                // it.
                specPicked = false;
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSpec == null) {
                    Toaster.show(self, "请选择商品规格");
                    return;
                }
                if (selectedSpec.inventory <= 0) {
                    Toaster.show(self, "该商品暂无库存");
                    return;
                }
                // Silently ignores confirm unless a spec was picked or preselected in this dialog.
                if (!specSelectedOnce)
                    return;
                // Builds a one-item order from the chosen spec, plus store and delivery fields
                // from the product.
                GoodOrderConfirms goodOrderConfirms = new GoodOrderConfirms();
                goodOrderConfirms.goodsImgUrl = selectedSpec.goodsImgUrl;
                goodOrderConfirms.goodsName = selectedSpec.goodsName;
                goodOrderConfirms.goodsSpecText = selectedSpec.goodsSpecText;
                goodOrderConfirms.payPrice = selectedSpec.payPrice;
                goodOrderConfirms.skuId = selectedSpec.skuId;
                goodOrderConfirms.outerGoodsId = selectedSpec.outerGoodsId;
                goodOrderConfirms.num = quantity;
                goodOrderConfirms.storeName = goodsData.storeName;
                goodOrderConfirms.deliveryBySelf = goodsData.deliveryBySelf;
                goodOrderConfirms.freightType = goodsData.freightType;

                List<GoodOrderConfirms> goodOrderConfirmsList = new ArrayList<>();
                goodOrderConfirmsList.add(goodOrderConfirms);

                if (isBuyNow) {
                    // The source extras are copied through from the intent that launched this
                    // screen.
                    Intent intent = OfflinePaymentOrderActivity.actionView(self, goodOrderConfirmsList, 0);
                    intent.putExtra("PRODUCT_ONLINE_EXCLUSIVE", goodsData.online);
                    intent.putExtra("PRODUCT_ORDER_SOURCE", getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE", getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                    intent.putExtra("PRODUCT_IS_VIRTUAL", goodsData.isVirtual);
                    intent.putExtra("PRODUCT_IS_CUSTOMIZED", goodsData.isCustomized);
                    intent.putExtra("PRODUCT_CUSTOMIZED_TIPS", goodsData.customizedTips);
                    startActivity(intent);
                } else {
                    addToCart(selectedSpec.skuId, quantity, dialog);
                }
                // Cleared on both paths. The dialog is dismissed right away, while addToCart
                // finishes in the background.
                selectedSpec = null;
                specPicked = false;			// 清空已选择的规格
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        // The window is transparent, anchored to the bottom and full width, with the same 1.5 ×
        // width height used for maxHeight.
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = (int) (getResources().getDisplayMetrics().widthPixels * 1.5);
        window.setAttributes(attrs);

        dialog.show();
    }

    private void updateBottomButtons() {
        if (goodsDetails != null) {
            // Status 2 hides the whole bar. Status 0 shows only the grey cart button. Status 1
            // shows share, and buy-now changes its background depending on whether the cart button
            // is shown.
            bottomLayout.setVisibility(goodsDetails.status == 2 ? View.GONE : View.VISIBLE);
            if (goodsDetails.status == 0) {
                cartView.setVisibility(View.GONE);
                cartNoBuyView.setVisibility(View.VISIBLE);
                cartNoBuyView.setBackground(getDrawable(R.drawable.common_shape_buy_gary_gradient_20));
                buyNowView.setVisibility(View.GONE);
                shareIcon.setVisibility(View.GONE);
            } else if (goodsDetails.status == 1) {
                shareIcon.setVisibility(View.VISIBLE);
                cartNoBuyView.setVisibility(View.GONE);
                boolean isAddToCart = goodsDetails.intoCart != null && goodsDetails.intoCart != 0;	// 是否显示加入购物车
                // INVISIBLE rather than GONE keeps the cart button's space when intoCart is null
                // or 0.
                cartView.setVisibility(isAddToCart ? View.VISIBLE : View.INVISIBLE);
                buyNowView.setBackground(getDrawable(isAddToCart ?
                        R.drawable.common_shape_gradient_19_radius_50 : R.drawable.common_shape_buy_gradient_20));
            } else if (goodsDetails.status == 2) {
                cartView.setVisibility(View.GONE);
                shareIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setGoodData() {
        // Runs the base handling first, then updates this screen if details are present.
        super.setGoodData();

        if (goodsDetails != null) {
            collectIcon.setImageDrawable(getResources().getDrawable(goodsDetails.collected ?
                    R.drawable.common_collect_sel : R.drawable.common_collect_nol));
            // Overwrites the id with goodsId; openCustomerService sends this id in its analytics
            // event.
            goodsDetails.id = goodsId;
            updateBottomButtons();

            requestCustomService();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account is re-read because login may have happened on another screen. Details and
        // the cart badge are reloaded on every resume.
        account = AccountCache.getInstance().getAccount();
        requestGoodsDetail();
        refreshCartCount();
        // Sends 2 on resume; onPause sends 1 on the same action.
        Intent intent = new Intent();
        intent.setAction("VIDEO_MUTE_EVENT");
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 2);
        sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        Intent intent = new Intent();
        intent.setAction("VIDEO_MUTE_EVENT");
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 1);
        sendBroadcast(intent);
    }

    public class DetailsPagerAdapter extends FragmentPagerAdapter {

        public DetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances made in init: position 0 is details, and any other position is
            // reviews.
            if (position == 0)
                return detailFragment;
            else
                return evaluateFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the ivBack handling in onClick.
            if (pageIndex != 0) {
                pageIndex = 0;
                titleView.setText("商品详情");
                pager.setCurrentItem(0);
                return false;
            } else {
                exitAndRefresh();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public class ProductDetailsBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals("MARKET_PURCHASE_GROUP_ACTION")) {
                // Both extras default to 0 and go straight to the inherited setGoodId.
                int isGroupPurchase = intent.getIntExtra("MARKET_GROUP_PURCHASE_TYPE", 0);
                long goodsId = intent.getLongExtra("MARKET_REQUEST_GOODS_ID", 0);
                setGoodId(isGroupPurchase, goodsId);
            }
        }
    }

    /*
     * Logs the current account into IM before opening customer service. doTask fetches a user
     * signature for account.userId, and onSuccess passes a non-empty signature to timLogin with an
     * ImLoginCallback, which opens the chat.
     */
    public static class ImLoginTask extends ProgressDialogTask<Void, Void, String> {

        public final OfflineProductDetailsActivity activity;
        public final CustomService customService;

        public ImLoginTask(OfflineProductDetailsActivity activity, FragmentManager fragmentManager, String message, CustomService customService) {
            super(fragmentManager, message);
            this.activity = activity;
            this.customService = customService;
        }

        @Override
        public void onException(Exception ex) {
            super.onException(ex);
            Toaster.show(activity.self, ex, activity.getResources().getString(R.string.common__error_toast));
        }

        @Override
        public String doTask(Void... params) throws Exception {
            // Needs a non-null account; openCustomerService checks this before it starts the task.
            return DsModel.model().getUserSign(activity.account.userId);
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            // An empty signature stops here without logging in or showing a message.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            Skeleton.component().tencentImFacade().timLogin(result, new ImLoginCallback(this));
        }

        /*
         * Finishes the IM login started by ImLoginTask: on success it opens market customer-service chat
         * with the task's activity, that activity's goods details and the fetched CustomService. Errors
         * are ignored.
         */
        public static class ImLoginCallback implements TencentImFacade.TencentImCallBack {

            private final ImLoginTask task;

            public ImLoginCallback(ImLoginTask task) {
                this.task = task;
            }

            @Override
            public void onSuccess() {
                Skeleton.component().tencentImFacade().startMarketOnlineKf(task.activity.self, task.activity.goodsDetails, task.customService);
            }

            @Override
            public void onError() {
            }

        }
    }
}
