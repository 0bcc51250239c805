/*
 * Binds a list of offline market orders to rows that show the order number, status text, its
 * items, price breakdown and up to two action buttons in a BottomLayout, whose labels and
 * visibility depend on the order's status, payStatus, deliveryType, commentStatus and guideStatus.
 * Each bind re-attaches click listeners that capture that row's order. The middle button goes
 * through handleStatusAction and the right one through handlePayAction; these open other screens,
 * show confirm dialogs, or run ProgressDialogTask background calls to DsModel. Some results are
 * reported back through the optional OnOrderManagerListener, which the host should set before rows
 * are clicked.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.ymwh.main.view.offlinemarket.OfflineOrderItemView;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.BottomLayout;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketCommentActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketOptionActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineOrderDetailsActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import java.util.List;

public class OfflineOrderManagerAdapter extends DataSetRecyclerAdapter<MarketOrder> {

    /**
     * Named integers used in place of literals in some of the status, payStatus, deliveryType,
     * guideStatus and commentStatus comparisons below.
     */
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int FOUR = 4;

    private Context context;
    /**
     * Handed to every ProgressDialogTask this adapter starts.
     */
    public FragmentManager fragmentManager;

    /**
     * Optional callback set through setOnOrderManagerListener; each use below checks it for null
     * first.
     */
    private OnOrderManagerListener listener;

    public OfflineOrderManagerAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        MarketOrder marketOrder = items.get(i);

        orderViewHolder.orderNumber.setText("订单编号：" + marketOrder.orderId);

        orderViewHolder.transactionStatus.setText(marketOrder.statusDescribe);
        // Orders whose orderType is 2 hide both the total price and the discount line; all other
        // types show them.
        orderViewHolder.totalPrice.setVisibility(marketOrder.orderType == 2 ? View.GONE : View.VISIBLE);
        orderViewHolder.totalDiscountPrice.setVisibility(marketOrder.orderType == 2 ? View.GONE : View.VISIBLE);
        orderViewHolder.unpaidPayment.setVisibility(View.GONE);
        orderViewHolder.bottomLayout.setMoreVisibility(View.GONE);
        orderViewHolder.bottomLayout.setLeftVisibility(View.GONE);
        orderViewHolder.bottomLayout.setMiddleVisibility(View.GONE);
        orderViewHolder.bottomLayout.setRightVisibility(View.GONE);
        // Only statuses 1, 3 and 4 get buttons; any other status leaves every bottom button hidden
        // from the resets above.
        switch (marketOrder.status) {
            case 1:
                //待付款
                orderViewHolder.bottomLayout.setMiddleVisibility(marketOrder.payStatus == TWO ? View.GONE : View.VISIBLE);
                orderViewHolder.bottomLayout.setMiddleText("取消订单");
                orderViewHolder.bottomLayout.setMiddleTextColor(context.getResources().getColor(R.color.sub_title));
                orderViewHolder.bottomLayout.setMiddleTextBackgroundResource(R.drawable.common_shape_gray_stroke_radius_20);
                orderViewHolder.bottomLayout.setRightVisibility(View.VISIBLE);
                orderViewHolder.bottomLayout.setRightText(marketOrder.payStatus == TWO ? "继续付款" : "立即支付");
                orderViewHolder.bottomLayout.setRightTextColor(context.getResources().getColor(R.color.market_color));
                orderViewHolder.bottomLayout.setRightTextBackgroundResource(R.drawable.common_shape_19_stroke_radius_20);
                orderViewHolder.unpaidPayment.setVisibility(marketOrder.payStatus == TWO ? View.VISIBLE : View.GONE);
                break;
            case 3:
                //待收货
                orderViewHolder.bottomLayout.setRightText("确认收货");
                // The confirm-receipt button is hidden when deliveryType is TWO.
                orderViewHolder.bottomLayout.setRightVisibility(marketOrder.deliveryType == TWO ? View.GONE : View.VISIBLE);
                orderViewHolder.bottomLayout.setRightTextColor(context.getResources().getColor(R.color.market_color));
                orderViewHolder.bottomLayout.setRightTextBackgroundResource(R.drawable.common_shape_19_stroke_radius_20);
                break;
            case 4:
                //已完结
                List<MarketOrderSubItem> marketOrderSubItems = marketOrder.orderItemVos;
                // The review button appears only when the order has exactly one sub-item and that
                // item's commentStatus is ONE; gotoComment likewise uses the first sub-item.
                if (marketOrderSubItems != null && marketOrderSubItems.size() == 1) {
                    if (marketOrderSubItems.get(0).commentStatus == ONE) {
                        orderViewHolder.bottomLayout.setRightText("评价");
                        orderViewHolder.bottomLayout.setRightVisibility(View.VISIBLE);
                        orderViewHolder.bottomLayout.setRightTextColor(context.getResources().getColor(R.color.market_color));
                        orderViewHolder.bottomLayout.setRightTextBackgroundResource(R.drawable.common_shape_19_stroke_radius_20);
                    }
                }
                // The middle button offers teacher consulting for guideStatus ONE or TWO, and
                // shows "consulting ended" in the lighter color_ccc for THREE; any other
                // guideStatus leaves it hidden.
                switch (marketOrder.guideStatus) {
                    case ONE:
                    case TWO:
                        orderViewHolder.bottomLayout.setMiddleVisibility(View.VISIBLE);
                        orderViewHolder.bottomLayout.setMiddleText("咨询老师");
                        orderViewHolder.bottomLayout.setMiddleTextBackgroundResource(R.drawable.common_shape_gray_stroke_radius_20);
                        orderViewHolder.bottomLayout.setMiddleTextColor(context.getResources().getColor(R.color.sub_title));
                        break;
                    case THREE:
                        orderViewHolder.bottomLayout.setMiddleVisibility(View.VISIBLE);
                        orderViewHolder.bottomLayout.setMiddleText("咨询已结束");
                        orderViewHolder.bottomLayout.setMiddleTextBackgroundResource(R.drawable.common_shape_gray_stroke_radius_20);
                        orderViewHolder.bottomLayout.setMiddleTextColor(context.getResources().getColor(R.color.color_ccc));
                        break;
                }
                break;
        }

        // The item view is only given data when there is at least one sub-item; a null or empty
        // list hides it instead.
        if (marketOrder.orderItemVos != null && marketOrder.orderItemVos.size() > 0) {
            orderViewHolder.offlineOrderItem.setVisibility(View.VISIBLE);
            orderViewHolder.offlineOrderItem.setItems(marketOrder, marketOrder.orderItemVos);
        } else {
            orderViewHolder.offlineOrderItem.setVisibility(View.GONE);
        }

        // The text is "总价¥" plus the formatted amount and a comma, so index 2 is the ¥ sign and
        // the amount starts at index 3; for a four-character amount the string is 8 long, ¥ gets
        // 10sp and indices 3 to 8 get 12sp.
        String orderPriceDescribe = "总价¥" + StringUtil.formatZero(marketOrder.totalAmount) + "，";
        SpannableString orderPriceSpannableString = new SpannableString(orderPriceDescribe);
        orderPriceSpannableString.setSpan(new AbsoluteSizeSpan(10, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderPriceSpannableString.setSpan(new AbsoluteSizeSpan(12, true), 3, orderPriceDescribe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderViewHolder.totalPrice.setText(orderPriceSpannableString);

        // Same layout as the total price without the trailing comma: ¥ sits at index 2 and the
        // amount runs from index 3 to the end.
        String orderPreferentialDescribe = "优惠¥" + StringUtil.formatZero(marketOrder.deductionAmount);
        SpannableString orderPreferentialSpannableString = new SpannableString(orderPreferentialDescribe);
        orderPreferentialSpannableString.setSpan(new AbsoluteSizeSpan(10, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderPreferentialSpannableString.setSpan(new AbsoluteSizeSpan(12, true), 3, orderPreferentialDescribe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderViewHolder.totalDiscountPrice.setText(orderPreferentialSpannableString);

        // "实付款" plus a space puts ¥ at index 4 and the amount from 5; the ¥ is 12sp, the amount
        // 19sp, and both are colored market_color and bold from index 4 to the end.
        String moneyDescribe = "实付款 ¥" + StringUtil.formatZero(marketOrder.tradeAmount);
        SpannableString moneySpannableString = new SpannableString(moneyDescribe);
        moneySpannableString.setSpan(new AbsoluteSizeSpan(12, true), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneySpannableString.setSpan(new AbsoluteSizeSpan(19, true), 5, moneyDescribe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneySpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.market_color)),
                4, moneyDescribe.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        moneySpannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, moneyDescribe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderViewHolder.realPayment.setText(moneySpannableString);

        // Built with the same offsets as the paid amount; it is only seen when the status-1 branch
        // made the unpaid line visible.
        String balance = "未付款 ¥" + StringUtil.formatZero(marketOrder.balancePayment);
        SpannableString balanceSpannableString = new SpannableString(balance);
        balanceSpannableString.setSpan(new AbsoluteSizeSpan(12, true), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        balanceSpannableString.setSpan(new AbsoluteSizeSpan(19, true), 5, balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        balanceSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.market_color)), 4, balance.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        balanceSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderViewHolder.unpaidPayment.setText(balanceSpannableString);

        // Replaced on every bind so the captured marketOrder always matches the row currently
        // shown; the more and left buttons are never made visible here, so their callbacks do
        // nothing.
        orderViewHolder.bottomLayout.setOnBottomLayoutListener(new BottomLayout.OnBottomLayoutListener() {
            @Override
            public void onMore() {

            }

            @Override
            public void onLeft() {

            }

            @Override
            public void onMiddle() {
                handleStatusAction(marketOrder);
            }

            @Override
            public void onRight() {
                handlePayAction(marketOrder);
            }
        });
        // Tapping the row or the embedded item view both open the same order details screen.
        orderViewHolder.orderItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoOrderDetails(marketOrder.orderId);
            }
        });
        orderViewHolder.offlineOrderItem.setOnOfflineOrderItemListener(new OfflineOrderItemView.OnOfflineOrderItemListener() {
            @Override
            public void managerItemClick() {
                gotoOrderDetails(marketOrder.orderId);
            }
        });
    }

    /**
     * Dispatches the middle button by status: 4 starts consulting whatever the guideStatus, 0
     * re-adds the order's goods to the cart, 3 opens the income detail only when groupStatus is 4,
     * and every other status, including 1, asks to cancel the order.
     */
    private void handleStatusAction(MarketOrder order) {
        if (order == null) return;

        switch (order.status) {
            case 4:
                startConsulting(order.orderId);
                break;
            case 0:
                addToShoppingCart(order.orderId);
                break;
            case 3:
                if (order.groupStatus == 4) {
                    gotoIncomeDetail2();
                }
                break;
            default:
                //取消订单
                showCancelOrderDialog(order.orderId);
                break;
        }
    }

    private void startConsulting(long order) {
        // Passes the order id to the IM facade from the Skeleton component to open consulting for
        // this order.
        Skeleton.component().tencentImFacade().starOfflineMarketConsulting(context, order);
    }

    /**
     * Dispatches the right button by status. Status 1 opens payment, 2 opens income detail for
     * groupStatus 4 or hands the order to the listener for groupStatus 1, 3 asks to confirm
     * receipt, and 4 goes to review or income detail depending on orderType and groupStatus; other
     * values do nothing.
     */
    private void handlePayAction(MarketOrder order) {
        if (order.status == 1) {
            //待付款，支付
            order.payTimeoutNew = order.payTimeout;
            Intent intent = Skeleton.component().dsNavigator().gotoOfflineOrderPayment(context);
            intent.putExtra("EXTRA_PAYMENT_ORDER_ID", order.orderId);
            // The payment screen receives the order id, the fixed type 20 and the whole order
            // object.
            intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
            intent.putExtra("EXTRA_PAYMENT_MARKET_ORDER", order);
            context.startActivity(intent);
        } else if (order.status == 2) {
            if (order.groupStatus == 4) {
                gotoIncomeDetail2();
            } else if (order.groupStatus == 1) {
                if (listener != null) {
                    listener.orderShareDialogClick(order);
                }
            }
        } else if (order.status == 3) {
            //待收货
            showConfirmReceiptDialog(order);

        } else if (order.status == 4) {
            //已完结
            if (order.orderType == 2) {
                // For orderType 2, groupStatus 0 or 3 opens income detail and 2 or 4 opens review;
                // any other groupStatus does nothing.
                if (order.groupStatus == 0 || order.groupStatus == 3) {
                    gotoIncomeDetail2();
                } else if (order.groupStatus == 2 || order.groupStatus == 4) {
                    gotoComment(order);
                }
            } else {
                //去评价
                gotoComment(order);
            }
        }
    }


    private void gotoIncomeDetail2() {
        context.startActivity(Skeleton.component().dsNavigator().gotoIncomeDetail());
    }

    /**
     * Runs the cart call in the background through ProgressDialogTask; a null result returns
     * quietly, false shows nothing, and only true shows the success toast.
     */
    private void addToShoppingCart(long orderId) {
        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
            @Override
            public void onException(Exception e) {
                // Only the base handling runs here; no extra message is shown on failure.
                super.onException(e);
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().addOfflineShoppingCartByOrderNo(orderId);
            }

            @Override
            public void onSuccess(Boolean success) {
                super.onSuccess(success);

                if (success == null) {
                    return;
                }

                if (success) {
                    Toaster.show(context, "加入购物车成功~");
                }

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Reviews the first sub-item only; with a null or empty list nothing opens.
     */
    private void gotoComment(MarketOrder order) {
        List<MarketOrderSubItem> orderItemVos = order.orderItemVos;
        if (orderItemVos != null && orderItemVos.size() > 0) {
            context.startActivity(OfflineMarketCommentActivity.actionView(context, order.orderItemVos.get(0).orderItemId));
        }
    }

    private void gotoOrderDetails(long orderId) {
        Intent intent = OfflineOrderDetailsActivity.actionView(context, orderId);
        context.startActivity(intent);
    }

    private void showConfirmReceiptDialog(MarketOrder marketOrder) {
        // Cancel closes the dialog with no action; confirm starts the background receipt call.
        DialogUtils.showCommonDialog(context, "确认是否收到货物？", "", context.getString(R.string.cancel), context.getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickNegative() {

            }

            @Override
            public void clickPositive() {
                confirmReceivingGoods(marketOrder);
            }
        });
    }

    /**
     * Reads the order id up front so the background task uses a final local rather than reading
     * the order while it runs.
     */
    private void confirmReceivingGoods(MarketOrder marketOrder) {
        if (marketOrder == null) {
            return;
        }
        final long orderId = marketOrder.orderId;

        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Shows the exception together with a fixed "receipt failed" message.
                Toaster.show(context, e, "收货失败！！！");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().confirmOfflineReceivingGoods(orderId);
            }

            @Override
            public void onSuccess(Boolean success) {
                super.onSuccess(success);

                if (success == null) {
                    return;
                }

                if (success) {
                    // After a successful receipt opens the option screen with mode 2, the order
                    // id, whether guideStatus is above zero, and the first sub-item's id when one
                    // exists; CLEAR_TOP brings an existing copy of that screen forward instead of
                    // stacking a new one.
                    Intent intent = OfflineMarketOptionActivity.actionView(context, 2);
                    intent.putExtra("EXTRA_ORDER_NUMBER", orderId);
                    intent.putExtra("EXTRA_GOOD_TYPE", marketOrder.guideStatus > 0 ? true : false);
                    if (marketOrder.orderItemVos != null && marketOrder.orderItemVos.size() > 0) {
                        intent.putExtra("MARKET_ORDER_ITEM_ID", marketOrder.orderItemVos.get(0).orderItemId);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The negative button is labelled "cancel order" and performs the cancel, while the positive
     * "think again" button only closes the dialog.
     */
    private void showCancelOrderDialog(final long orderId) {
        DialogUtils.showCommonDialog(context,
                "订单还未支付，确定要取消吗？",
                "",
                "取消订单",
                "再考虑下",
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {
                        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                            }

                            @Override
                            public Boolean doTask(Void... params) throws Exception {
                                // Status 0 is sent as the new order status for the cancel.
                                return DsModel.model().updateOfflineOrderStatus(orderId, 0);
                            }

                            @Override
                            public void onSuccess(Boolean success) {
                                super.onSuccess(success);

                                if (success == null) {
                                    return;
                                }

                                // The toast is shown only when a listener is set, since a null
                                // listener returns first; orderManagerClick lets the host react to
                                // the cancelled order.
                                if (success) {
                                    if (listener == null) {
                                        return;
                                    }
                                    listener.orderManagerClick();
                                    Toaster.show(context, "订单已取消");
                                }

                            }
                        }.executeOnDefaultThreadPool();
                    }

                    @Override
                    public void clickPositive() {

                    }
                });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline_order_manager, viewGroup, false);
        return new OrderViewHolder(view);
    }

    public void setOnOrderManagerListener(OnOrderManagerListener onOrderManagerListener) {
        this.listener = onOrderManagerListener;
    }

    /**
     * Looks up every child view once per holder so binding never searches the row again;
     * orderItemLayout is the tap target for opening order details.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView orderNumber;
        public TextView transactionStatus;
        public TextView totalPrice;
        public TextView totalDiscountPrice;
        public TextView realPayment;
        public TextView unpaidPayment;
        public ConstraintLayout orderItemLayout;
        public OfflineOrderItemView offlineOrderItem;
        public BottomLayout bottomLayout;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            orderNumber = itemView.findViewById(R.id.tv_order_number);
            transactionStatus = itemView.findViewById(R.id.tv_transaction_status);
            totalPrice = itemView.findViewById(R.id.tv_total_price);
            totalDiscountPrice = itemView.findViewById(R.id.tv_total_discount_price);
            realPayment = itemView.findViewById(R.id.tv_real_payment);
            orderItemLayout = itemView.findViewById(R.id.ll_order_item);
            offlineOrderItem = itemView.findViewById(R.id.offline_order_item);
            unpaidPayment = itemView.findViewById(R.id.tv_unpaid_payment);
            bottomLayout = itemView.findViewById(R.id.bottom_layout);
        }
    }

    /**
     * orderManagerClick is called after an order is cancelled, and orderShareDialogClick for a
     * status-2 order whose groupStatus is 1.
     */
    public interface OnOrderManagerListener {
        void orderManagerClick();

        void orderShareDialogClick(MarketOrder marketOrder);

        void contactCustomerService(MarketOrder marketOrder);
    }
}
