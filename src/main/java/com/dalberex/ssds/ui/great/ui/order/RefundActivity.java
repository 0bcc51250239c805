/*
 * Lets the user pick a reason and submit either a rejection or a refund for one order. The choice
 * comes from an int flag in the launching Intent: 1 rejects, 2 refunds. onCreate reads the
 * arguments, then binds the views and builds the reason list, then wires the events. The flag has
 * to be loaded before the list is built, because it chooses the title and the reason strings. The
 * last list entry is the free-text "other" option. Submit takes either that text or the selected
 * preset and runs a background task behind a progress dialog, closing the screen on success.
 */
package com.dalberex.ssds.ui.great.ui.order;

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
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.view.MeasureListView;

import java.util.ArrayList;

/**
 * 退款和拒绝订单
 */
public class RefundActivity extends GreatBaseActivity {

    private Toolbar toolbar;
    private TextView titleText;
    private ImageView funcIcon;
    private EditText otherWordsEdit;
    private TextView countText;
    private MeasureListView reasonList;
    private TextView submitText;
    private TextView refundTitleText;//退款理由标题
    private RelativeLayout otherWordsLayout;
    private ReasonAdapter reasonAdapter;
    /**
     * The same instance as this, captured in onCreate so the listeners and tasks can reach it.
     */
    private Activity activity;
    private long userId;
    private int flag;//区分请求类型
    private long orderId;
    /**
     * 选中的理由位置
     */
    private int selectedIndex = 0;
    /**
     * Initialised to the first reason by initReasons and overwritten on each submit. The
     * background tasks read it when they run.
     */
    private String reason;//拒绝或退款理由
    /**
     * The limit shown in the character counter, for example "12/50".
     */
    private int maxLength = 50;

    /**
     * This and the other static accessors let the anonymous listener and task classes read or
     * change the activity's private state.
     */
    public static int getMaxLength(RefundActivity refundActivity) {
        return refundActivity.maxLength;
    }

    /**
     * Builds the launch intent. A flag of 1 opens the rejection screen and 2 the refund screen;
     * any other value gets no title and no reasons.
     */
    public static Intent actionView(Context context, long orderId, int flag) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("EXTRA_ORDER_ID", orderId);
        intent.putExtra("EXTRA_FLAG", flag);
        return intent;
    }

    public static TextView getCountText(RefundActivity refundActivity) {
        return refundActivity.countText;
    }

    public static long getOrderId(RefundActivity refundActivity) {
        return refundActivity.orderId;
    }

    public static RelativeLayout getOtherWordsLayout(RefundActivity refundActivity) {
        return refundActivity.otherWordsLayout;
    }

    public static MeasureListView getReasonList(RefundActivity refundActivity) {
        return refundActivity.reasonList;
    }

    public static int getSelectedIndex(RefundActivity refundActivity) {
        return refundActivity.selectedIndex;
    }

    /**
     * Returns the value it stored so a caller can use it inline.
     */
    public static int setSelectedIndex(RefundActivity refundActivity, int selectedIndex) {
        refundActivity.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static ReasonAdapter getReasonAdapter(RefundActivity refundActivity) {
        return refundActivity.reasonAdapter;
    }

    public static String getReason(RefundActivity refundActivity) {
        return refundActivity.reason;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.great_activity_refund);
        // Must run before initView, because initReasons inside it reads flag.
        loadArguments();
        initView();
        initEvent();
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        otherWordsEdit.setMaxEms(maxLength);
        otherWordsEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        otherWordsEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Rewrites the counter after each edit; 12 typed characters show "12/50".
                countText.setText(s.length() + "/" + getMaxLength(RefundActivity.this));
            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last index is the "other" entry. Its text is taken from the edit box and
                // trimmed, and an empty result shows the prompt that matches the flag and stops
                // the submit.
                if (selectedIndex == (reasonAdapter.getCount() - 1)) {
                    reason = otherWordsEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(reason)) {
                        if (flag == 1) {
                            Toasts.show(activity, getResources().getString(R.string.please_fill_refuse_reason));
                        } else if (flag == 2) {
                            Toasts.show(activity, getResources().getString(R.string.please_fill_refund_reason));
                        }
                        return;
                    }
                } else {
                    // Preset reasons are read from the adapter at the selected index, and an empty
                    // preset is refused the same way.
                    reason = reasonAdapter.getItem(selectedIndex);
                    if (TextUtils.isEmpty(reason)) {
                        if (flag == 1) {
                            Toasts.show(activity, getResources().getString(R.string.please_fill_refuse_reason));
                        } else if (flag == 2) {
                            Toasts.show(activity, getResources().getString(R.string.please_fill_refund_reason));
                        }
                        return;
                    }
                }
                // With a flag other than 1 or 2 nothing is sent.
                if (flag == 1) {
                    requestRefuse();
                } else if (flag == 2) {
                    requestRefund();
                }
            }
        });
    }

    private void initView() {
        titleText = findViewById(R.id.appToolbarTitle);
        funcIcon = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        otherWordsLayout = findViewById(R.id.rlOtherWords);
        otherWordsEdit = findViewById(R.id.etOtherWords);
        countText = findViewById(R.id.tvCount);
        refundTitleText = findViewById(R.id.tvRefundTitle);
        reasonList = findViewById(R.id.lvReason);
        submitText = findViewById(R.id.tvSubmit);
        // Runs last because it writes into the title, counter and list views found above.
        initReasons();

    }

    public static String setReason(RefundActivity refundActivity, String reason) {
        refundActivity.reason = reason;
        return reason;
    }

    public static EditText getOtherWordsEdit(RefundActivity refundActivity) {
        return refundActivity.otherWordsEdit;
    }

    public static int getFlag(RefundActivity refundActivity) {
        return refundActivity.flag;
    }

    public static Activity getActivity(RefundActivity refundActivity) {
        return refundActivity.activity;
    }

    public static void triggerRefuse(RefundActivity refundActivity) {
        refundActivity.requestRefuse();
    }

    public static void triggerRefund(RefundActivity refundActivity) {
        refundActivity.requestRefund();
    }

    private void loadArguments() {
        // With no cached account the method returns before reading the intent, so orderId and flag
        // stay 0.
        Account account = AccountCache.getInstance().getAccount();
        if (account == null)
            return;
        userId = account.userId;
        orderId = getIntent().getLongExtra("EXTRA_ORDER_ID", 0L);
        flag = getIntent().getIntExtra("EXTRA_FLAG", 0);//flag=1:拒绝，flag =2:退款
    }

    /**
     * 退款请求
     */
    private void requestRefund() {
        // doTask calls the model with the stored orderId and reason. On success it shows the
        // string returned by the call and closes the screen; on an exception it shows the error,
        // falling back to the common error text.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, RefundActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return
                        GreatModel.model().refundOrderOption(getOrderId(RefundActivity.this), getReason(RefundActivity.this), false);
            }

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                Toaster.show(getActivity(RefundActivity.this), message);
                RefundActivity.this.finish();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 拒绝订单
     */
    private void requestRefuse() {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, RefundActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                // Changes the dialog message to the committing text before the call. The order id
                // is sent as a string.
                showIndeterminate(R.string.common__committing);
                return
                        GreatModel.model().rejectOrder(String.valueOf(getOrderId(RefundActivity.this)), getReason(RefundActivity.this));
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Unlike the refund path, shows a fixed success message and ignores the returned
                // string.
                Toaster.show(getActivity(RefundActivity.this), RefundActivity.this.getResources().getString(R.string.success_refuse));
                RefundActivity.this.finish();
            }
        }.executeOnDefaultThreadPool();
    }

    private void initReasons() {
        // The counter starts at "0/50" before any typing.
        countText.setText("0" + "/" + maxLength);
        reasonAdapter = new ReasonAdapter();
        reasonList.setAdapter(reasonAdapter);
        ArrayList<String> reasons = new ArrayList<>();
        // Both lists have four presets followed by "others". The submit handler and the row click
        // treat the final position as the free-text option.
        if (flag == 1) {
            titleText.setText(getResources().getString(R.string.refuse_order));
            refundTitleText.setText(getResources().getString(R.string.select_refuse_reason));
            reasons.add(getResources().getString(R.string.reason_of_refuse1));
            reasons.add(getResources().getString(R.string.reason_of_refuse2));
            reasons.add(getResources().getString(R.string.reason_of_refuse3));
            reasons.add(getResources().getString(R.string.reason_of_refuse4));
            reasons.add(getResources().getString(R.string.others));
        } else if (flag == 2) {
            titleText.setText(getResources().getString(R.string.refund));
            refundTitleText.setText(getResources().getString(R.string.select_refund_reason));
            reasons.add(getResources().getString(R.string.reason_of_not_refund1));
            reasons.add(getResources().getString(R.string.reason_of_not_refund2));
            reasons.add(getResources().getString(R.string.reason_of_not_refund3));
            reasons.add(getResources().getString(R.string.reason_of_not_refund4));
            reasons.add(getResources().getString(R.string.others));
        }
        reasonAdapter.setReasons(reasons);
        // Preselects the first reason, matching the initial selectedIndex of 0.
        reason = reasons.isEmpty() ? null : reasons.get(0);
    }

    /**
     * 拒绝退款理由Adapter
     *
     */
    public class ReasonAdapter extends BaseAdapter {
        private ArrayList<String> reasons;

        @Override
        public String getItem(int position) {
            return reasons.get(position);
        }

        public void setReasons(ArrayList<String> reasons) {
            this.reasons = reasons;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before setReasons is called the list reports zero rows.
            return reasons == null ? 0 : reasons.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ReasonViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.great_item_refuse_reason, null);
                holder = new ReasonViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder) convertView.getTag();
            }
            holder.reasonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the last row shows the free-text box and any other row hides it.
                    // Then the selection is stored and the list redrawn so only one row appears
                    // selected.
                    if (position == (getCount() - 1)) {
                        otherWordsLayout.setVisibility(View.VISIBLE);
                    } else {
                        otherWordsLayout.setVisibility(View.GONE);
                    }
                    selectedIndex = position;
                    notifyDataSetChanged();
                    // Moves focus onto the list and hides the soft keyboard, taking input away
                    // from the edit box.
                    reasonList.setFocusable(true);
                    reasonList.setFocusableInTouchMode(true);
                    reasonList.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
            // Numbers rows from 1, so position 0 shows "1." followed by its reason.
            holder.reasonText.setText((position + 1) + "." + getItem(position));
            holder.reasonText.setSelected(selectedIndex == position);
            holder.itemLayout.setSelected(selectedIndex == position);
            // INVISIBLE keeps the icon's space, so selected and unselected rows have the same
            // layout.
            holder.checkIcon.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }

        /**
         * Caches the three views of one reason row, found once when the row is inflated.
         */
        public class ReasonViewHolder {
            public TextView reasonText;
            public LinearLayout itemLayout;
            public ImageView checkIcon;

            public ReasonViewHolder(View convertView) {
                reasonText = convertView.findViewById(R.id.tvReason);
                itemLayout = convertView.findViewById(R.id.llItem);
                checkIcon = convertView.findViewById(R.id.ivIcon);
            }
        }
    }
}
