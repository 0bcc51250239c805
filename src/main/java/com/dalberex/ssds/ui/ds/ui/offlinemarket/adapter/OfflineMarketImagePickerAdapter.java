/*
 * Shows picked images in equal squares with an optional trailing add tile. setImages copies the
 * incoming list and, while fewer than maxCount images are present, appends an empty ImageItem as
 * the add tile and sets showAddButton. getImages strips that tile off again, so callers only see
 * real images. onBindViewHolder shows either the add tile or the picture through ImagePicker's
 * image loader and forces each image to an itemSize square. Taps on the image area and on the
 * close icon go to the registered OnMarketItemClickListener with the row's position, or -1 for the
 * add tile.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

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

public class OfflineMarketImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ImageItem> images;
    private OnMarketItemClickListener itemClickListener;
    /**
     * Upper bound on real images; at or above it no add tile is appended.
     */
    private int maxCount;
    /**
     * Square side in pixels: a third of the screen width left after 60dp, e.g. (1080 - 180) / 3 =
     * 300 when 60dp is 180px.
     */
    private int itemSize;

    /**
     * True exactly when the last entry of images is the placeholder add tile rather than a real
     * image; the position checks in binding and getImages both depend on it.
     */
    private boolean showAddButton;

    /**
     * The list is stored as given, with no add tile and showAddButton false, so an add tile only
     * appears after setImages.
     */
    public OfflineMarketImagePickerAdapter(Context context, ArrayList<ImageItem> images, int maxCount) {
        this.context = context;
        this.images = images;
        this.maxCount = maxCount;
        itemSize = (int)((context.getResources().getDisplayMetrics().widthPixels - AndroidUtils.dp2px(context, 60)) / 3f);
    }

    /**
     * The count is taken after copying but before appending. With maxCount 9, three images give
     * four entries with the add tile last, while nine images give nine entries and no add tile.
     * Copying keeps the placeholder out of the caller's list.
     */
    public void setImages(ArrayList<ImageItem> images) {
        this.images = new ArrayList<>(images);
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());

            showAddButton = true;
        }else {
            showAddButton = false;
        }
        notifyDataSetChanged();
    }

    public interface OnMarketItemClickListener {
        void onItemClick(View view, int position);
        void onItemCloseClick(View view, int position);
    }

    /**
     * Without an add tile this hands back the adapter's own list rather than a copy, so changes
     * made through it reach the adapter.
     */
    public List<ImageItem> getImages() {
        if (showAddButton) {
            return new ArrayList<>(images.subList(0, images.size() - 1));
        }else {
            return images;
        }
    }

    public void setOnMarketItemClickListener(OnMarketItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfflineMarketImagePickerViewHolder pickerViewHolder = (OfflineMarketImagePickerViewHolder) holder;
        ImageItem imageItem = images.get(position);
        // The last position is the add tile only when showAddButton is set; otherwise every
        // position is a real image.
        if (showAddButton) {
            if (position == getItemCount() - 1) {
                pickerViewHolder.cameraLayout.setVisibility(View.VISIBLE);
                pickerViewHolder.imageView.setVisibility(View.GONE);
                pickerViewHolder.closeView.setVisibility(View.GONE);
                // Rewriting position makes both click callbacks report -1 for the add tile, which
                // is how a listener tells it apart from a real image.
                position = -1;
            }else {
                ImagePicker imagePicker = ImagePicker.getInstance();
                // The cast requires the Context given to the constructor to be an Activity.
                imagePicker.getImageLoader().displayImage((Activity) context, imageItem.path, pickerViewHolder.imageView, 0, 0);

                pickerViewHolder.cameraLayout.setVisibility(View.GONE);
                pickerViewHolder.closeView.setVisibility(View.VISIBLE);
                pickerViewHolder.imageView.setVisibility(View.VISIBLE);
            }
        }else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.getImageLoader().displayImage((Activity) context, imageItem.path, pickerViewHolder.imageView, 0, 0);

            pickerViewHolder.cameraLayout.setVisibility(View.GONE);
            pickerViewHolder.closeView.setVisibility(View.VISIBLE);
            pickerViewHolder.imageView.setVisibility(View.VISIBLE);
        }
        // The index is fixed when the row is bound, so callbacks report the position as of that
        // bind.
        final int index = position;
        pickerViewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, index);
                }
            }
        });
        pickerViewHolder.getCloseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemCloseClick(view, index);
                }
            }
        });

        // imageView must sit in a ConstraintLayout for this cast; its width and height are both
        // reset to itemSize on every bind.
        ConstraintLayout.LayoutParams glp = (ConstraintLayout.LayoutParams) pickerViewHolder.getImageView().getLayoutParams();
        glp.width = glp.height = itemSize;
        pickerViewHolder.getImageView().setLayoutParams(glp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_image_picker, parent, false);
        return new OfflineMarketImagePickerViewHolder(view);
    }

    /**
     * Looks up the views of item_market_image_picker once per inflated row. imageLayout receives
     * the item tap, closeView the close tap, and cameraLayout is the add tile's content.
     */
    public class OfflineMarketImagePickerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView closeView;
        private LinearLayout cameraLayout;

        private ConstraintLayout imageLayout;

        public OfflineMarketImagePickerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            closeView = itemView.findViewById(R.id.iv_close);
            cameraLayout = itemView.findViewById(R.id.ll_camera);
            imageLayout = itemView.findViewById(R.id.ll_image);
        }

        public LinearLayout getCameraLayout() {
            return cameraLayout;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public ImageView getCloseView() {
            return closeView;
        }

        public ConstraintLayout getImageLayout() {
            return imageLayout;
        }
    }

}
