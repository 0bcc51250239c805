/*
 * Shows a service analysis screen. A date range, by default seven days ago through yesterday, is
 * picked in a bottom year-month-day dialog, and each accepted change reloads per-type percentages
 * for the cached account in a progress task. initView must run before requestData, because its
 * getBeforeDate calls seed the startTime and endTime fields that the request reads. Results flow
 * into setValue, which maps each orderProductType from 1 to 5 onto its own field, draws the ring
 * and writes the rounded labels. When every share is zero or the load fails, showEmptyState shows
 * zeros and a text circle instead of the ring.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.data.model.ServiceAnalysis;
import com.dalberex.ssds.ui.great.ui.util.RingView;
import com.dalberex.ssds.ui.great.ui.util.TextCircleView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import timber.log.Timber;

/**
 * 服务分析Activity
 */
public class ServiceAnalysisActivity extends GreatBaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_service_analysis);
        // Must come before requestData: the getBeforeDate calls inside it set startTime and
        // endTime, which would otherwise still be 0 when the first request is built.
        initView();
        requestData();
        initEvent();
        // The picker is built last, so until this point showPicker does nothing because timePicker
        // is still null.
        setupTimePicker();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the analytics session for this screen; it is paired with the onResume call below.
        MobclickAgent.onPause(ServiceAnalysisActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(ServiceAnalysisActivity.this);
    }

    private void initEvent(){

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicker();
                // Setting the mode after show is enough, because the dialog reports a selection
                // only later, on a user click, by which time pickMode already reads 1.
                pickMode = 1;
            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicker();
                pickMode = 2;

            }
        });

    }
    private void initView() {
        circleText = findViewById(R.id.tv_circle);
        endTimeText = findViewById(R.id.tp_endtime);
        startTimeText = findViewById(R.id.tp_starttime);
        // Besides filling the label text, each getBeforeDate call stores that day's milliseconds
        // into endTime or startTime.
        endTimeText.setText(getBeforeDate(2));
        startTimeText.setText(getBeforeDate(1));

        perGaojiText = findViewById(R.id.tv_pergaoji);
        perShanceText = findViewById(R.id.tv_pershance);
        perAnwenText = findViewById(R.id.tv_persanwen);
        perGanenText = findViewById(R.id.tv_perganen);
        perZengliText = findViewById(R.id.tv_perzengli);
        titleText = findViewById(R.id.appToolbarTitle);
        titleText.setText(getResources().getString(R.string.service_analyze));
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        ringView = findViewById(R.id.rv_service);
    }


    private void showPicker() {
        // Guards against clicks that arrive before setupTimePicker has built the picker.
        if (timePicker != null) {
            timePicker.show();
        }
    }

    /**
     * 底部选择年月日的PickerView
     */
    private void setupTimePicker() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Any date after the current moment is rejected with a toast, and the stored range
                // and labels stay unchanged.
                if (date.after(new Date())) {
                    if (pickMode == 1) {
                        Toaster.show(ServiceAnalysisActivity.this, getResources().getString(R.string.select_time_error_toast));
                    } else {
                        Toaster.show(ServiceAnalysisActivity.this, getResources().getString(R.string.select_time_error_toast));

                    }
                    return;
                }
                SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Formatting to yyyy-MM-dd and parsing back drops the time of day. The
                    // timestamp is then local midnight of the picked day, which compares evenly
                    // with the midnight defaults from getBeforeDate.
                    date = myFormatter.parse(myFormatter.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                selectedDate = DateTimeUtils.dateToString(date, "yyyy-MM-dd");
                if (pickMode == 1) {
                    startTime = date.getTime();
                    // A start later than the current end is refused. startTime is restored by
                    // parsing the still-unchanged start label, so the stored range again matches
                    // what is shown.
                    if (endTime < startTime) {
                        try {
                            startTime = DateTimeUtils.stringToLong(startTimeText.getText().toString().trim(), "yyyy-MM-dd");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Toaster.show(ServiceAnalysisActivity.this, getResources().getString(R.string.select_time_error_toast));
                        return;
                    }
                    startTimeText.setText(selectedDate);
                    requestData();

                } else {
                    endTime = date.getTime();
                    // Mirror of the start case: an end earlier than the start is refused, and
                    // endTime is restored from the unchanged end label.
                    if (endTime < startTime) {
                        try {
                            endTime = DateTimeUtils.stringToLong(endTimeText.getText().toString().trim(), "yyyy-MM-dd");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Toaster.show(ServiceAnalysisActivity.this, getResources().getString(R.string.select_time_error_toast));
                        return;
                    }
                    endTimeText.setText(selectedDate);
                    requestData();

                }

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {


            }
        }).setOutSideCancelable(false)
                .setSubmitColor(0xff000000)
                .setCancelColor(0xff000000)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(getString(R.string.year), getString(R.string.month),
                        getString(R.string.day), "", getString(R.string.minute), getString(R.string.seconds))
                .isDialog(true)
                .build();

        // Reshapes the dialog into a full-width sheet anchored at the bottom of the screen, with
        // the library's slide animation.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private Account account;
    private long userId;
    /**
     * Range bounds in local-midnight milliseconds. They are seeded by getBeforeDate and replaced
     * by the picker, whose checks keep startTime no later than endTime.
     */
    private long startTime;
    private long endTime;

    private void requestData() {

        // The account is re-read on every load. Without a cached account nothing is requested, and
        // the views keep their current state.
        account = AccountCache.getInstance().getAccount();
        // 获取当前日期
        Date date = new Date();
        if (account == null) {
            return;
        }
        userId = account.userId;
        // The progress indicator starts in doTask through showIndeterminate and is dismissed in
        // both onSuccess and onException.
        new ProgressDialogTask<Void, Void, List<ServiceAnalysis>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                dismissProgress();
                showEmptyState();
            }

            @Override
            public List<ServiceAnalysis> doTask(Void... args) throws Exception {
                showIndeterminate(R.string.common__loading);
                // Both range arguments are local-midnight milliseconds, taken either from
                // getBeforeDate or from the picker.
                List<ServiceAnalysis> content = GreatModel.model().getAnalysis(userId, endTime, startTime);
                Timber.d(">>>>>>>>>>>>  content" + content.size());
                return content;
            }

            @Override
            public void onSuccess(List<ServiceAnalysis> partsMaintainLists) {
                super.onSuccess(partsMaintainLists);
                dismissProgress();
                setValue(partsMaintainLists);

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Failure and all-zero results share this view: every label reads 0%, and the ring is swapped
     * for the no-analysis text circle.
     */
    private void showEmptyState(){
        perGaojiText.setText("0%");
        perShanceText.setText("0%");
        perAnwenText.setText("0%");
        perGanenText.setText("0%");
        perZengliText.setText("0%");
        circleText.setText(getResources().getString(R.string.no_analyze));
        circleText.setVisibility(View.VISIBLE);
        ringView.setVisibility(View.GONE);
    }

    private void setValue(List<ServiceAnalysis> partsMaintainLists) {
        for (int i = 0; i < partsMaintainLists.size(); i++) {
            percentStrings.add(partsMaintainLists.get(i).percentage + "");
        }
        // Expects at least five entries, since fewer would make get throw. The empty state is
        // shown only when the first five shares are all zero or negative.
        if (partsMaintainLists.get(0).percentage <= 0 &&
                partsMaintainLists.get(1).percentage <= 0 &&
                partsMaintainLists.get(2).percentage <= 0 &&
                partsMaintainLists.get(3).percentage <= 0 &&
                partsMaintainLists.get(4).percentage <= 0) {
            showEmptyState();
        } else {
            ringView.setVisibility(View.VISIBLE);
            circleText.setVisibility(View.GONE);
            // Colors pair by index with the percent list built below: red for type 3, orange for
            // type 1, yellow for type 2, blue for type 5 and pink_light for type 4.
            List<Integer> color = new ArrayList<>();
            color.add(R.color.red);
            color.add(R.color.orange);
            color.add(R.color.yellow);
            color.add(R.color.blue);
            color.add(R.color.pink_light);

            for (int i = 0; i < partsMaintainLists.size(); i++) {
                // Entries are matched by orderProductType, not by their position in the list. Null
                // entries and types outside 1 to 5 are skipped.
                if (partsMaintainLists.get(i) != null) {
                    int servertype = partsMaintainLists.get(i).orderProductType;
                    double percent = partsMaintainLists.get(i).percentage;
                    if (servertype == 1) {
                        type1Percent = percent;
                    } else if (servertype == 2) {
                        type2Percent = percent;
                    } else if (servertype == 3) {
                        type3Percent = percent;
                    } else if (servertype == 4) {
                        type4Percent = percent;
                    } else if (servertype == 5) {
                        type5Percent = percent;
                    }
                }
            }

            // Shares arrive as fractions and are scaled to 0 to 100 for the ring, so 0.25 becomes
            // 25.0.
            List<Float> percent = new ArrayList<>();
            percent.add((float) (type3Percent * 100));
            percent.add((float) (type1Percent * 100));
            percent.add((float) (type2Percent * 100));
            percent.add((float) (type5Percent * 100));
            percent.add((float) (type4Percent * 100));
            ringView.setShow(color, percent, false, false, false);
            // Labels use Math.round on the scaled float. For example, 0.333 gives 33.3, shown as
            // 33%, and 0.335 gives 33.5, shown as 34%. Rounding each share separately can push the
            // total above 100.
            roundedType3Percent = Math.round((float) (type3Percent * 100));
            roundedType5Percent = Math.round((float) (type5Percent * 100));
            roundedType1Percent = Math.round((float) (type1Percent * 100));
            roundedType2Percent = Math.round((float) (type2Percent * 100));
            roundedType4Percent = Math.round((float) (type4Percent * 100));
            long sum = roundedType3Percent + roundedType5Percent + roundedType1Percent + roundedType2Percent + roundedType4Percent;
            // When the total exceeds 100, the five rounded values are copied into d and
            // bubble-sorted in ascending order. The largest value then sits at d[4], which is
            // reduced by the excess over 100 and written back to the field it came from.
            if (sum > 100) {
                long[] d = {roundedType3Percent, roundedType1Percent, roundedType2Percent, roundedType5Percent, roundedType4Percent};
                for (int i = 0; i < d.length - 1; i++) {
                    for (int j = 0; j < d.length - 1 - i; j++) {
                        if (d[j] > d[j + 1]) {
                            long e = d[j];
                            d[j] = d[j + 1];
                            d[j + 1] = e;
                        }
                    }
                }
                long max = d[4];
                d[4] = d[4] - (sum - 100);
                if (roundedType3Percent == max) {
                    roundedType3Percent = d[4];
                } else if (roundedType1Percent == max) {
                    roundedType1Percent = d[4];
                } else if (roundedType2Percent == max) {
                    roundedType2Percent = d[4];
                } else if (roundedType5Percent == max) {
                    roundedType5Percent = d[4];
                } else {
                    roundedType4Percent = d[4];
                }
            }
            // Label-to-type mapping: perGaojiText is type 3, perShanceText type 1, perAnwenText
            // type 2, perGanenText type 5 and perZengliText type 4, the same order the ring uses.
            perGaojiText.setText(roundedType3Percent + "%");
            perShanceText.setText(roundedType1Percent + "%");
            perAnwenText.setText(roundedType2Percent + "%");
            perGanenText.setText(roundedType5Percent + "%");
            perZengliText.setText(roundedType4Percent + "%");

        }
    }



    /**
     * Whole-number percentages shown in the labels, one per orderProductType.
     */
    private long roundedType3Percent;
    private long roundedType5Percent;
    private long roundedType1Percent;
    private long roundedType2Percent;
    private long roundedType4Percent;
    /**
     * Raw fraction for each orderProductType from the latest non-empty result. These fields keep
     * their values between loads.
     */
    private double type1Percent;

    private double type2Percent;

    private double type3Percent;

    private double type4Percent;

    private double type5Percent;

    private TextView startTimeText;
    private TextView endTimeText;
    private TimePickerView timePicker;
    private String selectedDate;

    private TextCircleView circleText;

    private ArrayList<String> percentStrings = new ArrayList<>();

    private TextView perGaojiText;
    private TextView perShanceText;
    private TextView perAnwenText;
    private TextView perGanenText;
    private TextView perZengliText;

    // 1: 选择开始日期 2： 选择结束日期
    private int pickMode;


    /**
     *  获取7天前（flag为1）或前一天的日期
     */
    public String getBeforeDate(int flag) {

        Date d = new Date();


        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The format-and-parse round trip moves d to today's local midnight, so the offsets
            // below land on midnight as well.
            d = myFormatter.parse(myFormatter.format(d));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cd = GregorianCalendar.getInstance();
        cd.setTime(d);
        int day = cd.get(Calendar.DATE);
        if (flag == 1) {
            // Calendar is lenient by default, so a day below 1 rolls back into the previous month.
            // On the 3rd, for example, day - 7 is -4, which resolves to the date seven days
            // earlier in the prior month.
            cd.set(Calendar.DATE, day - 7);
            String startTime = myFormatter.format(cd.getTime());
            // The local variable shadows the field, so this is needed. Besides returning the label
            // text, the method records the same day in the startTime field that requestData sends.
            this.startTime = cd.getTime().getTime();
            return startTime;
        } else {
            cd.set(Calendar.DATE, day - 1);
            String endTime = myFormatter.format(cd.getTime());
            // The other branch does the same for yesterday, storing its midnight milliseconds in
            // the endTime field.
            this.endTime = cd.getTime().getTime();
            return endTime;
        }
    }

    private TextView titleText;
    private Toolbar toolbar;
    private RingView ringView;
}
