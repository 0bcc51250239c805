/*
 * Builds one section per ConfigItem, each with a title and a nested two-column staggered grid. The
 * item's value string is JSON, decoded into an SsdsConfigItem. That object supplies the title
 * color, the two corner icons, two background images and the list that feeds a
 * SingleThreeItemAdapter. The listener set here is handed to each inner adapter when its section
 * is bound, so it must be set before the sections bind for their taps to reach it.
 */
package com.dalberex.ssds.ui.ds.ui.single.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalberex.ssds.common.util.StaggeredDividerItemDecoration;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfigItem;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.single.listener.OnSingleListener;
import com.google.gson.Gson;

import java.util.List;

public class SingleThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ConfigItem> items;
    private Context context;
    private OnSingleListener listener;

    public SingleThreeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThreeHolder threeHolder = (ThreeHolder) holder;
        // The name is set before the early returns below. A section whose JSON is empty or decodes
        // to null therefore gets its title updated and its other content cleared.
        ConfigItem item = items.get(position);
        threeHolder.nameView.setText(item.name);
        if (TextUtils.isEmpty(item.value)) {
            clearSection(threeHolder);
            return;
        }
        // Decoding runs on every bind, so a section that scrolls back into view parses its JSON
        // again.
        SsdsConfigItem configItem = new Gson().fromJson(item.value, SsdsConfigItem.class);
        if (configItem == null) {
            clearSection(threeHolder);
            return;
        }

        Drawable left = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.common_icon_single_left, null);
        Drawable right = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.common_icon_single_right, null);
        Drawable bottomBgFile = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.ic_default_course, null);
        Drawable bgFile = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.ic_default_course, null);
        Skeleton.component().appNavigator().loadUrlToImageView(threeHolder.leftIcon, Skeleton.app(), configItem.titleLeft, left);
        Skeleton.component().appNavigator().loadUrlToImageView(threeHolder.rightIcon, Skeleton.app(), configItem.titleRight, right);
        Skeleton.component().appNavigator().loadUrlToImageView(threeHolder.gradientBg, Skeleton.app(), configItem.bgImage, bgFile);
        Skeleton.component().appNavigator().loadUrlToImageView(threeHolder.bgView, Skeleton.app(), configItem.bgImageBelow, bottomBgFile);
        // titleColor should be a color string that Color.parseColor accepts, such as "#RRGGBB"; null
        // or an unknown format falls back to the layout's title color.
        threeHolder.nameView.setTextColor(threeHolder.defaultTitleColor);
        if (!TextUtils.isEmpty(configItem.titleColor)) {
            try {
                threeHolder.nameView.setTextColor(Color.parseColor(configItem.titleColor));
            } catch (IllegalArgumentException ignored) {
            }
        }

        // A fresh inner adapter is created on each bind and replaces the one on the recycled
        // holder, so no inner grid state carries over between sections.
        SingleThreeItemAdapter singleTwoAdapter = new SingleThreeItemAdapter(context);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Nested scrolling is turned off so that drags scroll the outer list rather than the inner
        // grid. The grid also does not take focus in touch mode.
        threeHolder.recycler.setNestedScrollingEnabled(false);
        threeHolder.recycler.setFocusableInTouchMode(false);
        threeHolder.recycler.setHasFixedSize(true);
        threeHolder.recycler.setLayoutManager(staggeredGridLayoutManager);
        // Each addItemDecoration call adds another decoration, and holders are rebound many times,
        // so the divider is added only when this RecyclerView has none yet.
        if (threeHolder.recycler.getItemDecorationCount() == 0) {
            threeHolder.recycler.addItemDecoration(new StaggeredDividerItemDecoration(context, 5.0F, 2));
        }
        threeHolder.recycler.setAdapter(singleTwoAdapter);
        singleTwoAdapter.setData(configItem.value);
        // The listener is passed after setData. This order is harmless because the inner adapter
        // reads the listener only when a tile is tapped.
        singleTwoAdapter.setOnSingleListener(listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_single_three_item, parent, false);
        return new ThreeHolder(view);
    }

    public void setData(List<ConfigItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnSingleListener(OnSingleListener listener) {
        this.listener = listener;
    }

    private void clearSection(ThreeHolder holder) {
        holder.leftIcon.setImageDrawable(null);
        holder.rightIcon.setImageDrawable(null);
        holder.gradientBg.setImageDrawable(null);
        holder.bgView.setImageDrawable(null);
        holder.nameView.setTextColor(holder.defaultTitleColor);
        holder.recycler.setAdapter(null);
    }

    public class ThreeHolder extends RecyclerView.ViewHolder {
        public ImageView gradientBg;
        public ImageView bgView;
        public ImageView leftIcon;
        public ImageView rightIcon;
        public TextView nameView;
        public RecyclerView recycler;
        private final ColorStateList defaultTitleColor;

        public ThreeHolder(@NonNull View itemView) {
            super(itemView);
            gradientBg = itemView.findViewById(R.id.icon_gradient_bg);
            bgView = itemView.findViewById(R.id.icon_bg);
            leftIcon = itemView.findViewById(R.id.icon_left);
            rightIcon = itemView.findViewById(R.id.icon_right);
            nameView = itemView.findViewById(R.id.tv_single_name);
            recycler = itemView.findViewById(R.id.rv_single);
            defaultTitleColor = nameView.getTextColors();

        }
    }
}
