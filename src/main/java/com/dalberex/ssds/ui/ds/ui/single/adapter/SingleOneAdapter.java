/*
 * Binds a list of SsdsConfigItem entries into cards, each showing an avatar, a background image, a
 * name and a remark, and reports taps to an OnSingleListener. setData replaces the list and
 * rebinds every row. onCreateViewHolder always inflates the same layout, so every holder is a
 * OneItemHolder and the cast in onBindViewHolder holds. The listener is read at tap time, so it
 * may be set before or after the data.
 */
package com.dalberex.ssds.ui.ds.ui.single.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.SsdsConfigItem;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.single.listener.OnSingleListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SingleOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and not copied. It stays null until setData runs, and getItemCount reports
     * that as zero rows.
     */
    private List<SsdsConfigItem> items;
    private Context context;
    private OnSingleListener listener;

    public SingleOneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OneItemHolder oneItemHolder = (OneItemHolder) holder;
        SsdsConfigItem item = items.get(position);
        // The placeholders are fetched on every bind and handed to the image loader as the
        // fallback images for item.img and item.bgImage.
        Drawable file = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.ic_default_avatar, null);
        Drawable bgFile = ResourcesCompat.getDrawable(Skeleton.app().getResources(), R.drawable.ic_default_main, null);
        Skeleton.component().appNavigator().loadUrlToImageView(oneItemHolder.avatar, Skeleton.app(), item.img, file);
        Skeleton.component().appNavigator().loadUrlToImageView(oneItemHolder.bgView, Skeleton.app(), item.bgImage, bgFile);
        oneItemHolder.nameView.setText(item.name);
        oneItemHolder.descView.setText(item.remark);
        // A new listener is attached on every bind and captures this item, so a recycled holder
        // reports the item it currently shows.
        oneItemHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.singleItemClick(item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_single_one_item, parent, false);
        return new OneItemHolder(view);
    }

    /**
     * Replaces the whole list and redraws all rows. There is no per-item notification, so changes
     * made elsewhere to the same list object appear only after another setData or notify call.
     */
    public void setData(List<SsdsConfigItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnSingleListener(OnSingleListener listener) {
        this.listener = listener;
    }

    public class OneItemHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public CircleImageView avatar;
        public TextView nameView;
        public TextView descView;
        public ImageView bgView;

        public OneItemHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.constraint_single);
            avatar = itemView.findViewById(R.id.iv_single_avatar);
            nameView = itemView.findViewById(R.id.tv_single_name);
            descView = itemView.findViewById(R.id.tv_single_desc);
            bgView = itemView.findViewById(R.id.icon_bg);
        }
    }
}
