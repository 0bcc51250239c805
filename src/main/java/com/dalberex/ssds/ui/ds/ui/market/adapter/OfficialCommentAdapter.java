/*
 * Shows replies under a goods question. Each row has the replier's avatar and name, an official
 * badge when isOfficial is set, and a reply line that names the replied-to comment and colors that
 * name. setData swaps in a new list and redraws everything, and the count stays zero until a list
 * is supplied.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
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

public class OfficialCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsQuestionReply> replies;

    public OfficialCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null != replies ? replies.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder vh = (CommentViewHolder) holder;
        GoodsQuestionReply item = replies.get(position);
        Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(vh.avatar, context, item.replyUserAvatar, placeholder);
        vh.userName.setText(item.replyUserName);
        // The reply line is built only when commentName is non-empty, and otherwise replyDesc
        // shows replyText alone. For example, commentName "abc" and replyText "ok" give "回复 abc
        // ok".
        if (!TextUtils.isEmpty(item.commentName)) {
            String replyPrefix = "回复 ";
            String replyDesc = replyPrefix + item.commentName + " " + item.replyText;
            SpannableString spannableString = new SpannableString(replyDesc);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
            // highlight the name of the replied-to user
            int nameStart = replyPrefix.length();
            // The span covers only the name. With the three-character prefix "回复 " and the name
            // "abc", it spans indices 3 to 6, leaving the prefix and the reply text in the default
            // color.
            spannableString.setSpan(colorSpan, nameStart, nameStart + item.commentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.replyDesc.setText(spannableString);
        } else {
            vh.replyDesc.setText(item.replyText);
        }
        // Visibility is set both ways on every bind, so a recycled row that showed the badge loses
        // it for a non-official reply.
        vh.officialLabel.setVisibility(item.isOfficial ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_official_comment, parent, false);
        return new CommentViewHolder(view);
    }

    public void setData(List<GoodsQuestionReply> replies) {
        this.replies = replies;
        notifyDataSetChanged();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView userName;
        public TextView officialLabel;
        public TextView replyDesc;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            userName = itemView.findViewById(R.id.tv_user_name);
            officialLabel = itemView.findViewById(R.id.tv_official);
            replyDesc = itemView.findViewById(R.id.tv_reply_desc);
        }
    }
}
