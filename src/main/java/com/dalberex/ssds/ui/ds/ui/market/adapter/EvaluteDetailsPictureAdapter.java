/*
 * Shows evaluation picture URLs in a RecyclerView and forwards image taps, with the row position,
 * to an OnPictureListener. setData swaps the list and redraws it. Unlike the goods-detail picture
 * adapter, it inflates item_evalute_details_picture, loads images without a default drawable, and
 * listens for clicks on the ImageView itself.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;

import java.util.List;

/**
 * 评价详情图片
 */
public class EvaluteDetailsPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> pictures;
    private OnPictureListener listener;

    public EvaluteDetailsPictureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, which is the state before setData, counts as zero rows.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EvaluteDetailsPictureViewHolder viewHolder = (EvaluteDetailsPictureViewHolder) holder;
        String picture = pictures.get(position);
        // Uses the three-argument loadUrlToImageView, so no default drawable is supplied here.
        Skeleton.component().appNavigator().loadUrlToImageView(
                viewHolder.image, context, picture);
        // Only the image is clickable; taps on the rest of the row are not forwarded.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClickPicture(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evalute_details_picture, parent, false);
        return new EvaluteDetailsPictureViewHolder(view);
    }

    /**
     * 数据
     */
    public void setData(List<String> pictures) {
        // Keeps the given list by reference and refreshes all rows.
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    /**
     * 适配器item
     */
    public static class EvaluteDetailsPictureViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final LinearLayout layout;

        public EvaluteDetailsPictureViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_picture);
            layout = itemView.findViewById(R.id.layout_picture);
        }
    }

    /**
     * 点击图片
     */
    public interface OnPictureListener {
        void itemClickPicture(View view, int position);
    }

    public void setOnPictureListener(OnPictureListener listener) {
        this.listener = listener;
    }
}
