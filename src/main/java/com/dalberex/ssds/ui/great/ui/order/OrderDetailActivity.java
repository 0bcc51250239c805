/*
 * Shows the detail screen for one order. Each time the activity resumes, and whenever an
 * OrderUpdateEvent arrives on the UI bus, it loads the order in the background through GreatModel,
 * stores it in the order field and rebinds every view. Binding first hides the optional sections
 * and fills the shared fields and the customer-info block. bindProductTypeViews then adjusts that
 * block by customTemp, and refreshStatusViews chooses the status label, the bottom button text and
 * the extra buttons from orderStatus and the product type. onClick reads the same order to open
 * chat, the refund confirm dialog, the report screen or the refund screen. A confirmed refund is
 * submitted and then the order is reloaded.
 */
package com.dalberex.ssds.ui.great.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.skeleton.AutoRefreshTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderStateEnum;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.squareup.otto.Subscribe;

public class OrderDetailActivity extends GreatBaseActivity implements View.OnClickListener {
    private TextView toolbarTitleView;
    private TextView testerJobView;
    private LinearLayout testerJobLayout;
    /**
     * Holds a reference to this activity, set in onCreate. The anonymous tasks, dialogs and
     * navigation calls use it as their Context.
     */
    private OrderDetailActivity activity;
    private LinearLayout bottomLayout;
    private LinearLayout topLayout;
    private TextView createTimeView;
    private ImageView toolbarFuncView;
    private Toolbar toolbar;
    private TextView orderNumView;
    private TextView testerSexView;
    private LinearLayout testerLayout;
    private TextView moneyView;
    private TextView testerBirthdayView;
    private TextView testerAddressView;
    private TextView userNameView;
    private AutoRefreshTextView serviceTimeView;
    private TextView serviceTimeDescView;
    private StarBar serviceStarBar;
    private StarBar replyStarBar;
    private StarBar professionalStarBar;
    private TextView testerNameView;
    private TextView statusView;
    private TextView serviceTypeView;
    private LinearLayout serviceTimeLayout;
    private TextView rejectOptionView;
    private CharSequence rejectOptionText;
    private TextView testerBirthTimeView;
    private LinearLayout refundRejectLayout;
    private TextView thankView;
    private TextView refundRejectDescView;
    private TextView refundRejectReasonView;
    private TextView orderReportView;
    private TextView testerDescribeView;
    private TextView optionView;
    private TextView testerDescView;
    private ImageView orderAgainView;
    private TextView chatRecordButtonView;
    private LinearLayout appraiseLayout;
    private TextView chatRecordView;
    private TextView birthAddView;
    private TextView commentView;
    private TextView spareView;
    /**
     * Remark sent with a refund submission. The confirm dialog sets it to an empty string just
     * before it submits, and the background task reads it through getRefundRemark.
     */
    private String refundRemark;
    private TextView testerPhoneView;
    private LinearLayout testerPhoneLayout;
    private TextView phoneDurationView;
    private LinearLayout phoneDurationLayout;
    private TextView marryStatusView;
    private LinearLayout marryStatusLayout;
    private LinearLayout testerNameLayout;
    private TextView completeTimeView;
    private LinearLayout completeTimeLayout;
    private TextView towardView;
    private LinearLayout towardLayout;
    /**
     * Stays null until the first successful load. Every binding method and onClick returns early
     * while it is null, so clicks before the load are ignored.
     */
    private Order order;
    /**
     * Stays 0 when no account is cached at onCreate. It is passed as-is to the detail and
     * read-message requests.
     */
    private long userId;
    /**
     * Read from the launch intent in onCreate. It is 0 when the extra is missing.
     */
    private long orderId;
    /**
     * Written just before the read-message task starts, so that the task's doTask can read the id
     * through getMessageOrderId.
     */
    private long messageOrderId;

    public OrderDetailActivity() {
    }


    /**
     * Static accessors like this one let the anonymous ProgressDialogTask and dialog subclasses
     * below reach private state. doTask calls them on the task's worker side.
     */
    public static long getUserId(OrderDetailActivity activity) {
        return activity.userId;
    }

    /**
     * Builds the launch intent. The order id goes under EXTRA_ORDER_ID, which onCreate reads back
     * with a default of 0.
     */
    public static Intent actionView(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("EXTRA_ORDER_ID", orderId);
        return intent;
    }

    public static long getOrderId(OrderDetailActivity activity) {
        return activity.orderId;
    }

    /**
     * Stores the loaded order and returns the same instance. refreshOrderViews then runs the full
     * bind chain against it.
     */
    public static Order setOrder(OrderDetailActivity activity, Order order) {
        activity.order = order;
        return order;
    }

    public static void refreshOrderViews(OrderDetailActivity activity) {
        activity.bindOrderDetail();
    }

    public static OrderDetailActivity getActivity(OrderDetailActivity activity) {
        return activity.activity;
    }

    public static long getMessageOrderId(OrderDetailActivity activity) {
        return activity.messageOrderId;
    }

    public static String getRefundRemark(OrderDetailActivity activity) {
        return activity.refundRemark;
    }

    public static String setRefundRemark(OrderDetailActivity activity, String refundRemark) {
        activity.refundRemark = refundRemark;
        return refundRemark;
    }

    /**
     * Passes freezeSign through unchanged to refundOrderOption inside submitRefundOption.
     */
    public static void triggerRefundOption(OrderDetailActivity activity, boolean freezeSign) {
        activity.submitRefundOption(freezeSign);
    }


    /**
     * Must run after initView, because it uses toolbar and the clickable views that initView
     * assigns, and after activity is set. onCreate keeps that order.
     */
    private void initEvent() {
        NavHelper.setupToolbarNav(this.activity, this.toolbar);
        this.rejectOptionView.setOnClickListener(this);
        this.orderReportView.setOnClickListener(this);
        this.optionView.setOnClickListener(this);
        this.chatRecordButtonView.setOnClickListener(this);
    }

    /**
     * Each cast must match the view type in great_activity_order_detail. The three StarBars are
     * made non-clickable so the ratings only display stored scores.
     */
    private void initView() {
        this.toolbarTitleView = this.findViewById(R.id.appToolbarTitle);
        this.toolbarTitleView.setText(this.getResources().getString(R.string.order_detail));
        this.toolbarFuncView = this.findViewById(R.id.appToolbarFunc);
        this.toolbar = this.findViewById(R.id.appToolbar);
        this.birthAddView = this.findViewById(R.id.tvBirthAdd);
        this.topLayout = this.findViewById(R.id.llTop);
        this.thankView = this.findViewById(R.id.tvThank);
        this.orderNumView = this.findViewById(R.id.tvOrderNum);
        this.moneyView = this.findViewById(R.id.tvMoney);
        this.userNameView = this.findViewById(R.id.tvUserName);
        this.statusView = this.findViewById(R.id.tvStatus);
        this.createTimeView = this.findViewById(R.id.tvCreateTime);
        this.serviceTypeView = this.findViewById(R.id.tvServiceType);
        this.serviceTimeView = this.findViewById(R.id.tvServiceTime);
        this.serviceTimeDescView = this.findViewById(R.id.tvServiceTimeDesc);
        this.serviceTimeLayout = this.findViewById(R.id.llServiceTime);
        this.rejectOptionView = this.findViewById(R.id.tvRejectOption);
        this.rejectOptionText = this.rejectOptionView.getText();
        this.testerBirthTimeView = this.findViewById(R.id.tvTesterBirthTime);
        this.testerLayout = this.findViewById(R.id.llTester);
        this.testerNameView = this.findViewById(R.id.tvTesterName);
        this.testerSexView = this.findViewById(R.id.tvTesterSex);
        this.testerBirthdayView = this.findViewById(R.id.tvTesterBirthday);
        this.testerAddressView = this.findViewById(R.id.tvTesterAddress);
        this.testerDescribeView = this.findViewById(R.id.tvTesterDescribe);
        this.testerDescView = this.findViewById(R.id.tvTesterDesc);
        this.orderAgainView = this.findViewById(R.id.ivOrderAgain);
        this.appraiseLayout = this.findViewById(R.id.llAppraise);
        this.serviceStarBar = this.findViewById(R.id.sbService);
        this.serviceStarBar.setClickAble(false);
        this.replyStarBar = this.findViewById(R.id.sbReply);
        this.replyStarBar.setClickAble(false);
        this.professionalStarBar = this.findViewById(R.id.sbProfessional);
        this.professionalStarBar.setClickAble(false);
        this.commentView = this.findViewById(R.id.tvComment);
        this.refundRejectDescView = this.findViewById(R.id.tvRefundRejectDesc);
        this.refundRejectReasonView = this.findViewById(R.id.tvRefundRejectReason);
        this.refundRejectLayout = this.findViewById(R.id.llRefundReject);
        this.orderReportView = this.findViewById(R.id.tvOrderReport);
        // underline the report link
        this.orderReportView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Turns on anti-aliasing for the report link's paint along with the flag set above.
        this.orderReportView.getPaint().setAntiAlias(true);
        this.optionView = this.findViewById(R.id.tvOption);
        this.bottomLayout = this.findViewById(R.id.llBottom);
        this.testerPhoneView = this.findViewById(R.id.tvTesterPhone);
        this.testerPhoneLayout = this.findViewById(R.id.llTesterPhone);
        this.phoneDurationView = this.findViewById(R.id.tvPhoneDuration);
        this.phoneDurationLayout = this.findViewById(R.id.llPhoneDuration);
        this.marryStatusView = this.findViewById(R.id.tvMarryStatus);
        this.marryStatusLayout = this.findViewById(R.id.llMarryStatus);
        this.testerJobView = this.findViewById(R.id.tvTesterJob);
        this.testerJobLayout = this.findViewById(R.id.llTesterJob);
        this.testerNameLayout = this.findViewById(R.id.llTesterName);
        this.completeTimeView = this.findViewById(R.id.tvCompleteTime);
        this.completeTimeLayout = this.findViewById(R.id.llCompleteTime);
        this.towardView = this.findViewById(R.id.tvToward);
        this.towardLayout = this.findViewById(R.id.llToward);
        this.chatRecordButtonView = this.findViewById(R.id.tvChatRecord);
    }


    /**
     * Refetches the order. The refund task calls this after a successful submission so the status
     * views reflect the new state.
     */
    public static void reloadOrder(OrderDetailActivity activity) {
        activity.requestData();
    }

    /**
     * With no cached account the user goes to the login screen instead. Otherwise the online chat
     * opens keyed by order.orderId, the same value shown as the order number.
     */
    private void openOnlineKf(Order order) {
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            this.startActivity(Skeleton.component().dsNavigator().goToLogin());
        } else {
            Skeleton.component().tencentImFacade().startQAOnlineKf(this.activity, order.orderId);
        }
    }

    /**
     * Sends a read-message request for the given id. It does nothing while order is null. Errors
     * show a system-error toast; success needs nothing beyond the base handling.
     * refreshStatusViews calls this on every bind of a finished, commented order, so each reload
     * sends it again.
     */
    private void markOrderMessageRead(long orderId) {
        if (this.order == null) {
            return;
        }
        
        this.messageOrderId = orderId;
        (new ProgressDialogTask<Void, Void, Object>(this.getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(OrderDetailActivity.this, e, OrderDetailActivity.this.getResources()
                        .getString(R.string.common__system_error_toast));
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
            }

            @Override
            public Object doTask(Void... params) throws Exception {
                return GreatModel.model().readOrderMsg(OrderDetailActivity.getUserId(OrderDetailActivity.this),
                        OrderDetailActivity.getMessageOrderId(OrderDetailActivity.this));
            }
        }).executeOnDefaultThreadPool(new Void[0]);
    }

    /**
     * Submits the refund decision in the background. On success it toasts the message the server
     * returned and reloads the order, so the new status replaces the pending-refund buttons.
     */
    private void submitRefundOption(boolean freezeSign) {
        (new ProgressDialogTask<Void, Void, String>(this.getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(OrderDetailActivity.getActivity(OrderDetailActivity.this), e, OrderDetailActivity.this
                        .getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                // Sets the progress dialog text to the loading string before the network call.
                this.showIndeterminate(R.string.common__loading);
                return GreatModel.model().refundOrderOption(OrderDetailActivity.getOrderId(OrderDetailActivity.this),
                        OrderDetailActivity.getRefundRemark(OrderDetailActivity.this), freezeSign);
            }

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                Toaster.show(OrderDetailActivity.getActivity(OrderDetailActivity.this), message);
                OrderDetailActivity.reloadOrder(OrderDetailActivity.this);
            }
        }).executeOnDefaultThreadPool(new Void[0]);
    }

    /**
     * Relies on bindOrderDetail having already hidden the service-time row, refund/reject row,
     * reject button, report link and appraisal section; the branches below only turn them on.
     * status and optionText start empty, so an orderStatus matching none of the four states leaves
     * the label blank and hides the bottom bar.
     */
    private void refreshStatusViews() {
        if (this.order == null) {
            return;
        }
        
        String status = "";
        String optionText = "";
        // In-progress orders show the service-time row and the apply-soon action. The content then
        // depends on orderProductType.
        if (this.order.orderStatus == OrderStateEnum.PROGRESS.getValue()) {
            optionText = this.getResources().getString(R.string.apply_soon);
            this.serviceTimeLayout.setVisibility(View.VISIBLE);
            switch(this.order.orderProductType) {
            case 1:
                this.serviceTimeDescView.setText(this.getResources().getString(R.string.order_asked));
                // Product type 1 shows beginTime under the asked label. It is always unreplied and
                // can always be rejected.
                this.serviceTimeView.setValue(this.order.beginTime, false, "", "");
                status = this.getResources().getString(R.string.order_unreplied);
                this.rejectOptionView.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.orderReportView.setVisibility(View.VISIBLE);
                this.orderReportView.setText(this.order.isReport == 1 ? this.getResources().getString(R.string
                        .check_order_report) : this.getResources().getString(R.string.fill_order_report));
                // Shows whichever of ask and reply time is later. For example, ask 100 and reply
                // 200 gives the last-replied label with 200, while equal times fall to the asked
                // label.
                if (this.order.quizAskTime < this.order.quizReplyTime) {
                    this.serviceTimeDescView.setText(this.getResources().getString(R.string.order_last_replied));
                    this.serviceTimeView.setValue(this.order.quizReplyTime, false, "", "");
                } else {
                    this.serviceTimeDescView.setText(this.getResources().getString(R.string.order_asked));
                    this.serviceTimeView.setValue(this.order.quizAskTime, false, "", "");
                }

                // quizSn of 0 means unreplied with the reject button shown. Any other value means
                // underway with the reject button hidden.
                status = this.order.quizSn == 0 ? this.getResources().getString(R.string.order_unreplied) : this
                        .getResources().getString(R.string.order_underway);
                this.rejectOptionView.setVisibility(this.order.quizSn == 0 ? View.VISIBLE : View.GONE);
                break;
            case 3:
                this.orderReportView.setVisibility(View.VISIBLE);
                this.orderReportView.setText(this.order.isReport == 1 ? this.getResources().getString(R.string
                        .check_order_report) : this.getResources().getString(R.string.fill_order_report));
                // The description label is blanked. When isReply is 1 the view counts toward
                // endTime with the surplus prefix and service-finish text; otherwise it counts
                // toward closeReplyTime with the out-of-time text.
                this.serviceTimeDescView.setText("");
                if (this.order.isReply == 1) {
                    status = this.getResources().getString(R.string.order_underway);
                    this.serviceTimeView.setValue(this.order.endTime, true, this.getResources().getString(R.string
                            .surplus), this.getResources().getString(R.string.service_finish));
                } else {
                    status = this.getResources().getString(R.string.order_unreplied);
                    this.serviceTimeView.setValue(this.order.closeReplyTime, true, this.getResources().getString(R
                            .string.surplus), this.getResources().getString(R.string.out_of_time));
                }

                // The switch has no default. For any other product type the service-time row stays
                // visible but unfilled, and status stays empty.
                this.rejectOptionView.setVisibility(this.order.isReply == 1 ? View.GONE : View.VISIBLE);
            }
        } else if (this.order.orderStatus == OrderStateEnum.OVER.getValue()) {
            optionText = this.getResources().getString(R.string.history_of_chat);
            // The appraisal section appears only when isComment is 1 and a comment object exists.
            // serviceScore feeds the service bar, speedScore the reply bar and attitudeScore the
            // professional bar, and the comment text is hidden when empty.
            if (this.order.isComment == 1 && this.order.accountComment != null) {
                this.appraiseLayout.setVisibility(View.VISIBLE);
                this.serviceStarBar.setStarMark(this.order.accountComment.serviceScore);
                this.replyStarBar.setStarMark(this.order.accountComment.speedScore);
                this.professionalStarBar.setStarMark(this.order.accountComment.attitudeScore);
                this.commentView.setVisibility(TextUtils.isEmpty(this.order.accountComment.commentContent) ? View.GONE
                        : View.VISIBLE);
                this.commentView.setText(this.order.accountComment.commentContent);
                this.markOrderMessageRead(this.order.id);
            }

            // Both branches give the same finished status. Only product types other than 1 also
            // show the report link.
            if (this.order.orderProductType == 1) {
                status = this.getResources().getString(R.string.order_finish);
            } else {
                this.orderReportView.setVisibility(View.VISIBLE);
                this.orderReportView.setText(this.order.isReport == 1 ? this.getResources().getString(R.string
                        .check_order_report) : this.getResources().getString(R.string.fill_order_report));
                status = this.getResources().getString(R.string.order_finish);
            }
        } else if (this.order.orderStatus == OrderStateEnum.REFUND.getValue()) {
            optionText = this.getResources().getString(R.string.history_of_chat);
            // For refunds the report link appears only if a report exists, and it is always
            // labelled as check report. The reason row uses orderPassRemark and is hidden when
            // that is empty.
            this.orderReportView.setVisibility(this.order.isReport == 1 ? View.VISIBLE : View.GONE);
            this.orderReportView.setText(this.getResources().getString(R.string.check_order_report));
            this.refundRejectDescView.setText(this.getResources().getString(R.string.title_reason_of_refund));
            this.refundRejectReasonView.setText(this.order.orderPassRemark);
            this.refundRejectLayout.setVisibility(TextUtils.isEmpty(this.order.orderPassRemark) ? View.GONE
                    : View.VISIBLE);
            // freezeFlag 0 gives refunding, or unhandled when refundStatus is 1. freezeFlag 2
            // gives refunded. Any other freezeFlag leaves the status empty.
            if (this.order.freezeFlag == 0) {
                status = this.getResources().getString(R.string.order_refunding);
                status = this.order.refundStatus == 1 ? this.getResources().getString(R.string.order_unhandled) :
                        status;
                optionText = this.getResources().getString(R.string.history_of_chat);
            } else if (this.order.freezeFlag == 2) {
                status = this.getResources().getString(R.string.refunded);
                optionText = this.getResources().getString(R.string.history_of_chat);
            }

            // A pending refund (refundStatus 1) turns the bottom button into agree-refund. The
            // reject button is relabelled disagree and shown only when isReply is nonzero. onClick
            // tests this same condition to route both buttons.
            if (this.order.refundStatus == 1) {
                optionText = this.getResources().getString(R.string.agree_refuned);
                if (this.order.isReply == 0) {
                    this.rejectOptionView.setVisibility(View.GONE);
                } else {
                    this.rejectOptionView.setText(this.getResources().getString(R.string.disagree_refund));
                    this.rejectOptionView.setVisibility(View.VISIBLE);
                }
            }

            // The separate chat-record button is shown only for a pending refund, because the
            // bottom button then no longer opens chat.
            this.chatRecordButtonView.setVisibility(this.order.refundStatus == 1 ? View.VISIBLE : View.GONE);
        } else if (this.order.orderStatus == OrderStateEnum.REFUSAL.getValue()) {
            optionText = this.getResources().getString(R.string.history_of_chat);
            // A paid order that was never replied to and is flagged overtime shows out-of-date
            // with no reason row. Every other refusal shows refused, with orderRejectRemark as the
            // reason when it is non-empty.
            if (this.order.payStatus && this.order.isReply == 0 && this.order.isOvertime == 1) {
                status = this.getResources().getString(R.string.order_out_of_date);
            } else {
                status = this.getResources().getString(R.string.order_refused);
                this.refundRejectLayout.setVisibility(TextUtils.isEmpty(this.order.orderRejectRemark) ? View.GONE
                        : View.VISIBLE);
                this.refundRejectDescView.setText(this.getResources().getString(R.string.title_reason_of_refuse));
                this.refundRejectReasonView.setText(this.order.orderRejectRemark);
            }
        }

        this.statusView.setText(status);
        // The bottom bar is hidden only when no branch set optionText.
        this.bottomLayout.setVisibility(!TextUtils.isEmpty(optionText) ? View.VISIBLE : View.GONE);
        this.optionView.setText(optionText);
    }

    /**
     * Resets the conditional sections to hidden first, so a reload after a state change does not
     * leave sections from the previous state visible.
     */
    private void bindOrderDetail() {
        if (this.order == null) {
            return;
        }

        this.serviceTimeLayout.setVisibility(View.GONE);
        this.refundRejectLayout.setVisibility(View.GONE);
        this.rejectOptionView.setVisibility(View.GONE);
        this.rejectOptionView.setText(this.rejectOptionText);
        this.orderReportView.setVisibility(View.GONE);
        this.appraiseLayout.setVisibility(View.GONE);
        // Concatenating with an empty string turns the numeric order id into text.
        this.orderNumView.setText("" + this.order.orderId);
        this.userNameView.setText(this.order.accountGeneralVO.nickName);
        this.moneyView.setText("\uffe5" + this.order.totalPrice);
        // The visible create time is payTime formatted to minute precision.
        this.createTimeView.setText(DateTimeUtils.longToString(this.order.payTime, "yyyy-MM-dd HH:mm"));
        // Only product type 1 fills the description from questionTitle. For other types it comes
        // from customInfo further down.
        if (this.order.orderProductType == 1) {
            this.testerDescribeView.setText(this.order.questionTitle);
        }

        this.serviceTypeView.setText(this.order.orderProduct);
        if (this.order.customInfo != null) {
            this.testerLayout.setVisibility(View.VISIBLE);
            this.testerNameView.setText(this.order.customInfo.name);
            // A sex value of 0 shows female; any other value shows male.
            this.testerSexView.setText(this.order.customInfo.sex == 0 ? this.getResources().getString(R.string.female)
                    : this.getResources().getString(R.string.male));
            this.testerAddressView.setText(this.order.customInfo.birthAddress);
            // Replaces the first three characters with asterisks, for example 1234567 becomes
            // ***4567. An empty phone leaves the view's previous text.
            if (!TextUtils.isEmpty(this.order.customInfo.phone)) {
                // mask the first three digits of the phone number
                this.testerPhoneView.setText("***" + this.order.customInfo.phone.substring(3));
            }

            // Appends the year suffix to the raw phoneDuration value.
            this.phoneDurationView.setText(this.order.customInfo.phoneDuration + this.getResources().getString(R.string.year));
            // Marriage values 1 to 4 map to labels, with 4 handled in the default branch. Any
            // other value leaves the previous text. The profession switch below follows the same
            // pattern.
            switch(this.order.customInfo.marriage) {
            case 1:
                this.marryStatusView.setText(this.getResources().getString(R.string.unmarried));
                break;
            case 2:
                this.marryStatusView.setText(this.getResources().getString(R.string.married));
                break;
            case 3:
                this.marryStatusView.setText(this.getResources().getString(R.string.divorced));
                break;
            default:
                if (this.order.customInfo.marriage == 4) {
                    this.marryStatusView.setText(this.getResources().getString(R.string.remarried));
                }
            }

            switch(this.order.customInfo.profession) {
            case 1:
                this.testerJobView.setText(this.getResources().getString(R.string.salaryman));
                break;
            case 2:
                this.testerJobView.setText(this.getResources().getString(R.string.boss));
                break;
            case 3:
                this.testerJobView.setText(this.getResources().getString(R.string.freelance_work));
                break;
            default:
                if (this.order.customInfo.profession == 4) {
                    this.testerJobView.setText(this.getResources().getString(R.string.investor));
                }
            }

            // isSolarCalendar 1 gets the gregorian label; any other value gets the lunar label.
            // The label is placed in parentheses before birthCalendar.
            if (this.order.customInfo.isSolarCalendar == 1) {
                this.testerBirthdayView.setText("(" + this.getResources().getString(R.string.gregorian_calendar) + ")" +
                        this.order.customInfo.birthCalendar);
            } else {
                this.testerBirthdayView.setText("(" + this.getResources().getString(R.string.lunar_calendar) + ")" +
                        this.order.customInfo.birthCalendar);
            }

            this.testerBirthTimeView.setText(this.order.customInfo.sectionTime);
            // Applies to product types other than 1. When both descript and relation are empty,
            // both description rows are hidden. Otherwise customTemp 1 shows descript, customTemp
            // 3 shows relation, and other values leave the text unchanged.
            if (this.order.orderProductType != 1) {
                if (TextUtils.isEmpty(this.order.customInfo.descript) && TextUtils.isEmpty(this.order.customInfo.relation)) {
                    this.testerDescribeView.setVisibility(View.GONE);
                    this.testerDescView.setVisibility(View.GONE);
                } else if (this.order.customTemp == 1) {
                    this.testerDescribeView.setText(this.order.customInfo.descript);
                } else if (this.order.customTemp == 3) {
                    this.testerDescribeView.setText(this.order.customInfo.relation);
                }
            }

            // These rows are filled for every template, but bindProductTypeViews decides their
            // visibility only for customTemp 3.
            this.completeTimeView.setText(this.order.customInfo.buildTim);
            this.towardView.setText(this.order.customInfo.gateLocation);
        } else {
            this.testerLayout.setVisibility(View.GONE);
        }

        // The thank row is visible only when isAdmire is 1 and the amount is positive. Its text is
        // set either way.
        this.thankView.setVisibility(this.order.isAdmire == 1 && this.order.admirePrice > 0.0F ? View.VISIBLE :
                View.GONE);
        this.thankView.setText(this.getResources().getString(R.string.thank_amount) + this.order.admirePrice);
        this.orderAgainView.setVisibility(this.order.lean ? View.VISIBLE : View.GONE);
        // Template adjustments run before the status views, so status-driven visibility is applied
        // last.
        this.bindProductTypeViews();
        this.refreshStatusViews();
    }

    /**
     * customTemp 2 hides the birth-address rows and shows the phone, duration and marriage rows.
     * customTemp 3 shows the build-time and facing rows only when they have text, and relabels the
     * description as familyship. Both show the job row only for a nonzero profession, and other
     * values change nothing.
     */
    private void bindProductTypeViews() {
        if (this.order == null || this.order.customInfo == null) {
            return;
        }
        
        if (this.order.customTemp == 2) {
            this.testerAddressView.setVisibility(View.GONE);
            this.birthAddView.setVisibility(View.GONE);
            this.testerPhoneLayout.setVisibility(View.VISIBLE);
            this.phoneDurationLayout.setVisibility(View.VISIBLE);
            this.marryStatusLayout.setVisibility(View.VISIBLE);
            this.testerJobLayout.setVisibility(this.order.customInfo.profession != 0 ? View.VISIBLE : View.GONE);
        } else if (this.order.customTemp == 3) {
            this.completeTimeLayout.setVisibility(TextUtils.isEmpty(this.order.customInfo.buildTim) ? View.GONE :
                    View.VISIBLE);
            this.towardLayout.setVisibility(TextUtils.isEmpty(this.order.customInfo.gateLocation) ? View.GONE : View
                    .VISIBLE);
            this.testerDescView.setText(this.getResources().getString(R.string.familyship));
            this.testerJobLayout.setVisibility(this.order.customInfo.profession != 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Confirming clears refundRemark and submits with freezeSign true; cancelling does nothing.
     * onClick shows this dialog only for a pending refund.
     */
    private void showRefundConfirm() {
        CommonDialogUtils.showCommonDialog(this, this.getResources().getString(R.string.refund_toast), this
                        .getResources().getString(R.string.agree1), this.getResources().getString(R.string.cancel),
                this.getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                OrderDetailActivity.setRefundRemark(OrderDetailActivity.this, "");
                OrderDetailActivity.triggerRefundOption(OrderDetailActivity.this, true);
            }

            @Override
            public void clickNegative() {
            }
        });
    }

    /**
     * Loads the order detail with a progress dialog. A null result keeps the previous order and
     * views as they are, and a failure dismisses the dialog and shows an error toast.
     */
    private void requestData() {
        (new ProgressDialogTask<Void, Void, Order>(this.getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                this.dismissProgress();
                super.onException(e);
                Toaster.show(OrderDetailActivity.getActivity(OrderDetailActivity.this), e, OrderDetailActivity.this
                        .getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Order doTask(Void... params) throws Exception {
                // Switches the dialog text to loading before the blocking detail request.
                this.showIndeterminate(R.string.common__loading);
                return GreatModel.model().getOrderDetail(OrderDetailActivity.getUserId(OrderDetailActivity.this),
                        OrderDetailActivity.getOrderId(OrderDetailActivity.this));
            }

            @Override
            public void onSuccess(Order result) {
                super.onSuccess(result);
                this.dismissProgress();
                if (result != null) {
                    // The order is stored before the rebind because every bind method reads the
                    // field rather than taking a parameter.
                    OrderDetailActivity.setOrder(OrderDetailActivity.this, result);
                    OrderDetailActivity.refreshOrderViews(OrderDetailActivity.this);
                }

            }
        }).executeOnDefaultThreadPool(new Void[0]);
    }

    /**
     * All clicks are ignored until an order is loaded. The two if-chains are independent, but a
     * view id matches at most one branch.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (this.order == null) {
            return;
        }
        
        if (viewId == R.id.tvChatRecord) {
            this.openOnlineKf(this.order);
        } else if (viewId == R.id.tvOption) {
            // Under the same pending-refund condition that labels this button agree-refund, a tap
            // asks for confirmation instead of opening chat.
            if (this.order.orderStatus == OrderStateEnum.REFUND.getValue() && this.order.refundStatus == 1) {
                this.showRefundConfirm();
                return;
            }
            this.openOnlineKf(this.order);
        }

        if (viewId == R.id.tvOrderReport) {
            this.startActivity(OrderReportActivity.actionView(this.activity, this.order));
        } else if (viewId == R.id.tvRejectOption) {
            // A pending refund opens RefundActivity with mode 2; every other case uses mode 1.
            if (this.order.orderStatus == OrderStateEnum.REFUND.getValue() && this.order.refundStatus == 1) {
                this.startActivity(RefundActivity.actionView(this.activity, this.orderId, 2));
                return;
            }
            this.startActivity(RefundActivity.actionView(this.activity, this.orderId, 1));
        }
    }

    /**
     * activity must be set before initEvent, which passes it to the toolbar setup. The bus
     * registration here is paired with unregister in onDestroy, so events are received only
     * between the two. Data is not loaded here; onResume does that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.great_activity_order_detail);
        this.activity = this;
        GreatModel.uiBus().register(this);
        this.initView();
        this.initEvent();
        this.orderId = this.getIntent().getLongExtra("EXTRA_ORDER_ID", 0L);
        Account account = AccountCache.getInstance().getAccount();
        // Without a cached account, userId stays 0 and the method ends early, after views, events
        // and orderId are already set up.
        if (account == null) {
            return;
        }
        
        this.userId = account.userId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GreatModel.uiBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.requestData();
    }

    /**
     * Any OrderUpdateEvent triggers a full refetch. The event's contents are not inspected, so
     * updates to other orders also reload this one.
     */
    @Subscribe
    public void updateOrder(OrderUpdateEvent event) {
        this.requestData();
    }
}
