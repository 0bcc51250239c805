/*
 * Screen that lets a signed-in user post a question about one goods item and, from the same
 * screen, add a chosen specification of that item to the shopping cart. onCreate reads the goods
 * id and launch flags from the intent, binds the views, starts a background load of the goods
 * detail and wires the click and text listeners. The loaded GoodsData is kept in a field and must
 * be present before the cart dialog can open. Publishing and cart additions each run on a
 * ProgressDialogTask and report back through toasts, an event posted to the UI, an activity result
 * or a follow-up screen. The cart dialog keeps its selection state (chosen spec, its index,
 * quantity and two flags) in activity fields, reached by its anonymous listeners through the
 * static accessors, so a pick made before closing the dialog can be shown again when it reopens.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionVo;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own back, publish and add-to-cart clicks through onClick.
 */
public class PostQuestionsActivity extends MainBaseActivity implements View.OnClickListener {
    /**
     * Set from the ACTION_FROM_DETAIL extra; decides whether a successful post opens the
     * question-and-answer screen or returns a result to the caller.
     */
    private boolean actionFromDetail;

    private ImageView iconGoods;
    private TextView goodsDescView;
    private ImageView addCartIcon;

    private EditText contentEdit;
    private TextView fontCountView;
    private TextView publishView;

    /**
     * Null while logged out; read again in onResume.
     */
    private Account account;

    /**
     * Read from the GOODS_ID extra, defaulting to 0 when absent; only negative values stop loading
     * and publishing.
     */
    private long goodsId;
    /**
     * Null until the detail request succeeds; the cart button refuses to open the dialog while it
     * is null.
     */
    private GoodsData goodsData;

    private ImageView iconBack;
    private TextView titleView;
    /**
     * Used only to build the counter text, such as 12/50.
     */
    private int maxLength = 50;
    /**
     * Kept in a field so onDestroy can remove the same watcher instance that initEvent added.
     */
    private SimpleTextWatcher textWatcher;

    private int orderType;

    /**
     * Position among the specification labels of the last pick, used when the dialog is rebuilt to
     * mark that label again.
     */
    private int selectedSpecIndex;
    /**
     * Must be true for the confirm button to add to the cart; set when a spec label is clicked or
     * restored.
     */
    private boolean skuSelected = false;
    /**
     * Gates the increase button; cleared when the dialog is closed or confirmed, and set again
     * when a label is chosen or restored.
     */
    private boolean specSelected = false;

    /**
     * Units to add; reset to 1 each time the dialog is built and each time a spec is picked.
     */
    private int quantity;
    private GoodsData.GoodsSpecVos selectedSpec;
    /**
     * Self reference assigned in onCreate, passed as the Context for toasts, image loading and
     * dialog creation.
     */
    private PostQuestionsActivity activity;
    private static final String GOODS_ID_EXTRA = "GOODS_ID";

    /**
     * The static accessors read and write private fields of a given instance; the anonymous
     * listeners in this class go through them instead of touching the fields directly.
     */
    public static long getGoodsId(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.goodsId;
    }

    /**
     * Carries only the goods id; the ACTION_FROM_DETAIL and EXTRA_GOODS_ORDER_TYPE extras read in
     * onCreate keep their defaults unless the caller adds them.
     */
    public static Intent actionView(Context context, long goodsId) {
        Intent intent = new Intent(context, PostQuestionsActivity.class);
        intent.putExtra(GOODS_ID_EXTRA, goodsId);
        return intent;
    }

    public static ImageView getIconGoods(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.iconGoods;
    }

    public static boolean isSpecSelected(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.specSelected;
    }

    /**
     * Returns the value just assigned, as an assignment expression does; the other set methods
     * behave the same way.
     */
    public static boolean setSpecSelected(PostQuestionsActivity activity, boolean isSelected) {
        return activity.specSelected = isSelected;
    }

    public static int setSelectedSpecIndex(PostQuestionsActivity postQuestionsActivity, int selectedSpecIndex) {
        return postQuestionsActivity.selectedSpecIndex = selectedSpecIndex;
    }

    public static boolean isSkuSelected(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.skuSelected;
    }

    public static boolean setSkuSelected(PostQuestionsActivity postQuestionsActivity, boolean skuSelected) {
        return postQuestionsActivity.skuSelected = skuSelected;
    }

    /**
     * Entry point used by the dialog's confirm listener to start the cart request.
     */
    public static void addToCart(PostQuestionsActivity activity, long skuId, int quantity, Dialog dialog) {
        activity.addToShoppingCart(skuId, quantity, dialog);
    }

    public static PostQuestionsActivity getActivity(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.activity;
    }

    /**
     * Order matters: the extras and self reference are set before initViews, and views must be
     * bound before initData writes the counter and initEvent attaches listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_questions);
        account = AccountCache.getInstance().getAccount();
        goodsId = getIntent().getLongExtra(GOODS_ID_EXTRA, 0);
        actionFromDetail = getIntent().getBooleanExtra("ACTION_FROM_DETAIL", false);
        orderType = getIntent().getIntExtra("EXTRA_GOODS_ORDER_TYPE", 0);
        activity = this;
        initViews();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the counter watcher from the edit text.
        contentEdit.removeTextChangedListener(textWatcher);
    }

    /**
     * Routes clicks to onClick and keeps the character counter in step with the edit text.
     */
    private void initEvent() {
        iconBack.setOnClickListener(this);
        addCartIcon.setOnClickListener(this);
        publishView.setOnClickListener(this);
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The counter shows the length after each change, for example 7/50 after seven
                // characters.
                int count = s.length();
                fontCountView.setText(count + "/" + maxLength);
            }
        };
        contentEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Shows an empty counter and loads the goods detail in the background to fill the goods row.
     */
    private void initData() {
        fontCountView.setText("0/" + maxLength);
        if (goodsId < 0) {
            return;
        }
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                // Shows the loading indicator while the request runs.
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getRevisionGoodsDetail(goodsId);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }

            @Override
            public void onSuccess(GoodsData data) {
                super.onSuccess(data);
                // A null result leaves the goods row blank and goodsData null, so the cart button
                // keeps showing its wait toast.
                if (data == null) {
                    return;
                }
                Drawable drawable = getResources().getDrawable(R.drawable.ic_default_avatar_square);
                Skeleton.component().appNavigator().loadUrlToImageView(getIconGoods(PostQuestionsActivity.this), activity, data.smallCover, drawable);
                getGoodsDescView(PostQuestionsActivity.this).setText(data.name);
                // Storing the data is what lets the cart button open the dialog.
                setGoodsData(PostQuestionsActivity.this, data);
            }
        }.executeOnDefaultThreadPool();
    }

    public static GoodsData setGoodsData(PostQuestionsActivity postQuestionsActivity, GoodsData data) {
        return postQuestionsActivity.goodsData = data;
    }

    public static TextView getGoodsDescView(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.goodsDescView;
    }

    /**
     * Binds the header, goods row, editor and counter views; the title is fixed text.
     */
    private void initViews() {
        iconBack = findViewById(R.id.icon_back);
        titleView = findViewById(R.id.tv_title);
        publishView = findViewById(R.id.tv_publish);
        iconGoods = findViewById(R.id.icon_goods);
        goodsDescView = findViewById(R.id.tv_goods_desc);
        addCartIcon = findViewById(R.id.iv_add_shopping_cart);
        contentEdit = findViewById(R.id.etContent);

        fontCountView = findViewById(R.id.tvFontCount);
        titleView.setText("发布问题");
    }

    /**
     * The cart button sends logged-out users to login and otherwise needs the goods detail to have
     * loaded before opening the specification dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.icon_back) {
            finish();
        } else if (view.getId() == R.id.tv_publish) {
            publishQuestion();
        } else if (view.getId() == R.id.iv_add_shopping_cart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                if (goodsData == null) {
                    Toaster.show(activity, "网络请求中，请稍后！");
                    return;
                }
                showShippingDialog(goodsData);
            }
        }
    }

    public static int getMaxLength(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.maxLength;
    }

    public static TextView getFontCountView(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.fontCountView;
    }

    public static boolean isActionFromDetail(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.actionFromDetail;
    }

    /**
     * Checks run in order: login, non-empty content, then a non-negative goods id. Content is sent
     * as typed with no trimming, so whitespace-only text passes the emptiness check.
     */
    private void publishQuestion() {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toaster.show(activity, "发布内容不能为空");
            return;
        }
        if (goodsId < 0) {
            return;
        }
        // Runs on the default thread pool behind a progress dialog; the outcome arrives in
        // onSuccess or onException.
        new ProgressDialogTask<Void, Void, GoodsQuestionVo>(getSupportFragmentManager(), null) {
            @Override
            public GoodsQuestionVo doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().addGoodsQuestion(goodsId, content);
            }

            @Override
            public void onSuccess(GoodsQuestionVo goodsQuestionVo) {
                super.onSuccess(goodsQuestionVo);
                // A null response keeps the screen open with no message.
                if (goodsQuestionVo == null) {
                    return;
                }
                // Notifies UI subscribers of the new question through a MarketOrderEvent with code
                // 2 before leaving.
                DsModel.model().postToUi(new MarketOrderEvent(2));
                Toaster.show(activity, "发布成功");
                // Opened from the detail flow, the user is taken on to the question list for this
                // goods; otherwise the launching intent is returned with RESULT_OK. The screen
                // finishes in both cases.
                if (isActionFromDetail(PostQuestionsActivity.this)) {
                    startActivity(GoodQuestionAnswerActivity.actionView(PostQuestionsActivity.this.getActivity(PostQuestionsActivity.this), getGoodsId(PostQuestionsActivity.this)));
                } else {
                    Intent intent = getIntent();
                    setResult(RESULT_OK, intent);
                }
                finish();
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Adds a quantity of one SKU to the cart in the background; does nothing when logged out.
     */
    private void addToShoppingCart(long shoppingGoodsId, int count, Dialog dialog) {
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
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().addShoppingCart(shoppingGoodsId, count, null);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // Only a true result shows a toast and dismisses the dialog; false or null leave
                // it as is.
                if (result == null) {
                    return;
                }
                if (result) {
                    Toaster.show(activity, "添加成功");
                    dialog.dismiss();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Builds and shows the bottom sheet for picking a specification and quantity. It returns
     * before showing anything when goodsData is null or the goods has no specifications.
     */
    private void showShippingDialog(GoodsData goodsData) {
        final Dialog shopDialog = new Dialog(activity);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.layout_shipping_dialog, null);

        // The title feature must be requested before setContentView, or the dialog framework
        // throws.
        shopDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shopDialog.setContentView(view);
        // Touches outside do not dismiss; the close icon is the way out, and it also clears
        // specSelected.
        shopDialog.setCanceledOnTouchOutside(false);

        ImageView itemIcon = view.findViewById(R.id.iv_icon);
        TextView shippingDesc = view.findViewById(R.id.tv_shipping_desc);
        TextView stock = view.findViewById(R.id.tv_stock);
        TextView money = view.findViewById(R.id.tv_money);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView productReduce = view.findViewById(R.id.tv_reduce);
        TextView productPiece = view.findViewById(R.id.tv_piece);
        TextView productIncrease = view.findViewById(R.id.tv_increase);
        FlowLayout flSpecification = view.findViewById(R.id.fl_specification);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        LinearLayout llSpecification = view.findViewById(R.id.ll_specification);
        ScrollView scrollView = view.findViewById(R.id.scView);
        tvConfirm.setText("加入购物车");

        // Reduce never goes below 1: at 1 or less it only rewrites the label; at 3 it steps to 2
        // and shows 2.
        productReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getQuantity(PostQuestionsActivity.this) <= 1) {
                    productPiece.setText("1");
                } else {
                    decreaseQuantity(PostQuestionsActivity.this);
                    productPiece.setText(getQuantity(PostQuestionsActivity.this) + "");
                }
            }
        });

        productIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increase stops at the selected spec's stock: with inventory 3 and quantity 3 the
                // click is ignored. Without a chosen spec it asks the user to pick one.
                if (getSelectedSpec(PostQuestionsActivity.this) != null && getSelectedSpec(PostQuestionsActivity.this).inventory == getQuantity(PostQuestionsActivity.this)) {
                    return;
                }
                if (!isSpecSelected(PostQuestionsActivity.this)) {
                    Toaster.show(getActivity(PostQuestionsActivity.this), "请选择规格");
                    return;
                } else {
                    increaseQuantity(PostQuestionsActivity.this);
                }
                productPiece.setText(getQuantity(PostQuestionsActivity.this) + "");
            }
        });
        if (goodsData == null) {
            return;
        }
        List<GoodsData.GoodsSpecVos> specList = goodsData.goodsSpecVos;
        Drawable defaultDrawable = activity.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        // Goods without specifications never reach the show call at the end.
        if (specList == null || specList.size() <= 0) {
            return;
        }
        // Clears labels left from a previous build, then inflates one label per spec that has
        // text; specs with empty text get no label.
        flSpecification.removeAllViews();
        for (GoodsData.GoodsSpecVos goodsSpecVos : specList) {
            if (TextUtils.isEmpty(goodsSpecVos.goodsSpecText)) {
                continue;
            }
            View specView = LayoutInflater.from(activity).inflate(R.layout.layout_market_dialog_item, null);
            TextView label = specView.findViewById(R.id.tv_label);
            label.setText(goodsSpecVos.goodsSpecText);
            label.setTag(specList.indexOf(goodsSpecVos));
            flSpecification.addView(specView);
        }
        // Derived from the display width: with a width of 1080 px, screenHeight is 1620, and if
        // 312 dp converts to 936 px then maxHeight is 684.
        final int screenHeight = (int) (this.getResources().getDisplayMetrics().widthPixels * 1.5);
        final int maxHeight = screenHeight - (int) AndroidUtils.dp2px(activity, 312);
        final ViewTreeObserver viewObserver = flSpecification.getViewTreeObserver();
        // Cap the specification area height once the flow layout has been measured
        viewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call so the cap is computed once per
                // dialog; the version branch picks the removal method available on that API level.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    flSpecification.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    flSpecification.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int viewHeight = flSpecification.getHeight();//获取View高度
                // When the labels are taller than maxHeight, both the specification container and
                // its scroll view are pinned to maxHeight so the labels scroll inside it.
                if (viewHeight > maxHeight) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llSpecification.getLayoutParams();

                    linearParams.height = maxHeight;
                    llSpecification.setLayoutParams(linearParams);
                    LinearLayout.LayoutParams scViewParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                    scViewParams.height = maxHeight;
                    scrollView.setLayoutParams(scViewParams);
                }
            }
        });

        int specSize = specList.size();

        if (specSize <= 0) {
            return;
        }
        // The header starts with the goods name, total stock and lowest price until a spec is
        // picked.
        SpannableString moneySpan = RichTextUtil.getInstance().fontRichText("¥" + goodsData.minPrice, 13, 20, 0, 1);
        shippingDesc.setText(goodsData.name);
        quantity = 1;
        stock.setText("总库存" + goodsData.inventory + "件");
        money.setText(moneySpan);
        Skeleton.component().appNavigator().loadUrlToImageView(itemIcon, activity, goodsData.smallCover, defaultDrawable);
        for (int i = 0; i < flSpecification.getChildCount(); i++) {
            View specView = flSpecification.getChildAt(i);
            final TextView label = specView.findViewById(R.id.tv_label);
            // The tag holds the spec's index in specList, set when the label was inflated, so the
            // click listener can look the spec up in specList.
            int specIndex = (int) label.getTag();
            // Specs with no stock are greyed and struck through and get no click listener, so they
            // cannot be chosen.
            if (specList.get(specIndex).inventory <= 0) {
                label.setTextColor(getResources().getColor(R.color.tab_text_normal));
                label.getPaint().setFlags(label.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a spec clears the selected state on every label, resets
                        // quantity to 1, sets both flags and switches stock, price and image to
                        // that spec.
                        int position = (int) label.getTag();
                        setSelectedSpec(PostQuestionsActivity.this, specList.get(position));
                        if (getSelectedSpec(PostQuestionsActivity.this).inventory <= 0) {
                            return;
                        }
                        for (int j = 0; j < flSpecification.getChildCount(); j++) {
                            View childView = flSpecification.getChildAt(j);
                            TextView childText = childView.findViewById(R.id.tv_label);
                            childText.setSelected(false);
                        }
                        setQuantity(PostQuestionsActivity.this, 1);
                        productPiece.setText("1");
                        label.setSelected(true);
                        setSelectedSpecIndex(PostQuestionsActivity.this, position);
                        setSkuSelected(PostQuestionsActivity.this, true);
                        setSpecSelected(PostQuestionsActivity.this, true);
                        stock.setText("库存" + getSelectedSpec(PostQuestionsActivity.this).inventory + "件");
                        SpannableString moneySpan = RichTextUtil.getInstance().fontRichText("¥" + getSelectedSpec(PostQuestionsActivity.this).payPrice, 13, 20, 0, 1);
                        money.setText(moneySpan);
                        Skeleton.component().appNavigator().loadUrlToImageView(itemIcon, getActivity(PostQuestionsActivity.this), PostQuestionsActivity.getSelectedSpec(PostQuestionsActivity.this).goodsImgUrl, defaultDrawable);
                    }
                });
                // Restores an earlier pick when the dialog is rebuilt: a remembered spec with
                // non-negative stock re-marks the label at selectedSpecIndex and shows its stock,
                // price and image.
                if (selectedSpec == null || selectedSpec.inventory < 0) {
                    continue;
                }
                if (selectedSpecIndex == specIndex) {
                    label.setSelected(true);
                    productPiece.setText("1");
                    skuSelected = true;
                    specSelected = true;
                    stock.setText("库存" + selectedSpec.inventory + "件");
                    SpannableString moneySpannable = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                    Skeleton.component().appNavigator().loadUrlToImageView(itemIcon, activity, selectedSpec.goodsImgUrl, defaultDrawable);
                    money.setText(moneySpannable);
                } else {
                    label.setSelected(false);
                }
            }
        }

        // Closing keeps selectedSpec and its index, so the next build can mark the same label
        // again, but clears specSelected until then.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpecSelected(PostQuestionsActivity.this, false);
                shopDialog.dismiss();
            }
        });
        // Confirm needs a selected spec with stock above zero and skuSelected set; it then starts
        // the cart request for that SKU and quantity.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectedSpec(PostQuestionsActivity.this) == null) {
                    Toaster.show(getActivity(PostQuestionsActivity.this), "请选择商品规格");
                    return;
                } else if (getSelectedSpec(PostQuestionsActivity.this).inventory <= 0) {
                    Toaster.show(getActivity(PostQuestionsActivity.this), "该商品暂无库存");
                    return;
                } else if (!isSkuSelected(PostQuestionsActivity.this)) {
                    return;
                }
                GoodOrderConfirms goodOrderData = new GoodOrderConfirms();

                goodOrderData.goodsImgUrl = getSelectedSpec(PostQuestionsActivity.this).goodsImgUrl;
                goodOrderData.goodsName = getSelectedSpec(PostQuestionsActivity.this).goodsName;
                goodOrderData.goodsSpecText = getSelectedSpec(PostQuestionsActivity.this).goodsSpecText;
                goodOrderData.payPrice = getSelectedSpec(PostQuestionsActivity.this).payPrice;
                goodOrderData.skuId = getSelectedSpec(PostQuestionsActivity.this).skuId;
                goodOrderData.num = getQuantity(PostQuestionsActivity.this);

                ArrayList<GoodOrderConfirms> cartOrders = new ArrayList<>();

                cartOrders.add(goodOrderData);

                addToCart(PostQuestionsActivity.this, getSelectedSpec(PostQuestionsActivity.this).skuId, getQuantity(PostQuestionsActivity.this), shopDialog);
                // The pick is cleared and the dialog dismissed here, so the next build starts with
                // nothing chosen.
                setSelectedSpec(PostQuestionsActivity.this, null);
                setSpecSelected(PostQuestionsActivity.this, false);
                shopDialog.dismiss();
            }
        });
        // A transparent background, bottom gravity, full width and a height of screenHeight give
        // the dialog its sheet shape.
        Window dialogWindow = shopDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = screenHeight;
        dialogWindow.setAttributes(lp);
        shopDialog.show();
    }

    public static int getQuantity(PostQuestionsActivity postQuestionsActivity) {
        return postQuestionsActivity.quantity;
    }

    public static int setQuantity(PostQuestionsActivity postQuestionsActivity, int quantity) {
        return postQuestionsActivity.quantity = quantity;
    }

    /**
     * Post-increment, so this returns the quantity before the step; callers read the new value
     * through getQuantity.
     */
    public static int increaseQuantity(PostQuestionsActivity detailActivity) {
        return detailActivity.quantity++;
    }

    /**
     * Post-decrement, returning the old value; the reduce listener only calls it when quantity is
     * above 1.
     */
    public static int decreaseQuantity(PostQuestionsActivity detailActivity) {
        return detailActivity.quantity--;
    }

    public static GoodsData.GoodsSpecVos getSelectedSpec(PostQuestionsActivity detailActivity) {
        return detailActivity.selectedSpec;
    }

    public static GoodsData.GoodsSpecVos setSelectedSpec(PostQuestionsActivity detailActivity, GoodsData.GoodsSpecVos vos) {
        return detailActivity.selectedSpec = vos;
    }

    /**
     * Re-reads the account so a login finished on another screen is seen when the user returns
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
    }
}
