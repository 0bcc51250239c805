/*
 * Lets the user choose a daily start and stop hour for an account and save them to the server. On
 * creation it reads the account id from the intent, binds the views, builds a two-column hour
 * picker and loads the current times, which fill both text views and the public buffers. Tapping
 * the time row opens the picker preselected from those buffers, and a choice rewrites the text
 * views. Tapping submit reads the text views back, validates them and saves them through
 * GreatModel. A successful save posts an UpdateServiceListEvent on the UI bus and closes the
 * screen.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.data.model.WorkingMessage;
import com.dalberex.ssds.ui.great.ui.event.UpdateServiceListEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TimeSettingActivity extends GreatBaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView titleView;
    private long accountId;
    private RelativeLayout timeLayout;
    private TextView startTimeView;
    private TextView stopTimeView;
    private TextView submitView;
    private LinearLayout introLayout;
    private TimeSettingActivity selfActivity;
    /**
     * The 25 hour labels from "00:00" to "24:00", filled once in initPicker and shared by both
     * picker columns, so an index means the same hour in either column.
     */
    private List<String> timeOptions=new ArrayList<>();
    private OptionsPickerView pickerView;
    /**
     * Current picker positions. They start at 0 and are overwritten by the buffer match in
     * showPicker or by the last picker choice.
     */
    private int startIndex;
    private int stopIndex;
    /**
     * Hold the loaded times in the same "HH:mm" form as timeOptions. They are replaced only when
     * loading succeeds, not when the picker changes the text views.
     */
    public StringBuffer startTimeBuffer=new StringBuffer();
    public StringBuffer stopTimeBuffer=new StringBuffer();


    /**
     * The id is read back by readExtras under the same key. A missing id becomes 0, and submit
     * then does nothing.
     */
    public static Intent actionView(Context context, long accountId) {
        Intent intent = new Intent(context, TimeSettingActivity.class);
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", accountId);
        return intent;
    }

    /**
     * Preselects each column at the option whose label equals the buffered time, so a start buffer
     * of "09:00" selects index 9. When a buffer matches no option, for example before loading
     * finishes, that column keeps its previous index.
     */
    private void showPicker() {
        if (pickerView != null) {
            for (int i = 0; i < timeOptions.size(); i++) {
                if(timeOptions.get(i).equals(startTimeBuffer.toString())){
                    startIndex=i;
                }
                if(timeOptions.get(i).equals(stopTimeBuffer.toString())){
                    stopIndex=i;
                }
            }
            pickerView.setSelectOptions(startIndex,stopIndex);
            pickerView.show();

        }
    }

    private void initPicker() {
        // i runs from 0 to 24 and single digits are zero-padded, so 5 gives "05:00" and 24 gives
        // "24:00".
        for (int i = 0; i < 25; i++) {
            timeOptions.add(i < 10 ? "0" + i + ":00" : i + ":00");
        }
        pickerView = new OptionsPickerBuilder(this, true, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Both indexes address the same timeOptions list. The third index is unused
                // because only two columns are set.
                startTimeView.setText(timeOptions.get(options1));
                stopTimeView.setText(timeOptions.get(option2));
                startIndex=options1;
                stopIndex=option2;
            }
        }).setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCyclic(true, true, true)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // Two independent lists rather than linked ones, so any start can be paired with any stop.
        // The null third list leaves only two columns.
        pickerView.setNPicker(timeOptions,timeOptions,null);
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.set_working_time));
        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(selfActivity, toolbar);
        timeLayout = findViewById(R.id.rlTime);
        stopTimeView = findViewById(R.id.tvTimeStop);
        startTimeView = findViewById(R.id.tvTimeStart);
        introLayout = findViewById(R.id.llIntro);
        submitView = findViewById(R.id.tvSubmit);
        // The picker must exist before the time row's click listener can open it. Loading runs
        // after readExtras, so accountId is already set.
        initPicker();
        loadWorkingMessage();
        submitView.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
    }

    private void loadWorkingMessage() {
        new ProgressDialogTask<Void, Void, WorkingMessage>(getSupportFragmentManager(), null) {

            @Override
            public WorkingMessage doTask(Void... args) {
                showIndeterminate(R.string.common__loading);
                return GreatModel.model().getWorkingMessage(accountId);
            }

            @Override
            public void onSuccess(WorkingMessage result) {
                super.onSuccess(result);
                // Inserts a colon after the second character, so a value of "0900" becomes "09:00"
                // and matches the picker labels that showPicker compares against.
                startTimeBuffer=new StringBuffer().append(result.serviceOn).insert(2,":");
                startTimeView.setText(startTimeBuffer);
                stopTimeBuffer=new StringBuffer().append(result.serviceOff).insert(2,":");
                stopTimeView.setText(stopTimeBuffer);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(selfActivity, exception,
                        TimeSettingActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.execute();
    }

    /**
     * Must run before initView. It sets selfActivity, which the toolbar setup and toasts use, and
     * accountId, which the load request sends.
     */
    private void readExtras() {
        selfActivity = this;
        accountId = getIntent().getLongExtra("EXTRA_GREAT_ACCOUNT_ID", 0);
    }

    /**
     * Sends the text view contents, not the picker indexes, so whatever was loaded or picked last
     * is what gets saved. Empty or equal times are rejected with the same toast. A start later
     * than the stop, such as 22:00 to 06:00, passes because only equality is checked.
     */
    private void submitWorkTime() {
        if(accountId==0){
            return;
        }
        final String start = startTimeView.getText().toString().trim();
        final String stop = stopTimeView.getText().toString().trim();
        if(TextUtils.isEmpty(start)||TextUtils.isEmpty(stop)){
            Toaster.show(selfActivity, getResources().getString(R.string.set_working_time_error));
            return;
        }
        if(start.equals(stop)){
            Toaster.show(selfActivity, getResources().getString(R.string.set_working_time_error));
            return;
        }
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(selfActivity, exception,
                        TimeSettingActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... args) throws Exception {
                showIndeterminate(R.string.common__committing);
                return GreatModel.model().setWorkTime(accountId,start,stop);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The event is posted before finishing so listeners can refresh. The toast shows
                // the text the server returned.
                GreatModel.model().postToUi(new UpdateServiceListEvent());
                Toaster.show(selfActivity, result);
                TimeSettingActivity.this.finish();
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSubmit) {
            submitWorkTime();
        } else if (id == R.id.rlTime) {
            showPicker();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered for the activity's whole lifetime and is unregistered in onDestroy.
        GreatModel.uiBus().register(this);
        setContentView(R.layout.activity_time_setting);
        readExtras();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GreatModel.uiBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
