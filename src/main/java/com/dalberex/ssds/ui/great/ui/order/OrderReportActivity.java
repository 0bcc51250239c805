/*
 * Lets the user report an order by picking tags and writing a remark, or shows the report already
 * filed for it. The order arrives in the intent; onCreate reads it, finds the views, wires the
 * submit button and the length counter, then binds the tags. For a reported order, the stored
 * remark and the tag names parsed from its JSON are shown read-only with submit hidden. Otherwise
 * the available tags load on a background task, the user selects two to four, and submit sends the
 * remark and selected tags as JSON under the order's account.
 */
package com.dalberex.ssds.ui.great.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.Report;
import com.dalberex.ssds.skeleton.model.Tag;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大神订单举报界面
 */
public class OrderReportActivity extends GreatBaseActivity {
    /**
     * Order read from the intent; its isReport flag, user, account and stored report drive the
     * whole screen.
     */
    private Order order;

    private boolean isReported;

    private TextView titleView;

    private Toolbar toolbar;

    private FlowLayout tagLayout;

    private TextView descView;

    private EditText descEdit;

    private TextView descCountView;

    private RelativeLayout descLayout;

    private LinearLayout descContainer;

    private TextView tagDescView;

    private Activity activity;

    /**
     * Number of tag views currently selected, kept in step by the tag click handler and checked on
     * both selection and submit.
     */
    private int selectedCount;

    private List<Tag> selectedTagList = new ArrayList<>();

    /**
     * Server tags in the same order as the views added to tagLayout; stays unset when an existing
     * report is shown or no tags came back.
     */
    private List<Tag> tagList;

    private TextView submitView;

    private List<String> tagNames = new ArrayList<>();

    /**
     * Built in initData with user and order id; remark and tags are filled in only when submit
     * passes its check.
     */
    private Report report;

    private long userId;

    private long reservedId;

    private long accountId;

    /**
     * Used for the counter text, e.g. 37 typed characters show as 37/100.
     */
    private int maxDescLength = 100;

    /**
     * The order travels as a serializable extra; initData reads it back under the same key.
     */
    public static Intent actionView(Context context, Order order) {
        Intent intent = new Intent(context, OrderReportActivity.class);
        intent.putExtra("EXTRA_ORDER", order);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_report);
        // initData must run first because initView passes the activity field to the toolbar
        // helper, and the views must be found before initEvent and bindTags use them.
        initData();
        initView();
        initEvent();
        bindTags();
    }

    private void initEvent() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = descEdit.getText().toString().trim();
                // Fewer than two selections only shows a toast; nothing is sent.
                if (selectedCount < 2) {
                    Toaster.show(activity, getResources().getString(R.string.least_two_tag));
                } else {
                    // Rebuilt from the views' selected state on each submit, clearing first so a
                    // retried submit does not add tags twice.
                    selectedTagList.clear();
                    for (int i = 0; i < tagLayout.getChildCount(); i++) {
                        View itemView = tagLayout.getChildAt(i);
                        if (itemView.isSelected()) {
                            // Child index i matches tagList index i because onSuccess added one
                            // view per tag in list order.
                            selectedTagList.add(tagList.get(i));
                        }
                    }
                    report.remark = remark;
                    // Gson turns the selected tag objects into a JSON array string that
                    // report.tags carries.
                    String tags = new Gson().toJson(selectedTagList);
                    report.tags = tags;
                    submitReport();
                }
            }
        });
        descEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                descCountView.setText(editable.length() + "/" + maxDescLength);
            }
        });
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.order_report));
        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(activity, toolbar);
        tagLayout = findViewById(R.id.flTagLayout);
        descView = findViewById(R.id.tvDesc);
        descEdit = findViewById(R.id.etDesc);
        descCountView = findViewById(R.id.tvDescCount);
        descCountView.setText("0/" + maxDescLength);
        descLayout = findViewById(R.id.rlDesc);
        descContainer = findViewById(R.id.llDesc);
        tagDescView = findViewById(R.id.tvTagDesc);
        submitView = findViewById(R.id.tvSubmit);
    }

    private void initData() {
        activity = this;
        order = (Order) getIntent().getSerializableExtra("EXTRA_ORDER");
        if (order == null) {
            // With no order, report stays null and none of the fields below are set.
            return;
        }
        // Only isReport equal to 1 counts as reported; any other value shows the editable form.
        isReported = order.isReport == 1 ? true : false;
        userId = order.userId;
        accountId = order.greatAccountId;
        report = new Report();
        report.userId = userId;
        report.orderId = order.id;
    }

    private void bindTags() {
        if (isReported) {
            // 显示标签
            if (TextUtils.isEmpty(order.orderReport.remark)) {
                // The remark area is hidden when the stored remark is empty, so a tags-only report
                // shows just tags.
                descContainer.setVisibility(View.GONE);
            } else {
                descContainer.setVisibility(View.VISIBLE);
            }
            tagDescView.setText(getResources().getString(R.string.impression_of_account));
            descEdit.setText(order.orderReport.remark);
            descLayout.setBackgroundColor(getResources().getColor(R.color.white));
            descCountView.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
            // With the edit box disabled and the counter and submit button hidden, the existing
            // report cannot be changed.
            descEdit.setEnabled(false);
            try {
                // The stored tags are a JSON array of objects and only each tagName is kept; if
                // parsing fails partway, names read before the failure are still shown.
                JSONArray tagInfo = new JSONArray(order.orderReport.tags);
                for (int i = 0; i < tagInfo.length(); i++) {
                    JSONObject tagAttrs = tagInfo.getJSONObject(i);
                    if (tagAttrs != null) {
                        tagNames.add(tagAttrs.get("tagName").toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < tagNames.size(); i++) {
                // These show items get no click listener, so they cannot be selected.
                View itemView = LayoutInflater.from(activity).inflate(R.layout.great_item_tag_show, null);
                TextView tagName = itemView.findViewById(R.id.tvTagName);
                tagName.setText(tagNames.get(i));
                tagLayout.addView(itemView);
            }
        } else {
            new ProgressDialogTask<Void, Void, List<Tag>>(getSupportFragmentManager(), null) {
                @Override
                public void onException(Exception exception) {
                    super.onException(exception);
                    Toaster.show(activity, exception, getResources().getString(R.string.common__error_toast));
                }

                @Override
                public List<Tag> doTask(Void... voids) throws Exception {
                    // Runs off the main thread; the list reaches onSuccess, while a failure
                    // reaches onException, which only shows an error toast.
                    return GreatModel.model().getUserReportTag();
                }

                @Override
                public void onSuccess(List<Tag> tags) {
                    super.onSuccess(tags);
                    // A null or empty result adds no tag views, so the two-tag check can never
                    // pass.
                    if (tags != null && tags.size() > 0) {
                        tagList = tags;
                        for (int i = 0; i < tags.size(); i++) {
                            View itemView = LayoutInflater.from(activity).inflate(R.layout.great_item_tag, null);
                            TextView tagName = itemView.findViewById(R.id.tvTagName);
                            tagName.setText(tags.get(i).tagName);
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!v.isSelected()) {
                                        // Caps selection at four: with four chosen, tapping an
                                        // unselected tag does nothing, while tapping a selected
                                        // one drops the count to three.
                                        if (selectedCount > 4 || selectedCount == 4) {
                                            return;
                                        }
                                        v.setSelected(true);
                                        selectedCount++;
                                    } else {
                                        v.setSelected(false);
                                        selectedCount--;
                                    }
                                }
                            });
                            tagLayout.addView(itemView);
                        }
                    }
                }
            }.executeOnDefaultThreadPool();
        }
    }

    private void submitReport() {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                // Sends the report under the order's great account id; the returned string is not
                // used.
                return GreatModel.model().greatSubmitReport(accountId, report);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Toaster.show(activity, getResources().getString(R.string.success_commit));
                // Finishes only after success; on failure the screen stays open so the user can
                // submit again.
                activity.finish();
            }
        }.executeOnDefaultThreadPool();
    }
}
