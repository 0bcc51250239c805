/*
 * Binds each Material to a card showing the author name, avatar, formatted creation time and text,
 * plus a copy button and an image grid through PicturePreviewAdapter. The second button depends on
 * isPoster. For normal items, it checks connectivity and then starts DownloadImageService with the
 * item's image URL list. The service reports progress back to MaterialActivity by broadcast, not
 * through this adapter.
 */
package com.dalberex.ssds.ui.ds.ui.partner.material;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.Material;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 素材宝库适配器
 */
public class MaterialAdapter extends DataSetRecyclerAdapter<Material> {
    /**
     * Used for inflation, drawables, the clipboard, toasts and starting the download service.
     */
    private Context context;

    /**
     * Must equal the key DownloadImageService reads with getSerializableExtra.
     */
    private static final String EXTRA_PICTURE_URLS = "PICTURE_URLS";

    public MaterialAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates MaterialViewHolder.
        MaterialAdapter.MaterialViewHolder viewHolder = (MaterialAdapter.MaterialViewHolder) holder;

        Material material = items.get(position);

        // 设置昵称
        viewHolder.nameView.setText(material.author);

        //设置头像
        Drawable defaultAvatar = context.getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(
                viewHolder.avatarView,
                context,
                material.avatar,
                defaultAvatar);

        //设置时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        if (material.createTime > 0) {
            String time = simpleDateFormat.format(material.createTime);
            viewHolder.timeView.setText(time);
        } else {
            viewHolder.timeView.setText("");
        }

        //设置素材文案
        viewHolder.descView.setText(material.content);

        //复制文案
        viewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the text from the view at click time, which is the material.content bound
                // above; empty text shows a toast instead of copying.
                if (TextUtils.isEmpty(viewHolder.descView.getText().toString())) {
                    Toaster.show(context, "复制内容为空！！！");
                    return;
                } else {
                    cmb.setText(viewHolder.descView.getText());
                    Toaster.show(context, "复制成功");
                }
            }
        });

        //设置图片适配器
        PicturePreviewAdapter previewAdapter = new PicturePreviewAdapter(context);
        //设置图片列表
        if (material.mediasList.size() == 4) {
            viewHolder.previewList.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            viewHolder.previewList.setLayoutManager(new GridLayoutManager(context, 3));
        }
        viewHolder.previewList.setAdapter(previewAdapter);
        previewAdapter.setData(material.mediasList);

        //生成海报
        if (material.isPoster) {
            viewHolder.saveButton.setText("生成海报");
            viewHolder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            viewHolder.saveButton.setText("保存图片");



            //保存图片
            viewHolder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //如果图片列表中存在图片
                    if (material.mediasList != null && material.mediasList.size() > 0) {
                        //先判断网络，在启动服务
                        triggerDownload(material.mediasList);
                    } else {
                        Toaster.show(context, "暂无图片！！！");
                    }
                }
            });
        }
    }

    /*
    触发下载
     */
    private void triggerDownload(List<String> pictureUrls) {
        //判断网络是否连接
        if (NetworkConnectedUtil.isNetworkConnected(context)) {
            Intent intent = new Intent(context, DownloadImageService.class);
            // The cast lets putExtra store the list, so the list object must really be
            // serializable for it to reach the service.
            intent.putExtra(EXTRA_PICTURE_URLS, (Serializable) pictureUrls);
            // While a multi-image batch is still running, the service ignores this request.
            context.startService(intent);
        } else {
            Toaster.show(context, "当前无网络，请重试！！！");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.
                from(context).
                inflate(R.layout.ds_item_material, parent, false);
        return new MaterialAdapter.MaterialViewHolder(view);
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView descView;
        RecyclerView previewList;
        TextView copyButton;
        TextView saveButton;

        public MaterialViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.ivAvatar);
            nameView = itemView.findViewById(R.id.tv_item_name);
            timeView = itemView.findViewById(R.id.tv_item_time);
            descView = itemView.findViewById(R.id.tv_item_desc);
            previewList = itemView.findViewById(R.id.rv_picture_preview);
            copyButton = itemView.findViewById(R.id.tv_copy_writing);
            saveButton = itemView.findViewById(R.id.tv_save_picture);

        }
    }
}
