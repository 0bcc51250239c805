/*
 * Shows the replies to a goods question in a RecyclerView and lets the user delete replies that
 * are flagged as removable. setData stores the list that getItemCount and onBindViewHolder read.
 * Each bind fills the avatar, name, official tag, text and date, and wires the delete button to
 * showDeleteReplyDialog with the reply's replyTo value and its current position. Confirming the
 * dialog runs the delete through a ProgressDialogTask on the default thread pool. On a true result
 * the reply is dropped from the list; on any non-null result a toast gives the outcome, and the
 * registered OnDetailsInfoListener is asked to refresh.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionReply;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 问答回复列表
 */
public class DetailsInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsQuestionReply> replies;
    private FragmentManager fragmentManager;
    private OnDetailsInfoListener listener;
    /**
     * Read once from AccountCache in the constructor; when it is null, showDeleteReplyDialog never
     * opens a dialog.
     */
    private Account account;

    public DetailsInfoAdapter(FragmentManager fragmentManager, Context context) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        account = AccountCache.getInstance().getAccount();
    }

    /**
     * Returns without showing anything when replyTo is negative or no account was cached at
     * construction.
     */
    private void showDeleteReplyDialog(long replyTo, int position) {
        if (replyTo < 0) {
            return;
        }
        if (account == null) {
            return;
        }
        final GoodsQuestionReply target = replies.get(position);
        DialogUtils.showCommonDialog(context, "提示", "是否确认删除自己的回复？",
                context.getResources().getString(R.string.cancel),
                context.getResources().getString(R.string.confirm),
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        // doTask is started with executeOnDefaultThreadPool, and its Boolean
                        // result or exception is passed to onSuccess or onException below.
                        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
                            @Override
                            public Boolean doTask(Void... voids) throws Exception {
                                // replyTo is sent as the id of the reply to delete, and the
                                // Boolean result carries success or failure.
                                return DsModel.model().deleteCommentRepl(replyTo);
                            }

                            @Override
                            public void onSuccess(Boolean success) {
                                super.onSuccess(success);
                                // A null result skips the list change, the toast and the refresh
                                // altogether.
                                if (success == null) {
                                    return;
                                }
                                notifyDataSetChanged();
                                // Removes the clicked entry only for a true result; the toast text
                                // reports the outcome either way.
                                if (success) {
                                    replies.remove(target);
                                }
                                Toaster.show(context, success ? "删除成功" : "删除失败");
                                if (listener != null) {
                                    // Lets the owning screen reload its data after a delete
                                    // attempt.
                                    listener.refreshListLast();
                                }
                            }

                            @Override
                            public void onException(Exception exception) {
                                super.onException(exception);
                                Toaster.show(context, exception, "");
                            }
                        }.executeOnDefaultThreadPool();
                    }

                    @Override
                    public void clickNegative() {
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, which counts as zero rows.
        return replies != null ? replies.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailsInfoViewHolder viewHolder = (DetailsInfoViewHolder) holder;
        final GoodsQuestionReply reply = replies.get(position);

        // The square default avatar is passed to loadUrlToImageView along with the reply's avatar
        // URL.
        Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.avatar, context,
                reply.replyUserAvatar, defaultDrawable);

        viewHolder.userName.setText(reply.replyUserName);
        viewHolder.officialTag.setVisibility(reply.isOfficial ? View.VISIBLE : View.GONE);
        viewHolder.descText.setText(reply.replyText);

        // A createTime of zero or less clears the time text.
        if (reply.createTime > 0) {
            String replyTime = TimestampConverterFactory.getYearMonthDate(reply.createTime);
            viewHolder.timeText.setText(replyTime);
        } else {
            viewHolder.timeText.setText("");
        }

        // The delete button is shown only for replies whose removeReply flag is set.
        viewHolder.deleteButton.setVisibility(reply.removeReply ? View.VISIBLE : View.GONE);
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's current adapter position, which picks the entry to remove.
                int currentPosition = viewHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                showDeleteReplyDialog(reply.replyTo, currentPosition);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_details_info, parent, false);
        return new DetailsInfoViewHolder(view);
    }

    /**
     * 数据
     */
    public void setData(List<GoodsQuestionReply> replies) {
        // The caller's list is kept by reference, so the removals in onSuccess act on that same
        // list.
        this.replies = replies;
        notifyDataSetChanged();
    }

    /**
     * 适配器item
     */
    public class DetailsInfoViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView userName;
        public TextView officialTag;
        public TextView descText;
        public TextView timeText;
        public TextView deleteButton;

        public DetailsInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            userName = itemView.findViewById(R.id.tv_user_name);
            officialTag = itemView.findViewById(R.id.tv_official);
            descText = itemView.findViewById(R.id.tv_desc);
            timeText = itemView.findViewById(R.id.tv_timer);
            deleteButton = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * 刷新评论列表
     */
    public interface OnDetailsInfoListener {
        void refreshListLast();
    }

    public void setOnDetailsInfoListener(OnDetailsInfoListener listener) {
        this.listener = listener;
    }
}
