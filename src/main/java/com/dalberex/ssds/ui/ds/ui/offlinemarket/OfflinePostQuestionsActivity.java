/*
 * Lets a signed-in user post a text question about one offline-market goods item, and add one spec
 * of that goods to the shopping cart from a bottom dialog. onCreate reads the goods id and flags
 * from the intent, binds views, starts a background load of the goods detail, and wires the click
 * and text listeners. The loaded GoodsData is kept in a field and gates the cart dialog. Spec
 * choice, quantity and two selection flags live on the activity and are shared by the dialog's
 * listeners, so they survive across openings of the dialog. A successful post broadcasts a
 * MarketOrderEvent and then either opens the question/answer screen or returns RESULT_OK to the
 * caller.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.app.Activity;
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
 * One onClick implementation dispatches the back, publish and cart icons by view id.
 */
public class OfflinePostQuestionsActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Key written by actionView and read in onCreate; the other two extras are read by literal
     * keys that actionView never sets, so they default to false and 0 unless a caller adds them
     * itself.
     */
    private static final String EXTRA_GOODS_ID = "GOODS_ID";
    private ImageView backIcon;
    private TextView titleView, publishView;
    private ImageView goodsIcon, cartIcon;
    private TextView goodsDescView;
    /**
     * Held so the anonymous tasks and listeners can reach this activity through
     * getActivityContext().
     */
    private OfflinePostQuestionsActivity activityContext;
    /**
     * Stays null until the detail request succeeds; the cart icon refuses to open the dialog while
     * it is null.
     */
    private GoodsData goodsData;
    private TextView fontCountView;
    private EditText contentEdit;
    /**
     * Used only as the right-hand side of the counter text, e.g. "12/50".
     */
    private int maxLength = 50;
    private SimpleTextWatcher textWatcher;
    private long goodsId;
    /**
     * Null means not signed in; it is read in onCreate and again in onResume, so returning from
     * the login screen picks up the new account.
     */
    private Account account;
    /**
     * Chooses what a successful post does next: open the answer screen, or hand a result back to
     * the caller.
     */
    private boolean fromDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_questions);
        account = AccountCache.getInstance().getAccount();
        // A missing extra yields 0, which passes the negative-id checks below.
        goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, 0);
        fromDetail = getIntent().getBooleanExtra("ACTION_FROM_DETAIL", false);
        orderType = getIntent().getIntExtra("EXTRA_GOODS_ORDER_TYPE", 0);
        activityContext = this;
        // initViews must run first because initData and initEvent both dereference the view fields
        // it assigns.
        initViews();
        initData();
        initEvent();
    }
    /**
     * Quantity shown in the dialog; reset to 1 whenever the dialog is filled in or a spec is
     * picked.
     */
    private int quantity;
    private int orderType;
    private void initData() {
        // Shows "0/50" before any typing; the watcher keeps it current afterwards.
        fontCountView.setText( 0 + "/" + maxLength);
        // A negative id skips the load, so goodsData stays null and the cart dialog never opens.
        if(goodsId < 0){
            return;
        }
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null){
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(getActivityContext(), e, "");
            }

            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                // doTask makes the detail request; onSuccess and onException below receive its
                // result or error.
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getOfflineRevisionGoodsDetail(getGoodsId());
            }

            @Override
            public void onSuccess(GoodsData goodsData) {
                super.onSuccess(goodsData);
                // A null result leaves the views at their layout defaults and goodsData null.
                if(goodsData == null){
                    return;
                }
                // Placeholder image shown while the cover loads or if it fails.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_default_avatar_square);
                Skeleton.component().appNavigator().loadUrlToImageView(getGoodsIcon(), getActivityContext(), goodsData.smallCover, drawable);
                getGoodsNameView().setText(goodsData.name);
                // Stored last, which is what enables the cart icon.
                setGoodsData(goodsData);
            }
        }.executeOnDefaultThreadPool();

    }

    private void initViews() {
        backIcon = findViewById(R.id.icon_back);
        titleView = findViewById(R.id.tv_title);
        publishView = findViewById(R.id.tv_publish);
        goodsIcon = findViewById(R.id.icon_goods);
        goodsDescView = findViewById(R.id.tv_goods_desc);
        cartIcon = findViewById(R.id.iv_add_shopping_cart);
        contentEdit = findViewById(R.id.etContent);
        fontCountView = findViewById(R.id.tvFontCount);
        titleView.setText("发布问题");
    }

    private void initEvent() {
        backIcon.setOnClickListener(this);
        cartIcon.setOnClickListener(this);
        publishView.setOnClickListener(this);

        // Recounts the whole text after every edit, so pastes and deletions update the counter
        // too.
        textWatcher = new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int length = s.length();
                getFontCountView().setText(length + "/" + getMaxLength());
            }

        };

        // onDestroy removes this same watcher instance.
        contentEdit.addTextChangedListener(textWatcher);

    }

    /**
     * Checks run in order: signed in, non-empty content, non-negative id, and only then the
     * request.
     */
    private void submitQuestion(){
        if (account == null) {
            // Sends the user to login without posting; onResume refreshes the account on return.
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        String content = contentEdit.getText().toString();
        // Only "" is rejected here; text made only of spaces counts as content and is sent.
        if(TextUtils.isEmpty(content)){
            Toaster.show(activityContext, "发布内容不能为空");
            return;
        }

        // Returns silently, with no message.
        if(goodsId < 0) return;

        new ProgressDialogTask<Void, Void, GoodsQuestionVo>(getSupportFragmentManager(), null){
            @Override
            public GoodsQuestionVo doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().addOfflineGoodsQuestion(getGoodsId(), content);
            }

            @Override
            public void onSuccess(GoodsQuestionVo goodsQuestionVo) {
                super.onSuccess(goodsQuestionVo);
                // With a null result no event is posted, no toast is shown and the screen stays
                // open.
                if(goodsQuestionVo == null)return;
                DsModel.model().postToUi(new MarketOrderEvent(2));
                Toaster.show(getActivityContext(), "发布成功");
                // From the detail screen, open the question/answer screen for the same goods;
                // otherwise return RESULT_OK with the launching intent. Both paths then finish
                // this activity.
                if(isFromDetail()){
                    startActivity(OfflineGoodQuestionAnswerActivity.actionView(getActivityContext(), getGoodsId()));
                }else{
                    Intent intent = getIntent();
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(getActivityContext(), e, "");
            }
        }.executeOnDefaultThreadPool();

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.icon_back){
            finish();
        }else if(view.getId() == R.id.tv_publish){
            //发布问题
            submitQuestion();
        }else if(view.getId() == R.id.iv_add_shopping_cart){
            // The cart dialog needs both a signed-in account and the loaded goods detail.
            if(account == null){
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            if(goodsData == null){
                Toaster.show(activityContext, "网络请求中，请稍后！");
                return;
            }
            showShippingDialog(goodsData);
        }
    }

    /**
     * Rebuilds the dialog on every call: it lists the specs with non-empty text as labels in a
     * FlowLayout, lets the user pick one spec and a quantity, and confirms into addToShoppingCart.
     * When goodsData or its spec list is missing, the method returns before dialog.show(), so
     * nothing appears.
     */
    private void showShippingDialog(GoodsData goodsData) {
        Dialog dialog = new Dialog(activityContext);
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_shipping_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        ImageView icon = view.findViewById(R.id.iv_icon);
        TextView goodsNameView = view.findViewById(R.id.tv_shipping_desc);
        TextView sku = view.findViewById(R.id.tv_stock);
        TextView money = view.findViewById(R.id.tv_money);
        ImageView close = view.findViewById(R.id.iv_close);
        TextView show = view.findViewById(R.id.tv_reduce);
        TextView pieceView = view.findViewById(R.id.tv_piece);
        TextView more = view.findViewById(R.id.tv_increase);
        FlowLayout flow = view.findViewById(R.id.fl_specification);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        LinearLayout specification = view.findViewById(R.id.ll_specification);
        ScrollView scView = view.findViewById(R.id.scView);
        tvConfirm.setText("加入购物车");
        //减
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(quantity <= 1){
                    pieceView.setText("1");
                }else{
                    quantity--;
                    pieceView.setText(quantity + "");
                }
            }
        });
        //加
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the selected spec's stock; e.g. with inventory 3 and quantity 3 the tap
                // does nothing. With no spec chosen the user gets a prompt instead.
                if (selectedSpec != null && selectedSpec.inventory == quantity) return;
                if (!isSpecChosen()) {
                    Toaster.show(getActivityContext(), "请选择规格");
                    return;
                }
                quantity++;
                pieceView.setText(quantity + "");
            }
        });

        if (goodsData == null) {
            return;
        }
        List<GoodsData.GoodsSpecVos> list = goodsData.goodsSpecVos;
        Drawable drawable = activityContext.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        if(list == null || list.size() <= 0){
            return;
        }
        // Clears the labels from any earlier build before adding one label per spec.
        flow.removeAllViews();
        int specIndex = 0;
        for (GoodsData.GoodsSpecVos specVos : list) {
            if (!TextUtils.isEmpty(specVos.goodsSpecText)) {
                View viewLabel = LayoutInflater.from(activityContext).inflate(R.layout.layout_market_dialog_item, null);
                TextView label = viewLabel.findViewById(R.id.tv_label);
                label.setText(specVos.goodsSpecText);
                label.setTag(specIndex);
                flow.addView(viewLabel);
            }
            specIndex++;
        }

        // Height is 1.5 times the screen width; e.g. a 1080px-wide screen gives 1620px.
        // Subtracting 312dp (936px at density 3) leaves 684px as the cap for the spec area.
        int dialogHeight = (int) (getResources().getDisplayMetrics().widthPixels * 1.5);
        int maxHeight = dialogHeight - (int) AndroidUtils.dp2px(activityContext, 312);
        ViewTreeObserver vto = flow.getViewTreeObserver();
        // Measures the labels only after layout. If they are taller than maxHeight, both the spec
        // container and the scroll view are capped to maxHeight.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removed first so the check runs once; the older removeGlobalOnLayoutListener
                    // name covers API levels below 16.
                    flow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    flow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int showHeight = flow.getHeight();
                if (showHeight > maxHeight) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) specification.getLayoutParams();
                    params.height = maxHeight;
                    specification.setLayoutParams(params);
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) scView.getLayoutParams();
                    params1.height = maxHeight;
                    scView.setLayoutParams(params1);
                }
            }
        });

        if (list.size() <= 0) {
            return;
        }
        // Before any spec is picked, the dialog shows the goods' minimum price and total stock.
        SpannableString moneyStyle = RichTextUtil.getInstance().fontRichText("¥" + goodsData.minPrice, 13, 20, 0, 1);

        goodsNameView.setText(goodsData.name);
        quantity = 1;
        sku.setText("总库存" + goodsData.inventory + "件");
        money.setText(moneyStyle);
        Skeleton.component().appNavigator().loadUrlToImageView(icon, activityContext, goodsData.smallCover, drawable);
        // Each child is tagged with the list index of its spec. A spec with no stock is greyed and
        // struck through, and gets no click listener.
        for(int i = 0; i < flow.getChildCount(); i++){
            TextView label = flow.getChildAt(i).findViewById(R.id.tv_label);
            int listIndex = (int) label.getTag();
            if (list.get(listIndex).inventory <= 0) {
                label.setTextColor(getResources().getColor(R.color.tab_text_normal));
                label.getPaint().setFlags(label.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                continue;
            }
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) label.getTag();
                    selectedSpec = list.get(index);
                    if (selectedSpec.inventory <= 0) return;
                    // Deselects every label before selecting this one, so at most one spec is
                    // highlighted.
                    for(int k = 0; k < flow.getChildCount(); k++){
                        TextView labelView = flow.getChildAt(k).findViewById(R.id.tv_label);
                        labelView.setSelected(false);
                    }
                    // Switching spec restarts the quantity at 1.
                    quantity = 1;
                    pieceView.setText("1");
                    label.setSelected(true);
                    selectedSpecIndex = index;
                    // specChosen gates the increase button and specSelected gates confirm, so both
                    // are set here.
                    specChosen = specSelected = true;
                    sku.setText("库存" + selectedSpec.inventory + "件");
                    SpannableString moneyStyle = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                    Skeleton.component().appNavigator().loadUrlToImageView(icon, getActivityContext(), selectedSpec.goodsImgUrl, drawable);
                    money.setText(moneyStyle);
                }
            });

            // Runs only when a spec is still selected from an earlier opening of the dialog, i.e.
            // it was closed rather than confirmed.
            if(selectedSpec == null || selectedSpec.inventory < 0){
                continue;
            }
            // Restores the highlight, stock, price and image of the previously chosen index.
            if(selectedSpecIndex == listIndex){
                label.setSelected(true);
                pieceView.setText("1");
                specSelected = true;
                specChosen = true;
                sku.setText("库存" + selectedSpec.inventory + "件");
                SpannableString moneyStyl = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                Skeleton.component().appNavigator().loadUrlToImageView(icon, activityContext, selectedSpec.goodsImgUrl, drawable);
                money.setText(moneyStyl);
            }else{
                label.setSelected(false);
            }
        }
        // Closing clears specChosen but keeps selectedSpec and its index, so the next opening
        // restores the same spec.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specChosen = false;
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedSpec == null){
                    Toaster.show(getActivityContext(), "请选择商品规格");
                    return;
                }
                if(selectedSpec.inventory <= 0){
                    Toaster.show(getActivityContext(), "该商品暂无库存");
                    return;
                }
                if (!specSelected) return;

                GoodOrderConfirms confirms = new GoodOrderConfirms();
                confirms.goodsImgUrl = selectedSpec.goodsImgUrl;
                confirms.goodsName = selectedSpec.goodsName;
                confirms.goodsSpecText = selectedSpec.goodsSpecText;
                confirms.payPrice = selectedSpec.payPrice;
                confirms.skuId = selectedSpec.skuId;
                confirms.num = quantity;

                List<GoodOrderConfirms> confirmses = new ArrayList<>();
                confirmses.add(confirms);

                // The dialog is passed so a successful add can dismiss it. The selection is
                // cleared and the dialog dismissed right away, whatever the request later returns.
                addToShoppingCart(selectedSpec.skuId, quantity, dialog);
                selectedSpec = null;
                specChosen = false;

                dialog.dismiss();
            }
        });
        // Transparent background, bottom gravity, full width and the computed height are applied
        // before show().
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = dialogHeight;
        window.setAttributes(params);
        dialog.show();
    }

    /**
     * specSelected is set only by a label tap or a restore; confirm returns without acting unless
     * it is true.
     */
    private boolean specSelected = false;
    private boolean specChosen = false;
    private GoodsData.GoodsSpecVos selectedSpec;
    /**
     * Defaults to 0 but is read only while selectedSpec is non-null.
     */
    private int selectedSpecIndex;

    /**
     * Returns silently without an account. Only a true result shows the success toast; false or
     * null does nothing visible.
     */
    private void addToShoppingCart(long skuId, int num, Dialog dialog) {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null){
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(getActivityContext(), e, "");
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().addOfflineShoppingCart(skuId, num, null);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                if(aBoolean == null)return;
                if(aBoolean){
                    Toaster.show(getActivityContext(), "添加成功");
                    dialog.dismiss();
                }
            }
        }.executeOnDefaultThreadPool();

    }

    private boolean isFromDetail() {
        return fromDetail;
    }

    private int getMaxLength() {
        return maxLength;
    }

    private boolean isSpecChosen() {
        return specChosen;
    }

    private ImageView getGoodsIcon() {
        return goodsIcon;
    }

    private void setGoodsData(GoodsData goodsData) {
        this.goodsData = goodsData;
    }

    private TextView getFontCountView() {
        return fontCountView;
    }

    private TextView getGoodsNameView() {
        return goodsDescView;
    }

    /**
     * These accessors let the anonymous tasks and listeners read activity fields.
     */
    private OfflinePostQuestionsActivity getActivityContext() {
        return activityContext;
    }

    private long getGoodsId() {
        return goodsId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the watcher that initEvent added.
        contentEdit.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a login completed on another screen since onCreate.
        account = AccountCache.getInstance().getAccount();
    }

    /**
     * Sets only the goods id; the detail flag and order type must be added by the caller if
     * needed.
     */
    public static Intent actionView(Context context, long goodsId) {
        Intent intent = new Intent(context, OfflinePostQuestionsActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        return intent;
    }

}
