/*
 * Collects a name, sex and birth date-and-time for a chart request and hands them back to the
 * caller as an EightCharParam result. A lunar date picker from the pickerview library is built
 * once in onCreate and capped at the server's current time. Each pick is rounded down to the whole
 * hour, future times are rejected, and valid picks are stored in the shared charParam. submit
 * checks the fields in order, fills in the rest of charParam and returns it through setResult on
 * the launching Intent.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.LunarPickerBuilder;
import com.bigkoo.pickerview.listener.OnLunarSelectListener;
import com.bigkoo.pickerview.view.LunarPickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.ChineseLimitEditText;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean.EightCharParam;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class PaiPanFillMessage extends MainBaseActivity {

    private Account account;
    private Activity activity;
    private TextView titleView;
    private ImageView funcView;
    private Toolbar toolbar;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private ChineseLimitEditText nameInput;
    private TextView birthdayView;

    //时间选择器
    private LunarPickerView lunarPicker;
    /**
     * Filled in two stages: birthday by the picker callback, then name, sex, isCal and userId in
     * submit. A birthday of 0 means no date has been picked yet.
     */
    private final EightCharParam charParam = new EightCharParam();

    public static Intent actionView(Context context) {
        return new Intent(context, PaiPanFillMessage.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        account = AccountCache.getInstance().getAccount();
        setContentView(R.layout.activity_pai_pan_fill_message);

        initView();
        initLunarPicker();
    }

    /**
     * 初始化时间选择器
     */
    private void initLunarPicker() {
        // Captured once when the picker is built, so the future-date check uses server time from
        // when the screen opened, not from when the user picks.
        final Date nowDate = new Date(TimeManager.getInstance().getServiceTime());
        Calendar nowCalender = Calendar.getInstance();
        nowCalender.setTime(nowDate);
        // The picker's upper range bound is the same server time, with no lower bound. The type
        // flags show year, month, day and hour, and hide minutes and seconds.
        lunarPicker = new LunarPickerBuilder(this, new OnLunarSelectListener() {
            @Override
            public void OnLunarSelect(Date date, View view, String lunarStr) {
                // Round-trips through a pattern with no minutes or seconds to drop them; for
                // example, 14:37:12 becomes 14:00:00. If parsing fails, date keeps its unrounded
                // value.
                String hourText = DateTimeUtils.dateToString(date, "yyyy-MM-dd HH");
                try {
                    date = DateTimeUtils.stringToDate(hourText, "yyyy-MM-dd HH");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A rejected pick shows a toast and leaves both the displayed text and
                // charParam.birthday unchanged.
                if (date.after(nowDate)) {
                    Toaster.show(getActivity(PaiPanFillMessage.this), getResources().getString(R.string.common__time_later));
                    return;
                }
                getBirthdayView(PaiPanFillMessage.this).setText(lunarStr);
                // The label shows the picker's lunar text, while the stored value is epoch
                // milliseconds of the rounded date.
                getCharParam(PaiPanFillMessage.this).birthday = date.getTime();
            }
        })
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(null, nowCalender)
                .setType(new boolean[]{true, true, true, true, false, false})
                .isDialog(false)
                .build();
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        funcView = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        maleButton = findViewById(R.id.rbMale);
        femaleButton = findViewById(R.id.rbFemale);
        nameInput = findViewById(R.id.etName);
        birthdayView = findViewById(R.id.tvBirthday);

        titleView.setText(getResources().getString(R.string.paipan_bazi));
        NavHelper.setupToolbarNav(this, toolbar);
    }

    /**
     * 选择出生日期
     */
    public void chooseBirthday(View view) {
        if (lunarPicker != null) {
            // Reopens the picker on the previously chosen date; when nothing has been picked yet,
            // the picker keeps its own default.
            if (charParam.birthday != 0) {
                Calendar nowCalender = Calendar.getInstance();
                nowCalender.setTime(new Date(charParam.birthday));
                lunarPicker.setDate(nowCalender);
            }

            lunarPicker.show();
        }
    }

    /**
     * 提交数据
     */
    public void submit(View view) {
        // Checks run in order (name, then birthday label, then sex), and only the first failure is
        // reported. The birthday check reads the label text, not charParam.
        String name = nameInput.getText().toString().trim();
        String birthday = birthdayView.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            Toasts.show(this, getResources().getString(R.string.input_hint_name));
            return;
        }

        if (TextUtils.isEmpty(birthday)) {
            Toasts.show(this, getResources().getString(R.string.input_hint_birthday));
            return;
        }

        if (femaleButton.isChecked() || maleButton.isChecked()) {
            //女为0，男为1
            if (femaleButton.isChecked()) {
                charParam.sex = 0;
            } else {
                charParam.sex = 1;
            }
        } else {
            Toaster.show(this, getResources().getString(R.string.input_empty_sex));
            return;
        }

        charParam.name = name;
        charParam.isCal = 1;
        // userId falls back to 0 when no cached account exists.
        charParam.userId = account != null ? account.userId : 0L;
        // Puts the result on the Intent that started this activity and returns it as RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra("EXTRA_EIGHT_CHAR_PARAM", charParam);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Static pass-throughs that let the picker's anonymous listener reach this instance's fields.
     */
    public static Activity getActivity(PaiPanFillMessage paiPanFillMessage) {
        return paiPanFillMessage.activity;
    }

    public static EightCharParam getCharParam(PaiPanFillMessage paiPanFillMessage) {
        return paiPanFillMessage.charParam;
    }

    public static TextView getBirthdayView(PaiPanFillMessage paiPanFillMessage) {
        return paiPanFillMessage.birthdayView;
    }
}
