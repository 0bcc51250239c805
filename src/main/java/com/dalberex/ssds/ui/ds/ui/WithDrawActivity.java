package com.dalberex.ssds.ui.ds.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.WithdrawPageVo;
import com.dalberex.ssds.ui.ds.databinding.ActivityWithdrawBinding;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerBalanceActivity;

import java.util.Locale;

/**
 * Commission withdrawal entry (deep link "withdraw" and the partner home's "commissionWithdrawal"):
 * shows the commission that can be withdrawn and leads to the withdrawal form. The amount is
 * reloaded each time the screen shows, so it is current after a withdrawal.
 */
public class WithDrawActivity extends MainBaseActivity {

    private ActivityWithdrawBinding binding;

    public static Intent actionView(Context context) {
        return new Intent(context, WithDrawActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTopName.setText(getString(R.string.withdraw_center));
        binding.tvAmount.setText(formatAmount(0));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountCache.getInstance().getAccount() == null) {
                    startActivity(Skeleton.component().dsNavigator().goToLogin());
                } else {
                    startActivity(PartnerBalanceActivity.actionView(WithDrawActivity.this));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AccountCache.getInstance().getAccount() == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, WithdrawPageVo>(getSupportFragmentManager(), null) {
            @Override
            public WithdrawPageVo doTask(Void... voids) throws Exception {
                return DsModel.model().getWithdrawPage();
            }

            @Override
            public void onSuccess(WithdrawPageVo page) {
                super.onSuccess(page);
                if (page != null) {
                    binding.tvAmount.setText(formatAmount(page.balance));
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(WithDrawActivity.this, e);
            }
        }.executeOnDefaultThreadPool();
    }

    static String formatAmount(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
