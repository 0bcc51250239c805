/*
 * Shows the withdrawal rules screen: a toolbar over a vertical RecyclerView of rule lines fetched
 * in the background. onCreate sets the layout and toolbar, then initRulesList attaches a
 * LinearLayoutManager before loadRules starts a ProgressDialogTask. The task shows a loading
 * indicator while DsModel fetches the strings. On success it appends them to the rules field and
 * hands that list to a BaseQuickAdapter; on failure it shows an error toast.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PartnerCashRules extends MainBaseActivity {
    private Account account;
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private RecyclerView rulesList;
    private TextView rulesTitle;
    private Activity activity;
    /**
     * Backing list for the adapter. onSuccess appends to it with addAll rather than replacing its
     * contents.
     */
    private List<String> rules = new ArrayList<>();
    private TextView subtitle;
    private ImageView icon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_cashrules);
        account = AccountCache.getInstance().getAccount();
        // Stored before initView because the toolbar navigation setup there reads this field.
        activity = this;
        initView();
        initRulesList();
    }

    private void initRulesList() {
        // The layout manager is attached before loading, so the adapter set later in onSuccess can
        // lay out rows as soon as it arrives.
        rulesList.setLayoutManager(new LinearLayoutManager(this.activity));
        loadRules();
    }
    private void initView() {
        rulesTitle = findViewById(R.id.tvRulesTitle);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitle.setText(getResources().getString(R.string.withdraw_rule));
        rulesList = findViewById(R.id.rvRules);
        NavHelper.setupToolbarNav(this.activity, toolbar);
        setImmerseLayout(toolbar);
    }

    private void loadRules(){
        new ProgressDialogTask<Void, Void, List<String>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Runs after the base handling and shows a toast built from the exception, with
                // the generic error string as its message.
                Toaster.show(PartnerCashRules.this, e, PartnerCashRules.this.getResources().getString(R.string.common__error_toast));
            }
            @Override
            public List<String> doTask(Void... voids) throws Exception {
                // Switches the dialog to its loading state and then fetches the rule strings. This
                // body is what executeOnDefaultThreadPool runs.
                showIndeterminate(R.string.loading);
                return DsModel.model().getwithdrawalRecord();
            }
            @Override
            public void onSuccess(List<String> cashRules) {
                super.onSuccess(cashRules);
                rules.addAll(cashRules);
                // The first string goes into the title view, but that view is hidden straight
                // away, so every line, the first included, is shown only through the list.
                if (!cashRules.isEmpty()) {
                    rulesTitle.setText(cashRules.get(0));
                }
                rulesTitle.setVisibility(View.GONE);
                rulesList.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(rulesList, R.layout.item_cashrules, rules) {
                    @Override
                    public void convert(BaseViewHolder helper, String item, int position, boolean isScrolling) {
                        TextView cashRules = (TextView)helper.getView(R.id.cashRules);
                        cashRules.setText(item);
                        // Lines starting with the 【 bracket are styled as section headings: 17sp,
                        // bold, colour #333333. Other lines keep the item layout's default style.
                        if (item.startsWith("【")) {
                            cashRules.setTextSize(17);
                            cashRules.setTextColor(Color.parseColor("#333333"));
                            cashRules.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }
                });
            }
        }.executeOnDefaultThreadPool();
    }
}
