/*
 * Lets the user pick a year, month and day on three scroll pickers, starting from the time passed
 * in the launch intent, and returns the choice as epoch millis. onCreate splits the incoming
 * millis into initial and selected fields, then fills the pickers. Each picker's scroll listener
 * keeps the selected fields current. Finishing a month scroll clamps the day and swaps the day
 * list to 31, 28, 29 or 30 entries. The confirm button formats the three fields, parses them back to
 * millis and returns them as the SELECT_DATE result.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.EasyPickerView;
import com.dalberex.ssds.ui.ds.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

public class PaiPanTimeActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private Button sureButton;
    private EasyPickerView yearPicker;
    private EasyPickerView monthPicker;
    private EasyPickerView dayPicker;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private long timeMillis;
    private int initialYear;
    private int initialMonth;
    private int initialDay;
    private final int minYear = 2015;
    private final int maxYear = 2030;
    /**
     * Intent key for the starting time in millis; onCreate reads it back with 0 as the default.
     */
    private static String EXTRA_TIME_KEY ="EXTRA_TIME";

    /**
     * Confirming sets RESULT_OK with a SELECT_DATE extra, so the returned intent is meant to be
     * started for a result.
     */
    public static Intent actionView(Context context,long currentTime){
        Intent intent = new Intent(context,PaiPanTimeActivity.class);
        intent.putExtra(EXTRA_TIME_KEY ,currentTime);
        return intent;
    }
    /**
     * 设置月份数据
     */
    private void populateMonths() {
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // Each label is three tabs, the number and 月; the listeners below strip the tabs and
            // the last character to get back the number.
            months.add("\t\t\t" + i + "月");
        }
        monthPicker.setDataList(months);
        // Months are 1-based while picker indexes are 0-based, so month 3 sits at index 2.
        monthPicker.moveTo(initialMonth - 1);
        monthPicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                // Example: three tabs plus 11月 becomes 11 once the tabs and the last character are
                // removed. If the current day is past the new month's limit, the day falls
                // back to 1.
                selectedMonth = Integer.parseInt(months.get(curIndex).replace("\t\t\t", "").substring(0, months.get(curIndex).replace("\t\t\t", "").length() - 1));
                if (isDayOverflow(selectedMonth,selectedDay)){
                    selectedDay = 1;
                }
            }

            @Override
            public void onScrollFinished(int curIndex) {
                selectedMonth = Integer.parseInt(months.get(curIndex).replace("\t\t\t", "").substring(0, months.get(curIndex).replace("\t\t\t", "").length() - 1));
                if (isDayOverflow(selectedMonth,selectedDay)){
                    selectedDay = 1;
                }
                // Rebuilds the day list for the new month: 31 entries, 28 or 29 for February, 30
                // otherwise. setSelectDay then scrolls to selectedDay, which may just have been
                // reset above.
                switch (selectedMonth) {
                    case 1:
                    case 3:
                    case 5:
                    case 10:
                    case 12:
                    case 7:
                    case 8:
                        setSelectDay(1);
                        break;
                    case 2:
                        setSelectDay(2);
                        break;
                    default:
                        setSelectDay(3);
                        break;
                }
            }
        });
    }
    /**
     * 设置天数
     */
    private void populateDays() {
        final ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            days.add(i + "日");
        }
        Calendar initialCalendar = Calendar.getInstance();
        initialCalendar.setTimeInMillis(timeMillis);
        dayPicker.setDataList(new ArrayList<>(days.subList(0, initialCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))));
        // The shown list holds the initial month's days, so the initial day index is initialDay - 1.
        dayPicker.moveTo(initialDay - 1);
        dayPicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                // Parsing from this 31-entry list stays correct after setSelectDay swaps in a
                // shorter list, because every list labels index i as day i + 1.
                selectedDay = Integer.parseInt(days.get(curIndex).substring(0, days.get(curIndex).length() - 1));
            }

            @Override
            public void onScrollFinished(int curIndex) {
                selectedDay = Integer.parseInt(days.get(curIndex).substring(0, days.get(curIndex).length() - 1));
            }
        });
    }

    private void initView() {
        yearPicker = findViewById( R.id.cpvYear);
        monthPicker = findViewById( R.id.cpvMonth);
        sureButton = findViewById( R.id.btSure);
        rootLayout = findViewById( R.id.rlMain);
        dayPicker = findViewById( R.id.cpvDay);
        sureButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
    }
    /**
     * 设置年份数据
     */
    private void populateYears() {
        final ArrayList<String> years = new ArrayList<>();

        for (int i = minYear; i < maxYear+1; i++) {
            years.add(i + "年");
        }
        yearPicker.setDataList(years);
        // The index is the offset from 2015; it lies inside the 16-entry list only when
        // initialYear is 2015 through 2030.
        yearPicker.moveTo(initialYear - minYear );

        yearPicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                selectedYear = Integer.parseInt(years.get(curIndex).substring(0, years.get(curIndex).length() - 1));
            }

            @Override
            public void onScrollFinished(int curIndex) {
                selectedYear = Integer.parseInt(years.get(curIndex).substring(0, years.get(curIndex).length() - 1));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if(id == R.id.btSure){
            // The result goes on the launching intent itself, so its EXTRA_TIME extra travels back
            // along with SELECT_DATE.
            Intent intent = getIntent();
            try {
                // Builds an unpadded string such as 2024-3-7 to match the yyyy-M-d pattern. If
                // parsing throws, the trace is printed and the activity stays open with no result
                // set.
                long selectTime = DateTimeUtils.stringToLong(selectedYear+"-"+selectedMonth+"-"+selectedDay,"yyyy-M-d");
                intent.putExtra("SELECT_DATE",selectTime);
                setResult(RESULT_OK,intent);
                finish();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else if(id == R.id.btCancle){
            finish();
        }else if (id == R.id.rlMain){
            // Tapping the background layout closes the activity without setting a result.
            finish();
        }
    }
    /**
     * 判断所选日是否超过该月的天数上限
     */
    private boolean isDayOverflow(int month, int day) {
        // Returns true only when day goes past the month's last day.
        // Example: month 4 with day 31 gives true, so the month listener resets the day to 1.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                if (day > 31) {
                    return true;
                }
                break;
            case 2:
                // Leap years are taken as years divisible by 4; in 2015 to 2030 that gives 2016,
                // 2020, 2024 and 2028.
                if (selectedYear % 4 == 0) {
                    if (day > 29) {
                        return true;
                    }
                } else {
                    if (day > 28) {
                        return true;
                    }
                }
                break;
            default:
                if (day > 30) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 设置天数
     */
    private void setSelectDay(int which) {
        // which is 1 for 31-day months, 2 for February and any other value for 30-day months,
        // matching the switch in populateMonths.
        switch (which) {
            case 1:
                final ArrayList<String> days1 = new ArrayList<>();
                for (int i = 1; i < 32; i++) {
                    days1.add(i + "日");
                }
                dayPicker.setDataList(days1);
                // selectedDay has already been clamped by isDayOverflow in the month listener, so
                // this index stays inside the new list.
                dayPicker.moveTo(selectedDay - 1);
                break;
            case 2:
                final ArrayList<String> days2 = new ArrayList<>();
                for (int i = 1; i < (selectedYear % 4 == 0 ? 30 : 29); i++) {
                    days2.add(i + "日");
                }
                dayPicker.setDataList(days2);
                dayPicker.moveTo(selectedDay - 1);
                break;
            default:
                final ArrayList<String> days3 = new ArrayList<>();
                for (int i = 1; i < 31; i++) {
                    days3.add(i + "日");
                }
                dayPicker.setDataList(days3);
                dayPicker.moveTo(selectedDay - 1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_pan_time);
        // Without the extra the time is 0, the epoch.
        timeMillis = getIntent().getLongExtra(EXTRA_TIME_KEY,0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        //当前设置时间
        initialYear = calendar.get(Calendar.YEAR);
        // Calendar.MONDAY and Calendar.MONTH share the int value 2, so this reads the zero-based
        // month; adding 1 gives 1 to 12.
        initialMonth = calendar.get(Calendar.MONDAY)+1;
        initialDay = calendar.get(Calendar.DAY_OF_MONTH);
        //选择时间
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONDAY)+1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Views must be found before the populate calls, which fill the pickers and move them
        // using the fields set just above.
        initView();
        populateYears();
        populateMonths();
        populateDays();
    }
}
