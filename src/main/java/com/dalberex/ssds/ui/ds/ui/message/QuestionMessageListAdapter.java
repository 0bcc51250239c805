/*
 * Adapts a list of orders into message rows. Each new row view gets a ViewHolder2 stored as its
 * tag, and each bind reads that tag back to fill the avatar, title, start time, status text,
 * unread badge and product text. The title joins two string resources around the other party's
 * name, and the status text comes from OrderStateEnum, looked up by the order's status value.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderStateEnum;
import com.dalberex.ssds.ui.ds.R;

import java.util.List;

public class QuestionMessageListAdapter extends ArrayAdapter<Order> {
    public Context context;
    public List<Order> orders;
    public Drawable drawable_2;

    public QuestionMessageListAdapter(Context context, List<Order> list) {
        super(context, R.layout.ds_item_message_question);
        this.context = context;
        this.orders = list;
        // Loaded once here and handed to every image load in bindDataToUI, rather than being read
        // from resources for each row.
        drawable_2 = context.getResources().getDrawable(R.drawable.ic_default);


    }

    @Override
    public void onPostCreateView(View view, int position) {

        // The holder is created only when a row view is created; onBindView casts the tag set
        // here, so recycled views reuse their cached lookups.
        ViewHolder2 holder = new ViewHolder2(view);
        view.setTag(holder);
    }

    @Override
    public void onBindView(Order order, int position, View view, boolean isChecked) {
        ViewHolder2 holder = (ViewHolder2) view.getTag();
        bindDataToUI(holder, position, order, isChecked);

    }

    private void bindDataToUI(ViewHolder2 holder, int position, Order order, boolean isChecked) {
        // A null order returns early, leaving the row's views as they were.
        if (order == null) {
            return;
        }

        String product="";
        if(order.orderProductType==2){
            product=context.getResources().getString(R.string.service_three);
        }else  if(order.orderProductType==3){
            product=context.getResources().getString(R.string.servcie_ask);
        }

        // The title reads as R.string.and, then greatAccountVO.name, then R.string.taking_of,
        // concatenated with no added spaces.
        holder.getTitle().setText(context.getResources().getString(R.string.and)+order.greatAccountVO.name+context.getResources().getString(R.string.taking_of));
        Skeleton.component().appNavigator().loadUrlToImageView(holder.getAvatar(), getContext(), order.productImages, drawable_2);

        holder.getTime().setText(DateTimeUtils.getDate_time(order.beginTime));

        OrderStateEnum orderStateEnum = OrderStateEnum.getStateByValue(order.orderStatus);
        holder.getStatus().setText(orderStateEnum.getDesc());


        // Badge example: a teamUnreadCount of 0 or -1 hides the count view entirely, while 5 shows
        // it with the text 5.
        if(order.teamUnreadCount<=0){
            holder.getCount().setVisibility(View.GONE);
        }else {
            holder.getCount().setVisibility(View.VISIBLE);
            holder.getCount().setText(order.teamUnreadCount+"");
        }

        holder.getDesc2().setText(order.orderProduct);
    }

    /**
     * Caches the six child views found once per row, so binding needs no repeated findViewById
     * calls; getDesc2 returns the tvDesc view.
     */
    public class ViewHolder2 extends ViewFinder {
        private ImageView avatarView;
        private TextView titleView;
        private TextView timeView;
        private TextView statusView;
        private TextView countView;
        private TextView descView;


        public ViewHolder2(View view) {
            super(view);
            avatarView = view.findViewById(R.id.ivAvatar);
            titleView = view.findViewById(R.id.tvTitle);
            timeView = view.findViewById(R.id.tvTime);
            statusView = view.findViewById(R.id.tvStatus);
            countView = view.findViewById(R.id.tvCountMessage);
            descView = view.findViewById(R.id.tvDesc);

        }

        public TextView getTitle() {
            return titleView;
        }

        public ImageView getAvatar() {
            return avatarView;
        }

        public TextView getTime() {
            return timeView;
        }

        public TextView getStatus() {
            return statusView;
        }

        public TextView getCount() {
            return countView;
        }

        public TextView getDesc2() {
            return descView;
        }
    }


}
