/*
 * Shows a list of replies to a question, one row per GoodsQuestionReply, and each row holds its
 * own nested OfflineCommentDetailAdapter for the answers to that reply. setData hands over the
 * list, and the adapter then edits it in place: deleting removes an entry, and answering appends
 * to that entry's goodsQuestionReplyList. A delete goes through a login check, a confirm dialog
 * and a ProgressDialogTask. An answer goes through a bottom input dialog, then addReply's task,
 * then notifyItemChanged for that row. When the last reply is deleted, the registered
 * OnSinglePostDetailListener is told, so the host can show its empty view.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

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

public class OfflineSinglePostDetailAdapter extends DataSetRecyclerAdapter<String> {

    /**
     * Used for resources, image loading, dialogs and starting the login screen; Dialog needs an
     * Activity context, so a plain Context would not do here.
     */
    private Activity activity;
    /**
     * Stored by reference from setData; null means zero rows. Deletes and new answers change this
     * same list object, so the caller's list sees those changes too.
     */
    private List<GoodsQuestionReply> replies;

    /**
     * Optional; while it is null, deleting the last reply just leaves an empty list with no
     * callback.
     */
    private OnSinglePostDetailListener listener;

    public OfflineSinglePostDetailAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return replies != null ? replies.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
        // This reply object and this bind's position are captured by the click listeners below.
        GoodsQuestionReply reply = replies.get(position);
        // Square default avatar, passed to the image loader together with the reply's avatar URL.
        Drawable holderInside = activity.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(replyViewHolder.avatar,
                activity, reply.replyUserAvatar, holderInside);
        replyViewHolder.userName.setText(reply.replyUserName);
        replyViewHolder.desc.setText(reply.replyText);
        // Time text is only written for a positive createTime; otherwise it is cleared.
        if (reply.createTime > 0) {
            String getYearMonthDate = TimestampConverterFactory.getYearMonthDate(reply.createTime);
            replyViewHolder.time.setText(getYearMonthDate);
        } else {
            replyViewHolder.time.setText("");
        }

        // A new layout manager and nested adapter are built on every bind, so the nested list
        // always reflects this reply's current goodsQuestionReplyList.
        replyViewHolder.commentList.setLayoutManager(
                new LinearLayoutManager(activity));
        OfflineCommentDetailAdapter adapter = new OfflineCommentDetailAdapter(activity);
        replyViewHolder.commentList.setAdapter(adapter);
        adapter.setData(reply.goodsQuestionReplyList);

        // Tapping the row area and tapping the reply button both open the same input dialog, and
        // both only for replies flagged isUserReply.
        replyViewHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reply.isUserReply) {
                    showReplyInputDialog(position);
                }
            }
        });

        // removeReply only decides whether delete is shown; the click handler does not check it
        // again.
        replyViewHolder.deleteButton.setVisibility(reply.removeReply ? View.VISIBLE : View.GONE);
        replyViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDeleteReply(reply.id, position);
            }
        });

        replyViewHolder.replyButton.setVisibility(reply.isUserReply ? View.VISIBLE : View.GONE);
        replyViewHolder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reply.isUserReply) {
                    showReplyInputDialog(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.item_single_post_detail,
                parent, false);
        return new ReplyViewHolder(contentView);
    }

    /**
     * Keeps the reference rather than a copy and redraws every row.
     */
    public void setData(List<GoodsQuestionReply> replies) {
        this.replies = replies;
        notifyDataSetChanged();
    }

    public void setOnSinglePostDetailListener(OnSinglePostDetailListener listener) {
        this.listener = listener;
    }

    // 删除评论
    private void confirmDeleteReply(long replyId, int position) {
        // A negative id is ignored without showing any dialog.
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
                    public void clickPositive() {
                        new ProgressDialogTask<Void, Void, Boolean>(null, null) {

                            @Override
                            public void onException(Exception exception) {
                                super.onException(exception);
                                Toaster.show(activity,  exception, "");
                            }

                            @Override
                            public Boolean doTask(Void... args) throws Exception {
                                // The delete request runs in doTask; onSuccess then applies its
                                // Boolean result to the list.
                                return DsModel.model().deleteOfflineQuestionReply(replyId);
                            }

                            @Override
                            public void onSuccess(Boolean result) {
                                super.onSuccess(result);
                                // A null result leaves the list unchanged and shows no toast;
                                // false leaves it unchanged and shows the failure toast.
                                if (result == null) {
                                    return;
                                }
                                if (!result) {
                                    Toaster.show(activity, "删除失败");
                                    return;
                                }
                                replies.remove(position);
                                // The empty check runs after the removal and before the redraw, so
                                // the host hears about an empty list in the same step.
                                if (replies.size() <= 0 && listener != null) {
                                    listener.onEmptyViewDetail();
                                }
                                notifyDataSetChanged();
                                // The toast text depends on the Boolean: true gives the success
                                // message, false gives the failure message.
                                Toaster.show(activity, result.booleanValue() ? "删除成功" : "删除失败");
                            }
                        }.executeOnDefaultThreadPool();
                    }

                    @Override
                    public void clickNegative() {

                    }
                });
    }

    /**
     * Builds a full-width dialog anchored to the bottom, wrapping an InputLayout with a limit
     * count of 400. Sending hides the keyboard, hides the layout, closes the dialog and passes the
     * text to addReply for the same position.
     */
    private void showReplyInputDialog(int position) {
        final Dialog dialog = new Dialog(activity);
        InputLayout inputLayout = new InputLayout(activity);
        inputLayout.setInputMessageHint(context.getString(R.string.hint_market_input));
        inputLayout.setInputLimitCount(400, true);
        dialog.setContentView(inputLayout);
        dialog.setCancelable(true);
        inputLayout.setEditInputFocus();
        inputLayout.setOnSendMessageListener(new InputLayout.OnSendMessageListener() {
            @Override
            public void onSendMessage(String content) {
                inputLayout.hideSoftInput();
                inputLayout.setVisibility(View.GONE);
                dialog.dismiss();
                addReply(content, position);
            }
        });

        // When the keyboard closes, the input layout is told to hide its soft input as well;
        // nothing is needed when it opens.
        new SoftKeyboardStateHelper(activity).setOnSoftKeyBoardChangeListener(
                new SoftKeyboardStateHelper.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow() {

                    }
                    @Override
                    public void keyBoardHide() {
                        inputLayout.hideSoftInput();
                    }
                });

        // 设置window属性
        Window dialogWindow = dialog.getWindow();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A transparent window background means only the input layout itself is drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Full width and content height, pinned to the bottom edge of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // The keyboard is requested before show(), after setEditInputFocus has already given the
        // field focus.
        imm.showSoftInput(inputLayout, 0);
        dialog.show();
    }

    /**
     * Sends an answer to the reply at posstion; empty or null text returns here, before any
     * request is made.
     */
    private void addReply(String replyTest, int posstion) {
        if (TextUtils.isEmpty(replyTest)) {
            return;
        }
        // The reply object is read once, before the task starts, and the new answer is attached to
        // that same object when the task finishes.
        final GoodsQuestionReply reply = replies.get(posstion);
        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(null, null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "");
            }

            @Override
            public GoodsQuestionReply doTask(Void... args) throws Exception {
                return DsModel.model().addOfflineGoodsQuestionReplyAnswer(reply.id, replyTest);
            }

            @Override
            public void onSuccess(GoodsQuestionReply goodsQuestionReply) {
                super.onSuccess(goodsQuestionReply);
                if (goodsQuestionReply == null) {
                    return;
                }
                // The nested list is created on the first answer. The new answer is appended at
                // the end, and only this row is rebound, which rebuilds its nested adapter from
                // the updated list.
                if (reply.goodsQuestionReplyList == null) {
                    reply.goodsQuestionReplyList = new ArrayList<>();
                }
                reply.goodsQuestionReplyList.add(goodsQuestionReply);
                notifyItemChanged(posstion);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Looks up the views of item_single_post_detail once, for each row created.
     */
    public class ReplyViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView userName;
        public TextView desc;
        public TextView time;
        public TextView replyButton;
        public LinearLayout replyLayout;
        public RecyclerView commentList;
        public TextView deleteButton;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.ivAvatar);
            userName = itemView.findViewById(R.id.tv_user_name);
            desc = itemView.findViewById(R.id.tv_desc);
            time = itemView.findViewById(R.id.tv_time);
            replyButton = itemView.findViewById(R.id.tv_reply);
            replyLayout = itemView.findViewById(R.id.ll_reply);
            commentList = itemView.findViewById(R.id.rv_comment);
            deleteButton = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Lets the host react when a delete leaves no replies.
     */
    public interface OnSinglePostDetailListener {
        void onEmptyViewDetail();
    }
}
