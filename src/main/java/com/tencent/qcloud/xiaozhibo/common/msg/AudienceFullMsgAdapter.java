/*
 * Binds chat entries into ListView rows for the audience's full view. Each row is a coloured text
 * line (an optional role icon, the sender name, then the message), and entries of type 11 also
 * show an image. An image row is sized once from its decoded bitmap, within 180dp of width and the
 * height cap set through setFullViewHeight. The computed size is written back onto the entity, so
 * later binds reuse it without decoding. Every data change, including the three setters, goes
 * through the overridden notifyDataSetChanged, which also scrolls the list to its last row. Taps
 * on an image go to an optional save listener together with the current full-view flag.
 */
package com.tencent.qcloud.xiaozhibo.common.msg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.audience.OnSavePictureListener;

import java.util.List;

/**
 * 观众端聊天消息适配器
 */
public class AudienceFullMsgAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference. getCount treats null as empty, but getItem and getView
     * index it directly.
     */
    private List<TCChatEntity> mList;
    /**
     * Used only to scroll to the last row after each data change.
     */
    private ListView mListView;
    private Activity mActivity;
    //设置全屏的时候，所显示的高度
    private int fullImgHeight;
    //是否是全屏的View
    private boolean isFullView;

    /**
     * Stores the passed height minus 30dp as the image height cap; at density 2, 600 px gives 600
     * − 60 = 540 px. Until this runs the cap is 0, so every measured image height is clamped to 0.
     */
    public void setFullViewHeight(int fullViewHeight) {
        fullImgHeight = (int) (fullViewHeight - AndroidUtils.dp2px(mActivity, 30));
        notifyDataSetChanged();
    }

    /**
     * Caches a row's views under the R.id.tag_first tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public SelectableRoundedImageView ivPic;
        public TextView sendContext;
        public LinearLayout llItemFull;
        // The entry this row was last bound to, so a late image callback can tell it is stale.
        private TCChatEntity boundEntity;

        private ViewHolder() {}
    }

    /**
     * May be null; image taps then do nothing.
     */
    private OnSavePictureListener mOnSavePictureListener;

    /**
     * 180dp in pixels, computed once from the activity's density. It is the width limit for image
     * rows.
     */
    private int width180Dp;

    public AudienceFullMsgAdapter(Activity activity, ListView list, List<TCChatEntity> data) {
        mActivity = activity;
        mListView = list;
        mList = data;
        width180Dp = (int) AndroidUtils.dp2px(activity, 180);
    }

    @Override
    public int getCount() {
        return (null == mList) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row. Rows are recycled, so each bind hides the image view and rebinds the click
     * listener, and no state from a previous entry carries over.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.listview_msg_item_full, null);
            holder.sendContext = convertView.findViewById(R.id.sendcontext);
            holder.ivPic = convertView.findViewById(R.id.ivPic);
            holder.llItemFull = convertView.findViewById(R.id.llItemFull);
            convertView.setTag(R.id.tag_first, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_first);
        }
        // Hidden first because a recycled row may still show an image from an earlier type 11
        // entry.
        holder.ivPic.setVisibility(View.GONE);
        TCChatEntity entity = mList.get(position);
        holder.boundEntity = entity;

        String senderName = entity.getSenderName();
        // Names longer than 11 chars keep their first 11 and gain "...", so a 15-char name becomes
        // 14 chars.
        if (senderName.length() > 11) {
            senderName = senderName.substring(0, 11) + "...";
        }

        String at = "";
        String atName = entity.getAtName();

        // For type 11, at stays empty, so the text line is just the name plus three spaces.
        if (11 != entity.getType()) {
            at = entity.getContent();
            if (!TextUtils.isEmpty(entity.getAtName())) {
                // A long target name keeps 5 chars from each end around "...", so a 20-char name
                // becomes 13 chars.
                if (atName.length() > 11) {
                    atName = atName.substring(0, 5) + "..." + atName.substring(atName.length() - 5);
                }
            }
            //@别人
            if (52 == entity.getType()) {
                at = "@ " + atName + " " + entity.getContent();
            }
            //回复详情
            else if (51 == entity.getType()) {
                at = "回复 " + atName + " " + entity.getContent();
            }
        }
        // The three spaces between name and body are counted in the span offsets below.
        String sendContent = senderName + "   " + at;

        // Level 0 gets plain coloured text: yellow over the name, then white to the end.
        if (entity.getuserLevel() == 0) {
            SpannableString msp = new SpannableString(sendContent);
            msp.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.vertical_message_yellow)), 0, senderName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            msp.setSpan(new ForegroundColorSpan(Color.WHITE), senderName.length(), sendContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.sendContext.setText(msp);
        } else {
            //添加图标
            int id = R.drawable.ic_assistant;
            // Any non-zero level other than 2 or 3 keeps ic_assistant.
            if (entity.getuserLevel() == 2) {
                id = R.drawable.ic_host;
            } else if (entity.getuserLevel() == 3) {
                id = R.drawable.ic_speaker;
            }
            Drawable d = mActivity.getResources().getDrawable(id);
            // An ImageSpan needs bounds set on its drawable; the intrinsic size draws the icon at
            // its natural size.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan image = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
            String imgText = "[icon]";
            SpannableString msp = new SpannableString(imgText + "   " + sendContent);
            // The 6-char "[icon]" placeholder is drawn as the image over indices 0 to 6. With the
            // three spaces after it, the name starts at index 9, so for a name of "Tom" yellow
            // covers 9 to 12 and white runs from 12 onward.
            msp.setSpan(image, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            msp.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.vertical_message_yellow)), 9, 9 + senderName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // 9 + sendContent.length() is the full string length, so white runs to the end.
            msp.setSpan(new ForegroundColorSpan(Color.WHITE), 9 + senderName.length(), 9 + sendContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.sendContext.setText(msp);
        }
        //图片消息
        if (11 == entity.getType()) {
            if (!TextUtils.isEmpty(entity.getimg())) {
                holder.ivPic.setVisibility(View.VISIBLE);
                // Both dimensions at 0 means no size has been cached on the entity yet, so the
                // bitmap is decoded here to measure it. Once the size is stored, later binds take
                // the else branch.
                if (entity.getImageHeight() == 0 && entity.getImageWidth() == 0) {
                    // Memory caching stays on, while disk caching is turned off for these bitmaps.
                    Glide.with(mActivity).asBitmap().load(entity.getimg()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)

                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The row may have been recycled for another entry meanwhile.
                                    if (holder.boundEntity != entity) {
                                        return;
                                    }
                                    int orgWidth = resource.getWidth();
                                    int orgHeight = resource.getHeight();
                                    holder.ivPic.setImageBitmap(resource);

                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivPic.getLayoutParams();

                                    //默认宽度180dp，超出则按比例缩放
                                    if (orgWidth > width180Dp) {
                                        int scaleHeigh = (int) ((float) (width180Dp * orgHeight) / orgWidth);
                                        if (scaleHeigh > fullImgHeight) {
                                            layoutParams.height = fullImgHeight;
                                        } else {
                                            layoutParams.height = scaleHeigh;
                                        }
                                        layoutParams.width = (int) ((float) (orgWidth * layoutParams.height) / orgHeight);
                                    } else {
                                        // A narrow image keeps its own width; only the height is
                                        // capped, and the width is not recomputed when that
                                        // happens.
                                        layoutParams.width = orgWidth;
                                        if (orgHeight > fullImgHeight) {
                                            layoutParams.height = fullImgHeight;
                                        } else {
                                            layoutParams.height = orgHeight;
                                        }
                                    }
                                    // Writing the size back onto the entity is what lets the next
                                    // bind of this entry skip the decode.
                                    entity.setImageHeight(layoutParams.height);
                                    entity.setImageWidth(layoutParams.width);
                                    holder.ivPic.setLayoutParams(layoutParams);
                                }
                            });
                } else {
                    // The cached size is applied before loading, so the row has its final size
                    // while the image loads.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivPic.getLayoutParams();
                    layoutParams.width = entity.getImageWidth();
                    layoutParams.height = entity.getImageHeight();
                    holder.ivPic.setLayoutParams(layoutParams);
                    Skeleton.component().appNavigator().loadUrlToImageView(holder.ivPic, mActivity, entity.getimg());
                }
                // The row container is set to wrap its content only on rows that show an image.
                RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) holder.llItemFull.getLayoutParams();
                rowParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rowParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                holder.llItemFull.setLayoutParams(rowParams);
            }
        }

        // Rebound on every call, so the captured entity is the one at this position and not one
        // from an earlier bind of a recycled row.
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存图片
                if (!TextUtils.isEmpty(entity.getimg()) && null != mOnSavePictureListener) {
                    mOnSavePictureListener.savePicture(mActivity, entity.getimg(), isFullView);
                }
            }
        });

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mListView.post(new Runnable() {
            public void run() {
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
    }

    /**
     * Replaces the list reference and refreshes, which also scrolls to the end.
     */
    public void resetDatas(List<TCChatEntity> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Affects only the flag passed to the save listener on later image taps.
     */
    public void setIsFullView(boolean isFull) {
        this.isFullView = isFull;
        notifyDataSetChanged();
    }

    public void setOnSavePictureListener(OnSavePictureListener listener) {
        mOnSavePictureListener = listener;
    }

}
