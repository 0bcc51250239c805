/*
 * Displays a list of picture URLs as image rows and reports taps on a row to an OnPictureListener
 * together with its position. setData replaces the list and redraws it. Each bind loads the URL
 * into the row's ImageView, passing the square default avatar drawable to the loader.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
 * 商品详情图片
 */
public class DetailsPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> pictures;
    private OnPictureListener listener;

    public DetailsPictureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, which is the state before setData, yields zero rows.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder viewHolder = (PictureViewHolder) holder;
        String picture = pictures.get(position);

        // The default drawable is resolved again on every bind and handed to the image loader with
        // the URL.
        Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(
                viewHolder.image, context, picture, defaultDrawable);

        // The listener sits on the surrounding LinearLayout, so a tap anywhere in the row counts;
        // with no OnPictureListener set, taps do nothing.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_details_picture, parent, false);
        return new PictureViewHolder(view);
    }

    /**
     * 数据
     */
    public void setData(List<String> pictures) {
        // Keeps the given list by reference and redraws every row.
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    /**
     * 适配器item
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final LinearLayout layout;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_picture);
            layout = itemView.findViewById(R.id.layout_picture);
        }
    }

    /**
     * 点击图片
     */
    public interface OnPictureListener {
        /**
         * position is the index into the list last given to setData.
         */
        void itemClickPicture(View view, int position);
    }

    public void setOnPictureListener(OnPictureListener listener) {
        this.listener = listener;
    }
}
