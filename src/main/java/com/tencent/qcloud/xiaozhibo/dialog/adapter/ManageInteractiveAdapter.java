/*
 * Feeds a ListView of chat messages for a moderation panel, with per-row buttons for jinYan,
 * delete, shangQiang, quote and reply. getView reuses row views through the view-tag holder
 * pattern, renders avatar, sender name and content with an @-target prefix, then hooks every
 * button to the OnManageInteractiveListListener. The adapter owns its message list: setData copies
 * the given entries into it, and the listener is checked on each click, so it can be set before or
 * after the data arrives.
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
import android.widget.TextView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ManageInteractiveAdapter extends BaseAdapter {

    /**
     * Always non-null and owned by the adapter; setData refills it in place rather than replacing
     * the reference.
     */
    private List<TCChatEntity> mTcChatEntities = new ArrayList<>();
    private Context mContext;

    private OnManageInteractiveListListener mListener;

    public ManageInteractiveAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mTcChatEntities != null ? mTcChatEntities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mTcChatEntities.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so they do not follow an entry across setData calls.
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, hence the suppressed lint warning; the holder is stored
            // as the view's tag and read back when ListView hands in a recycled view.
            view = LayoutInflater.from(mContext).inflate(R.layout.listview_msg_item3, null);
            holder = new ViewHolder();
            holder.ivAvatar = view.findViewById(R.id.ivAvatar);
            holder.tvName = view.findViewById(R.id.tvName);
            holder.sendContext = view.findViewById(R.id.sendcontext);
            holder.tvJinYan = view.findViewById(R.id.tvJinYan);
            holder.tvDel = view.findViewById(R.id.tvDel);
            holder.tvShang = view.findViewById(R.id.tvShang);
            holder.tvQuote = view.findViewById(R.id.tvQuote);
            holder.tvReply = view.findViewById(R.id.tvReply);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every listener below is recreated on each call and captures this row's entity and
        // position i, so a reused view acts on the row it currently shows.
        final TCChatEntity entity = mTcChatEntities.get(i);
        Drawable d = mContext.getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.ivAvatar, mContext, entity.getHeadPic(), d);
        // With an imId present it is appended in brackets to the sender name, e.g. sender "abc"
        // with imId "42" shows abc[42].
        if (TextUtils.isEmpty(entity.getimId())) {
            holder.tvName.setText(entity.getSenderName());
        } else {
            holder.tvName.setText(entity.getSenderName() +"["+entity.getimId()+"]");
        }
        String content = entity.getContent();
        // Type 52 messages get the @-target in front. Names longer than 11 characters keep their
        // first and last 5 with "..." between, so a 15-character name becomes 13; the result is
        // wrapped as "@ " plus name plus a space, then one more space before the content.
        if (52 == entity.getType()) {
            String at = entity.getAtName();
            if (at.length() > 11) {
                String gz = at.substring(0, 5) + "..." + at.substring(at.length() - 5);
                at = gz;
            }
            at = "@ " + at + " ";
            content = at +" "+ entity.getContent();
        }
        holder.sendContext.setText(content);

        // Quote and reply need the imId, so both are hidden when it is empty; visibility is set in
        // both branches because row views are recycled.
        if (TextUtils.isEmpty(entity.getimId())) {
            holder.tvQuote.setVisibility(View.GONE);
            holder.tvReply.setVisibility(View.GONE);
        } else {
            holder.tvQuote.setVisibility(View.VISIBLE);
            holder.tvReply.setVisibility(View.VISIBLE);
        }

        //禁言
        holder.tvJinYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.jinYan(entity);
                }
            }
        });
        //删除
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.deleteMsg(entity, i);
                }
            }
        });
        //上墙
        holder.tvShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.shangQiang(entity);
                }
            }
        });
        //引用
        holder.tvQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Quote sends type 50 and reply type 51, passing the imId in the parameter the
                    // interface calls commentWeight, plus the sender name and the original content
                    // without the @ prefix.
                    mListener.sendMessageText(50, entity.getimId(), entity.getSenderName(), entity.getContent());
                }
            }
        });
        //回复
        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.sendMessageText(51, entity.getimId(), entity.getSenderName(), entity.getContent());
                }
            }
        });

        return view;
    }

    /**
     * Clears and copies, so later changes to the caller's list do not reach the adapter until
     * setData is called again.
     */
    public void setData(List<TCChatEntity> entities) {
        mTcChatEntities.clear();
        mTcChatEntities.addAll(entities);
        notifyDataSetChanged();
    }

    public void setOnManageInteractiveListListener(OnManageInteractiveListListener listener){
        this.mListener = listener;
    }

    /**
     * Callbacks for the row buttons; each receives the row's TCChatEntity, and deleteMsg also gets
     * the row position from getView.
     */
    public static interface OnManageInteractiveListListener{
        void jinYan(TCChatEntity entity);
        void deleteMsg(TCChatEntity entity,int i);
        void shangQiang(TCChatEntity entity);
        void sendMessageText(int type, String commentWeight, String destName, String content);
    }

    /**
     * The private constructor means only this adapter's getView creates holders; it can still read
     * the private fields because the class is nested here.
     */
    public static class ViewHolder {
        private CircleImageView ivAvatar;
        private TextView tvName;
        private TextView sendContext;
        private TextView tvJinYan;
        private TextView tvDel;
        private TextView tvShang;
        private TextView tvQuote;
        private TextView tvReply;

        private ViewHolder() {}
    }

}
