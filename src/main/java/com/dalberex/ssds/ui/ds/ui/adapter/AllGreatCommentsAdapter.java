/*
 * Renders GreatComment items as rows showing an avatar, a name produced by Texts.shieldingName
 * from the phone, the formatted creation time, a flow of tag chips and the comment text.
 * onPostCreateView builds one GreatCommentViewHolder per inflated row and stores it as the view's
 * tag. onBindView reads that tag back and passes it to bindDataToUI. Every row being bound must
 * therefore have gone through onPostCreateView first, or the cast of the tag fails.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.Texts;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.GreatComment;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 点评列表adapter
 */
public class AllGreatCommentsAdapter extends ArrayAdapter<GreatComment> {

    /**
     * Used for resource lookups, for the image loader and for inflating the tag chip views.
     */
    private Context context;

    public AllGreatCommentsAdapter(Context context) {
        super(context, R.layout.ds_item_comment_intro);
        this.context = context;
    }

    @Override
    public void onPostCreateView(View view, int layoutId) {
        GreatCommentViewHolder holder = new GreatCommentViewHolder(view);
        view.setTag(holder);
    }

    @Override
    public void onBindView(GreatComment data, int position, View convertView, boolean isScrolling) {
        final GreatCommentViewHolder holder = (GreatCommentViewHolder) convertView.getTag();
        bindDataToUI(holder, position, data, isScrolling);
    }

    private void bindDataToUI(GreatCommentViewHolder holder, int postion, GreatComment data, boolean isScrolling) {
        // A null item returns before any view is touched, so the recycled row keeps showing
        // whatever it was last bound to.
        if (data == null) {
            return;
        }

        // The drawable is fetched on every bind and passed to loadUrlToImageView together with
        // imgPath.
        Drawable defaultAvatarDrawable = context.getResources().getDrawable(R.drawable.ic_default);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.getAvatar(), context, data.imgPath, defaultAvatarDrawable);
        holder.getUserName().setText(Texts.shieldingName(data.phone));
        // createTime is a long, rendered with a 24-hour pattern that is precise to the second.
        holder.getTime().setText(DateTimeUtils.longToString(data.createTime, "yyyy-MM-dd HH:mm:ss"));

        List<String> downLoadTagList = data.tagName;

        holder.getTagLayout().removeAllViews();

        // One chip is inflated from ds_item_comment_tag_intro for each tag name, in list order,
        // and added to the flow layout. A null or empty tag list adds no chips.
        if (downLoadTagList != null && downLoadTagList.size() > 0) {
            for (int i = 0; i < downLoadTagList.size(); i++) {
                View labelView = LayoutInflater.from(context).inflate(R.layout.ds_item_comment_tag_intro, null);
                TextView textView = labelView.findViewById(R.id.tvCommentTag);
                textView.setText(data.tagName.get(i));
                holder.getTagLayout().addView(labelView);
            }
        }
        // The flow layout's tag always holds the position of the item most recently bound into it.
        holder.getTagLayout().setTag(postion);
        holder.getDesc().setText(data.commentContent);
    }

    /**
     * Resolves the five child views once in the constructor so that binding never repeats
     * findViewById. The getters only return the cached references.
     */
    public class GreatCommentViewHolder extends ViewFinder {

        public GreatCommentViewHolder(View v) {
            super(v);
            avatarImage = v.findViewById(R.id.ivAvatar);
            userNameText = v.findViewById(R.id.tvUserName);
            timeText = v.findViewById(R.id.tvCommentTime);
            tagLayout = v.findViewById(R.id.flCommentTag);
            descText = v.findViewById(R.id.tvCommentDesc);
        }

        private CircleImageView avatarImage;
        private TextView userNameText;
        private TextView timeText;
        private FlowLayout tagLayout;
        private TextView descText;

        public CircleImageView getAvatar() {
            return avatarImage;
        }

        public TextView getUserName() {
            return userNameText;
        }

        public TextView getTime() {
            return timeText;
        }


        public FlowLayout getTagLayout() {
            return tagLayout;
        }

        public TextView getDesc() {
            return descText;
        }
    }
}
