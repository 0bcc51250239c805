/*
 * Displays the chosen images as square tiles, optionally followed by a trailing placeholder tile
 * that shows a camera view and acts as the add button. setImages copies the incoming list and
 * appends an empty ImageItem as that placeholder only while the count is below maxCount, recording
 * this in isAdded. Binding, getImages and the click callbacks all rely on isAdded to tell the
 * placeholder from real images. Taps are forwarded to the registered listener, with position -1
 * for the placeholder.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.ui.ds.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class MarketImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ImageItem> selImageList;
    /**
     * When true, every bound image view is resized to a width-by-width square.
     */
    public boolean resetImgSize = true;
    /**
     * True while the last element of selImageList is the placeholder appended by setImages rather
     * than a real image.
     */
    public boolean isAdded;
    private int maxCount;
    /**
     * Tile edge in pixels: a third of the screen width after removing 60dp. On a 1080px screen at
     * 3x density this is (1080 - 180) / 3 = 300.
     */
    public int width;
    private OnMarketItemClickListener itemClickListener;

    public MarketImagePickerAdapter(Context context, ArrayList<ImageItem> selImageList, int maxCount) {
        this.context = context;
        this.selImageList = selImageList;
        this.maxCount = maxCount;
        width = (int) ((context.getResources().getDisplayMetrics().widthPixels - AndroidUtils.dp2px(context, 60))/3);
    }

    /**
     * Returns a fresh list without the placeholder when one is present. Otherwise it returns the
     * internal list itself, so changes a caller makes to the result change the adapter's data.
     */
    public List<ImageItem> getImages(){
        if (isAdded){
            return new ArrayList<>(selImageList.subList(0, selImageList.size() - 1));
        }else {
            return selImageList;
        }
    }

    @Override
    public int getItemCount() {
        return selImageList != null ? selImageList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MarketImagePickerViewHolder holder = (MarketImagePickerViewHolder) viewHolder;
        final ImageItem item = selImageList.get(i);
        int position = i;

        // The last slot is the placeholder only when isAdded is true. It shows the camera view,
        // hides the image and close button, and reports position -1 to the listener.
        if (isAdded && i == getItemCount() - 1){
            holder.llCamera.setVisibility(View.VISIBLE);
            holder.ivImage.setVisibility(View.GONE);
            holder.ivClose.setVisibility(View.GONE);
            position = -1;
        }else {
            // The context is cast to Activity, so this adapter must be built with an Activity
            // context or binding a real image throws ClassCastException.
            ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, holder.ivImage, 0, 0);
            holder.llCamera.setVisibility(View.GONE);
            holder.ivClose.setVisibility(View.VISIBLE);
            holder.ivImage.setVisibility(View.VISIBLE);
        }

        // Copied into an effectively final local so the anonymous listeners below can capture it.
        int pos = position;
        holder.llImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(view,pos);
                }
            }
        });

        // The close button is hidden on the placeholder tile, so close taps come only from real
        // images.
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onItemCloseClick(view,pos);
                }
            }
        });

        if (resetImgSize){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.ivImage.getLayoutParams();
            layoutParams.width = layoutParams.height = width;
            holder.ivImage.setLayoutParams(layoutParams);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_image_picker, viewGroup, false);
        return new MarketImagePickerViewHolder(view);
    }

    public class MarketImagePickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImage;
        public ImageView ivClose;
        public LinearLayout llCamera;
        public ConstraintLayout llImage;

        public MarketImagePickerViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivClose = itemView.findViewById(R.id.iv_close);
            llCamera = itemView.findViewById(R.id.ll_camera);
            llImage = itemView.findViewById(R.id.ll_image);
        }
    }

    /**
     * Copying lets the placeholder be appended without touching the caller's list. With maxCount
     * 9, eight images become nine entries and isAdded is true. Nine images stay nine with isAdded
     * false, so the add tile disappears at the limit.
     */
    public void setImages(ArrayList<ImageItem> images) {
        selImageList = new ArrayList<>(images);
        if (getItemCount() < maxCount){
            selImageList.add(new ImageItem());
            isAdded = true;
        }else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Tap callbacks. position is -1 for the add tile; otherwise it is the index into selImageList.
     */
    public interface OnMarketItemClickListener {
        void onItemClick(View view, int position);

        void onItemCloseClick(View view, int position);
    }

    public void setOnMarketItemClickListener(OnMarketItemClickListener mRecyclerViewItemClickListener) {
        this.itemClickListener = mRecyclerViewItemClickListener;
    }

}
