/*
 * Binds each market order in the list to a card and turns taps on its buttons into navigation,
 * dialogs or background server calls. onBindViewHolder picks which buttons to show and what they
 * say from the order's status, groupStatus, guideStatus, payStatus and masonryOrder fields.
 * handleLeftOption and handleRightOption read those same fields again when a button is tapped to
 * choose the action, so any change to a label rule must be matched in the click rules. Server
 * calls run in ProgressDialogTask instances hosted by fragmentManager, and their results go out
 * through toasts, new activities or OnOrderManagerListener. Customer-service taps from every row
 * share one throttle timestamp and one lazily created "more" popup.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.popupWindow.ShowMoreBtnPopup;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.market.MarketCommentActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketOptionActivity;
import com.dalberex.ssds.ui.ds.ui.market.OrderDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.message.MethodGreatlyActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the inherited items list, which is indexed by adapter position in
 * onBindViewHolder and in the popup callback. Every row uses the single OrderViewHolder type.
 */
public class OrderManagerAdapter extends DataSetRecyclerAdapter<MarketOrder> {
    /**
     * These status codes are the same values used by the switch in onBindViewHolder and by the
     * left and right click handlers. An order whose status is outside 0..4 gets no case in the
     * switch, so its left and right buttons stay hidden.
     */
    private static final int STATUS_CODE_0 = 0;
    private static final int STATUS_CODE_1 = 1; //待付款
    private static final int STATUS_CODE_2 = 2;
    private static final int STATUS_CODE_3 = 3; //待收货
    private static final int STATUS_CODE_4 = 4; //已完成

    private static final int GROUP_TYPE_0 = 0;
    private static final int GROUP_TYPE_1 = 1; //拼团中
    private static final int GROUP_TYPE_2 = 2;
    private static final int GROUP_TYPE_3 = 3;
    private static final int GROUP_TYPE_4 = 4; //拼团成功

    private static final int GUIDE_TYPE_0 = 0;
    private static final int GUIDE_TYPE_1 = 1;
    private static final int GUIDE_TYPE_2 = 2;
    private static final int GUIDE_TYPE_3 = 3; //咨询已结束

    private static final int MASONRY_TYPE_0 = 0; //非瓦工订单
    private static final int MASONRY_TYPE_1 = 1; //瓦工订单


    /**
     * Used for every activity launch, resource lookup and toast. All activities are started with
     * this context, so it must be able to start activities.
     */
    private Context context;
    private OnOrderManagerListener orderManagerListener;
    /**
     * Time in milliseconds of the last customer-service request that went through; 0 means none
     * yet. It is one value for the whole adapter, so the 2-second window covers taps on any row
     * and on the popup.
     */
    private long lastContactTime;
    /**
     * Hosts the progress dialogs shown by every ProgressDialogTask started here.
     */
    public FragmentManager fragmentManager;
    /**
     * Created on the first "more" tap and then reused for every masonry row. Before each showing
     * it is pointed at the tapped row with setIndex.
     */
    public ShowMoreBtnPopup moreBtnPopup;

    public OrderManagerAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    //加入购物车
    private void addShoppingCart(long orderId) {
        // Runs the cart request off the main thread, with a progress dialog attached to
        // fragmentManager. onSuccess then runs with the Boolean that doTask returned.
        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
            @Override
            public void onException(Exception e) {
                // Only the base handling runs, so a failed request shows no cart-specific message.
                super.onException(e);
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().addShoppingCartByOrderNo(orderId);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                // A null result and a false result both end silently; a toast appears only when
                // the server returns true.
                if (aBoolean == null) {
                    return;
                }
                if (aBoolean) {
                    Toaster.show(context, "加入购物车成功~");
                }
            }
        }.executeOnDefaultThreadPool();
    }

    //确认收货
    private void confirmReceipt(MarketOrder marketOrder) {
        // A null order does nothing. Without this check the order id read on the next line would
        // throw.
        if (marketOrder == null) {
            return;
        }
        // The id is copied to a local before the task starts, so doTask reads a fixed value from
        // the worker thread.
        long orderId = marketOrder.orderId;
        // This task is started only from the positive button of showConfirmReceiptDialog, so the
        // request is sent only after the user confirms.
        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Shows the failure text together with the exception, so a failed receipt
                // confirmation is always reported, unlike the cart and cancel tasks.
                Toaster.show(context,e,"收货失败！！！");
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().confirmReceivingGoods(orderId);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                if (aBoolean == null) {
                    return;
                }
                if (aBoolean) {
                    // Only a true result opens the follow-up screen, launched with the constant 2.
                    // Null or false leaves the list unchanged.
                    Intent acceptanceIntent = MarketOptionActivity.actionView(context, 2);
                    acceptanceIntent.putExtra("EXTRA_ORDER_NUMBER", orderId);
                    // Passes true when guideStatus is greater than 0, which is the same test that
                    // shows the consult buttons in the status 4 case of onBindViewHolder.
                    acceptanceIntent.putExtra("EXTRA_GOOD_TYPE", marketOrder.guideStatus > 0);
                    List<MarketOrderSubItem> marketOrderSubItems = marketOrder.orderItemVos;
                    // Only the first sub-item's id is passed. When orderItemVos is null or empty,
                    // the extra is left out and no exception is thrown.
                    if (marketOrderSubItems != null && marketOrderSubItems.size() > 0) {
                        acceptanceIntent.putExtra("MARKET_ORDER_ITEM_ID", marketOrder.orderItemVos.get(0).orderItemId);
                    }
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of that screen to the
                    // top instead of stacking another copy on it.
                    acceptanceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(acceptanceIntent);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    //防抖 2 秒内只能点击一次客服
    private void throttledContactCustomer(MarketOrder marketOrder) {
        // The first tap always goes through because the timestamp starts at 0. Example: a tap at
        // t=10000 is sent, a tap at 11500 shows the toast, and a tap at 12100 is sent because 2100
        // > 2000.
        if (lastContactTime == 0) {
            if (orderManagerListener != null) {
                orderManagerListener.contactCustomerService(marketOrder);
            }
            // Set even when no listener is registered, so the throttle still starts after a tap
            // that did nothing.
            lastContactTime = System.currentTimeMillis();
        } else {
            long currentTime = System.currentTimeMillis();
            // The test is strict. A tap exactly 2000 ms after the last accepted one is still
            // rejected, and rejected taps do not move the timestamp forward.
            if (currentTime - lastContactTime > 2000) {
                lastContactTime = currentTime;
                if (orderManagerListener != null) {
                    orderManagerListener.contactCustomerService(marketOrder);
                }
            } else {
                // When a tap is throttled, the do_not_touch string resource is shown as a toast
                // instead of contacting customer service.
                String message = context.getResources().getString(R.string.do_not_touch);
                Toaster.show(context,message);
            }
        }
    }

    //判断不同的订单状态 左边的按钮点击事件
    private void handleLeftOption(MarketOrder marketOrder) {
        if (marketOrder == null) {
            return;
        }
        // The branches follow the left-button labels set in onBindViewHolder. Status 4 shows the
        // consult button, status 0 shows "加入购物车", status 3 with group 4 shows "查看红包", and status 1
        // shows "取消订单".
        int status = marketOrder.status;
        // Any other status, including 1, 2 and unknown codes, falls through to the cancel dialog.
        if (status == STATUS_CODE_4) {
            //咨询老师
            startMarketConsulting(marketOrder.orderId);
        } else if (status == STATUS_CODE_0) {
            //加入购物车
            addShoppingCart(marketOrder.orderId);
        } else if (status == STATUS_CODE_3) {
            //查看收益
            if (marketOrder.groupStatus == 4) {//拼团成功
                openIncomeDetail();
            }
        } else {
            //取消订单
            cancelOrder(marketOrder.orderId);
        }
    }

    //判断不同的订单状态 右边的按钮点击事件
    private void handleRightOption(MarketOrder marketOrder) {
        // The order is read without a null check. This is only reached from a listener bound to a
        // non-null item from items.
        int status = marketOrder.status;
        if (status == STATUS_CODE_1) { //待付款
            // Copies payTimeout into payTimeoutNew on the shared MarketOrder object before the
            // payment screen opens. The same path runs for both labels, "立即支付" and "继续付款".
            marketOrder.payTimeoutNew = marketOrder.payTimeout;
            //立即支付
            Intent goodsOrderPaymentIntent = Skeleton.component().dsNavigator().gotoOrderPayment(context);
            // The navigator returns the payment intent. The order id and the fixed order-type
            // extra are added to it before launch.
            goodsOrderPaymentIntent.putExtra("EXTRA_PAYMENT_ORDER_ID", marketOrder.orderId);
            goodsOrderPaymentIntent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
            context.startActivity(goodsOrderPaymentIntent);
        } else if (status == STATUS_CODE_2) {
            // For status 2, only groupStatus 4 and 1 act, matching the two cases where the bind
            // logic shows the right button. Group 2 hides it.
            int groupStatus = marketOrder.groupStatus;
            if (groupStatus == GROUP_TYPE_4) {//拼团成功
                openIncomeDetail();
            } else if (groupStatus == GROUP_TYPE_1) {//拼团中
                if (orderManagerListener!=null){
                    //去分享
                    orderManagerListener.orderShareDialogClick(marketOrder);
                }
            }
        } else if (status == STATUS_CODE_3) {
//            确认收货
            showConfirmReceiptDialog(marketOrder);
        } else if (status == STATUS_CODE_4) {//已完成
            //拼团商品
            if (marketOrder.orderType == 2) {
                // For group-buy orders, groups 0 and 3 show "查看红包" and open income detail. Groups
                // 2 and 4 show "评价" and open the comment screen.
                int groupStatus = marketOrder.groupStatus;
                if (groupStatus == GROUP_TYPE_0 || groupStatus == GROUP_TYPE_3) {
                    openIncomeDetail();
                } else if (groupStatus == GROUP_TYPE_2 || groupStatus == GROUP_TYPE_4) {
                    openComment(marketOrder);
                }

            } else {//非拼团
                // Orders that are not group-buy go straight to the comment screen. The button for
                // that is visible only when there is exactly one sub-item and its commentStatus is
                // 1.
                openComment(marketOrder);
            }

        }
    }

    //查看收益
    private void openIncomeDetail() {
        // The navigator builds the whole intent, so no order data is passed to the income screen.
        context.startActivity(Skeleton.component().dsNavigator().gotoIncomeDetail());
    }

    //跳转到评价界面
    private void openComment(MarketOrder marketOrder) {
        // The comment screen opens for the first sub-item only. An order with no sub-items does
        // nothing on tap.
        List<MarketOrderSubItem> marketOrderSubItems = marketOrder.orderItemVos;
        if (marketOrderSubItems != null && marketOrderSubItems.size() > 0) {
            context.startActivity(MarketCommentActivity.actionView(context, marketOrder.orderItemVos.get(0).orderItemId));
        }
    }

    //开启商品咨询
    private void startMarketConsulting(long orderId) {
        // The order id is the only data passed into the consultation flow.
        Skeleton.component().tencentImFacade().starMarketConsulting(context, orderId);
    }

    //瓦工订单 一些点击事件
    private void bindMasonryButtons(OrderViewHolder holder, MarketOrder marketOrder, int position) {
        // Called on every bind of a masonry row. Each listener is replaced with one that captures
        // the current marketOrder, so a recycled holder never acts on the order it showed before.
        holder.tvMasonryRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the contract page address from the app's H5 base URL plus a fixed path,
                // with orderId as the contractId query value. For orderId 123 the address ends in
                // "/contract/luckyInfo?contractId=123".
                String getContractInfoUrl = Skeleton.component().appNavigator().getAppH5Url() + "/contract/luckyInfo?contractId=" + marketOrder.orderId;
                Intent intentWeb = WebOfflineActivity.actionView(context, getContractInfoUrl);
                context.startActivity(intentWeb);
            }
        });

        holder.tvMasonryMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The middle button always opens the report screen with goType 2, whether its
                // label reads "查看合同" or "修改合同". fddTaskId is passed as its decimal string.
                openLuckyReport(String.valueOf(marketOrder.fddTaskId),2);
            }
        });

        holder.tvMasonryLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button, labelled "查看报告", opens the same screen with goType 1.
                openLuckyReport(String.valueOf(marketOrder.fddTaskId),1);
            }
        });
        holder.tvMasonryService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the shared 2-second throttle, so this button and the popup entry
                // cannot both fire within one window.
                throttledContactCustomer(marketOrder);
            }
        });
        holder.tvMasonryMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup and its callback are created once. Later taps from any row reuse them
                // and only change the index and the anchor.
                if (moreBtnPopup == null)
                {
                    moreBtnPopup = new ShowMoreBtnPopup(context);
                    moreBtnPopup.setCallBack(new ShowMoreBtnPopup.OnClickCSCallBack()
                    {

                        @Override
                        public void clickCS(int i) {
                            // The callback gets back the index set before showing and looks up the
                            // order in items when the tap happens, not the order captured at bind
                            // time.
                            throttledContactCustomer(items.get(i));
                            moreBtnPopup.dismiss();
                        }
                    });
                }
                // position is the adapter position captured when this row was last bound. It is
                // what clickCS receives back as i.
                moreBtnPopup.setIndex(position);

                // The last row opens the popup above its button; every other row opens it below.
                if (position == items.size()-1) {
                    moreBtnPopup.showAboveAt(holder.tvMasonryMore);
                } else {
                    moreBtnPopup.showDownAt(holder.tvMasonryMore);
                }
            }
        });
    }

    /**
     * The list card and the inner item adapter both lead here, so tapping either opens the same
     * details screen.
     */
    private void openOrderDetail(long orderId) {
        Intent toOrderDetails = OrderDetailsActivity.actionView(context, orderId);
        context.startActivity(toOrderDetails);
    }
    /**
     * fddTaskId is sent under the EXTRA_ORDER_NUMBER key. goType 1 or 2 tells the screen which
     * button opened it.
     */
    private void openLuckyReport(String fddTaskId,int goType) {
        Intent intent = MethodGreatlyActivity.actionView(context);
        intent.putExtra("EXTRA_ORDER_NUMBER", fddTaskId);
        intent.putExtra("EXTRA_ORDER_LUCKY_REPORT", goType);
        context.startActivity(intent);
    }

    //展示确认收货 dialog
    private void showConfirmReceiptDialog(MarketOrder marketOrder) {
        // Uses the order (cancel, confirm) for the last two button labels. Only the positive
        // button does anything, and it calls confirmReceipt.
        DialogUtils.showCommonDialog(context, "确认是否收到货物？", "" ,
                context.getString(R.string.cancel), context.getString(R.string.confirm),new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        confirmReceipt(marketOrder);
                    }

                    @Override
                    public void clickNegative() {
                    }
                });
    }
    //取消订单：展示取消订单弹窗
    private void cancelOrder(long orderId) {
        // In the receipt dialog, the fourth argument is the cancel label and the fifth is the
        // confirm label. Here "取消订单" sits in the fourth slot, so the cancellation itself runs from
        // clickNegative.
        DialogUtils.showCommonDialog(context, "订单还未支付，确定要取消吗？", "",
                "取消订单", "再考虑下", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                    }

                    @Override
                    public void clickNegative() {
                        // Started only after the user picks the "取消订单" button. It shows a progress
                        // dialog while the request runs.
                        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                            }

                            @Override
                            public Boolean doTask(Void... voids) throws Exception {
                                // The order is set to status 0 on the server. That status is shown
                                // as the STATUS_CODE_0 case in this adapter.
                                return DsModel.model().updateOrderStatus(orderId, 0);
                            }

                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                super.onSuccess(aBoolean);
                                if (aBoolean == null) {
                                    return;
                                }
                                if (aBoolean) {
                                    // Without a registered listener, a successful cancel also
                                    // shows no toast, because this return comes before the Toaster
                                    // call.
                                    if (orderManagerListener == null) {
                                        return;
                                    }
                                    // Notifies the host that an order changed. The adapter does
                                    // not change its own items after a cancel.
                                    orderManagerListener.orderManagerClick();
                                    Toaster.show(context, "订单已取消");
                                }
                            }
                        }.executeOnDefaultThreadPool();
                    }
                });
    }

    /**
     * 订单列表项的 ViewHolder
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Every view is looked up once in the constructor from the item_order_manager layout
         * inflated in onCreateViewHolder. Each cast assumes the matching id in that layout has
         * that widget type.
         */
        public TextView tvOrderNumber;
        public TextView tvTransactionStatus;
        public TextView tvTotalPrice;
        public TextView tvTotalDiscountPrice;
        public TextView tvRealPayment;
        public TextView tvLeftOption;
        public TextView tvRightOption;
        public TextView tvContactCustomerService;
        public TextView tvRedEnvelopeMoney;
        public ConstraintLayout llOrderItem;
        public RecyclerView rvItemView;
        public TextView tvClouds;
        public RecyclerView rvSpellGroupAvatar;
        public LinearLayout llSpellGroup;
        public TextView tvEnvelopeSubsidy;
        public TextView tvLeftEnvelope;
        public LinearLayout llEnvelopeSubsidy;
        public LinearLayout llMasonryBtnContainer;
        /**
         * The masonry buttons and the unpaid-amount text live in one row of declarations.
         * onBindViewHolder hides all of them at the start of each bind.
         */
        public TextView tvMasonryMore, tvMasonryService, tvMasonryLeft, tvMasonryMiddle, tvMasonryRight, tvUnpaidPayment;

        /**
         * Holders are reused across positions, so only lookups happen here. All visibility, text
         * and listeners are set again in onBindViewHolder.
         */
        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            //每一笔订单
            tvOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            tvTransactionStatus = itemView.findViewById(R.id.tv_transaction_status);
            tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
            tvTotalDiscountPrice = itemView.findViewById(R.id.tv_total_discount_price);
            tvRealPayment = itemView.findViewById(R.id.tv_real_payment);
            tvLeftOption = itemView.findViewById(R.id.tvLeftOption);
            tvContactCustomerService = itemView.findViewById(R.id.tv_contact_customer_service);
            tvRightOption = itemView.findViewById(R.id.tvRightOption);


            //订单项
            llOrderItem = (ConstraintLayout) itemView.findViewById(R.id.ll_order_item);
            rvItemView = itemView.findViewById(R.id.rvItemView);

            //拼团 头像
            tvClouds = (TextView) itemView.findViewById(R.id.tv_clouds);
            rvSpellGroupAvatar = itemView.findViewById(R.id.rv_spell_group_avatar);
            llSpellGroup = itemView.findViewById(R.id.ll_spell_group);

            //红包
            tvRedEnvelopeMoney = (TextView) itemView.findViewById(R.id.tv_red_envelope_money);
            tvEnvelopeSubsidy = itemView.findViewById(R.id.tv_envelope_subsidy);
            tvLeftEnvelope = itemView.findViewById(R.id.tvLeftEnvelope);
            llEnvelopeSubsidy = itemView.findViewById(R.id.ll_envelope_subsidy);

            //瓦工
            llMasonryBtnContainer = (LinearLayout) itemView.findViewById(R.id.ll_masonry_btn_container);
            tvMasonryMore = itemView.findViewById(R.id.tv_masonry_more);
            tvMasonryService = itemView.findViewById(R.id.tv_masonry_service);
            tvMasonryLeft = itemView.findViewById(R.id.tv_masonry_left);
            tvMasonryMiddle = itemView.findViewById(R.id.tv_masonry_middle);
            tvMasonryRight = itemView.findViewById(R.id.tv_masonry_right);
            tvUnpaidPayment = itemView.findViewById(R.id.tv_unpaid_payment);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds OrderViewHolder.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        //订单数据
        MarketOrder marketOrder = items.get(position);
        orderViewHolder.tvOrderNumber.setText("订单编号：" + marketOrder.orderId);

        // Both option buttons, the left envelope button and the unpaid text are hidden first. Each
        // status case then turns on only what it needs, so a recycled holder does not keep buttons
        // from another order.
        orderViewHolder.tvLeftOption.setVisibility(View.GONE);
        orderViewHolder.tvRightOption.setVisibility(View.GONE);
        //订单状态
        orderViewHolder.tvTransactionStatus.setText(marketOrder.statusDescribe);
        // Group-buy orders (orderType 2) hide the total and discount lines. The spans built
        // further down are still set on those hidden views.
        orderViewHolder.tvTotalPrice.setVisibility(marketOrder.orderType == 2 ? View.GONE : View.VISIBLE);
        orderViewHolder.tvTotalDiscountPrice.setVisibility(marketOrder.orderType == 2 ? View.GONE : View.VISIBLE);
        orderViewHolder.tvLeftEnvelope.setVisibility(View.GONE);
        orderViewHolder.tvUnpaidPayment.setVisibility(View.GONE);
        // Each case sets labels, backgrounds and visibility for one status. The left button's
        // click meaning comes from handleLeftOption, which must agree with these labels.
        switch (marketOrder.status) {
            case STATUS_CODE_0:
                orderViewHolder.llEnvelopeSubsidy.setVisibility(View.GONE);
                orderViewHolder.llSpellGroup.setVisibility(View.GONE);
                orderViewHolder.tvLeftOption.setBackgroundResource(R.drawable.common_border_gray_radius_20);
                orderViewHolder.tvLeftOption.setTextColor(context.getResources().getColor(R.color.sub_title));
                // online is a boxed value. When it is null the order counts as online, and only an
                // explicit 0 hides the add-to-cart button.
                if (marketOrder.online != null && marketOrder.online == 0) {
                    orderViewHolder.tvLeftOption.setVisibility(View.GONE);
                } else {
                    orderViewHolder.tvLeftOption.setText("加入购物车");
                    orderViewHolder.tvLeftOption.setVisibility(View.VISIBLE);
                    //orderType 为 2 或 3 时隐藏加入购物车
                    if (marketOrder.orderType == 2 || marketOrder.orderType == 3) {
                        orderViewHolder.tvLeftOption.setVisibility(View.GONE);
                    }
                }

                break;
            case STATUS_CODE_1:
                orderViewHolder.llEnvelopeSubsidy.setVisibility(View.GONE);
                orderViewHolder.llSpellGroup.setVisibility(View.GONE);
                // payStatus 2 hides the cancel button, switches the right label to "继续付款" and
                // shows the unpaid amount. Any other payStatus shows cancel and "立即支付".
                orderViewHolder.tvLeftOption.setVisibility(marketOrder.payStatus == 2 ? View.GONE : View.VISIBLE);
                orderViewHolder.tvLeftOption.setText("取消订单");
                orderViewHolder.tvLeftOption.setBackgroundResource(R.drawable.common_border_gray_radius_20);
                orderViewHolder.tvLeftOption.setTextColor(context.getResources().getColor(R.color.sub_title));
                orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                orderViewHolder.tvRightOption.setText(marketOrder.payStatus == 2 ? "继续付款" : "立即支付");
                orderViewHolder.tvUnpaidPayment.setVisibility(marketOrder.payStatus == 2 ? View.VISIBLE : View.GONE);
                break;
            case STATUS_CODE_2:

                // Inside status 2, only group-buy orders show the group-avatar area. The cloud
                // text appears only while the group still needs people.
                if (marketOrder.orderType == 2) {
                    orderViewHolder.tvClouds.setVisibility(View.GONE);
                    int groupStatus = marketOrder.groupStatus;
                    // Example: needHumans 3 shows "还差3人成团" and a "去分享" button, which
                    // handleRightOption sends to orderShareDialogClick.
                    if (groupStatus == 1) {//拼团中
                        orderViewHolder.llSpellGroup.setVisibility(View.VISIBLE);
                        orderViewHolder.llEnvelopeSubsidy.setVisibility(View.GONE);
                        orderViewHolder.tvClouds.setText("还差" + marketOrder.needHumans + "人成团");
                        orderViewHolder.tvClouds.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRightOption.setText("去分享");
                    } else if (groupStatus == 2) {
                        orderViewHolder.llSpellGroup.setVisibility(View.VISIBLE);
                        orderViewHolder.llEnvelopeSubsidy.setVisibility(View.GONE);
                        orderViewHolder.tvRightOption.setVisibility(View.GONE);
                    } else if (groupStatus == 4) {
                        orderViewHolder.llSpellGroup.setVisibility(View.VISIBLE);
                        orderViewHolder.tvEnvelopeSubsidy.setText("红包补贴");
                        orderViewHolder.llEnvelopeSubsidy.setVisibility(View.VISIBLE);
                        // brokerage goes through StringUtil.formatZero before "+¥" is put in front
                        // of it. The same format is used for every red-envelope amount in this
                        // method.
                        orderViewHolder.tvRedEnvelopeMoney.setText("+¥" + StringUtil.formatZero(marketOrder.brokerage));
                        orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRightOption.setText("查看红包");
                    }
                } else {
                    orderViewHolder.llEnvelopeSubsidy.setVisibility(View.GONE);
                    orderViewHolder.llSpellGroup.setVisibility(View.GONE);
                }

                break;
            case STATUS_CODE_3:

                // Status 3 group-buy orders always show "确认收货" on the right. Group 4 also adds an
                // orange "查看红包" left button, which handleLeftOption opens as income detail.
                if (marketOrder.orderType == 2) {
                    orderViewHolder.tvClouds.setVisibility(View.GONE);
                    int groupStatus = marketOrder.groupStatus;
                    // Group 2 hides the left button here. In this branch the right button ends up
                    // visible.
                    if (groupStatus == GROUP_TYPE_2) {
                        orderViewHolder.llSpellGroup.setVisibility(View.VISIBLE);
                        orderViewHolder.llEnvelopeSubsidy.setVisibility(View.GONE);
                        orderViewHolder.tvRightOption.setVisibility(View.GONE);
                        orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRightOption.setText("确认收货");
                        orderViewHolder.tvLeftOption.setVisibility(View.GONE);

                    } else if (groupStatus == GROUP_TYPE_4) {//拼团成功
                        orderViewHolder.llSpellGroup.setVisibility(View.VISIBLE);
                        orderViewHolder.tvEnvelopeSubsidy.setText("红包补贴");
                        orderViewHolder.llEnvelopeSubsidy.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRedEnvelopeMoney.setText("+¥" + StringUtil.formatZero(marketOrder.brokerage));
                        orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRightOption.setText("确认收货");
                        // This label matches the status 3 branch of handleLeftOption, which opens
                        // income detail only when groupStatus is 4.
                        orderViewHolder.tvLeftOption.setText("查看红包");
                        orderViewHolder.tvLeftOption.setBackgroundResource(R.drawable.common_border_orange_radius_20);
                        orderViewHolder.tvLeftOption.setTextColor(context.getResources().getColor(R.color.orange));
                        orderViewHolder.tvLeftOption.setVisibility(View.VISIBLE);
                    }
                } else {
                    orderViewHolder.llEnvelopeSubsidy.setVisibility(View.GONE);
                    orderViewHolder.llSpellGroup.setVisibility(View.GONE);
                    //deliveryType 为 2 时 确认收货按钮不显示
                    orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                    orderViewHolder.tvRightOption.setText("确认收货");
                    // The final visibility call decides. deliveryType 2 hides the confirm button
                    // even though it was made visible two lines above.
                    orderViewHolder.tvRightOption.setVisibility(marketOrder.deliveryType == 2 ? View.GONE : View.VISIBLE);
                }

                break;
            case STATUS_CODE_4:
                // Status 4 group-buy orders show envelope details by groupStatus. Groups 2 and 4
                // also offer "评价" when the single sub-item still has commentStatus 1.
                if (marketOrder.orderType == 2) {
                    orderViewHolder.tvClouds.setVisibility(View.GONE);
                    int groupStatus = marketOrder.groupStatus;
                    // Group 0 is labelled "随机红包" and the others "红包补贴". Both show brokerage and a
                    // "查看红包" right button.
                    if (groupStatus == GROUP_TYPE_0) {

                        orderViewHolder.tvEnvelopeSubsidy.setText("随机红包");
                        orderViewHolder.tvRedEnvelopeMoney.setText("+¥" + StringUtil.formatZero(marketOrder.brokerage));
                        orderViewHolder.llEnvelopeSubsidy.setVisibility(View.VISIBLE);
                        orderViewHolder.llSpellGroup.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRightOption.setText("查看红包");
                    } else if (groupStatus == GROUP_TYPE_2) {

                        orderViewHolder.llSpellGroup.setVisibility(View.VISIBLE);
                        orderViewHolder.llEnvelopeSubsidy.setVisibility(View.GONE);
                        List<MarketOrderSubItem> marketOrderItemVos1 = marketOrder.orderItemVos;
                        // The comment button appears only for exactly one sub-item. With two or
                        // more items, no comment button is shown even when each item could take a
                        // comment.
                        if (marketOrderItemVos1 != null && marketOrderItemVos1.size() == 1) {
                            if (marketOrderItemVos1.get(0).commentStatus == 1) {
                                orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                                orderViewHolder.tvRightOption.setText("评价");
                            }
                        }

                    } else if (groupStatus == GROUP_TYPE_3) {

                        orderViewHolder.tvEnvelopeSubsidy.setText("红包补贴");
                        orderViewHolder.tvRedEnvelopeMoney.setText("+¥" + StringUtil.formatZero(marketOrder.brokerage));
                        orderViewHolder.llSpellGroup.setVisibility(View.VISIBLE);
                        orderViewHolder.llEnvelopeSubsidy.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRightOption.setText("查看红包");
                        orderViewHolder.tvLeftOption.setVisibility(View.GONE);
                    } else if (groupStatus == GROUP_TYPE_4) {//拼团成功
                        orderViewHolder.llSpellGroup.setVisibility(View.VISIBLE);
                        orderViewHolder.tvEnvelopeSubsidy.setText("红包补贴");
                        orderViewHolder.llEnvelopeSubsidy.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRedEnvelopeMoney.setText("+¥" + StringUtil.formatZero(marketOrder.brokerage));
                        orderViewHolder.tvLeftEnvelope.setBackgroundResource(R.drawable.common_border_gray_light_radius_20);
                        orderViewHolder.tvLeftEnvelope.setTextColor(context.getResources().getColor(R.color.text_black));
                        orderViewHolder.tvLeftEnvelope.setVisibility(View.VISIBLE);
                        orderViewHolder.tvLeftEnvelope.setText("查看红包");
                        List<MarketOrderSubItem> marketOrderItemVos1 = marketOrder.orderItemVos;
                        if (marketOrderItemVos1 != null && marketOrderItemVos1.size() == 1) {
                            if (marketOrderItemVos1.get(0).commentStatus == 1) {
                                orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                                orderViewHolder.tvRightOption.setText("评价");
                            }
                        }

                    }
                } else {
                    orderViewHolder.llEnvelopeSubsidy.setVisibility(View.GONE);
                    orderViewHolder.llSpellGroup.setVisibility(View.GONE);
                    List<MarketOrderSubItem> marketOrderItemVos1 = marketOrder.orderItemVos;
                    if (marketOrderItemVos1 != null && marketOrderItemVos1.size() == 1) {
                        if (marketOrderItemVos1.get(0).commentStatus == 1) {
                            orderViewHolder.tvRightOption.setVisibility(View.VISIBLE);
                            orderViewHolder.tvRightOption.setText("评价");
                        }
                    }
                }

                // Runs after the group logic and takes over the left button for guideStatus 1 to
                // 3. Status 1 and 2 give an orange "咨询老师", and 3 gives a grey "咨询已结束". All of them
                // start a consultation through handleLeftOption when tapped.
                if (marketOrder.guideStatus > 0 && marketOrder.guideStatus <= 3) {
                    orderViewHolder.tvLeftOption.setVisibility(View.VISIBLE);
                    if (marketOrder.guideStatus == GUIDE_TYPE_1) {
                        orderViewHolder.tvLeftOption.setText("咨询老师");
                        orderViewHolder.tvLeftOption.setBackgroundResource(R.drawable.common_border_orange_radius_20);
                        orderViewHolder.tvLeftOption.setTextColor(context.getResources().getColor(R.color.orange));
                    } else if (marketOrder.guideStatus == GUIDE_TYPE_2) {
                        orderViewHolder.tvLeftOption.setText("咨询老师");
                        orderViewHolder.tvLeftOption.setBackgroundResource(R.drawable.common_border_orange_radius_20);
                        orderViewHolder.tvLeftOption.setTextColor(context.getResources().getColor(R.color.orange));
                    } else if (marketOrder.guideStatus == GUIDE_TYPE_3) {
                        orderViewHolder.tvLeftOption.setText("咨询已结束");
                        orderViewHolder.tvLeftOption.setBackgroundResource(R.drawable.common_border_gray_light_radius_20);
                        orderViewHolder.tvLeftOption.setTextColor(context.getResources().getColor(R.color.light_gray));
                    }
                }
                break;
        }
        // The general customer-service button is shown only for orders explicitly marked offline
        // (online == 0). The masonry block below can hide it again.
        if (marketOrder.online != null && marketOrder.online == 0) {
            orderViewHolder.tvContactCustomerService.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.tvContactCustomerService.setVisibility(View.GONE);
        }

        // All masonry views are reset before the masonryOrder check, so a non-masonry order bound
        // to a recycled holder shows none of them.
        orderViewHolder.llMasonryBtnContainer.setVisibility(View.GONE);
        orderViewHolder.tvMasonryRight.setVisibility(View.GONE);
        orderViewHolder.tvMasonryMiddle.setVisibility(View.GONE);
        orderViewHolder.tvMasonryLeft.setVisibility(View.GONE);
        orderViewHolder.tvMasonryService.setVisibility(View.GONE);
        orderViewHolder.tvMasonryMore.setVisibility(View.GONE);
        // Masonry orders replace the general customer-service button with the one in the masonry
        // row.
        if (marketOrder.masonryOrder == MASONRY_TYPE_1) {
            orderViewHolder.llMasonryBtnContainer.setVisibility(View.VISIBLE);
            orderViewHolder.tvMasonryService.setVisibility(View.VISIBLE);
            orderViewHolder.tvContactCustomerService.setVisibility(View.GONE);
            // Unsigned orders (signStatus 0) offer only "签署合同". Signed orders offer report and
            // contract buttons depending on reportStatus and isUpdate.
            if (marketOrder.signStatus == 0) {   //签署合同
                orderViewHolder.tvMasonryRight.setVisibility(View.VISIBLE);
                orderViewHolder.tvMasonryRight.setText("签署合同");
            } else {
                if (marketOrder.reportStatus == 1) {
                    orderViewHolder.tvMasonryLeft.setVisibility(View.VISIBLE);
                    orderViewHolder.tvMasonryMiddle.setVisibility(View.VISIBLE);
                    orderViewHolder.tvMasonryMiddle.setText("查看合同");  //查看合同
                    orderViewHolder.tvMasonryLeft.setText("查看报告");
                    // Reads the right button's visibility from the switch above, so this block
                    // must stay after the switch. With the right button showing, customer service
                    // moves into the "more" popup.
                    if (orderViewHolder.tvRightOption.getVisibility() == View.VISIBLE) { //右侧按钮显示时，客服收进更多
                        orderViewHolder.tvMasonryService.setVisibility(View.GONE);
                        orderViewHolder.tvMasonryMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    orderViewHolder.tvMasonryMiddle.setVisibility(View.VISIBLE);
                    if (marketOrder.isUpdate == 0) {
                        orderViewHolder.tvMasonryMiddle.setText("修改合同");
                    } else {
                        orderViewHolder.tvMasonryMiddle.setText("查看合同");
                    }
                }
            }
            // Status 0 and 1 hide the sign button even when signStatus is 0. This is applied last,
            // so it overrides the choice made above.
            int status = marketOrder.status;
            if (status == STATUS_CODE_0 || status == STATUS_CODE_1) {
                orderViewHolder.tvMasonryRight.setVisibility(View.GONE);
            } //状态 0、1 不显示签署合同
            // Listeners are attached only for masonry orders. On other rows the masonry views are
            // hidden, so their old listeners cannot be tapped.
            bindMasonryButtons(orderViewHolder, marketOrder, position);
        }

        // Everything below, including the price texts, avatars and all click listeners, is bound
        // for every order, so a recycled row keeps nothing of the order it showed before.
        // A new inner adapter and layout manager are created on every bind, so the nested list
        // always shows the current order's items, none when it has no sub-items.
        // 适配器
        OrderManagerItemAdapter adapter = new OrderManagerItemAdapter(context, marketOrder);
        // 设置布局管理器
        orderViewHolder.rvItemView.setLayoutManager(new LinearLayoutManager(context));
        // 设置适配器
        orderViewHolder.rvItemView.setAdapter(adapter);


        //总价
        //"¥" 字号 10，金额 12
        String price = "总价¥" + StringUtil.formatZero(marketOrder.totalAmount) + "，";
        // In "总价¥…，" the indices are 0 总, 1 价, 2 ¥. Span 2..3 makes the currency sign 10dp,
        // and 3..end makes the amount and the trailing comma 12dp.
        SpannableString spannableStringTotalPrice = new SpannableString(price);
        //改变起始索引，结束索引（包括空格）
        spannableStringTotalPrice.setSpan(new AbsoluteSizeSpan(10, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true passed to AbsoluteSizeSpan means the sizes are in dp, not pixels. The
        // discount line below uses the same indices, because "优惠" is also two characters.
        spannableStringTotalPrice.setSpan(new AbsoluteSizeSpan(12, true), 3, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderViewHolder.tvTotalPrice.setText(spannableStringTotalPrice);

        //优惠价格
        String discountPrice = "优惠¥" + StringUtil.formatZero(marketOrder.deductionAmount);
        SpannableString spannableStringDiscountPrice = new SpannableString(discountPrice);
        spannableStringDiscountPrice.setSpan(new AbsoluteSizeSpan(10, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringDiscountPrice.setSpan(new AbsoluteSizeSpan(12, true), 3, discountPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderViewHolder.tvTotalDiscountPrice.setText(spannableStringDiscountPrice);

        //实付款
        String realPayment = "实付款 ¥" + StringUtil.formatZero(marketOrder.tradeAmount);
        // In "实付款 ¥…" the space is index 3 and ¥ is index 4. So 4..5 sizes the sign at 12dp
        // and 5..end sizes the amount at 19dp.
        SpannableString spannableStringRealPayment = new SpannableString(realPayment);
        //改变起始索引，结束索引（包括空格）
        spannableStringRealPayment.setSpan(new AbsoluteSizeSpan(12, true), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colour and bold both cover the range from the currency sign to the end. Example: for
        // "实付款 ¥20", both apply to "¥20".
        spannableStringRealPayment.setSpan(new AbsoluteSizeSpan(19, true), 5, realPayment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_INCLUSIVE lets the colour carry over to text typed after the end of
        // the string. The size and bold spans do not.
        spannableStringRealPayment.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7A23")), 4, realPayment.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringRealPayment.setSpan(new StyleSpan(Typeface.BOLD), 4, realPayment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderViewHolder.tvRealPayment.setText(spannableStringRealPayment);

        //未付款
        String noPayMoney = "未付款 ¥" + StringUtil.formatZero(marketOrder.balancePayment);
        // Built exactly like the paid amount, from balancePayment. It is visible only when the
        // status 1 case showed tvUnpaidPayment.
        SpannableString spannableStringUnPayMoney = new SpannableString(noPayMoney);
        spannableStringUnPayMoney.setSpan(new AbsoluteSizeSpan(12, true), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringUnPayMoney.setSpan(new AbsoluteSizeSpan(19, true), 5, noPayMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringUnPayMoney.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7A23")), 4, noPayMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringUnPayMoney.setSpan(new StyleSpan(Typeface.BOLD), 4, noPayMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderViewHolder.tvUnpaidPayment.setText(spannableStringUnPayMoney);

        // handleLeftOption reads the order's fields again when tapped, so the action follows
        // the order's current values rather than the label shown.
        orderViewHolder.tvLeftOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleLeftOption(marketOrder);
            }
        });
        orderViewHolder.tvLeftEnvelope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left envelope button is shown only in the status 4, group 4 case, so the
                // same check here guards taps that arrive with any other state.
                if (marketOrder.status == STATUS_CODE_4
                        && marketOrder.groupStatus == GROUP_TYPE_4) {
                    openIncomeDetail();
                }
            }
        });

        // The avatar list scrolls horizontally and gets its own adapter on every bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        orderViewHolder.rvSpellGroupAvatar.setLayoutManager(linearLayoutManager);
        CircleAvatarAdapter circleAvatarAdapter = new CircleAvatarAdapter(context);
        orderViewHolder.rvSpellGroupAvatar.setAdapter(circleAvatarAdapter);
        List<String> avatars = marketOrder.avatars;
        // With five or more avatars, the list passed on is capped at six entries. Example: 7
        // avatars become the first 5 plus an empty-string entry, and exactly 5 avatars stay as
        // 5 with nothing added.
        if (avatars != null && avatars.size() >= 5) {
            List<String> avatarsNew = new ArrayList<>();
            for (int i = 0; i < marketOrder.avatars.size(); i++) {
                if (i < 5) {
                    avatarsNew.add(marketOrder.avatars.get(i));
                } else if (i == 5) {
                    // The empty string is added only once, when i is exactly 5, so the loop
                    // never adds more than six entries.
                    avatarsNew.add("");
                }
            }
            circleAvatarAdapter.setData(avatarsNew);
        } else {
            // Fewer than five avatars, or a null list, are passed through unchanged.
            circleAvatarAdapter.setData(marketOrder.avatars);
        }

        // The right button's action comes from handleRightOption, which reads status and
        // groupStatus when tapped.
        orderViewHolder.tvRightOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRightOption(marketOrder);
            }
        });

        // The card body and every inner item row both open the details screen for this order.
        orderViewHolder.llOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrderDetail(marketOrder.orderId);
            }
        });
        adapter.setOnOrderManagerItemClickListener(new OrderManagerItemAdapter.OnOrderManagerItemClickListener() {
            @Override
            public void managerItemClick() {
                openOrderDetail(marketOrder.orderId);
            }
        });
        //客服
        orderViewHolder.tvContactCustomerService.setOnClickListener(new View.OnClickListener() {
            // Goes through the same adapter-wide throttle as the masonry service button and
            // the popup entry.
            @Override
            public void onClick(View view) {
                throttledContactCustomer(marketOrder);
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载item布局文件, inflater: 填充器
        View orderItem = LayoutInflater.from(context).inflate(R.layout.item_order_manager, parent, false);
        // inflate with attachToRoot false takes its layout params from parent without adding the
        // view, and RecyclerView adds it itself. viewType is ignored because there is only one row
        // type.
        return new OrderViewHolder(orderItem);
    }

    /**
     * This can be set at any time. Callers that run while it is null skip the listener call: the
     * throttle still updates its timestamp, and a successful cancel shows no toast.
     */
    public void setOnOrderManagerListener(OnOrderManagerListener orderManagerListener) {
        this.orderManagerListener = orderManagerListener;
    }

    /**
     * Callbacks run on the main thread from click handlers or from ProgressDialogTask.onSuccess.
     */
    public interface OnOrderManagerListener {
        /**
         * Called only after the server confirms a cancellation.
         */
        void orderManagerClick();
        //联系客服
        void contactCustomerService(MarketOrder marketOrder);

        /**
         * Called from the right button for status 2 orders while the group is still forming
         * (groupStatus 1).
         */
        void orderShareDialogClick(MarketOrder marketOrder);

    }
}
