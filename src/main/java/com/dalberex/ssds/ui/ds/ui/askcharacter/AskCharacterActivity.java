/*
 * Collects a person's name, sex and birth time (solar or lunar, to the hour), saves them as JSON
 * and opens the details screen. onCreate binds the views, builds a lunar picker capped at server
 * time, restores any saved entry, then wires the clicks. The picker callback sets birthTime and
 * birthType, which chooseBirthday and submitCharacter later read. On submit, sex and the birthday
 * text are checked, a BaziPaiPanIn is stored through SettingsManager, and
 * AskCharacterDetailsActivity is started with no extras, so it must read the stored entry itself.
 */
package com.dalberex.ssds.ui.ds.ui.askcharacter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.LunarPickerBuilder;
import com.bigkoo.pickerview.listener.OnLunarSelectListener;
import com.bigkoo.pickerview.view.LunarPickerView;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.BaziPaiPanIn;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能:输入出生信息页面
 */
public class AskCharacterActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate, so the anonymous listeners can pass the activity as a Context.
     */
    private AskCharacterActivity activity = null;
    private LinearLayout birthdayLayout;
    private TextView birthdayText;
    private Toolbar toolbar;
    private EditText nameInput;
    private RadioButton femaleRadio;
    private RadioButton maleRadio;
    private TextView titleView;
    private TextView submitView;
    private LunarPickerView lunarPicker;

    /**
     * Returns an explicit intent with no extras; the caller must start it.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, AskCharacterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_ask_character);
        activity = this;
        // initView must run first, because initPicker, initData and initEvent all use the view
        // fields it assigns.
        initView();
        initPicker();
        initData();
        initEvent();
    }

    private void initPicker() {
        // Server time, not device time, is the latest birth time allowed: it is the picker's upper
        // bound and is checked again in the callback.
        Date serviceDate = new Date(TimeManager.getInstance().getServiceTime());
        final Calendar selectedDate = Calendar.getInstance();//服务器当前时间
        selectedDate.setTime(serviceDate);
        lunarPicker = new LunarPickerBuilder(activity, new OnLunarSelectListener() {
            @Override
            public void OnLunarSelect(Date date, View v, String time) {
                // Rounds the pick down to the hour by formatting and parsing it again, so 14:37:12
                // becomes 14:00:00; if parsing fails, the unrounded date is kept.
                String hourText = DateTimeUtils.dateToString(date, "yyyy-MM-dd HH");
                try {
                    date = DateTimeUtils.stringToDate(hourText, "yyyy-MM-dd HH");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A pick later than server time leaves the text, birthTime and birthType
                // unchanged.
                if (date.after(serviceDate)) {
                    Toaster.show(activity, getString(R.string.common__time_later));
                    return;
                }
                birthdayText.setText(time);
                birthTime = date.getTime();
                birthType = lunarPicker.isLunarCalendar() ? 1 : 0;//公历 type=0 阴历 type=1
            }

        })
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(null, selectedDate)
                .setType(new boolean[]{true, true, true, true, false, false})
                .isDialog(false)
                .build();
    }

    /**
     * Sex and birthday are required, but the name may be empty; the first missing field stops the
     * check with its own toast.
     */
    private boolean checkInput() {
        if (!femaleRadio.isChecked() && !maleRadio.isChecked()) {
            showToast(getResources().getString(R.string.input_empty_sex));
            return false;
        }
        if (TextUtils.isEmpty(birthdayText.getText().toString())) {
            Toasts.show(activity, getResources().getString(R.string.input_hint_birthday));
            return false;
        }
        return true;
    }

    /**
     * 提交新增人物
     */
    private void submitCharacter() {
        if (!checkInput()) {
            return;
        }
        // Female maps to 0 and male to 1.
        int sex = femaleRadio.isChecked() ? 0 : maleRadio.isChecked() ? 1 : 0;
        String name = nameInput.getText().toString();
        String birthdayData = birthdayText.getText().toString();
        BaziPaiPanIn baziPanIn = new BaziPaiPanIn();
        baziPanIn.name = name;
        // birthTime and birthType come from the last picker selection or from the entry restored
        // in initData.
        baziPanIn.birth = birthTime;
        baziPanIn.birthType = birthType;
        baziPanIn.sex = sex;
        baziPanIn.birthdayData = birthdayData;
        // Overwrites the single saved entry, which initData reads the next time this screen opens.
        SettingsManager.setCharacter(new Gson().toJson(baziPanIn));
        startActivity(AskCharacterDetailsActivity.actionView(activity));
    }

    /**
     * Epoch milliseconds, where 0 means nothing is picked or restored; chooseBirthday then shows
     * the picker without a preset date.
     */
    private long birthTime;
    private int birthType;

    private void initData() {
        String character = SettingsManager.getCharacter();
        if (TextUtils.isEmpty(character)) {
            return;
        }
        // Both guards leave the form empty when there is no usable saved entry.
        BaziPaiPanIn baziPanIn = new Gson().fromJson(character, BaziPaiPanIn.class);
        if (baziPanIn == null) {
            return;
        }
        birthTime = baziPanIn.birth;
        birthType = baziPanIn.birthType;
        nameInput.setText(baziPanIn.name);
        // Any stored sex other than 0 is restored as male.
        if (baziPanIn.sex == 0) {
            femaleRadio.setChecked(true);
        } else {
            maleRadio.setChecked(true);
        }
        birthdayText.setText(baziPanIn.birthdayData);
    }

    private void initEvent() {
        // The back arrow closes this screen without saving, while the submit and birthday views
        // share onClick.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitView.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        maleRadio = findViewById(R.id.rb_male);
        femaleRadio = findViewById(R.id.rb_female);
        nameInput = findViewById(R.id.et_name);
        birthdayLayout = findViewById(R.id.llBirthday);
        birthdayText = findViewById(R.id.tvBirthday);
        submitView = findViewById(R.id.tv_platoon);

        titleView.setText("八字排盘");
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    private void showToast(String msg) {
        Toaster.show(activity, msg);
    }

    /**
     * 选择出生日期
     */
    public void chooseBirthday() {
        //弹出时间选择器
        if (lunarPicker != null) {
            //根据设置默认选择时间
            if (birthTime != 0) {
                // Presets the picker to the stored birth time, so reopening shows the previous
                // selection.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(birthTime));
                lunarPicker.setDate(calendar);
            }
            lunarPicker.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llBirthday) {
            chooseBirthday();
        }else if (v.getId() == R.id.tv_platoon) {
            // Submits only when ClickHelper.noRepidClick returns true, so repeated taps can't
            // start the details screen twice.
            if(ClickHelper.noRepidClick(v,getResources().getString(R.string.do_not_touch))){
                submitCharacter();
            }
        }
    }
}
