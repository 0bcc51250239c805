/*
 * Fills one order line row with its picture, name, spec text, store, price, quantity, refund and
 * shipping labels, and a link to the comment screen. Both the MarketOrder and the line are read.
 * Order fields such as orderType, deliveryType, status, freightType, isVirtual and the number of
 * order items decide which labels show. The line supplies the text and its own status codes.
 */
package com.dalberex.ssds.ui.ds.view.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.databinding.LayoutOrderCenterSubitemBinding;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketCommentActivity;

public class OfflineOrderDetailsSubItemView extends FrameLayout {

    private LayoutOrderCenterSubitemBinding binding;

    public OfflineOrderDetailsSubItemView(@NonNull Context context) {
        this(context, null);
    }

    public OfflineOrderDetailsSubItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineOrderDetailsSubItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutOrderCenterSubitemBinding.inflate(inflater, this, true);
    }

    public void setItems(MarketOrder marketOrder, final MarketOrderSubItem item) {
        Drawable error = getContext().getResources().getDrawable(R.drawable.ic_default_single);
        // The image is loaded through the app navigator, with ic_default_single passed in as the
        // error drawable.
        Skeleton.component().appNavigator().loadUrlToImageView(binding.ivIcon, getContext(), item.goodsImgUrl, error);
        binding.tvCommodityName.setText(item.goodsName);
        binding.tvStyleSize.setText(item.goodsSpecText);
        binding.tvStyleSize.setMaxLines(3);
        // The store label is hidden for orderType 2 or when the line has no store name; its text
        // is set either way.
        binding.tvStoreName.setVisibility(marketOrder.orderType == 2 || TextUtils.isEmpty(item.storeName) ? View.GONE : View.VISIBLE);
        binding.tvStoreName.setText("商户：" + item.storeName);

        // Per-line delivery state only appears for orders with more than one item, deliveryType 2
        // and status 3; otherwise tvGoodsDeliver keeps the state the layout gives it.
        if (marketOrder.orderItemVos.size() > 1 && marketOrder.deliveryType == 2 && marketOrder.status == 3) {
            binding.tvGoodsDeliver.setVisibility(marketOrder.deliveryType == 2 ? View.VISIBLE : View.GONE);
            // goodsDeliver 1 reads as awaiting shipment (待发货) with the wait icon; any other value
            // reads as shipped (已发货) with the shipped icon.
            binding.tvGoodsDeliver.setText(item.goodsDeliver == 1 ? "待发货" : "已发货");

            int id = item.goodsDeliver == 1 ? R.mipmap.common_icon_wait_shipment : R.mipmap.common_icon_had_shiped;
            Drawable drawable = getContext().getDrawable(id);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // its minimum size; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvGoodsDeliver.setCompoundDrawables(drawable, null, null, null);
        }

        String money;
        // If the line has any total discount, the discounted price is shown with a 优惠价 prefix, for
        // example totalPreferentialPrice 3 picks preferentialPrice, while 0 falls through to the
        // plain price.
        if (item.totalPreferentialPrice > 0) {
            money = "优惠价¥" + StringUtil.formatZero(item.preferentialPrice);
        } else {
            money = "¥" + StringUtil.formatZero(item.price);
        }

        binding.tvMoney.setText(money);
        // orderType 5 hides the price label whatever value was built above.
        binding.tvMoney.setVisibility(marketOrder.orderType == 5 ? View.GONE : View.VISIBLE);

        if (item.totalPreferentialPrice > 0) {
            // The red colour is only applied in the discount case; otherwise the layout's colour
            // stays.
            binding.tvMoney.setTextColor(getContext().getResources().getColor(R.color.main_red));
        }

        binding.tvPiece.setText("×" + item.originalNumber);
        String refund = "";
        // refundStatus 1 to 4 map to refunding, refunded, refused and partly refunded; any other
        // value leaves refund empty, which hides the label below.
        if (item.refundStatus == 1) {
            refund = "退款中";
        } else if (item.refundStatus == 2) {
            refund = "退款成功";
        } else if (item.refundStatus == 3) {
            refund = "拒绝退款";
        } else if (item.refundStatus == 4) {
            refund = "部分退款";
        }
        binding.tvRefund.setVisibility(TextUtils.isEmpty(refund) ? View.GONE : View.VISIBLE);
        binding.tvRefund.setText(refund);

        // The winning badge needs happyBuyOrderVo to be present and its happyBuyStatus to be 2;
        // the null check keeps orders without it from failing.
        int happyBuyVisibility = marketOrder.happyBuyOrderVo != null && marketOrder.happyBuyOrderVo.happyBuyStatus == 2 ? View.VISIBLE : View.GONE;
        binding.iconHappyWinning.setVisibility(happyBuyVisibility);

        // Hidden by default; it is made visible below only for multi-item orders whose line has
        // commentStatus 1.
        binding.tvEvaluation.setVisibility(View.GONE);

        if (marketOrder.isVirtual == 1 || marketOrder.freightType == 4) {
            binding.tvFreightType.setVisibility(View.GONE);
        } else {
            binding.tvFreightType.setText("运费：" + (item.freightType == 1 ? "到付" : "包邮"));
            binding.tvFreightType.setVisibility(marketOrder.orderType == 5 || marketOrder.freightType == 4 ? View.GONE : View.VISIBLE);
        }
        // The freight label is also hidden when the order has no more than one item.
        if (marketOrder.orderItemVos.size() <= 1) {
            binding.tvFreightType.setVisibility(View.GONE);
        }
        if (marketOrder.orderItemVos.size() > 1) {
            binding.tvEvaluation.setVisibility(item.commentStatus == 1 ? View.VISIBLE : View.GONE);
        }
        // The listener is set even while the label is hidden; a tap opens
        // OfflineMarketCommentActivity for this line's orderItemId, started from the view's
        // context.
        binding.tvEvaluation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = OfflineMarketCommentActivity.actionView(getContext(), item.orderItemId);
                getContext().startActivity(intent);
            }
        });

    }
}
