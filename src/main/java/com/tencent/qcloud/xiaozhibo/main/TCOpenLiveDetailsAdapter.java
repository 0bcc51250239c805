/*
 * Binds a list of RoomDetails to rows that show the title, cover image, status label and start
 * time. Each row tap is forwarded to a single OnOpenLiveListener. setData swaps in a new list and
 * redraws every row. Until setData is first called the list is null and the item count is 0.
 */
package com.tencent.qcloud.xiaozhibo.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.tencent.qcloud.xiaozhibo.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 开播列表（主播）
 */

public class TCOpenLiveDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored by reference from setData. It stays null until the first non-null list arrives.
     */
    private List<RoomDetails> roomDetails;
    private OnOpenLiveListener mOnOpenLiveListener;

    public TCOpenLiveDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (roomDetails != null) {
            return roomDetails.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates this holder type.
        TCOpenLiveDetailsViewHolder openHolder = (TCOpenLiveDetailsViewHolder) holder;
        Drawable defaultImage = context.getResources().getDrawable(R.drawable.ic_default_banner);
        final RoomDetails roomDetail = roomDetails.get(position);

        openHolder.tvLiveName.setText(roomDetail.title);
        Skeleton.component().appNavigator().loadUrlToImageView(
                openHolder.ivLiveImage, context, roomDetail.cover, defaultImage);

        //直播状态 0 禁用 1 待开播 2 开播中
        int status = roomDetail.status;

        // Status values other than 0, 1 and 2 set no text, so the label keeps whatever it already
        // showed.
        if (status == 0) {
            openHolder.tvAirConditionStatus.setText("禁用");
        } else if (status == 1) {
            openHolder.tvAirConditionStatus.setText("待开播");
        } else if (status == 2) {
            openHolder.tvAirConditionStatus.setText("开播中");
        }

        // liveDate is formatted as epoch milliseconds with two spaces between date and time. For
        // example, a value falling on 5 March at 14:30 local time shows as 03/05  14:30.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd  HH:mm");

        // A liveDate of 0 or below clears the time text, so a recycled row shows no earlier time.
        if (roomDetail.liveDate > 0){
            String time = simpleDateFormat.format(roomDetail.liveDate);
            openHolder.tvAirConditionTime.setText("开播时间：" + time);
        } else {
            openHolder.tvAirConditionTime.setText("");
        }

        // The listener captures the row's item as it was at bind time. When no listener is set,
        // the tap does nothing.
        openHolder.llOpenLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnOpenLiveListener != null){
                    mOnOpenLiveListener.openLive(roomDetail);
                }
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.tc_open_live_details_item, parent, false);
        return new TCOpenLiveDetailsViewHolder(view);
    }

    public class TCOpenLiveDetailsViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView ivLiveImage;
        private TextView tvLiveName;
        private TextView tvAirConditionStatus;
        private TextView tvAirConditionTime;
        private LinearLayout llOpenLive;

        public TCOpenLiveDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            ivLiveImage = itemView.findViewById(R.id.iv_live_image);
            tvLiveName = itemView.findViewById(R.id.tv_live_name);
            tvAirConditionStatus = itemView.findViewById(R.id.tv_air_condition_status);
            tvAirConditionTime = itemView.findViewById(R.id.tv_air_condition_time);
            llOpenLive = itemView.findViewById(R.id.ll_open_live);

        }
    }

    /**
     * Null is ignored so the current rows stay. Any other list replaces the whole data set and
     * redraws every row, including an empty list, which clears the list.
     */
    public void setData(List<RoomDetails> roomDetails) {
        if (null == roomDetails) {
            return;
        }

        this.roomDetails = roomDetails;
        notifyDataSetChanged();
    }

    public void setOnOpenLiveListener(OnOpenLiveListener onOpenLiveListener){

        this.mOnOpenLiveListener = onOpenLiveListener;
    }

    /**
     * The activity implements this in initEvent to start publishing for the tapped room.
     */
    public interface OnOpenLiveListener {

        void openLive(RoomDetails mRoomDetail);
    }

}
