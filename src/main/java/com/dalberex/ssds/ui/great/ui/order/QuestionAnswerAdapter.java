/*
 * Renders each row of a question-and-answer order list. A holder is created once per inflated row
 * and stored in the view's tag, and every bind fills it from an Order. Binding first hides the
 * optional icons and duration views. It then picks a status label and re-shows elements based on
 * orderStatus, product type and the reply, report, admire and comment flags. Tapping a row opens
 * the detail screen for that order's id, using the Context given at construction.
 */
package com.dalberex.ssds.ui.great.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.AutoRefreshTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.CustomInfo;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderStateEnum;
import com.dalberex.ssds.ui.great.R;

/**
 * 实现的订单适配器
 */
public class QuestionAnswerAdapter extends ArrayAdapter<Order> {
    /**
     * Used for string resources, image loading and starting the detail screen; binding returns
     * early while it is null.
     */
    public Context context;
    /**
     * Always refers to this same instance, assigned in the constructor.
     */
    public QuestionAnswerAdapter adapter;
    private FragmentManager fragmentManager;

    /**
     * The row layout id goes to the base adapter for inflating rows; onPostCreateView then
     * attaches a holder to each new row.
     */
    public QuestionAnswerAdapter(Context context, FragmentManager fragmentManager) {
        super(context, R.layout.great_item_question_answer_order);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.adapter = this;
    }

    /**
     * Fills one recycled row from an order. It returns before touching any view when the order or
     * the context is null, so the row then keeps whatever the previous bind left. Text fields are
     * a localized label followed by the value, for example the order-number label followed by
     * orderId.
     */
    private void bindDataToUI(final OrderViewHolder holder, final int position, final Order order) {
        if (order == null) {
            return;
        }
        if (context == null) {
            return;
        }
        OrderViewHolder.getOrderNumText(holder).setText(context.getResources().getString(R.string.title_order_no) + order.orderId);
        OrderViewHolder.getTypeText(holder).setText(order.orderProduct);
        // Without accountGeneralVO the user text is cleared in this bind.
        if (order.accountGeneralVO != null) {
            OrderViewHolder.getUserText(holder).setText(context.getResources().getString(R.string.title_user) + order.accountGeneralVO.nickName);
        } else {
            OrderViewHolder.getUserText(holder).setText("");
        }
        // payTime goes through DateTimeUtils.longToString with the pattern yyyy-MM-dd HH:mm and is
        // appended to the paying-time label.
        OrderViewHolder.getTimeText(holder).setText(context.getResources().getString(R.string.title_paying_time) + DateTimeUtils.longToString(order.payTime, "yyyy-MM-dd HH:mm"));
        //order图片
        Skeleton.component().appNavigator().loadUrlToImageView(OrderViewHolder.getTypeIcon(holder), context, order.productImages);
        CustomInfo customInfo = order.customInfo;
        // The description row is shown only when customInfo exists and its descript is non-empty;
        // otherwise it is hidden so a reused row shows no old text.
        if (customInfo != null && !TextUtils.isEmpty(customInfo.descript)) {
            OrderViewHolder.getDescText(holder).setVisibility(View.VISIBLE);
            OrderViewHolder.getDescText(holder).setText(order.customInfo.descript);
        } else {
            OrderViewHolder.getDescText(holder).setVisibility(View.GONE);
        }

        // Hides every optional element up front because row views are reused. Each status branch
        // below shows again only what applies to that state.
        OrderViewHolder.getCommentIcon(holder).setVisibility(View.GONE);
        OrderViewHolder.getReportIcon(holder).setVisibility(View.GONE);
        OrderViewHolder.getAdmireIcon(holder).setVisibility(View.GONE);
        OrderViewHolder.getDurationDescText(holder).setVisibility(View.GONE);
        OrderViewHolder.getDurationText(holder).setVisibility(View.GONE);
        // Stays empty when orderStatus matches none of the four handled states, which clears the
        // previous label on a reused row.
        String stateText = "";
        if (order.orderStatus == OrderStateEnum.PROGRESS.getValue()) {//订单进行中
            // Product type 2: the label is unreplied when quizSn is 0 and underway otherwise. The
            // duration starts from the later of ask time and reply time, with closeReplyTime as
            // the second time.
            if (order.orderProductType == 2) {
                stateText = order.quizSn == 0 ? context.getResources().getString(R.string.order_unreplied) : context.getResources().getString(R.string.order_underway);
                // For example, ask 1000 and reply 2000 picks the last-replied label and the reply
                // time. Equal times take the asked branch.
                if (order.quizAskTime < order.quizReplyTime) { //上次回复时间大约提问时间则显示的是最后回复时间
                    OrderViewHolder.getDurationDescText(holder).setText(context.getResources().getString(R.string.order_last_replied));
                    OrderViewHolder.getDurationText(holder).setValue(order.quizReplyTime, order.closeReplyTime, false, "", "");
                } else {
                    OrderViewHolder.getDurationDescText(holder).setText(context.getResources().getString(R.string.order_asked));
                    OrderViewHolder.getDurationText(holder).setValue(order.quizAskTime, order.closeReplyTime, false, "", "");
                }
            } else if (order.orderProductType == 3) {
                // Product type 3 keys on isReply == 1. Replied orders get the remaining label with
                // true passed to setValue; others get the out label with false.
                stateText = order.isReply == 1 ? context.getResources().getString(R.string.order_underway) : context.getResources().getString(R.string.order_unreplied);
                if (order.isReply == 1) {
                    OrderViewHolder.getDurationDescText(holder).setText(context.getResources().getString(R.string.title_order_remaining));
                    OrderViewHolder.getDurationText(holder).setValue(order.closeReplyTime, true, "", "");
                } else {
                    OrderViewHolder.getDurationDescText(holder).setText(context.getResources().getString(R.string.title_order_out));
                    OrderViewHolder.getDurationText(holder).setValue(order.closeReplyTime, false, "", "");
                }
            }

            // Shown only for in-progress orders of product type 2 or 3, the types whose texts this
            // bind sets.
            OrderViewHolder.getDurationDescText(holder).setVisibility((order.orderProductType == 2 || order.orderProductType == 3) ? View.VISIBLE : View.GONE);
            OrderViewHolder.getDurationText(holder).setVisibility((order.orderProductType == 2 || order.orderProductType == 3) ? View.VISIBLE : View.GONE);
            //进行中的举报状态
            OrderViewHolder.getReportIcon(holder).setVisibility(order.isReport == 1 ? View.VISIBLE : View.GONE);
            // The admire icon needs both isAdmire == 1 and a positive admirePrice; a flag of 1
            // with price 0 keeps it hidden.
            OrderViewHolder.getAdmireIcon(holder).setVisibility((order.isAdmire == 1 && order.admirePrice > 0.0f) ? View.VISIBLE : View.GONE);
            OrderViewHolder.getCommentIcon(holder).setVisibility(order.isComment == 1 ? View.VISIBLE : View.GONE);
        } else if (order.orderStatus == OrderStateEnum.OVER.getValue()) {//订单已结束
            // Finished orders show the three icons from their flags; the duration views stay
            // hidden.
            stateText = context.getResources().getString(R.string.order_finish);
            OrderViewHolder.getReportIcon(holder).setVisibility(order.isReport == 1 ? View.VISIBLE : View.GONE);
            OrderViewHolder.getAdmireIcon(holder).setVisibility((order.isAdmire == 1 && order.admirePrice > 0.0f) ? View.VISIBLE : View.GONE);
            OrderViewHolder.getCommentIcon(holder).setVisibility(order.isComment == 1 ? View.VISIBLE : View.GONE);
        } else
            //订单结束后状态有三：退款中，已退款，未处理
            if (order.orderStatus == OrderStateEnum.REFUND.getValue()) {
                OrderViewHolder.getReportIcon(holder).setVisibility(order.isReport == 1 ? View.VISIBLE : View.GONE);
                OrderViewHolder.getAdmireIcon(holder).setVisibility((order.isAdmire == 1 && order.admirePrice > 0.0f) ? View.VISIBLE : View.GONE);
                OrderViewHolder.getCommentIcon(holder).setVisibility(order.isComment == 1 ? View.VISIBLE : View.GONE);
                // Refund rows reuse the duration description to show orderPassRemark; the duration
                // value itself stays hidden.
                OrderViewHolder.getDurationDescText(holder).setVisibility(View.VISIBLE);
                OrderViewHolder.getDurationDescText(holder).setText(order.orderPassRemark);
                // freezeFlag 0 means refunding, or unhandled when refundStatus is 1. freezeFlag 2
                // means refund succeeded. Any other freezeFlag leaves the label empty.
                if (order.freezeFlag == 0) {
                    stateText = context.getResources().getString(R.string.order_refunding);
                    if (order.refundStatus == 1) {
                        stateText = context.getResources().getString(R.string.order_unhandled);
                    }
                } else if (order.freezeFlag == 2) {
                    stateText = context.getResources().getString(R.string.success_refund);
                }

            } else if (order.orderStatus == OrderStateEnum.REFUSAL.getValue()) {
                OrderViewHolder.getReportIcon(holder).setVisibility(order.isReport == 1 ? View.VISIBLE : View.GONE);
                OrderViewHolder.getAdmireIcon(holder).setVisibility((order.isAdmire == 1 && order.admirePrice > 0.0f) ? View.VISIBLE : View.GONE);
                // Rejected orders never show the comment icon, whatever isComment holds.
                OrderViewHolder.getCommentIcon(holder).setVisibility(View.GONE);
                // For example, a paid order with isOvertime 1 is labelled out of date; an unpaid
                // one or one with any other isOvertime is labelled refused.
                if (order.payStatus && (order.isOvertime == 1)) {
                    //已支付且超时的订单显示为已过期
                    stateText = context.getResources().getString(R.string.order_out_of_date);
                } else {
                    stateText = context.getResources().getString(R.string.order_refused);
                }
            }
        OrderViewHolder.getStateText(holder).setText(stateText);
        //点击打开详情
        OrderViewHolder.getParentLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapter's context when the click happens. Opens the detail screen with
                // order.id, not the orderId shown in the row text.
                Context context = QuestionAnswerAdapter.this.context;
                context.startActivity(OrderDetailActivity.actionView(context, order.id));
            }
        });
    }

    @Override
    public void onPostCreateView(View view, int position) {
        // Runs once per newly inflated row, so binding can take the cached views from the tag
        // instead of repeating findViewById.
        view.setTag(new OrderViewHolder(view));
    }

    @Override
    public void onBindView(Order model, int position, View view, boolean isSel) {
        // Depends on the tag set in onPostCreateView; isSel is not used.
        bindDataToUI((OrderViewHolder) view.getTag(), position, model);
    }

    /**
     * Holds the child views of one order row; the static accessors give the binding code access to
     * the private fields.
     */
    public static class OrderViewHolder extends ViewFinder {
        private LinearLayout parentLayout;//最外层布局
        private TextView orderNumText;//订单id
        private TextView userText;//订单提问用户
        private ImageView typeIcon;//订单类型图标
        private TextView typeText;//订单类型
        private TextView timeText;//支付时间
        private ImageView reportIcon;//举报图标
        private ImageView admireIcon;//打赏图标
        private ImageView commentIcon;//已评价图标
        private TextView durationDescText;//时长描述
        private AutoRefreshTextView durationText;//时长
        private TextView descText;//订单描述
        private TextView stateText;//订单状态


        public static TextView getOrderNumText(OrderViewHolder orderViewHolder) {
            return orderViewHolder.orderNumText;
        }

        public static TextView getTypeText(OrderViewHolder orderViewHolder) {
            return orderViewHolder.typeText;
        }

        public static AutoRefreshTextView getDurationText(OrderViewHolder orderViewHolder) {
            return orderViewHolder.durationText;
        }

        public static TextView getStateText(OrderViewHolder orderViewHolder) {
            return orderViewHolder.stateText;
        }

        public static LinearLayout getParentLayout(OrderViewHolder orderViewHolder) {
            return orderViewHolder.parentLayout;
        }

        public static TextView getUserText(OrderViewHolder orderViewHolder) {
            return orderViewHolder.userText;
        }

        public static TextView getTimeText(OrderViewHolder orderViewHolder) {
            return orderViewHolder.timeText;
        }

        public static ImageView getTypeIcon(OrderViewHolder orderViewHolder) {
            return orderViewHolder.typeIcon;
        }

        public static TextView getDescText(OrderViewHolder orderViewHolder) {
            return orderViewHolder.descText;
        }

        public static ImageView getCommentIcon(OrderViewHolder orderViewHolder) {
            return orderViewHolder.commentIcon;
        }

        public static ImageView getReportIcon(OrderViewHolder orderViewHolder) {
            return orderViewHolder.reportIcon;
        }

        public static ImageView getAdmireIcon(OrderViewHolder orderViewHolder) {
            return orderViewHolder.admireIcon;
        }

        public static TextView getDurationDescText(OrderViewHolder orderViewHolder) {
            return orderViewHolder.durationDescText;
        }

        /**
         * Looks up each child once by id; binding expects the row layout to contain all of these
         * ids.
         */
        public OrderViewHolder(View root) {
            super(root);
            parentLayout = root.findViewById(R.id.llParent);
            orderNumText = root.findViewById(R.id.tvOrderNum);
            userText = root.findViewById(R.id.tvUser);
            typeIcon = root.findViewById(R.id.ivType);
            typeText = root.findViewById(R.id.tvType);
            timeText = root.findViewById(R.id.tvTime);
            stateText = root.findViewById(R.id.tvState);
            reportIcon = root.findViewById(R.id.ivReport);
            admireIcon = root.findViewById(R.id.ivAdmire);
            commentIcon = root.findViewById(R.id.ivComment);
            durationDescText = root.findViewById(R.id.tvDurationDesc);
            durationText = root.findViewById(R.id.tvDuration);
            descText = root.findViewById(R.id.tvDesc);
        }
    }
}
