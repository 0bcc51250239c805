/*
 * Shows a list of picture URLs as image rows and opens a tapped picture in a full-width, zoomable
 * dialog. setData stores the list and refreshes the rows. Each bind loads the row's URL into its
 * ImageView through the app navigator and attaches a click handler. A click reaches
 * showImageDialog, which builds a Dialog around a PhotoView, loads the same URL again, and hands
 * the dialog to showFullScreenDialog to size and show it. Until setData receives a non-null list,
 * the adapter reports zero items.
 */
package com.dalberex.ssds.ui.ds.ui.partner.material;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.skeleton.Skeleton;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicturePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to build every preview dialog, so it must be a Context that
     * can host a Dialog.
     */
    private Context context;
    /**
     * Null until setData gets a non-null list, and getItemCount treats null as empty. The list is
     * held by reference, so later changes to it appear only after another notify.
     */
    private List<String> pictures;

    public PicturePreviewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        final String picture = pictures.get(position);
        // A null or empty URL gets no image load, and the row's image and click listener are
        // cleared so a recycled holder keeps nothing from its previous binding.
        if (TextUtils.isEmpty(picture)) {
            pictureViewHolder.imageView.setImageDrawable(null);
            pictureViewHolder.imageView.setOnClickListener(null);
            return;
        }
        Skeleton.component().appNavigator().loadUrlToImageView(pictureViewHolder.imageView, context, picture);

        // picture is final and captured here, so the listener opens the URL of this binding even
        // after the holder is reused.
        pictureViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(picture)) {
                    showImageDialog(context, picture, new CommonDialogUtils.OnDialogListener() {
                        @Override
                        public void clickPositive() {

                        }

                        @Override
                        public void clickNegative() {

                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.ds_item_picture_preview, parent, false);
        return new PictureViewHolder(view);
    }

    public void setData(List<String> pictures) {
        // A null list is ignored and the old rows stay. An empty list is accepted and clears the
        // list.
        if (pictures == null) return;
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.dalberex.ssds.ui.ds.R.id.iv_picture);
        }
    }

    /**
     * 图片放大显示
     */
    private static void showFullScreenDialog(View view, Dialog dialog, Context context, boolean canceledOnTouchOutside) {
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The flag passed in decides whether back can dismiss the dialog. showImageDialog passes
        // true, while tapping outside stays off through its own setCanceledOnTouchOutside(false).
        dialog.setCancelable(canceledOnTouchOutside);
        Window dialogWindow = dialog.getWindow();
        // A transparent window background, so only the picture shows over the dimmed screen.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        final WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Width is the full display width in pixels and height is MATCH_PARENT. The attributes
        // must be written back with setAttributes before show for the size to apply.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        dialog.show();
    }

    private void showImageDialog(Context context, String url, final CommonDialogUtils.OnDialogListener listener) {

        // A new Dialog is built on every tap. Nothing keeps a reference to it beyond the tap
        // listeners that dismiss it.
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.image_dialog, null);
        PhotoView photoView = contentView.findViewById(R.id.manageImg);
        Skeleton.component().appNavigator().loadUrlToImageView(photoView, context, url);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
        // In PhotoView, a photo tap fires only inside the drawn image and a view tap fires outside
        // it. Setting both means a tap anywhere closes the preview.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
        showFullScreenDialog(contentView, dialog, context, true);
    }

}
