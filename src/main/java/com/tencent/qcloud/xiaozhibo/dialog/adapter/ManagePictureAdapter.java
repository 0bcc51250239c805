/*
 * Lists chat entries that carry a picture so a manager can act on each one. Each row shows the
 * sender's avatar, the sender's name with its imId when present, and the picture when the entry
 * has one. The jinYan, delete and picture taps go to the registered listener; the tvShang tap
 * skips the listener and posts a LiveSendPictureEvent. Rows come from setData, and the adapter
 * never changes the entities itself.
 */
package com.tencent.qcloud.xiaozhibo.dialog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.event.LiveSendPictureEvent;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ManagePictureAdapter extends BaseAdapter {
    private Context mContext;
    private OnManagePictureListListener mListener;

    /**
     * Assigned directly from setData without copying; getCount returns 0 while it is null.
     */
    private ArrayList<TCChatEntity> mTcChatEntities;
    public void setData(ArrayList<TCChatEntity> data) {
        this.mTcChatEntities = data;
        notifyDataSetChanged();
    }

    public ManagePictureAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mTcChatEntities != null ? mTcChatEntities.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mTcChatEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The entity is read before the row view is resolved, because the click handlers below
        // capture it together with the position.
        final TCChatEntity tcChatEntity = mTcChatEntities.get(position);
        if (view == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.listview_msg_item5, null);

            holder = new ViewHolder();
            holder.ivAvatar = view.findViewById(R.id.ivAvatar);
            holder.tvName = view.findViewById(R.id.tvName);
            holder.ivManage = view.findViewById(R.id.ivManage);
            holder.tvJinYan = view.findViewById(R.id.tvJinYan);
            holder.tvDel = view.findViewById(R.id.tvDel);
            holder.tvShang = view.findViewById(R.id.tvShang);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        Drawable dra = mContext.getResources().getDrawable(R.drawable.ic_default_avatar);
        // A recycled row may still show another entry's picture, so the picture view is hidden
        // explicitly when this entry has none.
        if (!TextUtils.isEmpty(tcChatEntity.getimg())) {
            holder.ivManage.setVisibility(View.VISIBLE);
            Skeleton.component().appNavigator().loadUrlToImageView(holder.ivManage, mContext, tcChatEntity.getimg());
        } else {
            holder.ivManage.setVisibility(View.GONE);
        }
        Skeleton.component().appNavigator().loadUrlToImageView(holder.ivAvatar, mContext, tcChatEntity.getHeadPic(), dra);

        // With an imId the name reads as sender name plus imId in brackets, for example "A" and
        // "42" give "A[42]"; an empty or null imId shows the bare name.
        if (TextUtils.isEmpty(tcChatEntity.getimId())) {
            holder.tvName.setText(tcChatEntity.getSenderName());
        } else {
            String currentName = tcChatEntity.getSenderName() + "[" + tcChatEntity.getimId() + "]";
            holder.tvName.setText(currentName);
        }

        // Every handler is set again on each bind, so a recycled row reports its current entity
        // and position, not those of an earlier bind.
        holder.tvJinYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.jinYan(tcChatEntity);
                }
            }
        });

        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position passed along is the one from this bind, so the listener gets an
                    // index into the list as it stood when the row was drawn.
                    mListener.deleteMsg(tcChatEntity, position);
                }
            }
        });
        holder.tvShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This handler needs no listener: it posts the picture URL and message content on
                // the UI thread as a LiveSendPictureEvent.
                TCModel.model().postToUi(new LiveSendPictureEvent(tcChatEntity.getimg(), tcChatEntity.getContent()));
            }
        });
        holder.ivManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture view is already hidden when there is no URL; this check also keeps
                // savePicture from being called with an empty URL. The call always passes false
                // for isVideo.
                if (!TextUtils.isEmpty(tcChatEntity.getimg())) {
                    if (mListener != null) {
                        mListener.savePicture(tcChatEntity.getimg(), false);
                    }
                }
            }
        });

        return view;
    }

    public static class ViewHolder {
        private CircleImageView ivAvatar;
        private TextView tvName;
        private ImageView ivManage;
        private TextView tvJinYan;
        private TextView tvDel;
        private TextView tvShang;

        private ViewHolder() {}
    }

    public void setOnManagePictureListListener(OnManagePictureListListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the host to carry out the per-row actions; deleteMsg receives the row
     * position along with the entity.
     */
    public interface OnManagePictureListListener {
        void jinYan(TCChatEntity chatEntity);

        void deleteMsg(TCChatEntity tcChatEntity, int pos);

        void savePicture(String url, boolean isVideo);
    }
}
