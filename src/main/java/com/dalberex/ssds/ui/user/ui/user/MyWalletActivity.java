/*
 * Wallet screen that shows the balance given in the launching intent. The recharge row starts the
 * charge flow for a result, then adds the returned amount to the displayed balance and to the
 * cached account. The detail row opens ConsumeListActivity. onCreate must call initView first,
 * because initEvent and loadExtras use the views it finds.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.ui.UserBaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 预充值界面
 */
public class MyWalletActivity extends UserBaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView balanceText;
    private RelativeLayout rechargeLayout;
    private RelativeLayout detailLayout;

    /**
     * Local copy of the balance, taken from the intent and raised by each successful recharge.
     */
    private double balance = 0;
    /**
     * Account id from the intent, or 0 when the extra is missing.
     */
    private long accountId = 0;
    private static final int REQUEST_CODE_CHARGE = 1110;

    private void initView() {
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.my_balance));
        toolbar = findViewById(R.id.appToolbar);
        balanceText = findViewById(R.id.tvMoney);
        rechargeLayout = findViewById(R.id.rlRecharge);
        detailLayout = findViewById(R.id.rlDetail);
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(this, toolbar);
        rechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(Skeleton.component().dsNavigator().gotoCharge(), REQUEST_CODE_CHARGE);
            }
        });
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ConsumeListActivity.actionView(MyWalletActivity.this));
            }
        });
    }

    /**
     * Extra keys must match the ones actionView writes. A missing extra gives a balance and id of
     * 0.
     */
    private void loadExtras() {
        balance = getIntent().getDoubleExtra("EXTRA_USER_BALANCE", 0);
        accountId = getIntent().getLongExtra("EXTRA_ACCOUNT_ID", 0);
        // The double is printed with its default string form, so 10 shows as "10.0" followed by
        // the yuan text.
        balanceText.setText(balance + getResources().getString(R.string.yuan));
    }

    public static Intent actionView(Context context, long accountId, double balance) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        intent.putExtra("EXTRA_USER_BALANCE", balance);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful charge that returns data updates the balance.
        if (data != null && requestCode == REQUEST_CODE_CHARGE && resultCode == RESULT_OK) {
            // A float amount is added to the double balance, so 10.0 plus 5.0f gives 15.0.
            float money = data.getFloatExtra("EXTRA_CHARGE_MONEY", 0);
            balance += money;
            balanceText.setText(balance + getResources().getString(R.string.yuan));
            Account account = AccountCache.getInstance().getAccount();
            if (account != null) {
                // The cached account is updated so that later reads of AccountCache see the new
                // balance.
                account.balance = balance;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_fragment_mywallet);
        initView();
        initEvent();
        loadExtras();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume calls are paired so the analytics session matches the activity being
        // visible.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
