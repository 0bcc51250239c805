/*
 * Shows the questions and answers for one product, with the product's cover and name in a header
 * and a cart badge in the toolbar. The question list is loaded through the base class presenter
 * from getGoodsQuestion and reloaded after the user posts a new question. Product details load in
 * a background task into goodsDetails, which the header and the add-to-cart flow both read. The
 * add-to-cart button opens a bottom spec dialog whose selection and quantity live in activity
 * fields, so they carry over between openings until a confirm clears them. A successful add
 * refreshes the cart badge, which onResume also refreshes after re-reading the logged-in account.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.market.adapter.GoodQuestionAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品问答
 */

public class GoodQuestionAnswerActivity extends MarketListBaseActivity implements View.OnClickListener {

    private static final String GOODS_ID_KEY = "GOODS_ID";
    /**
     * Request code for the post-question screen, so onActivityResult can tell its result apart
     * from any other.
     */
    private static final int REQUEST_CODE_POST_QUESTION = 0x1001;
    /**
     * Points at this activity so that anonymous listeners and tasks can pass it as a Context. It
     * is assigned at the start of onCreate.
     */
    private GoodQuestionAnswerActivity activity;
    private TextView toolbarTitle;
    private ImageView toolbarShareButton, goodsIcon;
    private ImageView addToCartButton, cartIcon;
    private Toolbar toolbar;

    /**
     * Filled only by loadPoster, and only with a non-empty URL.
     */
    private String posterUrl;
    /**
     * Cached account, where null means logged out. It is read in onCreate and again in every
     * onResume, so a login made on another screen takes effect on return.
     */
    private Account account;
    private TextView goodsDesc, cartCountView, askBuyerView;
    private EmptyView emptyView;

    /**
     * Set once a spec label has been picked. Only a true value lets the confirm button go on to
     * add to the cart.
     */
    private boolean canConfirm = false;
    /**
     * True while a spec is picked in the current dialog. The increase button needs it, the close
     * button clears it, and it is set again when a reopened dialog restores the earlier pick.
     */
    private boolean specChosen = false;
    /**
     * Position of the last picked label, used to highlight it again when the dialog is reopened.
     */
    private int selectedSpecIndex;
    /**
     * Quantity shown in the dialog. It starts at 1 each time the dialog is built or a spec is
     * picked, and the buttons keep it between 1 and the picked spec's inventory.
     */
    private int quantity;
    /**
     * Spec picked in the dialog. It is kept after the close button so a reopened dialog can
     * restore it, and cleared after a confirm.
     */
    private GoodsData.GoodsSpecVos selectedSpec;
    private int orderType;

    /**
     * Builds the launch intent, with the product id stored as a long extra under GOODS_ID_KEY.
     */
    public static Intent actionView(Context context, long goodsId) {
        Intent intent = new Intent(context, GoodQuestionAnswerActivity.class);
        intent.putExtra(GOODS_ID_KEY, goodsId);
        return intent;
    }

    @Override
    public int onCreateContentView() {
        return R.layout.activity_good_question_answer;
    }

    @Override
    @NonNull
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView listView) {
        // The adapter is built with the activity field, so that field must already be set when
        // this runs.
        return new GoodQuestionAnswerAdapter(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only on RESULT_OK from the post-question request with a non-null result
        // intent. Cancelled or empty results leave the current list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_POST_QUESTION:
                    if (data == null) return;
                    initData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Share, cart and add-to-cart all send a logged-out user to the login screen first. Asking
        // a question does not check the account here.
        if (view.getId() == R.id.appToolbarFunc) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            Skeleton.component().shareFacade().share(this, Integer.valueOf(31), Long.valueOf(goodsId));

        } else if (view.getId() == R.id.icon_shopping_cart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            startActivity(ShoppingCartActivity.actionView(activity, 0L));
            return;

        } else if (view.getId() == R.id.tv_ask_buyer) {
            startActivityForResult(PostQuestionsActivity.actionView(activity, goodsId), REQUEST_CODE_POST_QUESTION);
        } else if (view.getId() == R.id.iv_add_shopping_cart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                // goodsDetails stays null until loadGoodsDetail succeeds, so a tap before then
                // only shows a please-wait toast.
                if (goodsDetails == null) {
                    Toaster.show(activity, "网络请求中，请稍后！");
                    return;
                }
                showSpecDialog(goodsDetails);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that createDataSetAdapter gets a non-null context if
        // the base class setup calls it.
        activity = this;
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the launching intent has no order-type extra.
        orderType = getIntent().getIntExtra("EXTRA_GOODS_ORDER_TYPE", 0);

        account = AccountCache.getInstance().getAccount();

        // Views must be bound before initEvent attaches listeners to them.
        initViews();

        loadGoodsDetail();

        initData();

        initEvent();
    }

    /**
     * Runs on create and again after a question is posted. reset runs before load, so each load
     * starts from a cleared presenter state.
     */
    private void initData() {
        //请求商品问答信息
        presenter().reset();
        presenter().load(DsModel.model().getGoodsQuestion(goodsId));
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarShareButton = findViewById(R.id.appToolbarFunc);
        goodsIcon = findViewById(R.id.icon_goods);

        addToCartButton = findViewById(R.id.iv_add_shopping_cart);
        cartIcon = findViewById(R.id.icon_shopping_cart);
        cartCountView = findViewById(R.id.tv_shopping_cart_count);
        goodsDesc = findViewById(R.id.tv_goods_desc);
        askBuyerView = findViewById(R.id.tv_ask_buyer);
        emptyView = findViewById(R.id.emptyView);
        // The empty view is display only: its button is hidden and it shows a fixed tip that there
        // are no Q&A messages yet.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_market_empty);
        emptyView.setTipText("暂无问答消息");

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbarShareButton.setImageResource(R.drawable.common_icon_share_black);
        toolbarShareButton.setVisibility(View.VISIBLE);
        toolbarTitle.setText("商品问答");
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Share, cart, ask and add-to-cart all go to the shared onClick, which branches on the
        // view id.
        toolbarShareButton.setOnClickListener(this);
        cartIcon.setOnClickListener(this);
        askBuyerView.setOnClickListener(this);
        addToCartButton.setOnClickListener(this);

    }

    /**
     * Does nothing when logged out. The request runs through ProgressDialogTask off the UI thread,
     * and its result is handled in onSuccess.
     */
    private void addToCart(final long skuId, final int num, final Dialog dialog) {
        if (account == null) return;
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().addShoppingCart(skuId, num, null);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // A null result is ignored and a false result does nothing. Only true refreshes
                // the badge, shows a success toast and dismisses the dialog.
                if (result == null) return;
                if (result) {
                    loadCartCount();
                    Toaster.show(activity, "添加成功");
                    dialog.dismiss();
                }
            }
        }.executeOnDefaultThreadPool();
    }


    private void loadGoodsDetail() {
        // A negative id skips the request, so goodsDetails stays null and add-to-cart keeps
        // showing the wait toast.
        if (goodsId < 0) return;

        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }

            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getRevisionGoodsDetail(goodsId);
            }

            @Override
            public void onSuccess(GoodsData result) {
                super.onSuccess(result);
                // A null response keeps any earlier details rather than clearing them.
                if (result == null) return;
                goodsDetails = result;
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 获取商品海报
     */
    private void loadPoster() {
        // Needs both a logged-in account and a non-negative product id before requesting the
        // poster.
        if (account == null) return;
        if (goodsId < 0) return;

        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getGoodsPoster(goodsId);
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                if (TextUtils.isEmpty(url)) return;
                posterUrl = url;
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 更新购物车商品数量
     */
    private void loadCartCount() {
        // A logged-out user never sees a badge, and no request is made.
        if (account == null) {
            cartCountView.setVisibility(View.GONE);
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }

            @Override
            public Integer doTask(Void... voids) throws Exception {
                return DsModel.model().getShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer count) {
                super.onSuccess(count);
                // The badge shows only for a positive count. For example, 3 shows "3", while 0 or
                // null hides the badge and clears its text.
                cartCountView.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
                cartCountView.setText(count != null && count > 0 ? String.valueOf(count) : "");
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read here because the login screens started from onClick return through onResume. The
        // badge refresh below depends on the new value.
        account = AccountCache.getInstance().getAccount();

        loadCartCount();
    }

    @Override
    public void setGoodData() {
        super.setGoodData();
        // Leaves the header unchanged until product details are present. Otherwise it loads the
        // small cover, with a square placeholder, and shows the name.
        if (goodsDetails == null) return;
        //封面图片
        Drawable defaultImage = getResources()
                .getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(
                goodsIcon, activity, goodsDetails.smallCover, defaultImage);
        goodsDesc.setText(goodsDetails.name);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception exception) {
        // Any load failure shows the empty view, whatever the action or exception.
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a dialog without a title that the user cannot cancel by touching outside it. Its
     * labels, price, stock and image are filled from the product and then from the picked spec.
     */
    private void showSpecDialog(final GoodsData goodsInfoDetials) {
        final Dialog dialog = new Dialog(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_shipping_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        final ImageView icon = view.findViewById(R.id.iv_icon);
        final TextView descView = view.findViewById(R.id.tv_shipping_desc);
        final TextView stockView = view.findViewById(R.id.tv_stock);
        final TextView moneyView = view.findViewById(R.id.tv_money);

        final ImageView closeView = view.findViewById(R.id.iv_close);
        final TextView reduceView = view.findViewById(R.id.tv_reduce);
        final TextView pieceView = view.findViewById(R.id.tv_piece);
        final TextView increaseView = view.findViewById(R.id.tv_increase);

        final FlowLayout specLayout = view.findViewById(R.id.fl_specification);

        final TextView confirmView = view.findViewById(R.id.tvConfirm);

        final LinearLayout specContainer = view.findViewById(R.id.ll_specification);
        final ScrollView scrollView = view.findViewById(R.id.scView);

        confirmView.setText("加入购物车");
        reduceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the quantity at least 1. At 1 it only rewrites the text as "1".
                if (quantity <= 1) {
                    pieceView.setText("1");
                    return;
                }
                quantity--;
                pieceView.setText(quantity + "");
            }
        });

        increaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the spec's inventory. For example, with inventory 3 and quantity 3 a
                // tap returns without change. This check runs before the spec-chosen check, so no
                // toast appears in that case.
                if (selectedSpec != null) {
                    if (selectedSpec.inventory == quantity) {
                        return;
                    }
                }
                if (!specChosen) {
                    Toaster.show(activity, "请选择规格");
                    return;
                }
                quantity++;
                pieceView.setText(quantity + "");
            }
        });

        // A null product means the dialog is never shown.
        if (goodsInfoDetials == null)
            return;
        final List<GoodsData.GoodsSpecVos> goodsSpecVos = goodsInfoDetials.goodsSpecVos;

        final Drawable defaultImage = getResources()
                .getDrawable(R.drawable.ic_default_avatar_square);

        // All further setup and the show call are inside this branch.
        if (goodsSpecVos != null && goodsSpecVos.size() > 0) {
            specLayout.removeAllViews();
            for (int k = 0; k < goodsSpecVos.size(); k++) {
                GoodsData.GoodsSpecVos vos = goodsSpecVos.get(k);
                // Specs with empty text get no label. The others are added in list order.
                if (TextUtils.isEmpty(vos.goodsSpecText)) continue;
                View v1 = LayoutInflater.from(activity).inflate(R.layout.layout_market_dialog_item, null);
                TextView label = v1.findViewById(R.id.tv_label);
                label.setText(vos.goodsSpecText);
                label.setTag(k);
                specLayout.addView(v1);
            }
            // dialog height; the spec area is capped at this height minus 312dp
            int maxHeight = (int) (getResources().getDisplayMetrics().widthPixels * 1.5);
            // Example: a screen 1080 px wide gives maxHeight 1620, and at a density of 3, 312 dp
            // is 936 px, so dif is 684 px.
            final int dif = maxHeight - (int) AndroidUtils.dp2px(activity, 312);

            // The labels' height is known only after layout, so the check waits for the first
            // layout pass.
            specLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        // The listener removes itself so the check runs only once. API 16 and up
                        // use the newer method name, and older releases use the earlier one.
                        specLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        specLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    int height = specLayout.getHeight();
                    // When the labels are taller than dif, the container and scroll view are both
                    // set to dif so that the labels scroll inside a fixed area.
                    if (height > dif) {
                        LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) specContainer.getLayoutParams();
                        lin.height = dif;
                        specContainer.setLayoutParams(lin);

                        LinearLayout.LayoutParams lin2 = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                        lin2.height = dif;
                        scrollView.setLayoutParams(lin2);
                    }
                }
            });
            if (goodsSpecVos.size() <= 0)
                return;
            // Before any spec is picked, the dialog shows the product's minimum price, total
            // inventory and small cover.
            SpannableString string = RichTextUtil.getInstance().fontRichText("¥" + goodsInfoDetials.minPrice,
                    13, 20, 0, 1);
            descView.setText(goodsInfoDetials.name);
            // Each new dialog starts at quantity 1, even when an earlier spec selection is
            // restored below.
            quantity = 1;
            stockView.setText("总库存" + goodsInfoDetials.inventory + "件");
            moneyView.setText(string);
            Skeleton.component().appNavigator().loadUrlToImageView(icon, activity, goodsInfoDetials.smallCover, defaultImage);
            for (int i = 0; i < specLayout.getChildCount(); i++) {
                View childAt = specLayout.getChildAt(i);
                final TextView labelView = childAt.findViewById(R.id.tv_label);
                // The tag stores the spec's position in goodsSpecVos, which the click listener
                // reads back as an index into goodsSpecVos.
                final int specIndex = (int) labelView.getTag();
                // Only specs with stock get a click listener. The others are greyed out and struck
                // through.
                if (goodsSpecVos.get(specIndex).inventory > 0) {

                    labelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int currentIndex = (int) labelView.getTag();
                            selectedSpec = goodsSpecVos.get(currentIndex);
                            // Guards again at click time, so a spec with no stock never becomes
                            // the selection.
                            if (selectedSpec.inventory <= 0) return;
                            // Deselects every label first so that only the tapped one stays
                            // selected.
                            for (int j = 0; j < specLayout.getChildCount(); j++) {
                                View child = specLayout.getChildAt(j);
                                TextView labelView = child.findViewById(R.id.tv_label);
                                labelView.setSelected(false);
                            }
                            // Picking a spec resets the quantity to 1 and replaces the stock,
                            // price and image with that spec's values.
                            quantity = 1;
                            pieceView.setText("1");
                            labelView.setSelected(true);
                            selectedSpecIndex = currentIndex;
                            canConfirm = true;
                            specChosen = true;
                            stockView.setText("库存" + selectedSpec.inventory + "件");
                            SpannableString priceText = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice,
                                    13, 20, 0, 1);
                            moneyView.setText(priceText);
                            Skeleton.component().appNavigator().loadUrlToImageView(icon, activity, selectedSpec.goodsImgUrl, defaultImage);
                        }
                    });
                    // Restores a pick kept from an earlier opening that was closed without
                    // confirming. It highlights the label at selectedSpecIndex and shows that
                    // spec's stock, price and image.
                    if (selectedSpec != null) {
                        if (selectedSpec.inventory >= 0) {
                            if (selectedSpecIndex == specIndex) {
                                labelView.setSelected(true);
                                pieceView.setText("1");
                                canConfirm = true;
                                specChosen = true;
                                stockView.setText("库存" + selectedSpec.inventory + "件");
                                SpannableString priceText = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice,
                                        13, 20, 0, 1);
                                Skeleton.component().appNavigator().loadUrlToImageView(icon, activity, selectedSpec.goodsImgUrl, defaultImage);
                                moneyView.setText(priceText);
                            } else {
                                labelView.setSelected(false);
                            }
                        }
                    }
                } else {
                    labelView.setTextColor(getResources().getColor(R.color.tab_text_normal));
                    labelView.getPaint().setFlags(labelView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears only specChosen. selectedSpec and selectedSpecIndex stay, so the next
                    // opening highlights the same label again.
                    specChosen = false;
                    dialog.dismiss();
                }
            });

            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: a spec must be picked, it must have stock, and
                    // canConfirm must be set.
                    if (selectedSpec == null) {
                        Toaster.show(activity, "请选择商品规格");
                        return;
                    }
                    if (selectedSpec.inventory <= 0) {
                        Toaster.show(activity, "该商品暂无库存");
                        return;
                    }
                    if (!canConfirm)
                        return;
                    GoodOrderConfirms goodOrderConfirms = new GoodOrderConfirms();
                    goodOrderConfirms.goodsImgUrl = selectedSpec.goodsImgUrl;
                    goodOrderConfirms.goodsName = selectedSpec.goodsName;
                    goodOrderConfirms.goodsSpecText = selectedSpec.goodsSpecText;
                    goodOrderConfirms.payPrice = selectedSpec.payPrice;
                    goodOrderConfirms.skuId = selectedSpec.skuId;
                    goodOrderConfirms.num = quantity;
                    List<GoodOrderConfirms> goodOrderConfirms1 = new ArrayList<>();
                    goodOrderConfirms1.add(goodOrderConfirms);

                    // Sends the picked SKU and quantity. The selection and specChosen are cleared
                    // after the call, so the next dialog opens without a pick.
                    addToCart(selectedSpec.skuId, quantity, dialog);
                    selectedSpec = null;
                    specChosen = false;
                    dialog.dismiss();
                }
            });


            Window window = dialog.getWindow();
            // The window has a transparent background, sits at the bottom and spans the full
            // width. Its height is maxHeight, the same value used to compute dif.
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = maxHeight;
            window.setAttributes(lp);
            // Showing comes last, after content and window attributes are set, so the dialog
            // appears with its final size and position.
            dialog.show();
        }

    }
}
