/*
 * Shows a list of GoodsQuestionReply rows, one item_details_info row per reply with avatar, name,
 * official badge, reply text, date and a delete control. The caller hands in the list through
 * setData, which replaces the backing list and redraws every row. Tapping delete calls
 * confirmDeleteReply, which shows a confirmation dialog and then runs a ProgressDialogTask that
 * calls DsModel off the main thread. When that task returns true, the row is dropped from the
 * shared list, and on any non-null result the registered OnDetailsInfoListener is told to
 * refresh. The account is read once, at construction, and deletion is only offered when it is
 * present.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.annotation.SuppressLint;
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

public class OfflineDetailsInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsQuestionReply> replies;
    /**
     * Snapshot of the cached account taken in the constructor, so a later login or logout is not
     * seen here; while it is null, confirmDeleteReply returns without showing anything.
     */
    private Account account;
    /**
     * Handed to ProgressDialogTask so it can show its progress dialog while the delete request
     * runs.
     */
    private FragmentManager fragmentManager;

    private OnDetailsInfoListener listener;
    /**
     * Called after a delete attempt finishes with a non-null result, so the host can reload its
     * data.
     */
    public interface OnDetailsInfoListener{
        void refreshListLast();
    }

    public void setOnDetailsInfoListener(OnDetailsInfoListener listener) {
        this.listener = listener;
    }

    public OfflineDetailsInfoAdapter(FragmentManager fragmentManager, Context context) {
        this.context=context;
        this.fragmentManager = fragmentManager;
        this.account = AccountCache.getInstance().getAccount();
    }

    /**
     * Stores the caller's list reference itself, so rows removed by a successful delete also
     * disappear from the caller's list.
     */
    public void setData(List<GoodsQuestionReply>  rows) {
        this.replies = rows;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list stays null until setData is called, and is reported as zero rows until then.
        if (replies != null){
            return replies.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ReplyViewHolder mReplyViewHolder = (ReplyViewHolder) holder;
        // This local is a single reply and shadows the list field; the delete click listener below
        // captures it and reads the holder's current position when clicked.
        GoodsQuestionReply replies = this.replies.get(position);

        // Placeholder image used when the avatar URL cannot be loaded.
        Drawable errorDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(mReplyViewHolder.avatar, context, replies.replyUserAvatar, errorDrawable);
        mReplyViewHolder.nameView.setText(replies.replyUserName);
        mReplyViewHolder.officialView.setVisibility(replies.isOfficial ? View.VISIBLE : View.GONE);
        mReplyViewHolder.descView.setText(replies.replyText);
        // 创建时间
        if (replies.createTime > 0) {
            String time = TimestampConverterFactory.getYearMonthDate(replies.createTime);
            mReplyViewHolder.timeView.setText(time);
        } else {
            mReplyViewHolder.timeView.setText("");
        }
        // The model's removeReply flag decides whether the delete control is visible; the click
        // listener is attached either way.
        mReplyViewHolder.deleteView.setVisibility(replies.removeReply ? View.VISIBLE : View.GONE);
        mReplyViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes replyTo as the id to delete, along with the row's current adapter position.
                int currentPosition = mReplyViewHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                confirmDeleteReply(replies.replyTo, currentPosition);
            }
        });
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_details_info, viewGroup, false);
        return new ReplyViewHolder(v);
    }



    /**
     * Returns silently for a negative id or when no account was cached. Otherwise shows a
     * cancel/confirm dialog: cancel does nothing, and confirm runs the delete on the default
     * thread pool.
     */
    private void confirmDeleteReply(long replyId, int position) {
        if (replyId < 0){
            return;
        }
        if (account == null) {
            return;
        }
        final GoodsQuestionReply target = replies.get(position);
        DialogUtils.showCommonDialog(context, "提示", "是否确认删除自己的回复？", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm),new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
                    @Override
                    public void onException(Exception exception) {
                        // Any exception thrown in doTask ends up here and is shown as a toast; the
                        // list is not changed.
                        super.onException(exception);
                        Toaster.show(context, exception, "");
                    }

                    @Override
                    public Boolean doTask(Void... params) throws Exception {
                        // Runs off the main thread, and the Boolean it returns becomes the
                        // onSuccess result.
                        return DsModel.model().deleteOfflineCommentRepl(replyId);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        super.onSuccess(result);
                        // A null result stops here with no list change, no toast and no listener
                        // call.
                        if (result == null) {
                            return;
                        }
                        // Removes the clicked entry only when the server call succeeded; the toast
                        // reports success or failure based on the Boolean it returned.
                        if (result) {
                            replies.remove(target);
                            notifyDataSetChanged();
                        }
                        Toaster.show(context, result ? "删除成功" : "删除失败");
                        // 刷新页面
                        if (null !=  listener) {
                            listener.refreshListLast();
                        }
                    }
                }.executeOnDefaultThreadPool();
            }

            @Override
            public void clickNegative() {

            }
        });
    }


    public class ReplyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView nameView;
        public TextView officialView;
        public TextView descView;
        public TextView timeView;
        public TextView deleteView;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.ivAvatar);
            nameView = itemView.findViewById(R.id.tv_user_name);
            officialView = itemView.findViewById(R.id.tv_official);
            descView = itemView.findViewById(R.id.tv_desc);
            timeView = itemView.findViewById(R.id.tv_timer);
            deleteView = itemView.findViewById(R.id.tv_delete);
        }
    }
}
