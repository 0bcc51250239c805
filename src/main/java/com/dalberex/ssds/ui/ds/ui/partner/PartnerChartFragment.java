/*
 * Shows a list of revenue shares, one progress bar per entry. onViewCreated reads the cached
 * account and finds the ListView, then starts a background task that fetches chart data for that
 * account's user id. On success the items replace the fragment's list contents and a MyAdapter is
 * set on the ListView. The adapter inflates one row per item and fills a title, a percentage text
 * and a colored progress bar from it.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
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
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益百分比
 */
public class PartnerChartFragment extends BaseFragment {
    /**
     * Shared by reference with MyAdapter, which reads it as its row source; onSuccess clears it
     * and then appends to it.
     */
    private List<PartnerChartData.ItemsBean> items = new ArrayList<>();
    private ListView listView;
    /**
     * Set in onViewCreated before loadPartnerChart runs, because doTask reads its userId.
     */
    private Account account;

    private void loadPartnerChart() {
        // doTask runs through executeOnDefaultThreadPool; onSuccess and onException receive its
        // result or its failure.
        new ProgressDialogTask<Void, Void, PartnerChartData>(getFragmentManager(), null) {
            @Override
            public PartnerChartData doTask(Void... paras) throws Exception {
                return DsModel.model().getPartnerChart(account.userId, "D");
            }

            @Override
            public void onSuccess(PartnerChartData partnerChartData) {
                super.onSuccess(partnerChartData);
                // With no items list the method returns before any adapter is set, so the list
                // stays empty.
                if (partnerChartData.items == null || partnerChartData.items.size() < 0)
                    return;
                items.clear();
                items.addAll(partnerChartData.items);
                // The task can finish after the fragment is detached; then getActivity() is null
                // and no adapter is created, although items has already been appended to.
                if (getActivity() !=null){
                    listView.setAdapter(new MyAdapter(getActivity(), items));
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // The failure is shown through Toaster together with the common error string.
                if (getActivity() != null) {
                    Toaster.show(getContext(), e, getResources().getString(R.string.common__error_toast));
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void initView(View root) {
        // The id listProgress comes from fragment_partner_chart; initView must run before
        // loadPartnerChart, whose onSuccess sets the adapter on this field.
        listView = root.findViewById(R.id.listProgress);

    }

    /**
     * The type is stored under "manualmessage"; onViewCreated only checks that arguments exist, so
     * a fragment created without this factory loads nothing.
     */
    public static PartnerChartFragment newInstance(int type) {
        PartnerChartFragment fragment = new PartnerChartFragment();
        Bundle args = new Bundle();
        args.putInt("manualmessage", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_partner_chart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) return;
        // Reads the account at view creation, so the chart is for the account cached at that
        // moment.
        account = AccountCache.getInstance().getAccount();
        initView(view);
        loadPartnerChart();
    }

    /**
     * Rows come from the orders list passed in, not from ArrayAdapter's own storage, which is why
     * getCount, getItem and getItemId are overridden to read orders.
     */
    public class MyAdapter extends ArrayAdapter<PartnerChartData.ItemsBean> {
        public List<PartnerChartData.ItemsBean> orders;
        public Activity activity;
        public Drawable drawable;

        public MyAdapter(Activity activity, List<PartnerChartData.ItemsBean> orders) {
            // The superclass gets only the row layout and no list, so its internal list stays
            // empty.
            super(activity, R.layout.item_partner_chart);
            this.activity = activity;
            this.orders = orders;
            this.notifyDataSetChanged();
        }

        //决定ListView有几行可见
        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        //    负责绘制每一行
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A recycled convertView is reused with its tag holder; every row is filled from its
            // own item.
            if (convertView == null) {
                // 1.获取item的布局文件
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_partner_chart, null, false);
                // 2.实例化item的ViewHolder
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
                // A max of 100 means proportion is read as a percent: "37.8" sets progress 37
                // after the int cast, and the text shows "37.8%".
                holder.getProgressBar().setMax(100);
                holder.getTitleView().setText(orders.get(position).label + getResources().getString(R.string.revenue_accounted_for));
                holder.getBuyView().setText(Float.parseFloat(orders.get(position).proportion)+"%");
                // Shares above 0 but below 1, such as "0.4", would cast to 0 and show an empty
                // bar, so they are raised to 1 to stay visible; 0 and negatives fall through to
                // the cast.
                if (Double.parseDouble(orders.get(position).proportion) >0&&Double.parseDouble(orders.get(position).proportion) < 1) {
                    holder.getProgressBar().setProgress(1);
                }else {
                    holder.getProgressBar().setProgress((int)Double.parseDouble(orders.get(position).proportion));
                }
                // Types 1 to 6, 11 and 12 each pick their own progress drawable; any other type
                // keeps the drawable from item_partner_chart.
                switch (orders.get(position).type) {
                    case 1:
                        holder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbar));
                        break;
                    case 2:
                        holder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarzhitui));
                        break;
                    case 3:
                        holder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarjingjiren));
                        break;
                    case 4:
                        holder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarlaxin));
                        break;
                    case 5:
                        holder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbardaili));
                        break;
                    case 6:
                        holder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbartuandui));
                        break;
                    case 11:
                        holder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarshoudan));
                        break;
                    case 12:
                        holder.getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.progressbarfenxiang));
                        break;
                }

            return convertView;
        }

        @Override
        public PartnerChartData.ItemsBean getItem(int position) {
            return orders.get(position);
        }


        /**
         * Looks up the title, the percentage text and the bar once per inflated row; the adapter
         * stores it as the row's tag so a recycled row can retrieve it.
         */
        public class ItemHolder extends ViewFinder {
            private TextView buyView;
            private TextView titleView;
            private ProgressBar progressBar;

            public ItemHolder(View root) {
                super(root);
                titleView = root.findViewById(R.id.text);
                buyView = root.findViewById(R.id.tvBuy);
                progressBar = root.findViewById(R.id.pbPartner);
            }

            ProgressBar getProgressBar() {
                return progressBar;
            }

            TextView getTitleView() {
                return titleView;
            }

            TextView getBuyView() {
                return buyView;
            }
        }
    }
}
