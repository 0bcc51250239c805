/*
 * Lists TeamMembersHistory entries, showing an avatar, nickname, join number, join date and either
 * a status label or a commission amount for each. setData replaces the list and refreshes it.
 * onBindViewHolder reads one entry per row into the views that MemberViewHolder found once per
 * inflated row. Which right-hand view appears is decided first by status and then by
 * brokerageStatus.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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

public class TuxedoMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stays null until setData is called, and getItemCount then reports zero rows.
     */
    private List<TeamMembersHistory> members;

    public TuxedoMembersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View memberView = LayoutInflater.from(context).inflate(R.layout.item_tuxedo_members, parent, false);
        return new MemberViewHolder(memberView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberHolder = (MemberViewHolder) holder;
        TeamMembersHistory member = members.get(position);
        // The square default avatar is passed to the image loader as the placeholder for the
        // member's avatar URL.
        Drawable placeholderDrawable = context.getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(memberHolder.getAvatarView(), context,
                member.avatar, placeholderDrawable);
        memberHolder.getNameView().setText(member.nickname);
        memberHolder.getTuxedoNumberView().setText("参团编号：" + member.joinTeamNumber);
        // Only positive timestamps are formatted, so for other values the time text is cleared
        // here.
        if (member.createTime > 0) {
            String date = TimestampConverterFactory.getYearMonthDate(member.createTime);
            memberHolder.getTimeView().setText(date);
        } else {
            memberHolder.getTimeView().setText("");
        }
        // Both right-hand views get their visibility on every bind, so a recycled row never keeps
        // the previous member's state. For example, status 1 shows the spell label and hides the
        // amount. Status 2 with brokerageStatus 1 shows the amount, and status 2 with
        // brokerageStatus 0 shows neither view.
        if (member.status == 1) {
            memberHolder.getSpellView().setVisibility(View.VISIBLE);
            memberHolder.getMoneyView().setVisibility(View.GONE);
        } else {
            memberHolder.getSpellView().setVisibility(View.GONE);
            if (member.brokerageStatus == 1) {
                // The amount is StringUtil.formatZero applied to brokerage, prefixed with a plus
                // sign and the yen/yuan sign.
                memberHolder.getMoneyView().setText("+\u00A5" + StringUtil.formatZero(member.brokerage));
                memberHolder.getMoneyView().setVisibility(View.VISIBLE);
            } else {
                memberHolder.getMoneyView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the list reference and refreshes every row. Passing null empties the list.
     */
    public void setData(List<TeamMembersHistory> data) {
        members = data;
        notifyDataSetChanged();
    }

    /**
     * Keeps the row's views in private fields, which the adapter reads through getters.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatarView;
        private TextView nameView;
        private TextView tuxedoNumberView;
        private TextView timeView;
        private TextView spellView;
        private TextView moneyView;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            nameView = itemView.findViewById(R.id.tv_name);
            spellView = itemView.findViewById(R.id.tv_spell);
            timeView = itemView.findViewById(R.id.tv_time);
            tuxedoNumberView = itemView.findViewById(R.id.tv_tuxedo_number);
            moneyView = itemView.findViewById(R.id.tv_money);
        }

        public CircleImageView getAvatarView() {
            return this.avatarView;
        }

        public TextView getNameView() {
            return this.nameView;
        }

        public TextView getTuxedoNumberView() {
            return this.tuxedoNumberView;
        }

        public TextView getTimeView() {
            return this.timeView;
        }

        public TextView getSpellView() {
            return this.spellView;
        }

        public TextView getMoneyView() {
            return this.moneyView;
        }
    }
}
