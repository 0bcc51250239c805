/*
 * Shows the goods of an order being confirmed before payment, one row per GoodOrderConfirms. The
 * list and the order mode arrive together through setData. The distribution mode, period number
 * and coupon-line switch each have their own setter. Every setter calls notifyDataSetChanged, so
 * all rows rebind with the new value. onBindViewHolder uses orderMode to choose the price field
 * and the title format. The adapter reports no rows until setData receives a non-null list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.RoundBackGroundColorSpan;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.ui.ds.R;

import java.util.List;

public class PaymentOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodOrderConfirms> goodOrders;
    /**
     * orderMode 2 is the group-buy layout, 3 uses the promotion price, and any other value uses
     * the formatted pay price.
     */
    private int orderMode;
    /**
     * When true, the discount line is hidden on every row; when false, it shows for items with a
     * positive total discount.
     */
    private boolean couponPriceShown = false;
    /**
     * Compared with equals in onBindViewHolder; only this value lets the shipping block appear.
     */
    private String distributionMode = "DISTRIBUTION_MODE_KUAIDI";
    /**
     * One period number shared by all rows; null or a negative value hides the period label.
     */
    private Integer periodNumber;

    public PaymentOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goodOrders != null ? goodOrders.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
        // goodOrders is non-null here, because getItemCount returns 0 until setData stores a list.
        GoodOrderConfirms goodOrderConfirms = goodOrders.get(position);

        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(paymentViewHolder.icon, context, goodOrderConfirms.goodsImgUrl, drawable);

        // The store name is hidden in group-buy mode 2 and when the name is empty.
        paymentViewHolder.storeName.setVisibility(orderMode!=2&&!TextUtils.isEmpty(goodOrderConfirms.storeName)?View.VISIBLE:View.GONE);
        paymentViewHolder.storeName.setText("商户："+goodOrderConfirms.storeName);

        paymentViewHolder.freightTypeText.setText("运费："+(goodOrderConfirms.freightType==1?"到付":"包邮"));

        // The per-item delivery label is always hidden on this screen.
        paymentViewHolder.goodsDeliver.setVisibility(View.GONE);

        // The shipping block needs both the express distribution mode and more than one row. For
        // example, a single-item order in express mode still hides it.
        paymentViewHolder.shipInfo.setVisibility(distributionMode.equals("DISTRIBUTION_MODE_KUAIDI")&&goodOrders.size()>1?View.VISIBLE:View.GONE);

        if (orderMode == 2) {
            paymentViewHolder.period.setVisibility(View.VISIBLE);
            // The label is made visible above but hidden again when periodNumber is null or
            // negative, so only a value such as 0 or 3 shows "第0期" or "第3期".
            if (periodNumber!=null&&periodNumber >= 0) {
                paymentViewHolder.period.setText("第" + periodNumber + "期");
                paymentViewHolder.period.setVisibility(View.VISIBLE);
            } else {
                paymentViewHolder.period.setVisibility(View.GONE);
            }
            String title = goodOrderConfirms.groupHumans + "人团";
            SpannableString spannableString = new SpannableString(title + goodOrderConfirms.goodsName);
            spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#C80808"), Color.parseColor("#FFFFFF")), 0, title.length(), Spanned.SPAN_COMPOSING);

            paymentViewHolder.goodsDesc.setText(spannableString);

            // In group mode, payPrice is concatenated as it is, without StringUtil.formatZero,
            // unlike the default branch.
            SpannableString spannableStringMoney = RichTextUtil.getInstance().fontRichText("\u00A5" + goodOrderConfirms.payPrice, 10, 14, 0, 1);
            paymentViewHolder.price.setText(spannableStringMoney);
        } else if (orderMode == 3) {
            // Mode 3 shows promotionPrice unformatted and never shows a period.
            SpannableString spannableStringMoney = RichTextUtil.getInstance().fontRichText("\u00A5"+ goodOrderConfirms.promotionPrice, 10, 14, 0, 1);
            paymentViewHolder.price.setText(spannableStringMoney);
            paymentViewHolder.goodsDesc.setText(goodOrderConfirms.goodsName);
            paymentViewHolder.period.setVisibility(View.GONE);
        } else {
            paymentViewHolder.goodsDesc.setText(goodOrderConfirms.goodsName);
            paymentViewHolder.period.setVisibility(View.GONE);
            SpannableString spannableStringMoney = RichTextUtil.getInstance().fontRichText("\u00A5"+ StringUtil.formatZero(goodOrderConfirms.payPrice), 10, 14, 0, 1);
            paymentViewHolder.price.setText(spannableStringMoney);
        }

        paymentViewHolder.styleSize.setText(goodOrderConfirms.goodsSpecText);
        paymentViewHolder.piece.setText("x"+goodOrderConfirms.num);
        // Visibility depends on totalPreferentialPrice, but the text shows preferentialPrice. For
        // example, a total of 5 shows "优惠价￥" plus the formatted preferentialPrice, unless
        // couponPriceShown is true.
        if (goodOrderConfirms.totalPreferentialPrice > 0) {
            paymentViewHolder.couponPrice.setVisibility(couponPriceShown?View.GONE:View.VISIBLE);
            String coupon = "优惠价￥" + StringUtil.formatZero(goodOrderConfirms.preferentialPrice);
            paymentViewHolder.couponPrice.setText(coupon);
        } else {
            paymentViewHolder.couponPrice.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_order, parent, false);
        return new PaymentViewHolder(view);
    }

    /**
     * Passing true hides the discount line on every row, and false shows it where a discount
     * exists.
     */
    public void setCouponPrice(boolean visible) {
        this.couponPriceShown = visible;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and keeps the previous list and mode, so the mode changes only
     * together with a new list.
     */
    public void setData(List<GoodOrderConfirms> goodsOrderList, int orderMode) {

        if (goodsOrderList == null) {
            return;
        }

        this.goodOrders = goodsOrderList;
        this.orderMode = orderMode;

        notifyDataSetChanged();
    }

    /**
     * Any value other than the express constant hides the shipping block on every row.
     */
    public void setDistributionMode(String deliveryMode) {
        this.distributionMode = deliveryMode;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows, because every row shows the same period.
     */
    public void setPeriodData(Integer period) {
        this.periodNumber = period;
        notifyDataSetChanged();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView goodsDesc;
        public TextView styleSize;
        public TextView price;
        public TextView piece;
        public TextView couponPrice;
        public TextView period;
        public TextView storeName;
        public TextView freightTypeText;
        public TextView goodsDeliver;

        public RelativeLayout shipInfo;
        public PaymentViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon_image);
            goodsDesc = itemView.findViewById(R.id.tv_commodity_desc);
            styleSize = itemView.findViewById(R.id.tv_style_size);
            price = itemView.findViewById(R.id.tv_price);
            piece = itemView.findViewById(R.id.tv_piece);
            couponPrice = itemView.findViewById(R.id.tv_coupon_price);
            period = itemView.findViewById(R.id.tv_period);
            storeName = itemView.findViewById(R.id.tv_store_name);
            freightTypeText = itemView.findViewById(R.id.tv_freight_type);
            goodsDeliver = itemView.findViewById(R.id.tv_goods_deliver);
            shipInfo = itemView.findViewById(R.id.rl_ship_info);
        }
    }
}
