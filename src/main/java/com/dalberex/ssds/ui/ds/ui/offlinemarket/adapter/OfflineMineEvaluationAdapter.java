/*
 * Shows the user's product reviews. Each row loads the product image, name and spec text, a star
 * rating, the review text and a three-column grid of the review's photos. Rows come from the items
 * list inherited from DataSetRecyclerAdapter, and each one is inflated from item_mine_evaluation
 * and wrapped in MineEvaluationViewHolder.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsCommentVo;

/**
 * 我的评价适配
 */
public class OfflineMineEvaluationAdapter extends DataSetRecyclerAdapter<GoodsCommentVo> {
    private Context context;

    public OfflineMineEvaluationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the inherited items list directly, with no null check in this class.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MineEvaluationViewHolder evaluationViewHolder = (MineEvaluationViewHolder) holder;
        GoodsCommentVo goodsCommentVo = items.get(position);
        Drawable errorDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(evaluationViewHolder.icon, context, goodsCommentVo.goodsImg, errorDrawable);
        evaluationViewHolder.goodsDesc.setText(goodsCommentVo.name);
        evaluationViewHolder.label.setText(goodsCommentVo.goodsSpecText);
        // The star bar is made non-clickable before commentLevel is applied, so here it displays
        // the stored rating.
        evaluationViewHolder.starBar.setClickAble(false);
        evaluationViewHolder.starBar.setStarMark(goodsCommentVo.commentLevel);
        evaluationViewHolder.evaluationDesc.setText(goodsCommentVo.commentText);
        // A new picture adapter and a new three-column GridLayoutManager are created on every
        // bind, so a recycled row's nested list is rebuilt from this review's commentGoodsImg.
        OfflineDetailsPictureAdapter adapter = new OfflineDetailsPictureAdapter(context);
        evaluationViewHolder.pictureList.setLayoutManager(new GridLayoutManager(context, 3));
        evaluationViewHolder.pictureList.setAdapter(adapter);
        adapter.setData(goodsCommentVo.commentGoodsImg);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_evaluation, parent, false);
        return new MineEvaluationViewHolder(view);
    }

    /**
     * Looks up each row's views once, at inflation. As an inner class, each holder keeps a
     * reference to the adapter that created it.
     */
    public class MineEvaluationViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView goodsDesc;
        public TextView label;
        public StarBar starBar;
        public TextView evaluationDesc;
        public RecyclerView pictureList;
        public TextView thankEvaluation;
        public LinearLayout mineEvaluationLayout;

        public MineEvaluationViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_image);
            goodsDesc = itemView.findViewById(R.id.tv_goods_desc);
            label = itemView.findViewById(R.id.tv_label);
            starBar = itemView.findViewById(R.id.star_bar);
            evaluationDesc = itemView.findViewById(R.id.tv_evaluation_desc);
            pictureList = itemView.findViewById(R.id.rv_picture);
            thankEvaluation = itemView.findViewById(R.id.tv_thank_evaluation);
            mineEvaluationLayout = itemView.findViewById(R.id.ll_mine_evaluation);
        }
    }

}
