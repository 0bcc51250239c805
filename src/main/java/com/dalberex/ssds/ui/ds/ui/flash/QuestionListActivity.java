/*
 * Screen that lists questions in two tabs, each a QuestionListFragment loaded with a different
 * order rule: 1 for the first tab, 2 for the second. One of three actionView factories builds the
 * launching intent, carrying a QuestionType, a numeric label or a type id, plus a list type.
 * onCreate reads every extra; initView then finds the views and runs initEvent and initData, and
 * only after that does initViewPager build the pages. A collapsing header with the type's image,
 * icon, description and tags is shown only when a QuestionType was passed, and the toolbar fades
 * in once that header is fully collapsed.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.AppBarStateChangeListener;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.QuestionType;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class QuestionListActivity extends MainBaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RelativeLayout foldingLayout;
    private ImageView backgroundImage;
    private TextView serviceTitle;
    private TextView serviceDesc;
    private TextView serviceTag;
    private ImageView serviceIcon;
    private ImageView backButton;
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;

    //测试题
    private QuestionType questionType;
    private String label;
    private long typeId;
    private int listType;
    private String title;

    public static Intent actionView(Context context, QuestionType questionType, String title, int listType) {
        Intent intent = new Intent(context, QuestionListActivity.class);
        // The QuestionType goes in as a Serializable extra and is read back with
        // getSerializableExtra in onCreate.
        intent.putExtra("EXTRA_QUESTION_TYPE", questionType);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_TYPE", listType);
        return intent;
    }
    /**
     * Stores the label and writes 1 under EXTRA_TYPE. The label must parse as a long, because
     * initViewPager passes it to Long.parseLong and a non-numeric label throws
     * NumberFormatException when a page is created.
     */
    public static Intent actionView(Context context, String label, int listType) {
        Intent intent = new Intent(context, QuestionListActivity.class);
        intent.putExtra("EXTRA_QUESTION_LABEL", label);
        intent.putExtra("EXTRA_TYPE", 1);
        intent.putExtra("EXTRA_TYPE", 1);
        return intent;
    }
    public static Intent actionView(Context context, long typeId, String title, int listType){
        Intent intent = new Intent(context, QuestionListActivity.class);
        intent.putExtra("EXTRA_QUESTION_TYPE_ID", typeId);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_TYPE", listType);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ds_activity_question_list);
        // Each extra has a fallback when absent: null for label, question type and title, 0 for
        // the type id and 0 for the list type. List type 0 makes QuestionListFragment request
        // lightingTestBlockList rather than getFlashTestList.
        label = getIntent().getStringExtra("EXTRA_QUESTION_LABEL");
        questionType = (com.dalberex.ssds.ui.ds.data.model.QuestionType) getIntent().getSerializableExtra("EXTRA_QUESTION_TYPE");
        typeId = getIntent().getLongExtra("EXTRA_QUESTION_TYPE_ID", 0);
        listType = getIntent().getIntExtra("EXTRA_TYPE", 0);
        title = getIntent().getStringExtra("EXTRA_TITLE");
        // initView must run first, because initViewPager uses the viewPager and tabLayout that it
        // finds.
        initView();
        initViewPager();
    }
    private void initView() {
        viewPager = findViewById(R.id.vpTestPager);
        tabLayout = findViewById(R.id.tbTestType);

        foldingLayout = findViewById(R.id.rlFolding);
        // Without a QuestionType there is nothing to fill the header with, so it is removed from
        // the layout.
        foldingLayout.setVisibility(questionType == null ? View.GONE : View.VISIBLE);
        backgroundImage = findViewById(R.id.ivServiceBg);
        serviceTitle = findViewById(R.id.tvServiceTitle);
        serviceDesc = findViewById(R.id.tvServiceDesc);
        serviceTag = findViewById(R.id.tvServiceTag);
        serviceIcon = findViewById(R.id.ivServiceIcon);
        backButton = findViewById(R.id.ivTopBack);
        // 更改当前toolbar的样式
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbar = findViewById(R.id.appToolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        setImmerseLayout(toolbar);

        // Order matters: initEvent sets the toolbar title to the title extra, then initData
        // overwrites it with questionTitle when a QuestionType exists, so the type's own title
        // wins.
        initEvent();
        initData();
    }
    private void initViewPager() {
        viewPager.setAdapter(new androidx.fragment.app.FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Picks the data source for both pages. With no QuestionType and no label it uses
                // the type id and list type from the intent; with a non-empty label it uses the
                // label parsed as a long and list type 1; otherwise it uses questionType.id with
                // the intent's list type. Position 0 always uses order rule 1 and position 1 uses
                // order rule 2.
                if (questionType == null && TextUtils.isEmpty(label)) {
                    if (position == 0) return QuestionListFragment.getInstance(getTypeId(QuestionListActivity.this), 1, getListType(QuestionListActivity.this));
                    return QuestionListFragment.getInstance(getTypeId(QuestionListActivity.this), 2, getListType(QuestionListActivity.this));
                }else if (label != null && !TextUtils.isEmpty(label)){
                    if (position == 0) return QuestionListFragment.getInstance(Long.parseLong(label), 1, 1);
                    return QuestionListFragment.getInstance(Long.parseLong(label), 2, 1);
                }else {
                    if (position == 0) return QuestionListFragment.getInstance(questionType.id, 1, getListType(QuestionListActivity.this));
                    return QuestionListFragment.getInstance(questionType.id, 2, getListType(QuestionListActivity.this));
                }
            }

            @Override
            public int getCount() {
                // Fixed at two pages, to match the two tabs labelled below.
                return 2;
            }
        });

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page titles, so
        // the tab texts are set on the resulting tabs afterwards.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("\b\b\b" + getResources().getString(R.string.by_calculate_time) + "\b\b\b");
        tabLayout.getTabAt(1).setText("\b\b\b" + getResources().getString(R.string.by_comment_time) + "\b\b\b");
    }
    private void initData() {
        // Without a QuestionType the header is left unfilled; initView has already hidden it.
        if (questionType == null) return;

        Drawable drawable = getResources().getDrawable(R.drawable.ic_default);

        Skeleton.component().appNavigator().loadUrlToImageView(backgroundImage, this, questionType.backgroundPath, drawable);
        Skeleton.component().appNavigator().loadUrlToImageView(serviceIcon, this, questionType.bigIcon);
        serviceTitle.setText(questionType.questionTitle);
        toolbarTitle.setText(questionType.questionTitle);
        serviceDesc.setText(questionType.questionDescribe);

        // Joins the tags with a padded bar between neighbours and none after the last: tags a, b,
        // c become a | b | c with the padding around each bar, and an empty list leaves the tag
        // text empty.
        List<String> tags = StringUtil.splitStringToStringArray(questionType.tag);
        StringBuilder tagList = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            tagList.append(tags.get(i));
            if (i != tags.size() - 1) {
                tagList.append("\b\b\b|\b\b\b");
            }
        }

        serviceTag.setText(tagList.toString());
    }
    private void initEvent() {
        // The fade only matters while the header is visible, so it is registered only when a
        // QuestionType exists.
        if (questionType != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    // Toolbar alpha is 1 only when the bar is fully collapsed; the expanded state
                    // and every in-between state set alpha 0, so the toolbar appears only once the
                    // header has scrolled away.
                    switch (state) {
                        case EXPANDED: // 展开状态
                            getToolbar(QuestionListActivity.this).setAlpha(0f);
                            break;
                        case COLLAPSED: // 折叠状态
                            getToolbar(QuestionListActivity.this).setAlpha(1f);
                            break;
                        default: // 中间状态
                            getToolbar(QuestionListActivity.this).setAlpha(0f);
                            break;
                    }
                }
            });
        }

        // The header's own back button closes the screen, separately from the toolbar navigation
        // set up below.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        NavHelper.setupToolbarNav(this, toolbar);

        toolbarTitle.setText(title);
    }
    /**
     * These static accessors take the activity explicitly and return the values parsed in
     * onCreate, so calls made before onCreate see nulls and zeros.
     */
    public static QuestionType getQuestionType(QuestionListActivity questionListActivity) {
        return questionListActivity.questionType;
    }
    public static long getTypeId(QuestionListActivity questionListActivity) {
        return questionListActivity.typeId;
    }
    public static int getListType(QuestionListActivity questionListActivity) {
        return questionListActivity.listType;
    }
    public static Toolbar getToolbar(QuestionListActivity questionListActivity) {
        return questionListActivity.toolbar;
    }
    public static String getQuestionLabel(QuestionListActivity questionListActivity){return questionListActivity.label;}

}
