/*
 * Shows one month's bill for an account. loadBill fetches a Bill on a progress-dialog task and
 * fills the header text views. loadServiceCharge loads the list of daily Bill rows through the
 * data-set presenter. Both loads start in initView for the month of the Order from the Intent, and
 * run again with a yyyyMM string when the user picks a month. Each daily row nests a ListView of
 * BillItem entries, and clicking one opens BillDetailActivity.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatDataSetListActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.data.model.Bill;
import com.dalberex.ssds.ui.great.ui.data.model.BillItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 账单列表界面
 */
public class BillActivity extends GreatDataSetListActivity<Bill> {
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView dateAllView;
    private TextView timeScopeView;
    private TextView serviceAmountView;
    private TextView actualAmountView;
    private ImageView chooseDateView;
    private TimePickerView timePicker;
    /**
     * Read from EXTRA_GREAT_ACCOUNT_ID and defaults to 0 when the extra is absent.
     */
    private long greatAccountId; //账户id
    /**
     * Its month seeds the first load. Without an order, onCreate stops early and nothing is
     * loaded.
     */
    private Order order;
    private BillActivity activity;

    /**
     * Static accessors like this take an instance and return or call its private member; the
     * adapters and picker listener call them with BillActivity.this.
     */
    public static BillActivity getActivity(BillActivity billActivity) {
        return billActivity.activity;
    }


    public static TextView getDateAllView(BillActivity billActivity) {
        return billActivity.dateAllView;
    }

    public static TextView getServiceAmountView(BillActivity billActivity) {
        return billActivity.serviceAmountView;
    }

    public static TextView getActualAmountView(BillActivity billActivity) {
        return billActivity.actualAmountView;
    }

    public static TextView getTimeScopeView(BillActivity billActivity) {
        return billActivity.timeScopeView;
    }

    public static void loadBill(BillActivity billActivity, long greatAccountId, String month) {
        billActivity.loadBill(greatAccountId, month);
    }

    public static void loadServiceCharge(BillActivity billActivity, long greatAccountId, String month) {
        billActivity.loadServiceCharge(greatAccountId, month);
    }

    public static long getGreatAccountId(BillActivity billActivity) {
        return billActivity.greatAccountId;
    }

    /**
     * The order is read back in onCreate with getSerializableExtra and cast to Order.
     */
    public static Intent actionView(Context context, long greatAccountId, Order order) {
        Intent intent = new Intent(context, BillActivity.class);
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", greatAccountId);
        intent.putExtra("EXTRA_ORDER", order);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // 接收参数
        greatAccountId = getIntent().getLongExtra("EXTRA_GREAT_ACCOUNT_ID", 0);
        order = (Order) getIntent().getSerializableExtra("EXTRA_ORDER");
        // Returning here skips initView and initEvent, so the header views, the picker, both loads
        // and the date click listener all stay unset.
        if (order == null)
            return;
        initView();
        initEvent();
    }


    /**
     * Must run after initView, because it uses the toolbar and chooseDateView found there.
     */
    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);

        chooseDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开日期选择
                showTimePicker();
            }
        });
    }

    /**
     * Looks up the header views, builds the picker, then starts the header load and the list load
     * for order.month.
     */
    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.bill));
        dateAllView = findViewById(R.id.tvDateAll);
        timeScopeView = findViewById(R.id.tvTimeScope);
        serviceAmountView = findViewById(R.id.tvServiceAmount);
        actualAmountView = findViewById(R.id.tvActualAmount);
        chooseDateView = findViewById(R.id.ivChooseDate);

        // Built before any click can reach showTimePicker, which checks timePicker for null.
        initTimePicker();
        //加载账单
        loadBill(greatAccountId, order.month);
        //订单详情
        loadServiceCharge(greatAccountId, order.month);
    }

    /**
     * Hands the presenter the detail request for this month, then reloads, so the list replaces
     * its rows with that month's bills.
     */
    private void loadServiceCharge(long greatAccountId, String month) {
        presenter().load(GreatModel.model().serviceChargeExpandDetail(greatAccountId, month));
        presenter().reload();
    }


    /**
     * Runs off the UI thread through ProgressDialogTask.execute. onSuccess fills the header, and
     * onException shows a toast.
     */
    private void loadBill(long greatAccountId, String month) {
        new ProgressDialogTask<Void, Void, Bill>(getSupportFragmentManager(), null) {
            @Override
            public Bill doTask(Void... params) throws Exception {
                showIndeterminate(R.string.load_end);
                return GreatModel.model().getServiceChargeOutDetail(greatAccountId, month);
            }

            @Override
            public void onSuccess(Bill data) {
                super.onSuccess(data);
                // A null result leaves the header showing whatever month was displayed before.
                if (data == null) {
                    return;
                }

                // Digits YYYYMM become YYYY, the year label, MM and the month label.
                String monthStr = String.valueOf(data.month);

                dateAllView.setText(monthStr.substring(0, 4) + getString(R.string.year)
                        + monthStr.substring(4) + getString(R.string.month));

                // Uses float's default string form, so 12.5f shows as ￥12.5, not ￥12.50.
                serviceAmountView.setText("￥" + data.totalIncomes);
                actualAmountView.setText("￥" + data.balance);
                timeScopeView.setText(data.monthlyCycle);

            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.execute();
    }

    private void initTimePicker() {
        // 时间选择器
        Calendar calendar = Calendar.getInstance();
        // The current time from TimeManager.getServiceTime becomes the picker's upper bound, so
        // months later than it cannot be chosen.
        calendar.setTime(new Date(TimeManager.getInstance().getServiceTime()));
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the chosen date as yyyyMM, the same form as order.month, so both loads
                // receive the month in one format.
                String mm = DateTimeUtils.longToString(date.getTime(), "yyyyMM");
                // Both loads are re-run so the header totals and the daily list change together.
                loadBill(getGreatAccountId(BillActivity.this), mm);
                loadServiceCharge(getGreatAccountId(BillActivity.this), mm);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setOutSideCancelable(false)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setRangDate(null, calendar)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel(getString(R.string.year),
                        getString(R.string.month),
                        getString(R.string.day), "",
                        getString(R.string.minute),
                        getString(R.string.seconds))
                .isDialog(false)// 是否对话框模式显示
                .build();
    }


    /**
     * Shows the picker only when it exists and is not already on screen, so repeated taps do not
     * show it twice.
     */
    private void showTimePicker() {
        if (timePicker != null && !timePicker.isShowing()) {
            timePicker.show();
        }
    }


    @Override
    public View onCreateView() {
        // Inflates the whole bill screen with no parent; the base activity uses the returned view.
        return LayoutInflater.from(this).inflate(R.layout.great_activity_bill, null);
    }

    @NonNull
    @Override
    public ArrayAdapter<Bill> createDataSetAdapter(@NonNull ListView view) {
        // Supplies the adapter that the data-set presenter fills with Bill rows.
        return new BillAdapter(this);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception ex) {

    }


    /**
     * Adapter for one row per Bill. onPostCreateView attaches a holder once per created view, and
     * onBindView reads that holder back on every bind.
     */
    public class BillAdapter extends ArrayAdapter<Bill> {

        public BillAdapter(Context context) {
            super(context, R.layout.great_item_account_book);
        }

        @Override
        public void onPostCreateView(View view, int viewType) {
            view.setTag(new BillViewHolder(view));
        }

        @Override
        public void onBindView(Bill data, int position, View view, boolean isSelected) {
            // 绑定数据
            if (data == null)
                return;
            // The tag was set in onPostCreateView, so every view reaching here already carries a
            // BillViewHolder.
            BillViewHolder holder = (BillViewHolder) view.getTag();

            // completeTime is formatted as month and day, e.g. MM-dd for that day's date.
            holder.getDateInMonth().setText(DateTimeUtils.longToString(data.completeTime, "MM-dd"));
            holder.getDateInWeek().setText(data.week);
            // Each bind builds a new BillDetailAdapter over that Bill's detailList; a null list
            // gives an empty nested list.
            holder.getPayDetailList().setAdapter(new BillDetailAdapter(data.detailList));

        }


        /**
         * Caches the row's views; the getters let onBindView reach these private fields.
         */
        public class BillViewHolder extends ViewFinder {
            private TextView dateInMonth;
            private TextView dateInWeek;
            private ListView payDetailList;
            private RelativeLayout itemLayout;

            public BillViewHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.rlItem);
                payDetailList = view.findViewById(R.id.lvPayDetail);
                dateInMonth = view.findViewById(R.id.tvDateInMon);
                dateInWeek = view.findViewById(R.id.tvDateInWeek);

            }

            public RelativeLayout getItemLayout() {
                return itemLayout;
            }

            public ListView getPayDetailList() {
                return payDetailList;
            }

            public TextView getDateInWeek() {
                return dateInWeek;
            }

            public TextView getDateInMonth() {
                return dateInMonth;
            }
        }
    }


    /**
     * Lists a Bill's detail items inside a daily row. getCount returns 0 for a null list, so
     * getItem is then never called.
     */
    public class BillDetailAdapter extends BaseAdapter {
        public ArrayList<BillItem> items;

        public BillDetailAdapter(ArrayList<BillItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }


        @Override
        public BillItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            DetailViewHolder holder;
            // Inflates a new row only when none is recycled, and otherwise reuses the holder
            // stored in the row's tag.
            if (convertView == null) {

                convertView = View.inflate(parent.getContext(), R.layout.great_item_list_pay_detail, null);
                holder = new DetailViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (DetailViewHolder) convertView.getTag();
            }

            final BillItem item = getItem(position);

            // Fee is shown with ￥ and float's default string form.
            holder.payLabel.setText("￥" + item.serviceFee);

            // orderProductType is mapped to a label by getServiceTypeName; unknown types show an
            // empty string.
            holder.payContent.setText(getServiceTypeName(item.orderProductType));


            // Opens BillDetailActivity for this item's order and the current account id, reached
            // through the static accessors.
            holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(BillDetailActivity.actionView(getActivity(BillActivity.this), Long.valueOf(item.orderId), getGreatAccountId(BillActivity.this)));
                }
            });
            return convertView;
        }


        /**
         * Holds the detail row's views; itemLayout is private and read through getItemLayout.
         */
        public class DetailViewHolder {
            public TextView payLabel;
            public TextView payContent;
            private LinearLayout itemLayout;

            public DetailViewHolder(View view) {
                itemLayout = view.findViewById(R.id.llItem);
                payLabel = view.findViewById(R.id.tvPay);
                payContent = view.findViewById(R.id.tvPayContent);
            }

            public LinearLayout getItemLayout() {
                return itemLayout;
            }

        }

    }

    /**
     * Maps product types 1 to 5 to string resources. For example, 4 returns the for_gif string; 0,
     * 6 or any other value returns an empty string.
     */
    private String getServiceTypeName(int orderProductType) {
        switch (orderProductType) {
            case 1:
                return getResources().getString(R.string.service_flash);
            case 2:
                return getResources().getString(R.string.service_three);
            case 3:
                return getResources().getString(R.string.service_senior);
            case 4:
                return getResources().getString(R.string.for_gif);
            case 5:
                return getResources().getString(R.string.for_thank);
            default:
                return "";

        }
    }
}
