/*
 * Lets a signed-in user type feedback text and send it to the server. initView wires the toolbar,
 * a live character counter and the submit button. submitFeedback checks for a cached account and
 * non-blank text, then calls DsModel.questionFeedBack in a ProgressDialogTask and closes the
 * screen when it succeeds.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

public class FeedbackActivity extends MainBaseActivity {
    private Toolbar toolbar;
    private TextView titleView;

    private EditText contentInput;
    private TextView fontCountView;
    private TextView submitView;
    private TextView tipView;
    /**
     * Only used as the denominator of the counter text, which starts as "0/120".
     */
    private int maxLength = 120;

    public static Intent actionView(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_feedback);
        initView();
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        NavHelper.setupToolbarNav(FeedbackActivity.this, toolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.feedback));
        contentInput = findViewById(R.id.etContent);
        fontCountView = findViewById(R.id.tvFontCount);
        submitView = findViewById(R.id.tvSubmit);

        fontCountView.setText("0/" + maxLength);

        contentInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Counts characters after every edit, including the leading and trailing spaces
                // that submitFeedback trims away; typing "hi " shows "3/120".
                int len = editable.length();
                fontCountView.setText(len + "/" + maxLength);
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback();
            }
        });
    }

    private void submitFeedback() {
        Account account = AccountCache.getInstance().getAccount();
        // Without a cached account the login screen opens instead and nothing is sent; the typed
        // text stays in the field.
        if(account == null){
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        String content = contentInput.getText().toString().trim();
        // Trimming happens before this check, so input made only of spaces is rejected with the
        // empty-input toast.
        if(TextUtils.isEmpty(content) || content.length() <= 0){
            Toaster.show(this, getResources().getString(R.string.input_empty_extra));
            return;
        }
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... voids) throws Exception {
                showIndeterminate(getResources().getString(R.string.common__committing));
                // The trimmed text and the account's userId are passed with a fixed third argument
                // of 1; the returned string is what onSuccess shows.
                return DsModel.model().questionFeedBack(account.userId, content, 1);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                dismissProgress();
                // On success the server's message is toasted and the activity finishes, returning
                // the user to the previous screen.
                Toaster.show(FeedbackActivity.this, s+"");
                FeedbackActivity.this.finish();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // On failure the progress is dismissed and the screen stays open with the text
                // intact, so the user can submit again.
                dismissProgress();
                Toaster.show(FeedbackActivity.this, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }
}
