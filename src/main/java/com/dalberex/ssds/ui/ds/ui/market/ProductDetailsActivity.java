/*
 * Shows one product as two fixed pages, details and evaluations, in a pager, with a bottom bar for
 * buying, adding to cart, favouriting, sharing, customer service and opening the cart. Goods data
 * lives in the base class as goodsDetails and goodsId, and setGoodData reacts to it by updating
 * the favourite icon and buttons and prefetching the store's customer service record. Buy and
 * add-to-cart share one bottom sheet whose quantity and chosen spec are kept in activity fields.
 * Network calls run as ProgressDialogTask subclasses whose doTask result reaches onSuccess, and
 * onResume reloads account, details and cart count on every return.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.view.market.GoodsAttributeView;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.StringUtil;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.Countly;

/**
 * 商品详情页
 */
public class ProductDetailsActivity extends MarketBaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private ImageView shareButton;
    private LinearLayout customerServiceLayout;
    private LinearLayout collectLayout;
    private ImageView collectIcon;
    private TextView buyNowButton;
    private TextView addToCartButton;
    private ConstraintLayout bottomLayout;
    private RelativeLayout cartLayout;
    private TextView cartDisabledButton;
    private TextView moreButton;
    private HackyViewPager contentPager;
    private TextView cartCountView;
    private ProductDetailFragment detailFragment;
    private ProductEvaluateFragment evaluateFragment;
    /**
     * Quantity shown in the purchase sheet; reset to 1 when the sheet opens or a spec is chosen or
     * cleared, and capped by the selected spec's inventory when increasing.
     */
    private int quantity;
    /**
     * Set after a successful add-to-cart; exitPage then broadcasts PAYMENT_ORDER_ACTION with a
     * refresh flag before finishing.
     */
    private boolean cartUpdated = false;
    /**
     * 0 while the detail page is shown, 1 on the evaluation page; the back key and back button use
     * it to return to page 0 before leaving.
     */
    private int pageIndex = 0;
    /**
     * True once a spec with stock has been chosen in the sheet; confirm does nothing while it is
     * false. A Buy Now tap or closing the sheet clears it.
     */
    private boolean skuSelected = false;
    /**
     * Gates the increase button; set by a spec choice with stock and cleared when the sheet is
     * closed or confirmed.
     */
    private boolean attributesSelected = false;
    /**
     * Spec last reported by the attribute view, including one with no stock; null before a choice,
     * after a partial selection, and after confirm.
     */
    private GoodsData.GoodsSpecVos selectedSpec;
    /**
     * Same instance as this, set in onCreate; getSelf exposes it to ImLoginTask and
     * ImLoginCallback, which use it as the context for toasts and the chat screen.
     */
    private ProductDetailsActivity self;
    private Account account;
    /**
     * Customer service record for the current store; openCustomerService needs it before it can
     * open a chat.
     */
    private CustomService customService;
    private ProductDetailsBroadcastReceiver broadcastReceiver;
    /**
     * Read from PRODUCT_ORDER_ID_SOURCE in onCreate and passed on with cart adds and purchases.
     */
    private String orderIdSource;

    /**
     * Static accessor so ImLoginTask and ImLoginCallback can reach the private self field.
     */
    public static ProductDetailsActivity getSelf(ProductDetailsActivity activity) {
        return activity.self;
    }

    /**
     * Returns the account cached on the activity; ImLoginTask reads its userId, and
     * openCustomerService checks it is non-null before starting that task.
     */
    public static Account getAccount(ProductDetailsActivity activity) {
        return activity.account;
    }

    /**
     * Builds the launch intent carrying the goods id under GOODS_ID, the key onNewIntent reads
     * back; CLEAR_TOP removes activities above an existing instance in the task.
     */
    public static Intent actionView(Context context, long goodsId) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("GOODS_ID", goodsId);
        return intent;
    }

    /**
     * Adds skuId with quantity to the cart, tagged with orderIdSource, and does nothing when
     * logged out. On a true result it refreshes the badge, marks cartUpdated, toasts and closes
     * the purchase sheet; a false or null result changes nothing.
     */
    private void addToCart(long skuId, int quantity, Dialog dialog) {
        if (account == null) return;
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, "");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().addShoppingCart(skuId, quantity, orderIdSource);
            }

            @Override
            public void onSuccess(Boolean success) {
                super.onSuccess(success);
                if (success == null) return;
                if (success) {
                    refreshCartCount();
                    cartUpdated = true;
                    Toaster.show(self, "添加成功");
                    dialog.dismiss();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Leaves the page. When a cart add succeeded during this visit it first broadcasts
     * PAYMENT_ORDER_ACTION with PAYMENT_ORDER_REFRESH true; a QuestionAnswerEvent is always posted
     * to the UI bus before finishing.
     */
    private void exitPage() {
        if (cartUpdated) {
            Intent intent = new Intent();
            intent.setAction("PAYMENT_ORDER_ACTION");
            intent.putExtra("PAYMENT_ORDER_REFRESH", true);
            sendBroadcast(intent);
        }

        DsModel.model().postToUi(new QuestionAnswerEvent());
        finish();
    }

    /**
     * Flips the favourite state of the goods. Logged-out users go to login, and if details are not
     * loaded yet it requests them and returns, so the user must tap again.
     */
    private void toggleCollect() {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        if (goodsDetails == null) {
            requestGoodsDetail();
            return;
        }

        Map<String, Object> info = new HashMap<>();
        info.put("unionId", goodsDetails.id);
        info.put("title", goodsDetails.name);
        Countly.sharedInstance().events().recordEvent("商城收藏_android", info, 1);

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, "");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                // The flag sent is the wanted new state: 1 to favourite when not yet favourited, 0
                // to remove; the other arguments are passed as they are.
                int flag = goodsDetails.collected ? 0 : 1;
                return KTMainModel.Companion.get().updateUserCollect(goodsId, flag, 4, account.userId);
            }

            @Override
            public void onSuccess(Boolean success) {
                super.onSuccess(success);
                // Only a true result flips the local state and the icon; false, null or an
                // exception leaves them alone.
                if (success == null || !success) return;
                goodsDetails.collected = !goodsDetails.collected;
                collectIcon.setImageDrawable(getResources().getDrawable(goodsDetails.collected ? R.drawable.common_collect_sel : R.drawable.common_collect_nol));
                Toaster.show(self, goodsDetails.collected ? "收藏成功" : "取消收藏成功");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches the customer service record for this goods' store with the account's IM id and keeps
     * it in customService. It re-reads the cached account first and returns quietly when logged
     * out; with no details yet it only shows a wait toast. Runs from setGoodData once details
     * arrive and from openCustomerService when nothing is cached.
     */
    private void requestCustomService() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) return;
        if (goodsDetails == null) {
            Toaster.show(self, "网络请求中，请稍后！");
            return;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("unionId", goodsDetails.id);
        info.put("title", goodsDetails.name);
        MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_kf", info);

        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public CustomService doTask(Void... params) throws Exception {
                return DsModel.model().getCustomerService(account.imId, goodsDetails.storeId);
            }

            @Override
            public void onSuccess(CustomService customService) {
                super.onSuccess(customService);
                if (customService == null) return;
                // Written through ProductDetailsActivity.this because the parameter shadows the
                // field.
                ProductDetailsActivity.this.customService = customService;
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Runs ImLoginTask, which fetches a user signature and logs in to IM; its callback then opens
     * the chat, so this path needs no second tap.
     */
    private void startImLogin(CustomService customService) {
        new ImLoginTask(this, getSupportFragmentManager(), null, customService).executeOnDefaultThreadPool();
    }

    /**
     * Opens the store's online chat. It needs a logged-in account and a cached customService;
     * without the record it starts the fetch and returns, so the user taps again after it arrives.
     * If IM is not logged in, login runs first and its callback opens the chat.
     */
    private void openCustomerService() {
        if (goodsDetails == null) {
            Toaster.show(self, "网络请求中，请稍后！");
            return;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("unionId", goodsDetails.id);
        info.put("title", goodsDetails.name);
        Countly.sharedInstance().events().recordEvent("商城客服_android", info, 1);

        account = AccountCache.getInstance().getAccount();

        if (account == null) {
            startActivity(LoginActivity.actionView(self));
            return;
        }

        if (customService == null) {
            requestCustomService();
            return;
        }

        if (Skeleton.component().tencentImFacade().isIMLogin()) {
            Skeleton.component().tencentImFacade().startMarketOnlineKf(self, goodsDetails, customService);
        } else {
            startImLogin(customService);
        }
    }

    /**
     * Updates the cart badge: hidden when logged out, otherwise fetched; a count of 3 shows "3",
     * while 0 or null hides the badge and clears its text.
     */
    private void refreshCartCount() {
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
                return DsModel.model().getShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer count) {
                super.onSuccess(count);
                cartCountView.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
                cartCountView.setText(count != null && count > 0 ? String.valueOf(count) : "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Builds and shows the bottom purchase sheet, for buying when isBuy is true and for adding to
     * cart otherwise. It starts with the goods' name, total stock, minimum price and cover; a full
     * spec choice swaps in that spec's stock, pay price and image. Confirm checks the spec, builds
     * one GoodOrderConfirms line and either opens PaymentOrderActivity or calls addToCart.
     */
    private void showPurchaseDialog(GoodsData goodsData, boolean isBuy) {
        if (goodsData == null) return;
        Dialog dialog = new Dialog(self);
        View view = LayoutInflater.from(self).inflate(R.layout.layout_shipping_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        ImageView icon = view.findViewById(R.id.iv_icon);
        TextView shipping = view.findViewById(R.id.tv_shipping_desc);
        TextView stock = view.findViewById(R.id.tv_stock);
        TextView money = view.findViewById(R.id.tv_money);
        ImageView close = view.findViewById(R.id.iv_close);
        TextView reduce = view.findViewById(R.id.tv_reduce);
        TextView piece = view.findViewById(R.id.tv_piece);
        TextView increase = view.findViewById(R.id.tv_increase);
        TextView confirm = view.findViewById(R.id.tvConfirm);
        ScrollView contentScrollView = view.findViewById(R.id.scView);
        GoodsAttributeView skuOptionView = view.findViewById(R.id.view_goods_attr);
        View countLine = view.findViewById(R.id.line_above_count);

        if (isBuy) {
            confirm.setText("立即购买");
        } else {
            confirm.setText("加入购物车");
        }

        // Decrease never goes below 1; at 1 it only rewrites the label.
        reduce.setOnClickListener(v -> {
            if (quantity <= 1) {
                piece.setText("1");
            } else {
                quantity--;
                piece.setText(quantity + "");
            }
        });

        // Increase stops once quantity equals the selected spec's inventory, so with inventory 5
        // the highest value is 5; it also needs attributesSelected, which a spec choice with stock
        // sets.
        increase.setOnClickListener(v -> {
            if (selectedSpec != null) {
                if (selectedSpec.inventory == quantity) return;
            }

            if (!attributesSelected) {
                Toaster.show(self, "请选择规格");
                return;
            }
            quantity++;
            piece.setText(quantity + "");
        });

        List<GoodsData.GoodsSpecVos> skuList = goodsData.goodsSpecVos;
        Drawable placeholder = getResources().getDrawable(R.drawable.ic_default_avatar_square);
        // Goods with a non-empty spec list show the attribute selector and the divider above the
        // count; otherwise both are hidden.
        if (skuList != null && skuList.size() > 0) {
            countLine.setVisibility(View.VISIBLE);
            skuOptionView.setOnAllSelectedListener(new GoodsAttributeView.OnAllSelectedListener() {
                @Override
                public void onNoAllSelect() {
                    shipping.setText(goodsData.name);
                    quantity = 1;
                    stock.setText("总库存" + goodsData.inventory + "件");
                    money.setText(StringUtil.showPrice(goodsData.minPrice, 13, 20));
                    Skeleton.component().appNavigator().loadUrlToImageView(icon, self, goodsData.smallCover, placeholder);
                    selectedSpec = null;
                }

                @Override
                public void onAllSelected(@NonNull GoodsData.GoodsSpecVos skuVo) {
                    selectedSpec = skuVo;
                    if (selectedSpec.inventory <= 0) return;

                    quantity = 1;
                    piece.setText("1");
                    skuSelected = true;
                    attributesSelected = true;
                    stock.setText("库存" + selectedSpec.inventory + "件");
                    money.setText(StringUtil.showPrice(selectedSpec.payPrice, 13, 20));
                    Skeleton.component().appNavigator().loadUrlToImageView(icon, self, selectedSpec.goodsImgUrl, placeholder);
                }
            });
            skuOptionView.setData(goodsData.attribute, skuList);
        } else {
            skuOptionView.setVisibility(View.GONE);
            countLine.setVisibility(View.GONE);
        }

        // The sheet is 1.5 times the screen width tall; a 1080 px wide screen gives 1620 px.
        int height = (int) (getResources().getDisplayMetrics().widthPixels * 1.5);
        shipping.setText(goodsData.name);
        // Quantity resets to 1 on every opening, replacing any value left from an earlier sheet.
        quantity = 1;
        stock.setText("总库存" + goodsData.inventory + "件");
        money.setText(StringUtil.showPrice(goodsData.minPrice, 13, 20));
        Skeleton.component().appNavigator().loadUrlToImageView(icon, self, goodsData.smallCover, placeholder);

        // Closing clears attributesSelected, selectedSpec and skuSelected.
        close.setOnClickListener(v -> {
            attributesSelected = false;
            selectedSpec = null;
            skuSelected = false;
            dialog.dismiss();
        });

        confirm.setOnClickListener(v -> {
            // Checks run in order: a spec must be chosen, it must have stock, then skuSelected
            // must be true; the last failure returns without a message.
            if (selectedSpec == null) {
                Toaster.show(self, "请选择商品规格");
                return;
            } else {
                if (selectedSpec.inventory <= 0) {
                    Toaster.show(self, "该商品暂无库存");
                    return;
                }
            }

            if (!skuSelected) return;
            GoodOrderConfirms vo = new GoodOrderConfirms();
            String goodsSpecText = selectedSpec.goodsSpecText;
            Gson gson = new Gson();
            // goodsSpecText holds a JSON object of spec name to value. Its values are joined with
            // semicolons in the map's iteration order, so {"color":"red","size":"L"} becomes
            // "red;L" once the trailing semicolon is cut; a null or empty map keeps the raw text.
            Map<String, String> skuSelectMap = gson.fromJson(selectedSpec.goodsSpecText, new TypeToken<Map<String, String>>() {
            }.getType());
            if (skuSelectMap == null || skuSelectMap.isEmpty()) {
                goodsSpecText = selectedSpec.goodsSpecText;
            } else {
                StringBuilder goodsSpecBuilder = new StringBuilder();
                for (Map.Entry<String, String> entry : skuSelectMap.entrySet()) {
                    goodsSpecBuilder.append(entry.getValue());
                    goodsSpecBuilder.append(";");
                }
                goodsSpecText = goodsSpecBuilder.substring(0, goodsSpecBuilder.length() - 1);
            }

            vo.goodsImgUrl = selectedSpec.goodsImgUrl;
            vo.goodsName = selectedSpec.goodsName;
            vo.goodsSpecText = goodsSpecText;
            vo.payPrice = selectedSpec.payPrice;
            vo.skuId = selectedSpec.skuId;
            vo.outerGoodsId = selectedSpec.outerGoodsId;
            vo.num = quantity;
            vo.storeName = goodsData.storeName;
            vo.freightType = goodsData.freightType;

            List<GoodOrderConfirms> orderList = new ArrayList<>();
            orderList.add(vo);

            // For a purchase, the one-line order list and goods flags go to PaymentOrderActivity.
            // PRODUCT_ORDER_ID_SOURCE is put twice and the second put replaces the first, so the
            // orderIdSource read in onCreate is what is sent.
            if (isBuy) {
                Intent intent = PaymentOrderActivity.actionView(self, orderList, 0);
                intent.putExtra("PRODUCT_ONLINE_EXCLUSIVE", goodsData.online);
                intent.putExtra("PRODUCT_ORDER_SOURCE", getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                intent.putExtra("PRODUCT_ORDER_ID_SOURCE", getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                intent.putExtra("PRODUCT_IS_VIRTUAL", goodsData.isVirtual);
                intent.putExtra("PRODUCT_IS_CUSTOMIZED", goodsData.isCustomized);
                intent.putExtra("PRODUCT_CUSTOMIZED_TIPS", goodsData.customizedTips);
                intent.putExtra("PRODUCT_ORDER_ID_SOURCE", orderIdSource);
                startActivity(intent);
            } else {
                // skuId and quantity are passed by value, so clearing selectedSpec below does not
                // touch the pending request; the sheet is dismissed here at once as well as in
                // addToCart's success path.
                addToCart(selectedSpec.skuId, quantity, dialog);
            }

            selectedSpec = null;
            attributesSelected = false;
            dialog.dismiss();
        });

        // Window setup comes after setContentView: the sheet sits at the bottom, full width, at
        // the computed height, over a transparent background.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Sets the bottom bar from goodsDetails.status. Status 2 hides the bar, cart and share. Status
     * 0 shows a grey disabled cart button in place of add-to-cart and buy. Status 1 shows share,
     * and add-to-cart only when intoCart is non-null and non-zero; otherwise add-to-cart is
     * INVISIBLE, keeping its space, and buy now gets another background. In states 0 and 1 the
     * cart entry hides only when online equals 0.
     */
    private void updateButtonStates() {
        if (goodsDetails != null) {
            bottomLayout.setVisibility(goodsDetails.status == 2 ? View.GONE : View.VISIBLE);
            if (goodsDetails.status == 0) {
                addToCartButton.setVisibility(View.GONE);
                cartDisabledButton.setVisibility(View.VISIBLE);
                cartDisabledButton.setBackground(getDrawable(R.drawable.common_shape_buy_gary_gradient_20));
                buyNowButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
                cartLayout.setVisibility(goodsDetails.online != null && goodsDetails.online == 0 ? View.GONE : View.VISIBLE);
            } else if (goodsDetails.status == 1) {
                shareButton.setVisibility(View.VISIBLE);
                cartDisabledButton.setVisibility(View.GONE);
                boolean showCart = goodsDetails.intoCart != null && goodsDetails.intoCart != 0;
                addToCartButton.setVisibility(showCart ? View.VISIBLE : View.INVISIBLE);
                cartLayout.setVisibility(goodsDetails.online != null && goodsDetails.online == 0 ? View.GONE : View.VISIBLE);
                buyNowButton.setBackground(getDrawable(showCart ? R.drawable.common_shape_gradient_19_radius_50 : R.drawable.common_shape_buy_gradient_20));
            } else if (goodsDetails.status == 2) {
                cartLayout.setVisibility(View.GONE);
                addToCartButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 接收拼团购买广播，切换商品
     */
    public class ProductDetailsBroadcastReceiver extends BroadcastReceiver {

        /**
         * Reacts only to MARKET_PURCHASE_GROUP_ACTION, passing its type and goods id, each 0 when
         * absent, to setGoodId; a null action is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;

            if (action.equals("MARKET_PURCHASE_GROUP_ACTION")) {
                int type = intent.getIntExtra("MARKET_GROUP_PURCHASE_TYPE", 0);
                long goodsId = intent.getLongExtra("MARKET_REQUEST_GOODS_ID", 0L);
                setGoodId(type, goodsId);
            }
        }
    }

    /**
     * Serves exactly two pages: index 0 is the detail fragment and every other index the
     * evaluation fragment. getItem reads the fields when called, so it relies on init assigning
     * both fragments before the pager builds its pages.
     */
    public class DetailPagerAdapter extends FragmentPagerAdapter {

        public DetailPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return detailFragment;
            } else {
                return evaluateFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Order matters: the account is read, views and pager are set up, the two fragments are
     * created for goodsId, and only then are listeners attached, since initListener calls into
     * detailFragment.
     */
    private void init() {
        account = AccountCache.getInstance().getAccount();
        initViews();
        // After recreation the fragment manager has already restored the pages under the pager's
        // tags, so those instances are reused instead of creating unattached ones.
        Fragment restoredDetail = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        Fragment restoredEvaluate = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        detailFragment = restoredDetail instanceof ProductDetailFragment
                ? (ProductDetailFragment) restoredDetail : ProductDetailFragment.newInstance(goodsId, 0);
        evaluateFragment = restoredEvaluate instanceof ProductEvaluateFragment
                ? (ProductEvaluateFragment) restoredEvaluate : ProductEvaluateFragment.newInstance(goodsId, 0);
        initListener();
    }

    private void initListener() {
        customerServiceLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        buyNowButton.setOnClickListener(this);
        addToCartButton.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // The detail fragment reports type 1 to switch to the evaluation page; pageIndex records
        // it so back returns to details.
        detailFragment.setElemClickListener(new ProductDetailFragment.ElemClickListener() {
            @Override
            public void clickType(int type) {
                if (type == 1) {
                    contentPager.setCurrentItem(1);
                    titleView.setText("商品评价");
                    pageIndex = 1;
                }
            }
        });
    }

    /**
     * Registers a new receiver for group purchase broadcasts; onDestroy unregisters it.
     */
    private void initReceiver() {
        broadcastReceiver = new ProductDetailsBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("MARKET_PURCHASE_GROUP_ACTION");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void initViews() {
        backButton = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitle);
        shareButton = findViewById(R.id.ivShare);
        customerServiceLayout = findViewById(R.id.ll_customer_service);
        collectLayout = findViewById(R.id.llCollect);
        collectIcon = findViewById(R.id.ivCollect);
        buyNowButton = findViewById(R.id.tvBuyNow);
        addToCartButton = findViewById(R.id.tvShoppingCart);
        bottomLayout = findViewById(R.id.llBottom);
        cartLayout = findViewById(R.id.rl_shopping_cart);
        cartDisabledButton = findViewById(R.id.tvShoppingCartNoBuy);
        contentPager = findViewById(R.id.viewPager);
        cartCountView = findViewById(R.id.tv_shopping_cart_count);
        moreButton = findViewById(R.id.tv_more);
        contentPager.setLocked(true);

        DetailPagerAdapter detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        contentPager.setAdapter(detailPagerAdapter);
        // A limit of 2 keeps both pages alive once created.
        contentPager.setOffscreenPageLimit(2);
        contentPager.setCurrentItem(0);
    }

    /**
     * Dispatches toolbar and bottom bar clicks by view id. Share, customer service and favourite
     * first pass ClickHelper.noRepidClick. Buy now, add-to-cart and the cart entry send logged-out
     * users to login, and buy and add-to-cart also wait for details.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {

            // On the evaluation page the back button returns to the detail page instead of
            // leaving.
            if (pageIndex != 0) {
                pageIndex = 0;
                titleView.setText("商品详情");
                contentPager.setCurrentItem(0);
                return;
            }

            exitPage();
        } else if (view.getId() == R.id.ivShare) {
            if (ClickHelper.noRepidClick(shareButton, getResources().getString(R.string.do_not_touch))) {
                if (account == null) {
                    startActivity(Skeleton.component().dsNavigator().goToLogin());
                    return;
                }
                Skeleton.component().shareFacade().share(self, 31, goodsId);
            }
        } else if (view.getId() == R.id.ll_customer_service) {
            if (ClickHelper.noRepidClick(shareButton, getResources().getString(R.string.do_not_touch))) {
                openCustomerService();
            }
        } else if (view.getId() == R.id.llCollect) {
            if (ClickHelper.noRepidClick(shareButton, getResources().getString(R.string.do_not_touch))) {
                toggleCollect();
            }
        } else if (view.getId() == R.id.tvBuyNow) {
            if (goodsDetails == null) {
                Toaster.show(self, "网络请求中，请稍后！");
                return;
            }

            Map<String, Object> info = new HashMap<>();
            info.put("unionId", goodsDetails.id);
            info.put("title", goodsDetails.name);
            Countly.sharedInstance().events().recordEvent("商城立即购买_android", info, 1);

            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                if (goodsDetails == null) return;
                // Buy now clears skuSelected so a spec must be chosen again in the new sheet;
                // add-to-cart does not clear it.
                skuSelected = false;
                showPurchaseDialog(goodsDetails, true);
            }
        } else if (view.getId() == R.id.tvShoppingCart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                if (goodsDetails == null) {
                    Toaster.show(self, "网络请求中，请稍后！");
                    return;
                }

                Map<String, Object> info = new HashMap<>();
                info.put("unionId", goodsDetails.id);
                info.put("title", goodsDetails.name);
                Countly.sharedInstance().events().recordEvent("加入购物车_android", info, 1);

                showPurchaseDialog(goodsDetails, false);
            }
        } else if (view.getId() == R.id.rl_shopping_cart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                startActivity(ShoppingCartActivity.actionView(self, goodsId));
            }
        } else if (view.getId() == R.id.tv_more) {
            // 前往商城首页
            startActivity(Skeleton.component().dsNavigator().gotoMarketHome(self));
            // This page finishes after opening the market home.
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // orderIdSource is read before init so later cart and buy actions carry it, and self is
        // set before any click or task callback can use it. The receiver field is null on a new
        // instance, so the unregister check is skipped then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_product_details);
        orderIdSource = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");
        DsModel.uiBus().register(this);
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        initReceiver();
        self = this;
        init();
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's UI bus registration and the receiver registration.
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back on the evaluation page switches to details and returns false; back on details runs
        // exitPage and returns true without calling super. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (pageIndex != 0) {
                pageIndex = 0;
                titleView.setText("商品详情");
                contentPager.setCurrentItem(0);
                return false;
            }

            exitPage();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switches this instance to the new intent's goods, 0 when GOODS_ID is absent, and reloads
        // its details.
        goodsId = intent.getLongExtra("GOODS_ID", 0L);
        requestGoodsDetail();
    }

    @Override
    public void onPause() {
        // Pause sends VIDEO_MUTE_EVENT with value 1 and onResume sends the same action with 2.
        super.onPause();
        Intent intent = new Intent();
        intent.setAction("VIDEO_MUTE_EVENT");
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 1);
        sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the account so a login made on another screen takes effect, then reloads
        // details and the cart badge on every return to the foreground.
        account = AccountCache.getInstance().getAccount();
        requestGoodsDetail();
        refreshCartCount();
        Intent intent = new Intent();
        intent.setAction("VIDEO_MUTE_EVENT");
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 2);
        sendBroadcast(intent);
    }

    @Override
    public void setGoodData() {
        // Runs after the base class's setGoodData; when details are present it syncs the favourite
        // icon, sets goodsDetails.id to goodsId so analytics events carry the requested id,
        // updates the buttons and prefetches customer service.
        super.setGoodData();
        if (goodsDetails != null) {
            collectIcon.setImageDrawable(getResources().getDrawable(goodsDetails.collected ? R.drawable.common_collect_sel : R.drawable.common_collect_nol));
            goodsDetails.id = goodsId;
            updateButtonStates();
            requestCustomService();
        }
    }
}
