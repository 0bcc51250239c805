/*
 * Shows the signed-in partner's benefits summary, a ring chart of reward shares, and a paged list
 * of commission orders that can be filtered by date range and order type. onCreate binds the views
 * and starts two background tasks: one loads the summary for the header and ring, the other loads
 * the order-type keys used for sorting. It then hands an order query to the data-set presenter,
 * whose results reach the nested adapter. Tapping the time or sort header highlights it and opens
 * a picker. onActivityResult clears the highlight and, on success, rebuilds the query from the
 * shared startTime, endTime and selectedSortIndex.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.ui.dataset.DataSetRecyclerUiController;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerCenterData;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderDetails;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PartnerBenefitsCenterActivity extends MainDataSetRecyclerActivity implements View.OnClickListener {
    /**
     * Request codes that tell the two pickers' results apart in onActivityResult.
     */
    private static final int REQUEST_TIME = 109;
    private static final int REQUEST_SORT = 110;
    /**
     * Extra key under which the sort picker returns the chosen index into sortKeys.
     */
    public static final String EXTRA_KEY = "EXTRA_KEY";
    private LinearLayout chartLayout;
    private TextView sortText, timeText, myBenefitText, seeChartText;
    private RingView ringView;
    private ImageView backIcon;
    private TextView buyAwardText, managerAwardText, agentAwardText, shareAwardText;
    /**
     * Order-type keys in server order, filled in the background by getOrderType; onActivityResult
     * indexes this list with selectedSortIndex.
     */
    private List<Integer> sortKeys = new ArrayList<>();
    private TextView recommendedAwardText, newAwardText, firstOrderAwardText, teamAwardText;
    private String reservedStringA, reservedStringB;
    private String startTime, endTime;
    private Account account;
    /**
     * Reward percentages parsed in setData; a type absent from the response keeps its previous
     * value, which is 0 on the first load.
     */
    private float buyAwardRate, recommendedAwardRate, newAwardRate, firstOrderAwardRate, shareAwardRate, agentAwardRate, teamAwardRate, presentAwardRate;
    private Activity activity;
    /**
     * Position last chosen in the sort picker, starting at 0, and passed to the picker each time
     * it is opened.
     */
    private int selectedSortIndex = 0;
    /**
     * Null until the summary task succeeds; the chart-layout click checks it to decide between
     * opening the chart and showing a loading toast.
     */
    private PartnerCenterData centerData;
    /**
     * When non-empty, the first order query covers the current month to date instead of an unset
     * range.
     */
    private String monthFlag;
    private EmptyView emptyView;

    public static Intent actionView(Context context) {
        return new Intent(context, PartnerBenefitsCenterActivity.class);
    }

    /**
     * Builds the launch intent carrying monthFlag; getOrderList treats any non-empty value the
     * same way.
     */
    public static Intent actionView(Context context, String monthFlag) {
        Intent intent = new Intent(context, PartnerBenefitsCenterActivity.class);
        intent.putExtra("monthFlag", monthFlag);
        return intent;
    }

    /**
     * Static bridges that let PartnerBenefitsCenterUiController, a separate class, reach the
     * private empty-view methods.
     */
    public static void showEmptyViewFor(PartnerBenefitsCenterActivity activity) {
        activity.showEmptyView();
    }

    public static void hideEmptyViewFor(PartnerBenefitsCenterActivity activity) {
        activity.hideEmptyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // account must be set before initData and getOrderList run, since both read
        // account.userId.
        account = AccountCache.getInstance().getAccount();
        activity = this;
        monthFlag = getIntent().getStringExtra("monthFlag");

        // initView must come first because the task callbacks and presenter results write into the
        // views it looks up.
        initView();
        // initData and getOrderType run concurrently on the default thread pool, so centerData and
        // sortKeys may still be empty when the user first taps.
        initData();
        getOrderType();
        getOrderList();
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_partner_benefits, null);
    }

    /**
     * On a failed load, shows the empty view in the state set by setView(5), with a retry action
     * that reloads the presenter's current query.
     */
    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setView(5);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter().reload();
            }
        });
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        return new PartnerOrderAdapter(this);
    }

    @NonNull
    @Override
    public DataSetRecyclerUiController createUiController(View fragmentRootView) {
        return new PartnerBenefitsCenterUiController(this, fragmentRootView);
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Formats today's date with the day of month forced to 1, so every day of a month yields the
     * same yyyy-MM-01 string. The Calendar uses the default time zone and locale.
     */
    public static String getFirstDayOfThisMonth() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String firstDay;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        firstDay = simpleDateFormat.format(calendar.getTime());
        return firstDay;
    }

    /**
     * Without monthFlag, the query is built while startTime and endTime are still null and with
     * selectedSortIndex 0 as the type argument. With monthFlag, the range runs from the first of
     * the current month to today, both as yyyy-MM-dd.
     */
    private void getOrderList() {
        if (TextUtils.isEmpty(monthFlag)) {
            presenter().load(DsModel.model().getPartnerOrderDetails(account.userId, startTime, endTime, selectedSortIndex));
            presenter().reload();
        } else {
            startTime = getFirstDayOfThisMonth();
            endTime = DateTimeUtils.dateToString(new Date(), "yyyy-MM-dd");
            presenter().load(DsModel.model().getPartnerOrderDetails(account.userId, startTime, endTime, selectedSortIndex));
        }
    }

    /**
     * Fetches the order types in the background and, on success, passes them to setSortKeys; a
     * failure only shows an error toast and leaves sortKeys empty.
     */
    private void getOrderType() {
        new ProgressDialogTask<Void, Void, List<PartnerOrderType>>(getSupportFragmentManager(), null) {
            @Override
            public List<PartnerOrderType> doTask(Void... params) throws Exception {
                return DsModel.model().getPartnerOrderType();
            }

            @Override
            public void onSuccess(List<PartnerOrderType> data) {
                super.onSuccess(data);
                setSortKeys(data);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(PartnerBenefitsCenterActivity.this, exception, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Appends without clearing, so keys keep the order in which the server returns them.
     */
    private void setSortKeys(List<PartnerOrderType> orderTypes) {
        for (int i = 0; i < orderTypes.size(); ++i) {
            int key = orderTypes.get(i).key;
            sortKeys.add(key);
        }
    }

    private int currentSortKey() {
        return selectedSortIndex < sortKeys.size() ? sortKeys.get(selectedSortIndex) : selectedSortIndex;
    }

    private void showEmptyView() {
        emptyView.setView(13);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the header summary in the background. On success it stores the result in centerData,
     * which enables the chart-layout click, and fills the header and ring through setData.
     */
    private void initData() {
        new ProgressDialogTask<Void, Void, PartnerCenterData>(getSupportFragmentManager(), null) {
            @Override
            public PartnerCenterData doTask(Void... params) throws Exception {
                return DsModel.model().getPartnerCenter(account.userId);
            }

            @Override
            public void onSuccess(PartnerCenterData data) {
                super.onSuccess(data);
                PartnerCenterData centerData1 = data;
                PartnerBenefitsCenterActivity.this.centerData = centerData1;
                PartnerBenefitsCenterActivity.this.setData(centerData1);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(PartnerBenefitsCenterActivity.this, exception, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void initView() {
        chartLayout = findViewById(R.id.llDialog);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);
        sortText = findViewById(R.id.tvSort);
        timeText = findViewById(R.id.tvTime);
        myBenefitText = findViewById(R.id.tvMyBenefit);
        seeChartText = findViewById(R.id.tvSeeTheChart);
        backIcon = findViewById(R.id.ivBack);
        ringView = findViewById(R.id.rvPartner);
        buyAwardText = findViewById(R.id.tvBuy);
        managerAwardText = findViewById(R.id.tvManager);
        agentAwardText = findViewById(R.id.tvDaiLi);
        shareAwardText = findViewById(R.id.tvShare);
        recommendedAwardText = findViewById(R.id.tvZhiTui);
        newAwardText = findViewById(R.id.tvLaXin);
        teamAwardText = findViewById(R.id.tvTeam);
        firstOrderAwardText = findViewById(R.id.tvFirst);
        seeChartText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        timeText.setOnClickListener(this);
        myBenefitText.setOnClickListener(this);
        sortText.setOnClickListener(this);
        chartLayout.setOnClickListener(this);
    }

    /**
     * Returns both header labels to the neutral color and the plain triangle icon; called whenever
     * a picker returns.
     */
    private void resetSortIndicators() {
        sortText.setTextColor(getResources().getColor(R.color.nomaltext));
        timeText.setTextColor(getResources().getColor(R.color.nomaltext));
        Drawable nomal1 = getResources().getDrawable(R.drawable.ic_partner_triangle);
        // setCompoundDrawables draws using the drawable's own bounds, so they are first set to its
        // minimum size.
        nomal1.setBounds(0, 0, nomal1.getMinimumWidth(), nomal1.getMinimumHeight());
        sortText.setCompoundDrawables(null, null, nomal1, null);
        Drawable nomal2 = getResources().getDrawable(R.drawable.ic_partner_triangle);
        nomal2.setBounds(0, 0, nomal2.getMinimumWidth(), nomal2.getMinimumHeight());
        timeText.setCompoundDrawables(null, null, nomal2, null);
    }

    /**
     * Each item's type selects which label gets the prefixed percentage and which rate field gets
     * the parsed value; unknown types are ignored. proportion must parse as a float, or
     * Float.parseFloat throws.
     */
    private void setData(PartnerCenterData centerData) {
        myBenefitText.setText(centerData.total);

        List<Integer> progresscolor = new ArrayList<>();
        List<Float> progressData = new ArrayList<>();
        for (int i = 0; i < centerData.items.size(); i++) {
            switch (centerData.items.get(i).type) {
                case 1:
                    buyAwardText.setText(getResources().getString(R.string.buy_award) + centerData.items.get(i).proportion + "%");
                    buyAwardRate = Float.parseFloat(centerData.items.get(i).proportion);
                    break;
                case 2:
                    recommendedAwardText.setText(getResources().getString(R.string.recommended_award) + centerData.items.get(i).proportion + "%");
                    recommendedAwardRate = Float.parseFloat(centerData.items.get(i).proportion);
                    break;
                case 3:
                    managerAwardText.setText(getResources().getString(R.string.agent_award) + centerData.items.get(i).proportion + "%");
                    agentAwardRate = Float.parseFloat(centerData.items.get(i).proportion);
                    break;
                case 4:
                    newAwardText.setText(getResources().getString(R.string.new_award) + centerData.items.get(i).proportion + "%");
                    newAwardRate = Float.parseFloat(centerData.items.get(i).proportion);
                    break;
                case 5:
                    agentAwardText.setText(getResources().getString(R.string.present_award) + centerData.items.get(i).proportion + "%");
                    presentAwardRate = Float.parseFloat(centerData.items.get(i).proportion);
                    break;
                case 6:
                    teamAwardText.setText(getResources().getString(R.string.team_award) + centerData.items.get(i).proportion + "%");
                    teamAwardRate = Float.parseFloat(centerData.items.get(i).proportion);
                    break;
                case 11:
                    firstOrderAwardText.setText(getResources().getString(R.string.first_order_award) + centerData.items.get(i).proportion + "%");
                    firstOrderAwardRate = Float.parseFloat(centerData.items.get(i).proportion);
                    break;
                case 12:
                    shareAwardText.setText(getResources().getString(R.string.share_award) + centerData.items.get(i).proportion + "%");
                    shareAwardRate = Float.parseFloat(centerData.items.get(i).proportion);
                    break;
            }
        }
        // Colors and values are paired by list index, so both lists must keep the same order: buy,
        // recommended, agent, new, present, team, share, first order.
        progresscolor.add(R.color.buythingsprogress);
        progresscolor.add(R.color.zhituiprogress);
        progresscolor.add(R.color.managerprogress);
        progresscolor.add(R.color.getnewprogress);
        progresscolor.add(R.color.dailiprogress);
        progresscolor.add(R.color.teammanegerprogress);
        progresscolor.add(R.color.shareprogress);
        progresscolor.add(R.color.firstbuyprogress);

        progressData.add(buyAwardRate);
        progressData.add(recommendedAwardRate);
        progressData.add(agentAwardRate);
        progressData.add(newAwardRate);
        progressData.add(presentAwardRate);
        progressData.add(teamAwardRate);
        progressData.add(shareAwardRate);
        progressData.add(firstOrderAwardRate);
        boolean fancy = true;
        boolean animationOpen = false;
        boolean isShare = false;
        ringView.setShow(progresscolor, progressData, fancy, animationOpen, isShare);
    }

    /**
     * Any non-OK result, including backing out of a picker, only clears the header highlight set
     * by onClick. An OK result without data leaves the highlight in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            resetSortIndicators();
            return;
        }
        if (data != null) {
            if (requestCode == REQUEST_SORT) {
                resetSortIndicators();
                emptyView.setVisibility(View.GONE);
                // The returned index is mapped through sortKeys, so with keys [3, 7, 9] an index
                // of 1 queries type 7. Until sortKeys holds that entry, the index itself is used,
                // as in getOrderList.
                selectedSortIndex = data.getIntExtra(EXTRA_KEY, 0);
                presenter().load(DsModel.model().getPartnerOrderDetails(account.userId, startTime, endTime, currentSortKey()));
                presenter().reload();
            } else if (requestCode == REQUEST_TIME) {
                resetSortIndicators();
                emptyView.setVisibility(View.GONE);
                // The new range replaces both ends, and a missing extra yields null; the query
                // keeps the current sort key.
                startTime = data.getStringExtra("STARTTIME");
                endTime = data.getStringExtra("ENDTIME");
                presenter().load(DsModel.model().getPartnerOrderDetails(account.userId, startTime, endTime, currentSortKey()));
                presenter().reload();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each header tap highlights its own label and resets the other before starting its
        // picker, so only one shows as active while a picker is open.
        int i = v.getId();
        if (i == R.id.ivBack) {
            finish();
        } else if (i == R.id.tvSeeTheChart) {
            startActivity(PartnerChartActivity.actionView(this));
        } else if (i == R.id.tvTime) {
            timeText.setTextColor(getResources().getColor(R.color.triangleyellow));
            sortText.setTextColor(getResources().getColor(R.color.nomaltext));
            Drawable yellow1 = getResources().getDrawable(R.drawable.ic_partner_yellowtriangle);
            yellow1.setBounds(0, 0, yellow1.getMinimumWidth(), yellow1.getMinimumHeight());
            timeText.setCompoundDrawables(null, null, yellow1, null);
            Drawable nomal1 = getResources().getDrawable(R.drawable.ic_partner_triangle);
            nomal1.setBounds(0, 0, nomal1.getMinimumWidth(), nomal1.getMinimumHeight());
            sortText.setCompoundDrawables(null, null, nomal1, null);
            startActivityForResult(ChoosePartnerTimeActivity.actionView(this), REQUEST_TIME);
        } else if (i == R.id.tvSort) {
            sortText.setTextColor(getResources().getColor(R.color.triangleyellow));
            timeText.setTextColor(getResources().getColor(R.color.nomaltext));
            Drawable yellow2 = getResources().getDrawable(R.drawable.ic_partner_yellowtriangle);
            yellow2.setBounds(0, 0, yellow2.getMinimumWidth(), yellow2.getMinimumHeight());
            sortText.setCompoundDrawables(null, null, yellow2, null);
            Drawable nomal2 = getResources().getDrawable(R.drawable.ic_partner_triangle);
            nomal2.setBounds(0, 0, nomal2.getMinimumWidth(), nomal2.getMinimumHeight());
            timeText.setCompoundDrawables(null, null, nomal2, null);
            startActivityForResult(ChoosePartnerSortActivity.actionView(this, selectedSortIndex), REQUEST_SORT);
        } else if (i == R.id.llDialog) {
            if (centerData == null) {
                Toasts.show(this, getResources().getString(R.string.common__loading_toast));
                return;
            }
            startActivity(PartnerChartActivity.actionView(this));
        }
    }

    /**
     * Paging adapter over PartnerOrderDetails that always adds one extra row after the orders for
     * the loading indicator.
     */
    public class PartnerOrderAdapter extends DataSetRecyclerAdapter<PartnerOrderDetails> {
        public PartnerOrderAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // One more than the loaded orders. With 3 orders the count is 4: positions 0 to 2 are
            // orders and 3 is the loading row. With no orders, only the loading row remains.
            return items.size() + 1;
        }

        // 101: order row, 102: trailing loading row
        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) return 102;
            else return 101;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only order rows bind data; because the loading row is last, position maps directly
            // to an index into items.
            if (holder instanceof MyViewHolder) {
                PartnerOrderDetails items = PartnerOrderAdapter.this.items.get(position);
                ((MyViewHolder) holder).bind(items, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 101 gets an order row; any other type gets the base class's loading
            // holder.
            RecyclerView.ViewHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(context);
            if (viewType == 101) {
                holder = new MyViewHolder(inflater, parent);
            } else {
                holder = createLoadingViewHolder(parent);
            }
            return holder;
        }
    }

    /**
     * Inner (non-static) holder, so bind can call the activity's getResources.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView orderNameText, orderTimeText, orderPriceText;

        public MyViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_partner_order, parent, false));
            orderNameText = itemView.findViewById(R.id.tvPartnerOrderName);
            orderTimeText = itemView.findViewById(R.id.tvPartnerTime);
            orderPriceText = itemView.findViewById(R.id.tvPartnerPrice);
        }

        /**
         * The name line joins the from-prefix, the quoted account name, the order title and the
         * benefit suffix. tradeTime, a long, is shown as yyyy-MM-dd, and the amount is shown with
         * a yen sign and no further formatting.
         */
        public void bind(PartnerOrderDetails itemBean, int position) {
            orderNameText.setText(getResources().getString(R.string.from) + "\"" + itemBean.orderAccountName + "\"" + itemBean.orderTitle + getResources().getString(R.string.benefit_of));
            orderTimeText.setText(DateTimeUtils.longToString(itemBean.tradeTime, "yyyy-MM-dd"));
            orderPriceText.setText("¥" + itemBean.commissionAmount);
        }
    }
}
