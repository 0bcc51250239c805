/*
 * Lists the service types of one account and lets the user switch each one on or off or open its
 * editor. The account id comes from the launch intent. onCreate fills the fields, builds the views
 * and time picker, loads the list in a background task, and wires the toolbar and two navigation
 * links, in that order because later steps read what earlier ones set. Toggling a row writes into
 * the shared acceptState and either stops the service directly or checks the working status first,
 * asking for an accept duration through the picker when needed. Every successful switch, and every
 * UpdateServiceListEvent on the UI bus, reloads the list.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.AutoRefreshTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.GreatServiceType;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.data.model.AcceptStateParam;
import com.dalberex.ssds.ui.great.ui.data.model.WorkingMessage;
import com.dalberex.ssds.ui.great.ui.event.UpdateServiceListEvent;
import com.dalberex.ssds.ui.great.ui.view.MeasureListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MyServiceActivity extends GreatBaseActivity {


    private Toolbar toolbar;
    private TextView titleText;

    private MeasureListView serviceListView;
    private TextView timeSettingText;
    private TextView analysisText;

    private ServiceAdapter serviceAdapter;

    /**
     * Read from the launch intent and 0 when the extra is missing; sent with every model call made
     * here.
     */
    private long accountId;
    /**
     * Holds this activity for use as a Context inside anonymous listeners and tasks.
     */
    private Activity activity;

    /**
     * Built once in initTimePicker; its dismiss listener is the hook that starts a service after a
     * duration is chosen.
     */
    private OptionsPickerView timePicker;
    /**
     * Labels for the picker in list order; the chosen index, not the label, decides the accept
     * time.
     */
    private List<String> timeOptions = new ArrayList<>();
    /**
     * One request object reused for every start and stop. Each toggle overwrites the limit number
     * and service type id. The accept time is set only on some paths, so a later call may carry an
     * accept time from an earlier toggle.
     */
    private AcceptStateParam acceptState;
    /**
     * Accept time written into acceptState before every stop request; the same value the picker's
     * first option produces.
     */
    private int defaultAcceptTime = 60;
    /**
     * Target state of the last toggle: true when the clicked row was not accepting orders.
     */
    private boolean accepting;

    /*
    启动该界面
     */
    public static Intent actionView(Context context, long accountId) {
        Intent intent = new Intent(context, MyServiceActivity.class);
        // The same key that initData reads; a missing extra leaves accountId at 0.
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", accountId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes onServiceChange; balanced by unregister in onDestroy.
        GreatModel.uiBus().register(this);
        setContentView(R.layout.great_activity_my_service);
        // Must run first: the list task reads accountId, and initEvent and the adapter use
        // activity.
        initData();
        // Must precede loadServiceTypes, whose onSuccess writes to serviceAdapter, and initEvent,
        // which attaches listeners to the views found here.
        initView();
        loadServiceTypes();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GreatModel.uiBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 服务列表更新事件，重新加载列表
     *
     * @param updateServiceListEvent 事件
     */
    @Subscribe
    public void onServiceChange(UpdateServiceListEvent updateServiceListEvent) {
        if (updateServiceListEvent == null) {
            return;
        }
        // Reloads the whole list rather than a single row, with a new progress task each time.
        loadServiceTypes();
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        timeSettingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens time settings for the same account id this screen was started with.
                startActivity(TimeSettingActivity.actionView(activity, accountId));
            }
        });

        analysisText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyServiceActivity.this, ServiceAnalysisActivity.class);
                startActivity(intent);
            }
        });

    }

    private void initView() {
        titleText = findViewById(R.id.appToolbarTitle);
        titleText.setText(getResources().getString(R.string.mine_service));
        toolbar = findViewById(R.id.appToolbar);
        serviceListView = findViewById(R.id.lvService);
        serviceAdapter = new ServiceAdapter();
        serviceListView.setAdapter(serviceAdapter);
        timeSettingText = findViewById(R.id.tvTimeSetting);
        analysisText = findViewById(R.id.tvAnalysis);
        initTimePicker();
        setImmerseLayout(toolbar);
    }

    private void initTimePicker() {
        // Option order matters: index i becomes an accept time of (i + 1) * 60, so the three
        // entries give 60, 120 and 180.
        timeOptions.add(getResources().getString(R.string.one_hour));
        timeOptions.add(getResources().getString(R.string.two_hour));
        timeOptions.add(getResources().getString(R.string.three_hour));
        timePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For example, picking the second option gives 120.
                acceptState.acceptTime = (options1 + 1) * 60;
                // No request is sent on selection; the start runs through switchService(true,
                // false) once the picker closes, and switchService's onSuccess removes this
                // listener again.
                timePicker.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        switchService(true, false);
                    }
                });
            }
        }).setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20).build();
        timePicker.setPicker(timeOptions);
    }

    /**
     * 加载服务列表数据
     */
    private void loadServiceTypes() {
        // On success the adapter gets the new list; on failure a toast shows the error and the
        // previous list stays on screen.
        new ProgressDialogTask<Void, Void, List<GreatServiceType>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                //提示错误信息
                Toaster.show(activity, e, MyServiceActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<GreatServiceType> doTask(Void... voids) throws Exception {
                return GreatModel.model().getGreatServiceTypes(accountId);
            }

            @Override
            public void onSuccess(List<GreatServiceType> types) {
                super.onSuccess(types);
                serviceAdapter.setServiceTypes(types);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initData() {
        Intent intent = getIntent();
        accountId = intent.getLongExtra("EXTRA_GREAT_ACCOUNT_ID", 0);
        activity = this;
        // Created once here; every toggle writes into this same object.
        acceptState = new AcceptStateParam();
    }


    /**
     * ListView adapter over the fetched service types; each row shows icon, title, summary, price,
     * accepted-order count and accepting state.
     */
    public class ServiceAdapter extends BaseAdapter {


        private List<GreatServiceType> serviceTypes;

        public void setServiceTypes(List<GreatServiceType> types) {
            serviceTypes = types;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before the first load finishes the list is null and no rows are shown.
            return serviceTypes == null ? 0 : serviceTypes.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ServiceViewHolder serviceViewHolder;
            // Inflates only when no recycled view is given and keeps the holder in the view's tag,
            // so later calls reuse the found child views.
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.great_item_my_service, null);
                serviceViewHolder = new ServiceViewHolder(view);
                view.setTag(serviceViewHolder);
            } else {
                serviceViewHolder = (ServiceViewHolder) view.getTag();
            }
            final GreatServiceType serviceType = serviceTypes.get(i);
            // The icon is loaded from serviceIcon through the app navigator rather than set
            // directly.
            Skeleton.component().appNavigator().loadUrlToImageView(serviceViewHolder.getIconView(), activity, serviceType.serviceIcon);
            serviceViewHolder.getTitleText().setText(serviceType.serviceTitle);
            serviceViewHolder.getSummaryText().setText(serviceType.serviceSummary);

            // A positive price shows the currency label followed by the price; zero or a negative
            // price shows the check text instead.
            if (serviceType.price > 0) {
                serviceViewHolder.getPriceText().setText(getResources().getString(R.string.common__price_rmb) + serviceType.price);
            } else {
                serviceViewHolder.getPriceText().setText(getResources().getString(R.string.check));
            }
            serviceViewHolder.getAcceptCountText().setText(serviceType.acceptOrderNumber + "");
            //根据 acceptOrder状态，设置按钮状态
            serviceViewHolder.getAcceptSwitch().setChecked(serviceType.acceptOrder);
            serviceViewHolder.getAcceptStatusText().setText(serviceType.acceptOrder ? getResources().getString(R.string.In_operation) : getResources().getString(R.string.in_rest));
            // A resting service shows the time layout, with startTime passed to the
            // auto-refreshing duration text; an accepting one hides it.
            if (!serviceType.acceptOrder) {
                serviceViewHolder.getTimeIncreaseLayout().setVisibility(View.VISIBLE);
                serviceViewHolder.getDurationText().setValue(serviceType.startTime, false, "", "");
            } else {
                serviceViewHolder.getTimeIncreaseLayout().setVisibility(View.GONE);
            }
            // Listeners are set again on every getView call, so a recycled row acts on its current
            // serviceType.
            serviceViewHolder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type id 3 opens SeniorListActivity for the account; every other type opens
                    // ServiceEditActivity with the service type itself.
                    if (serviceType.maxTypeId != 3) {
                        startActivity(ServiceEditActivity.actionView(activity, serviceType, accountId));
                    } else {
                        Intent intent = SeniorListActivity.actionView(activity, accountId);
                        startActivity(intent);
                    }
                }
            });
            serviceViewHolder.getBlurView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking a resting row sets accepting to true and goes through
                    // getWorkingStatus; clicking an accepting row resets acceptTime to
                    // defaultAcceptTime and sends the stop at once.
                    accepting = !serviceType.acceptOrder;
                    acceptState.acceptLimitNumber = serviceType.acceptLimitNumber;
                    acceptState.serviceTypeId = serviceType.maxTypeId;
                    if (accepting) {
                        getWorkingStatus();
                    } else {
                        acceptState.acceptTime = defaultAcceptTime;
                        switchService(false, false);
                    }
                }
            });
            return view;
        }

        /**
         * Built once per inflated row; the accessors hand its views to getView.
         */
        public class ServiceViewHolder extends ViewFinder {

            private LinearLayout itemLayout;
            private ImageView iconView;
            private TextView titleText;
            private TextView summaryText;
            private TextView priceText;
            private TextView acceptCountText;
            private ImageView blurView;
            private TextView acceptStatusText;
            private Switch acceptSwitch;
            private AutoRefreshTextView durationText;
            private LinearLayout timeIncreaseLayout;
            private TextView auditStatusText;

            public ServiceViewHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.llItem);
                iconView = view.findViewById(R.id.ivIcon);
                titleText = view.findViewById(R.id.tvServiceTitle);
                summaryText = view.findViewById(R.id.tvServiceSummary);
                priceText = view.findViewById(R.id.tvPrice);
                acceptCountText = view.findViewById(R.id.tvAcceptCount);
                blurView = view.findViewById(R.id.ivBlur);
                acceptSwitch = view.findViewById(R.id.switchAccept);
                acceptStatusText = view.findViewById(R.id.tvAcceptStatus);
                auditStatusText = view.findViewById(R.id.tvAuditStatus);
                timeIncreaseLayout = view.findViewById(R.id.llTimeIncrease);
                durationText = view.findViewById(R.id.tvDuration);
            }

            public ImageView getIconView() {
                return iconView;
            }

            public TextView getTitleText() {
                return titleText;
            }

            public TextView getSummaryText() {
                return summaryText;
            }

            public TextView getPriceText() {
                return priceText;
            }

            public TextView getAcceptCountText() {
                return acceptCountText;
            }

            public ImageView getBlurView() {
                return blurView;
            }

            public LinearLayout getItemLayout() {
                return itemLayout;
            }

            public Switch getAcceptSwitch() {
                return acceptSwitch;
            }

            public TextView getAcceptStatusText() {
                return acceptStatusText;
            }

            public AutoRefreshTextView getDurationText() {
                return durationText;
            }

            public LinearLayout getTimeIncreaseLayout() {
                return timeIncreaseLayout;
            }
        }
    }

    /**
     * isStart picks mainServiceStart or mainServiceEnd, both sent with accountId and the shared
     * acceptState; the returned string is shown as a toast. isShowLoading adds an indeterminate
     * loading message, and both callers here pass false.
     */
    private void switchService(final boolean isStart, final boolean isShowLoading) {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, MyServiceActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) {
                if (isShowLoading) showIndeterminate(R.string.common__loading);
                if (isStart) {
                    return GreatModel.model().mainServiceStart(accountId, acceptState);
                } else {
                    return GreatModel.model().mainServiceEnd(accountId, acceptState);
                }
            }

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                Toaster.show(activity, message);
                // Clearing the dismiss listener keeps a later dismissal of the picker from sending
                // another start request.
                timePicker.setOnDismissListener(null);
                // Reloads so each row's switch, status text and time layout follow the new state.
                loadServiceTypes();
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Chooses how a start proceeds. A working message with status false shows the duration picker.
     * A status of true starts at once with whatever acceptTime acceptState already holds.
     */
    private void getWorkingStatus() {
        new ProgressDialogTask<Void, Void, WorkingMessage>(getSupportFragmentManager(), null) {
            @Override
            public WorkingMessage doTask(Void... voids) {
                return GreatModel.model().getWorkingMessage(accountId);
            }

            @Override
            public void onSuccess(WorkingMessage workingMessage) {
                super.onSuccess(workingMessage);
                if (!workingMessage.status) {
                    if (timePicker != null) timePicker.show();
                } else {
                    switchService(true, false);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, MyServiceActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

}
