/*
 * Shows the signed-in account's sales-centre summary: rank, total order count, cumulative sales
 * and commission total. onCreate binds the views, loads the summary from DsModel in a background
 * ProgressDialogTask, and wires the clicks. onResume reloads the same data, so the figures refresh
 * whenever the screen comes back to the front. The leaderboard text opens LeaderBoardActivity and
 * the order-details row opens IncomeDetailActivity, both through the shared onClick.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.SalesCenter;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.partner.income.IncomeDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener, so one onClick serves both the leaderboard text and the
 * order-details row by switching on the view id.
 */
public class SellingCentreActivity extends MainBaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView rankView;
    private TextView leaderBoardView;
    private TextView historicalOrdersView;
    private TextView cumulativeSalesView;
    private TextView incomeTotalView;
    private RelativeLayout orderDetailsLayout;
    private SellingCentreActivity self;
    /**
     * Read once in onCreate and never re-read. While it is null, initData returns at once, so
     * nothing loads even on resume.
     */
    private Account account;

    public static Intent actionView(Context context) {
        Map<String, String> values = new HashMap<String, String>();
        values.put("title", "销售中心");
        return new Intent(context, SellingCentreActivity.class);
    }

    private void initData() {
        if (account == null) {
            return;
        }
        // doTask fetches the SalesCenter summary, and onSuccess writes it into the views bound by
        // initViews. A null result leaves the previous text in place.
        new ProgressDialogTask<Void, Void, SalesCenter>(getSupportFragmentManager(), null) {
            @Override
            public SalesCenter doTask(Void... params) throws Exception {
                return DsModel.model().getBasicInformationInSalesCenter();
            }

            @Override
            public void onSuccess(SalesCenter result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                // A non-empty indexRemark replaces the computed rank. Otherwise, a zero or
                // negative index or commission gives "暂无排名", an index of 1 to 30 gives "第N名", and
                // anything higher gives "未入榜单". For example, index 12 with commission 50 shows
                // "第12名", index 31 shows "未入榜单", and index 5 with commission 0 shows "暂无排名".
                if (TextUtils.isEmpty(result.indexRemark)) {
                    if (result.index <= 0 || result.commissionAmount <= 0) {
                        rankView.setText("暂无排名");
                    } else {
                        if (result.index <= 30) {
                            rankView.setText("第" + result.index + "名");
                        } else {
                            rankView.setText("未入榜单");
                        }
                    }
                } else {
                    rankView.setText(result.indexRemark);
                }
                // Both amounts get a "￥" prefix and the same fontRichText arguments, so sales and
                // commission render alike.
                SpannableString spannableString = RichTextUtil.getInstance().fontRichText("￥"+result.totalSalesAmount,13,18,0,1);
                SpannableString spannableString1 = RichTextUtil.getInstance().fontRichText("￥"+result.commissionAmount,13,18,0,1);
                // Appending "" makes the count a String. Passing a bare int to setText would be
                // treated as a string resource id.
                historicalOrdersView.setText(result.totalOrders+"");
                cumulativeSalesView.setText(spannableString);
                incomeTotalView.setText(spannableString1);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(SellingCentreActivity.this, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leaderBoardView.setOnClickListener(this);
        orderDetailsLayout.setOnClickListener(this);
    }

    /**
     * This must run after setContentView, since findViewById searches the inflated layout.
     * initData and initEvent both depend on the fields set here.
     */
    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        TextView tvTitle = findViewById(R.id.appToolbarTitle);
        rankView = findViewById(R.id.tv_rank);
        leaderBoardView = findViewById(R.id.tv_leader_board);
        historicalOrdersView = findViewById(R.id.tv_historical_orders);
        cumulativeSalesView = findViewById(R.id.tv_cumulative_sales);
        incomeTotalView = findViewById(R.id.tv_income_total);
        orderDetailsLayout = findViewById(R.id.rl_order_details);

        tvTitle.setText(getResources().getString(R.string.selling_centre));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    @Override
    public void onClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.tv_leader_board) {
            Map<String, String> values = new HashMap<String, String>();
            values.put("title", "销售中心排行榜");
            startActivity(LeaderBoardActivity.actionView(SellingCentreActivity.this));
        } else if (viewID == R.id.rl_order_details) {
            startActivity(IncomeDetailActivity.actionView(SellingCentreActivity.this));
        }
    }

    /**
     * The layout must be set before initViews, and initViews must run before initData and
     * initEvent because both use the fields it assigns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_centre);
        account = AccountCache.getInstance().getAccount();
        self = this;
        initViews();
        initData();
        initEvent();
    }

    /**
     * Runs on every return to the foreground, so changes made in the leaderboard or income screens
     * show up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
