/*
 * Lists past group records (TeamRecordHistory), one item_history_formed row each with cover, name,
 * period number, a status image, a status-dependent time line and a horizontal strip of member
 * avatars. setData swaps in the list and redraws all rows. Tapping the row or the member-count
 * view opens OfflineTuxedoMembersActivity for that record's id. Each bind builds a new
 * LinearLayoutManager and CircleAvatarAdapter for the nested RecyclerView and feeds it at most
 * nine entries.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.TeamRecordHistory;
import com.dalberex.ssds.ui.ds.ui.market.adapter.CircleAvatarAdapter;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineTuxedoMembersActivity;

import java.util.ArrayList;
import java.util.List;

public class OfflineHistoryFormedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TeamRecordHistory> histories;

    public OfflineHistoryFormedAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TeamRecordHistory> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before setData or after setData(null), gives zero rows.
        return histories != null ? histories.size() : 0;
    }



    /**
     * Shared by both click targets, so each one opens the same screen using history.id.
     */
    private void openTeamMembers(TeamRecordHistory history) {
        context.startActivity(OfflineTuxedoMembersActivity.actionView(context, history.id));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HistoryFormedViewHolder mHistoryFormedViewHolder = (HistoryFormedViewHolder) holder;
        TeamRecordHistory history = this.histories.get(position);

        // Placeholder used when the cover URL cannot be loaded.
        Drawable errorDrawable = context.getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(mHistoryFormedViewHolder.coverView, context, history.smallCover, errorDrawable);
        mHistoryFormedViewHolder.nameView.setText(history.name);
        // The period number is wrapped in "第" and "期"; for example, periodsNumber 3 shows "第3期".
        mHistoryFormedViewHolder.expectView.setText("第"+history.periodsNumber+"期");
        // Zero means no status matched; a status other than 0, 1 or 2 leaves the image view
        // showing whatever it held before.
        int statusRes = 0;
        if (history.status == 0) {
            statusRes = R.drawable.common_iv_spell_group_failure;
        }else if (history.status == 1) {
            statusRes = R.drawable.common_iv_spell_group_successful;
        }else if (history.status == 2) {
            statusRes = R.drawable.common_iv_spell_group_fight_in;
        }
        if (statusRes != 0) {
            mHistoryFormedViewHolder.groupStatusView.setImageResource(statusRes);
        }

        // Status 0 shows endTime with the 失败时间 prefix, and statuses 1 and 2 both show
        // clusteringTime with the 成团时间 prefix; a non-positive timestamp leaves the text empty.
        mHistoryFormedViewHolder.timeView.setText("");
        if (history.status == 0) {
            if (history.endTime > 0) {
                String endTime = TimestampConverterFactory.getYearMonthDateHourMinutes(history.endTime);
                mHistoryFormedViewHolder.timeView.setText("失败时间 "+endTime);
            }
        }else if (history.status == 1 || history.status == 2) {
            if (history.clusteringTime > 0) {
                String clusteringTime = TimestampConverterFactory.getYearMonthDateHourMinutes(history.clusteringTime);
                mHistoryFormedViewHolder.timeView.setText("成团时间 "+clusteringTime);
            }
        }

        // A new layout manager and adapter are attached on every bind, replacing whatever the
        // nested list held, so no avatar state carries over between recycled rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHistoryFormedViewHolder.avatarList.setLayoutManager(linearLayoutManager);
        CircleAvatarAdapter avatarAdapter = new CircleAvatarAdapter(context);
        mHistoryFormedViewHolder.avatarList.setAdapter(avatarAdapter);
        List<String> list = new ArrayList<>();
        // Copies the avatars of the first eight members and then adds one empty string if a ninth
        // member exists. For example, 12 members give 8 URLs plus "" (9 entries), and 5 members
        // give 5 URLs. With no members, setData is never called on the new adapter.
        if (history.teamMembersList != null && history.teamMembersList.size() > 0) {
            for (int i=0;i<history.teamMembersList.size();i++) {
                if (i< 8) {
                    list.add(history.teamMembersList.get(i).avatar);
                } else if (i == 8) {
                    list.add("");
                }

            }
            avatarAdapter.setData(list);
        }
        // history is captured at bind time, so the tap opens the record that was bound to this
        // row.
        mHistoryFormedViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTeamMembers(history);
            }
        });

        mHistoryFormedViewHolder.membersCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTeamMembers(history);
            }
        });

    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_history_formed, viewGroup, false);
        return new HistoryFormedViewHolder(v);
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class HistoryFormedViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView expectView;
        public TextView timeView;
        public TextView membersCountView;
        public ImageView groupStatusView;
        public RecyclerView avatarList;
        public ConstraintLayout itemLayout;
        public HistoryFormedViewHolder(@NonNull View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.iv_goods);
            nameView = itemView.findViewById(R.id.tv_goods_name);
            expectView = itemView.findViewById(R.id.tv_expect);
            timeView = itemView.findViewById(R.id.tv_time);
            membersCountView = itemView.findViewById(R.id.tv_group_members);
            groupStatusView = itemView.findViewById(R.id.iv_spell_group);
            avatarList = itemView.findViewById(R.id.rv_spell_group_avatar);
            itemLayout = itemView.findViewById(R.id.constraint_item);
        }

    }
}
