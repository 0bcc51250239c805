/*
 * Dialog-style picker for the partner order sort type. onCreate reads the current type index from
 * the intent, wires up the views, then fetches the type list in the background and fills the grid
 * with its labels. Tapping a label highlights it. Confirm returns its index under "EXTRA_KEY" with
 * RESULT_OK, while Cancel or a tap outside the panel closes with no result set. Page start and end
 * are reported to Umeng analytics in onResume and onPause.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.NestedGridView;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChoosePartnerSortActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView confirmView;
    private TextView cancelView;
    private RelativeLayout rootLayout;
    private LinearLayout mainLayout;
    private NestedGridView gridView;

    /**
     * selectedIndex is returned on confirm, initialIndex decides which row is highlighted, and
     * orderType starts as the launch value and then follows the last tap; getView resets the first
     * two from it.
     */
    private int selectedIndex = 0;
    private int initialIndex = 0;
    private int orderType = 0;
    private String selectedValue;
    private List<String> sortLabels = new ArrayList<>();
    private SortAdapter adapter;

    public static Intent actionView(Context context, int orderType) {
        Intent intent = new Intent(context, ChoosePartnerSortActivity.class);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    /**
     * Labels are appended in server order, so a label's grid position is the index handed back on
     * confirm. The adapter gets its labels before it is set on the grid.
     */
    private void getOrderType() {
        new ProgressDialogTask<Void, Void, List<PartnerOrderType>>(getSupportFragmentManager(), null) {
            @Override
            public void onSuccess(List<PartnerOrderType> partnerOrderTypeList) {
                super.onSuccess(partnerOrderTypeList);
                for (int i = 0; i < partnerOrderTypeList.size(); i++) {
                    sortLabels.add(partnerOrderTypeList.get(i).value);
                }
                adapter.setLabels(sortLabels);
                gridView.setAdapter(adapter);
            }

            @Override
            public List<PartnerOrderType> doTask(Void... voids) throws Exception {
                return DsModel.model().getPartnerOrderType();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(ChoosePartnerSortActivity.this, e, getResources().getString(R.string.common__error_toast));
            }

        }.executeOnDefaultThreadPool();
    }


    private void initView() {
        mainLayout = findViewById(R.id.llMain);
        confirmView = findViewById(R.id.tvConfirm);
        gridView = findViewById(R.id.gvClass);
        rootLayout = findViewById(R.id.rlMain);
        cancelView = findViewById(R.id.tvCancel);
        adapter = new SortAdapter();
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        // The panel has its own listener that onClick ignores, so taps inside it are consumed and
        // only taps outside reach rlMain and close the picker.
        mainLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvConfirm) {
            // Reuses the launching intent, so the original "orderType" extra travels back with the
            // chosen index.
            Intent intent = getIntent();
            intent.putExtra("EXTRA_KEY", selectedIndex);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.rlMain) {
            finish();
        } else if (id == R.id.tvCancel) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_partner_sort);
        // Defaults to the first type when the caller passes no extra.
        orderType = getIntent().getIntExtra("orderType",0);
        initView();
        getOrderType();
    }

    public class SortAdapter extends BaseAdapter {

        public List<String> labels;

        /**
         * Stores the list by reference, so the adapter reads later changes to it.
         */
        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public int getCount() {
            return labels == null ? 0 : labels.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * On every bind the indices are reset from orderType. A tap writes its position into
         * orderType and calls notifyDataSetChanged, so the tapped row stays selected after the
         * redraw. Launched with orderType 2, a tap on position 4 redraws every row with
         * initialIndex 4. orderType must be a valid label index, or labels.get(selectedIndex)
         * throws.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SortItemViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ChoosePartnerSortActivity.this).inflate(R.layout.ds_item_partner, null);
                viewHolder = new SortItemViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (SortItemViewHolder) convertView.getTag();
            }
            initialIndex=orderType;
            selectedIndex = orderType;
            viewHolder.getTitleView().setText(labels.get(position));
            selectedValue=labels.get(selectedIndex);
            viewHolder.getTitleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    initialIndex = position;
                    orderType=position;
                    selectedValue=labels.get(position);
                    notifyDataSetChanged();
                }
            });
            // The highlighted row is drawn as selected with white text, and all other rows use the
            // title color.
            viewHolder.getTitleView().setSelected(position == initialIndex);
            viewHolder.getTitleView().setTextColor(
                    position == initialIndex ? getResources().getColor(R.color.white) : getResources().getColor(R.color.title));
            return convertView;
        }


     public class SortItemViewHolder extends ViewFinder {
        private TextView titleView;

        public SortItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvItemTitle);
        }

        public TextView getTitleView() {
            return titleView;
        }
    }}

    /**
     * Start and end calls use the same class name so analytics can pair them into one page visit.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
