/*
 * Drives a three-step application form for the account passed in the intent, hosting one fragment
 * per step in a locked pager. On creation it fetches the account's apply status in the background;
 * status 3 reveals a status bar that opens a popup of failure reasons on tap. Each page change
 * recolours the step indicator. When the last fragment reports completion through OnFinish, the
 * shared ToBeGreatParam is submitted with registerGreat and the screen closes. The param object is
 * cleared in onDestroy, so it lasts only as long as this activity.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.popupWindow.CommonPopupUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.skeleton.model.StatusData;
import com.dalberex.ssds.skeleton.model.ToBeGreatParam;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.dalberex.ssds.ui.user.ui.UserBaseActivity;
import com.dalberex.ssds.ui.user.ui.userFragment.AboutPlatformFragment;
import com.dalberex.ssds.ui.user.ui.userFragment.AboutProfessionFragment;
import com.dalberex.ssds.ui.user.ui.userFragment.AboutYourselfFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the status bar and as the completion callback for
 * AboutPlatformFragment.
 */
public class ToBeGreatActivity extends UserBaseActivity implements AboutPlatformFragment.OnFinish, View.OnClickListener {

    private FragmentManager fragmentManager;

    private ToBeGreatActivity activity;

    private Toolbar toolbar;
    private TextView titleView;
    private View firstLine;
    private View secondLine;
    private View thirdLine;
    private View fourthLine;
    private View firstOval;
    private View secondOval;
    private View thirdOval;
    private TextView yourselfTab;
    private TextView professionTab;
    private TextView platformTab;
    private RelativeLayout statusLayout;

    private HackyViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    private List<Fragment> fragments;

    /**
     * Taken from the EXTRA_ACCOUNT_ID extra and used for both the status query and the final
     * submission; it is 0 if the extra is missing.
     */
    private long accountId;
    /**
     * Holds 0 until the status load succeeds, so taps on the status bar before then show nothing.
     */
    private int status;
    private List<String> failureReasons;

    public ToBeGreatParam param;

    /**
     * Builds the launch intent; the key must match the one read in onCreate.
     */
    public static Intent actionView(Context context, long userId) {
        Intent intent = new Intent(context, ToBeGreatActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_ID", userId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_to_be_great);
        // Must be set before initView, whose toast is shown with this reference.
        activity=this;
        accountId = getIntent().getLongExtra("EXTRA_ACCOUNT_ID", 0);
        param=ToBeGreatParam.getParam();
        // The order matters: initView must bind statusLayout before the status callback can touch
        // it, and setupFragments must create the pager before initEvent adds its page listener.
        initView();
        loadApplyStatus();
        setupFragments();
        initEvent();
    }

    /**
     * Runs asynchronously under a progress dialog, so the form is usable while it loads. The
     * status bar is shown only for status 3, and the reason list is kept for onClick. On failure
     * the bar keeps its layout default and status stays 0.
     */
    private void loadApplyStatus() {
        new ProgressDialogTask<Void, Void, StatusData>(getSupportFragmentManager(), null) {

            @Override
            public StatusData doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return UserModel.model().getApplyStatus(accountId);
            }

            @Override
            public void onSuccess(StatusData data) {
                super.onSuccess(data);
                status = data.stauts;
                if (data.stauts == 3) {
                    statusLayout.setVisibility(View.VISIBLE);
                    failureReasons = data.array;
                } else {
                    statusLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, ToBeGreatActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void setupFragments() {
        fragmentManager = getSupportFragmentManager();
        viewPager = findViewById(R.id.fragmentPager);
        // The pager is locked, so page changes come from code rather than from the user, and
        // onPageSelected follows those changes.
        viewPager.setLocked(true);
        fragments = new ArrayList<>();
        fragments.add(new AboutYourselfFragment());
        fragments.add(new AboutProfessionFragment());
        fragments.add(new AboutPlatformFragment());
        // A limit of 3 with only three pages keeps every fragment alive, so values entered on
        // earlier steps survive moving between pages.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new FragmentTabAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(activity,toolbar);
        statusLayout.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // The only place the step indicator is updated, so indicator state always follows
                // the selected page.
                setProgressBar(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.mine_be_great));
        toolbar = findViewById(R.id.appToolbar);
        statusLayout = findViewById(R.id.rlStatus);
        firstLine = findViewById(R.id.line1);
        secondLine = findViewById(R.id.line2);
        thirdLine = findViewById(R.id.line3);
        fourthLine = findViewById(R.id.line4);
        firstOval = findViewById(R.id.oval1);
        secondOval = findViewById(R.id.oval2);
        thirdOval = findViewById(R.id.oval3);
        yourselfTab = findViewById(R.id.tvYourself);
        professionTab = findViewById(R.id.tvProfession);
        platformTab = findViewById(R.id.tvPlatform);
        // Shown on every launch, before the status is known.
        Toaster.show(activity, getResources().getString(R.string.please_review_message));
    }

    /**
     * Each case colours only the steps up to and including the selected one, and resets the next
     * step to grey for backward moves. Going from page 2 back to 1 greys the third line, fourth
     * line, third oval and platform label while keeping step two orange. The first step's views
     * are never changed here, and unknown indices do nothing.
     */
    private void setProgressBar(int i) {
        switch (i) {
            case 0:
                secondLine.setBackgroundColor(getResources().getColor(R.color.normal_text));
                secondOval.setBackgroundResource(R.drawable.user_shape_gary_oval);
                professionTab.setTextColor(getResources().getColor(R.color.normal_text));
                break;
            case 1:
                secondLine.setBackgroundColor(getResources().getColor(R.color.orange));
                secondOval.setBackgroundResource(R.drawable.user_shape_orange_oval);
                thirdLine.setBackgroundColor(getResources().getColor(R.color.normal_text));
                fourthLine.setBackgroundColor(getResources().getColor(R.color.normal_text));
                thirdOval.setBackgroundResource(R.drawable.user_shape_gary_oval);
                professionTab.setTextColor(getResources().getColor(R.color.orange));
                platformTab.setTextColor(getResources().getColor(R.color.normal_text));
                break;
            case 2:
                thirdLine.setBackgroundColor(getResources().getColor(R.color.orange));
                fourthLine.setBackgroundColor(getResources().getColor(R.color.orange));
                thirdOval.setBackgroundResource(R.drawable.user_shape_orange_oval);
                platformTab.setTextColor(getResources().getColor(R.color.orange));
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View view) {
        // The popup needs status 3 and a non-empty reason list; a null or empty list makes the tap
        // do nothing.
        if (view.getId() == R.id.rlStatus) {
            if (status == 3) {
                if (failureReasons != null && failureReasons.size() > 0) {
                    CommonPopupUtils.failureReasonList(activity, view, getResources().getString(R.string.reason_of_fail), failureReasons);
                }
            }
        }
    }

    /**
     * Keeps the activity's own fragment list without copying it, so the page index maps directly
     * to the list index.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared form data when the activity goes away, including after the finish() in
        // onFinish's success path.
        ToBeGreatParam.clearToBeParam();
    }

    /**
     * Called by the last fragment. It re-reads ToBeGreatParam on the worker thread just before
     * registerGreat, so the submission carries what the fragments stored. The server's returned
     * string is shown as a toast, and the activity then finishes. On an exception it shows the
     * error toast and stays open.
     */
    @Override
    public void onFinish() {
        new ProgressDialogTask<Void,Void,String>(getSupportFragmentManager(),null){

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity,e,ToBeGreatActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__committing);
                param=ToBeGreatParam.getParam();
                return UserModel.model().registerGreat(accountId,param);
            }

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                Toaster.show(activity,message);
                ToBeGreatActivity.this.finish();
            }
        }.executeOnDefaultThreadPool();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the Umeng analytics session follows this activity's visibility.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
