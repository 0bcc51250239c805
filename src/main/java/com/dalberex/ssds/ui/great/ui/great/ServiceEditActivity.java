/*
 * Edits one service entry, which is either a base service type (GreatServiceType) or a senior
 * service (GreatService), and the screen is opened by one of the three actionView factories.
 * onCreate reads the extras, finds the views and calls setValue, which fills the screen from
 * whichever object came in. When only an id arrived, requestData loads the object in the
 * background and calls setValue again with it. acceptStateParam collects the stop time from the
 * hour picker and the order limit, and submitService sends it. Price changes go through their own
 * request in adjustPrice, which closes the screen on success.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.skeleton.AutoRefreshTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.GreatService;
import com.dalberex.ssds.skeleton.model.GreatServiceType;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.data.model.AcceptStateParam;
import com.dalberex.ssds.ui.great.ui.event.UpdateServiceListEvent;
import com.dalberex.ssds.ui.great.ui.util.DialogUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * One onClick serves the price icon, the stop time and the submit button, telling them apart by
 * view id.
 */
public class ServiceEditActivity extends GreatBaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView titleText;
    private ImageView toolbarFunc;
    private TextView descText;
    private TextView reasonDescText;
    private ImageView changePriceIcon;
    private TextView priceText;
    private EditText limitNumEdit;
    private AutoRefreshTextView durationText;
    private TextView startTimeText;
    private TextView stopTimeText;
    private TextView submitText;
    private LinearLayout startTimeLayout;
    private LinearLayout stopTimeLayout;
    private LinearLayout timeIncreaseLayout;

    /**
     * Exactly which of serviceType and service is non-null decides every branch here, and
     * serviceType is checked first in setValue, adjustPrice and submitService.
     */
    private GreatServiceType serviceType;
    private GreatService service;
    /**
     * Only the third factory sets this. With the default of 0, requestData fetches nothing.
     */
    private long serviceId;

    /**
     * Replaced by each setValue call. The bind methods, the picker and onClick all write into the
     * current instance.
     */
    private AcceptStateParam acceptStateParam;

    private long accountId;
    private boolean isSenior;
    /**
     * The last known price, passed as the starting value to the change-price dialog.
     */
    private float price;
    /**
     * When true, setValue hides both time rows.
     */
    private boolean acceptOrder;
    /**
     * 1 loads a GreatServiceType, 2 loads a GreatService, and any other value loads nothing.
     */
    private int sourceType;
    private String rejectReason;
    private TimePickerView timePicker;
    /**
     * Lower bound for the picked stop time, set by the bind methods from the stored start time.
     */
    private Date startDate;
    private Date stopDate;

    private Activity activity;

    /**
     * For an existing senior service. isSenior later chooses between the seniorSecondry and
     * seniorItem endpoints in submitService.
     */
    public static Intent actionView(Context context, GreatService service, boolean isSenior, long accountId) {
        Intent intent = new Intent(context, ServiceEditActivity.class);
        intent.putExtra("EXTRA_SERVICE", service);
        intent.putExtra("EXTRA_IS_SENIOR_SEC", isSenior);
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", accountId);
        return intent;
    }

    /**
     * For a base service type. isSenior is not passed, so onCreate reads it as false.
     */
    public static Intent actionView(Context context, GreatServiceType serviceType, long accountId) {
        Intent intent = new Intent(context, ServiceEditActivity.class);
        intent.putExtra("EXTRA_SERVICE_TYPE", serviceType);
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", accountId);
        return intent;
    }

    /**
     * Carries only ids, so the screen starts empty and requestData fills it. rejectReason is shown
     * only when it is non-empty.
     */
    public static Intent actionView(Context context, long serviceId, long accountId, int sourceType, String rejectReason) {
        Intent intent = new Intent(context, ServiceEditActivity.class);
        intent.putExtra("EXTRA_SERVICE_ID", serviceId);
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", accountId);
        intent.putExtra("IS_SERVICE_TYPE", sourceType);
        intent.putExtra("REJECT_REASON", rejectReason);
        return intent;
    }

    /**
     * The help icon opens the service-setting page under the app's resource prefix in a web view.
     * The other clickable views go to onClick.
     */
    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        toolbarFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String siteUrl = Skeleton.component().appNavigator().getResourcePrefixUrl() + "/service-setting.html";
                Skeleton.component().dsNavigator().gotoWebView(activity, getResources().getString(R.string.modify_explain), siteUrl);
            }
        });
        changePriceIcon.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        stopTimeText.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    /**
     * setupTimePicker runs last and builds with activity, so onCreate must assign activity before
     * this call.
     */
    private void initView() {
        titleText = findViewById(R.id.appToolbarTitle);
        toolbarFunc = findViewById(R.id.appToolbarFunc);
        toolbarFunc.setImageResource(R.drawable.ic_doubt);
        toolbar = findViewById(R.id.appToolbar);
        changePriceIcon = findViewById(R.id.ivChange);
        priceText = findViewById(R.id.tvPrice);
        limitNumEdit = findViewById(R.id.etLimitNum);
        timeIncreaseLayout = findViewById(R.id.llTimeIncrease);
        durationText = findViewById(R.id.tvDuration);
        startTimeText = findViewById(R.id.tvTimeStart);
        stopTimeText = findViewById(R.id.tvTimeStop);
        submitText = findViewById(R.id.tvSubmit);
        descText = findViewById(R.id.tvDesc);
        reasonDescText = findViewById(R.id.tvReasonDesc);
        startTimeLayout = findViewById(R.id.llTimeStart);
        stopTimeLayout = findViewById(R.id.llTimeStop);
        setupTimePicker();
    }

    private void setupTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // The range starts at the server's current time, so no stop time earlier than the server
        // clock can be picked.
        calendar.setTime(new Date(TimeManager.getInstance().getServiceTime()));
        timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Rounds the picked time down to the whole hour by formatting to "yyyy-MM-dd HH"
                // and parsing it back, so 14:37 becomes 14:00. If parsing fails, date keeps the
                // unrounded value.
                String stop = DateTimeUtils.dateToString(date, "yyyy-MM-dd HH");
                try {
                    date = DateTimeUtils.stringToDate(stop, "yyyy-MM-dd HH");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A stop time before the stored start time is rejected with a toast, and neither
                // the label nor acceptStateParam changes.
                if (startDate != null && date.before(startDate)) {
                    Toaster.show(activity, getResources().getString(R.string.select_time_error_toast));
                    return;
                }
                // Appending ":00" keeps the label in the same "yyyy-MM-dd HH:mm" form the bind
                // methods use.
                stopTimeText.setText(stop + ":00");
                try {
                    date = DateTimeUtils.stringToDate(stop, "yyyy-MM-dd HH");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Stored in milliseconds. submitService sends this value, not the label text.
                acceptStateParam.stopTime = date.getTime();
            }
        }).setOutSideCancelable(false)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .isCyclic(false)
                .setRangDate(calendar, null)
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), "", getString(R.string.minute), getString(R.string.seconds))
                .build();
    }

    /**
     * A base type goes to adjustBasePrice with its maxTypeId, and a senior service goes to
     * adjustSeniorPrice with its serviceId. On success the screen shows the waiting-for-approval
     * toast and finishes. On failure it shows the error toast and stays open.
     */
    private void adjustPrice(float price) {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... voids) throws Exception {
                if (serviceType != null) {
                    return GreatModel.model().adjustBasePrice(accountId, serviceType.maxTypeId, price);
                }
                return GreatModel.model().adjustSeniorPrice(accountId, service.serviceId, price);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Toaster.show(activity, getResources().getString(R.string.approve_waiting_toast));
                activity.finish();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The description depends on maxTypeId: 1 gets one text and any other value gets the second.
     * Submit is enabled only for status 0. The stored times are copied into acceptStateParam and
     * startDate, so the picker check and the submission start from them.
     */
    private void bindServiceType() {
        titleText.setText(serviceType.serviceTitle);

        if (serviceType.maxTypeId == 1) {
            descText.setText(getResources().getString(R.string.service_desc1));
        } else {
            descText.setText(getResources().getString(R.string.service_desc2));
        }

        priceText.setText("￥" + serviceType.price);
        startTimeText.setText(DateTimeUtils.longToString(serviceType.startTime, "yyyy-MM-dd HH:mm"));
        stopTimeText.setText(DateTimeUtils.longToString(serviceType.endTime, "yyyy-MM-dd HH:mm"));

        // -1 means no limit on accepted orders
        if (serviceType.acceptLimitNumber == -1) {
            limitNumEdit.setHint(getResources().getString(R.string.unlimited));
        } else {
            limitNumEdit.setText(serviceType.acceptLimitNumber + "");
        }


        // durationText gets the start time only while orders are not accepted, which is also when
        // the time-increase row is shown.
        if (!serviceType.acceptOrder) {
            durationText.setValue(serviceType.startTime, false, "", "");
        }

        timeIncreaseLayout.setVisibility(serviceType.acceptOrder ? View.GONE : View.VISIBLE);
        submitText.setEnabled(serviceType.status == 0);
        submitText.setBackgroundResource(serviceType.status == 0 ? R.drawable.common_shape_orange_radius_4 : R.drawable.common_shape_bg_radius_4);
        acceptStateParam.startTime = serviceType.startTime;
        acceptStateParam.stopTime = serviceType.endTime;
        price = serviceType.price;
        startDate = new Date(acceptStateParam.startTime);
        stopDate = new Date(acceptStateParam.stopTime);
    }

    /**
     * Returns early while service is null. This is the case for the third factory before its fetch
     * finishes, when setValue has neither object. Submit is enabled only for status 2, unlike the
     * base type's status 0.
     */
    private void bindService() {
        if (service == null) {
            return;
        }

        titleText.setText(service.serviceName);
        priceText.setText("￥" + service.servicePrice);
        startTimeText.setText(DateTimeUtils.longToString(service.startTime, "yyyy-MM-dd HH:mm"));
        stopTimeText.setText(DateTimeUtils.longToString(service.endTime, "yyyy-MM-dd HH:mm"));

        if (service.servicePrice > 0) {
            price = service.servicePrice;
        }

        // The same -1 convention for an unlimited order count as in bindServiceType.
        if (service.acceptLimitNumber == -1) {
            limitNumEdit.setHint(getResources().getString(R.string.unlimited));
        } else {
            limitNumEdit.setText(service.acceptLimitNumber + "");
        }

        // The time-increase row shows only while orders are not accepted, the same as in
        // bindServiceType.
        timeIncreaseLayout.setVisibility(service.acceptOrder ? View.GONE : View.VISIBLE);
        if (!service.acceptOrder) {
            durationText.setValue(service.startTime, false, "", "");
        }

        // Senior services always get the third description, whatever their type id.
        descText.setText(getResources().getString(R.string.service_desc3));

        submitText.setEnabled(service.status == 2);
        submitText.setBackgroundColor(service.status == 2 ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.normal_text));

        // Seeds acceptStateParam and startDate from the stored times, so the picker check and the
        // submission start from these values.
        acceptStateParam.startTime = service.startTime;
        acceptStateParam.stopTime = service.endTime;
        price = service.servicePrice;
        startDate = new Date(acceptStateParam.startTime);
        stopDate = new Date(acceptStateParam.stopTime);
    }

    /**
     * Opens the picker at the current stop time. Does nothing if the picker was never built.
     */
    private void showTimePicker() {
        if (timePicker != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(acceptStateParam.stopTime));
            timePicker.setDate(calendar);
            timePicker.show();
        }
    }

    /**
     * Runs only for the third factory, which is the only one that sets a positive serviceId. The
     * fetched object replaces the field and setValue runs again, rebuilding acceptStateParam and
     * rebinding every view.
     */
    private void requestData() {
        if (serviceId <= 0) {
            return;
        }

        // The reject reason row is hidden for a null or empty reason.
        reasonDescText.setVisibility(TextUtils.isEmpty(rejectReason) ? View.GONE : View.VISIBLE);
        reasonDescText.setText(rejectReason);
        if (sourceType == 1) {
            new ProgressDialogTask<Void, Void, GreatServiceType>(getSupportFragmentManager(), null) {
                @Override
                public GreatServiceType doTask(Void... voids) throws Exception {
                    return GreatModel.model().getServiceDetails(accountId, serviceId);
                }

                @Override
                public void onSuccess(GreatServiceType ret) {
                    super.onSuccess(ret);
                    serviceType = ret;
                    setValue();
                }

                @Override
                public void onException(Exception e) {
                    // Failures are left to the base task's handling, with no toast here.
                    super.onException(e);
                }
            }.executeOnDefaultThreadPool();
        } else if (sourceType == 2) {
            new ProgressDialogTask<Void, Void, GreatService>(getSupportFragmentManager(), null) {
                @Override
                public GreatService doTask(Void... voids) throws Exception {
                    return GreatModel.model().getHighServiceDetails(accountId, serviceId);
                }

                @Override
                public void onSuccess(GreatService ret) {
                    super.onSuccess(ret);
                    service = ret;
                    setValue();
                }

                @Override
                public void onException(Exception e) {
                    super.onException(e);
                }
            }.executeOnDefaultThreadPool();
        }
    }

    /**
     * The id sent is maxTypeId for a base type and serviceId for a senior service.
     */
    private void submitService() {
        if (serviceType == null && service == null) {
            return;
        }
        if (serviceType != null) {
            acceptStateParam.serviceTypeId = serviceType.maxTypeId;
        } else {
            acceptStateParam.serviceTypeId = service.serviceId;
        }

        // The endpoint is chosen in steps. A base type picks mainServiceStart or mainServiceEnd by
        // acceptOrder. A senior service first uses isSenior to pick the seniorSecondry or
        // seniorItem pair, then acceptOrder picks Start or End within it. For example, isSenior
        // false with acceptOrder true calls seniorItemStart.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__committing);
                if (serviceType != null) {
                    if (serviceType.acceptOrder) {
                        return GreatModel.model().mainServiceStart(accountId, acceptStateParam);
                    } else {
                        return GreatModel.model().mainServiceEnd(accountId, acceptStateParam);
                    }
                } else {
                    if (isSenior) {
                        if (service.acceptOrder) {
                            return GreatModel.model().seniorSecondryStart(accountId, acceptStateParam);
                        } else {
                            return GreatModel.model().seniorSecondryEnd(accountId, acceptStateParam);
                        }
                    } else {
                        if (service.acceptOrder) {
                            return GreatModel.model().seniorItemStart(accountId, acceptStateParam);
                        } else {
                            return GreatModel.model().seniorItemEnd(accountId, acceptStateParam);
                        }
                    }
                }
            }

            // Shows the server's message, posts UpdateServiceListEvent so that service lists can
            // refresh, then finishes.
            @Override
            public void onSuccess(String ret) {
                super.onSuccess(ret);
                Toaster.show(activity, ret);
                GreatModel.model().postToUi(new UpdateServiceListEvent());
                finish();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Reads acceptOrder and price from serviceType first, then from service, falling back to false
     * and 0 when neither exists. acceptStateParam is created before binding because the bind
     * methods write into it. onClick relies on it being non-null, so this must run before any
     * click.
     */
    private void setValue() {
        acceptOrder = serviceType != null ?
                serviceType.acceptOrder :
                (service != null ? service.acceptOrder : false);
        price = serviceType != null ?
                serviceType.price :
                (service != null ? service.servicePrice : 0);
        acceptStateParam = new AcceptStateParam();
        startTimeLayout.setVisibility(acceptOrder ? View.GONE : View.VISIBLE);
        stopTimeLayout.setVisibility(acceptOrder ? View.GONE : View.VISIBLE);
        if (serviceType != null) {
            bindServiceType();
        } else {
            bindService();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvTimeStop) {
            showTimePicker();
        } else if (id == R.id.tvSubmit) {
            String limit = limitNumEdit.getText().toString().trim();
            // An empty field means -1 (unlimited), and "5" becomes 5. The result is written just
            // before submitService sends acceptStateParam.
            try {
                acceptStateParam.acceptLimitNumber = TextUtils.isEmpty(limit) ? -1 : Integer.parseInt(limit);
            } catch (NumberFormatException e) {
                Toaster.show(activity, getResources().getString(R.string.please_fill_effective_value));
                return;
            }
            submitService();
        } else if (id == R.id.ivChange) {
            // Empty dialog text is ignored. Prices must be above 0 and at most 200000: 0 gives the
            // first error toast, 250000 gives the second, and 99.5 goes to adjustPrice.
            DialogUtils.changPriceDialog(activity, price, new DialogUtils.OnSureClickListener() {
                @Override
                public void getText(String text) {
                    if (!"".equals(text)) {
                        float priceAdjust = Float.valueOf(text);
                        if (priceAdjust <= 0) {
                            Toaster.show(activity, getResources().getString(R.string.price_error_toast1));
                        } else if (priceAdjust > 200000) {
                            Toaster.show(activity, getResources().getString(R.string.price_error_toast2));
                        } else {
                            adjustPrice(priceAdjust);
                        }
                    }
                }
            });
        }
    }

    /**
     * The order matters. activity is set before initView because the picker builder and listeners
     * use it. setValue binds any object passed in the extras right away, and requestData then
     * fetches by id when one was given.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.great_activity_service_edit);
        activity = this;
        serviceType = (GreatServiceType) getIntent().getSerializableExtra("EXTRA_SERVICE_TYPE");
        service = (GreatService) getIntent().getSerializableExtra("EXTRA_SERVICE");
        // All three factories put this extra as a long, so it arrives boxed and is read back as a
        // Long.
        accountId = (Long) getIntent().getSerializableExtra("EXTRA_GREAT_ACCOUNT_ID");
        serviceId = getIntent().getLongExtra("EXTRA_SERVICE_ID", 0L);
        sourceType = getIntent().getIntExtra("IS_SERVICE_TYPE", 0);
        rejectReason = getIntent().getStringExtra("REJECT_REASON");
        isSenior = getIntent().getBooleanExtra("EXTRA_IS_SENIOR_SEC", false);
        initView();
        initEvent();
        setValue();
        requestData();
    }
}
