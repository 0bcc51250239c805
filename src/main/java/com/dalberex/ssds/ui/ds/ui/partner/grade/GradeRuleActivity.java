/*
 * Shows the signed-in user's grade: avatar and name, a row of tabs with one tab per level, and
 * three paged grids for the selected level's rates, unlocked rights and locked rights. onCreate
 * binds views, starts a background load of GradeData and wires the clicks. When the load succeeds,
 * refreshGradeInfo fills the header and initTab builds the tabs; after that, every tab selection
 * runs selectLevel. selectLevel rebuilds each pager from the chosen level's lists, or shows a tip
 * text in its place when a list is empty. All later steps read the gradeData field, so none of
 * them may run before the load has stored it.
 */
package com.dalberex.ssds.ui.ds.ui.partner.grade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.data.GradeData;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.LinePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @title 等级规则
 */
public class GradeRuleActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Holds this activity so anonymous callbacks can pass it as a Context without qualifying the
     * outer this.
     */
    private GradeRuleActivity activity;
    /**
     * Null until loadGradeData succeeds. The tab code and selectLevel read it without a check, so
     * they must only be reached after it is set.
     */
    private GradeData gradeData;
    private Account account;
    private ImageView backIcon;
    private CircleImageView avatarView;
    private TextView nameView;
    private LinearLayout validPeriodLayout;
    private TextView levelTipView;
    private ViewPager validPeriodPager;
    private LinePageIndicator validPeriodIndicator;
    private ViewPager gradeRightsPager;
    private ViewPager moreRightsPager;
    private LinePageIndicator gradeRightsIndicator;
    private LinePageIndicator moreRightsIndicator;
    private TextView validPeriodTipView;
    private TextView gradeTipView;
    private TextView renewView;
    private TextView validPeriodView;
    private TextView mineUpgradeView;
    private TextView levelDetailsView;
    private TabLayout tabLayout;
    /**
     * Shared by all tab views. One shrinks a tab to 80% around its center and keeps it there; the
     * other keeps a tab at full size.
     */
    private ScaleAnimation unselectedAnimation;
    private ScaleAnimation selectedAnimation;
    /**
     * Index of the tab to open first, taken from the launching intent. An index past the last tab
     * falls back to 0 in initTab.
     */
    private int defaultPosition = 0;

    /**
     * Builds the launch intent; the extra key must match the one read in onCreate.
     */
    public static Intent actionView(Context context, int defaultPosition){
        Intent intent = new Intent(context, GradeRuleActivity.class);
        intent.putExtra("DEFAULT_POSITION", defaultPosition);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grade_rule);

        account = AccountCache.getInstance().getAccount();

        activity = this;

        // A missing extra gives 0, the first level tab.
        defaultPosition = getIntent().getIntExtra("DEFAULT_POSITION",0);

        // Views are bound before the load starts because the success callback writes into them.
        initViews();

        loadGradeData();

        initEvent();
    }

    private void initViews() {
        backIcon = findViewById(R.id.icon_back);
        avatarView = findViewById(R.id.ivAvatar);
        nameView = findViewById(R.id.tv_name);
        validPeriodLayout = findViewById(R.id.ll_valid_period);
        levelTipView = findViewById(R.id.tv_level_tip);
        validPeriodPager = findViewById(R.id.vp_valid_period);
        validPeriodIndicator = findViewById(R.id.indicator_valid_period);
        gradeRightsPager = findViewById(R.id.vp_grade_rights);
        moreRightsPager = findViewById(R.id.vp_more_rights);
        gradeRightsIndicator = findViewById(R.id.indicator_grade_rights);
        moreRightsIndicator = findViewById(R.id.indicator_more_rights);
        validPeriodTipView = findViewById(R.id.tv_valid_period_tip);
        gradeTipView = findViewById(R.id.tv_grade_tip);
        renewView = findViewById(R.id.tv_renew);
        validPeriodView = findViewById(R.id.tv_valid_period);
        mineUpgradeView = findViewById(R.id.tvMineUpgrade);
        levelDetailsView = findViewById(R.id.tv_level_details);
        tabLayout = findViewById(R.id.tbType);
    }

    private void loadGradeData() {
        // Without a cached account no request is made, and the screen stays at its layout
        // defaults.
        if (account == null){
            return;
        }

        // doTask fetches the grade through DsModel via the default thread pool. onException keeps
        // the base handling and then shows the error through Toaster.
        new ProgressDialogTask<Void, Void, GradeData>(getSupportFragmentManager(), null){
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(GradeRuleActivity.this.activity, exception, "");
            }

            @Override
            public GradeData doTask(Void... args) throws Exception {
                return DsModel.model().cpGrade();
            }

            @Override
            public void onSuccess(GradeData result) {
                super.onSuccess(result);
                // A null result leaves gradeData unset and skips refreshing, so no tabs are built.
                if (result == null) return;
                gradeData = result;
                refreshGradeInfo();
            }
        }.executeOnDefaultThreadPool();
    }

    private void refreshGradeInfo() {
        Drawable failed = activity.getDrawable(R.drawable.ic_default_avatar);

        Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activity, gradeData.avatar, failed);
        nameView.setText(gradeData.nikeName);
        // The upgrade entry is hidden once endLevel is true.
        mineUpgradeView.setVisibility(gradeData.endLevel ? View.GONE : View.VISIBLE);

        // Tabs are built only here, after gradeData is set, because they and their listener index
        // into gradeData.level.
        initTab();
    }

    private void initTab() {
        // Scales from 1.0 to 0.8 on both axes, pivoted at the view's center. fillAfter keeps the
        // smaller size after the animation ends.
        unselectedAnimation = new ScaleAnimation(1.0f,0.8f,1.0f,0.8f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        unselectedAnimation.setFillAfter(true);
        // A 1.0 to 1.0 scale changes nothing by itself. Starting it replaces the shrink animation
        // on the view, so the tab returns to full size and stays there.
        selectedAnimation = new ScaleAnimation(1.0f,1.0f,1.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        selectedAnimation.setFillAfter(true);

        // With no levels, the animations exist but no tabs, listener or pagers are set up.
        if (gradeData.level == null || gradeData.level.size() <= 0){
            return;
        }

        // Clears tabs left from an earlier build, so each tab index keeps matching its level
        // index.
        tabLayout.removeAllTabs();

        for (int i = 0; i < gradeData.level.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            GradeData.LevelRulePageVo box = gradeData.level.get(i);

            View view = LayoutInflater.from(activity).inflate(R.layout.ds_item_grade_rule, null);
            RelativeLayout parentLayout = view.findViewById(R.id.rlParent);
            RoundRectImageView ivBg = view.findViewById(R.id.ivBg);
            TextView tv_current_status = view.findViewById(R.id.tv_current_status);
            TextView tv_grade_rule = view.findViewById(R.id.tv_grade_rule);
            ImageView icon_grade_rule = view.findViewById(R.id.icon_grade_rule);
            // Levels 30, 31 and 32 share one look (partner icon, agent background and their own
            // status colors); every other level uses the general one. The same three-value test
            // appears three times in this loop, so a change to that set must be made in each
            // place.
            icon_grade_rule.setBackgroundResource(box.level == 30 || box.level == 31 || box.level == 32 ? R.mipmap.common_icon_grade_rule_partner: R.mipmap.common_icon_grade_rule_people);
            ivBg.setBackgroundResource(box.level == 30 || box.level == 31 || box.level == 32 ? R.drawable.common_ic_national_agent: R.drawable.common_ic_general_user);
            tv_grade_rule.setText(box.levelName);
            // The status label is one of two fixed texts, chosen by box.unlocked.
            tv_current_status.setText(box.unlocked ? "当前等级" : "待解锁");
            if (box.level == 30 || box.level == 31 || box.level == 32){
                tv_current_status.setTextColor(Color.parseColor("#D2B448"));
                tv_current_status.setBackgroundResource(R.drawable.common_shape_partner_radius_14);
            }else {
                tv_current_status.setTextColor(Color.parseColor("#7D95CE"));
                tv_current_status.setBackgroundResource(R.drawable.common_shape_white_gradient_radius_14);
            }

            // The tag is the level index. The listener unboxes it with an int cast, so every tab
            // must carry an Integer tag.
            tab.setTag(i);
            // Tab 0 starts at full size and all others start shrunk, before the listener exists to
            // do it.
            if (i > 0){
                parentLayout.startAnimation(unselectedAnimation);
            }
            tab.setCustomView(view);
            tabLayout.addTab(tab);

        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is an index into gradeData.level. selectLevel refreshes the three pagers
                // for that index before the tab's own view is scaled back up.
                int tag = (int)tab.getTag();

                GradeData.LevelRulePageVo item = gradeData.level.get(tag);

                selectLevel(tag);

                // A tab without a custom view still gets its content updated, but no animation.
                View view = tab.getCustomView();
                if(view == null){
                    return;
                }

                RelativeLayout parentLayout = view.findViewById(R.id.rlParent);
                parentLayout.startAnimation(selectedAnimation);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if(view == null){
                    return;
                }

                RelativeLayout parentLayout = view.findViewById(R.id.rlParent);
                // Shrinks the tab being left, so only the selected one shows at full size.
                parentLayout.startAnimation(unselectedAnimation);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                // Reselecting reruns selectLevel, which rebuilds the pagers and resets their
                // indicators to page 0.
                int tag = (int)tab.getTag();

                GradeData.LevelRulePageVo item = gradeData.level.get(tag);

                selectLevel(tag);

                View view = tab.getCustomView();
                if(view == null){
                    return;
                }

                RelativeLayout parentLayout = view.findViewById(R.id.rlParent);
                parentLayout.startAnimation(selectedAnimation);
            }
        });

        // Opens the requested tab when it exists, otherwise the first. For example, with 3 levels
        // and defaultPosition 5 the check 3 > 5 fails, so tab 0 is used. selectLevel is also
        // called directly, so the pagers are filled for that index whatever the tab events did.
        if (tabLayout.getTabCount() > defaultPosition){
            TabLayout.Tab tab = tabLayout.getTabAt(defaultPosition);
            if (tab != null){
                tab.select();
            }
            selectLevel(defaultPosition);
        }else {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null){
                tab.select();
            }
            selectLevel(0);
        }
    }

    private void selectLevel(int position){
        // Reads the rates of the given level; position must be a valid index into gradeData.level.
        List<GradeData.CpComRatios> cpComRatios = gradeData.level.get(position).rates;
        if (cpComRatios == null || cpComRatios.size() <= 0){
            // With no rates, a tip text replaces the rates pager.
            validPeriodTipView.setVisibility(View.VISIBLE);
            validPeriodPager.setVisibility(View.GONE);
            validPeriodIndicator.setVisibility(View.GONE);
        }else {
            setupRatesPager(cpComRatios);
            validPeriodTipView.setVisibility(View.GONE);
            validPeriodPager.setVisibility(View.VISIBLE);
        }

        if(gradeData.level == null || gradeData.level.size() <= 0){
            return;
        }

        // Unlocked rights fill gradeRightsPager in pages of four; gradeTipView is shown instead
        // when there are none.
        List<GradeData.GradeRatios> cpUnlockedRights = gradeData.level.get(position).activedRights;
        if (cpUnlockedRights == null || cpUnlockedRights.size() <= 0){
            gradeTipView.setVisibility(View.VISIBLE);
            gradeRightsIndicator.setVisibility(View.GONE);
            gradeRightsPager.setVisibility(View.GONE);
        }else {
            setupGradeRightsPager(cpUnlockedRights);
            gradeTipView.setVisibility(View.GONE);
            gradeRightsPager.setVisibility(View.VISIBLE);
        }

        // Locked rights fill moreRightsPager the same way, with levelTipView as the empty-state
        // text.
        List<GradeData.GradeRatios> lockedRights = gradeData.level.get(position).lockedRights;
        if (lockedRights == null || lockedRights.size() <= 0){
            levelTipView.setVisibility(View.VISIBLE);
            moreRightsIndicator.setVisibility(View.GONE);
            moreRightsPager.setVisibility(View.GONE);
        }else {
            setupMoreRightsPager(lockedRights);
            levelTipView.setVisibility(View.GONE);
            moreRightsPager.setVisibility(View.VISIBLE);
        }
    }

    private void setupRatesPager(List<GradeData.CpComRatios> cpComRatios) {
        if (cpComRatios == null) return;
        final int size = cpComRatios.size();
        // Three rates per page
        int count = size / 3;
        // The page count is size divided by 3, rounded up. For example, 7 rates give 7/3 = 2, plus
        // 1 for the remainder, so 3 pages, the last holding one item.
        if (size % 3 > 0) {
            count++;
        }

        // With three or fewer rates there is a single page, so the indicator is hidden.
        validPeriodIndicator.setVisibility(size <= 3 ? View.GONE : View.VISIBLE);
        // Keeps one page on each side of the current one alive; other pages are destroyed and
        // rebuilt through instantiateItem.
        validPeriodPager.setOffscreenPageLimit(1);
        final int finalCount = count;
        validPeriodPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // The grid returned by instantiateItem is its own page key, so an identity
                // comparison is enough.
                return view == o;
            }

            @Override
            public int getCount() {
                return finalCount;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                // Each page is a new three-column grid. Bottom gravity lines its cells up at the
                // bottom, below the enlarged middle rate.
                GridView grid = new GridView(container.getContext());
                grid.setNumColumns(3);
                grid.setGravity(Gravity.BOTTOM);
                grid.setHorizontalScrollBarEnabled(false);
                grid.setVerticalScrollBarEnabled(false);
                grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                List<GradeData.CpComRatios> cpComRatiosList = cpComRatios;
                // With more than three items, each page shows the slice from position*3 up to
                // min((position+1)*3, size); for 7 items, page 2 gets subList(6, 7). subList is a
                // view backed by the original list, so that list must not change structurally
                // while the pager uses it. With three or fewer items, the whole list goes to the
                // single page.
                if (size > 3) {
                    int toDataPos;
                    if ((position + 1) * 3 > size) {
                        toDataPos = size;
                    } else {
                        toDataPos = (position + 1) * 3;
                    }

                    cpComRatiosList = cpComRatios.subList(position * 3, toDataPos);
                }

                // Each page gets its own adapter, so positions in CpComRatiosAdapter restart at 0
                // on every page.
                grid.setAdapter(new CpComRatiosAdapter(activity, cpComRatiosList));
                container.addView(grid);
                return grid;
            }
        });
        // Attached after setAdapter because the indicator reads the pager's adapter. Resetting to
        // page 0 lines the indicator up with the freshly set adapter.
        validPeriodIndicator.setViewPager(validPeriodPager);
        validPeriodIndicator.setCurrentItem(0);
    }

    private void initEvent() {
        levelDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level-details page is the app's H5 base URL with the levelDetail path
                // appended, opened in WebArticleActivity.
                String url = Skeleton.component().appNavigator().getAppH5Url() + "/app-embed/levelDetail";
                startActivity(WebArticleActivity.actionView(activity, url));
            }
        });

        mineUpgradeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade button only shows a maintenance toast; no upgrade request is made.
                Toaster.show(activity, "系统维护升级中！");
            }
        });

        // The back icon goes through the activity's onClick, which finishes the screen.
        backIcon.setOnClickListener(this);
    }

    private void setupMoreRightsPager(List<GradeData.GradeRatios> cpLockedRights) {
        if (cpLockedRights == null) return;
        final int size = cpLockedRights.size();
        // Four rights per page, rounded up. For example, 9 locked rights give 9/4 = 2, plus 1, so
        // 3 pages, the last holding subList(8, 9).
        int count = size / 4;
        if (size % 4 > 0) {
            count++;
        }

        // The indicator only appears when there is more than one page.
        moreRightsIndicator.setVisibility(size <= 4 ? View.GONE : View.VISIBLE);
        moreRightsPager.setOffscreenPageLimit(1);
        final int finalCount = count;
        moreRightsPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @Override
            public int getCount() {
                return finalCount;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                GridView grid = new GridView(container.getContext());
                grid.setNumColumns(4);
                grid.setHorizontalScrollBarEnabled(false);
                grid.setVerticalScrollBarEnabled(false);
                grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                List<GradeData.GradeRatios> cpLockedRightsList = cpLockedRights;
                if (size > 4) {
                    int toDataPos;
                    if ((position + 1) * 4 > size) {
                        toDataPos = size;
                    } else {
                        toDataPos = (position + 1) * 4;
                    }

                    cpLockedRightsList = cpLockedRights.subList(position * 4, toDataPos);
                }

                // Locked rights are passed with the lock flag set to true.
                grid.setAdapter(new CpRightsAdapter(activity, true, cpLockedRightsList));
                container.addView(grid);
                return grid;
            }
        });
        moreRightsIndicator.setViewPager(moreRightsPager);
        moreRightsIndicator.setCurrentItem(0);
    }

    private void setupGradeRightsPager(List<GradeData.GradeRatios> cpGradeRights) {
        if (cpGradeRights == null) return;
        final int size = cpGradeRights.size();
        // Same four-per-page paging as the locked rights. For example, 5 rights give 2 pages:
        // subList(0, 4) and subList(4, 5).
        int count = size / 4;
        if (size % 4 > 0) {
            count++;
        }

        gradeRightsIndicator.setVisibility(size <= 4 ? View.GONE : View.VISIBLE);
        gradeRightsPager.setOffscreenPageLimit(1);
        final int finalCount = count;
        gradeRightsPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @Override
            public int getCount() {
                return finalCount;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                GridView grid = new GridView(container.getContext());
                grid.setNumColumns(4);
                grid.setHorizontalScrollBarEnabled(false);
                grid.setVerticalScrollBarEnabled(false);
                grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                List<GradeData.GradeRatios> cpGradeRightsList = cpGradeRights;
                if (size > 4) {
                    int toDataPos;
                    if ((position + 1) * 4 > size) {
                        toDataPos = size;
                    } else {
                        toDataPos = (position + 1) * 4;
                    }

                    cpGradeRightsList = cpGradeRights.subList(position * 4, toDataPos);
                }

                // Unlocked rights are passed with the lock flag set to false.
                grid.setAdapter(new CpRightsAdapter(activity, false, cpGradeRightsList));
                container.addView(grid);
                return grid;
            }
        });
        gradeRightsIndicator.setViewPager(gradeRightsPager);
        gradeRightsIndicator.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.icon_back) {
            finish();
        }
    }
}
