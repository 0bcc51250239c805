/*
 * Shows a partner's revenue breakdown as percentage bars, an upgrade or renewal prompt, and a
 * paged list of order commissions. onCreate inflates a header and wires the views, then starts
 * three loads. loadChartData fetches chart items on a background task and puts them into the header's inner
 * ListView through MyAdapter. loadOrderDetails hands an order-details query to the inherited presenter, whose
 * rows OrderAdapter binds. loadCpInfo fetches renewal info, which setValue turns into the prompt's
 * visibility. An empty order result makes EmptyStateUiController size an empty view to fill the
 * screen, and returning from the renewal screen with RESULT_OK reruns loadCpInfo and loadChartData.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class BenefitPercentActivity extends MainDataSetListActivity implements View.OnClickListener {

    private ImageView backButton;

    /**
     * Self-reference used as the Context for header inflation and window measurements in the
     * helper methods.
     */
    private BenefitPercentActivity activity;

    /**
     * Inflated once in initView and added as a list header, so the chart ListView and the empty
     * view inside it scroll together with the order rows.
     */
    private View headerView;

    private RelativeLayout topLayout;

    private EmptyView emptyView;

    private LinearLayout upgradeLayout;

    private Button toUpButton;

    private TextView upgradeDescText;

    private ListView listView;

    /**
     * Shared backing list: loadChartData clears and refills it on every success, and MyAdapter holds this same
     * instance, so its count always follows this list.
     */
    private List<PartnerChartData.ItemsBean> items = new ArrayList<>();

    /**
     * Read once in onCreate; loadCpInfo, loadChartData and loadOrderDetails return early when it is null.
     */
    private Account account;

    private CpInfo cpInfo;

    /**
     * Passed when the renewal screen is started, and matched in onActivityResult to decide whether
     * to refresh.
     */
    private static final int REQUEST_CODE = 123;

    public static Intent actionView(Context context) {
        return new Intent(context, BenefitPercentActivity.class);
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_partner_percent, null);
    }

    @Override
    @NonNull
    public ArrayAdapter createDataSetAdapter(
            @NonNull ListView listView) {
        // Binds the main paged list, whose PartnerOrderDetails rows come from the query that
        // loadOrderDetails hands to the presenter.
        return new OrderAdapter(this);
    }

    @Override
    public void showError(
            DataSetLoadAction action, @Nullable Exception exception) {
        Toaster.show(this, exception, getResources().getString(R.string.common__error_toast));
        setView();
    }

    @Override
    @NonNull
    public DataSetHeaderListUiController createUiController(
            View view) {
        // Supplies a controller that also shows the sized empty view when the order list loads
        // with nothing in it.
        return new EmptyStateUiController(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        account = AccountCache.getInstance().getAccount();
        // initView must run before the three loads, because their callbacks write to listView,
        // emptyView and the upgrade views that it looks up.
        initView();
        loadChartData();
        loadOrderDetails();
        loadCpInfo();
    }

    private void initView() {
        headerView = LayoutInflater.from(activity).inflate(R.layout.ds_header_benefit, null);
        listView = headerView.findViewById(R.id.listProgress);
        emptyView = headerView.findViewById(R.id.emptyView);

        topLayout = findViewById(R.id.rlTop);
        upgradeLayout = findViewById(R.id.llGotoUp);
        toUpButton = findViewById(R.id.btToUp);
        upgradeDescText = findViewById(R.id.tvUpgradeDesc);
        toUpButton.setOnClickListener(this);

        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        // The header is attached only if the base class has already built the controller and
        // adapter during super.onCreate; otherwise the chart and empty view never appear.
        if (uiController != null && uiController.getListAdapter() != null) {
            uiController.getListAdapter().addHeader(headerView);
        }
    }

    private void setValue() {
        if (cpInfo != null && cpInfo.cpInfoAboutLevel != null) {
            // Three outcomes: isHighestLevel not 1 shows the prompt and its description;
            // isHighestLevel 1 with remainPeriod 0 hides both; isHighestLevel 1 with any other
            // remainPeriod shows the prompt without its description and relabels the button to
            // renew.
            if (cpInfo.cpInfoAboutLevel.remainPeriod == 0 || cpInfo.cpInfoAboutLevel.isHighestLevel != 1) {
                if (cpInfo.cpInfoAboutLevel.isHighestLevel == 1) {
                    upgradeLayout.setVisibility(View.GONE);
                } else {
                    upgradeLayout.setVisibility(View.VISIBLE);
                }
                upgradeDescText.setVisibility(cpInfo.cpInfoAboutLevel.isHighestLevel == 1 ? View.GONE : View.VISIBLE);
            } else {
                upgradeLayout.setVisibility(View.VISIBLE);
                upgradeDescText.setVisibility(View.GONE);
                toUpButton.setText(getResources().getString(R.string.goto_renew));
            }
        }
    }

    private void loadChartData() {
        if (account == null) {
            return;
        }
        // doTask runs on the default thread pool; onSuccess and onException report back after it
        // finishes, and both call super first so the base task's own handling still runs.
        new ProgressDialogTask<Void, Void, PartnerChartData>(getSupportFragmentManager(), null) {
            @Override
            public PartnerChartData doTask(Void... voids) throws Exception {
                return DsModel.model().getPartnerChart(account.userId, "Y");
            }

            @Override
            public void onSuccess(PartnerChartData partnerChartData) {
                super.onSuccess(partnerChartData);
                if (partnerChartData.items != null && partnerChartData.items.size() >= 0) {
                    items.clear();
                    items.addAll(partnerChartData.items);
                    // A new MyAdapter is set on each success; since it shares the items list, it
                    // shows exactly the items just copied in.
                    listView.setAdapter(BenefitPercentActivity.this.new MyAdapter(BenefitPercentActivity.this, items));
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Shows a toast built from the exception, with the common error string as the
                // fallback message.
                Toaster.show(BenefitPercentActivity.this, e,
                        BenefitPercentActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void setView() {
        emptyView.setView(13);
        ((RelativeLayout) emptyView.findViewById(R.id.rlParent)).setBackgroundColor(getResources().getColor(R.color.white));
        emptyView.setVisibility(View.VISIBLE);
        // Fills the space below the top bar and header, for example 1920 window minus 150 top
        // minus 600 header minus 60 status bar gives 1110; measured heights read 0 if those views
        // have not been measured yet.
        int height = Utils.getWindowHeight(activity) - topLayout.getMeasuredHeight() - headerView.getMeasuredHeight()
                - Utils.getStatusBarHeight(activity);
        // Edits the existing layout params in place; the new height applies on the next layout
        // pass, which the visibility change above requests.
        emptyView.getLayoutParams().height = height;
    }

    private void loadOrderDetails() {
        if (account == null) {
            return;
        }
        // Empty strings and 0 are passed as the query arguments; the presenter receives the query
        // and reload starts fetching it, with results going to OrderAdapter and the controller's
        // showLoadResult.
        presenter().load(DsModel.model().getPartnerOrderDetails(account.userId, "", "", 0));
        presenter().reload();
    }

    private void loadCpInfo() {
        if (account == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, CpInfo>(getSupportFragmentManager(), null) {

            @Override
            public CpInfo doTask(Void... request) throws Exception {
                return DsModel.model().getCPRenewInfo(account.userId);
            }

            @Override
            public void onSuccess(CpInfo data) {
                super.onSuccess(data);
                // A null result leaves the previous cpInfo and the current prompt state untouched.
                if (data != null) {
                    cpInfo = data;
                    setValue();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(BenefitPercentActivity.this, e,
                        BenefitPercentActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only on RESULT_OK are renewal info and chart data fetched again; the order list is not
        // reloaded here.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            loadCpInfo();
            loadChartData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.btToUp) {
            // Started for a result, so a successful renewal comes back through onActivityResult
            // with REQUEST_CODE.
            BenefitPercentActivity.this.startActivityForResult(
                    PartnerRenewalsActivity.actionView(BenefitPercentActivity.this, false)
                    , REQUEST_CODE);
        }
    }

    public class OrderAdapter extends ArrayAdapter<PartnerOrderDetails> {

        public OrderAdapter(Context context) {
            super(context, R.layout.item_partner_order);
        }

        @Override
        public void onPostCreateView(View view, int position) {
            // The holder is created once per inflated row and kept in the tag, and onBindView
            // reads it back, so item_partner_order must contain all four looked-up ids.
            view.setTag(new OrderViewHolder(view));
        }

        @Override
        public void onBindView(PartnerOrderDetails object, int position, View view, boolean isSelected) {
            // A null item returns before touching the holder, so the row keeps whatever it last
            // showed.
            if (object == null) {
                return;
            }

            final OrderViewHolder viewHolder = (OrderViewHolder) view.getTag();
            viewHolder.nameText.setText(object.title);
            // Formats the tradeTime long as a day-only date string, such as 2020-03-15, with no
            // time part.
            viewHolder.timeText.setText(DateTimeUtils.longToString(object.tradeTime, "yyyy-MM-dd"));
            // Plain string concatenation, so a commissionAmount of 12.5 shows as ¥12.5 with no
            // fixed decimal places.
            viewHolder.priceText.setText("¥" + object.commissionAmount);
            viewHolder.orderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        public class OrderViewHolder extends ViewFinder {

            private TextView nameText;

            private TextView timeText;

            private TextView priceText;

            private RelativeLayout orderLayout;


            public OrderViewHolder(View view) {
                super(view);

                orderLayout = view.findViewById(R.id.rlPartnerOrder);
                nameText = view.findViewById(R.id.tvPartnerOrderName);
                timeText = view.findViewById(R.id.tvPartnerTime);
                priceText = view.findViewById(R.id.tvPartnerPrice);
            }
        }
    }

    /**
     * Overrides count, item and id to read from its own orders list, so the superclass's internal
     * storage is never filled.
     */
    public class MyAdapter extends android.widget.ArrayAdapter<PartnerChartData.ItemsBean> {

        public Activity activity;
        public List<PartnerChartData.ItemsBean> orders;
        public Drawable drawable;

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
            // Positions map straight to list indexes, and getItemId reuses the position as the id.
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view is inflated and given a holder only when none is recycled; the binding
            // below runs for every position.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_partner_chart, null, false);
                ChartViewHolder chartViewHolder = new ChartViewHolder(convertView);

                convertView.setTag(chartViewHolder);
            }
            ChartViewHolder chartViewHolder = (ChartViewHolder) convertView.getTag();

                // A maximum of 100 lets the parsed proportion be used directly as a percentage
                // value.
                chartViewHolder.progressBar.setMax(100);

                chartViewHolder.labelText.setText(
                        orders.get(position).label + getResources().getString(R.string.revenue_accounted_for));
                // proportion arrives as a string; parsing it as a float drops trailing zeros, so
                // "12.50" shows as 12.5%, and a non-numeric value throws NumberFormatException.
                chartViewHolder.percentText.setText(Float.parseFloat(orders.get(position).proportion) + "%");
                // Values strictly between 0 and 1 are raised to 1 so a tiny share still shows a
                // sliver; "0.4" gives 1, "37.9" truncates to 37, and "0" stays 0.
                if (Double.parseDouble(orders.get(position).proportion) > 0 &&
                        Double.parseDouble(orders.get(position).proportion) < 1) {
                    chartViewHolder.progressBar.setProgress(1);
                } else
                    chartViewHolder.progressBar.setProgress((int) Double.parseDouble(orders.get(position).proportion));
                // type picks the bar's progress drawable; any type not listed keeps the drawable
                // defined in the row layout.
                switch (orders.get(position).type) {
                    case 1:
                        chartViewHolder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar));
                        break;
                    case 2:
                        chartViewHolder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarzhitui));
                        break;
                    case 3:
                        chartViewHolder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarjingjiren));
                        break;
                    case 4:
                        chartViewHolder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarlaxin));
                        break;
                    case 5:
                        chartViewHolder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbardaili));
                        break;
                    case 6:
                        chartViewHolder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbartuandui));
                        break;
                    case 11:
                        chartViewHolder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarshoudan));
                        break;
                    case 12:
                        chartViewHolder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarfenxiang));
                        break;

                }


            return convertView;
        }

        public class ChartViewHolder extends ViewFinder {
            private TextView labelText;
            private ProgressBar progressBar;
            private TextView percentText;

            /**
             * Looks up the label, percent text and bar in item_partner_chart, which getView then
             * fills.
             */
            public ChartViewHolder(View view) {
                super(view);
                labelText = view.findViewById(R.id.text);
                percentText = view.findViewById(R.id.tvBuy);
                progressBar = view.findViewById(R.id.pbPartner);
            }
        }
    }

    public class EmptyStateUiController extends UiController {

        public EmptyStateUiController(View view) {
            super(view);
        }

        @Override
        public void showLoadResult(DataSetLoadAction action,
                                   @NonNull DataSet dataSet) {
            // super runs first so the base controller still shows the loaded data before the empty
            // check.
            super.showLoadResult(action, dataSet);

            // A null or empty resource list triggers setView, which shows the empty view at full
            // remaining height; a non-empty result does not call setView.
            if (dataSet.loadedResources() == null || dataSet.loadedResources().isEmpty()) {
                setView();
            }
        }
    }
}
