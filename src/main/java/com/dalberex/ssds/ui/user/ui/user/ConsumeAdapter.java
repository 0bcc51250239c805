/*
 * Renders Order records as rows of the consumption list and opens ConsumeDetailActivity when a row
 * is tapped. The ArrayAdapter base inflates user_item_consume, and onPostCreateView attaches an
 * OrderViewHolder to each new view once. onBindView then takes that holder from the tag and fills
 * it from the order. Each row shows the product image, a negative amount, the product name and the
 * pay time.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.ui.user.R;

public class ConsumeAdapter extends ArrayAdapter<Order> {

    public Context context;
    public ConsumeAdapter adapter;

    public ConsumeAdapter(Context context) {
        super(context, R.layout.user_item_consume);
        this.context = context;
        this.adapter = this;
    }

    @Override
    public void onPostCreateView(View view, int viewType) {
        // onBindView casts the tag straight to OrderViewHolder, so every view it binds must have
        // passed through here first.
        view.setTag(new OrderViewHolder(view));
    }

    @Override
    public void onBindView(Order order, int position, View view, boolean isUpdate) {
        OrderViewHolder holder = (OrderViewHolder) view.getTag();
        bindDataToUI(holder, position, order);
    }

    /**
     * 初始化数据
     *
     * @param holder
     * @param order
     */
    private void bindDataToUI(OrderViewHolder holder, final int position, final Order order) {
        // A null order leaves the view's current contents and listener untouched.
        if (null == order)
            return;

        Skeleton.component().appNavigator().loadUrlToImageView(holder.iconView, context, order.orderTypeImg);

        // Always prefixed with a minus sign, because rows show money spent.
        holder.moneyView.setText("-" + StringUtil.formatZero(order.totalPrice));
        holder.typeView.setText(order.orderProduct);
        // Uses the pay time, while the detail page shows createTime, so the two screens may
        // differ.
        String time = DateTimeUtils.longToString(order.payTime, "yyyy年MM月dd日 HH:mm:ss");
        holder.timeView.setText(time);
        // Set again on each bind so that a recycled row opens its current order, not the one it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The account id is passed next to the whole order; the detail page checks the
                // order's id but queries with this extra.
                context.startActivity(ConsumeDetailActivity.actionView(context, order.greatAccountId, order));
            }
        });

    }

    public class OrderViewHolder extends ViewFinder {

        public View itemView;
        public TextView typeView; // 名称
        public TextView moneyView;
        public TextView timeView;
        public ImageView iconView; // icon
        public TextView refundView; // 已退款

        public OrderViewHolder(View view) {

            super(view);
            this.itemView = view;

            typeView = view.findViewById(R.id.tvType);
            moneyView = view.findViewById(R.id.tvMoney);
            timeView = view.findViewById(R.id.tvTime);
            iconView = view.findViewById(R.id.iv_icon);
            refundView = view.findViewById(R.id.tvRefund);
        }

    }
}
