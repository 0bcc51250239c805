/*
 * Collects bank card details in a form and submits them for the logged-in account. Tapping the
 * bank name field opens BankListActivity for a result, and onActivityResult copies the chosen name
 * back into that field. On submit, submitForm checks the required fields and hands them to
 * addBankCard2. addBankCard2 re-reads the cached account and runs the request in a background task
 * that shows a progress dialog. When the task completes, it returns RESULT_OK to the caller and
 * finishes.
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

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;

/**
 * add bank card
 */
public class AddBankCardActivity extends MainBaseActivity implements View.OnClickListener {
    private ImageView backIcon;
    private EditText websiteEdit;
    private TextView bankNameView;
    private EditText cardNumberEdit;
    private EditText phoneEdit;
    private EditText nameEdit;
    private TextView submitButton;
    private Activity activity;
    /**
     * Read in onCreate and read again in addBankCard2 just before sending, so a logout that
     * happens after the screen opened is caught before the request.
     */
    private Account account;
    /**
     * Request code for the bank picker; onActivityResult only accepts results that carry this
     * code.
     */
    private static final int BANK_LIST_REQUEST_CODE = 0x78;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = AccountCache.getInstance().getAccount();
        activity = this;
        setContentView(R.layout.partner_add_bandcard);
        this.initView();
    }

    /**
     * Required fields are checked in the order card number, name, phone, then bank name. The first
     * blank one shows its own toast and stops the submit, so only one message appears at a time.
     * The website is not checked and may be sent empty.
     */
    private void submitForm(){
        String cardNumber = cardNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            Toaster.show(this, getResources().getString(R.string.please_fill_card_no));

            return;
        }

        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toaster.show(this, getResources().getString(R.string.please_fill_card_name));

            return;
        }

        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(this, getResources().getString(R.string.please_fill_card_phone));

            return;
        }

        String bankName = bankNameView.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            Toaster.show(this, getResources().getString(R.string.please_fill_card_bank));

            return;
        }

        String bankWebsite = websiteEdit.getText().toString().trim();

        addBankCard2(cardNumber, name, phone, bankName, bankWebsite);
    }

    private void addBankCard2(String cardNumber, String name, String phone, String bankName, String website) {

        // Assigns and tests in one step. With no cached account, the login screen opens and no
        // request is sent.
        if ((account = AccountCache.getInstance().getAccount()) == null) {
            startActivity(LoginActivity.actionView(activity));
            return;
        }
        // doTask runs off the main thread, and the callbacks follow it. The anonymous task reads
        // the account field when doTask runs, after the null check above.
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // The progress dialog is dismissed here and the activity stays open, so the form
                // keeps its input and can be submitted again.
                dismissProgress();
                Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().addBankCard(account.userId, website, bankName, cardNumber, name, phone);
            }

            @Override
            public void onSuccess(Boolean bUpdated) {
                super.onSuccess(bUpdated);
                // The success toast appears only for a true result. The activity still sets
                // RESULT_OK and finishes whenever the task completes without an exception.
                if (bUpdated) {
                    Toaster.show(activity, getResources().getString(R.string.success_add));
                }
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    private void initView() {
        this.backIcon = findViewById(R.id.ivBack);
        this.websiteEdit = findViewById(R.id.etWebsite);
        this.bankNameView = findViewById(R.id.etBankName);
        this.cardNumberEdit = findViewById(R.id.etCardNumber);
        this.phoneEdit = findViewById(R.id.etPhone);
        this.nameEdit = findViewById(R.id.etName);
        this.submitButton = findViewById(R.id.sumbit);

        this.backIcon.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.bankNameView.setOnClickListener(this);
    }

    public static Intent actionView(Context context) {
        Intent intent = new Intent(context, AddBankCardActivity.class);

        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the current bank name as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The extra key must match the key BankListActivity uses when it puts the chosen name.
        if((data != null) && (requestCode == BANK_LIST_REQUEST_CODE)){
            String bankName = data.getStringExtra("RESULT_BANK_NAME");
            this.bankNameView.setText(bankName);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sumbit) {
            submitForm();
        } else if (id == R.id.etBankName) {
            // The bank name view is not typed into; tapping it opens the picker, and the answer
            // comes back through onActivityResult.
            startActivityForResult(BankListActivity.actionView(activity), BANK_LIST_REQUEST_CODE);
        } else if (id == R.id.ivBack) {
            finish();
        }
    }
}
