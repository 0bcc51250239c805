/*
 * Lets the signed-in user choose a refund reason for one order and submit it. onCreate reads the
 * user id from the account cache and the order id from the intent. It then fills RefundAdapter
 * with five fixed reasons plus a final "others" entry and wires the submit button. Tapping a row
 * stores its index in selectedPosition; the adapter reads it to highlight the row and the submit
 * handler reads it to pick the reason. The last row reveals a counted free-text box. Submission
 * calls applyRefund on a progress-dialog task and closes the screen on success.
 */
package com.dalberex.ssds.ui.user.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.dalberex.ssds.ui.user.ui.UserBaseActivity;
import com.dalberex.ssds.ui.great.ui.view.MeasureListView;

import java.util.ArrayList;

public class RefundActivity extends UserBaseActivity {


    private TextView countView, titleView, submitView;
    private ImageView funcView;
    private Toolbar toolbar;
    private RelativeLayout otherWordsLayout;
    private EditText otherWordsEdit;
    private MeasureListView reasonListView;
    private RefundAdapter reasonAdapter;
    /**
     * Starts at 0, so the first reason is selected before any tap. It is written by the adapter's
     * click listener and read by both getView and the submit handler.
     */
    private int selectedPosition;
    /**
     * Both stay 0 when no account is cached, because loadArguments returns before reading the
     * order extra.
     */
    private long userId, orderId;
    /**
     * Serves as the counter's denominator and as the argument to setMaxEms.
     */
    private int maxLength = 50;
    private Activity currentActivity;
    /**
     * Holds the text sent by applyRefund. It starts as the first reason and is set again on every
     * submit tap.
     */
    private String refundReason;

    /**
     * The extra key must match the one read in loadArguments.
     */
    public static Intent actionView(Context context, long orderId) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("EXTRA_ORDER_ID", orderId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_refund);
        // The order matters: initView needs the inflated layout, and initEvent uses the views and
        // the reasonAdapter created in initView.
        loadArguments();
        initView();
        initEvent();
    }

    private void loadArguments() {
        currentActivity = this;
        final Account account = AccountCache.getInstance().getAccount();
        // Without an account the screen still opens, but the ids stay 0.
        if (account == null) {
            return;
        }
        userId = account.userId;
        orderId = getIntent().getLongExtra("EXTRA_ORDER_ID", 0);
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        funcView = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        otherWordsLayout = findViewById(R.id.rlOtherWords);
        otherWordsEdit = findViewById(R.id.etOtherWords);
        countView = findViewById(R.id.tvCount);
        reasonListView = findViewById(R.id.lvReason);
        submitView = findViewById(R.id.tvSubmit);
        initReasonList();
    }

    private void initReasonList() {
        titleView.setText(getResources().getString(R.string.apply_refund));
        // The counter starts at "0/50" and is rewritten by the text watcher in initEvent.
        countView.setText("0/" + maxLength);
        reasonAdapter = new RefundAdapter();
        reasonListView.setAdapter(reasonAdapter);
        ArrayList<String> reason = new ArrayList<>();
        reason.add(getResources().getString(R.string.refund_reason1));
        reason.add(getResources().getString(R.string.refund_reason2));
        reason.add(getResources().getString(R.string.refund_reason3));
        reason.add(getResources().getString(R.string.refund_reason4));
        reason.add(getResources().getString(R.string.refund_reason5));
        // "Others" must stay last, because both the adapter and the submit handler treat index
        // getCount() - 1 as the free-text choice.
        reason.add(getResources().getString(R.string.others));
        reasonAdapter.setReasons(reason);
        refundReason = reason.get(0);
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(currentActivity, toolbar);
        otherWordsEdit.setMaxEms(maxLength);
        otherWordsEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        otherWordsEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // For example, typing 12 characters shows "12/50".
                countView.setText(s.length() + "/" + maxLength);
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the last row the reason is the trimmed free text. If that text is blank, a
                // toast is shown and no request is sent.
                if (selectedPosition == reasonAdapter.getCount() - 1) {
                    refundReason = otherWordsEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(refundReason)) {
                        Toasts.show(currentActivity, getResources().getString(R.string.please_fill_reason_of_refund));
                        return;
                    }
                } else {
                    // Any other row sends its fixed text. The empty check only matters if a reason
                    // string resource is empty.
                    refundReason = reasonAdapter.getItem(selectedPosition);
                    if (TextUtils.isEmpty(refundReason)) {
                        Toasts.show(currentActivity, getResources().getString(R.string.please_fill_reason_of_refund));
                        return;
                    }
                }
                submitRefundRequest();
            }
        });
    }

    private void submitRefundRequest() {
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(currentActivity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                // Sends the values gathered in loadArguments together with the reason chosen at
                // submit time.
                return UserModel.model().applyRefund(userId, orderId, refundReason);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // Shows the success toast and finishes the activity whatever Boolean value is
                // returned; only an exception keeps the screen open.
                super.onSuccess(aBoolean);
                Toaster.show(currentActivity, getResources().getString(R.string.success_refund));
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    public class RefundAdapter extends BaseAdapter {
        private ArrayList<String> reasons;

        @Override
        public int getCount() {
            // Reports zero rows until setReasons has been called.
            return reasons == null ? 0 : reasons.size();
        }

        @Override
        public String getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ReasonViewHolder reasonViewHolder;
            // Inflates a row only when no recycled view is available, and keeps its holder in the
            // view's tag for later reuse.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.user_item_refuse_reason, null);
                reasonViewHolder = new ReasonViewHolder(convertView);
                convertView.setTag(reasonViewHolder);
            } else {
                reasonViewHolder = (ReasonViewHolder) convertView.getTag();
            }
            // The listener is set on every bind so that a recycled row captures its current
            // position.
            reasonViewHolder.reasonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == getCount() - 1) {
                        otherWordsLayout.setVisibility(View.VISIBLE);
                    } else {
                        otherWordsLayout.setVisibility(View.GONE);
                    }
                    selectedPosition = position;
                    // Redraws every row so that the highlight and icon move to the new selection.
                    notifyDataSetChanged();
                    // Gives focus to the list and hides the keyboard, so the free-text box loses
                    // focus when another row is tapped.
                    reasonListView.setFocusable(true);
                    reasonListView.setFocusableInTouchMode(true);
                    reasonListView.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
            // Evaluated left to right, so the int addition happens first: position 0 with reason
            // "X" shows "1.X".
            reasonViewHolder.reasonText.setText(position + 1 + "." + getItem(position));
            // Both the text and the row are marked selected, and the icon stays in the layout as
            // INVISIBLE on other rows, so all rows keep the same size.
            reasonViewHolder.reasonText.setSelected(selectedPosition == position);
            reasonViewHolder.itemLayout.setSelected(selectedPosition == position);
            reasonViewHolder.icon.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }

        /**
         * Keeps the given list and refreshes the list view.
         */
        public void setReasons(ArrayList<String> reasons) {
            this.reasons = reasons;
            notifyDataSetChanged();
        }

        public class ReasonViewHolder {
            public TextView reasonText;
            public LinearLayout itemLayout;
            public ImageView icon;

            public ReasonViewHolder(View view) {
                reasonText = view.findViewById(R.id.tvReason);
                itemLayout = view.findViewById(R.id.llItem);
                icon = view.findViewById(R.id.ivIcon);
            }
        }
    }
}
