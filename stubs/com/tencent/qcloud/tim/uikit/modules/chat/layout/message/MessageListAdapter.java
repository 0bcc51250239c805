/*
 * Stand-in for Tencent TUIKit: shows chat rows. Position 0 is a loading header, so row i of the data
 * source sits at adapter position i + 1. Own rows sit on the right. Text, image, voice and video
 * rows are drawn here; custom rows are handed to the layout's IOnCustomMessageDrawListener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1;

    private List<MessageInfo> mDataSource = new ArrayList<>();
    private MessageLayout mMessageLayout;
    private boolean loading = true;

    void setMessageLayout(MessageLayout layout) {
        mMessageLayout = layout;
    }

    public void setDataSource(ChatProvider provider) {
        if (provider == null) {
            mDataSource = new ArrayList<>();
        } else {
            provider.setAdapter(this);
            mDataSource = provider.getDataSource();
        }
        notifyDataSourceChanged();
    }

    public void setDataSource(List<MessageInfo> list) {
        mDataSource = list == null ? new ArrayList<>() : list;
        notifyDataSourceChanged();
    }

    public List<MessageInfo> getmDataSource() {
        return mDataSource;
    }

    /**
     * This stub takes no change type and always redraws every row, then scrolls to the last one
     * whenever there is any; TUIKit's version takes a change type and value and refreshes or
     * scrolls only as that type asks.
     */
    public void notifyDataSourceChanged() {
        notifyDataSetChanged();
        if (mMessageLayout != null && !mDataSource.isEmpty()) mMessageLayout.scrollToPosition(getItemCount() - 1);
    }

    public void hideLoading() {
        loading = false;
        notifyItemChanged(0);
    }

    public MessageInfo getItem(int position) {
        int index = position - 1;
        return index >= 0 && index < mDataSource.size() ? mDataSource.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            ProgressBar bar = new ProgressBar(parent.getContext());
            bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(bar) {
            };
        }
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            holder.itemView.setVisibility(loading ? View.VISIBLE : View.GONE);
            return;
        }
        ((RowHolder) holder).bind(position, getItem(position));
    }

    private int dp(View v, int dp) {
        return (int) (dp * v.getResources().getDisplayMetrics().density);
    }

    class RowHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final LinearLayout row;
        final ImageView avatar;
        final LinearLayout column;
        final TextView name;
        final LinearLayout content;

        RowHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(row, 12), dp(row, 6), dp(row, 12), dp(row, 6));
            avatar = new ImageView(parent.getContext());
            avatar.setBackgroundColor(Color.LTGRAY);
            column = new LinearLayout(parent.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(parent.getContext());
            name.setTextSize(11);
            name.setTextColor(Color.GRAY);
            content = new LinearLayout(parent.getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            column.addView(name);
            column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(final int position, final MessageInfo info) {
            row.removeAllViews();
            content.removeAllViews();
            int size = dp(row, 40);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(size, size);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            columnParams.setMargins(dp(row, 8), 0, dp(row, 8), 0);
            boolean self = info.isSelf();
            column.setGravity(self ? Gravity.END : Gravity.START);
            content.setGravity(self ? Gravity.END : Gravity.START);
            if (self) {
                row.addView(column, columnParams);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(column, columnParams);
            }
            name.setText(TextUtils.isEmpty(info.getNickName()) ? info.getFromUser() : info.getNickName());
            name.setVisibility(self ? View.GONE : View.VISIBLE);
            avatar.setImageDrawable(null);
            if (!TextUtils.isEmpty(info.getAvatar())) Glide.with(avatar).load(info.getAvatar()).into(avatar);
            avatar.setOnClickListener(v -> {
                if (mMessageLayout != null && mMessageLayout.itemClickListener != null) {
                    mMessageLayout.itemClickListener.onUserIconClick(v, position, info);
                }
            });
            content.setOnLongClickListener(v -> {
                if (mMessageLayout != null && mMessageLayout.itemClickListener != null) {
                    mMessageLayout.itemClickListener.onMessageLongClick(v, position, info);
                }
                return true;
            });
            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                if (mMessageLayout != null && mMessageLayout.customDrawListener != null) {
                    mMessageLayout.customDrawListener.onDraw(position, this, info);
                } else {
                    content.addView(bubble(String.valueOf(info.getExtra()), self));
                }
            } else if (info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {
                ImageView image = new ImageView(row.getContext());
                int w = info.getImgWidth() > 0 ? info.getImgWidth() : dp(row, 120);
                int h = info.getImgHeight() > 0 ? info.getImgHeight() : dp(row, 120);
                content.addView(image, new LinearLayout.LayoutParams(w, h));
                if (!TextUtils.isEmpty(info.getDataPath())) Glide.with(image).load(info.getDataPath()).into(image);
            } else {
                // Voice, video and any other non-custom, non-image type fall through to a plain
                // text bubble of getExtra here, unlike TUIKit, which gives audio and video rows
                // their own holders.
                content.addView(bubble(info.getExtra() == null ? "" : String.valueOf(info.getExtra()), self));
            }
        }

        private TextView bubble(String text, boolean self) {
            TextView tv = new TextView(row.getContext());
            tv.setText(text);
            tv.setTextColor(Color.BLACK);
            tv.setPadding(dp(row, 10), dp(row, 8), dp(row, 10), dp(row, 8));
            tv.setBackgroundColor(self ? 0xFFA8E07A : Color.WHITE);
            return tv;
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view);
        }

        @Override
        public void addMessageItemView(View view) {
            row.removeAllViews();
            row.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
