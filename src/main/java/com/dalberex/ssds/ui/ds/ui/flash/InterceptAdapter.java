/*
 * Renders rows of ServiceZoneEavesdropVO items, each with a sound button whose frame animation and
 * caption show which item is playing. Each new row view gets a ViewHolder2 as its tag in
 * onPostCreateView, and onBindView reads it back. It fills the static fields through bind, then
 * sets the caption and animation from the shared isPlayingId and isPlaying state that setIsPlay
 * writes. Clicks on the sound area go to OnItemClickListener together with the row's animation,
 * while clicks on the rest of the row go to OnItemClickListener1; both listeners are read from
 * fields at click time.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.common.widget.view.BorderLabelTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.newHome.ServiceZoneEavesdropVO;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class InterceptAdapter extends ArrayAdapter<ServiceZoneEavesdropVO> {
    private Context context;
    /**
     * Boxed flag paired with isPlayingId; the two are only written together, in setIsPlay.
     */
    private Boolean isPlaying;

    private OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;
    /**
     * Id of the item whose playback state is shown; rows with any other id get the idle caption.
     */
    private long isPlayingId;
    public InterceptAdapter(Context context) {
        super(context, R.layout.ds_item_intercept);
        this.context = context;
    }

    @Override
    public void onPostCreateView(View view, int viewType) {
        view.setTag(new InterceptAdapter.ViewHolder2(view));
    }

    /**
     * Stores the playing item and its state, then redraws every row so both the old and the new
     * item pick up their captions and animations.
     */
    public void setIsPlay(long isPlayingId, boolean isPlaying){
        this.isPlayingId = isPlayingId;
        this.isPlaying = isPlaying;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public void onBindView(final ServiceZoneEavesdropVO item, int viewType, View itemView, boolean isSelected) {

        final InterceptAdapter.ViewHolder2 holder = (InterceptAdapter.ViewHolder2) itemView.getTag();

        holder.bind(holder, item);

        // The drawable that bind put on ivSound must be an AnimationDrawable or this cast fails;
        // the same object is later handed to the sound click listener so the caller can start or
        // stop it.
        final AnimationDrawable animation = (AnimationDrawable) holder.sound.getDrawable();
        // Example: with isPlayingId 7, row 7 runs the animation and shows the pause caption while
        // playing, or stops it and shows the play caption when paused; every other row falls
        // through to the else branch.
        if (item.id == isPlayingId && Boolean.TRUE.equals(isPlaying)) {
            animation.start();   // 开始播放动画
            holder.score.setText(context.getResources().getString(R.string.click_to_pause));
        } else if (item.id == isPlayingId && Boolean.FALSE.equals(isPlaying)) {
            animation.stop();   // 结束播放动画
            holder.score.setText(context.getResources().getString(R.string.click_to_play));
        } else {
            animation.stop();

            // Idle rows repeat the caption rule from bindData: a score of 5 shows 5 followed by
            // the unlock string, and a score of 0 or less shows the play caption.
            if (item.score > 0) {
                holder.score.setText(item.score + context.getResources().getString(R.string.unlock_by_intergation));
            } else {
                holder.score.setText(context.getResources().getString(R.string.click_to_play));
            }
            holder.sound.setImageDrawable(animation);
        }

        // Listeners are set again on every bind, so a recycled view always reports the item it
        // currently shows, captured here as the final item.
        holder.soundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    try {
                        // An IOException thrown by the listener is caught and only printed, so the
                        // click otherwise has no effect.
                        onItemClickListener.OnItemClick(view, item, animation);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener1 != null) {
                    try {
                        onItemClickListener1.OnItemClick(view, item);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Overload chosen by argument type: an OnItemClickListener1 becomes the whole-row listener,
     * not the sound-area one.
     */
    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.onItemClickListener1 = listener;
    }
    /**
     * Inner rather than static, because bindData reads the adapter's context and
     * InterceptAdapter.this.
     */
    public class ViewHolder2 extends ViewFinder {
        public CircleImageView avatar;
        public TextView name;
        public BorderLabelTextView tag;
        public RelativeLayout topLayout;
        public TextView desc;
        public TextView date;
        public TextView score;
        public TextView amount;
        public ImageView sound;
        public RelativeLayout soundLayout;

        public ViewHolder2(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.ivAvatarUser);
            name = itemView.findViewById(R.id.tvName);
            tag = itemView.findViewById(R.id.tvTag);
            topLayout = itemView.findViewById(R.id.rlTop);
            desc = itemView.findViewById(R.id.tvDesc);
            date = itemView.findViewById(R.id.tvDate);
            score = itemView.findViewById(R.id.tvScore);
            amount = itemView.findViewById(R.id.tvAmount);
            sound = itemView.findViewById(R.id.ivSound);
            soundLayout = itemView.findViewById(R.id.rlSound);
        }

        /**
         * Calls bindData on the holder passed in, which onBindView supplies as this same holder.
         */
        public void bind(InterceptAdapter.ViewHolder2 holder, ServiceZoneEavesdropVO item) {

            holder.bindData(item);
        }

        private void bindData(ServiceZoneEavesdropVO item) {
            Resources r = context.getResources();
            Drawable drawable = r.getDrawable(R.drawable.ic_default_avatar);

            Skeleton.component().appNavigator().loadUrlToImageView(avatar, InterceptAdapter.this.getContext(), item.avatar, drawable);

            name.setText(item.name);
            tag.setText(item.typeTitle);
            desc.setText(item.questionTitle);
            date.setText(DateTimeUtils.getDate_time(Long.valueOf(item.time)));
            amount.setText(String.valueOf(item.number) + context.getResources().getString(R.string.listened));

            // Resets the sound icon to the idle animation drawable before onBindView applies the
            // playing state.
            sound.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_sound_anim));

            if (item.score > 0) {
                score.setText(item.score + context.getResources().getString(R.string.unlock_by_intergation));
            } else {
                score.setText(context.getResources().getString(R.string.click_to_play));
            }
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, ServiceZoneEavesdropVO service, AnimationDrawable anim) throws IOException;
    }
    public interface OnItemClickListener1 {
        void OnItemClick(View v, ServiceZoneEavesdropVO service) throws IOException;
    }
}
