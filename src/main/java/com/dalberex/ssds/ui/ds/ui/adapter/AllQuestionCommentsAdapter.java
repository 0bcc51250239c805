/*
 * Renders QuestionComment items as rows that pair the commenting user with the great being
 * commented on. Each row shows both avatars, the date, the user's name produced by
 * Texts.shieldingName, the comment text, the great's name and score. Tapping the great's avatar
 * opens GreatIntroduceActivity for that great. As in the other ArrayAdapter subclasses,
 * onPostCreateView stores a QuestionCommentViewHolder as the row tag, and onBindView depends on
 * that tag being present.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.Texts;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.QuestionComment;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 点评列表adapter
 */
public class AllQuestionCommentsAdapter extends ArrayAdapter<QuestionComment> {

    /**
     * Used for resources, for image loading and for starting the profile activity from the click
     * listener.
     */
    private Context context;

    public AllQuestionCommentsAdapter(Context context) {
        super(context, R.layout.ds_item_all_comments);
        this.context = context;
    }

    @Override
    public void onPostCreateView(View view, int layoutId) {
        QuestionCommentViewHolder holder = new QuestionCommentViewHolder(view);
        view.setTag(holder);
    }

    @Override
    public void onBindView(QuestionComment data, int position, View convertView, boolean isScrolling) {
        final QuestionCommentViewHolder holder = (QuestionCommentViewHolder) convertView.getTag();
        bindDataToUI(holder, position, data);
    }

    private void bindDataToUI(QuestionCommentViewHolder holder, int postion, final QuestionComment data) {
        // A null item skips binding entirely and leaves the recycled row's old content and click
        // listener in place.
        if (data == null) {
            return;
        }

        Drawable defaultAvatarDrawable = context.getResources().getDrawable(R.drawable.ic_default);

        // greatAccountVO must be non-null, because its imgPath, name, score and userId are all
        // read with no check. Both avatars share the same default drawable.
        Skeleton.component().appNavigator().loadUrlToImageView(holder.getGreatAvatar(), context, data.greatAccountVO.imgPath, defaultAvatarDrawable);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.getUserAvatar(), context, data.imgPath, defaultAvatarDrawable);
        // The long createTime is formatted to the second with a 24-hour clock.
        holder.getDate().setText(DateTimeUtils.longToString(data.createTime, "yyyy-MM-dd HH:mm:ss"));
        holder.getUserName().setText(Texts.shieldingName(data.phone));
        holder.getDesc().setText(data.commentContent);
        holder.getGreatName().setText(data.greatAccountVO.name);
        // "%.1f" rounds the score to one decimal using the device's default locale. For example,
        // 4.67 becomes "4.7", and the decimal separator can be a comma in some locales.
        holder.getScore().setText(String.format("%.1f", data.greatAccountVO.score));

        // A fresh listener is set on every bind, so a recycled row opens the profile of the item
        // it currently shows rather than the item it first displayed. data is final so the
        // anonymous class can capture it.
        holder.getGreatAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = GreatIntroduceActivity.actionView(context, data.greatAccountVO.userId);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Caches the seven child views looked up in the constructor. The getters only return them.
     */
    public class QuestionCommentViewHolder extends ViewFinder {

        public QuestionCommentViewHolder(View v) {
            super(v);
            avatarGreat = v.findViewById(R.id.ivAvatarGreat);
            avatarUser = v.findViewById(R.id.ivAvatarUser);
            userNameText = v.findViewById(R.id.tvUserName);
            descText = v.findViewById(R.id.tvDesc);
            greatNameText = v.findViewById(R.id.tvGreatName);
            scoreText = v.findViewById(R.id.tvCommentScore);
            dateText = v.findViewById(R.id.tvDate);
        }

        private CircleImageView avatarGreat;
        private CircleImageView avatarUser;
        private TextView userNameText;
        private TextView descText;
        private TextView greatNameText;
        private TextView scoreText;
        private TextView dateText;


        public CircleImageView getGreatAvatar() {
            return avatarGreat;
        }

        public CircleImageView getUserAvatar() {
            return avatarUser;
        }


        public TextView getDate() {
            return dateText;
        }

        public TextView getUserName() {
            return userNameText;
        }

        public TextView getDesc() {
            return descText;
        }

        public TextView getGreatName() {
            return greatNameText;
        }

        public TextView getScore() {
            return scoreText;
        }
    }
}
