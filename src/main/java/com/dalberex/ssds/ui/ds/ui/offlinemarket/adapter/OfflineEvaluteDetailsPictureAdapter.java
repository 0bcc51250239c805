/*
 * Binds a list of image URLs into item_evalute_details_picture rows and passes taps to an optional
 * OnPictureListener with the tapped view and the bind-time position. Images load through the
 * three-argument loadUrlToImageView, with no error drawable supplied. The click listener is
 * attached to the ImageView itself rather than to its surrounding layout.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.annotation.SuppressLint;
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

public class OfflineEvaluteDetailsPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> pictures;

    /**
     * While this is null, taps on images do nothing.
     */
    private OnPictureListener listener;

    public interface OnPictureListener{
        void itemClickPicture(View v, int position);
    }

    public void setOnPictureListener(OnPictureListener listener) {
        this.listener = listener;
    }

    public OfflineEvaluteDetailsPictureAdapter(Context context) {
        this.context=context;
    }

    /**
     * Keeps the given list reference and redraws all rows; null is accepted and results in zero
     * items.
     */
    public void setData(List<String> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until a non-null list is set.
        if (pictures != null){
            return pictures.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PictureViewHolder mPictureViewHolder = (PictureViewHolder) holder;
        String picture = this.pictures.get(position);

        // No error drawable is passed here, so what appears on a failed load is left to the
        // navigator's three-argument overload.
        Skeleton.component().appNavigator().loadUrlToImageView(mPictureViewHolder.imageView, context, picture);
        // The tap target is the image view; the position is the one captured at bind time, not
        // re-read when the tap happens.
        mPictureViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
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
        View v = LayoutInflater.from(context).inflate(R.layout.item_evalute_details_picture, viewGroup, false);
        return new PictureViewHolder(v);
    }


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
