/*
 * Binds official replies into rows that show the poster's avatar, name, a reply line and an
 * official badge. The list arrives through setData, which replaces the reference and redraws every
 * row. Until then the adapter reports zero rows. Every row uses the same layout, so there is a
 * single view holder type.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionReply;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 官方评论
 */
public class OfficialCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, resolve drawables and pass to the image loader.
     */
    private Context context;
    private List<GoodsQuestionReply> replies;

    public OfficialCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be attached before setData is ever called.
        return replies == null ?  0 : replies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final OfficialCommentViewHolder viewHolder = (OfficialCommentViewHolder) holder;
        final GoodsQuestionReply reply = replies.get(position);

        // This placeholder is handed to the image loader together with the avatar URL.
        Drawable placeDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(
                viewHolder.avatar,
                context,
                reply.replyUserAvatar,
                placeDrawable);
        viewHolder.userName.setText(reply.replyUserName);

        // The "回复 name" line is built only when there is a name to address; otherwise the reply
        // text is shown alone.
        if(!TextUtils.isEmpty(reply.commentName)){
            String by_replyName = "回复 " + reply.commentName+ " " + reply.replyText;
            SpannableString spanning = new SpannableString(by_replyName);
            // The prefix "回复 " is three characters, so the span runs from index 3 to 3 plus the
            // name length and colors just the name. For example, the name "Ann" gives span [3, 6),
            // leaving the reply text in the default color.
            spanning.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")),
                    3/*开始位置*/, reply.commentName.length()+3/* 结束位置*/, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.replyDesc.setText(spanning);
        } else {
            viewHolder.replyDesc.setText(reply.replyText);
        }

        viewHolder.officialBadge.setVisibility(reply.isOfficial ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_official_comment, parent, false);
        return new OfficialCommentViewHolder(view);
    }

    public class OfficialCommentViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView userName;
        public TextView replyDesc;
        public TextView officialBadge;

        public OfficialCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = (CircleImageView) itemView.findViewById(R.id.ivAvatar);
            userName = itemView.findViewById(R.id.tv_user_name);
            officialBadge = itemView.findViewById(R.id.tv_official);
            replyDesc = itemView.findViewById(R.id.tv_reply_desc);
        }
    }

    /**
     * Keeps the caller's list by reference and redraws every row, so later changes to that list
     * appear only after another notify.
     */
    public void setData(List<GoodsQuestionReply> replies){
        this.replies = replies;
        notifyDataSetChanged();
    }
}
