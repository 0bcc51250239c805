/*
 * Shows the signed-in account's team in three parts: a header with name, avatar, team size and
 * team sales filled by one background request, a member list loaded through the inherited data-set
 * presenter, and a toolbar link to visit statistics that appears only when a remote config switch
 * reads "1". The int passed to actionView sets the header captions and decides whether the
 * team-sales row, member join dates and member detail navigation appear, and only type 1 enables
 * all three. The two sort buttons and the search button copy the current search text and restart
 * the list through loadTeamMembers, with sort type 0 for contribution and 1 for time.
 * PartnerTeamUiController calls back into showEmptyView and emptyView when each list load
 * finishes.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.model.partner.CpTeamInfo;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.CpTeamMemberInfo;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.partner.statistics.PartnerStatisticsActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 我的团队
 */
public class PartnerTeamActivity extends MainDataSetListActivity implements View.OnClickListener {

    /**
     * onCreate reads this key back and falls back to 1 when the intent has no value.
     */
    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * The code handles type values 1, 2 and 3; any other value keeps the layout's default captions
     * and hides the team-sales row.
     */
    public static Intent actionView(Context context, int type) {
        Intent intent = new Intent(context, PartnerTeamActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    private TextView titleView;
    private TextView visitStatisticsView;
    private Toolbar toolbar;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView teamSizeView;
    private TextView teamSalesView;
    private LinearLayout teamSalesLayout;
    private TextView teamSaleTitleView;
    private TextView ownSaleTitleView;
    private LinearLayout ownSaleLayout;
    private ImageView doubtIcon;

    private Account account;
    private Activity activity;
    private CpTeamInfo teamInfo;

    /**
     * Type 1 shows team sales and join dates and makes rows open member details; types 2 and 3
     * only change the own-sales caption.
     */
    private int type;

    /**
     * Package-private so PartnerTeamUiController can hide it directly after a load that returns
     * items.
     */
    EmptyView emptyView;
    private LinearLayout titleBarLayout;
    private ImageView nationalAgentIcon;
    private EditText searchEdit;
    private ImageView clearIcon;
    private TextView contributionSortView, timeSortView, searchView;
    private CustomScrollView scrollView;
    private LinearLayout listLayout, tabLayout;

    /**
     * Starts true, so tapping search before either sort button reloads with sort type 0, matching
     * the first load.
     */
    private boolean sortByContribution = true;
    /**
     * Stays null until a sort or search button copies the edit text, so the first load from
     * initData passes a null keyword.
     */
    private String searchKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before initView, whose findViewById lookups need the layout from onCreateView
        // to be in place.
        super.onCreate(savedInstanceState);

        activity = this;
        // When no account is cached, loadTeamMembers returns without loading, but the header and
        // config requests still run.
        account = AccountCache.getInstance().getAccount();
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);

        // Order matters: initView finds every view and sets up layout before the loads start and
        // the listeners are attached.
        initView();
        initData();
        bindSearchListeners();
        initEvent();
    }

    @Override
    public View onCreateView() {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against a container.
        return LayoutInflater.from(this).inflate(R.layout.activity_list_data_set, null);
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        visitStatisticsView = findViewById(R.id.appToolbarContent);
        toolbar = findViewById(R.id.appToolbar);
        avatarView = findViewById(R.id.ivAvatar);
        nameView = findViewById(R.id.tvName);
        teamSizeView = findViewById(R.id.tvNumberTeam);
        teamSalesView = findViewById(R.id.tvTeamSales);
        teamSalesLayout = findViewById(R.id.llTeamSales);
        teamSaleTitleView = findViewById(R.id.tvTeamSaleTitle);
        ownSaleTitleView = findViewById(R.id.tvOwnSaleTitle);
        ownSaleLayout = findViewById(R.id.llOwnSale);
        doubtIcon = findViewById(R.id.ivDoubt);
        emptyView = findViewById(R.id.headerEmptyView);
        titleBarLayout = findViewById(R.id.ll_title_bar);
        nationalAgentIcon = findViewById(R.id.icon_national_agent);

        //搜索相关
        searchEdit = findViewById(R.id.etSearch);
        clearIcon = findViewById(R.id.ivEditTextClear);
        contributionSortView = findViewById(R.id.tvContributionSort);
        timeSortView = findViewById(R.id.tvTimeSort);
        searchView = findViewById(R.id.tvSearch);
        scrollView = findViewById(R.id.partner_scroll_view);
        listLayout = findViewById(R.id.layout_list);
        tabLayout = findViewById(R.id.layout_tab);

        visitStatisticsView.setText("访问统计");

        //调整layout
        setupLayout();

        // Does nothing until loadTeamInfo has succeeded, because showTeamDesc returns early while
        // teamInfo is null.
        doubtIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTeamDesc();
            }
        });

        titleView.setText("我的团队");
    }

    private void initData() {
        loadTeamInfo();
        // The first list load uses sort type 0 (contribution order) and a null keyword, although
        // neither sort button has been styled as selected.
        loadTeamMembers(0);
        //判断是否展示访问统计
        loadVisitStatisticSwitch();
    }

    private void initEvent() {
        visitStatisticsView.setOnClickListener(this);
        // Only the captions change here; types 2 and 3 keep the default team-sales caption, but
        // the row is hidden below anyway.
        switch (type) {
            case 1: {
                teamSaleTitleView.setText(getResources().getString(R.string.Total_team_sales));
                ownSaleTitleView.setText(getResources().getString(R.string.own_benefit));
            }
            break;

            case 2: {
                ownSaleTitleView.setText(getResources().getString(R.string.Total_fans_sales));
            }
            break;
            case 3: {
                ownSaleTitleView.setText(getResources().getString(R.string.Total_great_sales));
            }
            break;
        }

        // The team-sales row is visible only for type 1.
        if (type != 1) {
            teamSalesLayout.setVisibility(View.GONE);
        } else {
            teamSalesLayout.setVisibility(View.VISIBLE);
        }

        NavHelper.setupToolbarNav(activity, toolbar);
    }

    private void setupLayout() {
        // Posted so it runs after the scroll view is laid out and getHeight returns real sizes.
        // The list fills the screen width and the height left below the tab bar, e.g. a 1600px
        // scroll view with a 120px tab bar gives the list 1480px.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) listLayout.getLayoutParams();
                linearParams.width = AndroidUtils.getScreenWidth(activity);
                linearParams.height = scrollView.getHeight() - tabLayout.getHeight();
                listLayout.setLayoutParams(linearParams);
            }
        });

        // Also posted after layout so the measured title bar height, not zero, is passed as the
        // scroll view's maximum scroll.
        titleBarLayout.post(new Runnable() {
            @Override
            public void run() {
                scrollView.setMaxScrollY(titleBarLayout.getHeight());
            }
        });

        emptyView.setView(20);
        emptyView.setBtnVisibility(View.GONE);
    }

    /**
     * Called only on loadTeamInfo's success path with a non-null info; storing teamInfo here is
     * what enables showTeamDesc.
     */
    private void setValues(CpTeamInfo info) {
        teamInfo = info;
        nameView.setText(info.nickName);
        Drawable defaultAvatar = activity.getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activity, info.avatar, defaultAvatar);

        // String concatenation turns the size value into text for setText.
        teamSizeView.setText(info.teamSize + "");
        teamSalesView.setText(StringUtil.formatZero(info.allSaleAmount));
    }

    //绑定搜索
    private void bindSearchListeners() {
        // The clear icon shows only while the trimmed text is non-empty, so text made only of
        // spaces keeps it hidden.
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher above, which hides the icon; the list is not reloaded
                // until a sort or search button is pressed.
                searchEdit.getText().clear();
            }
        });

        // Restyles the two buttons as a segmented pair with contribution selected, then reloads
        // with the current text and sort type 0.
        contributionSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contributionSortView.setTextColor(getResources().getColor(R.color.white));
                contributionSortView.setBackgroundResource(R.drawable.common_shape_radius_left_6);
                timeSortView.setTextColor(getResources().getColor(R.color.title));
                timeSortView.setBackgroundResource(R.drawable.common_shape_radius_boder_right_6);

                searchKeyword = searchEdit.getText().toString();
                sortByContribution = true;
                loadTeamMembers(0);
            }
        });
        // Mirror of the contribution button: it selects the time style, clears sortByContribution
        // and reloads with sort type 1.
        timeSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contributionSortView.setTextColor(getResources().getColor(R.color.title));
                contributionSortView.setBackgroundResource(R.drawable.common_shape_radius_boder_left_6);
                timeSortView.setTextColor(getResources().getColor(R.color.white));
                timeSortView.setBackgroundResource(R.drawable.common_shape_radius_right_6);
                searchKeyword = searchEdit.getText().toString();
                sortByContribution = false;
                loadTeamMembers(1);
            }
        });
        // Re-runs the query with the typed keyword and whichever sort was last chosen, leaving the
        // button styling unchanged.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword = searchEdit.getText().toString();
                if (sortByContribution) {
                    loadTeamMembers(0);
                } else {
                    loadTeamMembers(1);
                }
            }
        });

    }

    /**
     * 获取我的推广信息
     */
    private void loadTeamInfo() {
        // The fetch runs off the main thread; a null result leaves the header unchanged, and a
        // failure is shown as a toast.
        new ProgressDialogTask<Void, Void, CpTeamInfo>(getSupportFragmentManager(), null) {
            @Override
            public CpTeamInfo doTask(Void... voids) throws Exception {
                return DsModel.model().cpAccountInfo();
            }

            @Override
            public void onSuccess(CpTeamInfo info) {
                super.onSuccess(info);
                if (info == null) {
                    return;
                }
                setValues(info);
            }

            @Override
            public void onException(Exception t) {
                super.onException(t);
                Toaster.show(activity, t);
            }
        }.executeOnDefaultThreadPool(new Void[0]);
    }

    /**
     * 加载对应的团队成员列表
     */
    private void loadTeamMembers(int sortType) {
        // Without an account the list is never loaded, so neither the presenter nor the empty view
        // is updated.
        if (account == null) {
            return;
        }

        // reset is called before every load, so each sort or search starts a new load of the new
        // query.
        presenter().reset();
        presenter().load(DsModel.model().getCPTeamMemberList(searchKeyword, sortType));
    }

    /**
     * 是否展示访问统计
     */
    private void loadVisitStatisticSwitch() {
        // Fetches the config key on a background thread; if the result is null or its item list is
        // empty, the toolbar link keeps its layout visibility.
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return DsModel.model().getSsdsConfig("visit_statistic_switch");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if (ssdsConfig == null) {
                    return;
                }

                List<ConfigItem> configItems = ssdsConfig.visit_statistic_switch;
                if (configItems != null && configItems.size() > 0) {
                    try {
                        String value = ssdsConfig.visit_statistic_switch.get(0).value;
                        // Only the exact string "1" in the first config item shows the link; a
                        // null, empty or any other value hides it.
                        if (TextUtils.isEmpty(value) || !value.equals("1")) {
                            visitStatisticsView.setVisibility(View.GONE);
                        } else {
                            visitStatisticsView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onException(Exception t) {
                super.onException(t);
                Toaster.show(activity, t);
            }
        }.executeOnDefaultThreadPool(new Void[0]);
    }

    /**
     * Called by PartnerTeamUiController after a failed or empty load; the controller hides
     * emptyView again after a load that returns items.
     */
    void showEmptyView() {
        if (emptyView == null) {
            return;
        }

        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示说明
     */
    private void showTeamDesc() {
        if (teamInfo == null) {
            return;
        }

        if (teamInfo.explainMap == null) {
            return;
        }

        // Each explanation entry becomes a CpTeamInfo whose name is the map key and describe is
        // the value, listed in the map's iteration order.
        ArrayList<CpTeamInfo> list = new ArrayList<>();
        Set<Map.Entry<String, String>> entries = teamInfo.explainMap.entrySet();
        CpTeamInfo info;
        for (Map.Entry<String, String> entry : entries) {
            info = new CpTeamInfo();
            info.name = entry.getKey();
            info.describe = entry.getValue();
            list.add(info);
        }
        DialogUtils.showTeamDesc(activity, list);
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        // Rows are bound from CpTeamMemberInfo items supplied by the presenter loads.
        return new TeamMemberAdapter(this);
    }

    @NonNull
    @Override
    public DataSetHeaderListUiController createUiController(View rootView) {
        // The controller returned here switches the empty view from load results.
        return new PartnerTeamUiController(this, rootView);
    }

    /**
     * Left empty; when a load fails, PartnerTeamUiController.showError shows the empty view.
     */
    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception tr) {

    }

    /**
     * Only the toolbar content view is registered with this listener, in initEvent.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.appToolbarContent) {
            startActivity(PartnerStatisticsActivity.actionView(activity));
        }
    }

    public class TeamMemberAdapter extends ArrayAdapter<CpTeamMemberInfo> {

        public TeamMemberAdapter(Context context) {
            super(context, R.layout.ds_item_list_partner);
        }

        @Override
        public void onPostCreateView(View convertView, int position) {

            // The holder is stored as the tag once per created view, and onBindView reads it back
            // instead of repeating the lookups.
            convertView.setTag(new TeamMemberViewHolder(convertView));
        }

        @Override
        public void onBindView(CpTeamMemberInfo item, int position, View convertView, boolean isInflate) {
            // A null item returns before anything is set, so a recycled row keeps the previous
            // item's content.
            if (item == null) {
                return;
            }

            TeamMemberViewHolder holder = (TeamMemberViewHolder) convertView.getTag();
            Drawable defaultAvatar = getResources().getDrawable(R.drawable.ic_default_avatar);
            Skeleton.component().appNavigator().loadUrlToImageView(holder.avatarView, activity, item.avatar, defaultAvatar);
            holder.nameView.setText(item.nickName);
            // Join dates appear only for type 1, in line with the header.
            holder.dateView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

            if (type == 1) {
                // inviteTime is formatted as year-month-day and appended to the localized prefix.
                holder.dateView.setText(getResources().getString(R.string.join_in_time) + DateTimeUtils.longToString(item.inviteTime, "yyyy-MM-dd"));
            }

            SpannableString price = RichTextUtil.getInstance().fontRichText("￥" + StringUtil.formatZero(item.totalIncome), 12, 18, 0, 1);
            holder.priceView.setText(price);

            // A new listener is set on every bind and replaces the one left on a recycled row. It
            // captures this item, so a tap opens the member shown in the row, and taps do nothing
            // unless type is 1.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        startActivity(PartnerTeamMemberActivity.actionView(activity, item));
                    }
                }
            });
        }

        public class TeamMemberViewHolder extends ViewFinder {
            public CircleImageView avatarView;
            public TextView nameView;
            public TextView dateView;
            public TextView priceView;
            public TextView priceTypeView;
            public ImageView nationalAgentIcon;

            public TeamMemberViewHolder(View parent) {
                super(parent);

                avatarView = parent.findViewById(R.id.ivAvatar);
                nameView = parent.findViewById(R.id.tvName);
                dateView = parent.findViewById(R.id.tvDate);
                priceView = parent.findViewById(R.id.tvPrice);
                priceTypeView = parent.findViewById(R.id.tvPriceType);
                nationalAgentIcon = parent.findViewById(R.id.icon_national_agent);
            }
        }

    }

}
