/*
 * Shows the signed-in user's service list and lets each approved service be switched between
 * taking orders and resting. onCreate registers on the UI bus, builds the views and the hour
 * picker, then loads the list in a background task. Tapping a row's blur overlay starts the
 * switch: going to work first asks for the working status, then either submits at once or shows
 * the picker, while going to rest submits an end request directly. Every successful request
 * reloads the list and posts an UpdateServiceListEvent, which this activity also receives. The
 * shared acceptState carries the service id, limit and time from the click to the request.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.AutoRefreshTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.GreatService;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.data.model.AcceptStateParam;
import com.dalberex.ssds.ui.great.ui.data.model.WorkingMessage;
import com.dalberex.ssds.ui.great.ui.event.UpdateServiceListEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：资深陪护二级界面
 */
public class SeniorSecondaryActivity extends AppCompatActivity {

    private ServiceAdapter adapter;

    /**
     * Set from the tapped row's acceptOrder and read only within that same click handler.
     */
    private boolean working;
    /**
     * One instance is reused for every request, so a field not set by the current click or pick
     * keeps its value from the previous one.
     */
    private AcceptStateParam acceptState = new AcceptStateParam();
    private OptionsPickerView timePicker;

    /**
     * Sent as acceptTime with every rest request, overwriting any time picked earlier.
     */
    private int defaultAcceptTime = 60;//接单时长

    /**
     * Filled only by loadServices when an account exists; otherwise it keeps its previous value (0
     * at first), and the other requests still send it.
     */
    private long userId;//人员id

    private Activity activity;
    private TextView toolbarTitle;
    private ImageView toolbarFunc;
    private Toolbar toolbar;
    private RecyclerView recyclerView;

    /**
     * The intent carries no extras; the activity reads the user from AccountCache instead.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, SeniorSecondaryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Registering before the first load lets onServiceChange receive events; onDestroy
        // unregisters the same instance.
        GreatModel.uiBus().register(activity);
        setContentView(R.layout.activity_senior_secondry);
        initView();
        loadServices();
    }

    private void initView() {
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarFunc = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        recyclerView = findViewById(R.id.rvSecondary);
        adapter = new ServiceAdapter();
        recyclerView.setAdapter(adapter);
        toolbarTitle.setText(getResources().getString(R.string.fortune_conditioning));
        NavHelper.setupToolbarNav(activity, toolbar);
        initTimePicker();
    }

    private void initTimePicker() {
        List<String> times = new ArrayList<>();
        times.add(getResources().getString(R.string.one_hour));
        times.add(getResources().getString(R.string.two_hour));
        times.add(getResources().getString(R.string.three_hour));

        // The picker lists three hour entries and the index is mapped to 60 per listed hour, so
        // picking the second entry (index 1) gives 60 * 2 = 120.
        timePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                acceptState.acceptTime = 60 * (options1 + 1);
                // The start request is sent only when the picker closes after a pick. The
                // listener removes itself on that dismissal, so a later cancel submits nothing.
                timePicker.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        timePicker.setOnDismissListener(null);
                        submitAcceptState(true, false);
                    }
                });
            }
        })
                .setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .build();
        // A single column, so only options1 is meaningful in the select callback.
        timePicker.setPicker(times);
    }

    /**
     * 加载陪护管理服务列表
     */
    private void loadServices() {
        // With no account the method returns before any request, and the list keeps whatever it
        // showed before.
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        userId = account.userId;
        // ProgressDialogTask runs doTask off the UI thread and calls onSuccess or onException
        // afterwards; the overrides call super first so the base class can handle its dialog.
        new ProgressDialogTask<Void, Void, List<GreatService>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<GreatService> doTask(Void... input) throws Exception {
                return GreatModel.model().getServiceSeniorMinList(userId);
            }

            @Override
            public void onSuccess(List<GreatService> result) {
                super.onSuccess(result);
                // A null result leaves the adapter untouched, so rows from an earlier load stay
                // on screen.
                if (result != null) {
                    adapter.setData(result);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * start picks the start or end endpoint for the same acceptState; isShow adds a committing
     * indicator, and every caller here passes false.
     */
    private void submitAcceptState(boolean start, boolean isShow) {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... input) throws ApiException {
                if (isShow) {
                    showIndeterminate(R.string.common__committing);
                }
                if (start) {
                    return GreatModel.model().seniorSecondryStart(userId, acceptState);
                } else {
                    return GreatModel.model().seniorSecondryEnd(userId, acceptState);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The string returned by the server is shown directly as the success message.
                Toaster.show(activity, result);
                // The list is reloaded here and, because this activity subscribes to the posted
                // event, once more in onServiceChange.
                loadServices();
                GreatModel.model().postToUi(new UpdateServiceListEvent());
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Decides how a start request is sent: if the server reports the user already working, the
     * start goes out at once with the acceptTime already in acceptState; otherwise the user must
     * pick hours first.
     */
    private void getWorkingStatus() {
        new ProgressDialogTask<Void, Void, WorkingMessage>(getSupportFragmentManager(), null) {
            @Override
            public WorkingMessage doTask(Void... input) {
                return GreatModel.model().getWorkingMessage(userId);
            }

            @Override
            public void onSuccess(WorkingMessage result) {
                super.onSuccess(result);
                if (result.status) {
                    submitAcceptState(true, false);
                } else {
                    // The picker is built in initView before any row can be tapped, so this check
                    // only guards an unbuilt picker.
                    if (timePicker != null) {
                        timePicker.show();
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

        /**
         * Null until the first successful load; getItemCount treats that as zero rows.
         */
        private List<GreatService> services;

        public class ServiceViewHolder extends RecyclerView.ViewHolder {
            //服务管理二级页面，数据显示

            private AutoRefreshTextView durationText;//休息时限时间
            private ImageView iconImage;
            private TextView titleText;//服务标题
            private TextView summaryText;//服务摘要
            private TextView priceText;//服务价格
            private TextView acceptCountText;//接单次数
            private ImageView blurImage;//模糊图片
            private LinearLayout itemLayout;//整个item布局
            private Switch acceptSwitch;//接单switch
            private TextView acceptStatusText;//已接单标记
            private LinearLayout timeIncreaseLayout;//休息时间和增时
            private TextView auditStatusText;//审查状态

            public ServiceViewHolder(View v) {
                super(v);

                itemLayout = v.findViewById(R.id.llItem);
                timeIncreaseLayout = v.findViewById(R.id.llTimeIncrease);
                durationText = v.findViewById(R.id.tvDuration);
                iconImage = v.findViewById(R.id.ivIcon);
                titleText = v.findViewById(R.id.tvServiceTitle);
                summaryText = v.findViewById(R.id.tvServiceSummary);
                priceText = v.findViewById(R.id.tvPrice);
                acceptCountText = v.findViewById(R.id.tvAcceptCount);
                acceptSwitch = v.findViewById(R.id.switchAccept);
                blurImage = v.findViewById(R.id.ivBlur);
                acceptStatusText = v.findViewById(R.id.tvAcceptStatus);
                auditStatusText = v.findViewById(R.id.tvAuditStatus);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
            final GreatService service = services.get(position);
            //成功
            if (service.status == 2) {
                // Status 2 is the approved state: the switch and order label show and the audit
                // label hides.
                holder.acceptSwitch.setVisibility(View.VISIBLE);
                holder.acceptStatusText.setVisibility(View.VISIBLE);
                holder.auditStatusText.setVisibility(View.GONE);

                // The rest-time and increase area shows only while the service is resting, that
                // is, not taking orders.
                holder.timeIncreaseLayout.setVisibility(service.acceptOrder ? View.GONE : View.VISIBLE);

                // The countdown text is driven from the service's startTime.
                holder.durationText.setValue(service.startTime, false, "", "");

            }
            //失败、未审核、审核中
            else {
                // Any other status hides the order controls and shows only the audit label.
                holder.acceptSwitch.setVisibility(View.GONE);
                holder.acceptStatusText.setVisibility(View.GONE);
                holder.timeIncreaseLayout.setVisibility(View.GONE);
                holder.auditStatusText.setVisibility(View.VISIBLE);
            }

            Skeleton.component()
                    .appNavigator()
                    .loadUrlToImageView(holder.iconImage, activity, service.iconPath);
            holder.titleText.setText(service.serviceName);
            holder.summaryText.setText(service.descript);
            // The price is prefixed with the currency sign and appended with string concatenation,
            // so a null value shows as the word null.
            holder.priceText.setText("￥" + service.servicePrice);
            holder.acceptCountText.setText(service.acceptOrderNumber + "");
            // The switch only mirrors acceptOrder; it has no listener, and taps go through the
            // blur overlay instead.
            holder.acceptSwitch.setChecked(service.acceptOrder);
            holder.acceptStatusText.setText(service.acceptOrder ? getResources().getString(R.string.In_operation) : getResources().getString(R.string.in_rest));

            //0：未审核上传资料 1:审核中 2：审核通过 3：审核失败
            switch (service.status) {
                // Status 2 has no case because its audit label is hidden; a status outside 0 to 3
                // leaves whatever text the recycled holder held before.
                case 0:
                    //未审核
                    holder.auditStatusText.setText(getResources().getString(R.string.unchecked));
                    break;
                case 1:
                    //审核中
                    holder.auditStatusText.setText(getResources().getString(R.string.checking));
                    break;
                case 3:
                    //失败
                    holder.auditStatusText.setText(getResources().getString(R.string.check_fail));
                    break;
            }
            // The overlay, and with it the order toggle, exists only for approved services.
            holder.blurImage.setVisibility(service.status == 2 ? View.VISIBLE : View.GONE);

            //点击服务主体
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unapproved services open the audit screen for this user and service;
                    // approved ones open the edit screen with the flag set to true.
                    if (service.status != 2) {
                        startActivity(GreatAuditActivity.actionView(activity, userId, service.serviceId));
                    } else {
                        Intent intent = ServiceEditActivity.actionView(activity, service, true, userId);
                        startActivity(intent);
                    }
                }
            });
            holder.blurImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A resting service leads to the start flow and a working one to the rest
                    // flow.
                    working = !service.acceptOrder;
                    // These fields must be copied before either branch, since both requests send
                    // acceptState.
                    acceptState.acceptLimitNumber = service.acceptLimitNumber;
                    acceptState.serviceTypeId = service.serviceId;
                    if (working) {
                        //去接单
                        getWorkingStatus();
                    } else {
                        //去休假
                        acceptState.acceptTime = defaultAcceptTime;
                        // Ending work needs no picker, so the default time is used and the request
                        // goes out immediately.
                        submitAcceptState(false, false);
                    }
                }
            });
        }//onBindViewHolder

        @Override
        @NonNull
        public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied by the RecyclerView.
            View v = LayoutInflater.from(activity).inflate(R.layout.great_item_my_service, null);
            ServiceViewHolder holder = new ServiceViewHolder(v);

            return holder;
        }

        @Override
        public int getItemCount() {
            return services == null ? 0 : services.size();
        }

        /**
         * The list reference is stored as given and every row is rebound; there is no per-item
         * change detection.
         */
        public void setData(List<GreatService> services) {
            this.services = services;
            notifyDataSetChanged();
        }
    }//adapter

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus no longer delivers events to a destroyed
        // activity.
        GreatModel.uiBus().unregister(activity);
    }

    @Subscribe
    public void onServiceChange(UpdateServiceListEvent event) {
        // A non-null event always triggers a full reload, including the one this activity posts
        // itself.
        if (event == null) {
            return;
        }
        loadServices();
    }
}
