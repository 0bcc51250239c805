/*
 * Shows a grid of ConfigItem choices handed in by the caller and returns the one the user picks.
 * actionView packs the starting type and the list into the intent; onCreate reads them back, seeds
 * both mSelectedType and selectType from the starting type, and only then builds the adapter,
 * which reads those fields. Tapping a cell's title updates the shared selection fields and redraws
 * the grid, so only the cell whose value equals selectType is drawn as selected. Confirm writes
 * the choice into the launching intent and returns RESULT_OK, while the close icon or the outer
 * layout finish with no result.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalberex.ssds.common.widget.NestedGridView;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.ui.user.R;

import java.io.Serializable;
import java.util.List;

/**
 * 选择项目页面
 */

public class ChooseConsumeActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout rlMain;
    private ImageView ivCancle;
    private LinearLayout llMain;
    private TextView tvConfirm;
    private NestedGridView gvClass;
    /**
     * Supplied through the intent and shared with the adapter; it may be null, which the adapter
     * shows as an empty grid.
     */
    private List<ConfigItem> mList;
    private int mSelectedType = 0;
    /**
     * Set only when a cell is tapped, so confirming without a tap returns the starting type with a
     * null name.
     */
    private String mSelectedName;
    private BenefitAdapter mAdapter;

    private int orderType = 0;// 选中项目类型
    private int selectType = 0;// 选择返回类型

    public static Intent actionView(Context context, int orderType, List<ConfigItem> list) {
        Intent intent = new Intent(context, ChooseConsumeActivity.class);
        intent.putExtra("orderType", orderType);
        // The list must really be a Serializable implementation such as ArrayList, or this cast
        // throws ClassCastException.
        intent.putExtra("configList", (Serializable) list);
        return intent;
    }

    private void initView() {
        ivCancle = findViewById(R.id.ivCancle);
        llMain = findViewById(R.id.llMain);
        tvConfirm = findViewById(R.id.tvConfirm);
        gvClass = findViewById(R.id.gvClass);
        rlMain = (RelativeLayout) findViewById(R.id.rlMain);
        mAdapter = new BenefitAdapter();

        tvConfirm.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        rlMain.setOnClickListener(this);
        // llMain has no branch in onClick, but being clickable it takes taps inside the panel so
        // they do not reach rlMain, whose tap closes the page.
        llMain.setOnClickListener(this);

        // mList must already be read from the intent, which onCreate does before calling initView.
        mAdapter.setItems(mList);
        gvClass.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_consume);

        Intent intent = getIntent();
        orderType = intent.getIntExtra("orderType", 0);
        mList = (List<ConfigItem>) intent.getSerializableExtra("configList");
        // Both selection fields start at the caller's type, so the cell matching it is highlighted
        // when the grid first draws.
        mSelectedType = orderType;
        selectType = orderType;
        initView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvConfirm) { // 选择
            // The launching intent is reused as the result data, so the caller gets its own extras
            // back plus EXTRA_KEY and name.
            Intent intent = getIntent();
            intent.putExtra("EXTRA_KEY", mSelectedType);
            intent.putExtra("name", mSelectedName);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.ivCancle) { // 取消
            finish();
        } else if (id == R.id.rlMain) {
            finish();
        }
    }

    public class BenefitAdapter extends BaseAdapter {
        public List<ConfigItem> mItems;

        public void setItems(List<ConfigItem> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns i as the id, so ids are just positions.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // The holder is cached in the view's tag, so a recycled view skips the findViewById
            // lookup.
            BenefitViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(ChooseConsumeActivity.this).inflate(R.layout.ds_item_benefits, null);
                holder = new BenefitViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (BenefitViewHolder) view.getTag();
            }

            final ConfigItem item = mItems.get(i);
            final int type = Integer.valueOf(item.value);
            holder.titleView.setText(item.name);
            // The listener is set again on every bind because recycled views would otherwise keep
            // a listener for an earlier item.
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedType = Integer.valueOf(item.value);
                    selectType = mSelectedType;
                    // All three fields take the same value; getView compares against selectType.
                    orderType = selectType;
                    mSelectedName = item.name;
                    // Redrawing the whole grid clears the highlight from the old cell and sets it
                    // on the new one.
                    BenefitAdapter.this.notifyDataSetChanged();
                }
            });
            // For example, if the caller passed 3 and the items have values "1" and "3", only the
            // second cell is selected until another one is tapped.
            holder.titleView.setSelected(type == selectType);
            return view;
        }

        public class BenefitViewHolder extends ViewFinder {
            private TextView titleView;

            public BenefitViewHolder(View view) {
                super(view);
                this.titleView = view.findViewById(R.id.tvItemTitles);
            }
        }
    }

}
