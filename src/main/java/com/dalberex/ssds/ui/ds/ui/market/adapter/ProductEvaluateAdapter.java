/*
 * Lists product reviews from the inherited items list, followed by one loading footer row that is
 * always present. Each review row shows the reviewer's avatar and name, a read-only star rating,
 * the spec, the text, the date and the reply count. It also holds two nested lists: a three-column
 * grid of review pictures and a list of official replies. Tapping the row or any picture sends
 * that review to the single OnProductEvaluateListener through notifyDetailsClick. View type 102
 * marks the footer, which the inherited createLoadingViewHolder builds, and 101 marks a review
 * row.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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

public class ProductEvaluateAdapter extends DataSetRecyclerAdapter<GoodsCommentVo> {

    /**
     * Kept alongside the superclass copy to load drawables and build nested layout managers and
     * adapters.
     */
    private Context context;

    private OnProductEvaluateListener listener;

    public interface OnProductEvaluateListener{
        void evaluationDetailsClick(GoodsCommentVo commentVo);
    }
    public ProductEvaluateAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row is reserved for the footer, so an empty items list still gives a count of
        // 1, with position 0 as the footer.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        // the last position is the loading footer
        if(position == getItemCount()-1){
            return 102;
        }

        // Every position before the last is a review row.
        return 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer position is skipped, since its holder comes from createLoadingViewHolder and
        // has no review data.
        if(position != getItemCount()-1) {
            EvaluateViewHolder evaluateViewHolder = (EvaluateViewHolder)holder;
            GoodsCommentVo goodsCommentVo = items.get(position);

            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);

            Skeleton.component().appNavigator().loadUrlToImageView(evaluateViewHolder.avatar,context,goodsCommentVo.commentAvatar,drawable);

            evaluateViewHolder.userName.setText(goodsCommentVo.userName);
            // Clicks are turned off so the star bar only displays the review's level.
            evaluateViewHolder.ratingBar.setClickAble(false);
            evaluateViewHolder.ratingBar.setRating(goodsCommentVo.commentLevel);
            evaluateViewHolder.spec.setText(goodsCommentVo.goodsSpecText);
            evaluateViewHolder.content.setText(goodsCommentVo.commentText);

            long createTime = goodsCommentVo.createTime;
            // Only a positive createTime is formatted with getYearMonthDate; for 0 or less, the
            // time view is cleared during this bind.
            if(createTime>0){
                evaluateViewHolder.time.setText(TimestampConverterFactory.getYearMonthDate(createTime));
            } else {
                evaluateViewHolder.time.setText("");
            }
            evaluateViewHolder.evaluateCount.setText(String.valueOf(goodsCommentVo.commentReplyCount));

            // A fresh three-column grid and picture adapter are created on each bind, so a reused
            // holder shows only the current review's pictures.
            evaluateViewHolder.picturesList.setLayoutManager(new GridLayoutManager(context,3));
            DetailsPictureAdapter pictureAdapter = new DetailsPictureAdapter(context);
            evaluateViewHolder.picturesList.setAdapter(pictureAdapter);
            List<String> commentGoodsImg = goodsCommentVo.commentGoodsImg;
            // A null picture list leaves the new adapter empty.
            if(commentGoodsImg!=null) {
                pictureAdapter.setData(commentGoodsImg);
            }
            pictureAdapter.setOnPictureListener(new DetailsPictureAdapter.OnPictureListener() {
                @Override
                public void itemClickPicture(View view, int position) {
                    // The picture index is ignored: any picture opens the same review details as a
                    // tap on the row.
                    notifyDetailsClick(goodsCommentVo);
                }
            });


            // The reply list is also rebuilt on every bind and stays empty when
            // goodsCommentReplies is null.
            OfficialCommentAdapter commentAdapter = new OfficialCommentAdapter(context);
            evaluateViewHolder.repliesList.setLayoutManager(new LinearLayoutManager(context));
            evaluateViewHolder.repliesList.setAdapter(commentAdapter);

            List<GoodsQuestionReply> goodsCommentReplies = goodsCommentVo.goodsCommentReplies;
            if(goodsCommentReplies!=null) {
                commentAdapter.setData(goodsCommentReplies);
            }

            evaluateViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyDetailsClick(goodsCommentVo);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Footer rows get the inherited loading holder, and every other type inflates a review
        // row.
        if (viewType == 102) {
            return createLoadingViewHolder(parent);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.ds_item_product_evaluate,parent,false);

        return new EvaluateViewHolder(view);
    }


    public class EvaluateViewHolder extends RecyclerView.ViewHolder{

        public CircleImageView avatar;
        public TextView userName;
        public StarBar ratingBar;
        public TextView spec;
        public TextView content;
        public RecyclerView picturesList;
        public RecyclerView repliesList;
        public TextView time;
        public TextView evaluateCount;


        public ConstraintLayout itemLayout;

        public EvaluateViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.ivAvatar);
            userName = itemView.findViewById(R.id.tvName);
            ratingBar = itemView.findViewById(R.id.sbEvaluate);
            spec = itemView.findViewById(R.id.tvSpec);
            content = itemView.findViewById(R.id.tvContent);
            picturesList = itemView.findViewById(R.id.rvPicture);
            repliesList = itemView.findViewById(R.id.rvReply);
            time = itemView.findViewById(R.id.tvTime);
            evaluateCount = itemView.findViewById(R.id.tvEvaluateCount);


            itemLayout = itemView.findViewById(R.id.layout_item_evaluate);
        }
    }

    public void setOnProductEvaluateListener(OnProductEvaluateListener listener){

        this.listener = listener;
    }

    /**
     * Taps are dropped while no listener is set.
     */
    private void notifyDetailsClick(GoodsCommentVo commentVo){
        if(listener!=null){
            listener.evaluationDetailsClick(commentVo);
        }
    }



}
