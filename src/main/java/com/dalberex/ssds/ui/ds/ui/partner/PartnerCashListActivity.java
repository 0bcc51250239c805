/*
 * Shows the current account's withdrawal records as a list that can be filtered by status from a
 * drop-down. onCreate reads the cached account, binds the tab views and loads every record.
 * Tapping a tab calls loadCashList with a status code, then selectTab to restyle the tabs and
 * close the drop-down. Loading goes through the inherited presenter: PartnerCashAdapter binds each
 * row, and PartnerCashUiController handles the result and calls setView back when nothing came
 * back. The tab views and chooseShown are shared by the top-bar toggle and selectTab, so both must
 * keep them in step.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.PartnerCashData;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;

/**
 * Serves as the click listener for the four filter tabs, and onClick maps each tab to a status
 * code and a tab index.
 */
public class PartnerCashListActivity extends MainDataSetListActivity implements View.OnClickListener{
    /**
     * Read once in onCreate. When it is null, loadCashList returns at once and no request is made.
     */
    private Account account;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView allTab, successTab, failTab ,ingTab;
    /**
     * Records whether the drop-down is open. The top bar flips it, and selectTab forces it back to
     * false so the next tap on the top bar opens the panel again.
     */
    private Boolean chooseShown;
    private LinearLayout chooseLayout;
    private LinearLayout traLayout;
    private LinearLayout topLayout;
    private EmptyView emptyView;
    private boolean initialized = false;

    public static Intent actionView(Context context) {
        return new Intent(context, PartnerCashListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before the first loadCashList call, since that method does nothing without
        // an account.
        account = AccountCache.getInstance().getAccount();
        initView();
        // A null type requests records of every status, which matches the All tab.
        loadCashList(null);
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_cashlist, null);
    }

    /**
     * type is the status filter passed to getCashList: null for all, 0 in progress, 1 succeeded, 2
     * failed. These are the same codes fillItem reads from each row's status.
     */
    private void loadCashList(Integer type) {
        if (account == null) {
            return;
        }
        // reload is called straight after load so the request for the new filter is fetched at
        // once.
        presenter().load(DsModel.model().getCashList(account.userId,type));
        presenter().reload();
    }

    private void initView() {
        traLayout = findViewById(R.id.llTra);
        allTab = findViewById(R.id.tv_all);
        successTab = findViewById(R.id.tv_success);
        failTab = findViewById(R.id.tv_fail);
        ingTab = findViewById(R.id.tv_ing);

        allTab.setOnClickListener(this);
        successTab.setOnClickListener(this);
        ingTab.setOnClickListener(this);
        failTab.setOnClickListener(this);

        emptyView = findViewById(R.id.emptyView);
        topLayout = findViewById(R.id.llTop);
        chooseLayout = findViewById(R.id.llChoose);
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.withdraw_history));
        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(this, toolbar);

        chooseShown = false;
        // Tapping the top bar shows or hides the option panel and its companion layout together,
        // and flips chooseShown each time.
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!chooseShown){
                    chooseLayout.setVisibility(View.VISIBLE);
                    traLayout.setVisibility(View.VISIBLE);
                    chooseShown = true;
                }else{
                    chooseLayout.setVisibility(View.GONE);
                    traLayout.setVisibility(View.GONE);
                    chooseShown = false;
                }
            }
        });
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        return new PartnerCashAdapter(this);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {

    }

    /**
     * Shows the empty view with its action button hidden. PartnerCashUiController calls it when a
     * load returns no rows, which is why it is package-private.
     */
    void setView() {
        emptyView.setView(16);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBtnVisibility(View.GONE);
    }

    @NonNull
    @Override
    public DataSetHeaderListUiController createUiController(View contentView) {
        return new PartnerCashUiController(this, contentView);
    }

    @Override
    public void onClick(View v) {
        // Status codes and tab indices differ. Success loads status 1 but is index 2, Fail loads
        // status 2 but is index 1, and In progress loads status 0 but is index 3; only All uses
        // null and index 0.
        int id = v.getId();
        if (id == R.id.tv_all) {
            loadCashList(null);
            selectTab(0);
        } else if (id == R.id.tv_success) {
            loadCashList(1);
            selectTab(2);
        } else if (id == R.id.tv_fail) {
            loadCashList(2);
            selectTab(1);
        } else if (id == R.id.tv_ing) {
            loadCashList(0);
            selectTab(3);
        }
    }

    /**
     * index follows the order all 0, fail 1, success 2, in progress 3. Exactly one tab gets the
     * selected state and the right-side drawable, the other three are cleared, and the drop-down
     * is closed.
     */
    private void selectTab(int index) {
        chooseShown = false;
        traLayout.setVisibility(View.GONE);
        chooseLayout.setVisibility(View.GONE);
        allTab.setSelected(index == 0);
        failTab.setSelected(index == 1);
        successTab.setSelected(index == 2);
        ingTab.setSelected(index == 3);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_partner_right);
        // setCompoundDrawables draws with the drawable's own bounds, so these are set to its
        // minimum size first; otherwise the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        allTab.setCompoundDrawables(null, null, index == 0 ? drawable:null, null);
        failTab.setCompoundDrawables(null, null, index == 1 ? drawable:null, null);
        successTab.setCompoundDrawables(null, null, index == 2 ? drawable:null, null);
        ingTab.setCompoundDrawables(null, null, index == 3 ? drawable:null, null);
    }

    /**
     * An inner class, so it can use the activity's resources. Rows are inflated from
     * partner_item_cashlist and carry a CashItemHolder as their tag.
     */
    public class PartnerCashAdapter extends ArrayAdapter<PartnerCashData>
    {
        private Context context;

        public PartnerCashAdapter(Context context)
        {
            super(context, R.layout.partner_item_cashlist);
            this.context = context;
        }

        @Override
        public void onBindView(PartnerCashData cashData, int position, View contentView, boolean forceUpdate)
        {
            // The holder is attached in onPostCreateView, so every view reaching here already has
            // its tag.
            CashItemHolder viewHolder = (CashItemHolder) contentView.getTag();
            fillItem(viewHolder, position, cashData);
        }

        @Override
        public void onPostCreateView(View contentView, int viewType)
        {
            contentView.setTag(new CashItemHolder(contentView));
        }

        /**
         * Styles a row by status. Status 0 and 1 use the title colour, hide the reason and make
         * the row not clickable. Status 2 uses the red colour, makes the row clickable, and shows
         * the reason only when remark is non-empty. A null cashData leaves the row untouched.
         */
        private void fillItem(CashItemHolder holder, int position, PartnerCashData cashData)
        {
            if (cashData != null) {
                holder.amountView.setText("¥"+ cashData.cashAmount);
                if (cashData.status == 0){
                    holder.typeView.setText(getResources().getString(R.string.withdrawing));
                    holder.typeView.setTextColor(getResources().getColor(R.color.title));
                    holder.amountView.setTextColor(getResources().getColor(R.color.title));
                    holder.reasonView.setVisibility(View.GONE);
                    holder.topRow.setClickable(false);
                }else if (cashData.status == 1){
                    holder.typeView.setText(getResources().getString(R.string.success_withdraw));
                    holder.typeView.setTextColor(getResources().getColor(R.color.title));
                    holder.amountView.setTextColor(getResources().getColor(R.color.title));
                    holder.reasonView.setVisibility(View.GONE);
                    holder.topRow.setClickable(false);
                }else if (cashData.status == 2){
                    holder.topRow.setClickable(true);
                    holder.typeView.setText(getResources().getString(R.string.withdraw_fail));
                    holder.typeView.setTextColor(getResources().getColor(R.color.red_money));
                    holder.amountView.setTextColor(getResources().getColor(R.color.red_money));
                    holder.reasonView.setVisibility(TextUtils.isEmpty(cashData.remark) ? View.GONE : View.VISIBLE);
                    // The label prefix is joined with remark. When remark is empty the view was
                    // just set to GONE, so the bare label is never seen.
                    holder.reasonView.setText(getResources().getString(R.string.reason_of_withdraw_fail) + cashData.remark);
                }
                // createTime is formatted as year.month.day hour:minute. A value of zero or below
                // clears the time text.
                if (cashData.createTime > 0) {
                    holder.timeView.setText(DateTimeUtils.longToString(cashData.createTime, "yyyy.MM.dd HH:mm"));
                } else {
                    holder.timeView.setText("");
                }
            }
        }

        /**
         * Looks up the row's child views once, when the view is created, so binding a row needs no
         * findViewById calls.
         */
        public class CashItemHolder extends ViewFinder
        {
            public RelativeLayout topRow;
            public TextView typeView;
            public TextView timeView;
            public TextView amountView;
            public TextView reasonView;

            public CashItemHolder(View contentView)
            {
                super(contentView);

                this.topRow = contentView.findViewById(R.id.rlTop);
                this.typeView = contentView.findViewById(R.id.tvCashType);
                this.timeView = contentView.findViewById(R.id.tvCashTime);
                this.amountView = contentView.findViewById(R.id.tvCashAmount);
                this.reasonView = contentView.findViewById(R.id.tvReasonDesc);
            }
        }
    }
}
