/*
 * Shows one month's partner revenue: a header with one progress bar per revenue type showing its
 * share, and under it a list of that month's orders loaded through the presenter's DataSet.
 * onCreate reads the cached account and the "MONTHFLAG" extra, then initView attaches the header
 * and starts three independent loads: chart rows into MyAdapter, order rows into OrderAdapter, and
 * partner info that drives the upgrade/renew panel. When the order load comes back empty,
 * EmptyStateUiController calls showEmptyView, which sizes the empty view to fill the space left on
 * screen. A successful return from the renewal screen reloads the partner info and the chart.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.partner.CPInfoAboutLevel;
import com.dalberex.ssds.skeleton.model.partner.CpInfo;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerChartData;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderDetails;
import com.dalberex.ssds.ui.ds.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BenefitPercentMonthActivity extends MainDataSetListActivity
        implements View.OnClickListener {
    /**
     * Ties the renewal screen started from the button to its result in onActivityResult.
     */
    private static final int REQUEST_CODE_RENEW = 123;

    /**
     * Set to this in onCreate and used as the Context inside the task callbacks and the chart
     * adapter.
     */
    private BenefitPercentMonthActivity activity;
    private Account account;
    private EmptyView emptyView;
    private View headerView;
    private ImageView backImage;
    private MyListView listView;
    /**
     * Read from the intent in onCreate and passed unchanged to both the chart query and the order
     * query, so both show the same month.
     */
    private String monthFlag;


    /**
     * Backing list shared by reference with each MyAdapter built in loadChartData; every
     * successful chart load refills it.
     */
    private List<PartnerChartData.ItemsBean> items = new ArrayList<>();

    private Button toUpButton;
    //升级布局
    private LinearLayout upgradeLayout;
    private RelativeLayout topLayout;
    //升级描述
    private TextView upgradeDescView;
    //合伙人个人信息
    private CpInfo cpInfo;

    /**
     * The extra key here must match the one onCreate reads, or monthFlag arrives as null.
     */
    public static Intent actionView(Context context, String monthFlag) {
        Intent intent = new Intent(context, BenefitPercentMonthActivity.class);
        intent.putExtra("MONTHFLAG", monthFlag);
        return intent;
    }

    // Lets the separate UI controller show the empty view
    public static void showEmptyView(BenefitPercentMonthActivity activity) {
        activity.setView();
    }

    /**
     * Does nothing without an account. The fetch runs in doTask on the thread pool, and onSuccess
     * stores the result and calls setValue. A null result keeps the previous cpInfo and leaves the
     * panel as it was, and an exception shows the generic error toast.
     */
    private void loadCpInfo() {
        if (account == null) return;
        new ProgressDialogTask<Void, Void, CpInfo>(getSupportFragmentManager(), null) {
            @Override
            public void onSuccess(CpInfo cpInfo) {
                super.onSuccess(cpInfo);
                if (cpInfo != null) {
                    BenefitPercentMonthActivity.this.cpInfo = cpInfo;
                    setValue();
                }
            }

            @Override
            public CpInfo doTask(Void... voids) throws Exception {
                return DsModel.model().getCPRenewInfo(account.userId);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Chart list and empty view are looked up in the inflated header, while the top bar, upgrade
     * panel and buttons are looked up in the activity's own layout. The header is attached only
     * when the controller and its adapter exist. The three loads start afterwards and complete in
     * any order.
     */
    private void initView() {
        headerView = LayoutInflater.from(activity).inflate(R.layout.ds_header_benefit, null);
        listView = headerView.findViewById(R.id.listProgress);
        emptyView = headerView.findViewById(R.id.emptyView);
        upgradeLayout = findViewById(R.id.llGotoUp);
        topLayout = findViewById(R.id.rlTop);
        upgradeDescView = findViewById(R.id.tvUpgradeDesc);
        toUpButton = findViewById(R.id.btToUp);
        toUpButton.setOnClickListener(this);
        backImage = findViewById(R.id.ivBack);
        backImage.setOnClickListener(this);
        if (uiController != null && uiController.getListAdapter() != null) {
            uiController.getListAdapter().addHeader(headerView);
        }
        loadChartData();
        loadOrderDetails();
        loadCpInfo();
    }

    /**
     * Does nothing without an account. The DataSet is handed to the presenter and reload starts
     * the fetch; its result reaches EmptyStateUiController.showLoadResult.
     */
    private void loadOrderDetails() {
        if (account == null) return;
        com.dalberex.ssds.common.data.PageCallable dataSet = DsModel.model().getPartnerOrderMonthDetails(account.userId, monthFlag);
        presenter().load(dataSet);
        presenter().reload();
    }

    /**
     * Fetches the month's revenue breakdown in the background; a failure only shows a toast and
     * leaves the current chart rows in place.
     */
    private void loadChartData() {
        if (account == null) return;
        new ProgressDialogTask<Void, Void, PartnerChartData>(getSupportFragmentManager(), null) {
            @Override
            public void onSuccess(PartnerChartData partnerChartData) {
                super.onSuccess(partnerChartData);
                // The shared items list is refilled with the new rows and a fresh MyAdapter is set
                // over it, so the list shows everything items holds.
                List<PartnerChartData.ItemsBean> lIttem = partnerChartData.items;
                if (lIttem != null && lIttem.size() >= 0) {
                    items.clear();
                    items.addAll(partnerChartData.items);
                    listView.setAdapter(new MyAdapter(activity, items));
                }

            }

            @Override
            public PartnerChartData doTask(Void... voids) throws Exception {
                return DsModel.model().getPartnerChartMonth(account.userId, monthFlag);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(BenefitPercentMonthActivity.this, e, getResources().getString(R.string.common__error_toast));
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Chooses the panel state from the level info. With remainPeriod=3 and isHighestLevel=1, the
     * panel shows without the description and the button reads as renew. With remainPeriod=0 and
     * isHighestLevel=1, the panel is hidden. With isHighestLevel=0, the panel and the description
     * show, and the button keeps its layout text.
     */
    private void setValue() {
        if (cpInfo == null) return;
        CPInfoAboutLevel cpInfoAboutLevel = cpInfo.cpInfoAboutLevel;
        if (cpInfoAboutLevel == null) return;
        if (cpInfoAboutLevel.remainPeriod != 0 &&
                cpInfoAboutLevel.isHighestLevel == 1) {
            upgradeLayout.setVisibility(View.VISIBLE);
            upgradeDescView.setVisibility(View.GONE);
            toUpButton.setText(getResources().getString(R.string.goto_renew));
        } else {
            upgradeLayout.setVisibility(cpInfoAboutLevel.isHighestLevel == 1 ? View.GONE : View.VISIBLE);
            upgradeDescView.setVisibility(this.cpInfo.cpInfoAboutLevel.isHighestLevel == 1 ?
                    View.GONE : View.VISIBLE);
        }
    }

    /**
     * Makes the empty view fill the rest of the window. With a 1920 px window, a 150 px top bar, a
     * 600 px header and a 60 px status bar, the height is 1920-150-600-60 = 1110 px. Measured
     * heights read 0 until the views have been laid out.
     */
    private void setView() {
        emptyView.setView(13);
        ((RelativeLayout) emptyView.findViewById(R.id.rlParent)).setBackgroundColor(
                getResources().getColor(R.color.white));
        emptyView.setVisibility(View.VISIBLE);
        int top = Utils.getWindowHeight(activity) - topLayout.getMeasuredHeight() -
                headerView.getMeasuredHeight() - Utils.getStatusBarHeight(activity);
        emptyView.getLayoutParams(). height = top;
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_partner_percent, null);
    }

    /**
     * Returns the controller that reports empty order loads back to this activity.
     */
    @NonNull
    @Override
    public DataSetHeaderListUiController createUiController(View view) {
        return new EmptyStateUiController(this, view);
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView view) {
        return new OrderAdapter(this);
    }

    @Override
    public void showError(@NonNull DataSetLoadAction action, @Nullable Exception error) {
        Toaster.show(this, error, getResources().getString(R.string.common__error_toast));
        setView();
    }


    /**
     * Only an OK result from the renewal screen triggers the reload, because renewing can change
     * both the level info and the chart.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RENEW && resultCode == Activity.RESULT_OK) {
            loadCpInfo();
            loadChartData();
        }
    }

    /**
     * Back closes the screen; the upgrade/renew button opens the renewal screen for a result.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.btToUp) {
            startActivityForResult(PartnerRenewalsActivity.actionView(activity, false), REQUEST_CODE_RENEW);
        }
    }

    /**
     * activity, account and monthFlag must be set before initView, because the loads started there
     * read all three.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        account = AccountCache.getInstance().getAccount();
        monthFlag = getIntent().getStringExtra("MONTHFLAG");
        initView();
    }

    /**
     * Chart adapter: the super constructor gets no objects, so getCount and getItem read the
     * orders list directly instead of the base class's storage.
     */
    public class MyAdapter extends android.widget.ArrayAdapter<PartnerChartData.ItemsBean> {


        public List<PartnerChartData.ItemsBean> orders;
        public Activity activity;


        public MyAdapter(Activity activity, List<PartnerChartData.ItemsBean> orders) {
            super(activity, R.layout.item_partner_chart);
            this.activity = activity;
            this.orders = orders;

        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public PartnerChartData.ItemsBean getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ChartViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_partner_chart, null, false);
                viewHolder = new ChartViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChartViewHolder) convertView.getTag();
            }
                // The bar runs from 0 to 100 and proportion is a percent string. Values strictly
                // between 0 and 1 get 1 so a tiny share still shows; other values are truncated,
                // so "0.4" gives 1, "37.8" gives 37 and "0" gives 0. A proportion that is not
                // numeric throws NumberFormatException.
                viewHolder.getProgressBar().setMax(100);
                viewHolder.getLabel().setText(orders.get(position).label + getResources().getString(R.string.revenue_accounted_for));
                // Parsing through Float normalises the text, so "12.50" is shown as "12.5%".
                viewHolder.getBuyText().setText(Float.parseFloat(orders.get(position).proportion) + "%");
                if (Double.parseDouble(orders.get(position).proportion) > 0 && Double.parseDouble(orders.get(position).proportion) < 1) {
                    viewHolder.getProgressBar().setProgress(1);
                } else {
                    viewHolder.getProgressBar().setProgress((int) Double.parseDouble(orders.get(position).proportion));
                }
                // The revenue type code picks the bar's drawable; codes not listed keep the
                // drawable from the item layout.
                switch (orders.get(position).type) {
                    case 11:
                        viewHolder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarshoudan));
                        break;
                    case 1:
                        viewHolder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbar));
                        break;
                    case 2:
                        viewHolder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarzhitui));
                        break;
                    case 12:
                        viewHolder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarfenxiang));
                        break;
                    case 3:
                        viewHolder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarjingjiren));
                        break;
                    case 6:
                        viewHolder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbartuandui));
                        break;
                    case 4:
                        viewHolder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarlaxin));
                        break;
                    case 5:
                        viewHolder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbardaili));
                        break;
                    default:
                        break;
                }

            return convertView;
        }

        /**
         * Looks up the label, amount text and progress bar once per inflated row so that binding
         * does not search the view tree.
         */
        public class ChartViewHolder extends ViewFinder {
            private ProgressBar progressBar;
            private TextView label;
            private TextView buyText;

            public ChartViewHolder(View view) {
                super(view);
                label = view.findViewById(R.id.text);
                buyText = view.findViewById(R.id.tvBuy);
                progressBar = view.findViewById(R.id.pbPartner);
            }

            public ProgressBar getProgressBar() {
                return progressBar;
            }

            public TextView getLabel() {
                return label;
            }

            public TextView getBuyText() {
                return buyText;
            }
        }

    }


    /**
     * Order row adapter built on the compat ArrayAdapter: onPostCreateView attaches the holder
     * when a row is created, and onBindView reads it back on every bind.
     */
    public class OrderAdapter extends ArrayAdapter<PartnerOrderDetails> {
        public OrderAdapter(Context context) {
            super(context, R.layout.item_partner_order);
        }

        @Override
        public void onPostCreateView(View view, int position) {
            view.setTag(new OrderViewHolder(view));
        }

        @Override
        public void onBindView(PartnerOrderDetails partnerOrderDetails, int position, View view, boolean newData) {
            if (partnerOrderDetails == null) return;
            OrderViewHolder holder = (OrderViewHolder) view.getTag();
            holder.getNameText().setText(partnerOrderDetails.title);
            holder.getTimeText().setText(DateTimeUtils.longToString(partnerOrderDetails.tradeTime, "yyyy-MM-dd"));
            holder.getPriceText().setText("¥" + partnerOrderDetails.commissionAmount);
            holder.getOrderLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        public class OrderViewHolder extends ViewFinder {
            private RelativeLayout orderLayout;
            private TextView nameText;
            private TextView timeText;
            private TextView priceText;

            public OrderViewHolder(View view) {
                super(view);
                orderLayout = view.findViewById(R.id.rlPartnerOrder);
                nameText = view.findViewById(R.id.tvPartnerOrderName);
                timeText = view.findViewById(R.id.tvPartnerTime);
                priceText = view.findViewById(R.id.tvPartnerPrice);
            }

            public TextView getNameText() {
                return nameText;
            }

            public TextView getTimeText() {
                return timeText;
            }

            public TextView getPriceText() {
                return priceText;
            }

            public RelativeLayout getOrderLayout() {
                return orderLayout;
            }
        }
    }
}
