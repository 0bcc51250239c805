/*
 * Renders Order items as rows of the great_item_flash_order layout. Each newly created row view
 * gets a FlashItemHolder stored as its tag, and every bind fetches that holder back and fills it
 * from the order. Binding first hides all optional icons and timer views. It then re-shows some of
 * them and picks a status label according to orderStatus. Finally it makes the row open
 * OrderDetailActivity for that order's id. Row views are reused, so every bind must reset whatever
 * an earlier order may have shown.
 */
package com.dalberex.ssds.ui.great.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.AutoRefreshTextView;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderStateEnum;
import com.dalberex.ssds.ui.great.R;

public class FlashAdapter extends ArrayAdapter<Order> {

    private FragmentManager fragmentManager;
    public Context context;
    public FlashAdapter adapter;


    /**
     * The context is kept both for resource strings and for starting the detail activity on a row
     * click.
     */
    public FlashAdapter(Context context, FragmentManager fragmentManager) {
        super(context, R.layout.great_item_flash_order);
        this.fragmentManager = fragmentManager;
        this.context = context;
        adapter = this;
    }

    /**
     * Runs once per newly created row view, so the findViewById lookups in the holder happen only
     * then. onBindView relies on this tag being present.
     */
    @Override
    public void onPostCreateView(View retView, int position) {
        // view holder
        retView.setTag(new FlashItemHolder(retView));
    }


    @Override
    public void onBindView(final Order order, final int position, View retView, boolean isScrolling) {
        // The holder attached in onPostCreateView is reused, so binding does no view lookups.
        FlashItemHolder holder = (FlashItemHolder) retView.getTag();
        bindDataToUI(holder, position, order);
    }


    /**
     * A null order leaves the row as it was last bound. statusResult starts empty, so an unmatched
     * status, or an unmatched refund flag, gives a blank state label.
     */
    private void bindDataToUI(FlashItemHolder holder, int index, final Order order) {
        if (order == null) {
            return;
        }
        String statusResult="";
        FlashItemHolder.getOrderNumView(holder).setText(context.getResources().getString(R.string.title_order_no) + order.orderId);
        FlashItemHolder.getTitleView(holder).setText(order.questionTitle);
        // The user line is written only when a nickname exists. Otherwise the text view is
        // cleared.
        if (order.accountGeneralVO!=null&&!TextUtils.isEmpty(order.accountGeneralVO.nickName)) {
            FlashItemHolder.getUserView(holder).setText(context.getResources().getString(R.string.title_user)+order.accountGeneralVO.nickName);
        } else {
            FlashItemHolder.getUserView(holder).setText("");
        }
        // The pay time is shown to the minute, year first, after the localized label.
        FlashItemHolder.getTimeView(holder).setText(context.getResources().getString(R.string.title_paying_time)+DateTimeUtils.longToString(order.payTime, "yyyy-MM-dd HH:mm"));
        // Everything optional is hidden up front so a reused row cannot keep icons or a timer from
        // another order. The branches below re-show only what applies.
        FlashItemHolder.getCommentIcon(holder).setVisibility(View.GONE);
        FlashItemHolder.getReportIcon(holder).setVisibility(View.GONE);
        FlashItemHolder.getAdmireIcon(holder).setVisibility(View.GONE);
        FlashItemHolder.getDurationView(holder).setVisibility(View.GONE);
        FlashItemHolder.getCountTimeLayout(holder).setVisibility(View.GONE);
        // Unreplied orders show the asked label and a live duration view fed with beginTime and
        // closeReplyTime, along with the same icon rules used for finished orders.
        if(order.orderStatus==OrderStateEnum.PROGRESS.getValue()){
            statusResult=context.getResources().getString(R.string.order_unreplied);
            FlashItemHolder.getDurationView(holder).setVisibility(View.VISIBLE);
            FlashItemHolder.getDurationDescView(holder).setText(context.getResources().getString(R.string.order_asked));
            FlashItemHolder.getDurationView(holder).setValue(order.beginTime,order.closeReplyTime,false,"","");
            FlashItemHolder.getCountTimeLayout(holder).setVisibility(View.VISIBLE);
            // Each icon appears only when its flag is exactly 1. The admire icon also needs a
            // positive admirePrice, so isAdmire 1 with price 0 stays hidden.
            FlashItemHolder.getCommentIcon(holder).setVisibility(order.isComment==1?View.VISIBLE:View.GONE);
            FlashItemHolder.getReportIcon(holder).setVisibility(order.isReport==1?View.VISIBLE:View.GONE);
            FlashItemHolder.getAdmireIcon(holder).setVisibility(order.isAdmire==1&&order.admirePrice>0?View.VISIBLE:View.GONE);
        }else if(order.orderStatus==OrderStateEnum.OVER.getValue()){
            statusResult=context.getResources().getString(R.string.order_finish);
            FlashItemHolder.getCommentIcon(holder).setVisibility(order.isComment==1?View.VISIBLE:View.GONE);
            FlashItemHolder.getReportIcon(holder).setVisibility(order.isReport==1?View.VISIBLE:View.GONE);
            FlashItemHolder.getAdmireIcon(holder).setVisibility(order.isAdmire==1&&order.admirePrice>0?View.VISIBLE:View.GONE);
        }else if(order.orderStatus==OrderStateEnum.REFUND.getValue()){

            // Refund rows reuse the countdown area to show orderPassRemark, while the duration
            // view stays hidden. freezeFlag 0 reads as refunding, replaced by unhandled when
            // refundStatus is 1. freezeFlag 2 reads as refunded, and any other value leaves the
            // label blank.
            FlashItemHolder.getCountTimeLayout(holder).setVisibility(View.VISIBLE);
            FlashItemHolder.getDurationDescView(holder).setText(order.orderPassRemark);
            if(order.freezeFlag==0){
                statusResult=context.getResources().getString(R.string.order_refunding);
                if(order.refundStatus==1){
                    statusResult=context.getResources().getString(R.string.order_unhandled);
                }
            }
            else if(order.freezeFlag==2){
                statusResult=context.getResources().getString(R.string.success_refund);
            }
        }else if(order.orderStatus==OrderStateEnum.REFUSAL.getValue()){
            // Reads as out of date only when all three hold: paid, isReply 0 and isOvertime 1. Any
            // other combination, such as paid and overtime but already replied, reads as refused.
            if(order.payStatus==true&&order.isReply==0&&order.isOvertime==1){
                statusResult=context.getResources().getString(R.string.order_out_of_date);
            }else{
                statusResult=context.getResources().getString(R.string.order_refused);
            }
        }
        // A new listener is set on every bind so the click uses the order bound now, not the one
        // this reused row showed earlier.
        FlashItemHolder.getParentLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(OrderDetailActivity.actionView(context, order.id));
            }
        });
        FlashItemHolder.getStateView(holder).setText(statusResult);
    }

    /**
     * Looks up the row's child views once, in the constructor. The static accessors take the
     * holder explicitly and return those cached views.
     */
    public static class FlashItemHolder extends ViewFinder {

        private LinearLayout parentLayout;
        private TextView userView;
        private TextView orderNumView;
        private TextView titleView;
        private TextView stateView;
        private TextView timeView;
        private AutoRefreshTextView durationView;
        private RelativeLayout countTimeLayout;
        private ImageView reportIcon;
        private ImageView admireIcon;
        private ImageView commentIcon;
        private TextView durationDescView;

        public FlashItemHolder(View view) {
            super(view);
            parentLayout=view.findViewById(R.id.llParent);
            userView = view.findViewById(R.id.tvUser);
            orderNumView = view.findViewById(R.id.tvOrderNum);
            titleView = view.findViewById(R.id.tvTitle);
            timeView = view.findViewById(R.id.tvTime);
            stateView = view.findViewById(R.id.tvState);
            durationDescView = view.findViewById(R.id.tvDurationDesc);
            durationView = view.findViewById(R.id.tvDuration);
            countTimeLayout = view.findViewById(R.id.rlCountTime);
            reportIcon = view.findViewById(R.id.ivReport);
            admireIcon = view.findViewById(R.id.ivAdmire);
            commentIcon = view.findViewById(R.id.ivComment);
        }

        public static TextView getOrderNumView(FlashItemHolder holder){
            return holder.orderNumView;
        }

        public static TextView getTitleView(FlashItemHolder holder) {
            return holder.titleView;
        }

        public static LinearLayout getParentLayout(FlashItemHolder holder) {
            return holder.parentLayout;
        }


        public static TextView getStateView(FlashItemHolder holder) {
            return holder.stateView;
        }


        public static TextView getUserView(FlashItemHolder holder){
            return holder.userView;
        }

        public static TextView getTimeView(FlashItemHolder holder) {
            return holder.timeView;
        }
        public static ImageView getCommentIcon(FlashItemHolder holder){
            return holder.commentIcon;
        }

        public static ImageView getReportIcon(FlashItemHolder holder){
            return holder.reportIcon;
        }

        public static ImageView getAdmireIcon(FlashItemHolder holder){
            return holder.admireIcon;
        }

        public static AutoRefreshTextView getDurationView(FlashItemHolder holder) {
            return holder.durationView;
        }

        public static RelativeLayout getCountTimeLayout(FlashItemHolder holder){
            return holder.countTimeLayout;
        }

        public static TextView getDurationDescView(FlashItemHolder holder){
            return holder.durationDescView;
        }
    }


}
