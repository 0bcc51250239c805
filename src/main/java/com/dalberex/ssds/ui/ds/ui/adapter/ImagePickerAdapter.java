/*
 * Feeds a grid of picked images to a RecyclerView and, while fewer than maxCount are present,
 * appends a blank ImageItem that is drawn as an add tile. setImages copies the given list and
 * decides whether that tile is present. getImages returns the pictures without it, and clicks
 * report either the image index or -1 for the tile.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.ui.ds.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  需要配合recycleView使用，图片 跟 添加按钮
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private Context context; //上下文对象
    private List<ImageItem> imageList;  //图片集合
    private LayoutInflater inflater;

    private int maxCount;           //图片最大数量
    private boolean hasAddItem;  //集合中是否已经加入了添加按钮
    private int imageSize;         //显示图片的大小

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        // Three square tiles fill the screen width minus 60dp: on a 1080px screen where 60dp
        // converts to 180px, each tile is 300px.
        imageSize = (int) ((context.getResources().getDisplayMetrics().widthPixels - AndroidUtils.dp2px(context, 60.0F)) / (float) 3);
        setImages(images);
    }

    public List<ImageItem> getImages() {
        if (hasAddItem) {
            // Returns a new list without the trailing add tile; when there is no tile, the
            // internal list itself is returned, so changes to it show up in the adapter.
            return new ArrayList<>(imageList.subList(0, imageList.size()-1));
        } else {
            return imageList;
        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public void setImages(List<ImageItem> images) {
        this.imageList = new ArrayList<>(images);//复制一份,不要影响原来得数据
        // With maxCount 9, three images give four entries with the add tile last, while nine
        // images give nine entries and no tile.
        if (getItemCount() < maxCount) {
            imageList.add(new ImageItem()); //添加号加号按钮图片
            hasAddItem = true;
        } else {
            hasAddItem = false;
        }
        notifyDataSetChanged();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.ds_item_add_image, parent, false));
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private int position;

        private ImageView imageView;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImage);
            // The cast requires the image's parent in the item layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            imageView.setLayoutParams(params);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = imageList.get(position);
            // Only the last position can be the add tile, and only while hasAddItem is set.
            if (hasAddItem && position == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.ic_add);
                // -1 tells the click listener that the add tile was tapped rather than an image.
                this.position = -1;
            } else {
                // The adapter's context must be an Activity for this cast to succeed.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, imageView, 0, 0);
                this.position = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }
}
