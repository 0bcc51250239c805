/*
 * Shows one answer to a product question in the offline market: the question, the answerer's
 * profile, and the replies under that answer. onCreate reads the question and answer ids from the
 * launching Intent, binds views, loads the detail and then wires the listeners. The loaded detail
 * is kept in particulars, and later reply submissions append to its reply list. Actions that need
 * a signed-in user check the cached account first and open the login screen when there is none.
 * Leaving through the toolbar or the back key posts a QuestionAnswerEvent; a successful delete
 * instead finishes with RESULT_OK.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.InputLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionParticularsVo;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionReply;
import com.dalberex.ssds.ui.ds.event.QuestionAnswerEvent;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineSinglePostDetailAdapter;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单篇问答
 *
 */
public class OfflineSinglePostDetailActivity extends OfflineMarketBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys; actionView writes all three, and onCreate reads back only the question
     * and answer ids.
     */
    private static final String EXTRA_QUESTION_ID = "QUESTION_ID";
    private static final String EXTRA_QUESTION_REPLY_ID = "QUESTION_REPLY_ID";
    private static final String EXTRA_GOODS_ID = "GOODS_ID";

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ImageView shareButton;

    private LinearLayout askHintLayout;
    private TextView askText;
    private TextView questionView;
    private CircleImageView avatarView;
    private TextView userNameView;
    private TextView userLabelView;
    private TextView descView;
    private TextView timeView;
    private TextView deleteView;
    private TextView officialView;
    private TextView commentCountView;

    private RelativeLayout askAnswerLayout;
    private RelativeLayout replyLayout;
    private LinearLayout notReplyLayout;

    private InputLayout inputLayout;
    private RecyclerView recyclerView;

    private OfflineSinglePostDetailAdapter adapter;

    /**
     * Points at this activity itself; it is assigned in onCreate before initViews, because
     * initViews passes it to the layout manager and the adapter.
     */
    private OfflineSinglePostDetailActivity activityContext;
    private long questionId;
    private long questionReplyId;

    /**
     * Null means no signed-in user. It is re-read in onResume, so a login started from this page
     * counts once the user comes back.
     */
    private Account account;
    /**
     * Stays null until initData succeeds, so any reply sent before the detail arrives is silently
     * dropped by submitReply.
     */
    private GoodsQuestionParticularsVo particulars;

    /**
     * 提交回复内容
     *
     */
    private void submitReply(final String content) {
        // Each guard returns without feedback: no user, blank text, no loaded detail, or a
        // negative answer id.
        if (account == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (particulars == null) {
            return;
        }

        if (particulars.questionReplyId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(getSupportFragmentManager(), null) {
            @Override
            public GoodsQuestionReply doTask(Void... params) throws Exception {
                // The new reply is posted against the answer id from the loaded detail, not the id
                // passed in the Intent.
                return DsModel.model().addOfflineGoodsQuestionReplyAnswer(particulars.questionReplyId, content);
            }

            @Override
            public void onSuccess(GoodsQuestionReply value) {
                super.onSuccess(value);

                if (value == null) {
                    return;
                }

                // The server may send the detail with no reply list, so one is created before
                // appending the returned reply.
                if (particulars.goodsQuestionReplyList == null) {
                    particulars.goodsQuestionReplyList = new ArrayList<>();
                }

                particulars.goodsQuestionReplyList.add(value);

                // After the append the list always holds at least one reply, so this branch shows
                // the reply section and hides the empty hint.
                if (particulars.goodsQuestionReplyList != null &&
                        particulars.goodsQuestionReplyList.size() > 0) {
                    notReplyLayout.setVisibility(View.GONE);
                    replyLayout.setVisibility(View.VISIBLE);
                } else {
                    notReplyLayout.setVisibility(View.VISIBLE);
                    replyLayout.setVisibility(View.GONE);
                }

                adapter.setData(particulars.goodsQuestionReplyList);

                // Counts the local list, not the server's allQuestionReply. Example: a detail with
                // 2 listed replies plus one new reply shows "评论回复(3)".
                String countText = "评论回复(" + particulars.goodsQuestionReplyList.size() + ")";
                commentCountView.setText(countText);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

                // The empty string is passed as the extra text for Toaster's exception message.
                Toaster.show(activityContext, exception, "");
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * 发送问答事件并关闭页面
     *
     */
    private void finishWithEvent() {
        // Posts the event through DsModel's UI posting before closing, so both back paths emit it
        // exactly once.
        DsModel.model().postToUi(new QuestionAnswerEvent());

        finish();
    }

    /**
     * 确认删除回复
     *
     */
    private void confirmDeleteReply(final long questionReplyId) {
        // A negative id is ignored. An id of 0 still goes on to the dialog and the delete request.
        if (questionReplyId < 0) {
            return;
        }

        // A user who is not signed in goes to login instead of seeing the dialog; no delete is
        // attempted.
        if (account == null) {
            startActivity(Skeleton.component()
                    .dsNavigator()
                    .goToLogin());
            return;
        }

        DialogUtils.showCommonDialog(activityContext, "提示", "是否确认删除自己的回复？", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
                    @Override
                    public Boolean doTask(Void... params) throws Exception {
                        return DsModel.model().deleteOfflineQuestionReply(questionReplyId);
                    }

                    @Override
                    public void onSuccess(Boolean value) {
                        super.onSuccess(value);

                        // A null result leaves the page unchanged and shows no message.
                        if (value == null) {
                            return;
                        }

                        // On success the answer block is hidden and the page closes with
                        // RESULT_OK, handing back the same Intent that launched it. This path does
                        // not post QuestionAnswerEvent.
                        if (value) {
                            askAnswerLayout.setVisibility(View.GONE);
                            Toaster.show(activityContext, "删除成功");

                            Intent intent = OfflineSinglePostDetailActivity.this.getIntent();
                            OfflineSinglePostDetailActivity.this.setResult(RESULT_OK, intent);
                            OfflineSinglePostDetailActivity.this.finish();
                        } else {
                            Toaster.show(activityContext, "删除失败");
                            // On false or on an exception the answer block is shown again, so the
                            // page stays usable.
                            askAnswerLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onException(Exception exception) {
                        super.onException(exception);

                        Toaster.show(activityContext, exception, "");
                        askAnswerLayout.setVisibility(View.VISIBLE);
                    }

                }.executeOnDefaultThreadPool();
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * 构建单篇帖子详情Intent
     *
     */
    public static Intent actionView(Context context, long questionId, long questionReplyId, long goodsId) {

        // Builds the launch Intent. Callers start it themselves, for example with
        // startActivityForResult if they want the RESULT_OK from a delete.
        Intent intent = new Intent(context, OfflineSinglePostDetailActivity.class);

        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        intent.putExtra(EXTRA_QUESTION_REPLY_ID, questionReplyId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post_detail);

        account = AccountCache.getInstance().getAccount();

        Intent intent = getIntent();
        // A missing extra falls back to 0. initData rejects only negative ids, so an Intent
        // without ids still makes the detail request with 0 and 0.
        questionId = intent.getLongExtra(EXTRA_QUESTION_ID, 0);
        questionReplyId = intent.getLongExtra(EXTRA_QUESTION_REPLY_ID, 0);

        activityContext = this;
        // Order matters: views and the adapter must exist before initData's callback fills them
        // and before initEvent attaches listeners.
        initViews();
        initData();
        initEvent();
    }

    /**
     * 初始化数据
     *
     */
    private void initData() {
        // With a negative id no request is made, and the page keeps its layout defaults.
        if (questionId < 0) {
            return;
        }

        if (questionReplyId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsQuestionParticularsVo>(getSupportFragmentManager(), null) {
            @Override
            public GoodsQuestionParticularsVo doTask(Void... params) throws Exception {
                // Shows the loading message on this task's progress dialog before the detail
                // request runs.
                showIndeterminate(R.string.common__loading);

                return DsModel.model().getOfflineGoodsQuestionReplyParticulars(questionId, questionReplyId);
            }

            @Override
            public void onSuccess(final GoodsQuestionParticularsVo value) {
                super.onSuccess(value);

                if (value == null) {
                    return;
                }

                // Kept for later use by submitReply, which appends to this object's reply list.
                particulars = value;

                userLabelView.setText(value.isPurchase ? "已购买" : "未购买");

                // Official answerers get the official tag instead of the purchased or
                // not-purchased label; the two are never shown together.
                officialView.setVisibility(value.isOfficial ? View.VISIBLE : View.GONE);
                userLabelView.setVisibility(value.isOfficial ? View.GONE : View.VISIBLE);

                // The header count here comes from the server's allQuestionReply, not from the
                // size of the list.
                String text = "评论回复(" + value.allQuestionReply + ")";
                commentCountView.setText(text);

                questionView.setText(value.question);

                Drawable placeHolder = OfflineSinglePostDetailActivity.this.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                Skeleton.component()
                        .appNavigator()
                        .loadUrlToImageView(avatarView, activityContext, value.replyUserAvatar, placeHolder);

                userNameView.setText(value.replyUserName);
                descView.setText(value.replyText);

                long time = value.createTime;
                // A createTime of 0 or less leaves timeView with whatever text the layout gave it.
                if (time > 0) {
                    String createTime = TimestampConverterFactory.getYearMonthDate(time);
                    timeView.setText(createTime);
                }

                // The delete link is shown only when the server sets removeReply. The listener is
                // attached either way, but a GONE view gets no clicks.
                deleteView.setVisibility(value.removeReply ? View.VISIBLE : View.GONE);
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes using the answer id from the loaded detail, captured from this
                        // response.
                        confirmDeleteReply(value.questionReplyId);
                    }
                });

                List<GoodsQuestionReply> replyList = value.goodsQuestionReplyList;
                // A null or empty list shows the "no replies" hint instead of the reply section.
                if (replyList != null && replyList.size() > 0) {
                    notReplyLayout.setVisibility(View.GONE);
                    replyLayout.setVisibility(View.VISIBLE);
                } else {
                    notReplyLayout.setVisibility(View.VISIBLE);
                    replyLayout.setVisibility(View.GONE);
                }

                adapter.setData(value.goodsQuestionReplyList);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

                Toaster.show(activityContext, exception, "");
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * 初始化事件
     *
     */
    private void initEvent() {
        // The toolbar back arrow behaves like the hardware back key: it posts the event and
        // finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithEvent();
            }
        });

        shareButton.setOnClickListener(this);

        inputLayout.setOnSendMessageListener(new InputLayout.OnSendMessageListener() {
            @Override
            public void onSendMessage(String msgText) {
                // Sending without a signed-in user opens login, and the typed text goes nowhere.
                if (account == null) {
                    startActivity(
                            Skeleton.component()
                                    .dsNavigator()
                                    .goToLogin());
                    return;
                }

                submitReply(msgText);
            }
        });

        // When the adapter reports its empty view, the page switches to the "no replies" hint,
        // mirroring the empty case in initData.
        adapter.setOnSinglePostDetailListener(new OfflineSinglePostDetailAdapter.OnSinglePostDetailListener() {
            @Override
            public void onEmptyViewDetail() {
                notReplyLayout.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化控件
     *
     */
    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        shareButton = findViewById(R.id.appToolbarFunc);

        askHintLayout = findViewById(R.id.ll_ask_hint);
        askText = findViewById(R.id.tv_ask);
        questionView = findViewById(R.id.tv_ask_desc);
        avatarView = findViewById(R.id.ivAvatar);
        userNameView = findViewById(R.id.tv_user_name);
        userLabelView = findViewById(R.id.tv_user_label);
        descView = findViewById(R.id.tv_desc);
        timeView = findViewById(R.id.tv_time);
        deleteView = findViewById(R.id.tv_delete);
        askAnswerLayout = findViewById(R.id.rl_ask_answer);

        inputLayout = findViewById(R.id.layout_input);

        recyclerView = findViewById(R.id.rv_single_post_detail);
        commentCountView = findViewById(R.id.tv_comment_count);
        replyLayout = findViewById(R.id.rl_reply);
        notReplyLayout = findViewById(R.id.ll_not_reply);
        officialView = findViewById(R.id.tv_official);

        // The toolbar's function slot is reused as a visible share button, and its clicks go to
        // onClick below.
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        shareButton.setImageResource(R.drawable.common_icon_share_black);
        shareButton.setVisibility(View.VISIBLE);
        toolbarTitle.setText("问答详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        adapter = new OfflineSinglePostDetailAdapter(activityContext);
        recyclerView.setAdapter(adapter);
        inputLayout.setInputMessageHint(getString(R.string.hint_market_input));
        // Limits the reply input to 400 characters.
        inputLayout.setInputLimitCount(400, true);
    }

    @Override
    public void onClick(View v) {
        // Only the share button is routed here; every other listener is an anonymous class.
        if (v.getId() == R.id.appToolbarFunc) {

            // Sharing needs a signed-in user. Without one the login screen opens and nothing is
            // shared.
            if (account == null) {
                startActivity(Skeleton.component()
                        .dsNavigator()
                        .goToLogin());
                return;
            }

            // goodsId comes from the base activity
            Skeleton.component()
                    .shareFacade()
                    .share(activityContext, Integer.valueOf(331), Long.valueOf(goodsId));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing here lets the login redirects above take effect without reopening the page.
        account = AccountCache.getInstance().getAccount();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that finishWithEvent runs instead of the default finish. All
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithEvent();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
