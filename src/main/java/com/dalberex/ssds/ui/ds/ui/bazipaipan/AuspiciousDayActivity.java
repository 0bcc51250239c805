/*
 * Shows a screen with two rows of custom-view tabs (six categories, five time ranges), a flow
 * layout of selectable labels whose chosen text is copied into two text views, and a recycler list
 * that the presenter fills with the current account's coupon list. onCreate must bind views in
 * initView before initTypeTabs, initMonthTabs and initData run, because all three use those
 * fields. Choosing a category tab rebuilds the labels and the range tabs through setTabPosition.
 * Clicking a label rebuilds only the range tabs. Every rebuild puts the first entry back in the
 * highlighted style.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter.AuspiciousDayAdapter;
import com.google.android.material.tabs.TabLayout;

public class AuspiciousDayActivity extends MainDataSetRecyclerActivity {
    /**
     * Holds this activity as the context for views built inside anonymous listeners and for the
     * adapter; onCreate sets it before anything else.
     */
    private AuspiciousDayActivity activityRef;
    private TextView titleView;
    private Toolbar toolbar;
    private Account account;
    private AuspiciousDayAdapter adapter;
    private TabLayout typeTabs;
    /**
     * Category labels in tab order; an index here is the position onTabSelected passes to
     * setTabPosition, and index 0 starts highlighted.
     */
    private String[] tabTypeNames={
            "常用",
            "婚娶",
            "生活",
            "建造",
            "工商",
            "其他"
    };

    private TabLayout monthTabs;
    /**
     * Time-range labels in tab order; position i here is the value setTabMonthPosition receives.
     */
    private String[] tabMonthNames={
            "近一周",
            "近一月",
            "近三月",
            "近半年",
            "近一年"
    };

    private FlowLayout itemFlowLayout;

    private TextView labelView;
    private TextView labelDesView;

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {

    }

    /**
     * Builds an explicit intent for this screen with no extras; the caller is responsible for
     * starting it.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, AuspiciousDayActivity.class);
    }

    /**
     * Asks the presenter to load the coupon list with first argument 2 and the user's id; with no
     * cached account, nothing is requested.
     */
    private void loadCouponList() {
        if (account == null) return;

        presenter().load(DsModel.model().getCouponList(2, account.userId));
    }

    // 类型
    private void initTypeTabs() {
        // Clearing first lets this method run again without duplicating tabs.
        typeTabs.removeAllTabs();
        TextView textView;

        for (int i = 0; i < tabTypeNames.length; i++) {
            TabLayout.Tab tab = typeTabs.newTab();
            textView = new TextView(activityRef);
            textView.setGravity(Gravity.CENTER);
            // Only tab 0 starts in the highlighted style (15sp, bold, accent colour), which
            // matches TabLayout selecting the first tab added to an empty row.
            if (i==0){
                textView.setTextSize(15);
                textView.setTextColor(Color.parseColor("#BF242A"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            textView.setText(tabTypeNames[i]);
            tab.setCustomView(textView);
            typeTabs.addTab(tab);
        }

        // Registered after the tabs are added, so the automatic selection of tab 0 fires no
        // callback; that is why the loop above styles it by hand.
        typeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView=(TextView)tab.getCustomView();
                if(textView!=null){
                    textView.setTextColor(Color.parseColor("#BF242A"));
                    textView.setTextSize(15);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface. BOLD));
                    int tabPosition=tab.getPosition();
                    setTabPosition(tabPosition);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView=(TextView)tab.getCustomView();
                if(textView!=null){
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setTextSize(13);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface. NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView=(TextView)tab.getCustomView();
                if(textView!=null){
                    textView.setTextColor(Color.parseColor("#BF242A"));
                    textView.setTextSize(15);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface. BOLD));
                }
            }
        });
    }

    /**
     * For any position, rebuilds the labels first and then the range tabs, so the range row
     * returns to its first entry on every category change.
     */
    private void setTabPosition(int position) {
        initData();
        initMonthTabs();

    }

    //月份
    private void initMonthTabs() {
        // Removing all tabs clears the selection; re-adding them makes tab 0 selected again.
        monthTabs.removeAllTabs();
        TextView textView;

        for (int i = 0; i < tabMonthNames.length; i++) {
            TabLayout.Tab tab = monthTabs.newTab();
            textView = new TextView(activityRef);
            textView.setGravity(Gravity.CENTER);
            if (i==0){
                textView.setTextSize(15);
                textView.setTextColor(Color.parseColor("#BF242A"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            textView.setText(tabMonthNames[i]);
            tab.setCustomView(textView);
            monthTabs.addTab(tab);
        }

        monthTabs.clearOnTabSelectedListeners();
        monthTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView=(TextView)tab.getCustomView();
                if(textView!=null){
                    textView.setTextColor(Color.parseColor("#BF242A"));
                    textView.setTextSize(15);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface. BOLD));
                    // Forwards the range index, 0 to 4, to setTabMonthPosition.
                    int tabPosition=tab.getPosition();
                    setTabMonthPosition(tabPosition);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView=(TextView)tab.getCustomView();
                if(textView!=null){
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setTextSize(13);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface. NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView=(TextView)tab.getCustomView();
                if(textView!=null){
                    textView.setTextColor(Color.parseColor("#BF242A"));
                    textView.setTextSize(15);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface. BOLD));
                }
            }
        });
    }

    private void setTabMonthPosition(int position) {
    }

    private void initData() {
        // Drops the previous labels so that repeated calls replace them instead of appending.
        itemFlowLayout.removeAllViews();
        // Inflates six identical label views with no parent; the FlowLayout gives each one its
        // layout params when it is added.
        for (int i=0;i<6;i++){
            View child = LayoutInflater.from(activityRef).inflate(R.layout.layout_tab_label_day, null);
            TextView tvTab = child.findViewById(R.id.tvTab);
            tvTab.setText("测试数据");
            itemFlowLayout.addView(child);
        }
        // Second pass wires each label: the tag stores its index, and the first label is selected
        // and its text copied into both text views.
        for (int i = 0; i < itemFlowLayout.getChildCount(); i++) {
            View childAt = itemFlowLayout.getChildAt(i);
            TextView tvTab= childAt.findViewById(R.id.tvTab);
            final int position = i;
            tvTab.setTag(position);
            if (i == 0) {
                tvTab.setSelected(true);
                String tabName = tvTab.getText().toString();
                labelView.setText(tabName);
                labelDesView.setText(tabName);
            }

            // The click clears every label, then selects the tvTab captured from this iteration;
            // the inner loop's variable of the same name only exists inside that loop.
            tvTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < itemFlowLayout.getChildCount(); j++) {
                        View childAt = itemFlowLayout.getChildAt(j);
                        TextView tvTab = childAt.findViewById(R.id.tvTab);
                        tvTab.setSelected(false);
                    }
                    tvTab.setSelected(true);
                    String tabName = tvTab.getText().toString();
                    labelView.setText(tabName);
                    labelDesView.setText(tabName);
                    // After a label change, the range row is rebuilt and returns to its first
                    // entry.
                    initMonthTabs();
                }
            });

        }


    }

    private void initEvent() {
        // The toolbar's back icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        toolbar=findViewById(R.id.appToolbar);
        titleView=findViewById(R.id.appToolbarTitle);
        typeTabs = findViewById(R.id.tabType);
        monthTabs = findViewById(R.id.tabMonthType);
        itemFlowLayout=findViewById(R.id.flItem);
        labelView = findViewById(R.id.tvLabel);
        labelDesView = findViewById(R.id.tvLabelDes);

        titleView.setText(R.string.auspicious_day);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

    }

    @Override
    public View onCreateView() {
        // Supplies the content view to the base class, which takes the place of calling
        // setContentView here.
        return LayoutInflater.from(this).inflate(R.layout.activity_auspicious_day, null);

    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recycler) {
        // Passes activityRef, which is why onCreate assigns it before calling super.
        return new AuspiciousDayAdapter(activityRef);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that createDataSetAdapter, if called from inside it,
        // receives a non-null context.
        activityRef = this;
        super.onCreate(savedInstanceState);

        // The account is read once; if it is null, loadCouponList requests nothing.
        account=  AccountCache.getInstance().getAccount();
        initView();

        // These run after initView because they touch the bound tabs, flow layout and label views;
        // initData also depends on labelView and labelDesView being present.
        initTypeTabs();
        initMonthTabs();
        initData();

        loadCouponList();
        initEvent();

    }
}
