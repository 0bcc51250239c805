/*
 * Shows a result screen after an offline-market order step (payment, confirmed receipt or a
 * finished review) as a header above a two-column grid of offline goods. onCreate reads the intent
 * extras into fields. setView titles the toolbar, and initHeadView builds the header, whose texts
 * and two option buttons depend on type, masonryOrder, goodsType and orderItemId. loadData then
 * either requests the goods list through the base presenter or, when masonryOrder is 1, skips the
 * request and starts a three-second countdown to the contract page. onNewIntent repeats these
 * steps for the new intent, and onPause cancels the countdown.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.ui.dataset.DataSetRecyclerUiController;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

public class OfflineMarketOptionActivity extends MainDataSetRecyclerActivity {

    /**
     * Assigned to this at the very start of onCreate; the adapter, header inflation and navigation
     * helpers use it as their Context.
     */
    public OfflineMarketOptionActivity activity;

    /**
     * type picks the screen: 1 payment result, 2 confirmed receipt, 3 review done. Any other value
     * leaves the title and header texts as the layouts define them.
     */
    public int type, scoreAmount;

    /**
     * Appended raw to "¥" in the type 1 header, so 12.5 is shown as "¥12.5".
     */
    public double tradeAmount;
    //购买商品的类型
    private boolean goodsType;
    //合约id
    public long orderId, orderItemId;
    /**
     * When 1, the type 1 header switches to contract signing, loadData skips the goods request,
     * and a countdown opens the contract automatically.
     */
    public int masonryOrder = 0;
    public Toolbar appToolbar;

    public TextView appToolbarTitle;

    public TextView textView;
    public HeaderRecyclerView recyclerView;
    public ConstraintLayout llEmpty;
    public LinearLayout llContent;
    private TextView timerView;

    public View headView;

    /**
     * The countdown started by startTimer; stopTimer cancels it and sets it back to null.
     */
    private CountDownTimer timer;

    /**
     * Puts only the type. Callers that need the amount, order ids or flags must add those extras
     * themselves, otherwise getValue reads 0 or false for them.
     */
    public static Intent actionView(Context context , int type) {
        Intent intent = new Intent(context, OfflineMarketOptionActivity.class);
        intent.putExtra(typeExtraKey, type);
        return intent;
    }

    @Override
    @NonNull
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // Each column gets half of the window width minus 30dp. The adapter's margins use up
        // exactly that 30dp: 10 + 5 on the left column and 5 + 10 on the right. For a 1080px
        // window at density 3, 1080 - 90 = 990, so each card is 495px wide.
        int windowWidth1 = (int) (AndroidUtils.getWindowWidth(activity) - AndroidUtils.dp2px(activity, 30));
        int itemWidth1 = windowWidth1 / 2;
        return new GoodsAdapter(activity, itemWidth1);
    }

    /**
     * Binds GoodsData into fixed-width cards for the two-span grid. Tapping a card opens its
     * product details.
     */
    public class GoodsAdapter extends DataSetRecyclerAdapter<GoodsData> {

        private int itemWidth, outerSpacing, innerSpacing;

        public GoodsAdapter(Context context, int itemWidth) {
            super(context);
            this.itemWidth = itemWidth;
            this.outerSpacing = (int) AndroidUtils.dp2px(context, 10);
            this.innerSpacing = (int) AndroidUtils.dp2px(context, 5);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            GoodsData item = items.get(position);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Even positions are the left column and odd positions the right, matching the two
            // spans set in initHeadView. The outer edge gets 10dp and the gap side 5dp, so the two
            // cards sit 10dp apart, the same as the screen margins.
            if (position % 2 == 0) {
                layoutParams.leftMargin = outerSpacing;
                layoutParams.rightMargin = innerSpacing;
            } else {
                layoutParams.leftMargin = innerSpacing;
                layoutParams.rightMargin = outerSpacing;
            }
            layoutParams.bottomMargin = outerSpacing;
            goodsViewHolder.itemLayout.setLayoutParams(layoutParams);
            Resources res = context.getResources();
            Drawable placeholder = res.getDrawable(com.tencent.qcloud.xiaozhibo.R.drawable.ic_default_single2);
            Skeleton.component().appNavigator().loadUrlToImageView(goodsViewHolder.coverImage, context, item.smallCover, placeholder);
            goodsViewHolder.nameText.setText(item.name);

            SpannableString richText = RichTextUtil.getInstance().fontRichText(
                    "¥" + StringUtil.formatZero(item.minPrice), 12, 17, 0, 1);
            goodsViewHolder.priceText.setText(richText);
            // Copied into a final local so the listener keeps this item's id even after the holder
            // is rebound.
            final long id = item.id;
            goodsViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProductDetails(id);
                }
            });
            // INVISIBLE rather than GONE keeps the store row's height, so cards with and without a
            // store name stay level.
            goodsViewHolder.storeNameText.setVisibility(!TextUtils.isEmpty(item.storeName) ? View.VISIBLE : View.INVISIBLE);
            goodsViewHolder.storeNameText.setText("商户：" + item.storeName);

            // Shown only when online is exactly 0; a null or any other value hides it.
            goodsViewHolder.exclusiveText.setVisibility(item.online != null && item.online == 0 ? View.VISIBLE : View.GONE);

            if (TextUtils.isEmpty(item.label)) {
                goodsViewHolder.labelLayout.removeAllViews();
            } else {
                String[] strings = StringUtil.splitComma(item.label);
                // Holders are recycled, so labels from a previous item are cleared before the tags
                // of this one are added. Empty entries from the comma split are skipped.
                goodsViewHolder.labelLayout.removeAllViews();
                for (String tag : strings) {
                    if (!TextUtils.isEmpty(tag)) {
                        View labelView = LayoutInflater.from(context).inflate(R.layout.layout_market_goods_item_tab, null);
                        TextView labelTextView = labelView.findViewById(R.id.tv_label);
                        labelTextView.setText(tag);
                        goodsViewHolder.labelLayout.addView(labelView);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(activity).inflate(R.layout.ds_grid_market_child, parent, false);
            return new GoodsViewHolder(rootView);
        }

        public class GoodsViewHolder extends RecyclerView.ViewHolder {
            ImageView coverImage;
            TextView nameText, priceText, storeNameText, exclusiveText;
            LinearLayout itemLayout;
            FlowLayout labelLayout;

            public GoodsViewHolder(@NonNull View itemView) {
                super(itemView);
                coverImage = itemView.findViewById(R.id.iv_image);
                nameText = itemView.findViewById(R.id.tv_desc);
                priceText = itemView.findViewById(R.id.tv_blessing_value);
                storeNameText = itemView.findViewById(R.id.tv_store_name);
                exclusiveText = itemView.findViewById(R.id.tv_offline_exclusive);

                labelLayout = itemView.findViewById(R.id.flLabel);
                itemLayout = itemView.findViewById(R.id.ll_mall);
            }
        }

        /**
         * 打开商品详情
         */
        private void openProductDetails(long id) {
            Intent intent = OfflineProductDetailsActivity.actionView(context, id);
            context.startActivity(intent);
        }
    }

    @Override
    public View onCreateView() {
        // The inflated layout must contain every id that initViews and loadData look up:
        // appToolbar, appToolbarTitle, recycler, llEmpty, llContent and swipe_refresh.
        return LayoutInflater.from(this).inflate(R.layout.activity_payment_success, null);
    }

    @Override
    @NonNull
    public DataSetRecyclerUiController createUiController(View view) {
        return new OfflineMarketUiController(view);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception exception) {

    }

    /**
     * Shared by actionView and getValue. The other extras are read under literal keys.
     */
    private static final String typeExtraKey = "PAYMENT_SUCCESS_TYPE";


    /**
     * Re-reads every extra from the current intent, which onNewIntent replaces first. Absent
     * extras fall back to 0 or false.
     */
    public void getValue() {
        type = getIntent().getIntExtra(typeExtraKey, 0);
        tradeAmount = getIntent().getDoubleExtra("BALANCE_PRICE", 0D);
        orderId = getIntent().getLongExtra("EXTRA_ORDER_NUMBER", 0);
        goodsType = getIntent().getBooleanExtra("EXTRA_GOOD_TYPE", false);
        orderItemId = getIntent().getLongExtra("MARKET_ORDER_ITEM_ID", 0);
        masonryOrder = getIntent().getIntExtra("EXTRA_MASONRY_ORDER", 0);
    }

    /**
     * The views found here are used by setView, initHeadView, loadData and showEmptyState, so this
     * must run before any of them.
     */
    private void initViews() {
        appToolbar = findViewById(R.id.appToolbar);
        appToolbarTitle = findViewById(R.id.appToolbarTitle);
        recyclerView = (HeaderRecyclerView) findViewById(R.id.recycler);
        llEmpty = findViewById(R.id.llEmpty);
        llContent = findViewById(R.id.llContent);
        appToolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    /**
     * 设置整体
     */
    public void setView() {
        appToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // For type 1 the title also depends on masonryOrder. For any type other than 1–3 no title
        // is set.
        if (type == 1) {
            //支付成功
            if (masonryOrder == 1) {
                //砌砖跳转进来的
                appToolbarTitle.setText("支付完成");
            } else {
                appToolbarTitle.setText("支付结果");
            }
        } else if (type == 2) {
            //确认收货
            appToolbarTitle.setText(getResources().getString(R.string.tv_confirm_receipt));
        } else if (type == 3) {
            appToolbarTitle.setText("评价成功");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createDataSetAdapter and onCreateViewHolder read activity, so it is set first. This
        // covers the case where the base class calls them during its own onCreate.
        activity = this;
        super.onCreate(savedInstanceState);
        // Posts MarketOrderEvent(0) to UI-thread listeners every time the screen is created,
        // before any of the screen's own setup.
        DsModel.model().postToUi(new MarketOrderEvent(0));
        // The order matters: fields must be read before setView and the header use them. headView
        // must exist before loadData, which passes it to setHeadView on the masonry path.
        getValue();
        initViews();
        setView();
        initHeadView();
        loadData();
        initEvent();
    }


    public void initEvent() {
        appToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void initHeadView() {
        // Removing the previous header views avoids duplicate headers when onNewIntent rebuilds
        // the screen.
        if (null != headView) recyclerView.removeHeaderView(headView);
        if (null != textView) recyclerView.removeHeaderView(textView);
        recyclerView.removeAllViews();
        // 头比列设置
        headView = LayoutInflater.from(activity).inflate(R.layout.layout_mall_head, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(layoutParams);
        llEmpty.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        recyclerView.addHeaderView(headView);
        // A zero-height second header view. It adds no visible space.
        textView = new TextView(activity);
        textView.setHeight(0);
        recyclerView.addHeaderView(textView);
        // Two spans match the even/odd column margins used in GoodsAdapter.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        // 头视图设置
        setHeadView(headView, false);
    }

    /**
     * Looks up the header's views on every call. isDown hides llMore; it is false from
     * initHeadView and true from the masonry path in loadData.
     */
    public void setHeadView(View headView, boolean isDown) {
        LinearLayout llMore = headView.findViewById(R.id.llMore);
        TextView tvMoney = headView.findViewById(R.id.tv_money);

        TextView tvRightOption = headView.findViewById(R.id.tvRightOption);
        TextView tvLeftOption = headView.findViewById(R.id.tvLeftOption);
        ImageView ivIcon = headView.findViewById(R.id.ivIcon);
        TextView tvSuccessfulTeacher = headView.findViewById(R.id.tvSuccessfulTeacher);
        TextView tvPaySuccessDesc = headView.findViewById(R.id.tvPaySuccessDesc);
        TextView tvToShopping = headView.findViewById(R.id.tv_goto_mall);
        timerView = headView.findViewById(R.id.tv_timer);

        llMore.setVisibility(isDown ? View.GONE : View.VISIBLE);

        //支付成功
        if (type == 1) {
            tvMoney.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            // The amount is shown only for type 1; the masonry branch below hides it again.
            tvMoney.setText(RichTextUtil.getInstance().fontRichText("¥" + tradeAmount, 30, 36, 0, 1));
            tvPaySuccessDesc.setTextColor(getResources().getColor(R.color.sub_title));
            if (goodsType) {
                SpannableString ss = new SpannableString("支付成功，确认收货后可咨询老师商品的使用");
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                ForegroundColorSpan greenSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                // Colours characters 5–8 and 11–14 of the message orange. The end index of setSpan
                // is exclusive, so these offsets depend on the exact text.
                ss.setSpan(greenSpan, 5, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(greenSpan1, 11, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPaySuccessDesc.setText(ss);
            } else {
                tvPaySuccessDesc.setText("支付成功");
            }
            // Masonry payments replace the amount with an orange icon and a shopping link, label
            // the buttons for contract and order, and start the countdown.
            if (masonryOrder == 1) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.common_icon_successful_orange);
                tvToShopping.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                tvPaySuccessDesc.setTypeface(null, Typeface.BOLD);
                tvRightOption.setText("签署合同");
                tvLeftOption.setText("查看订单");
                startTimer();
            } else {
                tvLeftOption.setText("返回首页");
                tvRightOption.setText("查看订单");
            }
        } else if (type == 2) {
            //确认收货
            tvMoney.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            tvPaySuccessDesc.setText("交易成功");
            ivIcon.setImageResource(R.drawable.common_icon_successful_blue);
            if (goodsType) {
                tvPaySuccessDesc.setTextColor(getResources().getColor(R.color.title));
                tvPaySuccessDesc.setTypeface(null, Typeface.BOLD);
                tvSuccessfulTeacher.setVisibility(View.VISIBLE);
                tvLeftOption.setText("查看订单");
                tvRightOption.setText("在线咨询老师");
            } else {
                tvLeftOption.setText("查看订单");
                tvRightOption.setText("去评价");
            }
        } else if (type == 3) {
            //评价
            tvMoney.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            tvPaySuccessDesc.setText("评价成功，感谢您的真实评价!");
            ivIcon.setImageResource(R.drawable.common_icon_successful_orange);
            tvLeftOption.setText("返回订单列表");
            // With no positive order item id there is nothing to review next, so the right button
            // is hidden.
            if (orderItemId <= 0) {
                tvRightOption.setVisibility(View.GONE);
            } else {
                tvRightOption.setVisibility(View.VISIBLE);
                tvRightOption.setText("评价其他商品");
            }
        }
        // The listeners read type, masonryOrder, goodsType and the ids when clicked, so values
        // re-read by onNewIntent apply without rebinding.
        tvRightOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    if (masonryOrder == 1) {
                        openContractInfo();
                    } else {
                        gotoOrderList();
                    }
                } else if (type == 2) {
                    if (goodsType) {
                        startMarketConsulting(orderId);
                    } else {
                        gotoComment();
                    }
                } else if (type == 3) {
                    // gotoComment does not finish, so finish is called here to drop this result
                    // screen behind the comment page.
                    gotoComment();
                    finish();
                }
            }
        });
        tvLeftOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    if (masonryOrder == 1) {
                        gotoOrderManager();
                    } else {
                        goHome();
                    }
                } else if (type == 2) {
                    // gotoOrderList already calls finish; the second call here adds nothing
                    // further.
                    gotoOrderList();
                    finish();
                } else if (type == 3) {
                    gotoOrderList();
                }
            }
        });
        tvToShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
    }

    public void loadData() {
        // The masonry path makes no network request, so showLoadResult and the empty state are
        // never reached. It shows the swipe_refresh container on white and hides llMore.
        if (masonryOrder == 1) {
            View display = findViewById(R.id.swipe_refresh);
            display.setBackgroundColor(Color.WHITE);
            display.setVisibility(View.VISIBLE);
            setHeadView(headView, true);
        } else {
            try {
                // Whichever call throws ApiException, the exception is only printed, so the grid
                // stays empty and no error is shown.
                presenter().load(DsModel.model().getOfflineGoodsLists(300, 1));
            } catch (ApiException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes after opening the offline market home, so Back does not return to this result
     * screen.
     */
    public void goHome() {
        Intent intent = Skeleton.component().dsNavigator().gotoOfflineHomeMarketActivity(activity);
        startActivity(intent);
        finish();
    }


    public void gotoComment() {
        startActivity(OfflineMarketCommentActivity.actionView(this, orderItemId));
    }


    public void gotoOrderList() {
        Intent intent = OfflineOrderManagerActivity.actionView(activity, 0);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing order manager instance
        // in the task, so the order list is not stacked twice.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void gotoOrderManager() {
        Bundle bundle = new Bundle();
        // Asks the app's home navigator to open with tab 4 selected and the named order manager
        // activity as its target.
        bundle.putInt("EXTRA_SELECT_TAB", 4);
        bundle.putString("EXTRA_TARGET_ACTIVITY_NAME", "com.dalberex.ssds.ui.ds.ui.market.OrderManagerActivity");
        Skeleton.component().appNavigator().gotoHomeWithParams(this, bundle);
    }


    /**
     * 发起线下商城咨询
     *
     * @param orderId 订单id
     */
    private void startMarketConsulting(long orderId) {
        Skeleton.component().tencentImFacade().starOfflineMarketConsulting(activity, orderId);
    }

    /**
     * 跳转到合同页面
     */
    private void openContractInfo() {
        // Uses orderId as the contractId query value on the app's H5 base URL. With the default of
        // 0 the page is opened with contractId=0.
        startActivity(WebOfflineActivity.actionView(this, Skeleton.component().appNavigator().getAppH5Url() + "/contract/luckyInfo?contractId=" + orderId));
    }

    /**
     * Swaps the content area for the empty layout and binds the header views found inside llEmpty.
     */
    private void showEmptyState() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        setHeadView(llEmpty ,false);
    }

    private void startTimer() {
        stopTimer();
        timerView.setVisibility(View.VISIBLE);
        // Three seconds with one-second ticks. The same contract page opens whether the countdown
        // finishes or the user taps the right button.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick at 2999ms shows 2.
                timerView.setText((int) (millisUntilFinished / 1000) + "秒后自动进入合同签署");
            }

            @Override
            public void onFinish() {
                openContractInfo();
                timerView.setVisibility(View.GONE);
                // Cancels the finished timer, clears the field and hides the countdown text, so a
                // later onPause has nothing left to stop.
                stopTimer();
            }
        };
        timer.start();
    }

    /**
     * The null check makes repeated calls harmless, as from onFinish followed by onPause.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerView.setVisibility(View.GONE);
        }
    }

    public class OfflineMarketUiController extends UiController {

        @Override
        public void showLoadResult(DataSetLoadAction action, @NonNull DataSet data) {
            super.showLoadResult(action, data);
            // Runs after the base handling. A null or empty result switches to the empty layout
            // instead of an empty grid.
            if (data.loadedResources() == null || data.loadedResources().isEmpty()) {
                showEmptyState();
            }
        }

        public OfflineMarketUiController(View view) {
            super(view);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before getValue, otherwise the old extras would be read again. The
        // existing views are reused, so initViews and initEvent are not repeated.
        setIntent(intent);
        getValue();
        setView();
        initHeadView();
        loadData();
    }

    @Override
    public void onPause() {
        // Stopping here keeps the countdown from opening the contract page after the user has left
        // this screen.
        stopTimer();
        super.onPause();
    }
}
