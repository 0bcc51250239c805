/*
 * Recycler adapter for video comments that inflates item_video_comment rows and fills each with
 * the commenter's name, text, timestamp and avatar. Replies in a comment's replyList are rendered
 * beneath it as one VideoSubCommentView per reply inside a nested LinearLayout, rebuilt on every
 * bind. The items list and context used here are inherited from DataSetRecyclerAdapter.
 */
package com.aliyun.vodplayerview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.bc.ymwh.entity.CommentVo;
import com.bc.ymwh.view.VideoSubCommentView;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.Skeleton;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseCommentListAdapter extends DataSetRecyclerAdapter<CommentVo> {
    /**
     * Pattern passed to TimestampConverterFactory, so comment times show down to the second.
     */
    private static final String FORMAT_DATETIME_UI = "yyyy-MM-dd HH:mm:ss";

    public CourseCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseCommentViewHolder viewHolder = (CourseCommentViewHolder) holder;
        CommentVo itemData = items.get(position);
        viewHolder.tvName.setText(itemData.userName);
        viewHolder.tvCommentContent.setText(itemData.content);
        // A createTime of 0 or below is treated as absent, and the time text is cleared.
        if (itemData.createTime > 0) {
            String timeString = TimestampConverterFactory.getDataTime(itemData.createTime, FORMAT_DATETIME_UI);
            viewHolder.tvTime.setText(timeString);
        } else {
            viewHolder.tvTime.setText("");
        }
        Drawable defaultAvatar = context.getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.ivAvatar,
                context, itemData.userAvatar, defaultAvatar);
        // The reply container is shown only when at least one reply exists and is collapsed with
        // GONE otherwise.
        viewHolder.llSubContainer.setVisibility(itemData.replyList != null && itemData.replyList.size() > 0
                ? View.VISIBLE : View.GONE);
        if (itemData.replyList != null && itemData.replyList.size() > 0) {
            // Holders are recycled, so the container is emptied first. Without this, a rebind
            // would stack the replies of earlier comments under this one. With three replies, the
            // loop then adds exactly three full-width, wrap-height child views.
            viewHolder.llSubContainer.removeAllViews();
            for (int i = 0; i < itemData.replyList.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                VideoSubCommentView video_sub_comment_view = new VideoSubCommentView(context);
                CommentVo.ReplyListBean data = itemData.replyList.get(i);
                video_sub_comment_view.setData(data);
                video_sub_comment_view.setLayoutParams(params);
                viewHolder.llSubContainer.addView(video_sub_comment_view);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent,
                false);
        return new CourseCommentViewHolder(view);
    }

    /**
     * Public fields let onBindViewHolder set the views directly after casting the holder to this
     * type.
     */
    public class CourseCommentViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivAvatar;
        public TextView tvName;
        public TextView tvCommentContent;
        public TextView tvTime;
        public LinearLayout llSubContainer;

        public CourseCommentViewHolder(@NonNull View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_name);
            tvCommentContent = view.findViewById(R.id.tv_comment_content);
            tvTime = view.findViewById(R.id.tv_time);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            llSubContainer = view.findViewById(R.id.ll_sub_container);
        }
    }
}
