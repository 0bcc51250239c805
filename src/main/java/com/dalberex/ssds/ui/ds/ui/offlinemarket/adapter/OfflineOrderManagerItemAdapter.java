/*
 * Fills each row of one order's item list on an order-management screen from that order's
 * sub-items plus order-level flags captured when the adapter is built. The constructors copy the
 * order's status, type, group, virtual, delivery and freight values into fields. onBindViewHolder
 * combines those fields with each sub-item to decide which views show and what text they carry.
 * Each view's visibility is set on every bind, so recycled rows keep nothing from a previous item.
 * A tap on a row goes to the one listener registered through setOnOrderManagerItemClickListener,
 * while the comment button opens the comment screen itself.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketCommentActivity;

import java.util.List;

/**
 * DESC: 离线订单管理商品信息
 */
public class OfflineOrderManagerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MarketOrderSubItem> subItems;
    /**
     * Order-level values shared by every row; they come from the order rather than the sub-item,
     * so all rows of one adapter are drawn with the same status, type and group state.
     */
    private int status;
    private int orderType;
    private int groupStatus;
    /**
     * True only when the order's isVirtual equals 1; it hides the whole shipping block for every
     * row.
     */
    private boolean isVirtual;
    private int deliveryType;
    private int freightType;
    /**
     * Optional; while null, row taps do nothing.
     */
    private OnOrderManagerItemClickListener itemClickListener;

    /**
     * Keeps order.orderItemVos itself as the row source rather than a copy, so later changes to
     * that list reach the screen only after the owner calls a notify method.
     */
    public OfflineOrderManagerItemAdapter(Context context, MarketOrder order) {
        this.context = context;
        this.subItems = order.orderItemVos;
        this.status = order.status;
        this.orderType = order.orderType;
        this.groupStatus = order.groupStatus;
        this.isVirtual = order.isVirtual == 1;
        this.deliveryType = order.deliveryType;
        this.freightType = order.freightType;
    }

    /**
     * Leaves deliveryType and freightType at 0. Rows built this way therefore never show the
     * per-item delivery label, which needs 2, and always show the freight label, which is hidden
     * only at 4.
     */
    public OfflineOrderManagerItemAdapter(Context context, List<MarketOrderSubItem> subItems, int status, int orderType, int groupStatus, boolean isVirtual) {
        this.context = context;
        this.subItems = subItems;
        this.status = status;
        this.orderType = orderType;
        this.groupStatus = groupStatus;
        this.isVirtual = isVirtual;
    }

    /**
     * Hides the view first and shows it only for a non-zero resId, so 0 serves as "no image";
     * Android never issues 0 as a resource id.
     */
    private void setOptionalImage(int resId, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        if (resId != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return subItems != null ? subItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final OrderManagerViewHolder viewHolder = (OrderManagerViewHolder) holder;
        final MarketOrderSubItem subItem = subItems.get(position);

        // Passed to the image loader together with the goods URL as its default drawable.
        Drawable circle = context.getDrawable(R.drawable.ic_default_single);
        Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.iconImage, context, subItem.goodsImgUrl, circle);
        // The store line and the participation block never show together: orderType 2 shows the
        // participation block, and any other type shows the store line when a name exists.
        viewHolder.storeNameText.setVisibility(orderType != 2 && !TextUtils.isEmpty(subItem.storeName) ? View.VISIBLE : View.GONE);
        viewHolder.participateLayout.setVisibility(orderType == 2 ? View.VISIBLE : View.GONE);
        viewHolder.storeNameText.setText("商户：" + subItem.storeName);
        // Virtual orders hide all shipping info, so the freight and delivery labels are not
        // touched in this branch.
        if (isVirtual) {
            viewHolder.shipInfoLayout.setVisibility(View.GONE);
        } else {
            viewHolder.shipInfoLayout.setVisibility(View.VISIBLE);
            // The label text follows the sub-item's own freightType (1 gives 到付, anything else
            // 包邮), while its visibility follows the order-level freightType.
            viewHolder.freightTypeText.setText("运费：" + (subItem.freightType == 1 ? "到付" : "包邮"));
            viewHolder.freightTypeText.setVisibility(freightType == 4 ? View.GONE : View.VISIBLE);
            // The shipped or waiting label is used only when the order has several items; with a
            // single item it stays hidden whatever deliveryType is, and with several it shows only
            // for deliveryType 2.
            if (subItems.size() > 1) {
                viewHolder.goodsDeliverText.setVisibility(deliveryType == 2 ? View.VISIBLE : View.GONE);
                viewHolder.goodsDeliverText.setText(subItem.goodsDeliver == 1 ? "待发货" : "已发货");
                int resId = subItem.goodsDeliver == 1 ? R.drawable.ic_wait_shipment : R.drawable.ic_had_shiped;
                Drawable shipImg = context.getDrawable(resId);
                // setCompoundDrawables draws a drawable within the bounds it already has, so
                // without these bounds the icon would not appear.
                shipImg.setBounds(0, 0, shipImg.getMinimumWidth(), shipImg.getMinimumHeight());
                viewHolder.goodsDeliverText.setCompoundDrawables(shipImg, null, null, null);
            } else {
                viewHolder.goodsDeliverText.setVisibility(View.GONE);
            }

        }
        // orderType 2 rows show the join count, the period and a group-size badge in front of the
        // goods name.
        if (orderType == 2) {
            viewHolder.participateText.setText("参与次数：" + subItem.joinNumber);

            // A missing or negative period hides the label; periodsNumber 3 renders as 第3期.
            if (subItem.periodsNumber == null || subItem.periodsNumber < 0) {
                viewHolder.periodText.setVisibility(View.GONE);
            } else {
                viewHolder.periodText.setText("第" + subItem.periodsNumber + "期");
                viewHolder.periodText.setVisibility(View.VISIBLE);
            }

            // For groupHumans 5 and goodsName "Shoes" the text is "5人团Shoes"; the span covers only
            // the first groupPeople.length() characters, here 3, so only the group-size prefix
            // gets the rounded background.
            String groupPeople = subItem.groupHumans + "人团";
            String wholeName = groupPeople + subItem.goodsName;
            SpannableString wholeSpannable = new SpannableString(wholeName);

            RoundBackGroundColorSpan groupPeopleSpan = new RoundBackGroundColorSpan(Color.parseColor("#C80808"), Color.parseColor("#FFFFFF"));
            wholeSpannable.setSpan(groupPeopleSpan, 0, groupPeople.length(), 256);

            viewHolder.commodityName.setText(wholeSpannable);

            // Hidden before the switch so that statuses other than 2, 3 and 4 show no icon.
            // Statuses 2 and 3 map groupStatus 2 and 4 to icons, and status 4 also maps
            // groupStatus 3.
            viewHolder.spellGroupIcon.setVisibility(View.GONE);
            switch (status) {
                case 2:
                case 3:
                    int imgId = 0;
                    if (groupStatus == 2) {
                        imgId = R.drawable.common_iv_spell_group_fight_in;
                    } else if (groupStatus == 4) {
                        imgId = R.drawable.common_iv_spell_group_partially;
                    }
                    setOptionalImage(imgId, viewHolder.spellGroupIcon);
                    break;
                case 4:
                    int imgId2 = 0;
                    if (groupStatus == 2) {
                        imgId2 = R.drawable.common_iv_spell_group_fight_in;
                    } else if (groupStatus == 3) {
                        imgId2 = R.drawable.common_iv_spell_group_missed;
                    } else if (groupStatus == 4) {
                        imgId2 = R.drawable.common_iv_spell_group_partially;
                    }
                    setOptionalImage(imgId2, viewHolder.spellGroupIcon);
                    break;
            }
        } else {
            viewHolder.spellGroupIcon.setVisibility(View.GONE);
            viewHolder.commodityName.setText(subItem.goodsName);
        }

        // refundStatus 1, 2 and 3 pick the three refund labels; any other value leaves refundTxt
        // empty, so the label stays hidden.
        String refundTxt = "";
        int refundStatus = subItem.refundStatus;
        if (refundStatus == 1) {
            refundTxt = "退款中";
        } else if (refundStatus == 2) {
            refundTxt = "退款成功";
        } else if (refundStatus == 3) {
            refundTxt = "拒绝退款";
        }
        viewHolder.refundText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(refundTxt)) {
            viewHolder.refundText.setVisibility(View.VISIBLE);
            viewHolder.refundText.setText(refundTxt);
        }
        viewHolder.styleSizeText.setText(subItem.goodsSpecText);

        // The comment button shows only when the order has more than one item and this sub-item's
        // commentStatus is 1. It opens the comment screen for that item's orderItemId, and each
        // bind replaces the previous click listener.
        if (getItemCount() > 1) {
            if (subItem.commentStatus == 1) {
                viewHolder.evaluationText.setVisibility(View.VISIBLE);
                viewHolder.evaluationText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(OfflineMarketCommentActivity.actionView(context, subItem.orderItemId));
                    }
                });
            } else {
                viewHolder.evaluationText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.evaluationText.setVisibility(View.GONE);
        }

        // The price passes through StringUtil.formatZero, gets the ¥ prefix, and is then handed to
        // RichTextUtil to build the styled text.
        SpannableString moneySpannable = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(subItem.price), 10, 14, Typeface.NORMAL, Typeface.BOLD);
        viewHolder.moneyText.setText(moneySpannable);
        // Shows originalNumber as the quantity, for example x2.
        viewHolder.pieceText.setText("x" + subItem.originalNumber);

        // The callback carries no position or item, so the listener can only react to the order as
        // a whole.
        viewHolder.orderManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.managerItemClick();
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_offline_order_manager_view, parent, false);
        return new OrderManagerViewHolder(itemView);
    }

    /**
     * Looks up the row's views once per inflated layout so that binds do not repeat findViewById.
     */
    public class OrderManagerViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconImage;
        public TextView commodityName;
        public TextView styleSizeText;
        public TextView moneyText;
        public TextView pieceText;
        public TextView evaluationText;
        public TextView refundText;
        public TextView storeNameText;
        public TextView participateText;
        public TextView periodText;
        public ImageView spellGroupIcon;
        public RelativeLayout orderManagerLayout;
        public ConstraintLayout participateLayout;
        public RelativeLayout shipInfoLayout;
        public TextView freightTypeText;
        public TextView goodsDeliverText;

        public OrderManagerViewHolder(@NonNull View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.iv_icon);
            commodityName = itemView.findViewById(R.id.tv_commodity_name);
            styleSizeText = itemView.findViewById(R.id.tv_style_size);
            moneyText = itemView.findViewById(R.id.tv_money);
            pieceText = itemView.findViewById(R.id.tv_piece);
            evaluationText = itemView.findViewById(R.id.tv_evaluation);
            refundText = itemView.findViewById(R.id.tvRefund);
            storeNameText = itemView.findViewById(R.id.tv_store_name);
            participateText = itemView.findViewById(R.id.tv_participate);
            periodText = itemView.findViewById(R.id.tv_period);
            spellGroupIcon = itemView.findViewById(R.id.iv_spell_group);
            orderManagerLayout = itemView.findViewById(R.id.rl_order_manager_view);
            participateLayout = itemView.findViewById(R.id.constraint_participate);
            freightTypeText = itemView.findViewById(R.id.tv_freight_type);
            goodsDeliverText = itemView.findViewById(R.id.tv_goods_deliver);
            shipInfoLayout = itemView.findViewById(R.id.rl_ship_info);
        }
    }

    /**
     * Called for a tap on any row; no arguments are passed.
     */
    public interface OnOrderManagerItemClickListener {
        void managerItemClick();
    }

    public void setOnOrderManagerItemClickListener(OnOrderManagerItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
