/*
 * Feeds a reward-ranking list into a RecyclerView through the refresh library's
 * BaseRecyclerAdapter. setData replaces the backing list and redraws, while clear, insert and
 * remove hand that same list to the base class's helpers. onCreateViewHolder inflates a rank row
 * and looks up its views, and onBindViewHolder fills it: a medal image for the first three places
 * and a number for the rest, then the user's name, a fate-level badge, the amount and the avatar.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.data.AwardRanking;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SimpleAdapter extends BaseRecyclerAdapter<SimpleAdapter.SimpleAdapterViewHolder> {

    private Context context;
    /**
     * Null until setData is called; the adapter reports zero items until then.
     */
    private List<AwardRanking> list;

    public SimpleAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        clear(list);
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null when position is at or past the end, e.g. position 5 on a five-item list.
     */
    public AwardRanking getItem(int position) {
        if (position < list.size())
            return list.get(position);
        return null;
    }

    /**
     * Does nothing while no list has been set.
     */
    public void insert(AwardRanking data, int postion) {
        if (list != null)
            insert(list, data, postion);
    }

    public void remove(int postion) {
        remove(list, postion);
    }

    public void setData(List<AwardRanking> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holders made here pass isItem false, so no child views are looked up and every field stays
     * null; item rows that get bound data are created by onCreateViewHolder, which passes true.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row shares a single view type.
        return 0;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        public TextView tvRank;
        public ImageView ivRewardTop;
        public CircleImageView ivAvatar;
        public ImageView ivFateLevel;
        public TextView tvName;
        public TextView tvAmount;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                tvRank = view.findViewById(R.id.tvRank);
                ivRewardTop = view.findViewById(R.id.ivRewardTop);
                ivAvatar = view.findViewById(R.id.ivAvatar);
                ivFateLevel = view.findViewById(R.id.ivFateLevel);
                tvName = view.findViewById(R.id.tvName);
                tvAmount = view.findViewById(R.id.tvAmout);
            }
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_rank, parent, false);
        return new SimpleAdapterViewHolder(layout, true);
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {
        AwardRanking ranking = list.get(position);

        // Positions 0, 1 and 2 replace the number with a medal image; each branch sets both views'
        // visibility because a recycled holder may carry the other state.
        if (position == 0) {
            holder.tvRank.setVisibility(View.GONE);
            holder.ivRewardTop.setVisibility(View.VISIBLE);
            holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no1);
        } else if (position == 1) {
            holder.tvRank.setVisibility(View.GONE);
            holder.ivRewardTop.setVisibility(View.VISIBLE);
            holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no2);
        } else if (position == 2) {
            holder.tvRank.setVisibility(View.GONE);
            holder.ivRewardTop.setVisibility(View.VISIBLE);
            holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no3);
        } else {
            holder.tvRank.setVisibility(View.VISIBLE);
            holder.ivRewardTop.setVisibility(View.GONE);
            // Ranks are one-based, so position 3 shows "4".
            holder.tvRank.setText((position + 1) + "");
        }

        // A null name leaves the view's previous text in place.
        if (ranking.userName != null) {
            holder.tvName.setText(ranking.userName);
        }

        String fateLevel = ranking.fateLevel;
        // The constant comes first in each equals call, so a null fateLevel matches nothing and
        // reaches the final branch.
        if ("翰林文圣".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_hlws);
        } else if ("大学士".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_daxueshi);
        } else if ("状元".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_zhuangyuan);
        } else if ("榜眼".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_bangyan);
        } else if ("探花".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_tanhua);
        } else if ("进士".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_jinshi);
        } else if ("举人".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_juren);
        } else if ("秀才".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_xiucai);
        } else {
            // Any level not listed above, including null, gets the ic_fate_level_tongsheng badge.
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_tongsheng);
        }

        holder.tvAmount.setText(ranking.amount + "");
        // Handed to the image loader along with the avatar URL as the default head image.
        Drawable defaultHead = context.getResources().getDrawable(R.drawable.ic_default_avatar);

        Skeleton.component().appNavigator().loadUrlToImageView(holder.ivAvatar, context, ranking.userAvatar, defaultHead);
    }
}
