/*
 * Loads each avatar URL into a circular image view through the app navigator's image loader,
 * passing a fallback drawable with every call. The last row's container is narrowed to 35dp after
 * its image is bound. setData stores the list and redraws every row; until it is called, the count
 * is zero.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CircleAvatarAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * May be null; getItemCount then returns 0 and no binding happens.
     */
    private List<String> avatarUrls;

    public CircleAvatarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return avatarUrls != null ? avatarUrls.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;

        String avatar = avatarUrls.get(position);
        // The same fallback drawable resource is passed to the loader with every URL.
        Drawable drawable = context.getResources().getDrawable(R.drawable.common_cion_more_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(
                avatarViewHolder.avatarImage, context, avatar, drawable);

        // Only the row at the last index gets its container width changed; all other rows keep the
        // width from the layout.
        int index = avatarUrls.size() - 1;
        if (index == position) {
            applyAvatarWidth(avatarViewHolder);
        } else {
            ViewGroup.LayoutParams params = avatarViewHolder.avatarLayout.getLayoutParams();
            params.width = avatarViewHolder.defaultWidth;
            avatarViewHolder.avatarLayout.setLayoutParams(params);
        }
    }

    /**
     * The value from dp2px is cast to int, which truncates any fraction, and is written into the
     * existing layout params so the other params are kept.
     */
    private void applyAvatarWidth(AvatarViewHolder viewHolder) {
        int with = (int) AndroidUtils.dp2px(context, 35);
        ViewGroup.LayoutParams params = viewHolder.avatarLayout.getLayoutParams();
        params.width = with;
        viewHolder.avatarLayout.setLayoutParams(params);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_circle_avatar, parent, false);
        return new AvatarViewHolder(itemView);
    }

    public class AvatarViewHolder
            extends RecyclerView.ViewHolder {

        public CircleImageView avatarImage;
        public ConstraintLayout avatarLayout;
        private final int defaultWidth;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarImage = itemView.findViewById(R.id.ivAvatar);
            avatarLayout = itemView.findViewById(R.id.constraint_avatar);
            defaultWidth = avatarLayout.getLayoutParams().width;
        }
    }

    /**
     * A null list is accepted and shows nothing. A non-null list is stored by reference.
     */
    public void setData(List<String> avatars) {
        this.avatarUrls = avatars;
        notifyDataSetChanged();
    }

}
