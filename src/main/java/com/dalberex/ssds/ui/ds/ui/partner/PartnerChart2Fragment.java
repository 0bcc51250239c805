/*
 * Fetches partner reward data for the cached account on a background task, using the period code
 * "M", then fills two views from the response. The top-level items become rows in a list, each
 * with a label, a percentage and a progress bar. The children are grouped by period and pivoted
 * into one ordered map per award type, keyed by period label. Each map is then drawn as one line
 * of a multi-line chart. The call order is fixed: maps are created first, then views are looked
 * up, then the load starts, so that both are ready when the result arrives.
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PartnerChart2Fragment extends BaseFragment {
    /**
     * Chart view and the manager built around it in setZheXian; the manager receives every line
     * drawn.
     */
    private LineChart lineChart;
    private LineChartManager lineChartManager;
    private MyListView listView;
    private List<ChartDetailsBean> chartDetailsList;
    //品牌升级奖占比
    private Map<String, Double> buyAwardPercents;
    //直推人数奖占比
    private Map<String, Double> recommendedAwardPercents;
    //经纪人奖占比
    private Map<String, Double> agentAwardPercents;
    //新媒体升级奖占比
    private Map<String, Double> newAwardPercents;
    //代理商升级奖占比
    private Map<String, Double> presentAwardPercents;
    //团队管理奖占比
    private Map<String, Double> teamAwardPercents;
    //首单奖占比
    private Map<String, Double> firstOrderAwardPercents;
    //分享奖占比
    private Map<String, Double> shareAwardPercents;
    /**
     * Sum of one type's per-period fractions, built in setZheXian. It decides only whether that
     * type's line gets its normal color or the transparent one. The comments on the later totals
     * name their award type.
     */
    public double buyAwardTotal =0;
    //直推人数奖占比
    public double recommendedAwardTotal =0;
    //经纪人奖占比
    public double agentAwardTotal =0;
    //新媒体升级奖占比
    public double newAwardTotal =0;
    //代理商升级奖占比
    public double presentAwardTotal =0;
    //团队管理奖占比
    public double teamAwardTotal =0;
    //首单奖占比
    public double firstOrderAwardTotal =0;
    //分享奖占比
    public double shareAwardTotal =0;

    /**
     * Read from AccountCache in onViewCreated; its userId is the only request parameter that
     * varies.
     */
    private Account account;
    /**
     * Period groups from the response; they feed the chart.
     */
    private List<PartnerChartData.ChildrenBean> childrenList = new ArrayList<>();
    /**
     * Top-level items from the response. The adapter keeps this same list object, so the rows
     * follow its contents.
     */
    private List<PartnerChartData.ItemsBean> itemList = new ArrayList<>();
    private ChartDetailsBean chartDetails = new ChartDetailsBean();
    /**
     * X-axis labels, in period order, taken from the keys of buyAwardPercents.
     */
    private List<String> periodLabels=new ArrayList<>();

    /**
     * Attaches an empty Bundle because onViewCreated loads nothing when arguments are null.
     */
    public static PartnerChart2Fragment newInstance (int amount){
        PartnerChart2Fragment fragment=new PartnerChart2Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_partner_chart_year, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // A fragment created without arguments shows only the empty layout and never sends a
        // request.
        if (getArguments() == null) {
            return;
        }

        // initData must run before loadData because setZheXian writes into the maps it creates.
        // initView must also run first so listView and lineChart exist when onSuccess uses them.
        account = AccountCache.getInstance().getAccount();
        initData();
        initView(root);
        loadData();
    }

    private void initData() {
        // LinkedHashMap keeps insertion order, so each line's points follow the order of periods
        // in the response. periodLabels copies that same order, which keeps labels and points
        // aligned.
        buyAwardPercents = new LinkedHashMap<>();
        //直推人数奖占比
        recommendedAwardPercents = new LinkedHashMap<>();
        //新媒体升级奖占比
        newAwardPercents = new LinkedHashMap<>();
        //经纪人奖占比
        agentAwardPercents = new LinkedHashMap<>();
        //代理商升级奖占比
        presentAwardPercents = new LinkedHashMap<>();
        //团队管理奖占比
        teamAwardPercents = new LinkedHashMap<>();
        //首单奖占比
        firstOrderAwardPercents = new LinkedHashMap<>();
        //分享奖占比
        shareAwardPercents = new LinkedHashMap<>();
    }

    private void loadData() {
        // doTask returns the response and onSuccess consumes it. Any exception from the request
        // goes to onException, which shows a toast with the shared error string while the
        // fragment is still attached.
        new ProgressDialogTask<Void, Void, PartnerChartData>(getFragmentManager(), null) {
            @Override
            public PartnerChartData doTask(Void... voids) throws Exception {
                return DsModel.model().getPartnerChart(account.userId,"M");
            }

            @Override
            public void onSuccess(PartnerChartData data) {
                super.onSuccess(data);
                List<PartnerChartData.ItemsBean> items = data.items;
                // When items is null or empty the method stops here, so no list rows appear and
                // the children are ignored even if present.
                if (items == null || items.size() <= 0) {
                    return;
                }
                itemList.clear();
                itemList.addAll(data.items);
                // Checked after the items are appended. A fragment that is no longer attached
                // keeps the data but never shows the list or the chart.
                if (PartnerChart2Fragment.this.getActivity() == null) {
                    return;
                }
                // A new adapter is set on each success, wrapping the shared itemList.
                listView.setAdapter(new MyAdapter(PartnerChart2Fragment.this.getActivity(), itemList));

                List<PartnerChartData.ChildrenBean> children = data.children;
                // Without children the list is still shown, but no chart is drawn.
                if (children == null || children.size() <= 0) {
                    return;
                }
                childrenList.clear();
                childrenList.addAll(data.children);
                periodLabels.clear();
                setZheXian(childrenList);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                if (!PartnerChart2Fragment.this.isAdded()) return;
                Toaster.show(PartnerChart2Fragment.this.getContext(), e, PartnerChart2Fragment.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void initView(View root) {
        listView = root.findViewById(R.id.listProgress);
        lineChart = root.findViewById(R.id.lineChart);
    }

    /**
     * Pivots the period groups into one map per award type: each item's proportion string is
     * parsed and divided by 100. Example: a period "P1" with items {type 1, "25.5"} and {type 2,
     * "10"} gives buyAwardPercents {P1=0.255} and recommendedAwardPercents {P1=0.1}. Types other
     * than 1 to 6, 11 and 12 are dropped. A repeated label for the same type overwrites the value
     * but keeps its first position. A proportion that is not numeric makes Double.valueOf throw.
     */
    private void setZheXian(List<PartnerChartData.ChildrenBean> data) {
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).items.size(); j++) {
                switch (data.get(i).items.get(j).type) {
                    case 1:
                        buyAwardPercents.put(data.get(i).periodLabel,Double.valueOf(data.get(i).items.get(j).proportion) / 100);
                      break;
                    case 2:
                        recommendedAwardPercents.put(data.get(i).periodLabel,Double.valueOf(data.get(i).items.get(j).proportion) / 100);
                        break;
                    case 3:
                        agentAwardPercents.put(data.get(i).periodLabel,Double.valueOf(data.get(i).items.get(j).proportion) / 100);
                        break;
                    case 4:
                        newAwardPercents.put(data.get(i).periodLabel,Double.valueOf(data.get(i).items.get(j).proportion) / 100);
                        break;
                    case 5:
                        presentAwardPercents.put(data.get(i).periodLabel,Double.valueOf(data.get(i).items.get(j).proportion) / 100);
                        break;
                    case 6:
                        teamAwardPercents.put(data.get(i).periodLabel,Double.valueOf(data.get(i).items.get(j).proportion) / 100);
                        break;
                    case 11:
                        firstOrderAwardPercents.put(data.get(i).periodLabel,Double.valueOf(data.get(i).items.get(j).proportion) / 100);
                        break;
                    case 12:
                        shareAwardPercents.put(data.get(i).periodLabel,Double.valueOf(data.get(i).items.get(j).proportion) / 100);
                        break;
                }

            }
        }
        // Labels come only from the type 1 map, so a period with no type 1 item gets no label.
        for (Map.Entry<String, Double> entry : buyAwardPercents.entrySet()) {
            periodLabels.add(entry.getKey());
        }

        // The manager and its marker view are set up before the attachment check. Everything after
        // the check calls getResources, which needs an attached fragment.
        lineChartManager = new LineChartManager(lineChart);
        lineChartManager.setMarkerView(getContext());
        if (!isAdded()) {
            return;
        }

        // Each total adds up its map's values. Example: {P1=0.0, P2=0.0} sums to 0, so that line
        // is later drawn transparent, while {P1=0.0, P2=0.1} sums to 0.1 and gets its own color.
        for (double i:buyAwardPercents.values()) {
            buyAwardTotal += i;
        }
        for (double i:recommendedAwardPercents.values()) {
            recommendedAwardTotal += i;
        }
        for (double i:agentAwardPercents.values()) {
            agentAwardTotal += i;
        }
        for (double i:newAwardPercents.values()) {
            newAwardTotal += i;
        }
        for (double i:presentAwardPercents.values()) {
            presentAwardTotal += i;
        }
        for (double i:teamAwardPercents.values()) {
            teamAwardTotal += i;
        }
        for (double i:firstOrderAwardPercents.values()) {
            firstOrderAwardTotal += i;
        }
        for (double i:shareAwardPercents.values()) {
            shareAwardTotal += i;
        }

        // A line whose values are all zero is drawn in the transparent color
        if (buyAwardPercents != null && buyAwardPercents.size() > 0) {
            if (buyAwardTotal ==0) {
                lineChartManager.showLineChart(buyAwardPercents, getResources().getString(R.string.buy_award_percent), getResources().getColor(R.color.transparent),periodLabels);
            }else{
                lineChartManager.showLineChart(buyAwardPercents, getResources().getString(R.string.buy_award_percent), getResources().getColor(R.color.buythings),periodLabels);
            }
        }
        //添加每一条曲线
        if (recommendedAwardPercents != null && recommendedAwardPercents.size() > 0) {
            if (recommendedAwardTotal ==0) {
                lineChartManager.addLine(recommendedAwardPercents, getResources().getString(R.string.recommended_award_percent), getResources().getColor(R.color.transparent));
            }else {
                lineChartManager.addLine(recommendedAwardPercents, getResources().getString(R.string.recommended_award_percent), getResources().getColor(R.color.zhitui));
            }
        }
        if (agentAwardPercents != null && agentAwardPercents.size() > 0) {
            if (agentAwardTotal ==0) {
                lineChartManager.addLine(agentAwardPercents, getResources().getString(R.string.agent_award_percent), getResources().getColor(R.color.transparent));
            }else {
                lineChartManager.addLine(agentAwardPercents, getResources().getString(R.string.agent_award_percent), getResources().getColor(R.color.manager));
            }
        }
        if (newAwardPercents != null && newAwardPercents.size() > 0) {
            if (newAwardTotal ==0) {
                lineChartManager.addLine(newAwardPercents, getResources().getString(R.string.new_award_percent), getResources().getColor(R.color.transparent));
            }else {
                lineChartManager.addLine(newAwardPercents, getResources().getString(R.string.new_award_percent), getResources().getColor(R.color.getnew));
            }
        }
        if (presentAwardPercents != null && presentAwardPercents.size() > 0) {
            if (presentAwardTotal ==0) {
                lineChartManager.addLine(presentAwardPercents, getResources().getString(R.string.present_award_percent), getResources().getColor(R.color.transparent));
            }else {
                lineChartManager.addLine(presentAwardPercents, getResources().getString(R.string.present_award_percent), getResources().getColor(R.color.daili));
            }
        }
        if (teamAwardPercents != null && teamAwardPercents.size() > 0) {
            if (teamAwardTotal ==0) {
                lineChartManager.addLine(teamAwardPercents, getResources().getString(R.string.team_award_percent), getResources().getColor(R.color.transparent));
            }else {
                lineChartManager.addLine(teamAwardPercents, getResources().getString(R.string.team_award_percent), getResources().getColor(R.color.teammaneger));
            }
        }
        if (firstOrderAwardPercents != null && firstOrderAwardPercents.size() > 0) {
            if (firstOrderAwardTotal ==0) {
                lineChartManager.addLine(firstOrderAwardPercents, getResources().getString(R.string.first_order_award_percent), getResources().getColor(R.color.transparent));
            }else {
                lineChartManager.addLine(firstOrderAwardPercents, getResources().getString(R.string.first_order_award_percent), getResources().getColor(R.color.firstbuy));
            }
        }
        if (shareAwardPercents != null && shareAwardPercents.size() > 0) {
            if (shareAwardTotal ==0) {
                lineChartManager.addLine(shareAwardPercents, getResources().getString(R.string.share_award_percent), getResources().getColor(R.color.transparent));
            }else {
                lineChartManager.addLine(shareAwardPercents, getResources().getString(R.string.share_award_percent), getResources().getColor(R.color.share));
            }
        }
    }

    /**
     * Row adapter for the top-level items. The superclass gets no list, so getCount and getItem
     * are overridden to read orders directly.
     */
    public class MyAdapter extends ArrayAdapter<PartnerChartData.ItemsBean> {
        public Activity activity;
        public List<PartnerChartData.ItemsBean> orders;

        public MyAdapter(Activity activity, List<PartnerChartData.ItemsBean> orders) {
            super(activity, R.layout.item_partner_chart);
            this.activity = activity;
            this.orders = orders;
            notifyDataSetChanged();
        }

        /**
         * Reads the list passed to the constructor, which is the fragment's itemList.
         */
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

        /**
         * A row is filled every time; a reused view has its holder read back from the tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                // Inflated without a parent; the list attaches the returned view.
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_partner_chart, null, false);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
                // A maximum of 100 lets a percentage value be used as the progress directly.
                holder.progressBar.setMax(100);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
                holder.textView.setText(orders.get(position).label + getResources().getString(R.string.revenue_accounted_for));
                // Parsing to float and printing again normalises the text. Example: "25.50" shows
                // as "25.5%" and "10" shows as "10.0%".
                holder.buyTextView.setText(Float.parseFloat(orders.get(position).proportion) + "%");
                // Values between 0 and 1 still show a minimal visible bar
                if (Double.parseDouble(orders.get(position).proportion) > 0 && Double.parseDouble(orders.get(position).proportion) < 1) {
                    holder.progressBar.setProgress(1);
                } else {
                    // The cast to int truncates, so "37.9" gives 37. ProgressBar clamps values
                    // outside 0 to 100.
                    holder.progressBar.setProgress((int) Double.parseDouble(orders.get(position).proportion));
                }
                // Type codes match those in setZheXian and pick the bar drawable. Any other type
                // keeps the layout's default drawable.
                switch (orders.get(position).type) {
                    case 1:
                        holder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar));
                        break;
                    case 2:
                        holder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarzhitui));
                        break;
                    case 3:
                        holder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarjingjiren));
                        break;
                    case 4:
                        holder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarlaxin));
                        break;
                    case 5:
                        holder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbardaili));
                        break;
                    case 6:
                        holder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbartuandui));
                        break;
                    case 11:
                        holder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarshoudan));
                        break;
                    case 12:
                        holder.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbarfenxiang));
                        break;
                }
            return convertView;
        }

        /**
         * Holds the three row views, looked up once when a row is inflated and reused through the
         * view's tag.
         */
        public class ItemHolder extends ViewFinder {
            private TextView textView;
            private TextView buyTextView;
            private ProgressBar progressBar;

            public ItemHolder(View convertView) {
                super(convertView);
                textView = convertView.findViewById(R.id.text);
                buyTextView = convertView.findViewById(R.id.tvBuy);
                progressBar = convertView.findViewById(R.id.pbPartner);
            }
        }
    }
}
