/*
 * Screen where the user writes and publishes an answer to a product question. actionView packs the
 * question id, goods id and question text into extras, and onCreate reads them back before setting
 * up views, the length counter and click handlers. Tapping publish validates the text, login state
 * and ids, then sends the answer through DsModel on a background ProgressDialogTask. A non-null
 * reply sets RESULT_OK and closes the screen. The account is re-read in onResume, so a login done
 * from this screen counts on the next publish.
 */
package com.dalberex.ssds.ui.ds.ui.market;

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

/**
 * @Description 我来回答
 */

public class MineAnswerActivity extends MainBaseActivity implements View.OnClickListener {
    /**
     * Extra keys shared by actionView, which writes them, and onCreate, which reads them; both
     * sides must use the same constants.
     */
    private static final String EXTRA_QUESTION_ID = "QUESTION_ID";
    private static final String EXTRA_GOODS_ID = "GOODS_ID";
    private static final String EXTRA_QUESTION_CONTENT = "QUESTION_CONTENT";

    private ImageView backIcon;
    private TextView titleView;
    private TextView publishView;
    private TextView askDescView;
    private EditText contentEdit;        //编辑发布回复内容
    private TextView fontCountView;        //输入的文字总数

    private Account account;
    /**
     * Used as the denominator of the counter text: after typing 12 characters the counter shows
     * "12/50".
     */
    private int maxLength = 50;
    /**
     * Both ids also stay 0 when the launching intent lacks the extra, because onCreate reads them
     * with a default of 0.
     */
    private long questionId = 0;
    private long goodsId = 0;

    /**
     * Kept so the anonymous task's callbacks have a Context for toasts.
     */
    private MineAnswerActivity activity;
    private String content;

    private SimpleTextWatcher textWatcher;

    public static Intent actionView(Context context, long questionId, long goodsId, String content) {
        Intent intent = new Intent(context, MineAnswerActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_QUESTION_CONTENT, content);
        return intent;
    }


    @Override public void onClick(View v) {
        if (v.getId() == R.id.icon_back) {
            finish();
        } else if (v.getId() == R.id.tv_publish) {
            submitAnswer();
        }
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_answer);
        // A null account means not logged in; submitAnswer then opens the login screen instead of
        // sending.
        account = AccountCache.getInstance().getAccount();
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);
        goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, 0);
        content = getIntent().getStringExtra(EXTRA_QUESTION_CONTENT);

        activity = this;

        // initViews must run first because initData and initEvent use the view fields it assigns.
        initViews();
        initData();
        initEvent();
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

    private void initData() {
        fontCountView.setText("0/" + maxLength);
        askDescView.setText(content);
    }

    private void initEvent() {
        backIcon.setOnClickListener(this);
        publishView.setOnClickListener(this);

        // Recomputes the counter from the whole text after every edit. The watcher is kept in a
        // field so onDestroy can detach the same instance.
        textWatcher = new SimpleTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                int length = s.length();

                fontCountView.setText(length + "/" + maxLength);
            }
        };

        contentEdit.addTextChangedListener(textWatcher);
    }


    /**
     * Checks run in a fixed order and each failure returns before any request: empty text gives a
     * toast, no account opens login, negative ids return silently. TextUtils.isEmpty is true only
     * for null or zero length, so text of just spaces is still sent.
     */
    private void submitAnswer() {
        final String replyContent = contentEdit.getText().toString();
        if (TextUtils.isEmpty(replyContent)) {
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
        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(getSupportFragmentManager(), null) {
            @Override public GoodsQuestionReply doTask(Void... params) throws Exception {
                // Shows the indeterminate loading dialog while the request runs in doTask.
                showIndeterminate(R.string.common__loading);
                return DsModel.model()
                        .addGoodsQuestionAnswer(MineAnswerActivity.this.questionId, replyContent,
                                MineAnswerActivity.this.goodsId);
            }

            @Override public void onSuccess(final GoodsQuestionReply result) {
                super.onSuccess(result);
                // A null reply leaves the screen open with no message.
                if (result == null) {
                    return;
                }
                Toaster.show(MineAnswerActivity.this.activity, "发布成功");
                // Returns the launching intent, with the question and goods ids, as the result
                // data.
                Intent intent = MineAnswerActivity.this.getIntent();
                MineAnswerActivity.this.setResult(RESULT_OK, intent);
                MineAnswerActivity.this.finish();

            }

            @Override public void onException(final Exception e) {
                super.onException(e);
                // Hands the exception to Toaster with an empty extra message.
                Toaster.show(MineAnswerActivity.this.activity, e, "");
            }
        }.executeOnDefaultThreadPool(new Void[0]);
    }

    /**
     * Picks up a login made on the screen opened by submitAnswer.
     */
    @Override public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
    }


    @Override public void onDestroy() {
        super.onDestroy();

        contentEdit.removeTextChangedListener(textWatcher);
    }
}
