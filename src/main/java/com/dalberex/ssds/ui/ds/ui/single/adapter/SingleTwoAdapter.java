/*
 * Shows a row of square icons with names from SsdsConfigItem entries and forwards taps as
 * singleItemClick. setData stores the list and derives the icon size and the spacing from the
 * screen width. onBindViewHolder applies those values to each holder, so data must arrive through
 * setData before any bind.
 */
package com.dalberex.ssds.ui.ds.ui.single.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.SsdsConfigItem;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.single.listener.OnSingleListener;

import java.util.List;

public class SingleTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SsdsConfigItem> items;
    private Context context;
    private OnSingleListener listener;
    private int itemWidth;
    private int itemMargin;
    /**
     * Fixed right margin, converted from 2 dp in the constructor, used between items when there
     * are more than three.
     */
    private int gap;

    public SingleTwoAdapter(Context context) {
        this.context = context;
        this.gap = (int) AndroidUtils.dp2px(context, 2);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TwoItemHolder twoItemHolder = (TwoItemHolder) holder;
        SsdsConfigItem item = items.get(position);
        Drawable file = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.ic_default_avatar, null);
        Skeleton.component().appNavigator().loadUrlToImageView(twoItemHolder.iconView, Skeleton.app(), item.img, file);
        twoItemHolder.nameView.setText(item.name);
        // The icon is sized itemWidth by itemWidth, so it stays square. The cast assumes the icon
        // sits in a ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) twoItemHolder.iconView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        twoItemHolder.iconView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) twoItemHolder.container.getLayoutParams();
        // More than three items get the small fixed gap. Up to three items get the computed
        // margin, with none after the last so that three icons fit the screen width.
        if (getItemCount() > 3) {
            containerParams.rightMargin = gap;
        } else {
            if (position == getItemCount() - 1) {
                containerParams.rightMargin = 0;
            } else {
                containerParams.rightMargin = itemMargin;
            }
        }
        twoItemHolder.container.setLayoutParams(containerParams);
        twoItemHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.singleItemClick(item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_single_two_item, parent, false);
        return new TwoItemHolder(view);
    }

    public void setData(List<SsdsConfigItem> items) {
        this.items = items;
        int screenWidth = AndroidUtils.getScreenWidth(context);
        // items must be non-null here, because size() is called directly.
        if (this.items.size() > 3) {
            // The icon takes a 110/375 share of the screen width, divided by about 7/6 when there
            // are more than three items. On a 1080 px screen that is 316.8 / 1.1667, truncated to
            // 271 px.
            itemWidth = (int) (screenWidth * 110f / 375 / 1.16666666f);
        } else {
            // With up to three items the icon keeps the full share, 316 px on a 1080 px screen.
            // The 132 px left after three icons, minus 20 dp, is halved into two gaps: 36 px each
            // if 20 dp is 60 px.
            itemWidth = (int) (screenWidth * 110f / 375) / 1;
            int size = screenWidth - itemWidth * 3;
            itemMargin = (int) ((size - AndroidUtils.dp2px(context, 20)) / 2.0f);
        }
        notifyDataSetChanged();
    }

    public void setOnSingleListener(OnSingleListener listener) {
        this.listener = listener;
    }

    public class TwoItemHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView iconView;
        public TextView nameView;
        public ConstraintLayout container;

        public TwoItemHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.constraint_single);
            iconView = itemView.findViewById(R.id.icon_single);
            nameView = itemView.findViewById(R.id.tv_single_name);
        }
    }
}
