/*
 * Lays out cards from RealTeachers entries, each with an avatar, a name and a profession label
 * whose icon and background depend on the level. setData stores the list and also computes the
 * card width and gap from the screen width. onBindViewHolder then applies those numbers, so the
 * list must go through setData before any bind. A tap on a card is forwarded as
 * singleTeacherService with the bound teacher.
 */
package com.dalberex.ssds.ui.ds.ui.single.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.RealTeachers;
import com.dalberex.ssds.ui.ds.ui.single.listener.OnSingleListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SingleTeacherServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RealTeachers> items;
    private Context context;
    private OnSingleListener listener;
    /**
     * Pixel width applied to every card's container. setData computes it from the screen width and
     * the item count.
     */
    private int itemWidth;
    /**
     * Right margin between cards. It is computed and applied only when there are at most three
     * items.
     */
    private int itemMargin;

    public SingleTeacherServiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeacherServiceHolder oneItemHolder = (TeacherServiceHolder) holder;
        RealTeachers item = items.get(position);
        Drawable file = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.ic_default_avatar, null);
        Skeleton.component().appNavigator().loadUrlToImageView(oneItemHolder.avatar, Skeleton.app(), item.avatar, file);
        oneItemHolder.nameView.setText(item.name);
        oneItemHolder.levelView.setText(item.professionLevel);
        // Level 1 and level 2 each get their own icon and background. Every other value, including
        // 0 and negatives, falls back to the star style.
        if (item.level == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.common_icon_senior);
            // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is
            // first sized to its own minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            oneItemHolder.levelView.setCompoundDrawables(drawable, null, null, null);
            oneItemHolder.levelView.setBackgroundResource(R.drawable.common_shape_senior_level_radius_3);
        } else if (item.level == 2) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.common_icon_experts);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            oneItemHolder.levelView.setCompoundDrawables(drawable, null, null, null);
            oneItemHolder.levelView.setBackgroundResource(R.drawable.common_shape_red_level_radius_3);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.common_icon_star);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            oneItemHolder.levelView.setCompoundDrawables(drawable, null, null, null);
            oneItemHolder.levelView.setBackgroundResource(R.drawable.common_shape_star_level_radius_3);
        }
        // The cast assumes the item layout puts the container inside a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) oneItemHolder.container.getLayoutParams();
        layoutParams.width = itemWidth;
        // With more than three items the right margin is left untouched, so it keeps whatever the
        // layout or an earlier bind of this holder set.
        if (getItemCount() <= 3) {
            // The last card gets no right margin, so three cards and two gaps span the row.
            if (position == getItemCount() - 1) {
                layoutParams.rightMargin = 0;
            } else {
                layoutParams.rightMargin = itemMargin;
            }
        }
        oneItemHolder.container.setLayoutParams(layoutParams);
        oneItemHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.singleTeacherService(item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_single_teacher_service_item, parent, false);
        return new TeacherServiceHolder(view);
    }

    public void setData(List<RealTeachers> items) {
        this.items = items;
        // Unlike getItemCount, this calls size() directly, so items must not be null.
        int screenWidth = AndroidUtils.getScreenWidth(context);
        if (this.items.size() > 3) {
            // Each card takes a 123/375 share of the screen width, divided by about 7/6 when there
            // are more than three items. On a 1080 px screen that is 354.24 / 1.1667, truncated to
            // 303 px.
            itemWidth = (int) (screenWidth * (110 + 13f) / 375 / 1.16666666f);
        } else {
            // With three or fewer items the card keeps the full 123/375 share, which is 354 px on
            // a 1080 px screen. The space left after three cards, minus 8 dp, is split into the
            // two gaps between them.
            itemWidth = (int) (screenWidth * (110 + 13f) / 375) / 1;
            int size = screenWidth - itemWidth * 3;
            itemMargin = (int) ((size - AndroidUtils.dp2px(context, 8)) / 2.0f);
        }
        notifyDataSetChanged();
    }

    public void setOnSingleListener(OnSingleListener listener) {
        this.listener = listener;
    }

    public class TeacherServiceHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView nameView;
        public TextView levelView;
        public ConstraintLayout container;

        public TeacherServiceHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_single_avatar);
            nameView = itemView.findViewById(R.id.tv_teacher_name);
            levelView = itemView.findViewById(R.id.tv_level);
            container = itemView.findViewById(R.id.constraint_single_teacher);
        }
    }
}
