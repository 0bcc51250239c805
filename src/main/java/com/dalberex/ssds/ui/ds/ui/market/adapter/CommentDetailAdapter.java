/*
 * Lists replies to a goods question. When there are more than three replies, it shows two replies
 * plus an expand row; when expanded, it shows all replies plus a collapse row. Both toggle rows
 * reuse the reply layout and hide its reply body. The delete label asks for confirmation, deletes
 * through DsModel in a ProgressDialogTask, and removes the row. Tapping a reply whose isUserReply
 * flag is set opens a bottom input dialog, and the posted answer is appended to the list. The
 * expanded flag and the replies list drive counting, view types and binding together, so any
 * change to either must be followed by notifyDataSetChanged.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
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

public class CommentDetailAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<GoodsQuestionReply> replies;

    /**
     * False means the collapsed form; only the two toggle rows change it.
     */
    private boolean expanded = false;

    /**
     * Read once at construction and never refreshed in this class; it only decides whether delete
     * goes to login.
     */
    private Account account;

    /**
     * All three types share one layout and one holder class; they differ only in which parts
     * binding shows.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_EXPAND = 1;
    private static final int TYPE_COLLAPSE = 2;

    public CommentDetailAdapter(Context context) {
        this.context = context;
        this.account = AccountCache.getInstance().getAccount();
    }

    /**
     * Worked example with 5 replies: collapsed gives 3 rows (two replies plus the expand row), and
     * expanded gives 6 rows (five replies plus the collapse row). Lists of 1 to 3 replies always
     * show every reply with no toggle row.
     */
    @Override
    public int getItemCount() {
        if (replies == null || replies.size() == 0) {
            return 0;
        } else if (replies.size() > 3) {
            if (expanded) {
                return replies.size() + 1;
            } else {
                return 3;
            }
        } else {
            return replies.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (replies.size() <= 3) {
            return TYPE_NORMAL;
        }

        if (expanded) {
            // When expanded, rows 0 to size-1 are replies and the row at index size is the
            // collapse toggle.
            if (position == replies.size()) {
                return TYPE_COLLAPSE;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            // When collapsed, row 2 is the expand toggle, so it takes the third reply's place and
            // only replies 0 and 1 are visible.
            if (position == 2) {
                return TYPE_EXPAND;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;

        // The view type is recomputed here because every type uses the same ReplyViewHolder.
        int type = getItemViewType(position);
        if (type == TYPE_COLLAPSE) {
            Drawable dr = context.getResources().getDrawable(R.drawable.common_icon_up);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            replyViewHolder.moreHideText.setCompoundDrawables(null, null, dr, null);
            replyViewHolder.moreHideText.setVisibility(View.VISIBLE);
            // Hiding itemLayout leaves only the toggle text visible in this row.
            replyViewHolder.itemLayout.setVisibility(View.GONE);
            replyViewHolder.moreHideText.setText("收起回复");
            replyViewHolder.moreHideText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flipping the flag changes both the row count and the view types, so the
                    // whole list is refreshed instead of a single item.
                    expanded = false;
                    notifyDataSetChanged();
                }
            });
        } else if (getItemViewType(position) == TYPE_EXPAND) {
            Drawable dr = context.getResources().getDrawable(R.drawable.common_icon_down);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            replyViewHolder.moreHideText.setCompoundDrawables(null, null, dr, null);
            replyViewHolder.moreHideText.setVisibility(View.VISIBLE);
            replyViewHolder.itemLayout.setVisibility(View.GONE);
            replyViewHolder.moreHideText.setText("展开全部回复");
            replyViewHolder.moreHideText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    expanded = true;
                    notifyDataSetChanged();
                }
            });
        } else {

            // The position indexes replies directly because toggle rows only ever come after the
            // replies that are shown.
            final GoodsQuestionReply reply = replies.get(position);

            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(
                    replyViewHolder.avatarImage, context, reply.replyUserAvatar, drawable);
            replyViewHolder.userNameText.setText(reply.replyUserName);
            if (!TextUtils.isEmpty(reply.byReplyName)) {
                // The reply text is prefixed with a two-character word, a space, the replied-to
                // name and another space; the colour span starts at offset 3 and runs for as many
                // characters as the name has.
                String text = "回复 " + reply.byReplyName + " " + reply.replyText;
                SpannableString spannableString = new SpannableString(text);

                int start = 3;
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                spannableString.setSpan(foregroundColorSpan, start, reply.byReplyName.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                replyViewHolder.replyDescText.setText(spannableString);
            } else {
                replyViewHolder.replyDescText.setText(reply.replyText);
            }
            replyViewHolder.itemLayout.setVisibility(View.VISIBLE);
            // Non-positive timestamps clear the time text.
            if (reply.createTime > 0) {
                String time = TimestampConverterFactory.getYearMonthDate(reply.createTime);
                replyViewHolder.timeText.setText(time);
            } else {
                replyViewHolder.timeText.setText("");
            }
            // The delete label is shown only for replies whose removeReply flag is set.
            replyViewHolder.deleteText.setVisibility(reply.removeReply ? View.VISIBLE : View.GONE);
            replyViewHolder.moreHideText.setVisibility(View.GONE);
            replyViewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Passes the position captured at bind time; the task later removes the list
                    // entry with the same id.
                    confirmDelete(reply.id, position);

                }
            });
            replyViewHolder.officialText.setVisibility(reply.isOfficial ? View.VISIBLE : View.GONE);
            replyViewHolder.commonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on replies without isUserReply do nothing.
                    if (reply.isUserReply) {
                        showInputDialog(position);
                    }
                }
            });

        }


    }

    /**
     * A negative id is ignored. With no cached account, it opens the login screen and returns.
     * Otherwise it shows a confirm dialog, and only the positive button starts the delete task.
     */
    private void confirmDelete(final long id, final int position) {

        if (id < 0) {
            return;
        }

        if (account == null) {
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }

        DialogUtils.showCommonDialog(context,
                "提示",
                "是否确认删除自己的回复？",
                context.getResources().getString(R.string.cancel),
                context.getResources().getString(R.string.confirm),
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {

                        new ProgressDialogTask<Void, Void, Boolean>(null, null) {

                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                                // 失败提示

                                Toaster.show(context, e, "");
                            }

                            @Override
                            public Boolean doTask(Void... params) throws Exception {

                                // The boolean from deleteQuestionReply becomes the result passed
                                // to onSuccess; an exception goes to onException, which shows a
                                // toast.
                                return DsModel.model().deleteQuestionReply(id);
                            }

                            @Override
                            public void onSuccess(Boolean result) {
                                super.onSuccess(result);

                                // A null result leaves the list untouched. Otherwise the entry is
                                // removed only when the result is true, and the toast text depends
                                // on the boolean.
                                if (result == null) {
                                    return;
                                }

                                // 从列表中移除该回复
                                if (result) {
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

    /**
     * Builds a cancelable dialog around an InputLayout limited to 400 characters, then styles its
     * window before showing it.
     */
    private void showInputDialog(int position) {
        final Dialog dialog = new Dialog(context);
        final InputLayout inputLayout = new InputLayout(context);
        inputLayout.setInputMessageHint(context.getString(R.string.hint_market_input));
        inputLayout.setInputLimitCount(400, true);
        dialog.setContentView(inputLayout);
        dialog.setCancelable(true);
        inputLayout.setEditInputFocus();
        // Sending hides the keyboard and dismisses the dialog before posting, so the reply request
        // starts only after the dialog closes.
        inputLayout.setOnSendMessageListener(new InputLayout.OnSendMessageListener() {
            @Override
            public void onSendMessage(String text) {
                inputLayout.hideSoftInput();
                inputLayout.setVisibility(View.GONE);
                dialog.dismiss();
                sendReply(text, position);
            }
        });


        // The window is given a transparent background, full width and wrap-content height, and is
        // placed at the bottom of the screen.
        Window window = dialog.getWindow();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //窗口置于底部
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // The soft keyboard is requested for inputLayout just before the dialog is shown.
        imm.showSoftInput(inputLayout, 0);
        dialog.show();
    }

    /**
     * Empty text returns before any request is made.
     */
    private void sendReply(final String text, final int position) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The new answer is attached to the id of the reply that was tapped.
        final GoodsQuestionReply replay = replies.get(position);

        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(null, null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // 失败提示

                Toaster.show(context, e, "");
            }

            @Override
            public GoodsQuestionReply doTask(Void... params) throws Exception {

                return DsModel.model().addGoodsQuestionReplyAnswer(replay.id, text);
            }

            @Override
            public void onSuccess(GoodsQuestionReply result) {
                super.onSuccess(result);

                // The returned reply is appended at the end of the list. For example, 3 replies
                // become 4, and if collapsed, row 2 turns into the expand toggle, so the new reply
                // is hidden until the list is expanded.
                if (result == null) {
                    return;
                }

                // 添加回复到list集合
                replies.add(result);

                notifyDataSetChanged();
            }
        }.executeOnDefaultThreadPool();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_comment_detail, parent, false);
        return new ReplyViewHolder(itemView);
    }

    /**
     * Each row holds views for both forms: the reply body inside itemLayout and the toggle text
     * moreHideText.
     */
    public class ReplyViewHolder
            extends RecyclerView.ViewHolder {

        public CircleImageView avatarImage;
        public TextView userNameText;
        public TextView replyDescText;
        public TextView timeText;
        public TextView deleteText;
        public TextView moreHideText;
        public TextView officialText;
        public LinearLayout commonLayout;
        public LinearLayout itemLayout;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarImage = itemView.findViewById(R.id.ivAvatar);
            userNameText = itemView.findViewById(R.id.tv_user_name);
            replyDescText = itemView.findViewById(R.id.tv_reply_desc);
            timeText = itemView.findViewById(R.id.tv_time);
            deleteText = itemView.findViewById(R.id.tv_delete);
            moreHideText = itemView.findViewById(R.id.tv_more_hide);
            officialText = itemView.findViewById(R.id.tv_official);
            commonLayout = itemView.findViewById(R.id.ll_common);
            itemLayout = itemView.findViewById(R.id.layout_item);

        }

    }

    /**
     * The list is stored by reference and expanded is left unchanged. Delete and send later remove
     * from and add to this same list object.
     */
    public void setData(List<GoodsQuestionReply> replies) {
        this.replies = replies;
        notifyDataSetChanged();
    }
}
