/*
 * Shows the outcome screen after a market payment (type 1), a completed transaction (type 2) or a
 * submitted review (type 3), with a header above a two-column grid of recommended goods. getValue
 * copies the intent extras into fields. setView and setHeadView then choose the toolbar title,
 * header texts and button actions from type, goodType and masonryOrder. initHeadView rebuilds the
 * recycler headers, and loadData either asks the presenter for a goods list that GoodsAdapter
 * binds, or skips loading for masonry orders. For masonry payments a three-second countdown opens
 * the contract page unless onPause stops it first.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.Context;
import android.content.Intent;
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

import com.bc.ymwh.main.ui.order.OrderCenterActivity;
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

/***
 * 支付结果
 */
public class MarketOptionActivity extends MainDataSetRecyclerActivity {

    /**
     * Extra key under which actionView stores the screen type. getValue reads it back with default
     * 0, and a type outside 1 to 3 leaves the toolbar title and header texts unset.
     */
    private static final String paymentSuccessTypeKey = "PAYMENT_SUCCESS_TYPE";
    public Toolbar appToolbar;
    public TextView appToolbarTitle;
    public HeaderRecyclerView recyclerView;
    /**
     * Set to this at the very start of onCreate and used as the Context for inflation, navigation,
     * width measurement and the adapter.
     */
    public MarketOptionActivity activity;
    public ConstraintLayout llEmpty;
    public LinearLayout llContent;
    public int scoreAmount;
    /**
     * 1 is payment, 2 is transaction completed, 3 is review submitted. setView, setHeadView and
     * every click listener compare this field when they run, so after onNewIntent updates it the
     * listeners already attached follow the new value.
     */
    public int type;
    public View headView;
    /**
     * Read from the "BALANCE_PRICE" extra and shown as "¥" plus the double's string form; for
     * example 12.5 shows as ¥12.5 and a missing extra shows ¥0.0.
     */
    public double tradeAmount;

    /**
     * 合同编号
     */
    public long orderId;
    /**
     * 订单商品Id
     */
    public long orderItemId;
    /**
     * Zero-height TextView added as a second header after headView. It is kept in a field so
     * initHeadView can remove it before adding a new one.
     */
    public TextView textView;
    /**
     * When true, type 1 shows the orange receipt and consulting hint, and type 2 offers online
     * teacher consulting instead of a review.
     */
    private boolean goodType;
    /**
     * masonry 订单标记，1 为是
     */
    private int masonryOrder = 0;
    /**
     * 定时器
     */
    private CountDownTimer countDownTimer;
    /**
     * 定时器文本
     */
    private TextView timerText;

    /**
     * Only the type extra is set here. The amount, order ids, good type and masonry flag that
     * getValue also reads must be added by the caller, or they fall back to 0 or false.
     */
    public static Intent actionView(Context context, int type) {
        Intent intent = new Intent(context, MarketOptionActivity.class);
        intent.putExtra(paymentSuccessTypeKey, type);
        return intent;
    }

    /**
     * 打开订单管理
     */
    private void openOrderManager() {
        Bundle args = new Bundle();
        args.putInt("EXTRA_SELECT_TAB", 4);
        args.putString("EXTRA_TARGET_ACTIVITY_NAME", "com.dalberex.ssds.ui.ds.ui.market.OrderManagerActivity");
        Skeleton.component().appNavigator().gotoHomeWithParams(this, args);
    }

    /**
     * Must run before setView and initHeadView, which dereference appToolbarTitle, recyclerView,
     * llContent and llEmpty.
     */
    private void initViews() {
        appToolbar = this.findViewById(R.id.appToolbar);
        appToolbarTitle = (TextView) this.findViewById(R.id.appToolbarTitle);
        recyclerView = (HeaderRecyclerView) this.findViewById(R.id.recycler);
        llEmpty = (ConstraintLayout) this.findViewById(R.id.llEmpty);
        llContent = this.findViewById(R.id.llContent);
        appToolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    /**
     * 开始商城咨询
     */
    private void startConsulting(long orderId) {
        Skeleton.component().tencentImFacade().starMarketConsulting(activity, orderId);
    }

    /**
     * 打开合同信息页
     */
    private void openContractInfo() {
        // The URL is the app's H5 base URL plus "/contract/luckyInfo?contractId=" plus orderId. A
        // missing EXTRA_ORDER_NUMBER therefore yields contractId=0.
        startActivity(WebOfflineActivity.actionView(this,
                Skeleton.component().appNavigator().getAppH5Url() + "/contract/luckyInfo?contractId=" + orderId));
    }

    /**
     * Called by MarketOptionUiController when a load returns no items. It hides the grid, shows
     * the empty layout and rebinds the header views found inside llEmpty, with isEmpty true so
     * llMore is hidden.
     */
    public void showEmptyState() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        setHeadView(llEmpty, true);
    }

    /**
     * 启动定时器
     */
    private void startTimer() {
        stopTimer();
        timerText.setVisibility(View.VISIBLE);
        // Runs for 3000 ms and ticks every 1000 ms. The instance is kept in countDownTimer so
        // stopTimer can cancel it.
        countDownTimer = new CountDownTimer(3L * 1000, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2,990 ms remaining shows 2.
                int second = (int) (millisUntilFinished / 1000);
                timerText.setText(second + "秒后自动进入合同签署");
            }


            @Override
            public void onFinish() {
                // The contract page opens first. stopTimer then cancels the finished timer, clears
                // the reference and hides the text, so a later onPause finds nothing to stop.
                openContractInfo();
                timerText.setVisibility(View.GONE);
                stopTimer();
            }
        }.start();
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // The null check makes repeated calls harmless, for example onPause after onFinish has
        // already cleared the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            timerText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // Subtracts 30 dp, which equals the horizontal margins GoodsAdapter gives one row (10 dp
        // outer plus 5 dp inner per column, for two columns), then halves the rest. Example: a
        // 1080 px window at density 3 gives (1080 - 90) / 2 = 495 px per item.
        int width = (int) ((AndroidUtils.getWindowWidth(activity) - AndroidUtils.dp2px(activity, 30)) / 2);
        return new GoodsAdapter(activity, width);
    }

    @NonNull
    @Override
    public DataSetRecyclerUiController createUiController(View rootView) {
        return new MarketOptionUiController(this, rootView);
    }

    public void getValue() {
        // Every read has a default: type, orderId and orderItemId fall back to 0, goodType to
        // false, and masonryOrder to 0, which means not masonry.
        type = getIntent().getIntExtra(paymentSuccessTypeKey, 0);
        tradeAmount = getIntent().getDoubleExtra("BALANCE_PRICE", 0);
        orderId = getIntent().getLongExtra("EXTRA_ORDER_NUMBER", 0);
        goodType = getIntent().getBooleanExtra("EXTRA_GOOD_TYPE", false);
        orderItemId = getIntent().getLongExtra("MARKET_ORDER_ITEM_ID", 0);
        // Only the value 1 marks a masonry order. It switches the title, the header buttons, the
        // countdown and the loading behaviour.
        masonryOrder = getIntent().getIntExtra("EXTRA_MASONRY_ORDER", 0);
    }

    public void goHome() {
        Skeleton.component().appNavigator().gotoHome(activity, 0);
        finish();
    }

    public void gotoComment() {
        startActivity(MarketCommentActivity.actionView(this, orderItemId));
    }


    public void gotoOrderList() {
        Intent intent = OrderCenterActivity.actionView(activity);
        // CLEAR_TOP together with finish leaves the order list on top without this result screen
        // below it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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
        // Removing the previous header and spacer stops headers from piling up when onNewIntent
        // rebuilds the screen.
        if (headView != null) {
            recyclerView.removeHeaderView(headView);
        }
        if (textView != null) {
            recyclerView.removeHeaderView(textView);
        }
        recyclerView.removeAllViews();
        // Inflated without a parent, so the layout params are set explicitly before the view is
        // added as a header.
        headView = LayoutInflater.from(activity).inflate(R.layout.layout_mall_head, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(params);
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        recyclerView.addHeaderView(headView);
        textView = new TextView(activity);
        textView.setHeight(0);
        recyclerView.addHeaderView(textView);
        // Two columns match the half-width items and the alternating margins used in GoodsAdapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Binds texts and listeners for the new header. For a type 1 masonry order this also
        // starts the countdown.
        setHeadView(headView, false);
    }

    public void loadData() {
        // Masonry orders show no recommended goods. Instead the swipe_refresh container gets a
        // white background and is made visible, and the header is bound again.
        if (masonryOrder == 1) {
            View swipeRefresh = findViewById(R.id.swipe_refresh);
            swipeRefresh.setBackgroundColor(Color.WHITE);
            swipeRefresh.setVisibility(View.VISIBLE);
            setHeadView(headView, true);
            return;
        }
        try {
            // The arguments are passed as they are. An ApiException thrown while building the
            // request is only logged, which leaves the header without any goods below it.
            presenter().load(DsModel.model().getGoodsList(300, 1));
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the field is already set if the base class builds the
        // adapter or controller during its own creation.
        activity = this;
        super.onCreate(savedInstanceState);
        // Posted once per creation; onNewIntent does not post it.
        DsModel.model().postToUi(new MarketOrderEvent(0));
        // The order matters. Extras must be read before views are bound, views must be found
        // before titles and headers are set, and loadData relies on the headView created by
        // initHeadView.
        getValue();
        initViews();
        setView();
        initHeadView();
        loadData();
        initEvent();
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_payment_success, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getValue read the new extras. The views found by initViews are reused,
        // so only the data-driven steps run again.
        setIntent(intent);
        getValue();
        setView();
        initHeadView();
        loadData();
    }

    @Override
    public void onPause() {
        // Stopping before leaving keeps the countdown from opening the contract page while the
        // screen is paused.
        stopTimer();
        super.onPause();
    }

    public void setHeadView(View headView, boolean isEmpty) {
        // Every view is looked up inside the given header. timerText is reassigned on each call so
        // startTimer and stopTimer act on the header that is currently bound.
        LinearLayout llMore = headView.findViewById(R.id.llMore);
        TextView tvMoney = headView.findViewById(R.id.tv_money);
        TextView tvRight = headView.findViewById(R.id.tvRightOption);
        TextView tvLeft = headView.findViewById(R.id.tvLeftOption);
        ImageView ivIcon = headView.findViewById(R.id.ivIcon);
        TextView successfulTeacher = headView.findViewById(R.id.tvSuccessfulTeacher);
        TextView tvPaySuccess = headView.findViewById(R.id.tvPaySuccessDesc);
        TextView goToMall = headView.findViewById(R.id.tv_goto_mall);
        timerText = headView.findViewById(R.id.tv_timer);
        // In the empty state the llMore section is hidden.
        llMore.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (type == 1) {
            tvMoney.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            // The amount is shown prefixed with "¥" and styled by RichTextUtil.
            tvMoney.setText(RichTextUtil.getInstance().fontRichText("¥" + tradeAmount, 30, 36, 0, 1));
            tvPaySuccess.setTextColor(getResources().getColor(R.color.sub_title));
            if (goodType) {
                SpannableString ss = new SpannableString("支付成功，确认收货后可咨询老师商品的使用");
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                // Span ends are exclusive. 5 to 9 colours "确认收货" and 11 to 15 colours "咨询老师" in
                // orange, so any change to the sentence needs new offsets.
                ss.setSpan(span, 5, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(span1, 11, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPaySuccess.setText(ss);
            } else {
                tvPaySuccess.setText("支付成功");
            }
            // masonry 订单
            if (masonryOrder == 1) {
                // Masonry payments replace the amount with an orange success icon and show the
                // link back to the mall.
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.common_icon_successful_orange);
                goToMall.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                tvPaySuccess.setTypeface(null, Typeface.BOLD);
                tvRight.setText("签署合同");
                tvLeft.setText("查看订单");
                // 开始倒计时
                startTimer();
            } else {
                tvLeft.setText("返回首页");
                tvRight.setText("查看订单");
            }
        } else if (type == 2) {
            tvMoney.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            tvPaySuccess.setText("交易成功");
            ivIcon.setImageResource(R.drawable.common_icon_successful_blue);
            if (goodType) {
                tvPaySuccess.setTextColor(getResources().getColor(R.color.title));
                tvPaySuccess.setTypeface(null, Typeface.BOLD);
                successfulTeacher.setVisibility(View.VISIBLE);
                tvLeft.setText("查看订单");
                tvRight.setText("在线咨询老师");
            } else {
                tvLeft.setText("查看订单");
                tvRight.setText("去评价");
            }
        } else if (type == 3) {
            tvMoney.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            tvPaySuccess.setText("评价成功，感谢您的真实评价!");
            ivIcon.setImageResource(R.drawable.common_icon_successful_orange);
            tvLeft.setText("返回订单列表");
            // Without an item id the right button is hidden, since gotoComment would have no item
            // to open.
            if (orderItemId <= 0) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("评价其他商品");
            }
        }
        // Right button: type 1 opens the contract page for masonry orders and the order list
        // otherwise; type 2 starts consulting when goodType is set and opens the review page
        // otherwise; type 3 opens another review and closes this screen.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    if (masonryOrder == 1) {
                        openContractInfo();
                    } else {
                        gotoOrderList();
                    }
                } else if (type == 2) {
                    if (goodType) {
                        startConsulting(orderId);
                    } else {
                        gotoComment();
                    }
                } else if (type == 3) {
                    gotoComment();
                    finish();
                }
            }
        });
        // Left button: type 1 opens the order manager for masonry orders and goes home otherwise;
        // types 2 and 3 open the order list.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    if (masonryOrder == 1) {
                        openOrderManager();
                    } else {
                        goHome();
                    }
                } else if (type == 2) {
                    gotoOrderList();
                    finish();
                } else if (type == 3) {
                    gotoOrderList();
                }
            }
        });
        // The listener is always attached, but goToMall is only made visible for masonry payments.
        goToMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
    }

    /**
     * Load errors cause no visible change on this screen.
     */
    @Override
    public void showError(DataSetLoadAction requestedLoadAction, @Nullable Exception e) {
    }

    /**
     * For type 0 or any unknown type, only the bold typeface is applied and the title text stays
     * as inflated.
     */
    public void setView() {
        appToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (type == 1) {
            if (masonryOrder == 1) {
                appToolbarTitle.setText("支付完成");
            } else {
                appToolbarTitle.setText("支付结果");
            }
        } else if (type == 2) {
            appToolbarTitle.setText(getResources().getString(R.string.tv_confirm_receipt));
        } else if (type == 3) {
            appToolbarTitle.setText("评价成功");
        }
    }

    public class GoodsAdapter extends DataSetRecyclerAdapter<GoodsData> {

        public int itemWidth;
        public int spacing;
        public int halfSpacing;

        public GoodsAdapter(Context context, int itemWidth) {
            super(context);
            this.itemWidth = itemWidth;
            // spacing (10 dp) is used for the outer and bottom margins, and halfSpacing (5 dp) for
            // the inner margin between the two columns.
            spacing = (int) AndroidUtils.dp2px(context, 10);
            halfSpacing = (int) AndroidUtils.dp2px(context, 5);
        }

        private void openProductDetail(long goodsId) {
            Intent intent;
            intent = ProductDetailsActivity.actionView(context, goodsId);
            context.startActivity(intent);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
            GoodsData item = items.get(position);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Even positions form the left column. For example, position 0 gets 10 dp on the left
            // and 5 dp on the right, while position 1 gets 5 dp on the left and 10 dp on the
            // right.
            params.leftMargin = position % 2 == 0 ? spacing : halfSpacing;
            params.rightMargin = position % 2 == 0 ? halfSpacing : spacing;
            params.bottomMargin = spacing;
            viewHolder.containerLayout.setLayoutParams(params);
            Drawable placeholder = context.getResources().getDrawable(com.tencent.qcloud.xiaozhibo.R.drawable.ic_default_single2);
            // The placeholder shows until the cover image at smallCover loads.
            Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.coverImage, context, item.smallCover, placeholder);
            viewHolder.nameText.setText(item.name);
            SpannableString ss = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(item.minPrice), 12, 17, 0, 1);
            viewHolder.priceText.setText(ss);
            // Copied per bind so that the click opens the item bound to this holder at that
            // moment.
            long goodsId = item.id;
            viewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProductDetail(goodsId);
                }
            });
            // INVISIBLE rather than GONE keeps the row's space, so cards without a store name stay
            // aligned with the others.
            viewHolder.storeNameText.setVisibility(!TextUtils.isEmpty(item.storeName) ? View.VISIBLE : View.INVISIBLE);
            viewHolder.storeNameText.setText("商户：" + item.storeName);

            if (TextUtils.isEmpty(item.label)) {
                // Cleared on every bind because recycled holders still carry the labels of the
                // item they showed before.
                viewHolder.labelLayout.removeAllViews();
            } else {
                String[] labels = StringUtil.splitComma(item.label);
                viewHolder.labelLayout.removeAllViews();
                for (String s : labels) {
                    // Empty pieces from the split, for example from "a,,b", are skipped, so no
                    // blank chips appear.
                    if (!TextUtils.isEmpty(s)) {
                        View parent = LayoutInflater.from(context).inflate(R.layout.layout_market_goods_item_tab, null);
                        TextView tvLabel = parent.findViewById(R.id.tv_label);
                        tvLabel.setText(s);
                        viewHolder.labelLayout.addView(parent);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the parent supplies layout params
            // that onBindViewHolder then replaces.
            View view = LayoutInflater.from(MarketOptionActivity.this.activity).inflate(R.layout.ds_grid_market_child, parent, false);
            return new GoodsViewHolder(view);
        }

        public class GoodsViewHolder extends RecyclerView.ViewHolder {

            public ImageView coverImage;
            public TextView nameText;
            public TextView priceText;
            public TextView storeNameText;
            public TextView exclusiveText;
            public LinearLayout containerLayout;
            public FlowLayout labelLayout;

            public GoodsViewHolder(@NonNull View itemView) {
                super(itemView);
                coverImage = itemView.findViewById(R.id.iv_image);
                nameText = itemView.findViewById(R.id.tv_desc);
                priceText = itemView.findViewById(R.id.tv_blessing_value);
                storeNameText = itemView.findViewById(R.id.tv_store_name);
                exclusiveText = itemView.findViewById(R.id.tv_offline_exclusive);
                labelLayout = itemView.findViewById(R.id.flLabel);
                containerLayout = itemView.findViewById(R.id.ll_mall);
            }
        }
    }
}
