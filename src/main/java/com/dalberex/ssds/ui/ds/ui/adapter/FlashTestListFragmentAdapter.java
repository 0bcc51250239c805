/*
 * Shows a paged list of Question records with a loading footer after the last one. Each row shows
 * a title, description, counts and icon, and a tap opens QuestionDetailActivity with the
 * question's id. getItemCount, getItemViewType and onCreateViewHolder together reserve the final
 * position for the footer view built by createLoadingViewHolder, and onBindViewHolder binds only
 * question rows.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Question;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionDetailActivity;

public class FlashTestListFragmentAdapter extends DataSetRecyclerAdapter<Question> {

    // 102: loading footer, 101: question item
    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position: with 3 questions, positions 0 to 2 get type
        // 101 and position 3 gets 102; with none, the only position is the footer.
        if (position == getItemCount() - 1) {
            return 102;
        }
        return 101;
    }

    public FlashTestListFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped, so items.get is reached only for positions below
        // items.size().
        if (holder instanceof MyViewHolder) {
            // Captured so the click opens the question bound now; each bind installs a fresh
            // listener for the recycled row.
            final Question question = items.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.bind(question, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = QuestionDetailActivity.actionView(context, question.id);
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 101) {
            return new MyViewHolder(inflater, parent);
        } else {
            return createLoadingViewHolder(parent);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * These initializers run after the super constructor has inflated the row, so itemView is
         * already set when findViewById is called.
         */
        private RoundRectImageView avatar = itemView.findViewById(R.id.ivAvatar);
        private TextView titleText = itemView.findViewById(R.id.tvTitle);
        private TextView descText = itemView.findViewById(R.id.tvDesc);
        private TextView testCountText = itemView.findViewById(R.id.tvTestCount);
        private TextView commentCountText = itemView.findViewById(R.id.tvCommentCount);
        private TextView collectCountText = itemView.findViewById(R.id.tvCollectCount);
        private View dividerView = itemView.findViewById(R.id.viewDivider);

        public MyViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.ds_item_quick_test, parent, false));
        }

        public void bind(Question question, int position) {
            titleText.setText(question.questionTitle);
            descText.setText(question.questionDescribe);

            // Each count sits between a localized prefix and the times suffix.
            testCountText.setText(context.getResources().getString(R.string.calculate) + question.orderNumber + context.getResources().getString(R.string.times));
            commentCountText.setText(context.getResources().getString(R.string.comment) + question.commentNumber + context.getResources().getString(R.string.times));
            collectCountText.setText(context.getResources().getString(R.string.collected) + question.collectNumber + context.getResources().getString(R.string.times));


            Drawable image = context.getResources().getDrawable(R.drawable.ic_default);
            Skeleton.component().appNavigator().loadUrlToImageView(avatar, context, question.questionIcon, image);

            // The divider is hidden only under the last question, the row just above the footer; a
            // later rebind shows it again if that position is no longer last.
            if (position == items.size() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
