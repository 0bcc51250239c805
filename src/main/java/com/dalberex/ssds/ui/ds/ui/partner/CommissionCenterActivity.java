/*
 * Shows a partner's commission summary. On creation it binds the views, starts a background load
 * of a CommissionPageVo and wires click handlers. When the load succeeds it stores the page and
 * writes its amounts and rule text into the views. The stored page and the account read once at
 * creation drive the withdrawal decision: go to login, do nothing until the page has loaded, open
 * the balance screen, or show a hint and open the grade rules. Other clicks close the screen or
 * open the selling, income or order detail screens.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.CommissionPageVo;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.partner.grade.GradeRuleActivity;
import com.dalberex.ssds.ui.ds.ui.partner.income.IncomeDetailActivity;
import com.dalberex.ssds.ui.ds.ui.partner.order.OrderDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class CommissionCenterActivity extends MainBaseActivity implements View.OnClickListener {

    private ImageView backIcon;
    private TextView withdrawalButton;
    private TextView canWithdrawalValue;
    private TextView detailButton;
    private TextView saleRecordsView;
    private TextView commissionRuleView;
    private TextView settledCommissionView;
    private TextView unsettledCommissionView;
    private TextView cumulativeCommissionView;
    private LinearLayout settledCommissionLayout;
    private LinearLayout unsettledCommissionLayout;

    /**
     * Null until a non-null load result arrives, so withdrawal taps before then do nothing beyond
     * logging the analytics event.
     */
    private CommissionPageVo commissionPage;
    /**
     * Read once in onCreate and never refreshed here, so logging in elsewhere does not change it
     * while this activity lives.
     */
    private Account account;

    /**
     * Builds an explicit intent with no extras, and callers start it themselves.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, CommissionCenterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_commission_center);
        account = AccountCache.getInstance().getAccount();
        // Views must be bound before requestData, whose success callback writes into them, and
        // before initEvent sets listeners on them. Listeners are attached while the load is still
        // running, so clicks can arrive while commissionPage is still null.
        initView();
        requestData();
        initEvent();
    }


    private void onWithdrawalRequested() {
        // With no cached account the user is sent to login and the analytics event is skipped.
        if (account == null) {
            this.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("type", "提现");
        // The event is logged for every logged-in tap, even when the page has not loaded yet.
        MobclickAgent.onEventObject(activity, "partner_home_yongjin_center", param);
        if (commissionPage == null) {
            return;
        }
        // When activeWithdraw is true the balance screen opens. When it is false a hint toast is
        // shown and the grade rules screen opens with argument 1.
        if (commissionPage.activeWithdraw) {
            startActivity(PartnerBalanceActivity.actionView(activity));
        } else {
            Toaster.show(activity, "完成任务升级为全民代理才可提现哦~");
            startActivity(GradeRuleActivity.actionView(activity, 1));
        }
    }

    private void initEvent() {
        // Only these six views respond to taps, all routed through onClick; commissionRuleView and
        // the value views get no listener.
        backIcon.setOnClickListener(this);
        withdrawalButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        saleRecordsView.setOnClickListener(this);
        settledCommissionLayout.setOnClickListener(this);
        unsettledCommissionLayout.setOnClickListener(this);
    }

    private void initView() {
        backIcon = findViewById(R.id.icon_back);
        canWithdrawalValue = findViewById(R.id.tvCanWithdrawalValue);
        detailButton = findViewById(R.id.tvDetail);
        withdrawalButton = findViewById(R.id.tvWithdrawal);
        cumulativeCommissionView = findViewById(R.id.tvCumulativeCommission);
        settledCommissionView = findViewById(R.id.tvSettledCommission);
        unsettledCommissionView = findViewById(R.id.tvUnsettledCommission);
        saleRecordsView = findViewById(R.id.tvSaleRecords);
        commissionRuleView = findViewById(R.id.tvCommissionRule);
        settledCommissionLayout = findViewById(R.id.llSettledCommission);
        unsettledCommissionLayout = findViewById(R.id.llUnsettledCommission);
    }

    private void requestData() {
        // Runs getCommissionPage off the main thread on the default pool while a progress dialog
        // is tied to the support fragment manager. Results come back through onSuccess or
        // onException.
        new ProgressDialogTask<Void, Void, CommissionPageVo>(getSupportFragmentManager(), null) {

            @Override
            public CommissionPageVo doTask(Void... voids) throws Exception {
                return DsModel.model().getCommissionPage();
            }

            @Override
            public void onSuccess(CommissionPageVo commissionPageVo) {
                super.onSuccess(commissionPageVo);
                // A null result leaves both the views and commissionPage untouched, so withdrawal
                // stays inert.
                if (commissionPageVo == null) {
                    return;
                }
                commissionPage = commissionPageVo;
                setValues(commissionPageVo);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // The exception itself is handed to Toaster to build the message.
                Toaster.show(CommissionCenterActivity.this.activity, e);
            }
        }.executeOnDefaultThreadPool();
    }

    private void setValues(CommissionPageVo commissionPageVo) {
        // Each amount passes through StringUtil.formatZero before display.
        cumulativeCommissionView.setText(StringUtil.formatZero(commissionPageVo.totalCommission));
        canWithdrawalValue.setText(StringUtil.formatZero(commissionPageVo.withdrawCommission));
        settledCommissionView.setText(StringUtil.formatZero(commissionPageVo.settledCommission));
        unsettledCommissionView.setText(StringUtil.formatZero(commissionPageVo.unsettledCommission));
        // The rules text is parsed as HTML. When it is null or empty the rule view keeps its
        // layout text.
        if (!TextUtils.isEmpty(commissionPageVo.settlementRules)) {
            commissionRuleView.setText(Html.fromHtml(commissionPageVo.settlementRules));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_back) {
            finish();
        } else if (v.getId() == R.id.tvWithdrawal) {
            Map<String, Object> param = new HashMap<>();
            param.put("title", "提现");
            onWithdrawalRequested();

        } else if (v.getId() == R.id.tvDetail) { // 销售中心
            startActivity(SellingCentreActivity.actionView(activity));

        } else if (v.getId() == R.id.tvSaleRecords || v.getId() == R.id.llSettledCommission) { // 销售记录
            startActivity(IncomeDetailActivity.actionView(activity));

        } else if (v.getId() == R.id.llUnsettledCommission) { // 订单详情
            startActivity(OrderDetailActivity.actionView(activity));
        }
    }
}
