/*
 * Binds a list of CalendarData.DataNounChildList entries into one shared row layout that holds two
 * alternative sections switched by visibility. Positions 0 and 1 show the item section: a title, a
 * FlowLayout of key tags, and one key/description row per explain. Every later position shows the
 * label section: a title, an optional subtitle and key/description rows. Explain entries with an
 * empty key or value are skipped everywhere, and the placeholder value is drawn gray instead of
 * dark. The last row's label section is stretched to minHeight so the list can fill to the bottom.
 * setData swaps in the list and rebinds everything.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CalendarData;

import java.util.List;

public class CalendarDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Pixel height floor for the last row's label section, written straight into
     * LayoutParams.height.
     */
    private int minHeight;
    /**
     * Null until setData gets a non-null list, and getItemCount reports 0 until then.
     */
    private List<CalendarData.DataNounChildList> dataList;

    public CalendarDetailsAdapter(Context context, int minHeight) {
        this.context = context;
        this.minHeight = minHeight;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DetailsViewHolder detailsViewHolder = (DetailsViewHolder) holder;
        CalendarData.DataNounChildList dataListD = dataList.get(position);
        List<CalendarData.KeyValue> explains = dataListD.explains;

        // A freshly inflated view reports getHeight() 0 because it has not been laid out, so its
        // first bind at the last position always gets minHeight. For a laid-out recycled view with
        // minHeight 600, a height of 400 is raised to a fixed 600, while a height of 800 is left
        // alone.
        if (position == dataList.size() - 1) {   // 刚好能充满到底部  测量item = llLabelView
            // Only the label section gets the floor. When the list has two or fewer items, the
            // last row is an item-section row whose label view is GONE, so the floor has no
            // visible effect.
            if (DetailsViewHolder.getLabelView(detailsViewHolder).getHeight() < minHeight) {
                LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                paramss.height = minHeight;
                DetailsViewHolder.getLabelView(detailsViewHolder).setLayoutParams(paramss);
            }
        } else {
            // Resets to wrap_content so a recycled holder that was last keeps no fixed height at
            // another position.
            LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            DetailsViewHolder.getLabelView(detailsViewHolder).setLayoutParams(paramss);
        }

        if (position == 0 || position == 1) {

            // An empty labTitle clears the title view.
            if (!TextUtils.isEmpty(dataListD.labTitle)) {
                DetailsViewHolder.getTitleView(detailsViewHolder).setText(dataListD.labTitle);
            } else {
                DetailsViewHolder.getTitleView(detailsViewHolder).setText("");
            }

            DetailsViewHolder.getFlowTitle(detailsViewHolder).removeAllViews();
            DetailsViewHolder.getItemDesc(detailsViewHolder).removeAllViews();

            // The item section is built only when explains is non-null and non-empty; otherwise
            // the containers stay cleared and the empty view is shown.
            if (explains != null && explains.size() > 0) {

                // 添加top部分的标签
                for (CalendarData.KeyValue keyValue : explains) {
                    // Both loops use the same key/value check, so the tags and the description
                    // rows stay one-to-one.
                    if (!TextUtils.isEmpty(keyValue.key) && !TextUtils.isEmpty(keyValue.value)) {
                        // A null root drops the inflated layout's own root layout params, and the
                        // FlowLayout's addView supplies its defaults.
                        View tabItemView = LayoutInflater.from(context).inflate(R.layout.layout_tab_item_calendar, null);
                        TextView labelView = tabItemView.findViewById(R.id.tv_label);
                        labelView.setText(keyValue.key);
                        DetailsViewHolder.getFlowTitle(detailsViewHolder).addView(tabItemView);
                    }
                }

                // 添加item部分的标签
                for (CalendarData.KeyValue keyValue : explains) {
                    if (!TextUtils.isEmpty(keyValue.key) && !TextUtils.isEmpty(keyValue.value)) {
                        View labelItemView = LayoutInflater.from(context).inflate(R.layout.layout_item_calendar_label, null);
                        TextView tvLabelName = labelItemView.findViewById(R.id.tvLabelName);
                        TextView tvLabelDesc = labelItemView.findViewById(R.id.tvLabelDesc);
                        tvLabelName.setText(keyValue.key);

                        // Spaces are stripped before comparing with the placeholder literal, so a
                        // spaced-out form of it still matches and turns gray (#999999). Any other
                        // value is dark (#333333). The shown text keeps its original spacing.
                        if (keyValue.value.replace(" ","").trim().equals("暂无现代文")) {
                            tvLabelDesc.setText(keyValue.value);
                            tvLabelDesc.setTextColor(Color.parseColor("#999999"));
                        } else {
                            tvLabelDesc.setTextColor(Color.parseColor("#333333"));
                            tvLabelDesc.setText(keyValue.value);
                        }
                        DetailsViewHolder.getItemDesc(detailsViewHolder).addView(labelItemView);
                    }
                }
                // Hidden whenever explains has entries, even if every entry was skipped and both
                // containers ended up empty.
                DetailsViewHolder.getEmptyView(detailsViewHolder).setVisibility(View.GONE);

            } else {
                DetailsViewHolder.getEmptyView(detailsViewHolder).setTextColor(Color.parseColor("#999999"));
                DetailsViewHolder.getEmptyView(detailsViewHolder).setText("暂无现代文");
                DetailsViewHolder.getEmptyView(detailsViewHolder).setVisibility(View.VISIBLE);
            }

            // Exactly one of the two sections is visible per row; the other branch reverses these
            // two calls.
            DetailsViewHolder.getItemView(detailsViewHolder).setVisibility(View.VISIBLE);
            DetailsViewHolder.getLabelView(detailsViewHolder).setVisibility(View.GONE);

        } else {
            DetailsViewHolder.getItemView(detailsViewHolder).setVisibility(View.GONE);
            DetailsViewHolder.getLabelView(detailsViewHolder).setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(dataListD.labTitle)) {
                DetailsViewHolder.getLabelTitle(detailsViewHolder).setText(dataListD.labTitle);
            } else {
                DetailsViewHolder.getLabelTitle(detailsViewHolder).setText("");
            }

            // An empty title hides the subtitle, so a recycled holder shows no stale text there.
            if (!TextUtils.isEmpty(dataListD.title)) {
                DetailsViewHolder.getSubTitle(detailsViewHolder).setText(dataListD.title);
                DetailsViewHolder.getSubTitle(detailsViewHolder).setVisibility(View.VISIBLE);
            } else {
                DetailsViewHolder.getSubTitle(detailsViewHolder).setVisibility(View.GONE);
            }

            // Cleared before the empty check, like the item section, so an empty explains list
            // leaves no old rows behind here.
            DetailsViewHolder.getLabelDesc(detailsViewHolder).removeAllViews();

            if (explains != null && explains.size() > 0) {

                for (CalendarData.KeyValue keyValue : explains) {
                    if (!TextUtils.isEmpty(keyValue.key) && !TextUtils.isEmpty(keyValue.value)) {
                        View labelContextView = LayoutInflater.from(context).inflate(R.layout.layout_item_calendar_label_context, null);
                        TextView tvLabelTitle = labelContextView.findViewById(R.id.tvLabelTitle);
                        TextView tvLabelDesc = labelContextView.findViewById(R.id.tvLabelDesc);
                        tvLabelTitle.setText(keyValue.key);

                        // Same placeholder test and colors as the item section's rows.
                        if (keyValue.value.replace(" ","").trim().equals("暂无现代文")) {
                            tvLabelDesc.setText(keyValue.value);
                            tvLabelDesc.setTextColor(Color.parseColor("#999999"));
                        } else {
                            tvLabelDesc.setText(keyValue.value);
                            tvLabelDesc.setTextColor(Color.parseColor("#333333"));
                        }

                        DetailsViewHolder.getLabelDesc(detailsViewHolder).addView(labelContextView);
                    }
                }

                // Hidden even if every entry was skipped.
                DetailsViewHolder.getLabelEmptyView(detailsViewHolder).setVisibility(View.GONE);

            } else {
                DetailsViewHolder.getLabelEmptyView(detailsViewHolder).setText("暂无现代文");
                DetailsViewHolder.getLabelEmptyView(detailsViewHolder).setTextColor(Color.parseColor("#999999"));
                DetailsViewHolder.getLabelEmptyView(detailsViewHolder).setVisibility(View.VISIBLE);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.itme_calendar_details, parent, false);
        return new DetailsViewHolder(tabView);
    }

    /**
     * A null list is ignored and the previous list stays. The reference is stored as is, so later
     * changes the caller makes to the list show up at the next bind.
     */
    public void setData(List<CalendarData.DataNounChildList> dataList) {
        if (dataList == null) {
            return;
        }
        this.dataList = dataList ;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of both sections, found once per holder.
     */
    public static class DetailsViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;                 // title
        private TextView emptyView;                   // 空view
        private FlowLayout flowTitle;                 // 流式布局
        private LinearLayout itemDesc;                // item描述
        private LinearLayout itemView;                // 一个总的view

        private TextView labelTitle;                  // label 的title
        private TextView subTitle;                    // label 的副标题
        private LinearLayout labelDesc;               // label desc
        private TextView labelEmptyView;             // label 空view
        private LinearLayout labelView;               // 有label的整个布局

        public DetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
            emptyView = itemView.findViewById(R.id.tvEmptyView);
            flowTitle = itemView.findViewById(R.id.flItemTitle);
            itemDesc = itemView.findViewById(R.id.llItemDesc);
            labelTitle = itemView.findViewById(R.id.tvLabelTitle);
            labelDesc = itemView.findViewById(R.id.llLabelDesc);
            subTitle = itemView.findViewById(R.id.tvSubTitle);
            labelEmptyView = itemView.findViewById(R.id.tvLabelEmptyView);
            // This private LinearLayout field hides ViewHolder's public itemView, and the
            // constructor parameter hides both. this.itemView here means the inner section, while
            // RecyclerView still uses the base field as the row root.
            this.itemView = itemView.findViewById(R.id.llItemView);
            labelView = itemView.findViewById(R.id.llLabelView);
        }

        /**
         * Static accessors take the holder as an argument and return its private views.
         */
        public static LinearLayout getLabelView(DetailsViewHolder detailsViewHolder) {
            return detailsViewHolder.labelView;
        }

        public static TextView getTitleView(DetailsViewHolder detailsViewHolder) {
            return detailsViewHolder.titleView;
        }

        public static FlowLayout getFlowTitle(DetailsViewHolder detailsViewHolder) {
            return  detailsViewHolder.flowTitle ;
        }

        public static LinearLayout getItemDesc(DetailsViewHolder detailsViewHolder) {
            return  detailsViewHolder.itemDesc ;
        }

        public static TextView getEmptyView(DetailsViewHolder detailsViewHolder) {
            return detailsViewHolder.emptyView;
        }


        public static LinearLayout getItemView(DetailsViewHolder detailsViewHolder) {
            return detailsViewHolder.itemView;
        }

        public static TextView getLabelTitle(DetailsViewHolder detailsViewHolder) {
            return detailsViewHolder.labelTitle ;
        }

        public static TextView getSubTitle(DetailsViewHolder detailsViewHolder) {
            return detailsViewHolder.subTitle;
        }

        public static LinearLayout getLabelDesc(DetailsViewHolder detailsViewHolder) {
            return detailsViewHolder.labelDesc ;
        }

        public static TextView getLabelEmptyView(DetailsViewHolder detailsViewHolder) {
            return  detailsViewHolder.labelEmptyView ;
        }
    }
}
