/*
 * Lists the replies under one offline-market question, hiding long threads behind an expand row
 * and letting the user answer or delete replies. setData supplies the list. getItemCount and
 * getItemViewType derive the visible rows from the list size and the expanded flag.
 * onBindViewHolder turns the expand and collapse positions into buttons that flip that flag and
 * redraw. Tapping a user reply opens a bottom input dialog whose text goes to sendReply, which
 * posts it and appends the result; the delete button asks for confirmation, calls the server and
 * removes the row. Every network call runs on a ProgressDialogTask and reports errors with a
 * toast.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.InputLayout;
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
 * 回复详情
 */
public class OfflineCommentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsQuestionReply> replies;
    /**
     * Matters only when there are more than three replies; the expand and collapse rows toggle it.
     */
    private boolean expanded = false;
    /**
     * Read once in the constructor; deleteReply sends the user to the login screen while it is
     * null.
     */
    private Account account;

    /**
     * Row kinds are a reply, the "show all" row and the "collapse" row. All three share one layout
     * and differ only in which sections are visible.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_EXPAND = 1;
    private static final int TYPE_COLLAPSE = 2;

    public OfflineCommentDetailAdapter(Context context) {
        this.context = context;

        account = AccountCache.getInstance().getAccount();
    }

    /**
     * Empty text is dropped before any request is made.
     */
    private void sendReply(String content, int position){
        if(TextUtils.isEmpty(content)){
            return;
        }

        // The tapped reply's id is sent as the parent of the new answer.
        GoodsQuestionReply question = replies.get(position);
        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(null, null) {
            @Override
            public GoodsQuestionReply doTask(Void... args) throws Exception {
                return DsModel.model().addOfflineGoodsQuestionReplyAnswer(question.id, content);
            }

            @Override
            public void onSuccess(GoodsQuestionReply reply) {
                super.onSuccess(reply);
                if(reply == null) return;

                // The answer is appended to the end of the list, so while collapsed it stays
                // hidden unless the total is three or fewer.
                replies.add(reply);
                notifyDataSetChanged();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(context, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Builds a dialog around an InputLayout limited to 400 characters, shown full width at the
     * bottom of the window with a transparent background.
     */
    private void showReplyDialog(int position){
        Dialog dialog = new Dialog(context);
        InputLayout inputLayout = new InputLayout(context);
        inputLayout.setInputMessageHint(context.getString(R.string.hint_market_input));
        // 设置输入长度
        inputLayout.setInputLimitCount(400, true);
        dialog.setContentView(inputLayout);
        dialog.setCancelable(true);
        inputLayout.setEditInputFocus();

        inputLayout.setOnSendMessageListener(new InputLayout.OnSendMessageListener() {
            @Override
            public void onSendMessage(String context) {
                // Here context is the callback's String parameter holding the typed text, not the
                // adapter's Context. The keyboard and dialog close before the request starts.
                inputLayout.hideSoftInput();
                inputLayout.setVisibility(View.GONE);
                dialog.dismiss();

                sendReply(context, position);
            }
        });

        Window window = dialog.getWindow();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity= Gravity.BOTTOM;
        window.setAttributes(wlp);

        imm.showSoftInput(inputLayout, 0);

        dialog.show();
    }

    /**
     * Rejects negative ids, then requires a logged-in account before asking for confirmation;
     * nothing is sent unless the user presses confirm.
     */
    private void deleteReply(long id, int position){
        if(id < 0)  return;
        if(account == null){
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }

        DialogUtils.showCommonDialog(context, "提示", "是否确认删除自己的回复？", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                new ProgressDialogTask<Void, Void, Boolean>(null, null) {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toaster.show(context, e, "");
                    }

                    @Override
                    public Boolean doTask(Void... args) throws Exception {
                        return DsModel.model().deleteOfflineQuestionReply(id);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        super.onSuccess(result);
                        // A null result leaves the list untouched. Otherwise the reply with this
                        // id is removed only if the server said the delete succeeded, and the
                        // toast reports whether it did.
                        if(result == null)  return;
                        if(result){
                            for (int i = 0; i < replies.size(); i++) {
                                if (replies.get(i).id == id) {
                                    replies.remove(i);
                                    break;
                                }
                            }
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
        // Worked cases: 2 replies give 2 rows. With 5 replies collapsed there are 3 rows, two
        // replies plus the expand row. With 5 replies expanded there are 6 rows, all five plus the
        // collapse row at the end.
        return replies == null || replies.size() == 0 ?  0 : replies.size() > 3 ? expanded ? replies.size() + 1 : 3 :  replies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With more than three replies, collapsed mode makes position 2 the expand row and
        // expanded mode makes position replies.size() the collapse row; every other position is a
        // reply. Requires replies to be non-null, which holds whenever getItemCount is above zero.
        return replies.size() <= 3 ? TYPE_NORMAL : expanded ? position == replies.size() ? TYPE_COLLAPSE : TYPE_NORMAL : position == 2 ? TYPE_EXPAND : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CommentDetailViewHolder viewHolder = (CommentDetailViewHolder) holder;
        final int usualType = getItemViewType(position);

        // Toggle rows hide the reply section and show only the text button. Flipping expanded and
        // calling notifyDataSetChanged makes getItemCount and getItemViewType recompute every row.
        if(usualType == TYPE_COLLAPSE){
            Drawable drawable = context.getResources().getDrawable(R.drawable.common_icon_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.moreHideButton.setCompoundDrawables(null, null, drawable, null);

            viewHolder.moreHideButton.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setVisibility(View.GONE);
            viewHolder.moreHideButton.setText("收起回复");
            viewHolder.moreHideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expanded = false;
                    notifyDataSetChanged();
                }
            });
        }else if(getItemViewType(position) == TYPE_EXPAND){
            Drawable drawable = context.getResources().getDrawable(R.drawable.common_icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.moreHideButton.setCompoundDrawables(null, null, drawable, null);

            viewHolder.moreHideButton.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setVisibility(View.GONE);
            viewHolder.moreHideButton.setText("展开全部回复");
            viewHolder.moreHideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expanded = true;
                    notifyDataSetChanged();
                }
            });
        }else {
            // Reached only for reply positions, which getItemViewType keeps below replies.size(),
            // so this index is in range.
            final GoodsQuestionReply reply = replies.get(position);
            Drawable placeDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(
                    viewHolder.avatar,
                    context,
                    reply.replyUserAvatar,
                    placeDrawable);
            viewHolder.userName.setText(reply.replyUserName);

            if(!TextUtils.isEmpty(reply.byReplyName)){
                String by_replyName = "回复 " + reply.byReplyName+ " " + reply.replyText;
                SpannableString spanning = new SpannableString(by_replyName);
                // Uses the same three-character offset for the "回复 " prefix; with byReplyName "Bo"
                // the colored span is [3, 5).
                spanning.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")),
                        3/*开始位置*/, reply.byReplyName.length()+3/* 结束位置*/, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.replyDesc.setText(spanning);
            }else {
                viewHolder.replyDesc.setText(reply.replyText);
            }

            // Shown explicitly because a recycled holder may have been a toggle row that hid this
            // section.
            viewHolder.itemLayout.setVisibility(View.VISIBLE);

            // Non-positive timestamps are skipped, and the time text is cleared.
            if(reply.createTime > 0){
                String time = TimestampConverterFactory.getYearMonthDate(reply.createTime);
                viewHolder.time.setText(time);
            }else {
                viewHolder.time.setText("");
            }

            // The delete button appears only when the reply's removeReply flag is set.
            viewHolder.deleteButton.setVisibility(reply.removeReply ? View.VISIBLE : View.GONE);
            // Hidden because the holder may have been used for a toggle row.
            viewHolder.moreHideButton.setVisibility(View.GONE);
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteReply(reply.id, position);
                }
            });
            viewHolder.officialBadge.setVisibility(reply.isOfficial ? View.VISIBLE : View.GONE);
            // Only replies flagged isUserReply open the reply dialog; taps on other replies do
            // nothing.
            viewHolder.commonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(reply.isUserReply){
                        showReplyDialog(position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_detail, parent, false);
        return new CommentDetailViewHolder(view);
    }

    public class CommentDetailViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView userName;
        public TextView replyDesc;
        public TextView time;
        public TextView deleteButton;
        public TextView moreHideButton;
        public TextView officialBadge;
        public LinearLayout commonLayout;
        public LinearLayout itemLayout;

        public CommentDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.ivAvatar);
            userName = itemView.findViewById(R.id.tv_user_name);
            replyDesc = itemView.findViewById(R.id.tv_reply_desc);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            deleteButton = itemView.findViewById(R.id.tv_delete);
            moreHideButton = itemView.findViewById(R.id.tv_more_hide);
            officialBadge = itemView.findViewById(R.id.tv_official);
            commonLayout = itemView.findViewById(R.id.ll_common);
            itemLayout = itemView.findViewById(R.id.layout_item);
        }

    }

    /**
     * Replaces the list reference but leaves expanded as it was, so a new list keeps the previous
     * expand state.
     */
    public void setData(List<GoodsQuestionReply> replies){
        this.replies = replies;
        notifyDataSetChanged();
    }
}
