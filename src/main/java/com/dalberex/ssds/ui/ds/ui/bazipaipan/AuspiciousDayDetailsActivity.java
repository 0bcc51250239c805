/*
 * Sets up a screen of day details: onCreate sets the content layout, binds the toolbar, images,
 * text views and flow layouts to fields, runs initData, then wires back navigation. The account is
 * read from the cache, but no view is filled from it or from other data in this class, so every
 * bound view shows what the layout defines.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

public class AuspiciousDayDetailsActivity extends MainBaseActivity {
    private AuspiciousDayDetailsActivity activityRef;
    private Toolbar toolbar;
    private TextView titleView;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView calendarChineseView;
    private TextView ganZhiDayView;
    private TextView howManyDaysView;
    private ImageView eightCharactersImage;
    private TextView yiView;
    private TextView jiView;
    private TextView wuXingView;
    private TextView chongShaView;
    private TextView zhiShenView;
    private LinearLayout dailyLabelLayout;

    private TextView shiershenView;
    private TextView jrstView;
    private FlowLayout jsyqFlowLayout;
    private FlowLayout qsyjFlowLayout;
    private TextView xingSuView;
    private TextView pzbjView;
    private TextView modernView;

    private Account account;


    /**
     * The toolbar's back icon closes this screen.
     */
    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; if it ran
     * earlier, every field would be null.
     */
    private void initView() {
        toolbar=findViewById(R.id.appToolbar);
        titleView=findViewById(R.id.appToolbarTitle);
        leftImage = findViewById(R.id.ivLeft);
        rightImage = findViewById(R.id.ivRight);
        calendarChineseView = findViewById(R.id.tvCalendarChinese);
        ganZhiDayView = findViewById(R.id.tvGanZhiDay);
        howManyDaysView = findViewById(R.id.tvHowManyDaysAuspicious);
        eightCharactersImage = findViewById(R.id.ivEightCharacters);
        yiView = findViewById(R.id.tvYi);
        jiView = findViewById(R.id.tvJi);
        wuXingView = findViewById(R.id.tvWuXing);
        chongShaView = findViewById(R.id.tvChongSha);
        zhiShenView = findViewById(R.id.tvZhiShen);
        dailyLabelLayout = findViewById(R.id.llDailyLabel);

        shiershenView = findViewById(R.id.tvShiershen);
        jrstView = findViewById(R.id.flJrst);
        jsyqFlowLayout = findViewById(R.id.flJsyq);
        qsyjFlowLayout = findViewById(R.id.flQsyj);
        xingSuView = findViewById(R.id.tvXingsu);
        pzbjView = findViewById(R.id.tvPzbj);
        modernView = findViewById(R.id.tvModern);

        titleView.setText(R.string.auspicious_day);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

    }


    private void initData() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen sets its layout directly rather than through onCreateView, and it must do so
        // before initView looks anything up.
        setContentView(R.layout.activity_auspicious_day_details);

        account =  AccountCache.getInstance().getAccount();
        // Assigned after super.onCreate here, because nothing in this class reads it before that
        // point.
        activityRef = this;

        initView();

        initData();
        initEvent();
    }
}
