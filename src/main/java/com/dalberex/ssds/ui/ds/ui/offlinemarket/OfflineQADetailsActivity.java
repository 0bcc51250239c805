/*
 * Shows one offline-market goods question with its replies, and lets a signed-in user share the
 * goods, open the cart, write an answer or add the goods to the cart through a spec-picking bottom
 * dialog. onCreate binds the views, reads the account and question id, registers on the UI bus and
 * loads the question; onResume re-reads the account and refreshes the cart badge and the "my
 * answer" entry. Each network call runs in a ProgressDialogTask whose doTask makes the DsModel
 * request and whose onSuccess updates the views. The question is reloaded after an answer screen
 * returns OK or when a QuestionAnswerEvent arrives. The spec dialog keeps its selection and
 * quantity in fields of this activity, so that state carries from one opening of the dialog to the
 * next.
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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineQADetailsAdapter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click listener for the toolbar, cart and answer views and as the reply
 * adapter's callback, so every tap on this screen ends up in onClick or rlAskAnswerClick.
 */
public class OfflineQADetailsActivity extends OfflineMarketBaseActivity implements View.OnClickListener, OfflineQADetailsAdapter.OnAskAnswerListener {

    /**
     * Key shared by actionView, which writes the question id, and onCreate, which reads it back.
     */
    private static final String EXTRA_QUESTION_ID = "QUESTION_ID";
    /**
     * Used for both the reply-detail and my-answer screens; onActivityResult reloads only for this
     * code.
     */
    private static final int REQUEST_CODE_ANSWER = 0x1001;
    /**
     * Spec last tapped in the dialog; the confirm handler clears it, but closing the dialog keeps
     * it so the next opening can highlight it again.
     */
    private GoodsData.GoodsSpecVos selectedSpec;
    /**
     * Position of selectedSpec in goodsSpecVos; compared against each label's spec index to
     * restore the highlight.
     */
    private int selectedSpecIndex;
    /**
     * Set to this in onCreate before initViews, and used as the Context inside anonymous listeners
     * and tasks.
     */
    private OfflineQADetailsActivity activity;
    private long questionId = 0;
    private Toolbar toolbar;
    private ImageView shareButton;
    private ImageView goodsIcon;
    private TextView goodsDesc;
    private ImageView addCartButton;
    private TextView askView;
    private TextView askNameView;
    private TextView answerView;
    private TextView answerNameView;
    private RecyclerView answerList;
    private LinearLayout notAnswerLayout;
    private ImageView cartIcon;
    private TextView cartCountView;
    private Account account;
    private int orderType;
    private TextView titleView;
    private OfflineQADetailsAdapter answerAdapter;
    private TextView myAnswerView;
    /**
     * Stays null until the question has loaded, so the "my answer" tap does nothing before then.
     */
    private GoodsQuestionVo question;
    /**
     * Number of pieces in the dialog; reset to 1 on every opening and on every spec tap, and never
     * lowered below 1.
     */
    private int quantity;
    private boolean specReady = false;
    /**
     * Lets the increase button work only once a spec has been tapped or restored; cleared when the
     * dialog is closed or confirmed.
     */
    private boolean specChosen = false;

    /**
     * Carries the goods id under the literal "GOODS_ID" key and the question id under
     * EXTRA_QUESTION_ID.
     */
    public static Intent actionView(Context context, long goodsId, long questionId) {
        Intent intent = new Intent(context, OfflineQADetailsActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        return intent;
    }

    /**
     * Does nothing without a signed-in account. When the request returns true it shows a toast,
     * refreshes the cart badge and dismisses the dialog it was given; a false or null result
     * changes nothing, and an exception is shown as a toast.
     */
    private void addToCart(long skuId, int num, Dialog dialog){
        if(null == account)
            return;

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null){

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().addOfflineShoppingCart(skuId, num, null);
            }

            @Override
            public void onSuccess(Boolean isOk) {
                super.onSuccess(isOk);
                if (isOk == null)
                    return;
                if (isOk) {
                    Toaster.show(activity, "添加成功");
                    refreshCartCount();

                    dialog.dismiss();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Without an account the badge is hidden and no request is made. Otherwise the server count
     * decides it: null or 0 hides the badge with empty text, while 5 shows it with the text "5".
     */
    private void refreshCartCount() {
        if (null == account) {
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
            public Integer doTask(Void... params) throws Exception {
                return DsModel.model().getOfflineShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer cartCount) {
                super.onSuccess(cartCount);
                cartCountView.setVisibility(cartCount != null && cartCount > 0 ? View.VISIBLE : View.GONE);
                cartCountView.setText(cartCount != null && cartCount > 0 ? String.valueOf(cartCount) : "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches the question by questionId. A null result shows the "no answer" layout. Otherwise
     * the header is filled, the list or the empty layout is shown depending on the reply count,
     * and the adapter receives the replies together with the question id.
     */
    private void initData() {
        if(questionId < 0){
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsQuestionVo>(getSupportFragmentManager(), null) {

            @Override
            public GoodsQuestionVo doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getOfflineGoodsQuestionParticulars(questionId);
            }

            @Override
            public void onSuccess(GoodsQuestionVo questionDetails) {
                super.onSuccess(questionDetails);

                if (null == questionDetails) {
                    notAnswerLayout.setVisibility(View.VISIBLE);
                    answerList.setVisibility(View.GONE);
                } else {
                    setValues(questionDetails);
                    // Calls size() directly, so a non-null question is expected to carry a
                    // non-null reply list.
                    if (questionDetails.goodsQuestionReplyList.size() > 0) {
                        notAnswerLayout.setVisibility(View.GONE);
                        answerList.setVisibility(View.VISIBLE);
                    } else {
                        notAnswerLayout.setVisibility(View.VISIBLE);
                        answerList.setVisibility(View.GONE);
                    }
                    // The adapter is handed the data even when the list is empty, so any rows from
                    // an earlier load are replaced.
                    answerAdapter.setData(questionDetails.goodsQuestionReplyList, questionDetails.id);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Must run after initViews, because it wires listeners onto the views and adapter that
     * initViews creates.
     */
    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareButton.setOnClickListener(this);
        cartIcon.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
        myAnswerView.setOnClickListener(this);
        // Reply taps from the adapter come back through rlAskAnswerClick.
        answerAdapter.setOnAskAnswerListener(this);
    }

    /**
     * Needs the activity field already set, since the adapter and layout manager are built with
     * it; the adapter also receives the inherited goodsId at construction.
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.appToolbar);
        titleView = ((TextView) findViewById(R.id.appToolbarTitle));
        shareButton = findViewById(R.id.appToolbarFunc);
        goodsIcon = findViewById(R.id.icon_goods);
        goodsDesc = findViewById(R.id.tv_goods_desc);
        addCartButton = findViewById(R.id.iv_add_shopping_cart);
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
        shareButton.setImageResource(R.drawable.common_icon_share_black);
        shareButton.setVisibility(View.VISIBLE);
        titleView.setText("问答详情");

        answerAdapter = new OfflineQADetailsAdapter(getSupportFragmentManager(), activity, goodsId);
        answerList.setLayoutManager(new LinearLayoutManager(activity));
        answerList.setAdapter(answerAdapter);
    }

    /**
     * Asks isOfflineAnswer for the goods id and shows the "my answer" entry only on true; without
     * an account or with a null result the visibility is left as it was.
     */
    private void refreshMyAnswerVisibility() {
        if (null == account)
            return;

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().isOfflineAnswer(goodsId);
            }

            @Override
            public void onSuccess(Boolean isAnswer) {
                super.onSuccess(isAnswer);
                if (null == isAnswer)
                    return;

                if (isAnswer) {
                    myAnswerView.setVisibility(View.VISIBLE);
                } else {
                    myAnswerView.setVisibility(View.GONE);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from one of the answer screens, carrying a non-null intent, triggers a
        // reload; anything else is ignored.
        if(RESULT_OK == resultCode && requestCode == REQUEST_CODE_ANSWER){
            if(null == data){
                return;
            }

            initData();
        }
    }

    /**
     * 显示规格dialog
     */
    private void showSpecDialog(GoodsData goodsDetailVo) {
        // Builds a new dialog on every call. With no goods data or an empty spec list the method
        // returns before show(), so no dialog appears.
        final Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_shipping_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        ImageView iconImageView = view.findViewById(R.id.iv_icon);
        TextView shippingDescTv = view.findViewById(R.id.tv_shipping_desc);
        TextView stockTv = view.findViewById(R.id.tv_stock);
        final TextView moneyTv = view.findViewById(R.id.tv_money);
        ImageView closeIv = view.findViewById(R.id.iv_close);
        final TextView pieceTv = view.findViewById(R.id.tv_piece);
        TextView reduceTv = view.findViewById(R.id.tv_reduce);
        TextView increaseTv = view.findViewById(R.id.tv_increase);
        final FlowLayout specFlowLayout = view.findViewById(R.id.fl_specification);
        final TextView confirmTv = view.findViewById(R.id.tvConfirm);
        final LinearLayout specLayout = view.findViewById(R.id.ll_specification);
        final ScrollView scrollView = view.findViewById(R.id.scView);

        confirmTv.setText("加入购物车");

        reduceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the count at a minimum of 1; at 1 a tap only rewrites the label.
                if (quantity <= 1) {
                    pieceTv.setText("1");
                } else {
                    quantity--;
                    pieceTv.setText(quantity + "");
                }
            }
        });

        increaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the count at the selected spec's inventory: with inventory 3 and quantity
                // 3, further taps are ignored.
                if(null != selectedSpec && selectedSpec.inventory == quantity){
                    return;
                }

                // The count can only grow after a spec is chosen, which also resets quantity to 1.
                if(!specChosen){
                    Toaster.show(activity, "请选择规格");
                    return;
                }

                quantity++;
                pieceTv.setText(quantity + "");
            }
        });

        if (goodsDetailVo == null)
            return;

        final List<GoodsData.GoodsSpecVos> goodsSpecVos = goodsDetailVo.goodsSpecVos;
        Drawable drawPlaceDefault = activity.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        if (goodsSpecVos == null || goodsSpecVos.size() <= 0)
            return;

        // Clears labels from any earlier inflation, then adds one label per spec that has text.
        specFlowLayout.removeAllViews();
        for (int s = 0; s < goodsSpecVos.size(); s++) {
            GoodsData.GoodsSpecVos goodsSpecVo = goodsSpecVos.get(s);
            if (TextUtils.isEmpty(goodsSpecVo.goodsSpecText))
                continue;

            View specItemView = LayoutInflater.from(activity).inflate(R.layout.layout_market_dialog_item, null);
            TextView itemTv = specItemView.findViewById(R.id.tv_label);
            itemTv.setText(goodsSpecVo.goodsSpecText);
            itemTv.setTag(s);
            specFlowLayout.addView(specItemView);
        }

        // Sets the window height to 1.5 times the screen width, and the spec area's ceiling to
        // that minus 312dp. For example, a 1080px-wide screen at density 3 gives 1620 and 1620 −
        // 936 = 684 pixels.
        int mWidth = (int)(getResources().getDisplayMetrics().widthPixels * 1.5);
        final int maxHeight = mWidth - (int) AndroidUtils.dp2px(activity, 312);
        ViewTreeObserver vto = specFlowLayout.getViewTreeObserver();
        // Runs once after the first layout pass, when the flow layout's real height is known; if
        // that height exceeds maxHeight, both the spec container and its scroll view are pinned to
        // maxHeight so the labels scroll.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so resizing the views does not trigger it again;
                // older APIs only provide the differently named removal method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    specFlowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    specFlowLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                if (specFlowLayout.getHeight() > maxHeight) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) specLayout.getLayoutParams();
                    layoutParams.height = maxHeight;
                    specLayout.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams scrollViewParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                    scrollViewParams.height = maxHeight;
                    scrollView.setLayoutParams(scrollViewParams);
                }
            }
        });

        if (goodsSpecVos.size() <= 0)
            return;

        // Before any spec is picked, the header shows the goods minimum price, total inventory,
        // name and small cover.
        final SpannableString moneyStr = RichTextUtil.getInstance().fontRichText("¥" + goodsDetailVo.minPrice, 13, 20, 0, 1);
        shippingDescTv.setText(goodsDetailVo.name);
        quantity = 1;
        stockTv.setText("总库存" + goodsDetailVo.inventory + "件");
        moneyTv.setText(moneyStr);
        Skeleton.component().appNavigator().loadUrlToImageView(iconImageView, activity, goodsDetailVo.smallCover, drawPlaceDefault);

        // Each label is tagged with its spec's index in goodsSpecVos, set when it was added, so its
        // click handler can read back which spec it belongs to.
        for (int index = 0; index < specFlowLayout.getChildCount(); index++) {
            View specView = specFlowLayout.getChildAt(index);
            final TextView labelTv = specView.findViewById(R.id.tv_label);
            final int specIndex = (int) labelTv.getTag();

            // Only specs with stock get a click handler; the rest are greyed and struck through in
            // the else branch.
            if (goodsSpecVos.get(specIndex).inventory > 0) {
                labelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clears the highlight on every label, selects the tapped one, resets the
                        // count to 1, and switches stock, price and image to that spec.
                        int index = (int) labelTv.getTag();
                        selectedSpec = goodsSpecVos.get(index);
                        if (selectedSpec.inventory <= 0)
                            return;

                        for (int i = 0; i < specFlowLayout.getChildCount(); i++) {
                            View labelView = specFlowLayout.getChildAt(i);
                            TextView tagTv = labelView.findViewById(R.id.tv_label);
                            tagTv.setSelected(false);
                        }

                        quantity = 1;
                        pieceTv.setText("1");

                        labelTv.setSelected(true);
                        selectedSpecIndex = index;
                        specReady = true;
                        specChosen = true;

                        stockTv.setText("库存" + selectedSpec.inventory + "件");
                        final SpannableString moneyStr = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                        Skeleton.component().appNavigator().loadUrlToImageView(iconImageView, activity, selectedSpec.goodsImgUrl, drawPlaceDefault);

                        moneyTv.setText(moneyStr);
                    }
                });

                // Restores a previous choice only when selectedSpec survived an earlier opening,
                // which happens when the dialog was closed rather than confirmed.
                if (selectedSpec == null || selectedSpec.inventory < 0)
                    continue;

                // The label at the remembered index is highlighted again with a count of 1, and
                // the flags are set so increase and confirm work without another tap.
                if (selectedSpecIndex == specIndex) {
                    labelTv.setSelected(true);
                    pieceTv.setText("1");
                    specReady = true;
                    specChosen = true;
                    stockTv.setText("库存" + selectedSpec.inventory + "件");
                    final SpannableString specMoneyStr = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                    Skeleton.component().appNavigator().loadUrlToImageView(iconImageView, activity, selectedSpec.goodsImgUrl, drawPlaceDefault);
                    moneyTv.setText(specMoneyStr);
                } else {
                    labelTv.setSelected(false);
                }
            } else {
                labelTv.setTextColor(getResources().getColor(R.color.tab_text_normal));
                labelTv.getPaint().setFlags(labelTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // Clears specChosen but keeps selectedSpec and its index, so the next opening highlights
        // that spec again.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specChosen = false;
                dialog.dismiss();
            }
        });

        // Requires a selected spec with stock and specReady before calling addToCart with the
        // chosen sku and quantity.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSpec == null) {
                    Toaster.show(activity, "请选择商品规格");
                    return;
                }

                if (selectedSpec.inventory <= 0) {
                    Toaster.show(activity, "该商品暂无库存");
                    return;
                }

                if(!specReady)
                    return;

                GoodOrderConfirms orderConfirmVo = new GoodOrderConfirms();
                orderConfirmVo.goodsImgUrl = selectedSpec.goodsImgUrl;
                orderConfirmVo.goodsName = selectedSpec.goodsName;
                orderConfirmVo.goodsSpecText = selectedSpec.goodsSpecText;
                orderConfirmVo.payPrice = selectedSpec.payPrice;
                orderConfirmVo.skuId = selectedSpec.skuId;
                orderConfirmVo.num = quantity;
                List<GoodOrderConfirms> goodOrderConfirmsList = new ArrayList<>();
                goodOrderConfirmsList.add(orderConfirmVo);

                // The cart request is asynchronous: the spec and count are passed by value here,
                // and the fields are cleared right after, so the next opening starts with no
                // selection.
                addToCart(selectedSpec.skuId, quantity, dialog);

                selectedSpec = null;
                specChosen = false;
                dialog.dismiss();
            }
        });

        // Shows the dialog as a transparent, full-width sheet anchored to the bottom of the
        // screen, with the height computed above.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = mWidth;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * The order matters: activity must be set before initViews, the question id is read before
     * initData uses it, and initEvent runs last once views and adapter exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_details);
        activity = this;
        initViews();
        account = AccountCache.getInstance().getAccount();

        // Paired with the unregister call in onDestroy; while registered, questionAnswerEvent
        // receives events from the UI bus.
        DsModel.uiBus().register(this);

        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);
        orderType = getIntent().getIntExtra("EXTRA_GOODS_ORDER_TYPE", 0);

        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    /**
     * Re-reads the account so that a login completed on another screen takes effect when the user
     * returns, then refreshes the badge and the answer entry.
     */
    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
        refreshCartCount();
        refreshMyAnswerVisibility();
    }

    /**
     * Any QuestionAnswerEvent posted on the UI bus reloads the question and its replies.
     */
    @Subscribe
    public void questionAnswerEvent(QuestionAnswerEvent event){
        initData();
    }

    /**
     * Opens the reply detail for the ids reported by the adapter; an OK result comes back through
     * onActivityResult.
     */
    @Override
    public void rlAskAnswerClick(long goodsId, long questionId, long questionReplyId) {
        startActivityForResult(OfflineSinglePostDetailActivity.actionView(activity, goodsId, questionId, questionReplyId), REQUEST_CODE_ANSWER);
    }

    /**
     * Keeps the loaded question for the "my answer" button and shows its text and reply count; for
     * example, three replies give "共3条用户回答".
     */
    private void setValues(GoodsQuestionVo questionDetails) {
        question = questionDetails;
        askNameView.setText(questionDetails.question);

        if(null != questionDetails){
            String content = "共" + questionDetails.goodsQuestionReplyList.size() + "条用户回答";
            answerNameView.setText(content);
        }
    }

    /**
     * Once the inherited goodsDetails is present, fills the goods cover and name at the top of the
     * screen.
     */
    @Override
    public void setGoodData() {
        super.setGoodData();

        if(null != goodsDetails){
            Drawable drawPlaceDefault = getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(goodsIcon, activity, goodsDetails.smallCover, drawPlaceDefault);
            goodsDesc.setText(goodsDetails.name);
        }
    }

    /**
     * Share, cart and add-to-cart send a signed-out user to the login screen instead. Add-to-cart
     * also waits for goodsDetails and shows a toast until it has loaded. "My answer" needs the
     * loaded question, whose text is passed to the answer screen.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.appToolbarFunc){
            if(null == account){
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }

            Skeleton.component().shareFacade().share(activity, 331, goodsId);
        }else if(v.getId() == R.id.icon_shopping_cart){
            if(null == account){
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }

            startActivity(OfflineShoppingCartActivity.actionView(activity, 0L));
        }else if(v.getId() == R.id.iv_add_shopping_cart){
            if(null == account){
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }

            if(null == goodsDetails){
                Toaster.show(activity, "网络请求中，请稍后！");
                return;
            }

            showSpecDialog(goodsDetails);
        }else if(v.getId() == R.id.tv_my_answer){
            if(null == question)
                return;

            startActivityForResult(OfflineMineAnswerActivity.actionView(activity, questionId, goodsId, question.question), REQUEST_CODE_ANSWER);
        }
    }
}
