/*
 * Lists team history records. Each row shows the cover, name and period number, a status icon, a
 * status-dependent time, and a horizontal strip of member avatars shown through a fresh
 * CircleAvatarAdapter. setData replaces the records and redraws them. Tapping the row or the
 * members-count text opens TuxedoMembersActivity with the record's id.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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
import com.dalberex.ssds.ui.ds.ui.market.TuxedoMembersActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史成团
 */
public class HistoryFormedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TeamRecordHistory> records;

    public HistoryFormedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, which is the state before setData, gives zero rows.
        return records != null ? records.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryFormedViewHolder viewHolder = (HistoryFormedViewHolder) holder;
        final TeamRecordHistory record = records.get(position);

        Drawable defaultURI = context.getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.coverImage, context, record.smallCover, defaultURI);

        viewHolder.nameText.setText(record.name);
        // For example, periodsNumber 12 renders as "第12期".
        viewHolder.periodText.setText("第" + record.periodsNumber + "期");

        // Status 0, 1 and 2 map to the failure, successful and fight-in icons. Any other status
        // leaves drawable at 0, so the image is not set.
        int drawable = 0;
        if (record.status == 0) {
            drawable = R.drawable.common_iv_spell_group_failure;
        } else if (record.status == 1) {
            drawable = R.drawable.common_iv_spell_group_successful;
        } else if (record.status == 2) {
            drawable = R.drawable.common_iv_spell_group_fight_in;
        }

        if (drawable != 0) {
            viewHolder.statusImage.setImageResource(drawable);
        }

        // Status 0 shows endTime as the failure time, while 1 and 2 show clusteringTime as the
        // formed time. In both cases the text is set only when the timestamp is positive, and is
        // left empty otherwise.
        viewHolder.timeText.setText("");
        if (record.status == 0) {
            if (record.endTime > 0) {
                String endTime = TimestampConverterFactory.getYearMonthDateHourMinutes(record.endTime);
                viewHolder.timeText.setText("失败时间 " + endTime);
            }
        } else if (record.status == 1 || record.status == 2) {
            if (record.clusteringTime > 0) {
                String clusteTime = TimestampConverterFactory.getYearMonthDateHourMinutes(record.clusteringTime);
                viewHolder.timeText.setText("成团时间 " + clusteTime);
            }
        }

        // A new layout manager and CircleAvatarAdapter are attached on every bind. The nested list
        // therefore starts empty, and null or empty member lists show no avatars.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.avatarList.setLayoutManager(layoutManager);
        CircleAvatarAdapter adapter = new CircleAvatarAdapter(context);
        viewHolder.avatarList.setAdapter(adapter);
        if (record.teamMembersList != null) {
            if (record.teamMembersList.size() > 0) {
                List<String> avatars = new ArrayList<>();
                for (int i = 0; i < record.teamMembersList.size(); i++) {
                    // Keeps the first eight member avatars and then appends one empty string at
                    // index 8. For example, 12 members give 9 entries, the last being "", and 5
                    // members give 5 entries.
                    if (i < 8) {
                        avatars.add(record.teamMembersList.get(i).avatar);
                    } else if (i == 8) {
                        avatars.add("");
                    }
                }
                adapter.setData(avatars);
            }
        }

        // The whole row and the members-count text both open the members screen for this record.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMembersActivity(record);
            }
        });
        viewHolder.membersCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMembersActivity(record);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_formed, parent, false);
        return new HistoryFormedViewHolder(view);
    }

    /**
     * 数据
     */
    public void setData(List<TeamRecordHistory> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * 适配器item
     */
    public class HistoryFormedViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView nameText;
        public TextView periodText;
        public TextView timeText;
        public TextView membersCountText;
        public ImageView statusImage;
        public RecyclerView avatarList;
        public ConstraintLayout itemLayout;

        public HistoryFormedViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_goods);
            nameText = itemView.findViewById(R.id.tv_goods_name);
            periodText = itemView.findViewById(R.id.tv_expect);
            timeText = itemView.findViewById(R.id.tv_time);
            membersCountText = itemView.findViewById(R.id.tv_group_members);
            statusImage = itemView.findViewById(R.id.iv_spell_group);
            avatarList = itemView.findViewById(R.id.rv_spell_group_avatar);
            itemLayout = itemView.findViewById(R.id.constraint_item);
        }
    }

    /**
     * 成员页面
     */
    private void startMembersActivity(TeamRecordHistory history) {
        // Only the record's id is passed to TuxedoMembersActivity.actionView.
        context.startActivity(TuxedoMembersActivity.actionView(context, history.id));
    }
}
