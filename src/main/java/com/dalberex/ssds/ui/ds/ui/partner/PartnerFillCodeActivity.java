/*
 * Lets the user enter an invitation code and submit it. submitCode trims the input and rejects an
 * empty code with a toast; otherwise it sends the code through DsModel.fillInvitationCode inside a
 * ProgressDialogTask. A true result toasts success, returns RESULT_OK with the launching intent
 * and closes the screen. Both the back icon and the title close the screen, and onResume and
 * onPause mark the page start and end for MobclickAgent analytics.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * @desc 填写邀请码
 */

public class PartnerFillCodeActivity extends MainBaseActivity {

    private Activity activity;
    private TextView topNameView;
    private ImageView backButton;
    private EditText codeInput;
    private TextView confirmView;

    public static Intent actionView(Context context) {
        Intent intent = new Intent(context, PartnerFillCodeActivity.class);

        return intent;
    }

    private void submitCode() {

        // Declared final so the anonymous task's doTask can capture it.
        final String code = codeInput.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            Toaster.show(activity, getResources().getString(R.string.input_empty_invited_code));
            return;
        }

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                // Failures toast the exception and leave the screen open, so the user can retry.
                Toaster.show(activity, exception);
            }

            @Override
            public Boolean doTask(Void... param) throws Exception {
                return DsModel.model().fillInvitationCode(code);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // A null or false result shows an empty toast and keeps the screen open for
                // another try.
                Toasts.show(activity,result != null&& result? getString(R.string.fill_successfully):"");
                if (result != null&& result)
                {
                    // Returns the launching intent as the result data, so the caller gets back any
                    // extras it sent.
                    Intent data = getIntent();
                    setResult(RESULT_OK,data);
                    finish();
                }
            }
        }.executeOnDefaultThreadPool();


    }

    private void initEvent() {

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCode();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        topNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {

        topNameView = findViewById(R.id.tvTopName);
        backButton = findViewById(R.id.ivBack);
        codeInput = findViewById(R.id.etCode);
        confirmView = findViewById(R.id.tvConfirm);
        initEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_partner_code);
        initView();
    }

    /**
     * onPageEnd here pairs with onPageStart in onResume, and both are keyed by the class name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
    }

}
