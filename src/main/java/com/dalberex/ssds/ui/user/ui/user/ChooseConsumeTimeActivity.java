/*
 * Lets the user pick a year and a month and returns them to the caller. onCreate takes the current
 * year from TimeManager's time rather than the device clock, then finds the views, fills the year
 * picker and then the month picker. That order matters, because the pickers use views found in
 * initView, and the year range depends on currentYear. The scroll callbacks turn the chosen label
 * back into numbers kept in selectedYear and selectedMonth. Confirm returns them with
 * EXTRA_KEY_TIME 1, the cancel button returns RESULT_OK with EXTRA_KEY_TIME 0, and the close icon
 * or the outer area finish with no result.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalberex.ssds.common.util.EasyPickerView;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.ui.user.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 选择消费时间
 */

public class ChooseConsumeTimeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivCancle;
    private EasyPickerView cpvYear;
    private EasyPickerView cpvMonth;
    private Button btSure;
    private Button btCancle;
    private RelativeLayout rlMain;
    private LinearLayout llMain;

    private int currentYear;
    /**
     * Written only by the year picker's scroll callbacks; if none has fired before confirm, 0 is
     * sent back.
     */
    private int selectedYear;
    private int selectedMonth;

    private long serviceTime;

    public static Intent actionView(Context context) {
        return new Intent(context, ChooseConsumeTimeActivity.class);
    }

    private void initView() {
        ivCancle = findViewById(R.id.ivCancle);
        cpvYear = findViewById(R.id.cpvYear);
        cpvMonth = findViewById(R.id.cpvMonth);
        btSure = findViewById(R.id.btSure);
        btCancle = findViewById(R.id.btCancle);
        rlMain = (RelativeLayout) findViewById(R.id.rlMain);
        llMain = findViewById(R.id.llMain);

        btCancle.setOnClickListener(this);
        btSure.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        rlMain.setOnClickListener(this);
        // llMain has no branch in onClick, but being clickable it stops taps inside the panel from
        // reaching rlMain, which closes the page.
        llMain.setOnClickListener(this);
    }

    private void initYearPicker() {
        final ArrayList<String> years = new ArrayList<>();
        // Covers every year from 2000 through currentYear inclusive, so the current year is the
        // last entry, at index currentYear - 2000.
        for (int i = 2000; i < currentYear + 1; i++) {
            years.add(i + "年");

        }

        cpvYear.setDataList(years);
        // Starts on the last entry. For a current year five past 2000, the list has six labels and
        // moveTo(5) shows the current one.
        cpvYear.moveTo(currentYear - 2000);
        cpvYear.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int curIndex) {
                // Drops the one-character suffix and parses the rest back to the year number; both
                // callbacks do the same, so the value tracks the wheel while it moves and after it
                // stops.
                selectedYear = Integer.parseInt(years.get(curIndex).substring(0, years.get(curIndex).length() - 1));
            }

            @Override
            public void onScrollFinished(int curIndex) {
                selectedYear = Integer.parseInt(years.get(curIndex).substring(0, years.get(curIndex).length() - 1));
            }
        });
    }

    private void initMonthPicker() {
        final ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // Each label carries three leading tabs, and the parsing below has to strip them again
            // before reading the number.
            months.add("\t\t\t" + i + "月");
        }
        cpvMonth.setDataList(months);

        // Defaults to 1, matching the first label, since no moveTo is done on this picker.
        selectedMonth = 1;
        cpvMonth.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int curIndex) {
                // The label "\t\t\t12月" loses its tabs to become "12月", then loses its last
                // character to become "12", which parses to 12.
                selectedMonth = Integer.parseInt(months.get(curIndex).replace("\t\t\t", "").substring(0, months.get(curIndex).replace("\t\t\t", "").length() - 1));
            }

            @Override
            public void onScrollFinished(int curIndex) {
                selectedMonth = Integer.parseInt(months.get(curIndex).replace("\t\t\t", "").substring(0, months.get(curIndex).replace("\t\t\t", "").length() - 1));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_consume_time);

        // The year range is built from this time, so the newest year offered follows TimeManager
        // and not the phone's clock.
        serviceTime = TimeManager.getInstance().getServiceTime();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(serviceTime);

        currentYear = calendar.get(Calendar.YEAR);

        initView();
        initYearPicker();
        initMonthPicker();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btCancle) { // 取消
            Intent intent = getIntent();
            // Cancel still reports RESULT_OK; the caller tells it apart from confirm by
            // EXTRA_KEY_TIME being 0 rather than 1.
            intent.putExtra("EXTRA_KEY_TIME", 0);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.btSure) { // 确定
            Intent si = getIntent();
            si.putExtra("EXTRA_KEY_TIME", 1);
            si.putExtra("year", selectedYear);
            si.putExtra("month", selectedMonth);
            setResult(RESULT_OK, si);
            finish();
        } else if (id == R.id.ivCancle) { // 取消
            finish();
        } else if (id == R.id.rlMain) {
            finish();
        }
    }
}
