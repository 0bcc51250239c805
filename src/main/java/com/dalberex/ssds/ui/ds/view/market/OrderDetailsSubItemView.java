/*
 * Fills one goods row of an order from a MarketOrderSubItem plus its parent MarketOrder: image,
 * name, spec line, store, price, quantity, a delivery tag, an after-sale or refund tag, freight
 * and an evaluate button. Many choices depend on order-level fields, notably orderType 4 and 5,
 * which replace the spec text with "积分兑换" and "欢乐购", and the number of entries in orderItemVos,
 * which gates the per-item tags. The evaluate button opens MarketCommentActivity, and a tap on the
 * whole row opens TescoDetailsActivity only for a won orderType 5 order.
 */
package com.dalberex.ssds.ui.ds.view.market;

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

import com.bc.ymwh.main.ui.market.TescoDetailsActivity;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.databinding.LayoutOrderCenterSubitemBinding;
import com.dalberex.ssds.ui.ds.ui.market.MarketCommentActivity;

/**
 * 订单管理-item-sub
 */
public class OrderDetailsSubItemView extends FrameLayout {
    private LayoutOrderCenterSubitemBinding binding;

    public OrderDetailsSubItemView(@NonNull Context context) {
        this(context, null);
    }

    public OrderDetailsSubItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailsSubItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = LayoutOrderCenterSubitemBinding.inflate(LayoutInflater.from(getContext()), this, true);

    }

    public void setItems(final MarketOrder order, final MarketOrderSubItem item) {
        // Placeholder handed to the image loader along with the goods image URL.
        Drawable dw = getContext().getResources().getDrawable(R.drawable.ic_default_single);
        Skeleton.component().appNavigator().loadUrlToImageView(binding.ivIcon, getContext(), item.goodsImgUrl, dw);
        binding.tvCommodityName.setText(item.goodsName);

        String styleSizeContent = item.goodsSpecText;
        if (order.orderType == 4) {
            styleSizeContent = "积分兑换";
        } else if (order.orderType == 5) {
            styleSizeContent = "欢乐购";
        }
        binding.tvStyleSize.setText(styleSizeContent);
        binding.tvStyleSize.setMaxLines(3);

        // Hidden for orderType 2 or when the item has no store name; the text is still set in
        // every case but is only seen while visible.
        binding.tvStoreName.setVisibility(order.orderType == 2 || TextUtils.isEmpty(item.storeName) ? GONE : VISIBLE);
        binding.tvStoreName.setText("商户：" + item.storeName);

        // The shipping tag ("待发货" or "已发货") is only set on orders with more than one item,
        // deliveryType 2 and status 3; orderItemVos is read here and must be non-null.
        if (order.orderItemVos.size() > 1 && order.deliveryType == 2 && order.status == 3) {
            binding.tvGoodsDeliver.setVisibility(order.deliveryType == 2 ? VISIBLE : GONE);
            binding.tvGoodsDeliver.setText(item.goodsDeliver == 1 ? "待发货" : "已发货");
            int imageId = item.goodsDeliver == 1 ? R.mipmap.common_icon_wait_shipment : R.mipmap.common_icon_had_shiped;
            Drawable drawable = getContext().getDrawable(imageId);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvGoodsDeliver.setCompoundDrawables(drawable, null, null, null);
        }

        // A positive totalPreferentialPrice switches to the discounted price with a "优惠价" prefix;
        // otherwise the plain price is shown after "¥".
        String money = item.totalPreferentialPrice > 0 ? "优惠价" + "¥" + StringUtil.formatZero(item.preferentialPrice) : "¥" + StringUtil.formatZero(item.price);
        binding.tvMoney.setText(money);
        binding.tvMoney.setVisibility((order.orderType == 5) ? GONE : VISIBLE); // 欢乐购订单隐藏商品金额显示

        // The red colour is applied only to discounted prices; otherwise the colour from the
        // layout stays.
        if (item.totalPreferentialPrice > 0) {
            binding.tvMoney.setTextColor(getContext().getResources().getColor(R.color.main_red));
        }
        // e.g. an originalNumber of 2 shows "×2".
        binding.tvPiece.setText("×" + (item.originalNumber));

        // 标签显示
        String refundTagContent = "";
        // 1-售后中   2-售后结束
        if (item.afterSaleSource == 1) {
            if (item.isAfterSale == 1) {
                refundTagContent = "售后中";
            } else if (item.isAfterSale == 2) {
                refundTagContent = "售后结束";
            }
        } else if (item.afterSaleSource == 2) {
            // 退款状态 1-退款中，2-退款成功,3-拒绝退款 4-部分退款
            if (item.refundStatus == 1) {
                refundTagContent = "退款中";
            } else if (item.refundStatus == 2) {
                refundTagContent = "退款成功";
            } else if (item.refundStatus == 3) {
                refundTagContent = "拒绝退款";
            } else if (item.refundStatus == 4) {
                refundTagContent = "部分退款";
            }
        }

        // Any source or status value outside the handled ones leaves the text empty, which hides
        // the tag.
        binding.tvRefund.setVisibility(!TextUtils.isEmpty(refundTagContent) ? VISIBLE : GONE);
        binding.tvRefund.setText(refundTagContent);

        // The winning badge needs both a happyBuyOrderVo and a happyBuyStatus of 2; the same test
        // gates the row click below.
        binding.iconHappyWinning.setVisibility(order.happyBuyOrderVo != null && order.happyBuyOrderVo.happyBuyStatus == 2 ? VISIBLE : GONE);

        // Hidden by default, so only the multi-item case further down can reveal it.
        binding.tvEvaluation.setVisibility(GONE);
        if (order.isVirtual != 1 && order.freightType != 4) {
            // An item freightType of 1 shows "到付" and every other value shows "包邮".
            binding.tvFreightType.setText("运费：" + (item.freightType == 1 ? "到付" : "包邮"));
            binding.tvFreightType.setVisibility((order.orderType == 5 || order.freightType == 4) ? GONE : VISIBLE);
        } else {
            binding.tvFreightType.setVisibility(GONE);
        }
        if (order.orderItemVos.size() <= 1) {
            binding.tvFreightType.setVisibility(GONE);
        }

        if (order.orderItemVos.size() > 1) {
            // Shown when commentStatus is 1 and the item's isAfterSale is not 1.
            binding.tvEvaluation.setVisibility((item.commentStatus == 1 && (item.isAfterSale != 1)) ? VISIBLE : GONE);
        }

        binding.tvEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = MarketCommentActivity.actionView(getContext(), item.orderItemId);
                // orderType 5 orders add the MARKET_COMMENT_SUCCESS_TYPE extra with the value 5;
                // other orders start the comment screen with only the orderItemId.
                if (order.orderType == 5) {
                    intent.putExtra("MARKET_COMMENT_SUCCESS_TYPE", 5);
                }
                getContext().startActivity(intent);
            }
        });

        binding.rlOrderManagerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on other rows do nothing; a won orderType 5 row opens the details for
                // modelCommonId, which is unboxed and so must be non-null.
                boolean isWinning = order.happyBuyOrderVo != null && order.happyBuyOrderVo.happyBuyStatus == 2;
                if (order.orderType == 5 && isWinning) {
                    getContext().startActivity(TescoDetailsActivity.actionView(getContext(), order.modelCommonId.longValue()));
                }
            }
        });
    }
}
