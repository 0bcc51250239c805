/*
 * Shows one account's services and lets the user start or stop order acceptance for each one. On
 * create and on every new intent it runs two background loads. The applicable services decide
 * whether the toolbar add button is shown and are passed to the apply screen. The account's own
 * services feed ServiceAdapter. Tapping a row's overlay fills acceptState and then either stops
 * acceptance at once, or checks the working status and may open a duration picker before starting.
 * A successful submit posts UpdateServiceListEvent, which this activity receives itself to reload
 * both lists.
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
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.AutoRefreshTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.GreatService;
import com.dalberex.ssds.skeleton.model.MainService;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.data.model.AcceptStateParam;
import com.dalberex.ssds.ui.great.ui.data.model.WorkingMessage;
import com.dalberex.ssds.ui.great.ui.event.UpdateServiceListEvent;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SeniorListActivity extends GreatBaseActivity {
    private TextView titleView;
    private ImageView addButton;
    /**
     * Starts empty and is replaced only by a non-empty result from loadApplyServices. The add
     * button hands whatever it holds to ApplyForServiceActivity.
     */
    private List<MainService> applyServices = new ArrayList<>();
    private ServiceAdapter adapter;
    private ListView serviceList;
    /**
     * Falls back to 0 when the intent has no extra. It is then sent unchanged with every request
     * made from this screen.
     */
    private long accountId;
    private OptionsPickerView timePicker;
    private Activity activity;
    private Toolbar toolbar;
    /**
     * Holds the target state for the row last tapped. It is the opposite of that row's current
     * acceptOrder flag.
     */
    private boolean acceptSwitchOn;
    /**
     * One shared request object that is changed in place. The overlay click fills the limit and
     * service id, the picker or the stop path fills acceptTime, and submitSeniorItem sends it.
     */
    private AcceptStateParam acceptState = new AcceptStateParam();
    /**
     * Duration sent when acceptance is switched off. It equals the value produced by the picker's
     * first option, (0 + 1) * 60.
     */
    private int acceptTime = 60;

    /**
     * Builds the launch intent; the key written here must match the one readIntentExtras reads
     * back.
     */
    public static Intent actionView(Context context, long accountId) {
        Intent intent = new Intent(context, SeniorListActivity.class);
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", accountId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.great_activity_senior_detail);
        // Registered before any load starts, so events posted by submits from this screen reach
        // the two subscriber methods below.
        GreatModel.uiBus().register(this);
        readIntentExtras();
        initView();

        // Both tasks run independently on the default pool. Their completion order is not fixed,
        // and each updates only its own part of the screen.
        loadApplyServices();
        loadGreatServices();
    }

    private void readIntentExtras() {
        activity = this;
        Intent intent = getIntent();
        // Must run before the loads below, because every request reads accountId.
        accountId = intent.getLongExtra("EXTRA_GREAT_ACCOUNT_ID", 0);
    }

    /**
     * Fetches the account's own services and replaces the adapter's whole list with the result. A
     * null result makes the adapter report zero rows.
     */
    private void loadGreatServices() {
        new ProgressDialogTask<Void, Void, List<GreatService>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception,
                        SeniorListActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<GreatService> doTask(Void... params) throws Exception {
                List<GreatService> greatServiceList = null;
                greatServiceList = GreatModel.model().getGreatServices(accountId);
                return greatServiceList;
            }

            @Override
            public void onSuccess(List<GreatService> greatServices) {
                super.onSuccess(greatServices);
                // setServices also calls notifyDataSetChanged, so the ListView rebuilds its rows
                // right away.
                adapter.setServices(greatServices);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches the services the account may still apply for. The result only controls the add
     * button and the list that button passes on.
     */
    private void loadApplyServices() {
        new ProgressDialogTask<Void, Void, List<MainService>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception,
                        SeniorListActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<MainService> doTask(Void... params) throws Exception {
                List<MainService> applyServiceList = null;
                applyServiceList = GreatModel.model().getApplyServiceList(accountId);
                return applyServiceList;
            }

            @Override
            public void onSuccess(List<MainService> list) {
                super.onSuccess(list);
                // On a null or empty result the button is hidden. applyServices then keeps its
                // previous contents instead of being cleared.
                if (list != null && list.size() > 0) {
                    applyServices = list;
                    addButton.setVisibility(View.VISIBLE);
                } else {
                    addButton.setVisibility(View.GONE);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A fresh intent reloads both lists but does not call readIntentExtras, so accountId keeps
        // the value read in onCreate.
        super.onNewIntent(intent);
        loadApplyServices();
        loadGreatServices();
    }

    /**
     * Looks up the toolbar and list views, then creates the adapter before the loads can call
     * setServices on it.
     */
    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.service_senior));
        addButton = findViewById(R.id.appToolbarFunc);
        addButton.setImageResource(R.drawable.great_add_service);
        toolbar = findViewById(R.id.appToolbar);
        serviceList = findViewById(R.id.lvService);

        adapter = new ServiceAdapter();
        serviceList.setAdapter(adapter);
        // The picker must exist before any overlay tap, because getWorkingStatus shows it only
        // when timePicker is non-null.
        initTimePicker();
        initEvent();
    }


    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the apply screen with the latest non-empty applicable list.
                startActivity(ApplyForServiceActivity.actionView(activity, applyServices));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so the Umeng analytics session matches the time this
        // screen is in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to a destroyed
        // activity.
        GreatModel.uiBus().unregister(this);
    }

    @Subscribe
    public void onServiceChange(UpdateServiceListEvent event) {
        if (event == null) return;
        loadGreatServices();
    }

    @Subscribe
    public void serviceListChange(UpdateServiceListEvent event) {
        if (event == null) return;
        loadApplyServices();
        loadGreatServices();
    }

    /**
     * Binds GreatService rows from the list set by setServices. Row clicks and overlay clicks call
     * back into the activity's fields and tasks.
     */
    public class ServiceAdapter extends BaseAdapter {
        private List<GreatService> services;

        /**
         * Keeps the caller's list reference rather than copying it, then asks the ListView to
         * redraw.
         */
        public void setServices(List<GreatService> services) {
            this.services = services;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Treats a null list as empty, so the ListView can ask for rows before the first load
            // finishes.
            return services == null ? 0 : services.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A new row is inflated and its holder stored in the tag. A recycled row reuses its
            // holder, so every field below is set again on each bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.great_item_my_service, null);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            // Position comes from the ListView and stays below getCount, so services is non-null
            // here.
            final GreatService item = services.get(position);
            // Status 2 shows the accept switch and accept label and hides the audit label. Any
            // other status does the reverse.
            switch (item.status) {
                case 2:
                    holder.getAcceptSwitch().setVisibility(View.VISIBLE);
                    holder.getAcceptStatusView().setVisibility(View.VISIBLE);
                    holder.getAuditStatusView().setVisibility(View.GONE);
                    // The time-increase area is shown only while the service is not accepting
                    // orders.
                    holder.getTimeIncreaseLayout().setVisibility(item.acceptOrder ? View.GONE : View.VISIBLE);
                    // Feeds the service's start time into the auto-refreshing duration view, with
                    // empty prefix and suffix.
                    holder.getDurationView().setValue(item.startTime, false, "", "");
                    break;

                // Hides the time-increase area too, so a recycled status-2 row does not leave it
                // visible.
                default:
                    holder.getAcceptSwitch().setVisibility(View.GONE);
                    holder.getAcceptStatusView().setVisibility(View.GONE);
                    holder.getTimeIncreaseLayout().setVisibility(View.GONE);
                    holder.getAuditStatusView().setVisibility(View.VISIBLE);
                    break;
            }
            Skeleton.component().appNavigator().loadUrlToImageView(holder.getIconView(), activity, item.iconPath);
            holder.getTitleView().setText(item.serviceName);
            holder.getSummaryView().setText(item.descript);
            // A service with children shows the "check" text in place of a price. Otherwise it
            // shows the price after a yuan sign, for example "￥30" when servicePrice is 30.
            holder.getPriceView().setText(item.hasChildren ? getResources().getString(R.string.check) : "￥" + item.servicePrice);
            holder.getAcceptCountView().setText(item.acceptOrderNumber + "");
            // The switch always mirrors the server flag. Changes are made through the overlay
            // click, not through the switch itself.
            holder.getAcceptSwitch().setChecked(item.acceptOrder);
            holder.getAcceptStatusView().setText(
                    item.acceptOrder ? getResources().getString(R.string.In_operation) : getResources().getString(R.string.in_rest)
            );

            // Sets the audit label text for statuses 0, 1 and 3. Status 2 has no case because that
            // label is hidden for it above.
            switch (item.status) {
                case 0:
                    holder.getAuditStatusView().setText(getResources().getString(R.string.unchecked));
                    break;

                case 1:
                    holder.getAuditStatusView().setText(getResources().getString(R.string.checking));
                    break;

                case 3:
                    holder.getAuditStatusView().setText(getResources().getString(R.string.check_fail));
                    break;

            }

            // The overlay, and with it the order toggle, exists only for approved services.
            holder.getBlurView().setVisibility(item.status == 2 ? View.VISIBLE : View.GONE);

            // The listener is replaced on each bind, so it captures the item now shown at this
            // position and not one from an earlier use of the row.
            holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果有二级服务
                    if (item.hasChildren) {
                        startActivity(SeniorSecondaryActivity.actionView(activity));
                    } else {
                        // Without children, status 2 opens the edit screen and any other status
                        // opens the audit screen for that service id.
                        if (item.status == 2) {
                            startActivity(ServiceEditActivity.actionView(activity, item, false, accountId));
                        } else {
                            startActivity(GreatAuditActivity.actionView(activity, accountId, item.serviceId));
                        }
                    }
                }
            });


            // Asks for the opposite of the row's current accept state. Starting goes through the
            // working-status check; stopping submits at once with the default duration.
            holder.getBlurView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //将状态设为相反的
                    acceptSwitchOn = !item.acceptOrder;
                    // These two fields must be written before either path, because both paths send
                    // the same acceptState object.
                    acceptState.acceptLimitNumber = item.acceptLimitNumber;
                    acceptState.serviceTypeId = item.serviceId;
                    if (acceptSwitchOn) {
                        getWorkingStatus();
                    } else {
                        // The stop path sets acceptTime to 60, overwriting any value left by an
                        // earlier picker choice.
                        acceptState.acceptTime = acceptTime;
                        submitSeniorItem(false, false);
                    }
                }
            });
            return convertView;
        }

        /**
         * Looks up each row view once per inflated row, so rebinding a recycled row needs no
         * further lookups.
         */
        public class ItemHolder extends ViewFinder {
            private LinearLayout itemLayout;

            private LinearLayout timeIncreaseLayout;
            private AutoRefreshTextView durationView;

            private ImageView iconView;
            private TextView titleView;
            private TextView summaryView;
            private TextView priceView;
            private TextView acceptCountView;
            private Switch acceptSwitch;
            private ImageView blurView;
            private TextView acceptStatusView;
            private TextView auditStatusView;

            public ItemHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.llItem);
                timeIncreaseLayout = view.findViewById(R.id.llTimeIncrease);
                durationView = view.findViewById(R.id.tvDuration);
                iconView = view.findViewById(R.id.ivIcon);
                titleView = view.findViewById(R.id.tvServiceTitle);
                summaryView = view.findViewById(R.id.tvServiceSummary);
                priceView = view.findViewById(R.id.tvPrice);
                acceptCountView = view.findViewById(R.id.tvAcceptCount);
                acceptSwitch = view.findViewById(R.id.switchAccept);
                blurView = view.findViewById(R.id.ivBlur);
                acceptStatusView = view.findViewById(R.id.tvAcceptStatus);
                auditStatusView = view.findViewById(R.id.tvAuditStatus);
            }

            public LinearLayout getTimeIncreaseLayout() {
                return timeIncreaseLayout;
            }

            public ImageView getIconView() {
                return iconView;
            }

            public TextView getTitleView() {
                return titleView;
            }

            public TextView getSummaryView() {
                return summaryView;
            }

            public TextView getPriceView() {
                return priceView;
            }

            public TextView getAcceptCountView() {
                return acceptCountView;
            }

            public Switch getAcceptSwitch() {
                return acceptSwitch;
            }

            public ImageView getBlurView() {
                return blurView;
            }

            public TextView getAcceptStatusView() {
                return acceptStatusView;
            }

            public LinearLayout getItemLayout() {
                return itemLayout;
            }

            public AutoRefreshTextView getDurationView() {
                return durationView;
            }

            public TextView getAuditStatusView() {
                return auditStatusView;
            }
        }
    }


    /**
     * 将服务及数据提交到后台 并开启/关闭服务
     */
    private void submitSeniorItem(final boolean start, final boolean showProgress) {
        // Sends the shared acceptState to the start or end call chosen by start. On success it
        // shows the returned text and posts UpdateServiceListEvent, which makes this screen reload
        // its lists.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception,
                        SeniorListActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws ApiException {
                String res = null;
                // Both callers here pass false, so this extra progress message is not shown from
                // this screen.
                if (showProgress)
                    showIndeterminate(R.string.common__committing);

                if (start)
                    res = GreatModel.model().seniorItemStart(accountId, acceptState);
                else
                    res = GreatModel.model().seniorItemEnd(accountId, acceptState);

                return res;
            }

            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);
                Toaster.show(activity, res);
                // Posting through the model, not calling the loaders directly, lets any other
                // registered subscriber refresh as well.
                GreatModel.model().postToUi(new UpdateServiceListEvent());
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Checks the account's working status before a start. When the status flag is false, the user
     * must first pick a duration; otherwise the start is sent at once.
     */
    private void getWorkingStatus() {
        new ProgressDialogTask<Void, Void, WorkingMessage>(getSupportFragmentManager(), null) {

            @Override
            public WorkingMessage doTask(Void... params) {
                WorkingMessage status = null;
                status = GreatModel.model().getWorkingMessage(accountId);
                return status;
            }

            @Override
            public void onSuccess(WorkingMessage status) {
                super.onSuccess(status);
                // The picker's selection handler sets acceptTime and arranges the submit, so this
                // branch only opens the picker.
                if (status.status == false) {
                    if (timePicker != null) {
                        timePicker.show();
                    }
                } else {
                    // The start is submitted with whatever acceptTime the shared state already
                    // holds.
                    submitSeniorItem(true, false);
                }

            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception,
                        SeniorListActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();

    }

    private void initTimePicker() {
        //初始化选项数据
        List<String> times = new ArrayList<>();
        // These three labels map to indexes 0, 1 and 2, which the selection handler turns into
        // durations.
        times.add(getResources().getString(R.string.one_hour));
        times.add(getResources().getString(R.string.two_hour));
        times.add(getResources().getString(R.string.three_hour));

        // Built once in initView and reused for every start that needs a duration choice.
        timePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                acceptState.acceptTime = (options1 + 1) * 60;
                // The submit is tied to dismissal instead of running here, so the start request is
                // sent only after the picker closes. Index 1, for example, sets acceptTime to (1 +
                // 1) * 60 = 120 before that happens.
                timePicker.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object var) {
                        // Always submits a start, which matches the only caller that opens this
                        // picker.
                        timePicker.setOnDismissListener(null);
                        submitSeniorItem(true, false);
                    }
                });
            }
        })

                .setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .build();
        //时间选择器数据
        timePicker.setPicker(times);  //一级选择器

    }

}
