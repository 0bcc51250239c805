/*
 * Shows the replies to one offline-market goods question as a list and lets the user delete their
 * own reply or open a reply's follow-up thread. setData supplies the reply list and the goods id,
 * and onBindViewHolder fills each row from one GoodsQuestionReply. The delete button leads to
 * requestDeleteReply, which checks the login and asks for confirmation before running the delete
 * task and removing the row. Tapping the ask-answer area passes the goods id, reply id and shop id
 * to the listener set by setOnAskAnswerListener.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class OfflineQADetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsQuestionReply> replies;
    private FragmentManager fragmentManager;
    /**
     * Read once from AccountCache when the adapter is built; a null value is treated as logged out
     * when a delete is requested.
     */
    private Account account;
    /**
     * Stays 0 until setData is called, and is only passed on to the ask-answer listener.
     */
    private long goodsId;
    private long shopId;
    /**
     * Optional; when it is null, a tap on the ask-answer area does nothing.
     */
    private OnAskAnswerListener askAnswerListener;

    /**
     * Receives the goods id given to setData, the id of the tapped reply and the shop id given to
     * the constructor.
     */
    public interface OnAskAnswerListener {
        void rlAskAnswerClick(long goodsId, long replyId, long shopId);
    }

    public OfflineQADetailsAdapter(FragmentManager fragmentManager, Context context, long shopId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.account = AccountCache.getInstance().getAccount();
        this.shopId = shopId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_question_answer, parent, false);
        return new QuestionReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        QuestionReplyViewHolder replyViewHolder = (QuestionReplyViewHolder) holder;

        // Binding only happens after setData, because getItemCount reports 0 while the list is
        // null.
        GoodsQuestionReply reply = replies.get(position);

        Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(replyViewHolder.avatar, context, reply.replyUserAvatar, placeholder);
        replyViewHolder.userName.setText(reply.replyUserName);
        replyViewHolder.desc.setText(reply.replyText);
        // The date text is only set for a positive createTime; otherwise it is cleared.
        if (reply.createTime > 0) {
            String time = TimestampConverterFactory.getYearMonthDate(reply.createTime);
            replyViewHolder.time.setText(time);
        } else {
            replyViewHolder.time.setText("");
        }
        replyViewHolder.infoCount.setText(String.valueOf(reply.allQuestionReply));
        // The purchase label and the official badge are shown one at a time: an official reply
        // hides the label and shows the badge.
        replyViewHolder.userLabel.setText(reply.isPurchase ? "已购买" : "未购买");
        replyViewHolder.userLabel.setVisibility(reply.isOfficial ? View.GONE : View.VISIBLE);
        replyViewHolder.officialView.setVisibility(reply.isOfficial ? View.VISIBLE : View.GONE);
        // The delete button appears only when the reply's removeReply flag is set.
        replyViewHolder.deleteView.setVisibility(reply.removeReply ? View.VISIBLE : View.GONE);
        replyViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and later tells requestDeleteReply which
                // list entry to remove.
                requestDeleteReply(reply.id, position);
            }
        });
        replyViewHolder.askAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != askAnswerListener) {
                    askAnswerListener.rlAskAnswerClick(goodsId, reply.id, shopId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == replies ? 0 : replies.size();
    }

    public class QuestionReplyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView userName;
        public TextView userLabel;
        public TextView desc;
        public TextView time;
        public TextView deleteView;
        public TextView officialView;
        public TextView infoCount;
        public RelativeLayout askAnswerLayout;

        public QuestionReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            userName = itemView.findViewById(R.id.tv_user_name);
            userLabel = itemView.findViewById(R.id.tv_user_label);
            desc = itemView.findViewById(R.id.tv_desc);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            deleteView = itemView.findViewById(R.id.tv_delete);
            infoCount = itemView.findViewById(R.id.tv_info_count);
            askAnswerLayout = itemView.findViewById(R.id.rl_ask_answer);
            officialView = itemView.findViewById(R.id.tv_official);
        }
    }

    /**
     * Replaces the whole list and redraws every row; the list reference itself is kept, so a later
     * delete removes entries from the caller's list.
     */
    public void setData(List<GoodsQuestionReply> replies, long goodsId) {
        this.replies = replies;
        this.goodsId = goodsId;
        notifyDataSetChanged();
    }

    /**
     * 删除回复
     */
    private void requestDeleteReply(long id, int position) {
        // A negative id returns at once, with no dialog and no request.
        if (id < 0) {
            return;
        }
        // When no account was cached, the login screen opens instead of the confirmation dialog.
        if (null == account) {
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        // The delete request is made only from clickPositive; cancelling does nothing.
        DialogUtils.showCommonDialog(context, "提示", "是否确认删除自己的回复？", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                // The work runs through ProgressDialogTask: doTask calls the model's delete,
                // onException shows the error as a toast, and onSuccess updates the list.
                new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toaster.show(context, e, "");
                    }

                    @Override
                    public Boolean doTask(Void... voids) throws Exception {
                        return DsModel.model().deleteOfflineQuestionReply(id);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        super.onSuccess(result);
                        // A null result leaves the list and the screen as they are.
                        if (null == result) {
                            return;
                        }

                        // A true result removes the entry at the captured position and redraws
                        // the whole list, then a toast shows based on the returned boolean.
                        if (result) {
                            replies.remove(position);
                            notifyDataSetChanged();
                        }
                        Toaster.show(context, result ? "删除成功" : "删除失败");
                    }
                }.executeOnDefaultThreadPool();
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * Can be called at any time; rows already on screen read the field when they are tapped, so
     * they pick up the new listener.
     */
    public void setOnAskAnswerListener(OnAskAnswerListener askAnswerListener) {
        this.askAnswerListener = askAnswerListener;
    }
}
