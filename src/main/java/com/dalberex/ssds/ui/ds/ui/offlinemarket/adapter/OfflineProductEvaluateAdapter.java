/*
 * Lists product reviews, with a loading footer as the last row. Reviews come from the items list
 * of DataSetRecyclerAdapter. getItemCount adds one extra slot, whose view type 102 makes
 * onCreateViewHolder return the base class's loading holder, and onBindViewHolder skips that slot.
 * Each review row builds fresh nested adapters for its picture grid and its official replies. A
 * picture tap and a tap on the row both report the review to the OnProductEvaluateListener.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsCommentVo;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionReply;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 商品详细评价列表
 */
public class OfflineProductEvaluateAdapter extends DataSetRecyclerAdapter<GoodsCommentVo> {

    private Context context;
    /**
     * Optional; notifyEvaluationDetailsClick drops the click while it is null.
     */
    private OnProductEvaluateListener listener;

    public OfflineProductEvaluateAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setOnProductEvaluateListener(OnProductEvaluateListener listener) {
        this.listener = listener;
    }

    /**
     * The one route from both click sources to the listener, so the null check lives in one place.
     */
    private void notifyEvaluationDetailsClick(GoodsCommentVo commentVo) {
        if (listener != null) {
            listener.evaluationDetailsClick(commentVo);
        }
    }

    @Override
    public int getItemCount() {
        // The footer is always present, so an empty list still counts as 1. With 10 reviews the
        // count is 11: positions 0 to 9 are reviews and position 10 is the footer.
        return items.size() + 1;// 加载更多
    }

    @Override
    public int getItemViewType(int position) {
        // 102 marks the footer and 101 every review; onCreateViewHolder and onBindViewHolder rely
        // on the same last-position rule.
        return position == getItemCount() - 1 ? 102 : 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no data to bind.
        if (position == getItemCount() - 1) {
            return;
        }

        final ProductEvaluateViewHolder evaluateViewHolder = (ProductEvaluateViewHolder) holder;
        final GoodsCommentVo commentVo = items.get(position);

        Drawable circle = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(evaluateViewHolder.avatarImage, context, commentVo.commentAvatar, circle);

        evaluateViewHolder.userNameText.setText(commentVo.userName);

        // Turns off clicking on the StarBar before it shows the stored commentLevel.
        evaluateViewHolder.ratingBar.setClickAble(false);
        evaluateViewHolder.ratingBar.setRating(commentVo.commentLevel);

        evaluateViewHolder.specText.setText(commentVo.goodsSpecText);
        evaluateViewHolder.contentText.setText(commentVo.commentText);

        // For a createTime of 0 or less, timeText is cleared on this bind.
        if (commentVo.createTime > 0) {
            String t = TimestampConverterFactory.getYearMonthDate(commentVo.createTime);
            evaluateViewHolder.timeText.setText(t);
        } else {
            evaluateViewHolder.timeText.setText("");
        }
        evaluateViewHolder.evaluateCountText.setText(String.valueOf(commentVo.commentReplyCount));

        // Each bind sets a new three-column layout manager and a new picture adapter; a null image
        // list leaves the new adapter without data.
        evaluateViewHolder.picturesList.setLayoutManager(new GridLayoutManager(context, 3));
        OfflineDetailsPictureAdapter pictureAdapter = new OfflineDetailsPictureAdapter(context);
        evaluateViewHolder.picturesList.setAdapter(pictureAdapter);
        List<String> pictures = commentVo.commentGoodsImg;
        if (pictures != null) {
            pictureAdapter.setData(pictures);
        }
        // The position of the tapped picture is ignored; every picture reports the same review.
        pictureAdapter.setOnPictureListener(new OfflineDetailsPictureAdapter.OnPictureListener() {
            @Override
            public void itemClickPicture(View view, int position) {
                notifyEvaluationDetailsClick(commentVo);
            }
        });

        // Replies follow the same pattern: a fresh adapter on every bind, filled only when
        // goodsCommentReplies is not null.
        OfficialCommentAdapter replyAdapter = new OfficialCommentAdapter(context);
        evaluateViewHolder.repliesList.setLayoutManager(new LinearLayoutManager(context));
        evaluateViewHolder.repliesList.setAdapter(replyAdapter);
        List<GoodsQuestionReply> replies = commentVo.goodsCommentReplies;
        if (replies != null) {
            replyAdapter.setData(replies);
        }

        // A tap on the row reports the same review object as a picture tap does.
        evaluateViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyEvaluationDetailsClick(commentVo);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 102) {
            // The footer row uses the base class's loading holder instead of the review layout.
            return createLoadingViewHolder(parent);
        }

        View itemView = LayoutInflater.from(context).inflate(R.layout.ds_item_product_evaluate, parent, false);
        return new ProductEvaluateViewHolder(itemView);
    }

    /**
     * Looks up the review row's views once per inflated ds_item_product_evaluate layout.
     */
    public class ProductEvaluateViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarImage;
        public TextView userNameText;
        public StarBar ratingBar;
        public TextView specText;
        public TextView contentText;
        public RecyclerView picturesList;
        public RecyclerView repliesList;
        public TextView timeText;
        public TextView evaluateCountText;
        public ConstraintLayout itemLayout;

        public ProductEvaluateViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarImage = itemView.findViewById(R.id.ivAvatar);
            userNameText = itemView.findViewById(R.id.tvName);
            ratingBar = itemView.findViewById(R.id.sbEvaluate);
            specText = itemView.findViewById(R.id.tvSpec);
            contentText = itemView.findViewById(R.id.tvContent);
            picturesList = itemView.findViewById(R.id.rvPicture);
            repliesList = itemView.findViewById(R.id.rvReply);
            timeText = itemView.findViewById(R.id.tvTime);
            evaluateCountText = itemView.findViewById(R.id.tvEvaluateCount);
            itemLayout = itemView.findViewById(R.id.layout_item_evaluate);
        }
    }

    /**
     * Receives the review whose row or picture was tapped.
     */
    public interface OnProductEvaluateListener {
        void evaluationDetailsClick(GoodsCommentVo commentVo);
    }

}
