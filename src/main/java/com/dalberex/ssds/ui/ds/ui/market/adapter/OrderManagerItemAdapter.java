/*
 * Binds the sub-items of one market order into RecyclerView rows, one row per MarketOrderSubItem.
 * The order-level fields (status, type, group status, virtual flag, delivery type and freight
 * type) are fixed when the adapter is built and decide which parts of every row are shown. Each
 * item supplies its own image, name, price, refund, comment and shipment state. onCreateViewHolder
 * inflates item_order_manager_view, and OrderViewHolder looks up its views once. onBindViewHolder
 * then sets every view's visibility and text on each bind, because holders are reused across
 * positions. A tap on any row goes to the single listener from setOnOrderManagerItemClickListener,
 * with no position or item passed.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.RoundBackGroundColorSpan;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.market.MarketCommentActivity;

import java.util.List;

//订单管理页面
public class OrderManagerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load drawables, to inflate rows in onCreateViewHolder and to start the comment
     * screen.
     */
    private Context context;
    /**
     * May be null, in which case getItemCount reports 0 and onBindViewHolder is never reached.
     */
    private List<MarketOrderSubItem> orderItems;
    private int orderStatus;
    /**
     * An orderType of 2 switches every row to the group-buy layout: the participation block is
     * shown, the store name is hidden and the title carries a group-size label.
     */
    private int orderType;
    private int groupStatus;
    private boolean virtual;
    /**
     * Only the MarketOrder constructor fills deliveryType and freightType. With the other
     * constructor both stay 0, so the per-item delivery label never shows and the freight label
     * always shows.
     */
    private int deliveryType;
    private int freightType;
    private OnOrderManagerItemClickListener clickListener;



    /**
     * The callback carries no argument, so the receiver must already know which order the rows
     * belong to.
     */
    public static interface OnOrderManagerItemClickListener {
        void managerItemClick();
    }

    public void setOnOrderManagerItemClickListener(OnOrderManagerItemClickListener onOrderManagerItemClickListener) {
        clickListener = onOrderManagerItemClickListener;
    }

    public OrderManagerItemAdapter(Context context,List<MarketOrderSubItem> orderItems,int orderStatus,int orderType,int groupStatus,boolean virtual) {
        this.context = context;
        this.orderItems = orderItems;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
        this.groupStatus = groupStatus;
        this.virtual = virtual;
    }

    /**
     * The virtual flag is derived from isVirtual == 1, so any other value, for example 0 or 2, is
     * treated as a physical order with a shipping block.
     */
    public OrderManagerItemAdapter(Context context,MarketOrder marketOrder) {
        this.context = context;
        this.orderItems = marketOrder.orderItemVos;
        this.orderStatus = marketOrder.status;
        this.orderType = marketOrder.orderType;
        this.groupStatus = marketOrder.groupStatus;
        this.virtual = marketOrder.isVirtual == 1;
        this.deliveryType = marketOrder.deliveryType;
        this.freightType = marketOrder.freightType;
    }

    /**
     * Hiding first means a resId of 0 leaves the icon hidden, and a recycled holder never keeps
     * the previous row's icon.
     */
    private void showIcon(int resId,ImageView imageView){
        imageView.setVisibility(View.GONE);
        if (resId!=0){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        }
    }

    @Override
    public int getItemCount() {
        return orderItems!=null?orderItems.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns an OrderViewHolder.
        OrderViewHolder orderViewHolder = (OrderViewHolder)holder;
        MarketOrderSubItem item = orderItems.get(position);

        Drawable errorDrawable = context.getDrawable(R.drawable.ic_default_single);
        Skeleton.component().appNavigator().loadUrlToImageView(orderViewHolder.icon,context,item.goodsImgUrl,errorDrawable);

        // The store name is visible only for non-group orders with a non-empty name; its text is
        // set either way.
        orderViewHolder.storeName.setVisibility(orderType!=2&&!TextUtils.isEmpty(item.storeName)?View.VISIBLE:View.GONE);
        orderViewHolder.participateLayout.setVisibility(orderType==2?View.VISIBLE:View.GONE);
        orderViewHolder.storeName.setText("商户："+item.storeName);

        // Virtual orders hide the whole shipping block, so neither the freight label nor the
        // delivery label is shown for them.
        if(virtual){
            orderViewHolder.shipInfo.setVisibility(View.GONE);
        }else {
            orderViewHolder.shipInfo.setVisibility(View.VISIBLE);
            // The freight text comes from the item: freightType 1 gives "到付" (collect on
            // delivery), and any other value gives "包邮" (free shipping).
            orderViewHolder.freightTypeText.setText("运费："+(item.freightType==1?"到付":"包邮"));

            // An order-level freightType of 4 hides the freight label on every row, whatever the
            // item's own freightType is.
            orderViewHolder.freightTypeText.setVisibility(freightType==4?View.GONE:View.VISIBLE);

            // The per-item shipment state appears only when the order has more than one item, and
            // even then only when deliveryType is 2; otherwise the label is hidden.
            if(orderItems.size()>1) {
                orderViewHolder.goodsDeliver.setVisibility(deliveryType==2?View.VISIBLE: View.GONE);

                // A goodsDeliver of 1 means waiting to ship, and any other value means shipped;
                // the icon below is chosen by the same test.
                orderViewHolder.goodsDeliver.setText(item.goodsDeliver == 1 ? "待发货" : "已发货");

                int resid = item.goodsDeliver==1?R.drawable.ic_wait_shipment:R.drawable.ic_had_shiped;

                Drawable drawable = context.getDrawable(resid);
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set here to its minimum size; without them the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                orderViewHolder.goodsDeliver.setCompoundDrawables(drawable, null, null, null);
            }else {
                orderViewHolder.goodsDeliver.setVisibility(View.GONE);
            }
        }

        if (orderType == 2) {
            orderViewHolder.participate.setText("参与次数：" + item.joinNumber);
            // A null or negative periodsNumber hides the period label. For example, 0 still shows
            // "第0期" and 5 shows "第5期".
            if (item.periodsNumber!=null&&item.periodsNumber >= 0) {
                orderViewHolder.period.setText("第" + item.periodsNumber + "期");
                orderViewHolder.period.setVisibility(View.VISIBLE);
            } else {
                orderViewHolder.period.setVisibility(View.GONE);
            }

            // For example, groupHumans 3 and goodsName "Tea" give "3人团Tea", with only the first
            // three characters painted by RoundBackGroundColorSpan in the red-and-white badge
            // style.
            String title = item.groupHumans + "人团";
            SpannableString spannableString = new SpannableString(title+item.goodsName);
            spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#C80808"), Color.parseColor("#FFFFFF")),0,title.length(),Spanned.SPAN_COMPOSING);

            orderViewHolder.commodityName.setText(spannableString);

            // The icon is hidden first, so any status combination not handled below leaves it
            // hidden on a reused holder.
            orderViewHolder.spellGroup.setVisibility(View.GONE);
            // For orderStatus 2 or 3, only groupStatus 2 (in progress) and 4 (partial) have an
            // icon. For example, groupStatus 3 here gives resId 0, and showIcon hides the icon.
            if (orderStatus == 2 || orderStatus == 3) {
                int resId = 0;
                if (groupStatus == 2) {
                    resId = R.drawable.common_iv_spell_group_fight_in;
                } else if (groupStatus == 4) {
                    resId = R.drawable.common_iv_spell_group_partially;
                }

                showIcon(resId, orderViewHolder.spellGroup);

            } else if (orderStatus == 4) {

                // orderStatus 4 adds groupStatus 3 (missed) to the mapping, so a failed group
                // shows its badge only in this status.
                int resId = 0;

                if (groupStatus == 2) {
                    resId = R.drawable.common_iv_spell_group_fight_in;
                } else if (groupStatus == 3) {
                    resId = R.drawable.common_iv_spell_group_missed;
                } else if (groupStatus == 4) {
                    resId = R.drawable.common_iv_spell_group_partially;
                }
                showIcon(resId,orderViewHolder.spellGroup);
            }
        }else {
            // Non-group rows show the plain goods name and never show a group icon.
            orderViewHolder.spellGroup.setVisibility(View.GONE);
            orderViewHolder.commodityName.setText(item.goodsName);
        }

        String refundInfo;
        // refundStatus 1, 2 and 3 map to refunding, refunded and refund refused; any other value,
        // such as 0, gives an empty string, and the label stays hidden.
        int status = item.refundStatus;
        if(status==1){
            refundInfo = "退款中";
        }else if(status==2){
            refundInfo = "退款成功";
        }else if(status==3){
            refundInfo = "拒绝退款";
        }else {
            refundInfo = "";
        }

        // The label is hidden before the check so a recycled row does not keep the previous item's
        // refund text.
        orderViewHolder.refund.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(refundInfo)){
            orderViewHolder.refund.setVisibility(View.VISIBLE);
            orderViewHolder.refund.setText(refundInfo);
        }

        orderViewHolder.styleSize.setText(item.goodsSpecText);

        // The per-item comment button appears only when the order has more than one item and that
        // item's commentStatus is 1. A single-item order never shows it in this adapter.
        if(getItemCount()>1) {
            if (item.commentStatus == 1) {
                orderViewHolder.evaluation.setVisibility(View.VISIBLE);
                orderViewHolder.evaluation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is replaced on every bind and captures the current item, so
                        // a recycled row opens the comment screen for its own orderItemId.
                        context.startActivity(MarketCommentActivity.actionView(context,item.orderItemId));
                    }
                });
            } else {
                orderViewHolder.evaluation.setVisibility(View.GONE);
            }
        }else {
            orderViewHolder.evaluation.setVisibility(View.GONE);
        }

        // The price is prefixed with the yen sign and passed through StringUtil.formatZero before
        // RichTextUtil styles it.
        SpannableString spannableStringMoney = RichTextUtil.getInstance().fontRichText("\u00A5"+ StringUtil.formatZero(item.price), 10, 14, 0, 1);
        orderViewHolder.money.setText(spannableStringMoney);
        // Shows the quantity from originalNumber, for example "x2".
        orderViewHolder.piece.setText("x"+item.originalNumber);

        // Every row forwards to the same managerItemClick, and nothing happens while no listener
        // is set.
        orderViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null) {
                    clickListener.managerItemClick();
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_manager_view, parent, false);
        return new OrderViewHolder(view);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder{

        public ImageView icon;
        public TextView evaluation;
        public TextView commodityName;
        public TextView styleSize;
        public TextView money;
        public TextView piece;
        public TextView refund;
        public TextView participate;
        public TextView period;
        public ImageView spellGroup;
        public TextView storeName;
        public RelativeLayout root;
        public ConstraintLayout participateLayout;
        public TextView freightTypeText;
        public TextView goodsDeliver;

        public RelativeLayout shipInfo;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon);
            evaluation = itemView.findViewById(R.id.tv_evaluation);
            commodityName = itemView.findViewById(R.id.tv_commodity_name);
            styleSize = itemView.findViewById(R.id.tv_style_size);
            money = itemView.findViewById(R.id.tv_money);
            piece = itemView.findViewById(R.id.tv_piece);
            refund = itemView.findViewById(R.id.tvRefund);
            participate = itemView.findViewById(R.id.tv_participate);
            period = itemView.findViewById(R.id.tv_period);
            spellGroup = itemView.findViewById(R.id.iv_spell_group);
            storeName = itemView.findViewById(R.id.tv_store_name);
            root = itemView.findViewById(R.id.rl_order_manager_view);
            participateLayout = itemView.findViewById(R.id.constraint_participate);
            freightTypeText = itemView.findViewById(R.id.tv_freight_type);
            goodsDeliver = itemView.findViewById(R.id.tv_goods_deliver);
            shipInfo = itemView.findViewById(R.id.rl_ship_info);
        }
    }
}
