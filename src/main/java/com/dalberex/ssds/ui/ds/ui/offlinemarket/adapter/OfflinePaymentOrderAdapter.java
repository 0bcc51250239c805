/*
 * Shows the goods of an order awaiting payment, one row per GoodOrderConfirms entry. The owner
 * passes in the list and a groupStatus through setData, and can later change the coupon,
 * delivery-mode and period values. Each setter stores its value and redraws every row with
 * notifyDataSetChanged. onBindViewHolder then uses groupStatus to choose the name and price
 * format, and decides which shipping and coupon lines appear.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.RoundBackGroundColorSpan;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.ui.ds.R;

import java.util.List;

/**
 * DESC: 待付款订单
 */
public class OfflinePaymentOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setData receives a non-null list; getItemCount treats null as empty.
     */
    private List<GoodOrderConfirms> orders;
    /**
     * Chooses the row layout: 2 adds the group badge and the period, 3 prices by promotionPrice,
     * and any other value shows the formatted payPrice.
     */
    private int groupStatus;
    /**
     * Applies to every row alike; null or a negative value hides the period label.
     */
    private Integer periodNumber;// 第几期
    private boolean couponPrice = false;// 优惠券价格(false会显示, true不显示)
    /**
     * Compared with equals on every bind, so it must never be set to null; shipping info can show
     * only while it holds this default value.
     */
    private String distributionMode = "DISTRIBUTION_MODE_KUAIDI";

    public OfflinePaymentOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored, and the previous list and groupStatus stay in place.
     */
    public void setData(List<GoodOrderConfirms> orders, int groupStatus) {
        if (null == orders) {
            return;
        }

        this.orders = orders;
        this.groupStatus = groupStatus;

        notifyDataSetChanged();
    }

    public void setCouponPrice(boolean isClick) {
        this.couponPrice = isClick;
        notifyDataSetChanged();
    }

    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
        notifyDataSetChanged();
    }

    public void setPeriodData(Integer periodNumber) {
        this.periodNumber = periodNumber;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PaymentOrderViewHolder viewHolder = (PaymentOrderViewHolder) holder;
        GoodOrderConfirms confirms = orders.get(position);

        // Passed to the image loader together with the goods URL as its default drawable.
        Drawable circle = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.iconImage, context, confirms.goodsImgUrl, circle);

        // The store name is hidden when groupStatus is 2 or when the name is empty.
        viewHolder.storeNameText.setVisibility(groupStatus != 2 && !TextUtils.isEmpty(confirms.storeName) ? View.VISIBLE : View.GONE);

        viewHolder.storeNameText.setText("商户：" + confirms.storeName);
        viewHolder.freightTypeText.setText("运费：" + (confirms.freightType == 1 ? "到付" : "包邮"));
        // The per-item delivery label is always hidden on this screen.
        viewHolder.goodsDeliverText.setVisibility(View.GONE);
        // Shipping info shows only in express mode with more than one row; two items in the
        // default mode show it, and a single item never does.
        viewHolder.shipInfoLayout.setVisibility(distributionMode.equals("DISTRIBUTION_MODE_KUAIDI") && orders.size() > 1 ? View.VISIBLE : View.GONE);

        // The group branch shows the group-size badge in front of the name; for groupHumans 3 the
        // first 3 characters, "3人团", carry the span.
        if (groupStatus == 2) {
            viewHolder.periodText.setVisibility(View.VISIBLE);

            if (periodNumber == null || periodNumber < 0) {
                viewHolder.periodText.setVisibility(View.GONE);
            } else {
                viewHolder.periodText.setText("第" + periodNumber + "期");
                viewHolder.periodText.setVisibility(View.VISIBLE);
            }

            String groupPeople = confirms.groupHumans + "人团";
            String wholeName = groupPeople + confirms.goodsName;
            SpannableString wholeSpannable = new SpannableString(wholeName);
            RoundBackGroundColorSpan groupPeopleSpan = new RoundBackGroundColorSpan(Color.parseColor("#C80808"), Color.parseColor("#FFFFFF"));
            wholeSpannable.setSpan(groupPeopleSpan, 0, groupPeople.length(), 256);
            viewHolder.goodsDescText.setText(wholeSpannable);

            // Group rows show payPrice as is, without StringUtil.formatZero, unlike the default
            // branch.
            SpannableString payPriceSpannable = RichTextUtil.getInstance().fontRichText("¥" + confirms.payPrice, 10, 14, Typeface.NORMAL, Typeface.BOLD);
            viewHolder.priceText.setText(payPriceSpannable);
        } else if (groupStatus == 3) {
            // groupStatus 3 prices the row by promotionPrice and shows the plain goods name.
            SpannableString promotion = RichTextUtil.getInstance().fontRichText("¥" + confirms.promotionPrice, 10, 14, Typeface.NORMAL, Typeface.BOLD);
            viewHolder.priceText.setText(promotion);
            viewHolder.goodsDescText.setText(confirms.goodsName);
            viewHolder.periodText.setVisibility(View.GONE);
        } else {
            viewHolder.goodsDescText.setText(confirms.goodsName);
            viewHolder.periodText.setVisibility(View.GONE);

            SpannableString payPriceSpannable = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(confirms.payPrice), 10, 14, Typeface.NORMAL, Typeface.BOLD);
            viewHolder.priceText.setText(payPriceSpannable);
        }

        viewHolder.styleSizeText.setText(confirms.goodsSpecText);

        viewHolder.pieceText.setText("x" + confirms.num);

        // The coupon line needs a positive totalPreferentialPrice and couponPrice false, but its
        // text shows preferentialPrice, a field other than the one tested.
        if (confirms.totalPreferentialPrice > 0) {
            viewHolder.couponPriceText.setVisibility(couponPrice ? View.GONE : View.VISIBLE);
            String couponStr = "优惠价￥" + StringUtil.formatZero(confirms.preferentialPrice);
            viewHolder.couponPriceText.setText(couponStr);
        } else {
            viewHolder.couponPriceText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_payment_order, parent, false);
        return new PaymentOrderViewHolder(itemView);
    }


    /**
     * Looks up the row's views once per inflated item_payment_order layout.
     */
    public class PaymentOrderViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconImage;
        public TextView goodsDescText;
        public TextView styleSizeText;
        public TextView priceText;
        public TextView pieceText;
        public TextView couponPriceText;
        public TextView periodText;// 第几期
        public TextView storeNameText;// 商户名称
        public TextView freightTypeText;
        public TextView goodsDeliverText;
        public RelativeLayout shipInfoLayout;

        public PaymentOrderViewHolder(@NonNull View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.icon_image);
            goodsDescText = itemView.findViewById(R.id.tv_commodity_desc);
            styleSizeText = itemView.findViewById(R.id.tv_style_size);
            priceText = itemView.findViewById(R.id.tv_price);
            pieceText = itemView.findViewById(R.id.tv_piece);
            couponPriceText = itemView.findViewById(R.id.tv_coupon_price);
            periodText = itemView.findViewById(R.id.tv_period);
            storeNameText = itemView.findViewById(R.id.tv_store_name);
            freightTypeText = itemView.findViewById(R.id.tv_freight_type);
            goodsDeliverText = itemView.findViewById(R.id.tv_goods_deliver);
            shipInfoLayout = itemView.findViewById(R.id.rl_ship_info);
        }
    }
}
