/*
 * Shows the service fee balance and total passed in by actionView, above two tabbed fragment pages
 * labelled unsettled and settled. The filter button is visible only on the first page. It opens
 * FiltrateActivity with the current orderType, and the chosen type comes back through
 * onActivityResult. That type is then posted through GreatModel.postToUi as an Order event, for
 * whoever listens for it. onPause and onResume forward to MobclickAgent for session analytics.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

public class ServiceFeeActivity extends GreatBaseActivity {

    /**
     * Request code for FiltrateActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_FILTRATE = 1003;
    private ImageView backButton;
    private TextView titleText;
    private TextView doneButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView balanceText;
    private TextView totalText;

    private double balance;
    private double totalBalance;
    /**
     * Starts at 9, which is also the fallback when the filter result lacks the extra. It is passed
     * to FiltrateActivity each time, so the last choice is carried forward.
     */
    private int orderType = 9;
    public static Intent actionView(Context context, double balance, double totalBalance) {
        Intent intent = new Intent(context, ServiceFeeActivity.class);
        intent.putExtra("EXTRA_BALANCE", balance);
        intent.putExtra("EXTRA_TOTAL_BALANCE", totalBalance);
        return intent;
    }

    /**
     * The adapter always has two pages: IncomeFragment at position 0 and ExpandFragment otherwise.
     */
    private void setupViewPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new IncomeFragment();
                } else {
                    return new ExpandFragment();
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        TabLayout.Tab tab1 = tabLayout.newTab();
        TabLayout.Tab tab2 = tabLayout.newTab();
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);

        // setupWithViewPager rebuilds the tabs from the adapter, which gives no titles, so the
        // labels are set afterwards by index.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("\b\b\b" + getResources().getString(R.string.unsettled) + "\b\b\b");
        tabLayout.getTabAt(1).setText("\b\b\b" + getResources().getString(R.string.settled) + "\b\b\b");
        tabLayout.setTabTextColors(getResources().getColor(R.color.sub_title), getResources().getColor(R.color.orange));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.orange));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The filter button is shown only on page 0 and hidden on page 1.
            @Override
            public void onPageSelected(int position) {
                doneButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Must run after onCreate reads the extras, since it writes balance and totalBalance into the
     * text views as plain doubles: 12.5 shows as "12.5" and 3 shows as "3.0".
     */
    private void initView() {
        backButton = findViewById(R.id.ivBack);
        titleText = findViewById(R.id.tvTitle);
        doneButton = findViewById(R.id.tvDone);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(FiltrateActivity.actionView(ServiceFeeActivity.this, orderType), REQUEST_CODE_FILTRATE);
            }
        });
        balanceText = findViewById(R.id.tvBalance);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        totalText = findViewById(R.id.tvTotal);
        balanceText.setText(balance + "");
        totalText.setText(totalBalance + "");
    }

    /**
     * Ignores results that are null or not RESULT_OK. For the filter request, it stores the chosen
     * type and posts an Order whose only set field is orderProductType.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_FILTRATE:
                orderType = data.getIntExtra("EXTRA_ORDER_TYPE", 9);
                Order order = new Order();
                order.orderProductType = orderType;
                GreatModel.model().postToUi(order);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.great_activity_service_fee);
        balance = getIntent().getDoubleExtra("EXTRA_BALANCE", 0);
        totalBalance = getIntent().getDoubleExtra("EXTRA_TOTAL_BALANCE", 0);
        initView();
        setupViewPager();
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
