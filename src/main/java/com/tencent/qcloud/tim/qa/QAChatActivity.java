/*
 * Drives a question-and-answer order chat screen whose layout and input rules depend on whether
 * the current account serves the order or placed it. The screen is opened either with a serialized
 * order or with a group id. The group id is resolved to an order number, then the order detail is
 * fetched. Each fetched order goes through setOrderStatus, which picks the side-specific UI,
 * toggles the chat fragment's input and send controls, and may start a one-second countdown.
 * Event-bus events, resumes and countdown expiry all refetch the order so the screen follows
 * server state. Comments are submitted through a dialog, and backing out marks the chat as read.
 */
package com.tencent.qcloud.tim.qa;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.CommonModel;
import com.dalberex.ssds.common.anim.AnimMessage;
import com.dalberex.ssds.common.anim.LPAnimationManager;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.event.GreatReceiverTsEvent;
import com.dalberex.ssds.common.event.OrderOverEvent;
import com.dalberex.ssds.common.event.OrderTimeOutUpdateEvent;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.MobileCheckUtil;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.skeleton.model.GreatComment;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderStateEnum;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.model.UserComment;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.squareup.otto.Subscribe;
import com.tencent.TCModel;
import com.tencent.qcloud.tim.chat.IMBaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 问答界面
 */
public class QAChatActivity extends IMBaseActivity {
    /**
     * Declared but not read anywhere in this class.
     */
    private static final String TAG = QAChatActivity.class.getSimpleName();

    /**
     * Stays null when initData shows QAHistoricalFragment instead, which is why every call on it
     * is null-checked.
     */
    private QAChatFragment mChatFragment;
    private Account mAccount;
    /**
     * The single shared order state. setOrderStatus replaces it on every successful fetch, and the
     * timer, event handlers and click listeners all read it.
     */
    private Order mOrder;
    private ChatInfo mChatInfo;
    private TextView appToolbarTitle;
    private Toolbar appToolbar;
    private View invalidTeamTipView;
    private TextView invalidTeamTipText;
    private StarBar attitudeScore;    //态度分数
    private StarBar speedScore;       //速度分数
    private StarBar serviceScore;     //服务评分
    private StarBar comprehensiveScore;//综合评分
    private LinearLayout userCommentLayout;
    private TextView userCommentContent;
    private Button btnComment;
    private LinearLayout bottomLayout;
    private LinearLayout comprehensiveScoreLayout;
    private ImageView commentActionIcon;
    private Button btnConsult;
    private TextView endServiceTime;
    private TextView tvTsTotalMoney;  //支付大神的赞赏费用
    private RelativeLayout mGiftContainer; //礼物展示的动画
    private String mGroupId;

    /**
     * Self reference used as the Context in anonymous listeners and tasks, set in onCreate before
     * any task starts.
     */
    private QAChatActivity mActivity;
    /**
     * One timer for the activity's lifetime. stopTimer cancels and nulls it, so later startTimer
     * calls build a task but schedule nothing.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    private TimeHandler timeHandler;
    /**
     * Running total of admire money shown to the serving side. It is seeded from the order's
     * admirePrice and increased by each GreatReceiverTsEvent.
     */
    private float tsTitalMoney;

    private static final String GROUP_ID = "GROUP_ID";

    /**
     * Builds the group-id entry intent without starting it. FLAG_ACTIVITY_NEW_TASK lets callers
     * start it from a non-activity Context. With this entry onCreate skips initData and waits for
     * initTeamId to find the order.
     */
    public static Intent actionView(Context context, String groupId, ChatInfo chatInfo) {
        Intent intent = new Intent(context, QAChatActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        intent.putExtra("CHAT_INFO", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Shared by the toolbar arrow and the hardware back key. The read-state update is started
     * before finish so the chat is marked read however the user leaves.
     */
    private void backClickEvent() {
        updateImReadState();
        finish();
    }

    /**
     * Does nothing without an account. The appraise dialog is dismissed only on success, so after
     * a failure it stays open with the user's input for another try.
     */
    private void commitComment(final UserComment comment, final Dialog dialog) {
        if (mAccount == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                dismissProgress();
                Toaster.show(mActivity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                // Runs off the main thread inside the task. The returned string is not used by
                // onSuccess.
                return TCModel.model().submitOrderComment(mAccount.userId, comment);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                showAppraiseSuccess();
                dismissProgress();
                if (mOrder != null){
                    // Refetches the order so isComment becomes 1 and the comment button and
                    // displayed comment follow the new state.
                    getOrderInfo(mOrder.orderId, false);
                }
                dialog.dismiss();
            }
        }.executeOnDefaultThreadPool();
    }

    //显示评论成功界面
    private void showAppraiseSuccess() {
        // Chooses the thank-you text by orderProductType: 1, 2 and 3 map to the flash, three and
        // senior strings, and any other value gives an empty message.
        if (mOrder == null) {
            return;
        }
        String content;
        switch (mOrder.orderProductType) {
            case 1:
                content = getResources().getString(R.string.thank_appraise_flash);
                break;
            case 2:
                content = getResources().getString(R.string.thank_appraise_three);
                break;
            case 3:
                content = getResources().getString(R.string.thank_appraise_senior);
                break;
            default:
                content = "";
                break;
        }
        CommonDialogUtils.showCommentSuccessfulDialog(mActivity, content, 0,
                new CommonDialogUtils.OnCommonDialogListener() {
                    @Override
                    public void clickPositive() {
                        // The positive button opens the serving account's detail page. The
                        // negative button below opens the thank-gift page for the same order.
                        Skeleton.component().dsNavigator().gotoGreatDetails(mActivity, mOrder.greatAccountId);
                    }

                    @Override
                    public void clickNegative() {
                        Skeleton.component().dsNavigator().gotoThankGiftActivity(mActivity, mOrder.greatAccountVO, false, mOrder.id);
                    }

                    @Override
                    public void clickClose() {

                    }
                });
    }

    /**
     * Uses orderId for the fetch, while other calls use the order's id field. Which detail
     * endpoint is called depends on the account's isGreat flag. When isInit is true and no order is
     * held yet, the fetched order is kept and initData runs before setOrderStatus applies it.
     */
    private void getOrderInfo(final long orderId, final boolean isInit) {
        if (mAccount == null) {
            return;
        }
        // No onException dismissal here, so a failure only shows the system error toast and leaves
        // the current UI untouched.
        new ProgressDialogTask<Void, Void, Order>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(mActivity, e, getResources().getString(R.string.common__system_error_toast));
            }

            @Override
            public Order doTask(Void... params) throws Exception {
                if (mAccount.isGreat == 1) {//大神
                    return TCModel.model().getGreatOrderDetail(mAccount.userId,orderId);
                }
                return TCModel.model().getUserOrderDetail(mAccount.userId,orderId);
            }

            @Override
            public void onSuccess(Order order) {
                super.onSuccess(order);
                if (isInit && mOrder == null){
                    mOrder = order;
                    initData();
                }
                setOrderStatus(order);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Only hides the bottom time and tip line. It does not touch the chat input.
     */
    private void hideTip() {
        endServiceTime.setVisibility(View.GONE);
    }

    /**
     * Reuses the launch extras as fragment arguments, adding the order and chat info. The fragment
     * is attached only when the intent has extras. A freezeFlag of 1 or 2 swaps in the read-only
     * history fragment, and mChatFragment then stays null.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (mOrder == null) {
            return;
        }
        if (mOrder.freezeFlag == 1 || mOrder.freezeFlag == 2) {
            Fragment fragment = new QAHistoricalFragment();
            if (bundle != null) {
                bundle.putSerializable("qa_order", mOrder);
                fragment.setArguments(bundle);
                // commitAllowingStateLoss is used because this can run from an async callback
                // after the activity state has been saved, when a plain commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.message_fragment_container, fragment).commitAllowingStateLoss();
            }
        } else {
            mChatFragment = new QAChatFragment();
            if (bundle != null) {
                bundle.putSerializable("qa_order", mOrder);
                bundle.putSerializable("CHAT_INFO", mChatInfo);
                mChatFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.message_fragment_container, mChatFragment).commitAllowingStateLoss();
            }
        }
        setValue();
    }

    /**
     * Second entry path: resolves the group id to an order number string on a worker thread, then
     * fetches the order with isInit true. An empty group id or an empty result stops here.
     */
    private void initTeamId() {
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(mActivity, e, "");
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return CommonModel.getInstance(mActivity).getOrderNoByTeamId(mGroupId);
            }

            @Override
            public void onSuccess(String orderNo) {
                super.onSuccess(orderNo);
                if (TextUtils.isEmpty(orderNo)){
                    return;
                }
                // Long.parseLong throws on a non-numeric result, and that exception is not caught
                // by this callback.
                getOrderInfo(Long.parseLong(orderNo), true);
            }
        }.executeOnDefaultThreadPool();
    }

    //初始化界面
    private void initViews() {
        appToolbarTitle = findViewById(R.id.appToolbarTitle);
        appToolbar = findViewById(R.id.appToolbar);

        invalidTeamTipView = findViewById(R.id.invalid_team_tip);
        invalidTeamTipText = findViewById(R.id.invalid_team_text);

        attitudeScore = (StarBar) findViewById(R.id.attitude_score);
        speedScore = (StarBar) findViewById(R.id.speed_score);
        serviceScore = (StarBar) findViewById(R.id.service_score);
        comprehensiveScore = findViewById(R.id.comprehensive_score);
        userCommentLayout = findViewById(R.id.user_comment_layout);
        userCommentContent = findViewById(R.id.user_comment_content);
        btnComment = findViewById(R.id.btn_comment);
        bottomLayout = findViewById(R.id.bottom_layout);
        comprehensiveScoreLayout = findViewById(R.id.comprehensive_score_layout);
        commentActionIcon = findViewById(R.id.comment_action_icon);
        btnConsult = findViewById(R.id.btn_consult);
        endServiceTime = findViewById(R.id.end_service_time);
        tvTsTotalMoney = findViewById(R.id.ts_total_money);
        mGiftContainer = findViewById(R.id.nim_team_layout);

        // Toggles the comment panel and flips the icon so it always shows the action the next tap
        // will perform.
        commentActionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userCommentLayout.getVisibility() == View.GONE) {
                    userCommentLayout.setVisibility(View.VISIBLE);
                    commentActionIcon.setImageResource(R.drawable.nim_user_comment_close);
                } else {
                    userCommentLayout.setVisibility(View.GONE);
                    commentActionIcon.setImageResource(R.drawable.nim_user_comment_open);
                }
            }
        });

        endServiceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        btnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mOrder at click time, so it uses whichever order the latest fetch stored.
                Skeleton.component().dsNavigator().gotoGreatIntro(mActivity, mOrder.greatAccountId);
            }
        });

        findViewById(R.id.btn_ts_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //赞赏大神
                Skeleton.component().dsNavigator().gotoThankGiftActivity(mActivity, mOrder.greatAccountVO, false, mOrder.id);
            }
        });
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评价大神
                apprise();
            }
        });
        //返回
        appToolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        appToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClickEvent();
            }
        });
    }

    /**
     * Fire-and-forget server call that marks this order's messages read. It needs both an account
     * and an order, and the result is ignored.
     */
    private void readOrderMsg() {
        if (mAccount == null) {
            return;
        }
        if (mOrder == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Object>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(mActivity, e, getResources().getString(R.string.common__system_error_toast));
            }

            @Override
            public void onSuccess(Object s) {
                super.onSuccess(s);
            }

            @Override
            public Object doTask(Void... params) throws Exception {
                return TCModel.model().readOrderMsg(mAccount.userId,mOrder.id);
            }
        }.executeOnDefaultThreadPool();
    }

    //大神im界面
    private void setGreatUserImUi() {
        bottomLayout.setVisibility(View.GONE);

        // A price of 0 or below hides the money line. Otherwise it shows the cost_of_gratitude
        // label, the currency sign and the price.
        tsTitalMoney = mOrder.admirePrice;
        if (tsTitalMoney <= 0) {
            tvTsTotalMoney.setVisibility(View.GONE);
        } else {
            tvTsTotalMoney.setVisibility(View.VISIBLE);
            tvTsTotalMoney.setText(getResources().getString(R.string.cost_of_gratitude) + "￥" + mOrder.admirePrice);
        }
        // OVER, REFUND, REFUSAL and CANCEL are treated as finished: no send button and no tip. Any
        // other status shows the send button and the quick-answer tip.
        if (mOrder.orderStatus == OrderStateEnum.OVER.getValue() || mOrder.orderStatus == OrderStateEnum.REFUND.getValue() || mOrder.orderStatus == OrderStateEnum.REFUSAL.getValue()
                || mOrder.orderStatus == OrderStateEnum.CANCEL.getValue()) {
            if (mChatFragment != null) {
                mChatFragment.hiedSendMessageBtn();
            }
            hideTip();
        } else {
            if (mChatFragment != null) {
                mChatFragment.showSendMessageBtn();
            }
            showQuickAnswerTip();
        }
        if (mOrder.orderProductType == OrderTypeEnum.QUESTION_ANSWER.getValue()) {
            // Input opens only when a question is still waiting for an answer, that is, no reply
            // yet with a nonzero ask time, or the ask time is later than the reply time. With ask
            // 0, or reply 100 and ask 50, input is hidden. With reply 0 and ask 50, or reply 100
            // and ask 150, it is shown.
            if ((mOrder.quizReplyTime != 0 || mOrder.quizAskTime == 0) && !(mOrder.quizReplyTime != 0 && mOrder.quizAskTime > mOrder.quizReplyTime && mOrder.quizAskTime != 0)) {
                hideTip();
                if (mChatFragment != null) {
                    mChatFragment.hideInputMessagePanel();
                    mChatFragment.hiedSendMessageBtn();
                }
            } else {
                if (mChatFragment != null) {
                    mChatFragment.showInputMessagePanel();
                    mChatFragment.showSendMessageBtn();
                }
                //底部提示信息
                showThreeAnswerTip();
            }
        } else if (mOrder.orderProductType == OrderTypeEnum.SENIOR_SERVICE.getValue()) {
            // For senior service, every status except REFUSAL shows the time line and starts the
            // countdown, including the other finished statuses.
            if (mOrder.orderStatus == OrderStateEnum.REFUSAL.getValue()) {
                hideTip();
            } else {
                endServiceTime.setVisibility(View.VISIBLE);
                startTimer();
            }
        }
    }

    /**
     * Central state applier that every refetch ends in. It sets the title, resets the time line to
     * hidden, then delegates by isGreat. Whatever the branch decided, input is then disabled for
     * any status other than PROGRESS.
     */
    private void setOrderStatus(Order order) {
        if (order == null) {
            return;
        }
        mOrder = order;
        appToolbarTitle.setText(mOrder.orderProduct);
        endServiceTime.setVisibility(View.GONE);
        if (mAccount.isGreat == 1) {
            setGreatUserImUi();
        } else {
            setUserImUi();
        }
        if (OrderStateEnum.PROGRESS.getValue() != mOrder.orderStatus && mChatFragment != null) { //订单不在进行中时禁用输入
            mChatFragment.hideInputMessagePanel();
        }
    }

    //用户im界面
    private void setUserImUi() {
        bottomLayout.setVisibility(View.VISIBLE);
        userCommentLayout.setVisibility(View.GONE);
        commentActionIcon.setImageResource(R.drawable.nim_user_comment_open);
        comprehensiveScoreLayout.setVisibility(View.GONE);
        tvTsTotalMoney.setVisibility(View.GONE);
        btnComment.setVisibility(View.GONE);
        // When isComment is 1, the stored comment is shown read-only through updateCommentInfo.
        if (mOrder.isComment == 1) {
            //展示大神评论的内容
            updateCommentInfo(mOrder.accountComment);
        }
        if (mOrder.orderProductType == OrderTypeEnum.QUICK_TEST.getValue()) {
            if (mChatFragment != null) {
                mChatFragment.hideInputMessagePanel();
            }
            btnCommentUI();
        } else if (mOrder.orderProductType == OrderTypeEnum.QUESTION_ANSWER.getValue()) {
            btnCommentUI();
            if (mOrder.orderStatus == OrderStateEnum.OVER.getValue()) {
                if (mChatFragment != null) {
                    mChatFragment.hideInputMessagePanel();
                }
            } else {
                // The mirror of the serving-side rule. Input is shown only when both times are set
                // and the reply is newer than the ask. For example, ask 50 and reply 100 shows
                // input, while ask 100 and reply 100 hides it.
                if (mOrder.quizReplyTime == 0 || mOrder.quizAskTime == 0 || mOrder.quizAskTime >= mOrder.quizReplyTime) {
                    if (mChatFragment != null) {
                        mChatFragment.hideInputMessagePanel();
                    }
                } else {
                    if (mChatFragment != null) {
                        mChatFragment.showInputMessagePanel();
                    }
                }
            }
        } else if (mOrder.orderProductType == OrderTypeEnum.SENIOR_SERVICE.getValue()) {   //高级服务
            // For senior service, the consult button becomes a reorder button. This replaces the
            // listener set in initViews for as long as the activity lives.
            btnConsult.setText(getResources().getString(R.string.on_more_order));
            btnConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createOrder();
                }
            });
            // An uncommented finished order shows the comment button and a commented one hides it.
            // For unfinished statuses the visibility stays as set above.
            if (mOrder.orderStatus == OrderStateEnum.OVER.getValue() && mOrder.isComment == 0) {
                btnComment.setVisibility(View.VISIBLE);
            } else if (mOrder.orderStatus == OrderStateEnum.OVER.getValue() && mOrder.isComment == 1) {
                btnComment.setVisibility(View.GONE);
            }
            endServiceTime.setVisibility(View.VISIBLE);
            // A finished order gets the static finish text. Otherwise the countdown keeps the line
            // updated every second.
            if (mOrder.orderStatus == OrderStateEnum.OVER.getValue()) {
                endServiceTime.setText(getResources().getString(R.string.service_finish));
            } else {
                startTimer();
            }
        }
    }

    /**
     * 初始数据信息
     */
    private void setValue() {
        if (mOrder == null) {
            return;
        }
        readOrderMsg();
        if (mOrder.showAppraise == true) {
            apprise();
        }
        if (null != mChatFragment) {
            // The send button starts hidden. The serving-side UI applied on the next
            // setOrderStatus decides whether it reappears.
            mChatFragment.hiedSendMessageBtn();
        }

        //初始化礼物效果
        LPAnimationManager.init(this);
        //添加容器
        LPAnimationManager.addGiftContainer(mGiftContainer);
    }

    /**
     * 显示底部服务时间提示
     */
    private void showQuickAnswerTip() {
        endServiceTime.setVisibility(View.VISIBLE);
        endServiceTime.setText(getResources().getString(R.string.endService_toast_one));
    }

    /**
     * 显示底部服务时间提示
     */
    private void showThreeAnswerTip() {
        endServiceTime.setVisibility(View.VISIBLE);
        endServiceTime.setText(getResources().getString(R.string.endService_toast_three));
    }

    //跳转聊天界面
    public static void startChatActivity(Context context, Order order, ChatInfo chatInfo) {
        Intent intent = new Intent(context, QAChatActivity.class);
        intent.putExtra("qa_order", order);
        intent.putExtra("CHAT_INFO", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //开启定时器
    private void startTimer() {
        // The TimerTask runs on the timer's own thread, so it only posts a message. The handler is
        // created here on the main thread and does all view work there. The first tick fires at
        // once, then one tick every 1000 ms.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timeHandler = new TimeHandler();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                timeHandler.sendMessage(message);
            }
        };
        if (timer != null) {
            timer.schedule(timerTask, 0, 1000);
        }
    }

    //停止定时器
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timerTask = null;
        timer = null;
    }

    //更新已人读消息
    private void updateImReadState() {
        if (mOrder == null) {
            return;
        }
        if (mAccount == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(mActivity, e, "");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return CommonModel.getInstance(mActivity).updateImReadState(mAccount.userId, mOrder.id,mOrder.teamId);
            }

            @Override
            public void onSuccess(Boolean b) {
                super.onSuccess(b);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Countdown tick handler on the main thread. It compares the time from TimeManager with the
     * order's endTime. It reads mOrder and views directly, so ticks rely on the order set before
     * the timer started.
     */
    public class TimeHandler extends Handler {
        private TimeHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the end is reached, it shows the finished text, stops all ticks, hides input
            // and refetches the order so the UI moves to the server's final state.
            if (TimeManager.getInstance().getServiceTime() >= mOrder.endTime) {
                endServiceTime.setText(getResources().getString(R.string.service_finish));
                stopTimer();
                if (mChatFragment != null) {
                    mChatFragment.hideInputMessagePanel();
                }
                //获取订单详情
                if (mOrder != null) {
                    getOrderInfo(mOrder.orderId, false);
                }
            } else {
                if (mAccount != null) {
                    //大神未回复时显示回复截止倒计时
                    if (mAccount.isGreat == 1 && mOrder.isReply == 0) {
                        endServiceTime.setText(getResources().getString(R.string.this_service_will) +
                                DateTimeUtils.countDownTime(mActivity, mOrder.closeReplyTime) + getResources().getString(R.string.out_of_time));
                    } else {
                        endServiceTime.setText(getResources().getString(R.string.this_service_will) +
                                DateTimeUtils.countDownTime(mActivity, mOrder.endTime) + getResources().getString(R.string.end));
                    }
                } else {
                    // A missing account on a tick sends the user to the login screen.
                    startActivity(Skeleton.component().dsNavigator().goToLoginClear());
                }
            }
        }
    }

    /**
     * Finished, paid and uncommented orders show the comment button, which still points at
     * apprise. Finished and commented orders reuse the same button as a reorder button and rebind
     * its listener to createOrder. Unfinished orders leave it as setUserImUi left it, which is
     * hidden.
     */
    public void btnCommentUI() {
        if (mOrder.orderStatus == OrderStateEnum.OVER.getValue() && mOrder.payStatus == true && mOrder.isComment == 0) {
            btnComment.setVisibility(View.VISIBLE);
        } else if (mOrder.orderStatus == OrderStateEnum.OVER.getValue() && mOrder.isComment == 1) {
            btnComment.setVisibility(View.VISIBLE);
            btnComment.setText(getResources().getString(R.string.on_more_order));
            btnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createOrder();
                }
            });
        }
    }

    /**
     * Opens the scoring dialog unless the order is missing or already commented. For
     * orderProductType 1 the comment also carries the productId as testQuestionId.
     */
    private void apprise() {
        if (mOrder == null) {
            return;
        }
        if (mOrder.isComment == 1) {
            return;
        }
        CommonDialogUtils.showAppraiseDialog(mActivity, new CommonDialogUtils.OnSubmitListener() {
            @Override
            public void clickSubmit(Dialog dialog, int serviceScore, int speedScore, int attitudeScore, String commentContent) {
                UserComment userComment = new UserComment();
                if (mOrder.orderProductType == 1) {
                    userComment.testQuestionId = mOrder.productId;
                }
                userComment.greatAccountId = mOrder.greatAccountId;
                userComment.orderId = mOrder.id;
                userComment.serviceScore = serviceScore;
                userComment.speedScore = speedScore;
                userComment.attitudeScore = attitudeScore;
                //手机号屏蔽
                List matcherList = MobileCheckUtil.matchesPhoneNumbers(commentContent);
                if (matcherList.size() > 0) {
                    for (int i = 0; i < matcherList.size(); i++) {
                        String value = matcherList.get(i).toString();
                        commentContent = commentContent.replace(value, "***" + value.substring(3, value.length()));
                    }
                }
                userComment.commentContent = commentContent;
                //提交评价
                commitComment(userComment, dialog);
            }
        });
    }

    //跳转到创建订单界面
    public void createOrder() {
        if (mOrder == null) {
            return;
        }
        if (mOrder.orderProductType == 1) {
            startActivity(Skeleton.component().dsNavigator().gotoQuickQuestionList(mOrder.sortId));
        } else {
            Product product = new Product();
            product.productType = mOrder.orderProductType;
            product.productId = mOrder.productId;
            product.tagList = new ArrayList<>();
            ParamOrderConfirm paramOrderConfirm = new ParamOrderConfirm();
            paramOrderConfirm.greatIds = new Long[]{mOrder.greatAccountVO.userId};
            paramOrderConfirm.product = product;
            String title;
            String content;
            // Inside this branch orderProductType is never 1, so title and content always come
            // from orderProduct.
            if (mOrder.orderProductType == 1) {
                title = mOrder.questionTitle;
                content = getResources().getString(R.string.order_flash);
            } else {
                title = mOrder.orderProduct;
                content = mOrder.orderProduct;
            }
            Skeleton.component().dsNavigator().createOrderAndPay(mActivity, mOrder.orderProductType, paramOrderConfirm, title, content);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_chat);
        // Registers this activity's @Subscribe methods on the UI bus. It is unregistered in
        // onDestroy.
        TCModel.uiBus().register(this);
        mAccount = AccountCache.getInstance().getAccount();
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("CHAT_INFO");
        mOrder = (Order) getIntent().getSerializableExtra("qa_order");
        mGroupId = getIntent().getStringExtra(GROUP_ID);
        mActivity = this;
        initTeamId();
        initViews();
        if (TextUtils.isEmpty(mGroupId)) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks messages read once more on the way out, then releases the gift animation resources
        // set up in setValue.
        readOrderMsg();
        LPAnimationManager.release();
        stopTimer();
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
        TCModel.uiBus().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(final OrderUpdateEvent event) {
        if (mOrder != null) {
            getOrderInfo(mOrder.orderId, false);
        }
    }

    @Subscribe
    public void onEventMainThread(final OrderTimeOutUpdateEvent event) {
        // Changes the local order only: the reply is marked done, then the UI is reapplied without
        // a fetch.
        if (mOrder == null) {
            return;
        }
        mOrder.isReply = 1;
        setOrderStatus(mOrder);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default finish does not run and backClickEvent alone
        // controls leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClickEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Without an order yet, it retries the group-id lookup. With one, it refreshes it so
        // changes made on other screens show up on return.
        super.onResume();
        if (mOrder == null) {
            initTeamId();
        }
        if (mOrder != null) {
            //获取订单详情
            getOrderInfo(mOrder.orderId, false);
        }
    }

    //大神评论完回显用户评价
    public void updateCommentInfo(GreatComment greatComment) {
        if (greatComment == null) {
            return;
        }
        comprehensiveScoreLayout.setVisibility(View.VISIBLE);
        userCommentContent.setText(greatComment.commentContent);
        speedScore.setClickAble(false);
        serviceScore.setClickAble(false);
        attitudeScore.setClickAble(false);
        comprehensiveScore.setClickAble(false);

        speedScore.setStarMark(greatComment.speedScore);
        serviceScore.setStarMark(greatComment.serviceScore);
        attitudeScore.setStarMark(greatComment.attitudeScore);

        comprehensiveScore.setStarMark((greatComment.speedScore + greatComment.serviceScore + greatComment.attitudeScore) / 3f);
    }

    @Subscribe
    public void onEventMainThread(final GreatReceiverTsEvent event) {
        if (mOrder != null && event.orderId == mOrder.id && mAccount.isGreat == 1) {
            tsTitalMoney = tsTitalMoney + Float.parseFloat(event.tsMessage.split("￥")[1]);
            tvTsTotalMoney.setText(getResources().getString(R.string.cost_of_gratitude) + "￥" + tsTitalMoney);
            tvTsTotalMoney.setVisibility(View.VISIBLE);
            //展示礼物动画
            final AnimMessage animMessage = new AnimMessage(mOrder.accountGeneralVO.nickName, "", 1, event.tsMessage);
            LPAnimationManager.startGiftAnim(animMessage); //展示大神谢贴
        }
    }

    //订单结束切换界面
    @Subscribe
    public void onEventMainThread(final OrderOverEvent event) {
        // The refetch is posted to the main looper to run one second after the order-over event,
        // not at once.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run(){
                //获取订单详情
                if (mOrder != null){
                    getOrderInfo(mOrder.orderId, false);
                }
            }
        }, 1000 /*延时时间*/);
    }
}
