/*
 * Shows live rooms in a RecyclerView with fixed-height rows and opens the matching viewer when a
 * row is tapped. setData swaps in a new list and redraws every row. Binding turns the room status
 * into a label, marks rooms whose isFree is 0 with a tag icon, shows the heat count, and loads the
 * cover with a default drawable. All rows share one timestamp that drops repeat taps within a
 * second. enterRoom logs an analytics event, then either sends the user to login or opens a viewer
 * chosen by room type.
 */
package com.dalberex.ssds.ui.ds.ui.course;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.tencent.qcloud.xiaozhibo.audience.LiveVerticalScreenActivity;
import com.tencent.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveViewHolder> {

    /**
     * Time of the last accepted tap, shared by every row; 0 means no tap has been accepted yet.
     */
    private long lastClickTime = 0;

    private Context context;
    private List<RoomDetails> rooms;
    /**
     * Height in pixels applied to every row in onCreateViewHolder.
     */
    private int itemHeight;

    public LiveAdapter(Context context, int itemHeight) {
        this.context = context;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData is first called, counts as empty.
        return rooms == null ? 0 : rooms.size();
    }

    public void setData(List<RoomDetails> data) {
        // Keeps the passed list itself; notifyDataSetChanged rebinds every row, since no per-item
        // difference is computed.
        rooms = data;
        // refresh
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewHolder liveViewHolder, int i) {
        final RoomDetails room = rooms.get(i);

        switch (room.status) {
            case 1:
                // Status 1 formats liveDate with a pattern assembled from pieces: year, month and
                // day with Chinese unit characters, then hours and minutes. The live_start text is
                // appended after it.
                String prefix = DateTimeUtils.longToString(room.liveDate, "yyyy" + "年" + "MM" + "月" + "dd" + "日" + " HH:mm");
                liveViewHolder.getStatusView().setText(prefix + context.getResources().getString(R.string.live_start));
                break;
            case 2:
                liveViewHolder.getStatusView().setText(context.getResources().getString(R.string.living));
                break;
            case 3:
                liveViewHolder.getStatusView().setText(context.getResources().getString(R.string.live_playback));
                break;
            case 4:
                liveViewHolder.getStatusView().setText(context.getResources().getString(R.string.live_end));
                break;
            // Any status outside 1 to 4 shows the unknown_state text.
            default:
                liveViewHolder.getStatusView().setText(context.getResources().getString(R.string.unknown_state));
                break;
        }

        liveViewHolder.getTitleView().setText(room.title);

        // isFree equal to 0 shows the tag icon; every other value hides it.
        liveViewHolder.getTagIcon().setVisibility(room.isFree == 0 ? View.VISIBLE : View.GONE);

        liveViewHolder.getCountView().setText(context.getResources().getString(R.string.heat) + ": " + room.hotCount);
        // The default drawable is handed to the image loader together with the cover URL.
        Drawable default_icon = context.getResources().getDrawable(R.drawable.ic_default_banner);
        Skeleton.component().appNavigator().loadUrlToImageView(liveViewHolder.getCoverImage(),
                context, room.cover, default_icon);

        liveViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a tap at time T enters the room and stores T. A tap at T+600 ms
                // shows the toast and leaves the stored time unchanged. A tap at T+1200 ms enters
                // again and stores that new time.
                if (lastClickTime == 0) {
                    enterRoom(room);
                    lastClickTime = System.currentTimeMillis();
                } else {
                    long thisTime = System.currentTimeMillis();
                    if ((thisTime - lastClickTime) > 1000) {
                        lastClickTime = thisTime;
                        enterRoom(room);
                    } else {
                        Toaster.show(context, context.getResources().getString(R.string.do_not_touch));
                    }
                }
            }
        });
    }

    /**
     * 打开直播间
     *
     * @param room
     */
    private void enterRoom(RoomDetails room) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", room.title);
        map.put("unionId", String.valueOf(room.id));
        map.put("type", String.valueOf(room.type));
        // The event is logged before the login check, so it is recorded even when the user is sent
        // to login instead.
        MobclickAgent.onEventObject(context, "course_home_live", map);

        // Without a cached account no room is opened; only the login screen starts.
        if (AccountCache.getInstance().getAccount() == null) {
            //apply for login
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
        } else {
            // Type 1 opens TCAudienceActivity, and every other type opens
            // LiveVerticalScreenActivity, both with the room id.
            if (room.type == 1) {
                context.startActivity(TCAudienceActivity.actionView(context, room.id));
            } else {
                context.startActivity(LiveVerticalScreenActivity.actionView(context, room.id));
            }

        }
    }

    @NonNull
    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ds_item_course_live, viewGroup, false);
        // Replaces the inflated layout params so each row fills the width and is exactly
        // itemHeight pixels tall, whatever height the layout file gives.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

        LiveViewHolder viewHolder = new LiveViewHolder(itemView);

        return viewHolder;
    }

    /**
     * Holds the looked-up child views; rootView is the item view itself and receives the click
     * listener set in onBindViewHolder.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder {

        private View              rootView;
        private RoundRectImageView coverImage;
        private TextView           statusView;
        private ImageView          tagIcon;
        private TextView           titleView;
        private TextView           countView;

        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            coverImage = itemView.findViewById(R.id.ivCourse);
            statusView = itemView.findViewById(R.id.tvStatus);
            tagIcon = itemView.findViewById(R.id.ivTag);
            titleView = itemView.findViewById(R.id.tvTitle);
            countView = itemView.findViewById(R.id.tvCount);

        }

        public TextView getStatusView() {
            return statusView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getTagIcon() {
            return tagIcon;
        }

        public TextView getCountView() {
            return countView;
        }

        public RoundRectImageView getCoverImage() {
            return coverImage;
        }

        public View getRootView() {
            return rootView;
        }
    }
}
