/*
 * Lists Great entries so the user can choose among them. Each row shows an avatar, the name, a
 * level badge whose colour depends on the level, the reply time, pricing, an optional coupon,
 * answer and follower counts, a selected marker and a busy label. The set of selected user ids is
 * supplied from outside through setSelectedId, and the marker is derived from it on every bind.
 * Row clicks go to an OnItemClickListener, while avatar clicks open GreatIntroduceActivity
 * directly. Holders are created in onPostCreateView and stored as row tags for onBindView.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.GreatAcceptParam;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;

import java.util.ArrayList;

/**
 * 选择专员列表Adapter
 */
public class ChooseGreatAdapter extends ArrayAdapter<Great> {
    /**
     * Used for string and drawable resources, image loading and starting the profile activity.
     */
    private Context context;
    /**
     * Holds the user ids whose rows show the selected marker. Membership is tested with contains
     * on data.userId.
     */
    private ArrayList<Long> allSelectId = new ArrayList<>();

    public ChooseGreatAdapter(Context context) {
        super(context, R.layout.ds_item_great_choose);
        this.context = context;
    }

    /**
     * A great counts as busy when it does not accept orders at all, or when today's accepted count
     * has reached a limit that is not -1. For example, with acceptOrder true and a limit of 5, a
     * count of 5 gives busy and a count of 4 does not. With a limit of -1 the great is never busy.
     * greatAcceptOrderNumberVO must be non-null.
     */
    public boolean isGreatBusy(Great data) {
        GreatAcceptParam acceptParam = data.greatAcceptOrderNumberVO;
        boolean result = false;
        if (acceptParam.acceptOrder) {
            // A limit of -1 means there is no cap, so the daily count is ignored.
            if (acceptParam.acceptLimitNumber == -1) {
                result = false;
            } else {
                if (acceptParam.todayAcceptOrderNumber >= acceptParam.acceptLimitNumber) {
                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onPostCreateView(View view, int layoutId) {
        ChooseGreatViewHolder holder = new ChooseGreatViewHolder(view);
        view.setTag(holder);
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null turns off
     * row-click callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list by reference rather than copying it, then rebinds every row so the
     * selected markers match the new ids.
     */
    public void setSelectedId(ArrayList<Long> selectedId) {
        this.allSelectId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(final Great data, int position, View convertView, boolean isScrolling) {
        ChooseGreatViewHolder holder = (ChooseGreatViewHolder) convertView.getTag();
        holder.greatNameText.setText(data.name);
        holder.levelText.setText(data.professionLevel);
        // The level text is matched against localized resource strings. Senior gets a yellow
        // badge, star gets a red one, and specialist or any other value gets orange.
        // professionLevel must be non-null because equals is called on it.
        if (data.professionLevel.equals(context.getResources().getString(R.string.senior))) {
            holder.levelText.setBackgroundResource(R.drawable.common_shape_yellow_radius_2);
        } else if (data.professionLevel.equals(context.getResources().getString(R.string.star))) {
            holder.levelText.setBackgroundResource(R.drawable.common_shape_red_radius_2);
        } else if (data.professionLevel.equals(context.getResources().getString(R.string.specialist))) {
            holder.levelText.setBackgroundResource(R.drawable.common_shape_orange_radius_2);
        } else {
            holder.levelText.setBackgroundResource(R.drawable.common_shape_orange_radius_2);
        }

        String replyTime;
        // Integer division picks the unit. A replyTag of 150 gives 150 / 60 = 2, shown with the
        // reply_hour suffix. A replyTag of 45 gives 0, so the raw 45 is shown with the
        // reply_minute suffix.
        if (data.replyTag / 60 > 0) {
            replyTime = (data.replyTag / 60) + context.getResources().getString(R.string.reply_hour);
        } else {
            replyTime = data.replyTag + context.getResources().getString(R.string.reply_minute);
        }

        // This check runs after the unit choice because -1 / 60 is 0 in Java, which first lands in
        // the minute branch. The reply_one_day text then overwrites that result.
        if (data.replyTag == -1) {
            replyTime = context.getResources().getString(R.string.reply_one_day);
        }
        holder.replyTimeText.setText(replyTime);

        // When a marketing price exists, marketMoneyText shows it and moneyText shows the regular
        // price struck through. Otherwise moneyText is hidden and marketMoneyText shows the
        // regular price.
        if (data.greatAcceptOrderNumberVO.marketingPrice > 0) {
            holder.moneyText.setVisibility(View.VISIBLE);
            holder.marketMoneyText.setText("￥" + data.greatAcceptOrderNumberVO.marketingPrice);
            holder.moneyText.setText("￥" + data.greatAcceptOrderNumberVO.price);
            //增加中间的横线
            holder.moneyText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.moneyText.setVisibility(View.GONE);
            holder.marketMoneyText.setText("￥" + data.greatAcceptOrderNumberVO.price);
        }

        // The coupon and its description are shown or hidden together, depending only on whether
        // the coupon string is null or empty.
        if (TextUtils.isEmpty(data.greatAcceptOrderNumberVO.coupon)) {
            holder.couponText.setVisibility(View.GONE);
            holder.couponDescText.setVisibility(View.GONE);
        } else {
            holder.couponText.setVisibility(View.VISIBLE);
            holder.couponDescText.setVisibility(View.VISIBLE);
            holder.couponText.setText(data.greatAcceptOrderNumberVO.coupon);
        }
        holder.answerCountText.setText(data.totalOrderNumber + context.getResources().getString(R.string.answer_time));
        holder.followCountText.setText(data.fansNumber + context.getResources().getString(R.string.fans_time));

        // The selected marker reflects allSelectId on every bind. Nothing in this adapter changes
        // that list when a row is tapped.
        holder.quickTypeImage.setSelected(allSelectId.contains(data.userId));

        // The busy label appears exactly when isGreatBusy returns true.
        holder.statusText.setVisibility(isGreatBusy(data) ? View.VISIBLE : View.GONE);

        Drawable defaultAvatarDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.avatarImage, context, data.imgPath, defaultAvatarDrawable);

        // The avatar opens the profile for this row's userId directly, without going through
        // onItemClickListener.
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GreatIntroduceActivity.actionView(context, data.userId));
            }
        });

        // Row clicks are forwarded with the bound Great item. Nothing happens when no listener is
        // set.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v, data);
                }
            }
        });
    }

    /**
     * Set through setOnItemClickListener. It stays null until then.
     */
    private ChooseGreatAdapter.OnItemClickListener onItemClickListener;

    /**
     * The callback receives the clicked row view and the Great item bound to it.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, Great data);
    }

    /**
     * Exposes the row's child views as public fields, filled once in the constructor and read
     * directly by onBindView.
     */
    public class ChooseGreatViewHolder extends ViewFinder {
        public ChooseGreatViewHolder(View v) {
            super(v);
            avatarImage = v.findViewById(R.id.ivAvatar);
            greatNameText = v.findViewById(R.id.tvGreatName);
            levelText = v.findViewById(R.id.tvLevel);
            replyTimeText = v.findViewById(R.id.tvReplyTime);
            statusText = v.findViewById(R.id.tvGreatStatus);
            moneyText = v.findViewById(R.id.tvMoney);
            marketMoneyText = v.findViewById(R.id.tvMarketMoney);
            answerCountText = v.findViewById(R.id.tvAnswerCount);
            followCountText = v.findViewById(R.id.tvFollowCount);
            quickTypeImage = v.findViewById(R.id.ivQuickType);
            couponDescText = v.findViewById(R.id.tvCouponDesc);
            couponText = v.findViewById(R.id.tvCoupon);
        }

        public RoundRectImageView avatarImage;
        public TextView greatNameText;
        public TextView levelText;
        public TextView replyTimeText;
        public TextView statusText;
        public TextView moneyText;
        public TextView marketMoneyText;
        public TextView answerCountText;
        public TextView followCountText;
        public ImageView quickTypeImage;
        public TextView couponDescText;
        public TextView couponText;
    }
}
