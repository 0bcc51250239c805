/*
 * Shows the replies to one goods question as a RecyclerView list and lets the user delete a reply
 * or open the answer flow for it. The host builds the adapter with the goods id, which also reads
 * the cached account once, then calls setData with the reply list and question id; until then the
 * list counts as empty. Each bound row captures its reply and position in click listeners. The
 * delete button goes through deleteReply, which asks for confirmation and runs the removal in a
 * ProgressDialogTask, while the answer area passes the ids to the OnAskAnswerListener set by the
 * host.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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

public class QADetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsQuestionReply> replies;
    private long questionId;
    private long goodsId;
    /**
     * Read from AccountCache only in the constructor and never reassigned, so a login after the
     * adapter is built is not seen here. A null value sends delete clicks to the login screen.
     */
    private Account account;
    private FragmentManager fragmentManager;

    public QADetailsAdapter(FragmentManager fragmentManager, Context context, long goodsId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        account = AccountCache.getInstance().getAccount();
        this.goodsId = goodsId;
    }

    /**
     * 删除自己添加的回复
     */
    private void deleteReply(long replyId, int position) {
        // Negative ids are ignored before any login check or dialog.
        if (replyId < 0) return;
        if (account == null) {
            // With no cached account, the login screen opens instead of the delete dialog.
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        // Nothing is sent until the user taps confirm; the cancel callback does nothing.
        DialogUtils.showCommonDialog(context, "提示", "是否确认删除自己的回复？"
                , context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        // The delete request runs in doTask and its Boolean comes back to
                        // onSuccess; a thrown exception goes to onException instead and leaves the
                        // list unchanged.
                        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                                // Toaster gets the exception itself along with an empty string.
                                Toaster.show(context, e, "");
                            }

                            @Override
                            public Boolean doTask(Void... voids) throws Exception {
                                return DsModel.model().deleteQuestionReply(replyId);
                            }

                            @Override
                            public void onSuccess(Boolean result) {
                                super.onSuccess(result);
                                // A null result changes nothing. A true result removes the row at
                                // the position captured at bind time and redraws the whole list;
                                // any non-null result toasts success or failure from the Boolean.
                                if (result == null) return;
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

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a list, so the RecyclerView can be attached before
        // data arrives.
        return replies != null ? replies.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final GoodsQuestionReply reply = replies.get(position);
        // The default avatar drawable goes to the app navigator's image loader along with the
        // reply's avatar URL.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(itemViewHolder.avatarView, context,
                reply.replyUserAvatar, drawable);

        itemViewHolder.userNameView.setText(reply.replyUserName);
        itemViewHolder.descView.setText(reply.replyText);
        // Only a positive createTime is formatted as year-month-date; for zero or a negative value
        // the time view is cleared.
        if (reply.createTime > 0) {
            String time = TimestampConverterFactory.getYearMonthDate(reply.createTime);
            itemViewHolder.timeView.setText(time);
        } else {
            itemViewHolder.timeView.setText("");
        }
        itemViewHolder.infoCountView.setText(String.valueOf(reply.allQuestionReply));
        // Official replies hide the bought/not-bought label and show the official badge instead,
        // so the two visibilities are always opposite. For example, isOfficial true gives the
        // label GONE and the badge VISIBLE.
        itemViewHolder.labelView.setText(reply.isPurchase ? "已购买" : "未购买");
        itemViewHolder.labelView.setVisibility(reply.isOfficial ? View.GONE : View.VISIBLE);
        itemViewHolder.officialView.setVisibility(reply.isOfficial ? View.VISIBLE : View.GONE);
        // removeReply decides whether this row offers delete. The listener is set either way, but
        // only a visible button can be tapped.
        itemViewHolder.deleteView.setVisibility(reply.removeReply ? View.VISIBLE : View.GONE);
        itemViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reply.id and position are fixed at bind time. deleteReply later uses that
                // position to remove the row.
                deleteReply(reply.id, position);
            }
        });
        itemViewHolder.askAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setOnAskAnswerListener is called. questionId comes from
                // the last setData call and goodsId from the constructor.
                if (askAnswerListener != null) {
                    askAnswerListener.rlAskAnswerClick(questionId, reply.id, goodsId);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_answer, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        //头像
        public CircleImageView avatarView;
        //用户名
        public TextView userNameView;
        //标签
        public TextView labelView;
        //详情
        public TextView descView;
        //回复时间
        public TextView timeView;
        //删除回复
        public TextView deleteView;
        //评论数
        public TextView infoCountView;
        //我要评论
        public RelativeLayout askAnswerLayout;
        //官方
        public TextView officialView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            userNameView = itemView.findViewById(R.id.tv_user_name);
            labelView = itemView.findViewById(R.id.tv_user_label);
            descView = itemView.findViewById(R.id.tv_desc);
            timeView = itemView.findViewById(R.id.tv_time);
            deleteView = itemView.findViewById(R.id.tv_delete);
            infoCountView = itemView.findViewById(R.id.tv_info_count);
            askAnswerLayout = itemView.findViewById(R.id.rl_ask_answer);
            officialView = itemView.findViewById(R.id.tv_official);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so rows removed in deleteReply also
     * disappear from that list. It also stores the question id used in answer clicks, then redraws
     * everything.
     */
    public void setData(List<GoodsQuestionReply> replies, long questionId) {
        this.replies = replies;
        this.questionId = questionId;
        notifyDataSetChanged();
    }

    //我要回答点击事件
    public interface OnAskAnswerListener {
        /**
         * Receives the current question id, the clicked reply's id and the goods id.
         */
        void rlAskAnswerClick(long questionId, long replyId, long goodsId);
    }

    /**
     * Optional; while null, answer-area clicks are ignored.
     */
    private OnAskAnswerListener askAnswerListener;

    public void setOnAskAnswerListener(OnAskAnswerListener listener) {
        this.askAnswerListener = listener;
    }

}
