/*
 * Collects a name, sex and birthday, then saves them to the user's profile. onCreate reads the
 * cached account, builds a lunar/solar picker capped at the server's current time, and starts
 * fetching the allowed birthday range into minTime and maxTime. submit validates the form and,
 * once that range is loaded, sends completeUserData in the background. On success the account is
 * refreshed, a RefreshWuXingEvent is posted and the screen closes. The chosen birthday is held in
 * the birthday field as epoch milliseconds, with 0 meaning nothing has been chosen yet.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bc.ymwh.entity.bus.RefreshWuXingEvent;
import com.bc.ymwh.main.data.KTMainModel;
import com.bigkoo.pickerview.builder.LunarPickerBuilder;
import com.bigkoo.pickerview.listener.OnLunarSelectListener;
import com.bigkoo.pickerview.view.LunarPickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.ChineseLimitEditText;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdayActivity extends MainBaseActivity {
    private Activity activity;
    private RadioButton femaleRadio,maleRadio;
    private ChineseLimitEditText nameEdit;
    private TextView birthdayText;
    /**
     * Epoch milliseconds of the picked time, truncated to the hour. It stays 0 until the picker
     * confirms a value.
     */
    private long birthday;
    private LunarPickerView lunarPicker;
    private Account account;
    /**
     * Birthday range from remote config. A value of -1 means it has not been loaded yet, and
     * submit will not save until both values are set.
     */
    private long minTime = -1,maxTime = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_birthday);
        account = AccountCache.getInstance().getAccount();
        initView();
        initLunarPicker();
        getBirthdayLimit();
    }


    private void initLunarPicker() {
        // Server time, not the device clock, is the upper bound for both the picker range and the
        // selection check below.
        final Date serviceDate = new Date(TimeManager.getInstance().getServiceTime());
        java.util.Calendar now = java.util.Calendar.getInstance();
        now.setTime(serviceDate);

        // The builder chain shows only the year, month, day and hour columns (the flags follow
        // year, month, day, hour, minute, second). It allows no dates after the server's current
        // time and does not dismiss on an outside touch.
        lunarPicker = new LunarPickerBuilder(this, new OnLunarSelectListener() {
            @Override
            public void OnLunarSelect(Date date, View v, String time) {
                    // Formatting to hour precision and parsing back drops the minutes and seconds.
                    // For example, a pick at 1990-05-12 14:37 becomes 1990-05-12 14:00. If parsing
                    // fails, the unrounded date is kept.
                    String ts = DateTimeUtils.dateToString(date, "yyyy-MM-dd HH");
                    try {
                        date = DateTimeUtils.stringToDate(ts,"yyyy-MM-dd HH");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A pick later than the server's current time shows a toast and leaves the
                    // earlier text and value untouched.
                    if (date.after(serviceDate)) {
                        Toaster.show(activity,getString(R.string.common__time_later));
                        return;
                    }
                    birthdayText.setText(time);
                    birthday = date.getTime();
            }
        })//年月日时的选择监听
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(null, now)
                .setType(new boolean[]{true, true, true, true, false, false})
                .isDialog(false)
                .build();

    }

    private void initView() {
        TextView mTitleView = findViewById(R.id.appToolbarTitle);
        Toolbar mToolBar = findViewById(R.id.appToolbar);
        maleRadio = findViewById(R.id.rbMale);
        femaleRadio = findViewById(R.id.rbFemale);
        nameEdit = findViewById(R.id.etName);
        birthdayText = findViewById(R.id.tvBirthday);

        mTitleView.setText(getResources().getString(R.string.tvBirthday));
        NavHelper.setupToolbarNav(this, mToolBar);
    }

    private static final int MAX_NAME_LENGTH = 200;

    public void submit(View view) {
        final String name = nameEdit.getText().toString().trim();
        String birthday_string = birthdayText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toasts.show(this, getResources().getString(R.string.input_hint_name));
            return;
        }
        if (TextUtils.isEmpty(birthday_string)) {
            Toasts.show(this, getResources().getString(R.string.input_hint_birthday));
            return;
        }

        if (!femaleRadio.isChecked() && !maleRadio.isChecked()) {
            Toaster.show(this, getResources().getString(R.string.input_empty_sex));
            return;
        }

        // At least one button is checked by this point, so this gives 0 when female is checked and
        // 1 when only male is.
        int sex = ((femaleRadio.isChecked() || !maleRadio.isChecked())) ? 0 : 1;
        // Sent as is_solar: 0 when the picker is in lunar mode, 1 otherwise.
        int is_solar = lunarPicker.isLunarCalendar() ? 0 : 1;


        // Without a loaded range the form is not sent. The range is requested again, and the user
        // has to tap submit once more after it arrives. The birthday is compared with both minTime
        // and maxTime here.
        if (minTime!=-1 && maxTime!=-1) {
            if (birthday<minTime || birthday>maxTime) {
                Toaster.show(activity,"生日超出测算范围");
                return;
            }
            new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
                @Override
                public void onException(Exception e) {
                    super.onException(e);
                    Toasts.show(activity, e, getResources().getString(R.string.common__error_toast));
                }

                @Override
                public Boolean doTask(Void... deviceData) throws Exception {
                    // birthday is read when the background task runs, which gives the value set by
                    // the last confirmed pick.
                    return DsModel.model().completeUserData(name, sex, birthday, is_solar);
                }

                @Override
                public void onSuccess(Boolean data) {
                    super.onSuccess(data);
                    refreshAccountAndFinish(data);
                }
            }.executeOnDefaultThreadPool();
        } else {
            getBirthdayLimit();
        }

    }

    /**
     * Fetches the "dp_bz_date_area" config and expects the first item's value to be two
     * comma-separated longs. For example, "100,200" sets minTime to 100 and maxTime to 200. A null
     * config, an empty list, a blank value or a value with no comma leaves both at -1. Failures go
     * only to the base handler, with no toast.
     */
    private void getBirthdayLimit() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {

            @Override
            public SsdsConfig doTask(Void... deviceData) throws Exception {
                return DsModel.model().getSsdsConfig("dp_bz_date_area");
            }

            @Override
            public void onSuccess(SsdsConfig data) {
                super.onSuccess(data);
                if (data!=null) {
                    List<ConfigItem> dp_bz_date_area = data.dp_bz_date_area;
                    if (dp_bz_date_area!=null && dp_bz_date_area.size()>0) {
                        ConfigItem item = data.dp_bz_date_area.get(0);
                        if (item!=null && !TextUtils.isEmpty(item.value)) {
                            if (item.value.contains(",")) {
                                String[] split = item.value.split(",");
                                minTime = Long.parseLong(split[0]);
                                maxTime = Long.parseLong(split[1]);
                            }
                        }
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Always ends by closing the screen: at once when there is no cached account, otherwise after
     * the refresh succeeds or fails. On success it first posts a RefreshWuXingEvent on the bus for
     * listeners elsewhere.
     */
    private void refreshAccountAndFinish(Boolean data) {
        if (account == null) {
            finish();
            return;
        }
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                finish();
            }

            @Override
            public Account doTask(Void... voids) throws Exception {
                return DsModel.model().refreshAccount(account.userId);
            }

            @Override
            public void onSuccess(Account account) {
                super.onSuccess(account);
                //更新五行界面
                KTMainModel.Companion.get().postBusEvent(new RefreshWuXingEvent());
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    public void chooseBirthday(View view) {
        if (lunarPicker!=null) {
            // Reopens the picker at the previously chosen time. On first use the picker keeps its
            // own default.
            if (birthday!=0) {
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTime(new Date(birthday));
                lunarPicker.setDate(calendar);
            }
            lunarPicker.show();
        }
    }
}
