/*
 * Shows the replies under one question post as a list, where each row carries its own nested list
 * of answers plus reply and delete actions. setData supplies the replies, and onBindViewHolder
 * fills a row and wires its clicks. A reply click opens a bottom input dialog (showReplyInput)
 * that feeds submitReply, and a delete click opens a confirm dialog (confirmDeleteReply) that
 * deletes through a background task. Both background paths change the replies list in place and
 * then notify the adapter, so the list passed to setData is modified directly. When a deletion
 * empties the list, the registered listener is told through onEmptyViewDetail.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.SoftKeyboardStateHelper;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.InputLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionReply;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The String type argument is not what the rows show: the row count and binding come from the
 * replies field, through the overridden getItemCount and onBindViewHolder.
 */
public class SinglePostDetailAdapter extends DataSetRecyclerAdapter<String> {

    private Activity activity;
    /**
     * Stays null until setData is called, and getItemCount treats null as zero rows. Answer
     * submission and deletion mutate this same list object.
     */
    private List<GoodsQuestionReply> replies;
    /**
     * Optional and may stay null, in which case the empty-list callback is skipped.
     */
    private OnSinglePostDetailListener listener;

    public SinglePostDetailAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return replies != null ? replies.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, and RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_single_post_detail, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
        GoodsQuestionReply reply = replies.get(position);
        Drawable placeholderDrawable = activity.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(replyHolder.avatarView, activity,
                reply.replyUserAvatar, placeholderDrawable);
        replyHolder.userNameView.setText(reply.replyUserName);
        replyHolder.descView.setText(reply.replyText);
        // Only positive timestamps are formatted, so for zero or negative values the time text is
        // cleared.
        if (reply.createTime > 0) {
            String date = TimestampConverterFactory.getYearMonthDate(reply.createTime);
            replyHolder.timeView.setText(date);
        } else {
            replyHolder.timeView.setText("");
        }
        // A new layout manager and CommentDetailAdapter are made on every bind, so the nested
        // answers are rebuilt each time this row is bound, including after notifyItemChanged from
        // submitReply.
        replyHolder.commentList.setLayoutManager(new LinearLayoutManager(activity));
        CommentDetailAdapter commentAdapter = new CommentDetailAdapter(activity);
        replyHolder.commentList.setAdapter(commentAdapter);
        commentAdapter.setData(reply.goodsQuestionReplyList);
        // Tapping the whole reply area acts like the reply button, but only when isUserReply is
        // set. The position used is the one captured at bind time.
        replyHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reply.isUserReply) {
                    showReplyInput(position);
                }
            }
        });
        // The delete action shows only when removeReply is true. Its handler passes the reply id
        // and the bind-time position to the confirm step.
        replyHolder.deleteView.setVisibility(reply.removeReply ? View.VISIBLE : View.GONE);
        replyHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDeleteReply(reply.id, position);
            }
        });
        replyHolder.replyView.setVisibility(reply.isUserReply ? View.VISIBLE : View.GONE);
        replyHolder.replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reply.isUserReply) {
                    showReplyInput(position);
                }
            }
        });
    }

    /**
     * Replaces the list reference without copying it and refreshes every row. Passing null shows
     * an empty list.
     */
    public void setData(List<GoodsQuestionReply> data) {
        replies = data;
        notifyDataSetChanged();
    }

    /**
     * 添加回复内容
     * @param content
     */
    private void submitReply(String content, int position) {
        // Null or empty text is dropped before any request is made.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The parent reply is captured before the task starts, so the callbacks append to this
        // same object.
        GoodsQuestionReply reply = replies.get(position);
        // doTask sends the answer for the parent reply id. onSuccess appends the returned answer
        // to the parent's nested list, creating the list first if it is null, and then rebinds
        // only that row.
        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(null, null) {

            @Override
            public GoodsQuestionReply doTask(Void... param) throws Exception {
                return DsModel.model().addGoodsQuestionReplyAnswer(reply.id, content);
            }

            @Override
            public void onSuccess(GoodsQuestionReply goodsQuestionReply) {
                super.onSuccess(goodsQuestionReply);
                if (goodsQuestionReply == null) {
                    return;
                }
                if (reply.goodsQuestionReplyList == null) {
                    reply.goodsQuestionReplyList = new ArrayList<>();
                }
                reply.goodsQuestionReplyList.add(goodsQuestionReply);
                notifyItemChanged(position);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 展示回复输入框
     */
    private void showReplyInput(int position) {
        // A plain Dialog whose only content is an InputLayout, used as a one-shot reply box.
        Dialog dialog = new Dialog(activity);
        InputLayout inputLayout = new InputLayout(activity);
        inputLayout.setInputMessageHint(context.getString(R.string.hint_market_input));
        // Caps the input at 400 characters.
        inputLayout.setInputLimitCount(400, true);
        dialog.setContentView(inputLayout);
        dialog.setCancelable(true);
        inputLayout.setEditInputFocus();
        // On send, the keyboard and the layout are hidden and the dialog is dismissed before
        // submitReply runs with the typed text and the row position.
        inputLayout.setOnSendMessageListener(new InputLayout.OnSendMessageListener() {
            @Override
            public void onSendMessage(String message) {
                inputLayout.hideSoftInput();
                inputLayout.setVisibility(View.GONE);
                dialog.dismiss();
                submitReply(message, position);
            }
        });
        // When the keyboard is closed, the input's own hideSoftInput is called as well.
        SoftKeyboardStateHelper stateHelper = new SoftKeyboardStateHelper(activity);
        stateHelper.setOnSoftKeyBoardChangeListener(new SoftKeyboardStateHelper.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {

            }

            @Override
            public void keyBoardHide() {
                inputLayout.hideSoftInput();
            }
        });
        // The window gets a transparent background, full width, content height and bottom gravity,
        // so the input sits along the bottom edge of the screen. These attributes are set before
        // show().
        Window window = dialog.getWindow();
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        window.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // Requests the soft keyboard for the input layout after setEditInputFocus has asked for
        // focus.
        imm.showSoftInput(inputLayout, 0);
        dialog.show();
    }

    /**
     * 确认是否删除该评论
     * @param replyId
     * @param position
     */
    private void confirmDeleteReply(final long replyId, final int position) {
        // A negative id stops here without any dialog.
        if (replyId < 0) {
            return;
        }
        // With no cached account, the login screen opens instead of the confirm dialog.
        if (AccountCache.getInstance().getAccount() == null) {
            activity.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        DialogUtils.showCommonDialog(activity, "提示", "是否确认删除自己的回复？",
                activity.getResources().getString(R.string.cancel),
                activity.getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {

                    }

                    // Deletion starts only from the positive button; the negative button does
                    // nothing.
                    @Override
                    public void clickPositive() {
                        new ProgressDialogTask<Void, Void, Boolean>(null, null) {
                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                                Toaster.show(activity, e, "");
                            }

                            @Override
                            public Boolean doTask(Void... param) throws Exception {
                                return DsModel.model().deleteQuestionReply(replyId);
                            }

                            @Override
                            public void onSuccess(Boolean isSuccess) {
                                super.onSuccess(isSuccess);
                                // A null result changes nothing, and false only shows the failure
                                // toast. On true the row at the bind-time position is removed, the
                                // listener is told if no replies remain, and the success toast
                                // shows.
                                if (isSuccess == null) {
                                    return;
                                }
                                if (!isSuccess) {
                                    Toaster.show(activity, "删除失败");
                                    return;
                                }
                                replies.remove(position);
                                if (replies.size() <= 0 && listener != null) {
                                    listener.onEmptyViewDetail();
                                }
                                // A full refresh rather than notifyItemRemoved rebinds every row,
                                // so the click handlers of the later rows capture their shifted
                                // positions.
                                notifyDataSetChanged();
                                Toaster.show(activity, isSuccess ? "删除成功" : "删除失败");
                            }
                        }.executeOnDefaultThreadPool();
                    }
                });
    }

    public void setOnSinglePostDetailListener(OnSinglePostDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up each child view once per inflated row so that binding does not search the layout
     * again.
     */
    public class ReplyViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarView;
        public TextView userNameView;
        public TextView descView;
        public TextView replyView;
        public TextView timeView;
        public LinearLayout replyLayout;
        public RecyclerView commentList;
        public TextView deleteView;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            userNameView = itemView.findViewById(R.id.tv_user_name);
            descView = itemView.findViewById(R.id.tv_desc);
            timeView = itemView.findViewById(R.id.tv_time);
            replyView = itemView.findViewById(R.id.tv_reply);
            replyLayout = itemView.findViewById(R.id.ll_reply);
            commentList = itemView.findViewById(R.id.rv_comment);
            deleteView = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Implemented by the host to react when deleting removes the last reply.
     */
    public interface OnSinglePostDetailListener {

        /**
         * 回复列表页为空
         */
        void onEmptyViewDetail();
    }
}
