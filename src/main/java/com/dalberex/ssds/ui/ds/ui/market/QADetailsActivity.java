/*
 * Shows one product question with its answers, plus a cart badge, a "my answer" entry and a spec
 * picker that adds goods to the cart. onCreate reads the question id and order type from the
 * intent, builds the views, registers on the UI bus and loads the question in a ProgressDialogTask
 * whose result fills the header and the answer adapter. onResume re-reads the cached account and
 * refreshes the cart count and the my-answer entry. The same load, initData, runs again on a
 * QuestionAnswerEvent from the bus or on an OK result from screens started with request code REQUEST_CODE_ANSWER.
 * The spec dialog shares quantity, selectedSpec, selectedSpecIndex, specSelected and skuSelected
 * with its listeners, and these fields outlive a single opening of the dialog.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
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
import com.dalberex.ssds.ui.ds.event.QuestionAnswerEvent;
import com.dalberex.ssds.ui.ds.ui.market.adapter.QADetailsAdapter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as click listener for the share icon, cart icon, add-to-cart icon and my-answer entry,
 * and as the adapter's OnAskAnswerListener for taps on an answer row.
 */
public class QADetailsActivity extends MarketBaseActivity implements View.OnClickListener, QADetailsAdapter.OnAskAnswerListener {

    /**
     * Intent extra key for the question id; actionView writes it and onCreate reads it, so both
     * must keep using this constant.
     */
    private static final String EXTRA_QUESTION_ID = "QUESTION_ID";

    /**
     * 创建一个在当前Activity中唯一的整数常量
     */
    private static final int REQUEST_CODE_ANSWER = 0x1001;

    /**
     * Holds this same instance as the Context for anonymous listeners and tasks; it is set before
     * initViews because the adapter built there receives it.
     */
    private QADetailsActivity activity;
    private Toolbar toolbar;
    /**
     * 标题栏
     */
    private TextView titleView;

    /**
     * 分享图标
     */
    private ImageView shareIcon;

    /**
     * 商品图标
     */
    private ImageView goodsIcon;
    /**
     * 商品描述
     */
    private TextView goodsDescView;

    /**
     * 加入购物车图标
     */
    private ImageView addCartIcon;

    private TextView askView;
    /**
     * 问题
     */
    private TextView askNameView;

    private TextView answerView;
    /**
     * 全部回答
     */
    private TextView answerNameView;

    /**
     * 回答列表
     */
    private RecyclerView answerList;

    /**
     * 回答列表的adapter
     */
    private QADetailsAdapter answerAdapter;

    /**
     * 无回答的界面
     */
    private LinearLayout notAnswerLayout;

    private ImageView cartIcon;
    /**
     * 购物车商品数量
     */
    private TextView cartCountView;

    /**
     * Snapshot of the cached account, null when logged out; it gates the cart count, the my-answer
     * check, addToCart and the click actions that redirect to login.
     */
    private Account account;

    /**
     * 商品订单类型
     */
    private int goodsOrderType;

    /**
     * 我回答的入口
     */
    private TextView myAnswerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, since every findViewById there searches this
        // content view.
        setContentView(R.layout.activity_qa_details);

        activity = this;
        //初始化界面
        initViews();

        account = AccountCache.getInstance().getAccount();

        // Registration lets questionAnswerEvent reload the page; onDestroy must undo it.
        DsModel.uiBus().register(this);

        // A missing extra gives 0, which passes the negative-id guard in initData, so a request is
        // still made.
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);

        //商品的类型
        goodsOrderType = getIntent().getIntExtra("EXTRA_GOODS_ORDER_TYPE", 0);

        //网络请求回答数据
        initData();

        //设置点击事件
        initEvent();

    }

    /**
     * Must run after initViews, because every listener here is attached to a view or to the
     * adapter created there.
     */
    private void initEvent() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });

        shareIcon.setOnClickListener(this);
        cartIcon.setOnClickListener(this);
        addCartIcon.setOnClickListener(this);
        myAnswerView.setOnClickListener(this);
        // Taps on an answer row reach rlAskAnswerClick through this registration.
        answerAdapter.setOnAskAnswerListener(this);

    }

    /**
     * 网络请求数据
     */
    private void initData() {
        // Only a negative id skips the request; the default 0 does not.
        if (questionId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsQuestionVo>(getSupportFragmentManager(), null) {
            @Override
            public GoodsQuestionVo doTask(Void... params) throws Exception {
                // Shows an indeterminate loading message while the question request runs.
                this.showIndeterminate(R.string.common__loading);
                return DsModel.model().getGoodsQuestionParticulars(questionId);
            }

            @Override
            public void onSuccess(final GoodsQuestionVo result) {
                super.onSuccess(result);

                // A null result shows the empty layout and skips setValues and the adapter, so any
                // list already shown keeps its old data.
                if (result == null) {
                    notAnswerLayout.setVisibility(View.VISIBLE);
                    answerList.setVisibility(View.GONE);
                    return;
                }

                // setValues stores goodsQuestion, which the my-answer click needs; until a load
                // succeeds that click does nothing.
                setValues(result);

                //说明有回答
                if (result.goodsQuestionReplyList.size() > 0) {
                    notAnswerLayout.setVisibility(View.GONE);
                    answerList.setVisibility(View.VISIBLE);
                } else {
                    notAnswerLayout.setVisibility(View.VISIBLE);
                    answerList.setVisibility(View.GONE);
                }

                // The adapter receives the reply list together with the question id from the
                // response.
                answerAdapter.setData(result.goodsQuestionReplyList, result.id);
            }

            @Override
            public void onException(final Exception exception) {
                super.onException(exception);
                // Load errors only show a toast, with an empty string as the fallback text.
                Toaster.show(activity, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Caches the question for later clicks and writes its text and reply count into the header.
     */
    private void setValues(final GoodsQuestionVo goodsAnswers) {
        goodsQuestion = goodsAnswers;

        askNameView.setText(goodsAnswers.question);
        if (goodsAnswers != null) {
            // The count comes from the reply list size, so 4 replies read "共4条用户回答".
            String questionStr = "共" + goodsAnswers.goodsQuestionReplyList.size() + "条用户回答";
            answerNameView.setText(questionStr);
        }
    }

    private GoodsQuestionVo goodsQuestion;

    /**
     * 初始化界面
     */
    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        //分享按钮
        shareIcon = (ImageView) findViewById(R.id.appToolbarFunc);

        goodsIcon = findViewById(R.id.icon_goods);
        goodsDescView = findViewById(R.id.tv_goods_desc);
        addCartIcon = findViewById(R.id.iv_add_shopping_cart);
        askView = findViewById(R.id.tv_ask);
        askNameView = findViewById(R.id.tv_ask_name);
        answerView = findViewById(R.id.tv_answer);
        answerNameView = findViewById(R.id.tv_answer_name);
        answerList = findViewById(R.id.rv_goods_answer);
        notAnswerLayout = findViewById(R.id.ll_not_answer);

        cartIcon = findViewById(R.id.icon_shopping_cart);
        cartCountView = findViewById(R.id.tv_shopping_cart_count);

        myAnswerView = findViewById(R.id.tv_my_answer);

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        shareIcon.setImageResource(R.drawable.common_icon_share_black);
        shareIcon.setVisibility(View.VISIBLE);
        titleView.setText("问答详情");

        // The adapter takes goodsId as it stands when initViews runs inside onCreate.
        answerAdapter = new QADetailsAdapter(getSupportFragmentManager(), activity, goodsId);
        // Answers are laid out in a single vertical list.
        answerList.setLayoutManager(new LinearLayoutManager(activity));
        answerList.setAdapter(answerAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The account is read again so that a login done on another screen, such as after a
        // goToLogin redirect, takes effect on return.
        account = AccountCache.getInstance().getAccount();

        //刷新购物车数量
        refreshCartCount();

        //刷新跟我有关的数据
        refreshMyAnswerVisibility();
    }

    /**
     * 根据是否已回答显示我的回答入口
     */
    private void refreshMyAnswerVisibility() {
        // When logged out, the my-answer entry keeps whatever visibility it already had.
        if (account == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public Boolean doTask(Void... params) throws Exception {
                // The check is made by goodsId, not by questionId.
                return DsModel.model().isAnswer(goodsId);
            }

            @Override
            public void onSuccess(final Boolean result) {
                super.onSuccess(result);

                // A null result leaves the entry's visibility unchanged.
                if (result == null) {
                    return;
                }

                if (result) {
                    myAnswerView.setVisibility(View.VISIBLE);
                } else {
                    myAnswerView.setVisibility(View.GONE);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 刷新购物车数量
     */
    private void refreshCartCount() {
        // Logged-out users get no badge and no request.
        if (account == null) {
            cartCountView.setVisibility(View.GONE);
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public Integer doTask(Void... params) throws Exception {
                return DsModel.model().getShopCartGoodsCount();
            }

            @Override
            public void onSuccess(final Integer result) {
                super.onSuccess(result);
                // The badge shows only for a positive count: 5 shows "5", while 0 or null hides it
                // and clears the text.
                cartCountView.setVisibility(result != null && result > 0 ? View.VISIBLE : View.GONE);
                cartCountView.setText(result != null && result > 0 ? String.valueOf(result) : "");
            }

            @Override
            public void onException(final Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * 选择的数量
     */
    private int quantity;


    /**
     * The spec last tapped in the dialog; the close button leaves it set, while a confirm clears
     * it.
     */
    private GoodsData.GoodsSpecVos selectedSpec;


    /**
     * 显示dialog
     *
     * @param goodsData dialog显示的数据
     */
    private void showSpecDialog(final GoodsData goodsData) {
        // Builds a new dialog and inflates a new view on every call, so labels and listeners are
        // never reused between openings.
        final Dialog dialog = new Dialog(activity);

        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_shipping_dialog, null);

        // The no-title feature is requested before setContentView, as Android requires window
        // features to be set before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Outside taps cannot dismiss the dialog, so closing always goes through the close or
        // confirm listeners.
        dialog.setCanceledOnTouchOutside(false);
        final ImageView icon = view.findViewById(R.id.iv_icon);
        final TextView shippingDesc = view.findViewById(R.id.tv_shipping_desc);
        final TextView stockText = view.findViewById(R.id.tv_stock);
        final TextView moneyText = view.findViewById(R.id.tv_money);
        //关闭按钮
        final ImageView close = view.findViewById(R.id.iv_close);
        //减少数量的按钮
        final TextView reduce = view.findViewById(R.id.tv_reduce);

        final TextView piece = view.findViewById(R.id.tv_piece);

        //增加数量
        final TextView increase = view.findViewById(R.id.tv_increase);

        //规格的容器
        final FlowLayout flContainer = view.findViewById(R.id.fl_specification);

        //确定按钮
        final TextView confirmTxr = view.findViewById(R.id.tvConfirm);

        final LinearLayout specLayout = view.findViewById(R.id.ll_specification);
        final ScrollView scrollView = view.findViewById(R.id.scView);

        // Assigned only in the branch that has specs; the layout listener and the window height
        // both depend on it.
        final int threshold;
        //设置确定按钮的内容
        confirmTxr.setText("加入购物车");

        //减少数量，数量减一，并且设置中间文本
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Quantity never goes below 1: at 1 the tap only rewrites "1".
                if (quantity <= 1) {
                    piece.setText("1");
                } else {
                    quantity--;
                    piece.setText(quantity + "");
                }
            }
        });

        //中间的文本
        final TextView interText = piece;

        //数量增加
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Stops increasing once quantity equals the chosen spec's inventory; with
                // inventory 3 and quantity 3 the tap is ignored.
                if (selectedSpec != null && selectedSpec.inventory == quantity) {
                    return;
                }
                // Increasing requires a spec chosen since the last reset of specSelected.
                if (!specSelected) {
                    Toaster.show(activity, "请选择规格");
                    return;
                }
                quantity++;
                interText.setText(quantity + "");
            }
        });

        // With no goods data the method returns before any label is added or the dialog is shown.
        if (goodsData == null) {
            return;
        }

        //商品的具体属性
        final List<GoodsData.GoodsSpecVos> goodsSpecVos = goodsData.goodsSpecVos;
        //设置默认图片
        final Drawable default_avatar_square = activity.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        // Specs with empty text get no label.
        if (goodsSpecVos != null && goodsSpecVos.size() > 0) {
            flContainer.removeAllViews();
            for (int i = 0; i < goodsSpecVos.size(); i++) {
                final String goodsSpecText = goodsSpecVos.get(i).goodsSpecText;
                if (TextUtils.isEmpty(goodsSpecText)) {
                    continue;
                }
                final View shippingDialogItem = LayoutInflater.from(activity).inflate(R.layout.layout_market_dialog_item, null);
                final TextView label = shippingDialogItem.findViewById(R.id.tv_label);
                label.setText(goodsSpecText);
                label.setTag(i);
                flContainer.addView(shippingDialogItem);
            }

            // Dialog height is 1.5 times the screen width, so a 1080 px wide screen gives 1620 px;
            // threshold is that height minus 312dp converted to pixels.
            int height = (int) (getResources().getDisplayMetrics().widthPixels * 1.5);
            threshold = height - (int) AndroidUtils.dp2px(activity, 312);

            final FlowLayout finalFlContainer = flContainer;
            // Waits until the FlowLayout has been measured and removes itself first so it runs
            // only once; if the labels are taller than threshold, both the spec container and the
            // scroll view are clamped to threshold so the rest scrolls.
            finalFlContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists only from API 16; older versions need
                    // the older method name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        finalFlContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        finalFlContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    if (finalFlContainer.getHeight() > threshold) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) specLayout.getLayoutParams();
                        layoutParams.height = threshold;
                        specLayout.setLayoutParams(layoutParams);
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                        layoutParams1.height = threshold;
                        scrollView.setLayoutParams(layoutParams1);
                    }
                }
            });

            // The outer check already ensures size is positive, so the else branch below is not
            // reached.
            final int size = goodsSpecVos.size();
            if (size > 0) {
                //商品的价格
                SpannableString price = RichTextUtil.getInstance().fontRichText("¥" + goodsData.minPrice, 13, 20, 0, 1);
                shippingDesc.setText(goodsData.name);
                // Every opening starts the shared quantity at 1.
                quantity = 1;
                stockText.setText("总库存" + goodsData.inventory + "件");
                moneyText.setText(price);
                //加载网络图片
                Skeleton.component().appNavigator().loadUrlToImageView(icon, activity, goodsData.smallCover, default_avatar_square);

                // Each label is tagged with its spec index, and click handlers use that tag to
                // look up the spec in goodsSpecVos.
                for (int i = 0; i < flContainer.getChildCount(); i++) {
                    final TextView label = flContainer.getChildAt(i).findViewById(R.id.tv_label);
                    final int specIndex = (int) label.getTag();
                    // In-stock specs become clickable; specs with no stock get grey struck-through
                    // text and no listener.
                    if (goodsSpecVos.get(specIndex).inventory > 0) {
                        label.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                final int index = (int) label.getTag();
                                selectedSpec = goodsSpecVos.get(index);
                                if (selectedSpec.inventory <= 0) {
                                    return;
                                }
                                // Keeps a single selection: all labels are cleared before the
                                // tapped one is marked.
                                for (int i = 0; i < flContainer.getChildCount(); i++) {
                                    flContainer.getChildAt(i).findViewById(R.id.tv_label).setSelected(false);
                                }
                                // Picking a spec resets quantity to 1, so a count made for another
                                // spec is never carried over.
                                quantity = 1;
                                piece.setText("1");

                                label.setSelected(true);
                                selectedSpecIndex = index;
                                skuSelected = true;
                                specSelected = true;
                                stockText.setText("库存" + selectedSpec.inventory + "件");

                                SpannableString price = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                                moneyText.setText(price);
                                //使用网络请求的图片来替换
                                Skeleton.component().appNavigator().loadUrlToImageView(icon, activity, selectedSpec.goodsImgUrl, default_avatar_square);
                            }
                        });

                        // When the dialog is reopened with selectedSpec still set, for example
                        // after the close button, the label at selectedSpecIndex is highlighted
                        // again and its stock, price and image are restored.
                        if (selectedSpec != null && selectedSpec.inventory >= 0) {
                            if (selectedSpecIndex == specIndex) {
                                label.setSelected(true);
                                piece.setText("1");
                                skuSelected = true;
                                specSelected = true;
                                stockText.setText("库存" + selectedSpec.inventory + "件");
                                SpannableString selectedPrice = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                                Skeleton.component().appNavigator().loadUrlToImageView(icon, activity, selectedSpec.goodsImgUrl, default_avatar_square);
                                moneyText.setText(selectedPrice);
                            } else {
                                label.setSelected(false);
                            }
                        }

                    } else {
                        label.setTextColor(QADetailsActivity.this.getResources().getColor(R.color.tab_text_normal));
                        //设置中间横线
                        label.getPaint().setFlags(label.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
            } else {
                return;
            }

            //关闭按钮
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Closing clears only specSelected, so selectedSpec and selectedSpecIndex
                    // survive for the next opening.
                    specSelected = false;
                    dialog.dismiss();
                }
            });

            confirmTxr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Checks run in order: a spec is chosen, it has stock, then skuSelected is
                    // set.
                    if (selectedSpec == null) {

                        Toaster.show(activity, "请选择商品规格");
                        return;
                    }
                    if (selectedSpec.inventory <= 0) {
                        Toaster.show(activity, "该商品暂无库存");
                        return;
                    }
                    if (skuSelected) {
                        GoodOrderConfirms goodOrderConfirms = new GoodOrderConfirms();
                        goodOrderConfirms.goodsImgUrl = selectedSpec.goodsImgUrl;
                        goodOrderConfirms.goodsName = selectedSpec.goodsName;
                        goodOrderConfirms.goodsSpecText = selectedSpec.goodsSpecText;
                        goodOrderConfirms.payPrice = selectedSpec.payPrice;
                        goodOrderConfirms.skuId = selectedSpec.skuId;
                        goodOrderConfirms.num = quantity;

                        final List<GoodOrderConfirms> goodOrderConfirmsList = new ArrayList<>();
                        goodOrderConfirmsList.add(goodOrderConfirms);

                        //加入购物车
                        addToCart(selectedSpec.skuId, quantity, dialog);
                        //重置
                        selectedSpec = null;
                        // Selection state is reset and the dialog closes here without waiting for
                        // the add request; addToCart also calls dismiss on success.
                        specSelected = false;
                        dialog.dismiss();
                    }
                }
            });

            Window dialogWindow = dialog.getWindow();
            // The window gets a transparent background, sits at the bottom, spans the full width
            // and uses the height computed from the screen width.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = height;
            dialogWindow.setAttributes(lp);
            dialog.show();
        }
    }


    /**
     * 是否选择了规格
     */
    private boolean specSelected = false;
    /**
     * 选中规格的下标
     */
    private int selectedSpecIndex;

    /**
     * sku是否被选择了
     */
    private boolean skuSelected = false;

    /**
     * 加入购物车
     */
    private void addToCart(final long skuId, final int num, final Dialog dialog) {
        // Logged-out users return silently, with no toast or redirect.
        if (account == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public Boolean doTask(Void... params) throws Exception {
                // The cart call sends the sku id and quantity with null as its third argument.
                return DsModel.model().addShoppingCart(skuId, num, null);
            }

            @Override
            public void onSuccess(final Boolean result) {
                super.onSuccess(result);

                // A null or false result shows nothing and leaves the badge as it is.
                if (result == null) {
                    return;
                }
                if (result) {
                    Toaster.show(activity, "添加成功");
                    // After a successful add the badge is reloaded from the server.
                    refreshCartCount();
                    dialog.dismiss();
                }
            }

            @Override
            public void onException(final Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_ANSWER is the request code for both screens started for a result, so an OK return from either
        // reloads the question; a null data intent is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ANSWER) {
            if (data == null) {
                return;
            }
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        DsModel.uiBus().unregister(this);
    }


    /**
     * 问答详情的id
     */
    private long questionId = 0;


    /**
     * Builds the launch intent; the question id goes under EXTRA_QUESTION_ID, which onCreate reads, while no order
     * type is added, so onCreate falls back to 0 for it.
     */
    public static Intent actionView(final Context context, final long goodsId, final long questionId) {
        final Intent intent = new Intent(context, QADetailsActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Every branch that needs a user sends a logged-out user to the login screen instead of
        // doing the action.
        if (v.getId() == R.id.appToolbarFunc) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            } else {
                // Shares with the fixed value 31 and the goods id.
                Skeleton.component().shareFacade().share(activity, 31, goodsId);
            }
        } else if (v.getId() == R.id.icon_shopping_cart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            //进入购物车列表
            startActivity(ShoppingCartActivity.actionView(activity, 0L));
        } else if (v.getId() == R.id.iv_add_shopping_cart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                // The dialog needs goodsDetails; until it is set, the user is told to wait.
                if (goodsDetails == null) {
                    Toaster.show(activity, "网络请求中，请稍后！");
                    return;
                }
                showSpecDialog(goodsDetails);
            }
        } else if (v.getId() == R.id.tv_my_answer) {//发表回答

            // The question text is passed on, so nothing opens until a load has succeeded.
            if (goodsQuestion == null) {
                return;
            }

            //进入我再次点评的页面
            startActivityForResult(MineAnswerActivity.actionView(activity, questionId, goodsId, goodsQuestion.question), REQUEST_CODE_ANSWER);
        }


    }

    /**
     * Fills the product header with the image and name from goodsDetails; when goodsDetails is
     * null the header is left as it is.
     */
    @Override
    public void setGoodData() {
        super.setGoodData();

        if (goodsDetails != null) {
            //设置默认图片
            final Drawable default_avatar_square = getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(goodsIcon, activity, goodsDetails.smallCover, default_avatar_square);
            goodsDescView.setText(goodsDetails.name);
        }
    }

    @Override
    public void rlAskAnswerClick(final long goodId, final long questionId, final long questionReplyId) {
        // Opens the reply detail with request code REQUEST_CODE_ANSWER, so an OK return reloads the question.
        startActivityForResult(SinglePostDetailActivity.actionView(activity, goodId, questionId, questionReplyId), REQUEST_CODE_ANSWER);
    }

    /**
     * Any QuestionAnswerEvent on the UI bus reloads the question and its answers.
     */
    @Subscribe
    public void questionAnswerEvent(QuestionAnswerEvent questionAnswerEvent) {
        initData();
    }

}
