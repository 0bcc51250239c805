/*
 * Fills each Great row and handles opening its introduce page and deleting the attention.
 * onPostCreateView creates a CollectedGreatViewHolder as the row tag, and onBindView hands it with
 * the item to bindDataToUI. bindDataToUI sets the name, level badge colour, price, working time,
 * online state, strengths, score, counts and reply time, and wires two clicks. A delete tap
 * removes the row and calls requestDelete, which asks DsModel to delete the attention using this
 * adapter's userId and the item's userId. requestDelete then shows the returned text and notifies
 * the OnCollectedGreatListener once the list is empty.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;

public class CollectedGreatFragmentAdapter extends ArrayAdapter<Great> {

    public Context context;
    private FragmentManager fragmentManager;
    private long userId;
    /**
     * Self-reference used from the anonymous task to read getCount on this adapter.
     */
    public CollectedGreatFragmentAdapter adapter;

    private OnCollectedGreatListener listener;

    public CollectedGreatFragmentAdapter(Context context, FragmentManager fragmentManager, long userId) {
        super(context, R.layout.ds_item_attention);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.userId = userId;
        adapter = this;
    }

    /**
     * 大师ViewHolder
     */
    public class CollectedGreatViewHolder extends ViewFinder {

        private LinearLayout itemLayout;//点击跳转到该大师的主页
        private RoundRectImageView avatarView;//头像
        private TextView nameView;//用户名
        private TextView levelView;//用户等级
        private TextView priceView;//价格
        private TextView workingTimeView;//几年工作时间
        private TextView stateView;//状态
        private TextView strengthsView;//擅长
        private TextView appraiseView;//评分
        private TextView testCountView;//提问次数
        private TextView fanCountView;//粉丝数量
        private TextView replyTimeView;//回答时间
        private RelativeLayout deleteLayout;//删除关注
        private StarBar appraiseBar;

        public CollectedGreatViewHolder(View v) {
            super(v);
            deleteLayout = v.findViewById(R.id.rlDelete);
            avatarView = v.findViewById(R.id.ivAvatar);
            nameView = v.findViewById(R.id.tvGreatName);
            levelView = v.findViewById(R.id.tvGreatLevel);
            priceView = v.findViewById(R.id.tvPrice);
            workingTimeView = v.findViewById(R.id.tvWorkingTime);
            stateView = v.findViewById(R.id.tvState);
            strengthsView = v.findViewById(R.id.tvStrengths);
            appraiseBar = v.findViewById(R.id.sbAppraise);
            // Clicks on the star bar are turned off, so it only displays the score set in
            // bindDataToUI.
            appraiseBar.setClickAble(false);
            appraiseView = v.findViewById(R.id.tvAppraise);
            fanCountView = v.findViewById(R.id.tvFanCount);
            testCountView = v.findViewById(R.id.tvTestCount);
            fanCountView = v.findViewById(R.id.tvFanCount);
            testCountView = v.findViewById(R.id.tvTestCount);
            replyTimeView = v.findViewById(R.id.tvReplyTime);
            itemLayout = v.findViewById(R.id.llItem);
        }
    }

    @Override
    public void onPostCreateView(View convertView, int position) {
        CollectedGreatViewHolder holder = new CollectedGreatViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    public void onBindView(Great item, int position, View convertView, boolean isSelected) {
        CollectedGreatViewHolder holder = (CollectedGreatViewHolder) convertView.getTag();
        bindDataToUI(holder, convertView, position, item);
    }

    private void bindDataToUI(final CollectedGreatViewHolder holder, View view, final int position, final Great great) {
        // A null item returns before any view or listener is touched, so the row keeps whatever it
        // showed before.
        if (great == null) return;
        holder.nameView.setText(great.name);
        holder.levelView.setText(great.professionLevel);
        // professionLevel is compared with the senior, star and specialist strings from resources
        // to pick the badge background. It must be non-null, since equals is called on it. Any
        // other level gets the same orange shape as specialist.
        if (great.professionLevel.equals(context.getResources().getString(R.string.senior))) {
            holder.levelView.setBackgroundResource(R.drawable.common_shape_yellow_radius_2);
        } else if (great.professionLevel.equals(context.getResources().getString(R.string.star))) {
            holder.levelView.setBackgroundResource(R.drawable.common_shape_red_radius_2);
        } else if (great.professionLevel.equals(context.getResources().getString(R.string.specialist))) {
            holder.levelView.setBackgroundResource(R.drawable.common_shape_orange_radius_2);
        } else {
            holder.levelView.setBackgroundResource(R.drawable.common_shape_orange_radius_2);
        }
        holder.priceView.setText("￥" + great.floorPrice);
        // The working-time text is the working_time string, then jobTime, then the at_least_year
        // string.
        holder.workingTimeView.setText(context.getResources().getString(R.string.working_time) + great.jobTime + context.getResources().getString(R.string.at_least_year));
        // Only isOnline equal to 1 shows the state label; GONE for any other value lets the rest
        // of the row close up.
        holder.stateView.setVisibility(great.isOnline == 1 ? View.VISIBLE : View.GONE);

        // Joins services with a bullet flanked by \b characters, except that the separator after
        // the sixth entry (index 5) is a newline. With eight services the text is s0 to s5
        // bulleted, a line break, then s6 and s7. No separator follows the last entry, an empty
        // list gives empty text, and services must be non-null.
        StringBuilder stringBuilder = new StringBuilder();
        int strengthsCount = great.services.size();
        for (int i = 0; i < strengthsCount; i++) {
            String strength = great.services.get(i);
            stringBuilder.append(strength);
            if (i < strengthsCount - 1) {
                if (i != 5) {
                    stringBuilder.append("\b•\b");
                } else {
                    stringBuilder.append("\n");
                }
            }
        }
        holder.strengthsView.setText(stringBuilder);

        // Shown with one decimal in the default locale; 4.56 becomes 4.6.
        holder.appraiseView.setText(String.format("%.1f", great.score));

        holder.appraiseBar.setStarMark(great.score);

        // replyTag is split into whole hours by integer division: 150 gives 2 and the hour text,
        // while 45 gives 0 and the minute text with 45. The value -1 is then replaced by the
        // one-day text, since -1 / 60 is 0 and would otherwise land in the minute branch.
        int replyTag = great.replyTag;
        int hour = replyTag / 60;
        String replyTime;
        if (hour > 0) {
            replyTime = hour + context.getResources().getString(R.string.reply_hour);
        } else {
            replyTime = replyTag + context.getResources().getString(R.string.reply_minute);
        }
        if (great.replyTag == -1) replyTime = context.getResources().getString(R.string.reply_one_day);

        Skeleton.component().appNavigator().loadUrlToImageView(holder.avatarView, context, great.imgPath);

        holder.testCountView.setText(great.totalOrderNumber + context.getResources().getString(R.string.answer_time));
        holder.fanCountView.setText(great.fansNumber + context.getResources().getString(R.string.fans_time));
        holder.replyTimeView.setText(replyTime);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = GreatIntroduceActivity.actionView(getContext(), great.userId);
                getContext().startActivity(intent);
            }
        });

        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal comes first, so the getCount check in onSuccess counts this row as gone;
                // the item's userId is what requestDelete sends as collectId.
                remove(position);
                requestDelete(great.userId, position);
            }
        });
    }

    public void requestDelete(final long collectId, final int position) {
        new ProgressDialogTask<Void, Void, String>(fragmentManager, null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Closes the progress indicator opened in doTask, so it goes away on failure as
                // well as on success.
                dismissProgress();
                Toasts.show(context, e);
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                // The indeterminate progress is requested from doTask itself, right before the
                // model call.
                showIndeterminate(R.string.common__loading);
                // The String returned here is the text onSuccess shows as its toast.
                return DsModel.model().deleteGreatAttention(userId, collectId);
            }

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                dismissProgress();
                // When no rows remain and no listener is set, the method returns before the toast.
                // With a listener set, it is notified and the toast follows.
                if (adapter.getCount() <= 0) {
                    if (listener == null) {
                        return;
                    }
                    listener.collectedGreat();
                }
                Toaster.show(context, str);
            }
        }.executeOnDefaultThreadPool();
    }

    public void setOnCollectedGreatListener(OnCollectedGreatListener listener) {
        this.listener = listener;
    }

    public interface OnCollectedGreatListener {
        void collectedGreat();
    }

    @Override
    public int getPosition(Great item) {
        return super.getPosition(item);
    }

}
