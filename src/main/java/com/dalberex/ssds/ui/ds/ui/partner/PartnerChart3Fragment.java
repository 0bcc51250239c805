/*
 * Shows a partner's yearly income report as a list of progress bars, one per income type, plus a
 * multi-line chart of how each type's share changes across periods. When the view is created, the
 * fragment resets the eight per-type maps, binds its two views, and starts a background request.
 * The result's items feed the progress-bar adapter. Its children are sorted by type code into the
 * maps, keyed by period label. Each map is then summed and handed to the chart manager as one
 * line. The request and the chart both depend on the account and the maps being set up before the
 * task runs.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalberex.ssds.common.app.BaseFragment;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.partner.ChartManager.LineChartManager;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.ChartDetailsBean;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerChartData;
import com.github.mikephil.charting.charts.LineChart;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PartnerChart3Fragment extends BaseFragment {
    /**
     * Both are bound in initView; chartManager is only created once setZheXian runs, so it stays
     * null until the report has children.
     */
    private LineChart lineChart;
    private LineChartManager chartManager;

    //合作商收益进度条
    private MyListView progressListView;


    //折线图相关
    /*合作商购物返利占比*/
    private Map<String, Double> buyAwardMap;
    /**
     * Each *Total field is the sum of its map's values, added up in setZheXian; a total of exactly
     * 0.0 makes that series draw in the transparent colour instead of its own.
     */
    public double buyAwardTotal = 0.0;
    /*合作商直推奖占比*/
    private Map<String, Double> recommendAwardMap;
    public double recommendAwardTotal = 0.0;
    /*代理占比*/
    private Map<String, Double> agentAwardMap;
    public double agentAwardTotal = 0.0;
    /*新人占比*/
    private Map<String, Double> newAwardMap;
    public double newAwardTotal = 0.0;
    /**合作商授权占比**/
    private Map<String, Double> presentAwardMap;
    public double presentAwardTotal = 0.0;
    /*合作商团队占比*/
    private Map<String, Double> teamAwardMap;
    public double teamAwardTotal = 0.0;
    /*首单占比*/
    private Map<String, Double> firstOrderAwardMap;
    public double firstOrderAwardTotal = 0.0;
    /*分享占比*/
    private Map<String, Double> shareAwardMap;
    public double shareAwardTotal = 0.0;


    //我的比例集合
    private List<PartnerChartData.ChildrenBean> childrenList = new ArrayList<>();
    //比例集合
    private List<PartnerChartData.ItemsBean> itemsList = new ArrayList<>();
    //合作商收益图数据包含集合
    private ChartDetailsBean chartDetails = new ChartDetailsBean();
    //账号
    private Account account;

    public PartnerChart3Fragment() {
    }

    /**
     * The bundle is left empty, but it must be non-null, because onViewCreated stops before
     * loading anything when getArguments() returns null.
     */
    public static PartnerChart3Fragment newInstance(int type) {
        PartnerChart3Fragment partnerChart3Fragment = new PartnerChart3Fragment();
        Bundle args = new Bundle();
        partnerChart3Fragment.setArguments(args);
        return partnerChart3Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_partner_chart_year, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page session started in onResume under the same page name, so the two
        // calls stay paired.
        MobclickAgent.onPageEnd("PartnerChart3Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PartnerChart3Fragment");
    }

    /**
     * Runs setup in a fixed order: the account is read first because the request uses its userId,
     * the maps are created before setZheXian fills them, and the views are bound before the
     * adapter or chart touches them.
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        //账号
        account = AccountCache.getInstance().getAccount();
        initData();
        initView(root);
        loadPartnerChart();
    }

    /**
     * 获取合作商收益报表
     */
    private void loadPartnerChart() {
        // doTask runs off the UI thread and passes "Y" as the period argument; onSuccess and
        // onException then update the views or show a toast.
        new ProgressDialogTask<Void, Void, PartnerChartData>(getFragmentManager(), null) {
            @Override
            public PartnerChartData doTask(Void... params) throws Exception {
                return DsModel.model().getPartnerChart(account.userId, "Y");
            }

            @Override
            public void onSuccess(PartnerChartData data) {
                super.onSuccess(data);
                // Nothing is shown when items is null or empty; in that case the chart is skipped
                // too, even if children arrived.
                if (data.items != null && data.items.size() > 0) {
                    // The fragment's list is refilled with the rows, and the adapter reads it
                    // directly, so the list and adapter share one instance.
                    itemsList.clear();
                    itemsList.addAll(data.items);
                    // The fragment may have been detached while the request ran; without an
                    // activity there is no context for the adapter.
                    if (PartnerChart3Fragment.this.getActivity() != null) {
                        progressListView.setAdapter(new MyAdapter(PartnerChart3Fragment.this.getActivity(), itemsList));
                        // Chart data is optional: the progress list can show on its own when
                        // children is null or empty.
                        if (data.children != null && data.children.size() > 0) {
                            childrenList.clear();
                            childrenList.addAll(data.children);
                            setZheXian(childrenList);
                        }
                    }
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (!PartnerChart3Fragment.this.isAdded()) return;
                Toaster.show(PartnerChart3Fragment.this.getContext(), exception,
                        PartnerChart3Fragment.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // LinkedHashMap keeps insertion order, so each series keeps the period order of the
        // children list and the chart's x labels line up with it.
        buyAwardMap = new LinkedHashMap<>();
        recommendAwardMap = new LinkedHashMap<>();
        newAwardMap = new LinkedHashMap<>();
        agentAwardMap = new LinkedHashMap<>();
        presentAwardMap = new LinkedHashMap<>();
        teamAwardMap = new LinkedHashMap<>();
        firstOrderAwardMap = new LinkedHashMap<>();
        shareAwardMap = new LinkedHashMap<>();
    }

    /**
     * 初始化控件
     *
     * @param root
     */
    private void initView(View root) {
        progressListView = root.findViewById(R.id.listProgress);
        lineChart = root.findViewById(R.id.lineChart);
    }

    /*收益走势*/
    private List<String> mlabel = new ArrayList<>();

    /**
     * Turns per-period children into one map per income type, then hands each map to the chart
     * manager. For every child, each item's type code picks the map, and the item's percentage
     * string becomes a fraction stored under the child's periodLabel. Type codes outside 1–6, 11
     * and 12 are ignored. A repeated periodLabel overwrites the earlier value for that type.
     */
    private void setZheXian(List<PartnerChartData.ChildrenBean> childrenList) {
        for (int i = 0; i < childrenList.size(); i++) {
            for (int j = 0; j < childrenList.get(i).items.size(); j++) {
                switch (childrenList.get(i).items.get(j).type) {
                    case 1:
                        //购物返利占比
                        buyAwardMap.put(childrenList.get(i).periodLabel, Double.valueOf(childrenList.get(i).items.get(j).proportion) / 100);
                        break;
                    case 2:
                        //直推奖
                        recommendAwardMap.put(childrenList.get(i).periodLabel, Double.valueOf(childrenList.get(i).items.get(j).proportion) / 100);
                        break;
                    case 3:
                        //代理奖
                        agentAwardMap.put(childrenList.get(i).periodLabel, Double.valueOf(childrenList.get(i).items.get(j).proportion) / 100);
                        break;
                    case 4:
                        //欢迎新会员
                        newAwardMap.put(childrenList.get(i).periodLabel, Double.valueOf(childrenList.get(i).items.get(j).proportion) / 100);
                        break;
                    case 5:
                        //合作商授权占比
                        presentAwardMap.put(childrenList.get(i).periodLabel, Double.valueOf(childrenList.get(i).items.get(j).proportion) / 100);
                        break;
                    case 6:
                        //合作商团队占比
                        teamAwardMap.put(childrenList.get(i).periodLabel, Double.valueOf(childrenList.get(i).items.get(j).proportion) / 100);
                        break;
                    case 11:
                        //首单占比
                        firstOrderAwardMap.put(childrenList.get(i).periodLabel, Double.valueOf(childrenList.get(i).items.get(j).proportion) / 100);
                        break;
                    case 12:
                        //分享占比
                        shareAwardMap.put(childrenList.get(i).periodLabel, Double.valueOf(childrenList.get(i).items.get(j).proportion) / 100);
                        break;
                }
            }
        }
        //label
        mlabel.clear();
        for (Map.Entry<String, Double> entry : buyAwardMap.entrySet()) {
            mlabel.add(entry.getKey());
        }
        //折线图
        chartManager = new LineChartManager(lineChart);
        chartManager.setMarkerView(getContext());//设置标记视图
        // getResources() below needs an attached fragment, so this returns before the totals are
        // summed or any line is added.
        if (!isAdded()) return;
        // The totals are added to the existing field values rather than reset first.
        for (double y : buyAwardMap.values()) {
            buyAwardTotal += y;
        }
        for (double y : recommendAwardMap.values()) {
            recommendAwardTotal += y;
        }
        for (double y : agentAwardMap.values()) {
            agentAwardTotal += y;
        }
        for (double y : newAwardMap.values()) {
            newAwardTotal += y;
        }
        for (double y : presentAwardMap.values()) {
            presentAwardTotal += y;
        }
        for (double y : teamAwardMap.values()) {
            teamAwardTotal += y;
        }
        for (double y : firstOrderAwardMap.values()) {
            firstOrderAwardTotal += y;
        }
        for (double y : shareAwardMap.values()) {
            shareAwardTotal += y;
        }
        // The buy series goes first and is the only one given the mlabel list; all other series
        // are added after it through addLine.
        if (buyAwardMap != null && buyAwardMap.size() > 0) {
            // A series whose values sum to 0.0 is still passed on, just in the transparent colour,
            // so it takes part in the chart without being seen.
            if (buyAwardTotal == 0.0) {
                //没数据不显示
                chartManager.showLineChart2(buyAwardMap, getResources().getString(R.string.buy_award_percent),
                        getResources().getColor(R.color.transparent), mlabel);
            } else {
                chartManager.showLineChart2(buyAwardMap, getResources().getString(R.string.buy_award_percent),
                        getResources().getColor(R.color.buythings), mlabel);
            }
        }
        // The same rule repeats for every other type: skip an empty map, otherwise add the line in
        // its own colour, or transparent when its total is 0.0.
        if (recommendAwardMap != null && recommendAwardMap.size() > 0) {
            if (recommendAwardTotal == 0.0) {
                //没数据不显示
                chartManager.addLine(recommendAwardMap, getResources().getString(R.string.recommended_award_percent),
                        getResources().getColor(R.color.transparent));
            } else {
                chartManager.addLine(recommendAwardMap, getResources().getString(R.string.recommended_award_percent),
                        getResources().getColor(R.color.zhitui));
            }
        }
        if (agentAwardMap != null && agentAwardMap.size() > 0) {
            if (agentAwardTotal == 0.0) {
                //没数据不显示
                chartManager.addLine(agentAwardMap, getResources().getString(R.string.agent_award_percent),
                        getResources().getColor(R.color.transparent));
            } else {
                chartManager.addLine(agentAwardMap, getResources().getString(R.string.agent_award_percent),
                        getResources().getColor(R.color.manager));
            }
        }
        if (newAwardMap != null && newAwardMap.size() > 0) {
            if (newAwardTotal == 0.0) {
                //没数据不显示
                chartManager.addLine(newAwardMap, getResources().getString(R.string.new_award_percent),
                        getResources().getColor(R.color.transparent));
            } else {
                chartManager.addLine(newAwardMap, getResources().getString(R.string.new_award_percent),
                        getResources().getColor(R.color.getnew));
            }
        }
        if (presentAwardMap != null && presentAwardMap.size() > 0) {
            if (presentAwardTotal == 0.0) {
                //没数据不显示
                chartManager.addLine(presentAwardMap, getResources().getString(R.string.present_award_percent),
                        getResources().getColor(R.color.transparent));
            } else {
                chartManager.addLine(presentAwardMap, getResources().getString(R.string.present_award_percent),
                        getResources().getColor(R.color.daili));
            }
        }
        if (teamAwardMap != null && teamAwardMap.size() > 0) {
            if (teamAwardTotal == 0.0) {
                //没数据不显示
                chartManager.addLine(teamAwardMap, getResources().getString(R.string.team_award_percent),
                        getResources().getColor(R.color.transparent));
            } else {
                chartManager.addLine(teamAwardMap, getResources().getString(R.string.team_award_percent),
                        getResources().getColor(R.color.teammaneger));
            }
        }
        if (firstOrderAwardMap != null && firstOrderAwardMap.size() > 0) {
            if (firstOrderAwardTotal == 0.0) {
                //没数据不显示
                chartManager.addLine(firstOrderAwardMap, getResources().getString(R.string.first_order_award_percent),
                        getResources().getColor(R.color.transparent));
            } else {
                chartManager.addLine(firstOrderAwardMap, getResources().getString(R.string.first_order_award_percent),
                        getResources().getColor(R.color.firstbuy));
            }
        }
        if (shareAwardMap != null && shareAwardMap.size() > 0) {
            if (shareAwardTotal == 0.0) {
                //没数据不显示
                chartManager.addLine(shareAwardMap, getResources().getString(R.string.share_award_percent),
                        getResources().getColor(R.color.transparent));
            } else {
                chartManager.addLine(shareAwardMap, getResources().getString(R.string.share_award_percent),
                        getResources().getColor(R.color.share));
            }

        }
    }

    //合作商收益报表
    public class MyAdapter extends ArrayAdapter<PartnerChartData.ItemsBean> {
        /**
         * orders is the fragment's own itemsList, not a copy, so rows added to that list show up
         * in the count.
         */
        public Activity activity;
        public List<PartnerChartData.ItemsBean> orders;//集合

        public MyAdapter(Activity activity, List<PartnerChartData.ItemsBean> orders) {
            // The superclass is given no list, so getCount, getItem and getItemId are overridden
            // to read orders directly.
            super(activity, R.layout.item_partner_chart);
            this.activity = activity;
            this.orders = orders;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public PartnerChartData.ItemsBean getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            ItemHolder holder;
            // A new view is inflated only when there is no convertView to reuse; either way the
            // row is bound below.
            if (itemView == null) {
                itemView = LayoutInflater.from(activity).inflate
                        (R.layout.item_partner_chart, null, false);
                holder = new ItemHolder(itemView);
                itemView.setTag(holder);
            } else {
                holder = (ItemHolder) itemView.getTag();
            }
                // With a maximum of 100, the progress value can be the percentage itself.
                holder.getProgressBar().setMax(100);
                holder.getTitleText().setText(orders.get(position).label + PartnerChart3Fragment.this.getResources().getString(R.string.revenue_accounted_for));
                // Float.parseFloat sets the display format, so "12" is shown as "12.0%".
                holder.getBuyText().setText(Float.parseFloat(orders.get(position).proportion) + "%");
                // Shares above 0 and below 5 are raised to 5 so a small share still shows a
                // visible bar. For example "2.3" shows as 5, while "0" stays empty.
                if (Double.parseDouble(orders.get(position).proportion) > 0 && Double.parseDouble(orders.get(position).proportion) < 5) {
                    holder.getProgressBar().setProgress(5);
                } else {
                    // The cast truncates, so "37.8" fills 37 of 100.
                    holder.getProgressBar().setProgress((int) Double.parseDouble(orders.get(position).proportion));
                }

                // The type codes match those used in setZheXian; each one picks its own bar
                // drawable, and any other code keeps the layout's default.
                switch (orders.get(position).type) {
                    case 1:
                        //购物返利
                        holder.getProgressBar().setProgressDrawable(PartnerChart3Fragment.this.getResources().getDrawable(R.drawable.progressbar));
                        break;
                    case 2:
                        //直推奖
                        holder.getProgressBar().setProgressDrawable(PartnerChart3Fragment.this.getResources().getDrawable(R.drawable.progressbarzhitui));
                        break;
                    case 3:
                        //代理奖
                        holder.getProgressBar().setProgressDrawable(PartnerChart3Fragment.this.getResources().getDrawable(R.drawable.progressbarjingjiren));
                        break;
                    case 4:
                        //欢迎新会员
                        holder.getProgressBar().setProgressDrawable(PartnerChart3Fragment.this.getResources().getDrawable(R.drawable.progressbarlaxin));
                        break;
                    case 5:
                        //合作商授权
                        holder.getProgressBar().setProgressDrawable(PartnerChart3Fragment.this.getResources().getDrawable(R.drawable.progressbardaili));
                        break;
                    case 6:
                        //合作商团队
                        holder.getProgressBar().setProgressDrawable(PartnerChart3Fragment.this.getResources().getDrawable(R.drawable.progressbartuandui));
                        break;
                    case 11:
                        //首单
                        holder.getProgressBar().setProgressDrawable(PartnerChart3Fragment.this.getResources().getDrawable(R.drawable.progressbarshoudan));
                        break;
                    case 12:
                        //分享
                        holder.getProgressBar().setProgressDrawable(PartnerChart3Fragment.this.getResources().getDrawable(R.drawable.progressbarfenxiang));
                        break;
                }
            return itemView;
        }

        /**
         * Caches the row's title, percentage text and progress bar, found once in the constructor.
         */
        public class ItemHolder extends ViewFinder {
            private TextView titleText;
            private TextView buyText;
            private ProgressBar progressBar;

            public ItemHolder(View view) {
                super(view);
                titleText = view.findViewById(R.id.text);
                buyText = view.findViewById(R.id.tvBuy);
                progressBar = view.findViewById(R.id.pbPartner);
            }

            public TextView getTitleText() {
                return titleText;
            }

            public TextView getBuyText() {
                return buyText;
            }

            public ProgressBar getProgressBar() {
                return progressBar;
            }
        }
    }
}
