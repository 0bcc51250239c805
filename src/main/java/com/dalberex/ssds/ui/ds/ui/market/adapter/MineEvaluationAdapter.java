/*
 * Lists the user's own product reviews. Each row shows the goods image, name, spec text, a
 * read-only star rating at the comment level, the review text, and a three-column grid of the
 * review's pictures through a nested DetailsPictureAdapter. Rows come from the items list
 * inherited from DataSetRecyclerAdapter, which also supplies the count.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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

public class MineEvaluationAdapter extends DataSetRecyclerAdapter<GoodsCommentVo> {
    private Context context;

    public MineEvaluationAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final EvaluationViewHolder vh = (EvaluationViewHolder) holder;
        GoodsCommentVo item = items.get(position);
        Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(vh.goodsImage, context, item.goodsImg, placeholder);
        vh.goodsName.setText(item.name);
        vh.label.setText(item.goodsSpecText);
        // Disabling clicks is repeated on every bind so the stars stay display-only. setStarMark
        // then draws commentLevel.
        vh.ratingBar.setClickAble(false);
        vh.ratingBar.setStarMark(item.commentLevel);
        vh.evaluationDesc.setText(item.commentText);
        // A fresh nested adapter and grid manager are built on every bind. A recycled row
        // therefore never shows the previous review's pictures, at the cost of new objects per
        // bind.
        DetailsPictureAdapter adapter = new DetailsPictureAdapter(context);
        vh.pictureList.setLayoutManager(new GridLayoutManager(context, 3));
        vh.pictureList.setAdapter(adapter);
        adapter.setData(item.commentGoodsImg);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_evaluation, parent, false);
        return new EvaluationViewHolder(view);
    }

    /**
     * Non-static, so each holder keeps a reference to the enclosing adapter. container and
     * thankText are looked up but not filled by the bind.
     */
    public class EvaluationViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView goodsImage;
        public TextView goodsName;
        public TextView label;
        public StarBar ratingBar;
        public TextView evaluationDesc;
        public RecyclerView pictureList;
        public TextView thankText;

        public EvaluationViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.icon_image);
            goodsName = itemView.findViewById(R.id.tv_goods_desc);
            label = itemView.findViewById(R.id.tv_label);
            ratingBar = itemView.findViewById(R.id.star_bar);
            evaluationDesc = itemView.findViewById(R.id.tv_evaluation_desc);
            pictureList = itemView.findViewById(R.id.rv_picture);
            thankText = itemView.findViewById(R.id.tv_thank_evaluation);
            container = itemView.findViewById(R.id.ll_mine_evaluation);
        }
    }
}
