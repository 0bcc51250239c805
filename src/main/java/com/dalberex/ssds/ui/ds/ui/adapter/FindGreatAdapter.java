/*
 * Binds each Great record to a list row, filling in the avatar, name, level badge, price,
 * experience, online label, services, score, follow state, counts and reply time. onPostCreateView
 * stores a GreatViewHolder in the row's tag once per created view, and onBindView reads it back
 * every time that row is reused. Tapping a row opens GreatIntroduceActivity with the record's
 * userId and the adapter's serviceId and isThreeAnswer. Tapping the follow area only reports the
 * current follow flag and userId to the registered OnFollowListener, and leaves the item and the
 * row unchanged.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;

public class FindGreatAdapter extends ArrayAdapter<Great> {

    /**
     * Used for string, color and drawable lookups while binding, and to start the introduce
     * activity on click.
     */
    private Context context;
    private FragmentManager fm;

    private long userId;

    private boolean isThreeAnswer;

    /**
     * Read when a row is clicked, not when it is bound, so a later setServiceId also changes the
     * target of rows already on screen.
     */
    private long serviceId;

    public FindGreatAdapter(Context context, FragmentManager fm, long serviceId, boolean isThreeAnswer) {
        super(context, R.layout.ds_item_find_great_list);
        this.context = context;
        this.fm = fm;
        this.isThreeAnswer = isThreeAnswer;
        this.serviceId = serviceId;
    }

    @Override
    public void onPostCreateView(View itemView, int viewType) {
        // The holder is made once per inflated view, and onBindView casts the tag back to
        // GreatViewHolder, so a row without this tag would fail there.
        itemView.setTag(new GreatViewHolder(itemView));
    }

    public class GreatViewHolder extends ViewFinder {

        public RoundRectImageView avatar;
        public TextView nameText;
        public TextView levelText;
        public TextView priceText;
        public TextView workingTimeText;
        public TextView stateText;
        public TextView strengthsText;
        public StarBar starBar;
        public TextView appraiseText;
        public TextView fanCountText;
        public TextView testCountText;
        public TextView replyTimeText;
        public ImageView followIcon;
        public TextView followText;
        public RelativeLayout followLayout;

        public GreatViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            followIcon = itemView.findViewById(R.id.ivFollow);
            followText = itemView.findViewById(R.id.tvFollow);
            followLayout = itemView.findViewById(R.id.rlFollow);
            nameText = itemView.findViewById(R.id.tvGreatName);
            levelText = itemView.findViewById(R.id.tvGreatLevel);
            priceText = itemView.findViewById(R.id.tvPrice);
            workingTimeText = itemView.findViewById(R.id.tvWorkingTime);
            stateText = itemView.findViewById(R.id.tvState);
            strengthsText = itemView.findViewById(R.id.tvStrengths);
            starBar = itemView.findViewById(R.id.sbAppraise);
            appraiseText = itemView.findViewById(R.id.tvAppraise);
            fanCountText = itemView.findViewById(R.id.tvFanCount);
            testCountText = itemView.findViewById(R.id.tvTestCount);
            fanCountText = itemView.findViewById(R.id.tvFanCount);
            testCountText = itemView.findViewById(R.id.tvTestCount);
            replyTimeText = itemView.findViewById(R.id.tvReplyTime);
        }
    }

    public interface OnFollowListener {
        void onFollow(int isCollect, long userId);
    }

    private OnFollowListener onfollowListener;

    public void setOnFollowListener(OnFollowListener onfollowListener) {
        this.onfollowListener = onfollowListener;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindView(Great item, int position, View view, boolean isSelected) {
        Account account = AccountCache.getInstance().getAccount();
        // When no account is cached, userId keeps whatever value an earlier bind gave it.
        if (account != null) {
            userId = account.userId;
        }

        GreatViewHolder holder = (GreatViewHolder) view.getTag();
        Drawable image = getContext().getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.avatar, getContext(), item.imgPath, image);
        // The name may carry HTML markup, which is rendered rather than shown literally, and
        // compact mode is used where the platform offers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.nameText.setText(Html.fromHtml(item.name, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.nameText.setText(Html.fromHtml(item.name));
        }
        holder.levelText.setText(item.professionLevel);
        // Matching uses exact equality with the localized level strings, so professionLevel must
        // be non-null, and any level that matches none of them gets the orange badge.
        if (item.professionLevel.equals(context.getResources().getString(R.string.senior))) {
            holder.levelText.setBackgroundResource(R.drawable.common_shape_yellow_radius_2);
        } else if (item.professionLevel.equals(context.getResources().getString(R.string.star))) {
            holder.levelText.setBackgroundResource(R.drawable.common_shape_red_radius_2);
        } else if (item.professionLevel.equals(context.getResources().getString(R.string.specialist))) {
            holder.levelText.setBackgroundResource(R.drawable.common_shape_orange_radius_2);
        } else {
            holder.levelText.setBackgroundResource(R.drawable.common_shape_orange_radius_2);
        }
        holder.priceText.setText("￥" + item.floorPrice);
        holder.workingTimeText.setText(context.getResources().getString(R.string.working_time) + item.jobTime + context.getResources().getString(R.string.at_least_year));
        // Only 1 shows the online label; any other value hides it without keeping its space.
        if (item.isOnline == 1) {
            holder.stateText.setVisibility(View.VISIBLE);
        } else {
            holder.stateText.setVisibility(View.GONE);
        }

        // Services are joined by bullets; a line break follows the sixth entry
        StringBuilder sb = new StringBuilder();
        int length = item.services.size();
        for (int i = 0; i < length; i++) {
            sb.append(item.services.get(i));
            // Separators go only between entries, so nothing trails the last one: eight services
            // read s0•s1•s2•s3•s4•s5, then a line break, then s6•s7.
            if (i < length - 1) {
                if (i != 5) {
                    sb.append(Character.toString((char) 8) + "•" + Character.toString((char) 8));
                } else {
                    sb.append("\n");
                }
            }
        }
        holder.strengthsText.setText(sb);

        // Shown with one decimal, so a score of 4 reads 4.0; the star bar is made read-only and
        // set to the same value.
        holder.appraiseText.setText(String.format("%.1f", item.score));
        holder.starBar.setClickAble(false);
        holder.starBar.setStarMark(item.score);

        // 0 means not followed; every other value counts as followed, which hides the plus icon
        // and marks the layout selected.
        if (item.isCollect == 0) {
            holder.followText.setText(context.getResources().getString(R.string.follow));
            holder.followText.setTextColor(context.getResources().getColor(R.color.orange));
            holder.followIcon.setVisibility(View.VISIBLE);
            holder.followLayout.setSelected(false);
        } else {
            holder.followText.setText(context.getResources().getString(R.string.followed));
            holder.followText.setTextColor(context.getResources().getColor(R.color.normal_text));
            holder.followIcon.setVisibility(View.GONE);
            holder.followLayout.setSelected(true);
        }

        // replyTag is split into whole hours: 150 gives 2 with the hour label, while 45 gives 0
        // and falls back to 45 with the minute label.
        int min = item.replyTag / 60;
        String replyTime = "";
        if (min > 0) {
            replyTime = min + context.getResources().getString(R.string.reply_hour);
        } else {
            replyTime = item.replyTag + context.getResources().getString(R.string.reply_minute);
        }
        // -1 divides to 0 and would read as -1 minutes, so this check must stay after the branch
        // above to replace that text with the one-day label.
        if (item.replyTag == -1) {
            replyTime = context.getResources().getString(R.string.reply_one_day);
        }
        holder.testCountText.setText(item.totalOrderNumber + context.getResources().getString(R.string.answer_time));
        holder.fanCountText.setText(item.fansNumber + context.getResources().getString(R.string.fans_time));
        holder.replyTimeText.setText(replyTime);

        // Each bind installs a new listener, so a recycled row always opens the item it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = GreatIntroduceActivity.actionView(getContext(), item.userId, serviceId, isThreeAnswer);
                context.startActivity(intent);
            }
        });

        holder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onfollowListener != null) {
                    // isCollect is passed as it stands, and the row shows a new state only after
                    // the item changes and the list rebinds.
                    onfollowListener.onFollow(item.isCollect, item.userId);
                }
            }
        });
    }


}
