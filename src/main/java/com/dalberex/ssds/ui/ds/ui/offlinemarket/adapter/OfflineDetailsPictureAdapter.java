/*
 * Shows a list of image URLs as item_details_picture rows, loading each one into an ImageView with
 * a square placeholder on error. setData swaps in the caller's list and redraws all rows. Taps on
 * a row's container are passed, with the tapped view and position, to an optional
 * OnPictureListener, so the host decides what a tap does.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.annotation.SuppressLint;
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

public class OfflineDetailsPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> pictures;

    /**
     * Optional; while it is null, taps on pictures are ignored.
     */
    private OnPictureListener listener;

    public interface OnPictureListener{
        void itemClickPicture(View v, int position);
    }

    public void setOnPictureListener(OnPictureListener listener) {
        this.listener = listener;
    }

    public OfflineDetailsPictureAdapter(Context context) {
        this.context=context;
    }

    public void setData(List<String> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after setData(null), the adapter shows no rows.
        if (pictures != null){
            return pictures.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PictureViewHolder mPictureViewHolder = (PictureViewHolder) holder;
        String picture = this.pictures.get(position);

        // Image shown when the picture URL cannot be loaded.
        Drawable errorDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(mPictureViewHolder.imageView, context, picture, errorDrawable);
        // The click target is the LinearLayout around the image, not the ImageView; the position
        // passed on is the one captured when the row was bound.
        mPictureViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.itemClickPicture(view,position);
                }

            }
        });

    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_details_picture, viewGroup, false);
        return new PictureViewHolder(v);
    }


    /**
     * Static, so it holds no reference to the adapter; its private fields are read directly by the
     * enclosing adapter.
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final LinearLayout layout;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_picture);
            layout=itemView.findViewById(R.id.layout_picture);
        }
    }
}
