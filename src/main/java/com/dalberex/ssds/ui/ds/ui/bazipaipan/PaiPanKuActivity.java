/*
 * Hosts a five-tab list screen: five text tabs sit above a pager whose pages are PaiPanKuFragment
 * instances, one per tab index. onCreate inflates the layout, and initView wires the views with
 * tab one highlighted. A tab click calls setSelected to recolor the tabs and moves the pager to
 * the same index, while the back icon closes the activity. The order of the tabViews list is the
 * index shared by both steps.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class PaiPanKuActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tabText1, tabText2, tabText3, tabText4, tabText5;
    private NoScrollViewPager viewPager;
    private List<TextView> tabViews = new ArrayList<>();
    private ImageView backButton;

    /**
     * Each page index from 0 to 4 becomes the type argument of a new fragment, so the third tab
     * (index 2) shows the list built with type 2. The count of 5 must match the number of tab
     * views.
     */
    private void setupViewPager() {
        viewPager.setAdapter(new FragmentStatePagerAdapter
                (getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return PaiPanKuFragment.newInstance(i);
            }

            @Override
            public int getCount() {
                return 5;
            }
        });
    }


    /**
     * Builds the launch intent with no extras; the caller starts it.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, PaiPanKuActivity.class);
    }

    private void initView() {
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        viewPager = findViewById(R.id.viewPager);
        tabText1 = findViewById(R.id.tv1);
        tabText2 = findViewById(R.id.tv2);
        tabText3 = findViewById(R.id.tv3);
        tabText4 = findViewById(R.id.tv4);
        tabText5 = findViewById(R.id.tv5);


        // Tab one is highlighted by hand because the pager starts on page 0 and setSelected runs
        // only after a click.
        tabText1.setSelected(true);
        tabText1.setTextColor(getResources().getColor(R.color.white));
        tabViews.add(tabText1);
        tabViews.add(tabText2);
        tabViews.add(tabText3);
        tabViews.add(tabText4);
        tabViews.add(tabText5);
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setOnClickListener(this);
        }
        // This runs last so that viewPager has already been looked up when the adapter is set.
        setupViewPager();
    }


    /**
     * Every tab is first reset to the title color, so exactly one tab ends up white. checkPosition
     * must be 0 to 4, or the list lookup throws.
     */
    private void setSelected(int checkPosition) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(false);
            tabViews.get(i).setTextColor(getResources().getColor(R.color.title));
        }
        tabViews.get(checkPosition).setSelected(true);
        tabViews.get(checkPosition).setTextColor(getResources().getColor(R.color.white));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv1) {
            setSelected(0);
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv2) {
            setSelected(1);
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tv3) {
            setSelected(2);
            viewPager.setCurrentItem(2);
        } else if (id == R.id.tv4) {
            setSelected(3);
            viewPager.setCurrentItem(3);
        } else if (id == R.id.tv5) {
            setSelected(4);
            viewPager.setCurrentItem(4);
        } else if (id == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paipanku);
        initView();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        setSelected(viewPager.getCurrentItem());
    }


}
