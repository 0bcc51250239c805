/*
 * Shows a single official message: onCreate takes the account from AccountCache and the message id
 * from the launching intent, binds the views, then starts a background load whose result fills the
 * title, send time and HTML body. Nothing is fetched when either the account or the id is missing,
 * and the toolbar's navigation button closes the screen.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bc.ymwh.utils.CommonHtmlImageGetter;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.OfficialMessage;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.text.SimpleDateFormat;

public class OfficialMessageActivity extends MainBaseActivity {
    private static final String EXTRA_MSG_ID = "MSG_ID";
    private Account account;
    private String msgId;
    private Toolbar toolbar;
    private TextView toolbarTitleView;
    private TextView messageTitleView;
    private TextView timeView;
    private TextView descView;
    /**
     * Holds the activity itself so that code inside the anonymous task, where this means the task,
     * can still pass the activity as a Context.
     */
    private OfficialMessageActivity activity;

    /**
     * Builds the launch intent; the id travels as a string extra under EXTRA_MSG_ID and is read
     * back in onCreate.
     */
    public static Intent actionView(final Context context, final String msgId) {
        final Intent intent = new Intent(context, OfficialMessageActivity.class);
        intent.putExtra(EXTRA_MSG_ID, msgId);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_message);

        this.account = AccountCache.getInstance().getAccount();
        msgId = getIntent().getStringExtra(EXTRA_MSG_ID);
        activity=this;
        // initView must run before initData and initEvent, since the toolbar listener and setValue
        // use the view fields it fills.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // Without an account or a non-empty id the request is never made, so the views keep their
        // layout contents.
        if (account == null) {
            return;
        }
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        // doTask fetches the message for the current user and id; a non-null result goes to
        // setValue, and any exception is shown as a toast.
        new ProgressDialogTask<Void, Void, OfficialMessage>(getSupportFragmentManager(), null) {
            @Override
            public OfficialMessage doTask(final Void... params) throws Exception {
                return DsModel.model().getGuanFang(account.userId,msgId);
            }

            @Override
            public void onSuccess(final OfficialMessage message) {
                super.onSuccess(message);
                if (message == null) {
                    return;
                }
                setValue(message);
            }

            @Override
            public void onException(final Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "");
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
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitleView = findViewById(R.id.appToolbarTitle);
        messageTitleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        descView = findViewById(R.id.tv_desc);
        toolbarTitleView.setText(getResources().getString(R.string.official_message));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

    }

    private void setValue(OfficialMessage message) {
        if (message == null) {
            return;
        }
        // DateFormat.format accepts the long sendTime as a Number of epoch milliseconds and
        // renders it to the minute in the default time zone; a zero or negative value leaves the
        // time view untouched.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (message.sendTime > 0) {

            String sendTime = format.format(message.sendTime);
            timeView.setText(sendTime);
        }
        messageTitleView.setText(message.title);
        if (!TextUtils.isEmpty(message.fuBody)) {
            // The HTML body is rendered with CommonHtmlImageGetter supplying images for descView
            // and with no custom tag handler; an empty body leaves the description as it was.
            descView.setText(Html.fromHtml(message.fuBody, new CommonHtmlImageGetter(activity,descView), null));
        }

    }
}
