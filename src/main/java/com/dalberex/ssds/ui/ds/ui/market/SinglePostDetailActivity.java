/*
 * Shows one product question with one answer to it and the follow-up replies under that answer,
 * and lets a logged-in user add a reply, delete the answer or open the share poster. onCreate
 * reads the ids from the launching intent, sets up the views, starts a background load and then
 * binds listeners. The loaded GoodsQuestionParticularsVo is kept in particulars and is the shared
 * state that new replies are appended to. Each server call runs in a ProgressDialogTask whose
 * onSuccess and onException update the views. Leaving by back key or toolbar posts a
 * QuestionAnswerEvent first, while a successful delete returns RESULT_OK instead.
 */
package com.dalberex.ssds.ui.ds.ui.market;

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
import com.dalberex.ssds.ui.ds.ui.market.adapter.SinglePostDetailAdapter;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答详情界面
 */
public class SinglePostDetailActivity extends MarketBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys; actionView writes them and onCreate reads them, so both must use the same
     * constants.
     */
    private static final String QUESTION_ID_KEY = "QUESTION_ID";

    private static final String QUESTION_REPLY_ID_KEY = "QUESTION_REPLY_ID";

    private static final String GOODS_ID_KEY = "GOODS_ID";

    /**
     * Null means no logged-in user; send, share and delete then open the login screen instead. It
     * is re-read in onResume so a login done on that screen counts on return.
     */
    private Account account;

    /**
     * Self reference used as the Context inside anonymous listeners and tasks, where this would be
     * the inner object.
     */
    private SinglePostDetailActivity activity;

    /**
     * Read from the intent with a default of 0 when the extra is missing.
     */
    private long questionId;

    private long questionReplyId;

    private Toolbar toolbar;

    private TextView toolbarTitle;

    private ImageView toolbarFunc;

    //无问答顶部布局
    private LinearLayout askHintLayout;
    private TextView askView, askDescView;

    //有问答布局顶部布局
    private CircleImageView avatarView;
    private TextView userNameView, userLabelView, descView, timeView, deleteView, officialView, commentCountView;
    private RelativeLayout askAnswerLayout, replyLayout;
    private LinearLayout notReplyLayout;


    private InputLayout inputLayout;

    private RecyclerView recyclerView;
    private SinglePostDetailAdapter adapter;

    /**
     * 问答详情数据
     */
    private GoodsQuestionParticularsVo particulars;

    /**
     * Builds the launch intent. Callers that want to know about a deleted answer should start it
     * for a result, since a successful delete finishes with RESULT_OK.
     */
    public static Intent actionView(Context context, long questionId, long questionReplyId, long goodsId) {
        Intent intent = new Intent(context, SinglePostDetailActivity.class);
        intent.putExtra(QUESTION_ID_KEY, questionId);
        intent.putExtra(QUESTION_REPLY_ID_KEY, questionReplyId);
        intent.putExtra(GOODS_ID_KEY, goodsId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post_detail);
        account = AccountCache.getInstance().getAccount();
        questionId = getIntent().getLongExtra(QUESTION_ID_KEY, 0);
        questionReplyId = getIntent().getLongExtra(QUESTION_REPLY_ID_KEY, 0);
        // Must be set before initViews, which passes activity to the LinearLayoutManager and the
        // adapter; otherwise both would get null.
        activity = this;
        // initViews must run before initData because the load's callbacks write to the views and
        // the adapter.
        initViews();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that finishWithEvent posts the refresh event; the
        // default handling would finish without posting it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarFunc = findViewById(R.id.appToolbarFunc);
        //无问答顶部布局
        askHintLayout = findViewById(R.id.ll_ask_hint);
        askView = findViewById(R.id.tv_ask);
        askDescView = findViewById(R.id.tv_ask_desc);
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

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbarFunc.setImageResource(R.drawable.common_icon_share_black);
        toolbarFunc.setVisibility(View.VISIBLE);
        toolbarTitle.setText("问答详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SinglePostDetailAdapter(activity);
        recyclerView.setAdapter(adapter);
        inputLayout.setInputMessageHint(getString(R.string.hint_market_input));
        // The input box accepts at most 400 characters.
        inputLayout.setInputLimitCount(400, true);
    }

    private void initData() {
        // Only negative ids stop the load; a missing extra gives 0, which passes and is sent to
        // the server as is.
        if (questionId < 0) {
            return;
        }
        if (questionReplyId < 0) {
            return;
        }
        new ProgressDialogTask<Void, Void, GoodsQuestionParticularsVo>(getSupportFragmentManager(), null) {

            @Override
            public GoodsQuestionParticularsVo doTask(Void... nothing) throws Exception {
                // Shows the loading dialog while the request runs.
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getGoodsQuestionReplyParticulars(questionId, questionReplyId);
            }

            @Override
            public void onSuccess(GoodsQuestionParticularsVo vo) {
                super.onSuccess(vo);
                // A null result leaves particulars null, so submitAnswer later ignores every send.
                if (vo == null) {
                    return;
                }
                particulars = vo;
                userLabelView.setText(vo.isPurchase ? "已购买" : "未购买");
                // Official answers show the official badge and hide the purchased label, and other
                // answers show the reverse, so only one of the two is ever visible.
                officialView.setVisibility(vo.isOfficial ? View.VISIBLE : View.GONE);
                userLabelView.setVisibility(vo.isOfficial ? View.GONE : View.VISIBLE);
                // Uses the server's reply count here; after a local reply, submitAnswer recomputes
                // it from the list size instead.
                commentCountView.setText("评论回复(" + vo.allQuestionReply + ")");
                askDescView.setText(vo.question);
                //回复者信息
                Drawable placeholder = getResources().getDrawable(R.drawable.ic_default_avatar_square);
                Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activity, vo.replyUserAvatar, placeholder);
                userNameView.setText(vo.replyUserName);
                descView.setText(vo.replyText);
                long time = vo.createTime;
                // When createTime is zero or negative, timeView keeps whatever text the layout
                // gives it.
                if (time > 0) {
                    String date = TimestampConverterFactory.getYearMonthDate(time);
                    timeView.setText(date);
                }
                //只有自己才显示删除view
                deleteView.setVisibility(vo.removeReply ? View.VISIBLE : View.GONE);
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes the loaded answer's id from vo, not the questionReplyId taken
                        // from the intent.
                        requestDeleteReply(vo.questionReplyId);
                    }
                });
                //回复列表
                List<GoodsQuestionReply> replyList = vo.goodsQuestionReplyList;
                // A null or empty list shows the no-reply placeholder. The adapter still receives
                // the list, even when it is null.
                if (replyList != null && replyList.size() > 0) {
                    notReplyLayout.setVisibility(View.GONE);
                    replyLayout.setVisibility(View.VISIBLE);
                } else {
                    notReplyLayout.setVisibility(View.VISIBLE);
                    replyLayout.setVisibility(View.GONE);
                }
                adapter.setData(vo.goodsQuestionReplyList);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar share icon is routed to this listener. Sharing needs a logged-in
        // account.
        if (view.getId() == R.id.appToolbarFunc) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            showSharePosterDialog();
        }
    }

    /**
     * 绑定相关事件
     */
    private void initEvent() {
        //初始化toolbar事件
        //Toolbar左边点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit path as the back key, so the event is posted either way.
                finishWithEvent();
            }
        });
        toolbarFunc.setOnClickListener(this);
        //用户输入事件
        inputLayout.setOnSendMessageListener(new InputLayout.OnSendMessageListener() {
            @Override
            public void onSendMessage(String text) {
                // Without an account the text is not submitted and the login screen opens instead.
                if (account == null) {
                    startActivity(Skeleton.component().dsNavigator().goToLogin());
                    return;
                }
                submitAnswer(text);
            }
        });
        // When the adapter fires this callback, the screen switches back to the no-reply
        // placeholder.
        adapter.setOnSinglePostDetailListener(new SinglePostDetailAdapter.OnSinglePostDetailListener() {
            @Override
            public void onEmptyViewDetail() {
                notReplyLayout.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 提交回复
     */
    private void submitAnswer(String replyText) {
        // The account is checked again here, and empty text is ignored.
        if (account == null || TextUtils.isEmpty(replyText)) {
            return;
        }
        // particulars stays null until the load succeeds, so replies sent before that are dropped.
        if (particulars == null) {
            return;
        }
        // This local copy shadows the field, so the reply always targets the loaded answer's id. A
        // negative id stops the request.
        long questionReplyId = particulars.questionReplyId;
        if (questionReplyId < 0) {
            return;
        }
        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(getSupportFragmentManager(), null) {
            @Override
            public GoodsQuestionReply doTask(Void... nothing) throws Exception {
                return DsModel.model().addGoodsQuestionReplyAnswer(particulars.questionReplyId, replyText);
            }

            @Override
            public void onSuccess(GoodsQuestionReply reply) {
                super.onSuccess(reply);
                if (reply == null) {
                    return;
                }
                // Creates the list so a reply can be appended to an answer that had none.
                if (particulars.goodsQuestionReplyList == null) {
                    particulars.goodsQuestionReplyList = new ArrayList<>();
                }
                List<GoodsQuestionReply> goodsQuestionReplies = particulars.goodsQuestionReplyList;
                // Appends the server-returned reply to the end of the list kept in particulars, so
                // later sends see it too.
                goodsQuestionReplies.add(reply);
                if (particulars.goodsQuestionReplyList != null && particulars.goodsQuestionReplyList.size() > 0) {
                    notReplyLayout.setVisibility(View.GONE);
                    replyLayout.setVisibility(View.VISIBLE);
                } else {
                    notReplyLayout.setVisibility(View.VISIBLE);
                    replyLayout.setVisibility(View.GONE);
                }
                adapter.setData(particulars.goodsQuestionReplyList);
                // The count now comes from the list size, not from allQuestionReply. For example,
                // if the server reported 5 but the list held 3, the header shows 4 after one
                // reply.
                String commentConut = "评论回复(" + particulars.goodsQuestionReplyList.size() + ")";
                commentCountView.setText(commentConut);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 删除回复
     */
    private void requestDeleteReply(long questionReplyId) {
        // Goes straight to the confirmation step.
        confirmDeleteReply(questionReplyId);
    }

    private void confirmDeleteReply(long questionReplyId) {
        // Negative ids are ignored, and without an account the login screen opens instead of the
        // dialog.
        if (questionReplyId < 0) {
            return;
        }
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        // A confirmation dialog guards the delete; the negative button does nothing and leaves the
        // screen as it is.
        DialogUtils.showCommonDialog(activity, "提示", "是否确认删除自己的回复？", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickNegative() {

            }

            @Override
            public void clickPositive() {
                new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
                    @Override
                    public Boolean doTask(Void... nothing) throws Exception {
                        // The server returns a Boolean; a null result changes nothing on screen.
                        return DsModel.model().deleteQuestionReply(questionReplyId);
                    }

                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        super.onSuccess(isSuccess);
                        if (isSuccess == null) {
                            return;
                        }
                        // On success the answer is hidden and the screen finishes with RESULT_OK
                        // and its own launch intent, without posting QuestionAnswerEvent.
                        if (isSuccess) {
                            askAnswerLayout.setVisibility(View.GONE);
                            Toaster.show(activity, "删除成功");
                            Intent intent = getIntent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // On a false result or an exception, the answer layout is left
                            // visible.
                            Toaster.show(activity, "删除失败");
                            askAnswerLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onException(Exception ex) {
                        super.onException(ex);
                        Toaster.show(activity, ex, "");
                        askAnswerLayout.setVisibility(View.VISIBLE);
                    }
                }.executeOnDefaultThreadPool();
            }
        });
    }

    /**
     * Shared by the back key and the toolbar back icon. The event is posted before finish, as the
     * existing comment says, to refresh the question list.
     */
    private void finishWithEvent() {
        //刷新问答列表数据
        DsModel.model().postToUi(new QuestionAnswerEvent());
        finish();
    }
}
