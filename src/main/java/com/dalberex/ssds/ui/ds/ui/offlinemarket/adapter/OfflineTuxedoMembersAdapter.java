/*
 * Lists team-join history entries, showing an avatar, a nickname, a join number, a join date, and
 * either spellView or a brokerage amount. setData stores the list and redraws all rows. Each bind
 * reads one TeamMembersHistory entry and decides which of the last two views is visible.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.TeamMembersHistory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OfflineTuxedoMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored by reference from setData; null shows zero rows.
     */
    private List<TeamMembersHistory> members;

    public OfflineTuxedoMembersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder topticViewHolder = (MemberViewHolder) holder;
        TeamMembersHistory member = members.get(position);
        // Square default avatar, passed to the image loader together with the member's avatar URL.
        Drawable holderInside = context.getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(topticViewHolder.avatar,
                context, member.avatar, holderInside);
        topticViewHolder.nameView.setText(member.nickname);
        topticViewHolder.tuxedoNumberView.setText("参团编号：" + member.joinTeamNumber);
        // The date is only written for a positive createTime; otherwise the view is cleared.
        if (member.createTime > 0) {
            String getYearMonthDate = TimestampConverterFactory.getYearMonthDate(member.createTime);
            topticViewHolder.timeView.setText(getYearMonthDate);
        } else {
            topticViewHolder.timeView.setText("");
        }
        // A status of 1 shows spellView and hides the amount. Any other status hides spellView and
        // shows the amount only when brokerageStatus is 1. Every branch sets visibility, so a
        // recycled row does not carry the previous member's choice.
        if (member.status == 1) {
            topticViewHolder.spellView.setVisibility(View.VISIBLE);
            topticViewHolder.moneyView.setVisibility(View.GONE);
        } else {
            topticViewHolder.spellView.setVisibility(View.GONE);
            if (member.brokerageStatus == 1) {
                // The text is a plus sign, then a yuan sign, then whatever StringUtil.formatZero
                // returns for brokerage.
                topticViewHolder.moneyView
                        .setText(
                                 "+" + "¥" + StringUtil.formatZero(member.brokerage));
                topticViewHolder.moneyView.setVisibility(View.VISIBLE);
            } else {
                topticViewHolder.moneyView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_tuxedo_members,
                parent, false);
        return new MemberViewHolder(contentView);
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<TeamMembersHistory> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    /**
     * Looks up the six views of item_tuxedo_members once, for each row created.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatar;
        private TextView nameView;
        private TextView spellView;
        private TextView timeView;
        private TextView tuxedoNumberView;
        private TextView moneyView;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.ivAvatar);
            nameView = itemView.findViewById(R.id.tv_name);
            spellView = itemView.findViewById(R.id.tv_spell);
            timeView = itemView.findViewById(R.id.tv_time);
            tuxedoNumberView = itemView.findViewById(R.id.tv_tuxedo_number);
            moneyView = itemView.findViewById(R.id.tv_money);
        }
    }
}
