/*
 * Lets a user answer a question about an offline-market goods item. The launching screen builds
 * the intent through actionView, and onCreate reads the question id, goods id and question text
 * back, then sets up views, shown data and listeners in that order. Typing updates a character
 * counter. Tapping publish checks the text and the login, then sends the answer through DsModel on
 * a progress-dialog task. On a non-null reply the screen returns RESULT_OK and finishes.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionReply;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

public class OfflineMineAnswerActivity extends MainBaseActivity implements View.OnClickListener {

    private ImageView backIcon;
    private TextView titleView;
    private TextView publishView;
    private TextView askDescView;
    private EditText contentEdit;
    private TextView fontCountView;

    private SimpleTextWatcher textWatcher;
    /**
     * Read in onCreate and again in onResume, so a login done on the screen opened by submitAnswer
     * is seen once the user comes back.
     */
    private Account account;

    private static final String EXTRA_QUESTION_ID = "QUESTION_ID";
    private static final String EXTRA_GOODS_ID = "GOODS_ID";
    private static final String EXTRA_QUESTION_CONTENT = "QUESTION_CONTENT";

    /**
     * Only used to build the counter text: 12 typed characters show as "12/50".
     */
    private int maxLength = 50;
    /**
     * Stays 0 when the extra is absent, since onCreate reads it with a 0 default.
     */
    private long questionId = 0;
    private long goodsId = 0;
    private String questionContent;

    /**
     * Set to this in onCreate and used as the Context for toasts inside the anonymous task
     * callbacks.
     */
    private OfflineMineAnswerActivity activity;

    /**
     * The extra keys here must match the ones onCreate reads; content is the question text shown
     * above the input.
     */
    public static Intent actionView(Context context, long questionId, long goodsId, String content) {
        Intent intent = new Intent(context, OfflineMineAnswerActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_QUESTION_CONTENT, content);
        return intent;
    }

    /**
     * Checks run in order: empty text shows a toast, a missing account opens the login screen, and
     * a negative id returns silently. Ids left at the default 0 pass these checks.
     */
    private void submitAnswer() {
        final String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toaster.show(activity, "回复内容不能为空");
            return;
        }
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        if (questionId < 0) {
            return;
        }
        if (goodsId < 0) {
            return;
        }

        // The network call runs in doTask; the task is started on the default thread pool, and its
        // callbacks handle the result and errors.
        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(getSupportFragmentManager(), null) {
            @Override
            public GoodsQuestionReply doTask(Void ... none) throws Exception {
                // Shows the indeterminate loading dialog before the blocking call to DsModel.
                showIndeterminate(R.string.common__loading);
                GoodsQuestionReply reply =  DsModel.model().addOfflineGoodsQuestionAnswer(questionId, content, goodsId);
                return reply;
            }

            @Override
            public void onSuccess(GoodsQuestionReply result) {
                super.onSuccess(result);
                // A null reply gets no toast, and the screen stays open so the user can retry.
                if (result == null) {
                    return;
                }
                Toaster.show(activity, "发布成功");
                // The launching intent goes back as result data, so the caller gets the question
                // and goods ids it passed in.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Any failure from doTask is shown through Toaster, and the screen stays open.
                Toaster.show(activity, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    private void initData() {
        // Runs after initViews, so the counter view exists; it starts at "0/50" before any typing.
        fontCountView.setText("0/" + maxLength);
        askDescView.setText(questionContent);
    }

    private void initEvent() {
        backIcon.setOnClickListener(this);
        publishView.setOnClickListener(this);
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Uses the full current length on every change, so pasting and deleting both
                // update the count correctly.
                final int textLength = s.length();
                fontCountView.setText(textLength + "/" + maxLength);
            }
        };
        contentEdit.addTextChangedListener(textWatcher);
    }

    private void initViews() {
        backIcon = findViewById(R.id.icon_back);
        titleView = findViewById(R.id.tv_title);
        publishView = findViewById(R.id.tv_publish);
        askDescView = findViewById(R.id.tv_ask_desc);
        contentEdit = findViewById(R.id.etContent);
        fontCountView = findViewById(R.id.tvFontCount);
        titleView.setText("我来回答");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_back) {
            finish();
        } else if (v.getId() == R.id.tv_publish) {
            submitAnswer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_answer);
        // Read before the views are built, so submitAnswer can tell whether the user is logged in.
        account = AccountCache.getInstance().getAccount();

        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);
        goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, 0);
        questionContent = getIntent().getStringExtra(EXTRA_QUESTION_CONTENT);

        // Assigned before the init methods, whose listeners and tasks use it.
        activity = this;

        initViews();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the watcher that initEvent added, so it stops updating the counter.
        contentEdit.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
    }
}
