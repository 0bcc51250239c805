/*
 * Lists a day's hour entries passed in through the intent and scrolls to the entry whose time
 * range holds the current hour. onCreate reads the serialized list, builds the toolbar and
 * RecyclerView, and hands the list to the adapter. It then picks the starting position by parsing
 * the start hour out of each entry's time string.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CalendarData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter.SuitableAvoidAdapter;

import java.io.Serializable;
import java.util.List;

public class SuitableAvoidActivity extends MainBaseActivity{

    private SuitableAvoidActivity activity;
    private Toolbar toolbar;
    private TextView titleView;
    private RecyclerView recyclerView;
    private SuitableAvoidAdapter adapter;
    private List<CalendarData.HourData> hourData;
    private int currentPosition;

    private static final String HOUR_DATA_KEY = "HOUR_DATA";
    public static Intent actionView(Context context,List<CalendarData.HourData> hourData) {
        Intent intent = new Intent(context, SuitableAvoidActivity.class);
        // The list is cast to Serializable for the extra, so the list object passed in must be
        // serializable at run time.
        intent.putExtra(HOUR_DATA_KEY,(Serializable)hourData);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suitable_avoid);
        hourData = (List<CalendarData.HourData>) getIntent().getSerializableExtra(HOUR_DATA_KEY);
        // activity must be set before initView, which uses it for the layout manager and the
        // adapter.
        activity = this;
        initView();
        initData();
        initEvent();

        //根据当前时辰设置默认显示的位置
        long currentTime = System.currentTimeMillis();
        Time time = new Time();
        time.set(currentTime);
        // Time gives the local hour of day, 0 to 23.
        int currentHour = time.hour;
        // This check comes after initData, so a missing list still reaches the adapter and only
        // the scroll step is skipped.
        if (hourData == null){
            return;
        }
        for(int i=0;i<hourData.size();i++){
            // Takes the hour before the first colon of the range start; example: 13:00-15:00 gives
            // 13.
            int hour = Integer.parseInt(hourData.get(i).time.split("-")[0].split(":")[0]);
            // Entries starting at 1 through 22 cover two hours: a start of 13 matches current
            // hours 13 and 14.
            if(hour < 23 && hour >= 1){
                if(currentHour >= hour && currentHour < hour+2){
                    currentPosition = i;
                }
            }else if (currentHour == 23 || currentHour == 0){
                currentPosition = i;
            }
        }
        // Scrolls only when the position is within the adapter's items; offset 0 puts that entry
        // at the top of the list.
        if (adapter.getItemCount() > currentPosition) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null){
                if (currentPosition == 0){
                    linearLayoutManager.scrollToPositionWithOffset(0,0);
                }else {
                    linearLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
                }
            }
        }
    }

    private void initData() {
        adapter.setData(hourData);
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        recyclerView = findViewById(R.id.rv_suitable_avoid);
        titleView.setText(R.string.suitable_avoid);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SuitableAvoidAdapter(activity);
        recyclerView.setAdapter(adapter);
    }
}
