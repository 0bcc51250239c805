/*
 * Shows incoming mic-link requests in a list and lets the host accept or reject each one. Each
 * row's buttons come from the entity's id: "1" and "2" are final states, and any other value shows
 * both action buttons. A click sends a custom message through the registered listener, swaps the
 * row's visible views, then writes "1" or "2" into the entity's id so later redraws of that row
 * keep the final state. The outside caller supplies the rows with setData and blocks further
 * accepts through setHadRequestLink.
 */
package com.tencent.qcloud.xiaozhibo.dialog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.AudioCallEvent;
import com.tencent.CustomMessage;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.audience.TIMCustomMessageMaker;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ManageMicAdapter extends BaseAdapter {
    private Context mContext;
    private OnManageMicItemListener mListener;

    /**
     * Held by reference from setData, so the id rewrites made by clicks land in the caller's own
     * list objects.
     */
    private ArrayList<TCChatEntity> mTcChatEntities;
    public void setData(ArrayList<TCChatEntity> data) {
        this.mTcChatEntities = data;
        notifyDataSetChanged();
    }
    /**
     * While true, accepting is refused with a toast and no row changes; only setHadRequestLink
     * changes it.
     */
    private boolean hadRequestLink = false;
    public ManageMicAdapter(Context context) {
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
        // The position doubles as the id, so ids are not stable across setData calls.
        return i;
    }

    public void setHadRequestLink(boolean hadRequestLink) {
        this.hadRequestLink = hadRequestLink;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled: a new row is inflated and its views looked up once, then the holder
        // travels with the view as its tag.
        if (view == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.listview_msg_item4, null);

            holder = new ViewHolder();
            holder.tvName = view.findViewById(R.id.tvName);
            holder.ivAvatar = view.findViewById(R.id.ivAvatar);
            holder.tvAccept = view.findViewById(R.id.tvAccept);
            holder.tvReject = view.findViewById(R.id.tvReject);
            holder.tvEnd = view.findViewById(R.id.tvEnd);
            holder.tvHadReject = view.findViewById(R.id.tvHadReject);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Recycled views keep their last visibility, so every branch below sets all four views
        // explicitly.
        final TCChatEntity tcChatEntity = mTcChatEntities.get(i);
        // id "1" marks a rejected request, "2" an accepted one
        if (tcChatEntity.getid().equals("1")) {
            holder.tvReject.setVisibility(View.GONE);
            holder.tvAccept.setVisibility(View.GONE);
            holder.tvHadReject.setVisibility(View.VISIBLE);
            holder.tvEnd.setVisibility(View.GONE);
        } else if (tcChatEntity.getid().equals("2")) {
            holder.tvReject.setVisibility(View.GONE);
            holder.tvAccept.setVisibility(View.GONE);
            holder.tvHadReject.setVisibility(View.GONE);
            holder.tvEnd.setVisibility(View.VISIBLE);
        } else {
            holder.tvReject.setVisibility(View.VISIBLE);
            holder.tvAccept.setVisibility(View.VISIBLE);
            holder.tvHadReject.setVisibility(View.GONE);
            holder.tvEnd.setVisibility(View.GONE);
        }

        Drawable dra = mContext.getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.ivAvatar,
                mContext, tcChatEntity.getHeadPic(), dra);

        holder.tvName.setText(tcChatEntity.getSenderName());
        // Listeners are replaced on every bind, so a recycled row's buttons always act on the
        // entity and holder of its current position.
        final ViewHolder finalHolder = holder;
        holder.tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Account account = AccountCache.getInstance().getAccount();
                // The reject click does something only when the reject button's text differs from
                // both fixed labels; otherwise it is ignored.
                if (!finalHolder.tvReject.getText().equals("已拒绝")
                        && !finalHolder.tvReject.getText().equals("已结束")) {

                    if (mListener != null) {

                        // The reject handler sends message code 19 with the local account's imId
                        // and the entity's id, read before that id is overwritten below.
                        mListener.sendMicMessage(TIMCustomMessageMaker.getCustomMessage(19, account.imId, tcChatEntity.getid()));
                    }

                    finalHolder.tvAccept.setVisibility(View.GONE);
                    finalHolder.tvReject.setVisibility(View.GONE);
                    finalHolder.tvEnd.setVisibility(View.GONE);
                    finalHolder.tvHadReject.setVisibility(View.VISIBLE);
                    // Overwriting the id with "1" makes the next getView for this position show
                    // the rejected label; from then on the entity no longer carries its original
                    // id.
                    tcChatEntity.setid("1");
                }

            }
        });

        holder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The accept click returns early here, leaving the row and the entity unchanged.
                if (hadRequestLink) {
                    Toasts.show(mContext, "正在与其他用户连麦，请稍后");
                    return;
                }
                Account account = AccountCache.getInstance().getAccount();
                // The requester's id goes out as an AudioCallEvent on the UI thread before the
                // accept message with code 18 is sent through the listener.
                TCModel.model().postToUi(new AudioCallEvent(tcChatEntity.getid()));
                if(mListener != null){
                    mListener.sendMicMessage(TIMCustomMessageMaker.getCustomMessage(18,
                            account.imId, tcChatEntity.getid()));
                }

                finalHolder.tvAccept.setVisibility(View.GONE);
                finalHolder.tvReject.setVisibility(View.GONE);
                finalHolder.tvEnd.setVisibility(View.VISIBLE);
                finalHolder.tvHadReject.setVisibility(View.GONE);
                // "2" keeps the row in the end state on redraw, as "1" does for the rejected
                // state.
                tcChatEntity.setid("2");
            }
        });
        return view;
    }

    public static class ViewHolder {
        private TextView tvName;
        private CircleImageView ivAvatar;
        private TextView tvAccept;
        private TextView tvReject;
        private TextView tvEnd;
        private TextView tvHadReject;

        private ViewHolder() {}
    }

    public void setOnManageMicItemListener(OnManageMicItemListener listener) {
        mListener = listener;
    }

    /**
     * The host implements this to deliver the custom messages built by the accept and reject
     * handlers.
     */
    public interface OnManageMicItemListener {
        void sendMicMessage(CustomMessage customMessage);
    }
}
