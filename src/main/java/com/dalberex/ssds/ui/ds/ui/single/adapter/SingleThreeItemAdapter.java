/*
 * Fills one section's two-column staggered grid with SsdsConfigItem tiles in two heights, chosen
 * by each item's style. getItemViewType maps style 0 to a short tile and style 1 to a tall tile.
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills in the icon, the colored
 * title and the remark, sets the container's fixed height and forwards taps to the listener.
 * Because the heights are set in code per type, the staggered grid packs short and tall tiles into
 * columns of uneven height.
 */
package com.dalberex.ssds.ui.ds.ui.single.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.SsdsConfigItem;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.single.listener.OnSingleListener;

import java.util.List;

public class SingleThreeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; the two values must stay distinct.
     */
    public static final int SINGLE_ONE_TYPE = 1;
    public static final int SINGLE_TWO_TYPE = 2;
    private List<SsdsConfigItem> items;
    private Context context;
    private OnSingleListener listener;
    private int type1Height;
    private int type2Height;
    private int bottomGap;

    public SingleThreeItemAdapter(Context context) {
        this.context = context;
        // The three pixel sizes are converted from dp once, here in the constructor, using the
        // given context: 75 dp for the short tile, 155 dp for the tall one and 6 dp for the gap.
        this.type1Height = (int) AndroidUtils.dp2px(context, 75);
        this.type2Height = (int) AndroidUtils.dp2px(context, 155);
        this.bottomGap = (int) AndroidUtils.dp2px(context, 6);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads items without a null check. This is only reached while items is set, because
        // getItemCount returns zero before setData and no position is asked for.
        if (items.get(position).style == 0) {
            return SINGLE_ONE_TYPE;
        }
        if (items.get(position).style == 1) {
            return SINGLE_TWO_TYPE;
        }
        return SINGLE_TWO_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the style field here instead of being read from the holder.
        // It therefore matches the type the holder was created with as long as the item at this
        // position is unchanged.
        if (getItemViewType(position) == SINGLE_ONE_TYPE) {
            TypeOneHolder holderOne = (TypeOneHolder) holder;
            SsdsConfigItem item = items.get(position);
            Drawable file = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.ic_default, null);
            Skeleton.component().appNavigator().loadUrlToImageView(holderOne.iconView, Skeleton.app(), item.img, file);
            // titleColor is parsed for every tile; a missing or malformed value keeps the current
            // text color.
            applyTitleColor(holderOne.nameView, item.titleColor);
            holderOne.nameView.setText(item.name);
            holderOne.descView.setText(item.remark);
            ViewGroup.LayoutParams layoutParams = holderOne.container.getLayoutParams();
            // The short tile's container is forced to type1Height on every bind, overriding the
            // height set in the layout.
            layoutParams.height = type1Height;
            holderOne.container.setLayoutParams(layoutParams);
            holderOne.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.singleItemClick(item);
                }
            });
        } else if (getItemViewType(position) == SINGLE_TWO_TYPE) {
            TypeTwoHolder holderTwo = (TypeTwoHolder) holder;
            SsdsConfigItem item = items.get(position);
            Drawable file = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.ic_default, null);
            Skeleton.component().appNavigator().loadUrlToImageView(holderTwo.iconView, Skeleton.app(), item.img, file);
            applyTitleColor(holderTwo.nameView, item.titleColor);
            holderTwo.nameView.setText(item.name);
            holderTwo.descView.setText(item.remark);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holderTwo.iconView.getLayoutParams();
            layoutParams.bottomMargin = bottomGap;
            holderTwo.iconView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams1 = holderTwo.container.getLayoutParams();
            // The tall tile's container is forced to type2Height: 155 dp against the short tile's
            // 75 dp, a little over two short tiles.
            layoutParams1.height = type2Height;
            holderTwo.container.setLayoutParams(layoutParams1);
            holderTwo.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.singleItemClick(item);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than SINGLE_ONE_TYPE inflates the tall layout and gets a
        // TypeTwoHolder.
        if (viewType == SINGLE_ONE_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.ds_single_adapter_one_item, parent, false);
            return new TypeOneHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.ds_single_adapter_two_item, parent, false);
            return new TypeTwoHolder(view);
        }

    }

    /**
     * SingleThreeAdapter calls this with the list decoded from a section's JSON. It replaces the
     * list and rebinds every tile.
     */
    public void setData(List<SsdsConfigItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnSingleListener(OnSingleListener listener) {
        this.listener = listener;
    }

    private static void applyTitleColor(TextView view, String color) {
        try {
            view.setTextColor(Color.parseColor(color));
        } catch (RuntimeException e) {
            // Keep the current text color.
        }
    }

    public class TypeOneHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView descView;
        public ImageView iconView;
        public ConstraintLayout container;

        public TypeOneHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_single_name);
            descView = itemView.findViewById(R.id.tv_single_desc);
            iconView = itemView.findViewById(R.id.icon_single);
            container = itemView.findViewById(R.id.constraint_single);
        }
    }

    public class TypeTwoHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView descView;
        public ImageView iconView;
        public ConstraintLayout container;

        public TypeTwoHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_single_name);
            descView = itemView.findViewById(R.id.tv_single_desc);
            iconView = itemView.findViewById(R.id.icon_single);
            container = itemView.findViewById(R.id.constraint_single_two);
        }
    }

}
