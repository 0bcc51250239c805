/*
 * Shows the question-and-answer list for one offline-market product, plus a bottom bar for
 * sharing, opening the cart, asking a new question and adding the product to the cart. onCreate
 * binds the views and starts two loads: the product details, which fill goodsDetails, and the Q&A
 * page, which runs through the inherited presenter. Adding to the cart opens a spec-picker dialog.
 * That dialog shares quantity, selectedSpec, selectedIndex, specPicked and specSelected with the
 * activity fields, so a spec chosen earlier is shown as selected again when the dialog reopens.
 * The login state in account is re-read on every resume, and the cart badge is refreshed on resume
 * and after each successful add.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineGoodQuestionAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds on OfflineMarketListBaseActivity, which supplies the goodsId, goodsDetails and
 * presenter() members used here, and it handles every bottom-bar click in a single onClick.
 */
public class OfflineGoodQuestionAnswerActivity extends OfflineMarketListBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key that actionView uses to store the product id.
     */
    private static final String GOODS_ID_KEY = "GOODS_ID";
    /**
     * Request code for the ask-question screen; onActivityResult reloads the list only for a
     * result that carries this code.
     */
    private static final int REQUEST_ASK_QUESTION = 4096 + 1;

    public static Intent actionView(Context context, long goodsId) {
        Intent intent = new Intent(context, OfflineGoodQuestionAnswerActivity.class);
        intent.putExtra(GOODS_ID_KEY, goodsId);
        return intent;
    }

    /**
     * Holds the same object as this, assigned before super.onCreate runs; it serves as the Context
     * for adapters, dialogs and toasts.
     */
    private OfflineGoodQuestionAnswerActivity activity;
    /**
     * Null means logged out: share, cart and add-to-cart then open the login screen, and
     * loadCartCount hides the badge.
     */
    private Account account;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ImageView shareButton;
    private ImageView goodsIcon;
    private ImageView addCartButton;
    private ImageView shoppingCartIcon;
    private TextView goodsTitleView;
    private TextView askBuyerView;
    private TextView cartCountView;
    private EmptyView emptyView;
    /**
     * Quantity chosen in the dialog; it is reset to 1 when the dialog is built and whenever a spec
     * is tapped.
     */
    private int quantity;
    /**
     * Filled only by loadPoster when the server returns a non-empty string.
     */
    private String poster;
    /**
     * Spec chosen in the dialog; it survives a close and is cleared only after confirm, which lets
     * a reopened dialog restore it.
     */
    private GoodsData.GoodsSpecVos selectedSpec;
    /**
     * Gates the increase button; it is cleared by close and by confirm.
     */
    private boolean specPicked = false;
    /**
     * Index of selectedSpec within the product's spec list, used to re-highlight its label when
     * the dialog is rebuilt.
     */
    private int selectedIndex;
    private int orderType;
    /**
     * Must be true before confirm adds anything to the cart; it is set together with specPicked
     * whenever a spec is chosen or restored.
     */
    private boolean specSelected = false;

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        shareButton = findViewById(R.id.appToolbarFunc);
        goodsIcon = findViewById(R.id.icon_goods);
        addCartButton = findViewById(R.id.iv_add_shopping_cart);
        shoppingCartIcon = findViewById(R.id.icon_shopping_cart);
        goodsTitleView = findViewById(R.id.tv_goods_desc);
        askBuyerView = findViewById(R.id.tv_ask_buyer);
        cartCountView = findViewById(R.id.tv_shopping_cart_count);
        emptyView = findViewById(R.id.emptyView);

        // The empty view has no button here and shows a fixed image and tip text whenever
        // showError is called.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_market_empty);
        emptyView.setTipText("暂无问答消息");

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        shareButton.setImageResource(R.drawable.common_icon_share_black);
        shareButton.setVisibility(View.VISIBLE);
        toolbarTitle.setText("商品问答");
    }

    private void initData() {
        // The presenter is reset before loading so a reload after a new question replaces the list
        // instead of extending it.
        this.presenter().reset();
        this.presenter().load(DsModel.model().getOfflineGoodsQuestion(goodsId));
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All four bottom-bar views share this activity's onClick, which branches on the view id.
        shareButton.setOnClickListener(this);
        shoppingCartIcon.setOnClickListener(this);
        askBuyerView.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so createDataSetAdapter sees a non-null context even if
        // the base class calls it during its own creation.
        activity = this;
        super.onCreate(savedInstanceState);

        orderType = getIntent().getIntExtra("EXTRA_GOODS_ORDER_TYPE", 0);
        // Read once here and again in onResume, so a login finished on the login screen takes
        // effect when the user returns.
        account = AccountCache.getInstance().getAccount();

        // The views must be bound first, because the loads and listeners that follow touch them.
        initViews();
        loadGoodsDetails();
        initData();
        initEvent();
    }

    @Override
    public int onCreateContentView() {
        return R.layout.activity_good_question_answer;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.account = AccountCache.getInstance().getAccount();
        // Called on every resume so the badge reflects cart changes made on other screens, such as
        // the cart page.
        loadCartCount();
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // The adapter receives activity as its context.
        return new OfflineGoodQuestionAnswerAdapter(activity);
    }

    @Override
    public void setGoodData() {
        super.setGoodData();
        // Nothing is drawn until the details have arrived.
        if (goodsDetails == null) {
            return;
        }

        // A square placeholder drawable is shown while the cover image URL loads.
        Drawable mDefauLoadingBitmap = getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(goodsIcon, activity, goodsDetails.smallCover, mDefauLoadingBitmap);
        goodsTitleView.setText(goodsDetails.name);

    }

    /**
     * Any load failure simply reveals the empty view; the exception is not shown to the user.
     */
    @Override
    public void showError(DataSetLoadAction dataSetLoadAction, @Nullable Exception e) {
        // 我们自己处理error信息
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the ask-question screen refreshes the list. A result with
        // null data is ignored even when it is RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ASK_QUESTION){
            // 代表是刚提问成功,需要刷新页面
            if (data == null) {
                return;
            }
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        // 第一步判读是否登录了
        if (v.getId() == R.id.appToolbarFunc) {
            // Sharing requires a logged-in account; otherwise the login screen opens and nothing
            // is shared.
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            // The share facade receives this activity, a fixed integer and the product id.
            Skeleton.component().shareFacade().share(this,  Integer.valueOf(331), goodsId);
        } else if (v.getId() == R.id.icon_shopping_cart) {
            // 第一处进入购物车界面功能
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            // Opens the cart screen with argument 0; asking a question, the next branch, needs no
            // login.
            startActivity(OfflineShoppingCartActivity.actionView(activity, 0));
        } else if (v.getId() == R.id.tv_ask_buyer) {
            // 第二处进行提交问题界面功能
            startActivityForResult(OfflinePostQuestionsActivity.actionView(activity, goodsId), REQUEST_ASK_QUESTION);
        } else if (v.getId() == R.id.iv_add_shopping_cart) {
            // 第三进行添加购物车功能
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }

            // goodsDetails stays null until loadGoodsDetails succeeds, so a tap before then only
            // shows a wait toast.
            if (goodsDetails == null) {
                Toaster.show(activity, "网络请求中，请稍后！");
                return;
            }

            showSpecDialog(goodsDetails);


        }
    }

    /**
     * Builds and shows the bottom spec dialog. It fills spec labels into a flow layout, caps the
     * spec area's height, wires quantity, spec, close and confirm handlers, and then sizes the
     * window to screen width × 1.5 tall. It returns without showing anything when details are null
     * or the product has no specs.
     */
    private void showSpecDialog(GoodsData goodsDetails) {
        final Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_shipping_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        final ImageView iconView = view.findViewById(R.id.iv_icon);
        final TextView shippingDescView = view.findViewById(R.id.tv_shipping_desc);
        final TextView stockView = view.findViewById(R.id.tv_stock);
        final TextView moneyView =  view.findViewById(R.id.tv_money);
        final ImageView closeView = view.findViewById(R.id.iv_close);
        final TextView reduceView = view.findViewById(R.id.tv_reduce);
        final TextView pieceView = view.findViewById(R.id.tv_piece);
        final TextView increaseView = view.findViewById(R.id.tv_increase);
        final FlowLayout specLayout = view.findViewById(R.id.fl_specification);
        final TextView confirmView = view.findViewById(R.id.tvConfirm);
        final LinearLayout specContainer = view.findViewById(R.id.ll_specification);
        final ScrollView scrollView = view.findViewById(R.id.scView);

        // The confirm button is relabelled here, because the same dialog layout also serves other
        // purposes.
        confirmView.setText("加入购物车");

        reduceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1. At 1 the label is reset to "1" and the field
                // is left unchanged.
                if (quantity <= 1) {
                    pieceView.setText("1");
                } else {
                    quantity--;
                    pieceView.setText(quantity + "");
                }
            }
        });

        increaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When quantity equals the selected spec's inventory, increase does nothing. For
                // example, with inventory 3, quantity climbs 1 → 2 → 3 and then stops.
                if (selectedSpec != null && selectedSpec.inventory == quantity) {
                    return;
                }
                // No spec means no increase; the user gets a toast asking for a spec.
                if (!specPicked) {
                    Toaster.show(activity, "请选择规格");
                    return;
                }
                quantity ++;
                pieceView.setText(quantity + "");
            }
        });

        if (goodsDetails == null) {
            return;
        }

        // If this list is null or empty, the dialog is never shown.
        List<GoodsData.GoodsSpecVos> goodsSpecVos = goodsDetails.goodsSpecVos;

        Drawable mDefauLoadingBitmap = getResources().getDrawable(R.drawable.ic_default_avatar_square);
        if (goodsSpecVos != null && goodsSpecVos.size() > 0) {
            LayoutInflater inflater;
            // The flow layout is cleared before the labels are added, so each rebuild starts from
            // an empty layout.
            specLayout.removeAllViews();
            for (int s = 0; s < goodsSpecVos.size(); s++) {
                GoodsData.GoodsSpecVos specVo = goodsSpecVos.get(s);
                // Specs with empty text get no label.
                if (!TextUtils.isEmpty(specVo.goodsSpecText)) {
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_market_dialog_item, null);
                    TextView labelView = view.findViewById(R.id.tv_label);
                    labelView.setText(specVo.goodsSpecText);
                    labelView.setTag(Integer.valueOf(s));
                    specLayout.addView(view);
                }
            }
            // The window height is 1.5 × the screen width. With a width of 1080 px that is 1620
            // px, and the spec area gets what is left after the 312dp of fixed content.
            int maxHeight = (int) (getResources().getDisplayMetrics().widthPixels * 1.5);
                /*
                  312dp是除了以上specLayout外全部内容高度（包含margin）
                 */
            int specLayoutMaxHeight = maxHeight - (int) AndroidUtils.dp2px(activity, 312);
            // A final copy, so the layout listener below can read the cap.
            final int finalSpecLayoutMaxHeight = specLayoutMaxHeight;

            // The layout's real height is known only after a layout pass, so the height cap is
            // checked in a one-shot global layout listener.
            ViewTreeObserver vto = specLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // API 16之后可以使用，之前用过时API removeGlobalOnLayoutListener
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The listener removes itself first, so the capping runs once per dialog.
                        specLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        specLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    int height = specLayout.getHeight();
                    // If the spec area is taller than the cap, the container and scroll view are
                    // both pinned to the cap and the labels scroll. For example, with a 1620 px
                    // window and 312dp equal to 936 px, the cap is 684 px, so a 900 px label block
                    // is clamped to 684 px.
                    if (height > finalSpecLayoutMaxHeight) {
                        // 超过限定高度
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) specContainer.getLayoutParams();
                        layoutParams.height = finalSpecLayoutMaxHeight;
                        specContainer.setLayoutParams(layoutParams);
                        LinearLayout.LayoutParams scrollViewLayoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                        scrollViewLayoutParams.height = finalSpecLayoutMaxHeight;
                        scrollView.setLayoutParams(scrollViewLayoutParams);
                    }
                }
            });

            if (goodsSpecVos.size() > 0) {
                SpannableString moneys = RichTextUtil.getInstance().fontRichText(
                        "¥" + goodsDetails.minPrice, 13, 20, 0, 1);
                shippingDescView.setText(goodsDetails.name);
                // Before any spec is picked, the dialog shows the product's total stock, its
                // minimum price and its cover image.
                quantity = 1;
                stockView.setText("总库存" + goodsDetails.inventory + "件");
                moneyView.setText(moneys);
                Skeleton.component().appNavigator().loadUrlToImageView(iconView, activity, goodsDetails.smallCover, mDefauLoadingBitmap);

                for (int i = 0; i < specLayout.getChildCount(); i ++) {
                    view = specLayout.getChildAt(i);
                    final TextView labelView = view.findViewById(R.id.tv_label);
                    // Each label's tag stores its spec's index in goodsSpecVos, set when the
                    // label was added, which the click handler uses to look up the spec.
                    final int specIndex = (Integer) labelView.getTag();
                    // Only specs with stock get a click handler. Specs without stock are greyed
                    // and struck through in the else branch.
                    if (goodsSpecVos.get(specIndex).inventory > 0){
                        labelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int index = (Integer) labelView.getTag();
                                selectedSpec = goodsSpecVos.get(index);
                                // The inventory is checked again at click time, before any
                                // selection state changes.
                                if (selectedSpec.inventory <= 0) {
                                    return;
                                }

                                // Every label is deselected first, so only one spec is ever
                                // highlighted at a time.
                                for (int i = 0; i < specLayout.getChildCount(); i ++) {
                                    specLayout.getChildAt(i).findViewById(R.id.tv_label).setSelected(false);
                                }
                                // Switching spec resets the quantity to 1, so the increase cap
                                // starts from the new spec's inventory.
                                quantity = 1;
                                pieceView.setText("1");

                                labelView.setSelected(true);
                                selectedIndex = index;
                                specPicked = true;
                                specSelected = true;
                                stockView.setText("库存" + selectedSpec.inventory + "件");
                                SpannableString money = RichTextUtil.getInstance().fontRichText(
                                        "¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                                Skeleton.component().appNavigator().loadUrlToImageView(iconView, activity,
                                        selectedSpec.goodsImgUrl, mDefauLoadingBitmap);
                                moneyView.setText(money);
                            }
                        });
                        // Restores a selection kept from an earlier opening. The label at
                        // selectedIndex is highlighted, and the stock, price and image switch to
                        // that spec's values.
                        if (selectedSpec != null && selectedSpec.inventory >= 0) {
                            if (selectedIndex == specIndex) {
                                labelView.setSelected(true);
                                pieceView.setText("1");

                                specSelected = true;
                                specPicked = true;
                                stockView.setText("库存" + selectedSpec.inventory + "件");
                                SpannableString money = RichTextUtil.getInstance().fontRichText(
                                        "¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                                Skeleton.component().appNavigator().loadUrlToImageView(iconView, activity,
                                        selectedSpec.goodsImgUrl, mDefauLoadingBitmap);
                                moneyView.setText(money);
                            } else {
                                labelView.setSelected(false);
                            }
                        }

                    } else {
                        // Out-of-stock labels are greyed and struck through; they have no click
                        // handler, so they cannot be selected.
                        labelView.setTextColor(getResources().getColor(R.color.tab_text_normal));
                        labelView.getPaint().setFlags(labelView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }

                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing clears specPicked but keeps selectedSpec, and that kept spec is
                        // what the restore block above uses on reopen.
                        specPicked = false;
                        dialog.dismiss();
                    }
                });

                // Confirm checks in order that a spec is chosen, that it has stock and that
                // specSelected is set; only then does it add selectedSpec's skuId with the current
                // quantity.
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 提交订单时需要判断规格是否被选中
                        if (selectedSpec == null) {
                            Toaster.show(activity, "请选择商品规格");
                            return;
                        }

                        // This catches a spec whose stock is already 0 when confirm is pressed.
                        if (selectedSpec.inventory <= 0) {
                            Toaster.show(activity, "该商品暂无库存");
                            return;
                        }
                        if (!specSelected) {
                            return;
                        }
                        // Copies the chosen spec's image, name, text, price and skuId, together
                        // with the quantity, into a confirm record.
                        GoodOrderConfirms goodOrderConfirms = new GoodOrderConfirms();
                        goodOrderConfirms.goodsImgUrl = selectedSpec.goodsImgUrl;
                        goodOrderConfirms.goodsName = selectedSpec.goodsName;
                        goodOrderConfirms.goodsSpecText = selectedSpec.goodsSpecText;
                        goodOrderConfirms.payPrice = selectedSpec.payPrice;
                        goodOrderConfirms.skuId = selectedSpec.skuId;
                        goodOrderConfirms.num = quantity;

                        List<GoodOrderConfirms> goodOrderConfirmsList = new ArrayList<>();
                        goodOrderConfirmsList.add(goodOrderConfirms);

                        // 加入购物车
                        addToCart(selectedSpec.skuId, quantity, dialog);

                        // The selection is cleared and the dialog closed right after the request
                        // starts, without waiting for its result. The next opening therefore
                        // starts with no selection.
                        selectedSpec = null;
                        specPicked = false;
                        dialog.dismiss();
                    }
                });

                // The window is given a transparent background, pinned to the bottom at full
                // width, and set to the same maxHeight used for the cap.
                Window window = dialog.getWindow();

                window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = maxHeight;
                window.setAttributes(layoutParams);

                dialog.show();
            }
        }

    }

    /**
     * Sends the cart add request through a ProgressDialogTask. When the request returns true, it
     * refreshes the badge, shows a success toast and dismisses the dialog it was given.
     */
    private void addToCart(long skuId, int quantity, final Dialog dialog) {
        // A logged-out user gets no request; the caller has normally already sent them to login.
        if (account == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                // The third argument is passed as null.
                return DsModel.model().addOfflineShoppingCart(skuId, quantity, null);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                // A null result does nothing, and so does false, since only true passes the check
                // below.
                if (aBoolean == null) {
                    return;
                }
                if (aBoolean == true) {
                    loadCartCount();
                    Toaster.show(activity, "添加成功");
                    dialog.dismiss();
                }
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Fetches the product details once, when the screen is created, and stores them in
     * goodsDetails. Failures are shown as a toast, and goodsDetails then stays null.
     */
    private void loadGoodsDetails() {
        // A negative goodsId skips the request, so goodsDetails stays null and add-to-cart only
        // ever shows the wait toast.
        if (goodsId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }

            @Override
            public GoodsData doTask(Void... params) throws Exception {
                // Shows the loading indicator while the details request runs.
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getOfflineRevisionGoodsDetail(goodsId);
            }

            @Override
            public void onSuccess(GoodsData goodsData) {
                super.onSuccess(goodsData);
                if (goodsData == null) {
                    return;
                }
                // A null response leaves any earlier goodsDetails as it was.
                goodsDetails = goodsData;
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches the product's poster string for a logged-in user with a non-negative goodsId and
     * keeps only a non-empty result.
     */
    private void loadPoster() {
        if (account == null) {
            return;
        }

        if (goodsId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return DsModel.model().getOfflineGoodsPoster(goodsId);
            }

            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                poster = string;
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Refreshes the cart badge, hiding it when the user is logged out.
     */
    private void loadCartCount() {
        if (account == null) {
            cartCountView.setVisibility(View.GONE);
            return;
        }

        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }

            @Override
            public Integer doTask(Void... params) throws Exception {
                return DsModel.model().getOfflineShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer integer) {
                super.onSuccess(integer);
                // The badge shows only for a positive count; a null or zero count hides it and
                // clears its text.
                cartCountView.setVisibility(integer != null && integer > 0 ? View.VISIBLE : View.GONE);
                cartCountView.setText(integer != null && integer > 0 ? String.valueOf(integer): "");
            }
        }.executeOnDefaultThreadPool();
    }
}
