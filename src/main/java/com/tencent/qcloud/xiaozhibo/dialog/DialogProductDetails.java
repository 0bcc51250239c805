/*
 * A bottom-sheet dialog that shows one product with its specification chips, lets the buyer pick a
 * specification and a quantity, and then opens the payment or product-details screen. setData must
 * be called after the dialog is shown, because onCreate creates the views. setData fills the
 * header and chips and wires their listeners. Picking a chip stores the chosen specification in
 * goodsSpecVos, resets the quantity and sets isTotal and isFirst; those flags then gate the plus
 * button and the buy button. The host is notified of buy and details clicks through
 * OnProductDetailsListener.
 */
package com.tencent.qcloud.xiaozhibo.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 商品详情列表
 */
public class DialogProductDetails extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView ivProductClose;
    private RoundRectImageView ivGoodIcon;
    private TextView tvShippingDesc, tvStock, tvMoney, tvReduce, tvPiece, tvIncrease, tvDetails, tvBuyNow;
    private FlowLayout flSpecification;
    private LinearLayout llSpecification;
    private ScrollView scView;
    /**
     * The quantity shown in tvPiece; kept between 1 and the selected specification's inventory by
     * onClick.
     */
    private int pieceCount;
    //是否按下规格
    private boolean isFirst = false;
    //是否获选中规格
    private boolean isTotal = false;
    /**
     * The currently selected specification, null until a chip is tapped; reset after a purchase
     * but kept when the dialog is closed.
     */
    private GoodsData.GoodsSpecVos goodsSpecVos;
    private OnProductDetailsListener mListener;
    /**
     * The specification position of the last tapped chip; setData uses it to reselect that chip
     * when it fills the dialog again.
     */
    private int index;

    public DialogProductDetails(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public DialogProductDetails(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * The buy and details buttons get their listeners in setData, because those need the product
     * data.
     */
    private void initEvent() {
        ivProductClose.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvIncrease.setOnClickListener(this);
    }

    private void initViews() {
        ivProductClose = findViewById(R.id.ivProductClose); //icon

        ivGoodIcon = (RoundRectImageView) findViewById(R.id.iv_icon);
        tvShippingDesc = findViewById(R.id.tv_shipping_desc);
        tvStock = findViewById(R.id.tv_stock);
        tvMoney = findViewById(R.id.tv_money);
        flSpecification = findViewById(R.id.fl_specification);
        tvReduce = findViewById(R.id.tv_reduce);
        tvPiece = (TextView) findViewById(R.id.tv_piece);
        tvIncrease = findViewById(R.id.tv_increase);
        tvDetails = findViewById(R.id.tvDetails);
        tvBuyNow = findViewById(R.id.tvBuyNow);
        llSpecification = findViewById(R.id.ll_specification);
        scView = findViewById(R.id.scView);
    }

    @Override
    public void onClick(View v) {
        // Closing clears only isTotal, so goodsSpecVos and index survive and a later setData can
        // restore the previous choice.
        if (v.getId() == R.id.ivProductClose) {
            isTotal = false;
            dismiss();
        } else if (v.getId() == R.id.tv_reduce) {
            // Never goes below 1; at 1 the text is just rewritten.
            if (pieceCount <= 1) {
                tvPiece.setText("1");
            } else {
                pieceCount--;
                tvPiece.setText("" + pieceCount);
            }
        } else if (v.getId() == R.id.tv_increase) {
            // Stops at the stock of the selected specification: with inventory 3 and pieceCount 3,
            // further taps do nothing.
            if (goodsSpecVos != null && goodsSpecVos.inventory == pieceCount) {
                return;
            }

            // Without a chosen specification, the quantity cannot rise above its starting value.
            if (!isTotal) {
                Toaster.show(mContext, "请选择规格");
                return;
            }
            pieceCount++;
            tvPiece.setText("" + pieceCount);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_item_product_details);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initViews();
        initEvent();


        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The same width × 1.5 rule is repeated in setData to cap the specification area, so both
        // must change together.
        float dialogHeight = getContext().getResources().getDisplayMetrics().widthPixels * 1.5f;
        params.height = (int) dialogHeight;

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
    }

    //加载数据
    @SuppressLint({"NewApi", "InflateParams"})
    public void setData(final GoodsData goodsDetails, final long liveId) {
        // With null data, or an empty specification list, the dialog keeps whatever it showed
        // before.
        if (goodsDetails == null) {
            return;
        }
        final List<GoodsData.GoodsSpecVos> goodsSpecs = goodsDetails.goodsSpecVos;

        // The fallback image is shown whenever a cover or specification image cannot be loaded.
        final Drawable errorDrawable = mContext.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        if (goodsSpecs != null && goodsSpecs.size() > 0) {
            // Chips are rebuilt on every call so repeated setData calls do not stack duplicates;
            // specifications with empty text get no chip.
            flSpecification.removeAllViews();
            for (int j = 0; j < goodsSpecs.size(); j++) {
                final GoodsData.GoodsSpecVos specsVo = goodsSpecs.get(j);
                if (!TextUtils.isEmpty(specsVo.goodsSpecText)) {
                    final View specsView = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_specification_item, null);
                    TextView tvLabel = specsView.findViewById(R.id.tv_label);
                    tvLabel.setText(specsVo.specWords());
                    specsView.setTag(j);
                    flSpecification.addView(specsView);
                }
            }

            final float dialogHeight = mContext.getResources().getDisplayMetrics().widthPixels * 1.5f;
            // Space left for the chips: on a 1080 px wide screen at density 3 this is 1620 − 936 =
            // 684 px.
            final int totalHeight = (int) dialogHeight - (int) AndroidUtils.dp2px(mContext, 312);
            // The chip height is known only after layout, so the check waits for the first global
            // layout pass.
            flSpecification.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The listener removes itself first, so the size check runs once per
                        // setData call.
                        flSpecification.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        flSpecification.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    // If the chips are taller than the room left, the container and its ScrollView
                    // are capped at that height, so the chips scroll instead of pushing the
                    // buttons off screen.
                    if (flSpecification.getHeight() > totalHeight) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llSpecification.getLayoutParams();
                        params.height = totalHeight;
                        llSpecification.setLayoutParams(params);

                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) scView.getLayoutParams();
                        params1.height = totalHeight;
                        scView.setLayoutParams(params1);
                    }
                }
            });

            if (goodsSpecs.size() <= 0) {
                return;
            }

            ivGoodIcon.setRectRadius(3);
            Skeleton.component().appNavigator().loadUrlToImageView(ivGoodIcon, mContext, goodsDetails.smallCover, errorDrawable);
            tvShippingDesc.setText(goodsDetails.name);
            // Each setData starts at one piece, even if a previous specification is restored
            // below.
            pieceCount = 1;
            tvPiece.setText("1");
            tvStock.setText("总库存" + goodsDetails.inventory + "件");


            final SpannableString spannableString = RichTextUtil.getInstance().fontRichText("¥" + goodsDetails.minPrice, 12, 17, 0, 1);
            tvMoney.setText(spannableString);


            // A choice kept from an earlier call is restored only if this product has the same SKU.
            if (goodsSpecVos != null) {
                GoodsData.GoodsSpecVos keptSpec = goodsSpecVos;
                goodsSpecVos = null;
                isFirst = false;
                isTotal = false;
                for (int j = 0; j < goodsSpecs.size(); j++) {
                    if (goodsSpecs.get(j).skuId == keptSpec.skuId) {
                        goodsSpecVos = goodsSpecs.get(j);
                        index = j;
                    }
                }
            }

            // The tag stores the specification's position in goodsSpecs; the click handler uses it
            // to look up that specification.
            for (int i = 0; i < flSpecification.getChildCount(); i++) {
                View view = flSpecification.getChildAt(i);
                final int specIndex = (int) view.getTag();
                final TextView tvLabel = view.findViewById(R.id.tv_label);
                tvLabel.setTag(specIndex);
                // Only specifications in stock get a click listener; the others are greyed and
                // struck through in the else branch.
                if (goodsSpecs.get(specIndex).inventory > 0) {
                    tvLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int labelTag = (int) tvLabel.getTag();

                            goodsSpecVos = goodsSpecs.get(labelTag);
                            if (goodsSpecVos.inventory <= 0) {
                                return;
                            }
                            // Clears every chip before marking the tapped one, so only one chip is
                            // selected at a time.
                            for (int k = 0; k < flSpecification.getChildCount(); k++) {
                                View view = flSpecification.getChildAt(k);
                                TextView tvLabel = view.findViewById(R.id.tv_label);
                                tvLabel.setSelected(false);
                            }
                            // Changing specification always resets the quantity to 1, because the
                            // old count may exceed the new stock.
                            pieceCount = 1;
                            tvPiece.setText("1");
                            tvLabel.setSelected(true);

                            ivGoodIcon.setRectRadius(3);

                            index = labelTag;
                            isFirst = true;
                            isTotal = true;
                            tvStock.setText("库存" + goodsSpecVos.inventory + "件");
                            Skeleton.component().appNavigator().loadUrlToImageView(ivGoodIcon, mContext, goodsSpecVos.goodsImgUrl, errorDrawable);

                            SpannableString spanMoney = RichTextUtil.getInstance().fontRichText("¥" + goodsSpecVos.payPrice, 12, 17, 0, 1);
                            tvMoney.setText(spanMoney);
                        }
                    });

                    // Restores the selection from an earlier call: the chip whose specification
                    // position equals index is marked and its price, stock and image are shown
                    // again.
                    if (goodsSpecVos != null && goodsSpecVos.inventory >= 0) {
                        if (index == specIndex) {
                            tvLabel.setSelected(true);

                            tvPiece.setText("1");
                            isFirst = true;
                            isTotal = true;
                            tvStock.setText("库存" + goodsSpecVos.inventory + "件");

                            final SpannableString spannableString1 = RichTextUtil.getInstance().fontRichText("¥" + goodsSpecVos.payPrice, 13, 20, 0, 1);
                            Skeleton.component().appNavigator().loadUrlToImageView(ivGoodIcon, mContext, goodsSpecVos.goodsImgUrl, errorDrawable);
                            tvMoney.setText(spannableString1);
                        } else {
                            tvLabel.setSelected(false);
                        }
                    }
                } else {
                    tvLabel.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
                    tvLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }

            }

            tvBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order: no specification, then no stock, then no chip
                    // chosen in this dialog, so only the first two show a message.
                    if (goodsSpecVos == null) {
                        Toaster.show(mContext, "请选择商品规格");
                        return;
                    }

                    if (goodsSpecVos.inventory <= 0) {
                        Toaster.show(mContext, "该商品暂无库存");
                        return;
                    }

                    if (!isFirst) {
                        return;
                    }

                    // A single-item order is built from the chosen specification plus
                    // product-level fields such as store name and promotion price.
                    GoodOrderConfirms orderConfirms = new GoodOrderConfirms();
                    orderConfirms.goodsImgUrl = goodsSpecVos.goodsImgUrl;
                    orderConfirms.goodsName = goodsSpecVos.goodsName;
                    orderConfirms.goodsSpecText = goodsSpecVos.specWords();
                    orderConfirms.payPrice = goodsSpecVos.payPrice;
                    orderConfirms.skuId = goodsSpecVos.skuId;
                    orderConfirms.outerGoodsId = goodsSpecVos.outerGoodsId;
                    orderConfirms.num = pieceCount;
                    orderConfirms.storeName = goodsDetails.storeName;
                    orderConfirms.modelCommonId = goodsDetails.modelCommonId;
                    orderConfirms.promotionPrice = goodsDetails.promotionPrice;
                    orderConfirms.deliveryBySelf = goodsDetails.deliveryBySelf;

                    final List<GoodOrderConfirms> goodOrderConfirms = new ArrayList<>();
                    goodOrderConfirms.add(orderConfirms);

                    if (mListener != null) {
                        mListener.buyNowProduct();
                    }

                    Intent intent = Skeleton.component().dsNavigator().goToPaymentOrderActivity(mContext, goodOrderConfirms, 1);
                    // Both source extras carry the live id, e.g. liveId 42 gives "LIVE-42".
                    intent.putExtra("PRODUCT_ORDER_SOURCE", "LIVE-" + liveId);
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE", "LIVE-" + liveId);
                    intent.putExtra("PRODUCT_ONLINE_EXCLUSIVE", goodsDetails.online);
                    intent.putExtra("PRODUCT_IS_VIRTUAL", goodsDetails.isVirtual);
                    intent.putExtra("PRODUCT_IS_CUSTOMIZED", goodsDetails.isCustomized);
                    intent.putExtra("PRODUCT_CUSTOMIZED_TIPS", goodsDetails.customizedTips);
                    mContext.startActivity(intent);

                    // Clearing the selection after checkout means the next setData starts with no
                    // chip restored and the plus button locked.
                    goodsSpecVos = null;
                    isTotal = false;
                    dismiss();
                }
            });

            tvDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.productDetails();
                    }

                    // Unlike buy, this path needs no specification and does not reset the
                    // selection.
                    Intent intent = Skeleton.component().dsNavigator().goToProductDetails(mContext, goodsDetails.goodsId);
                    intent.putExtra("FROM_LIVE", true);
                    intent.putExtra("PRODUCT_ORDER_SOURCE", "LIVE-" + liveId);
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE", "LIVE-" + liveId);
                    mContext.startActivity(intent);

                    dismiss();
                }
            });
        }

    }

    public interface OnProductDetailsListener {

        void buyNowProduct();

        void productDetails();
    }

    /**
     * Replaces any earlier listener; with none set, the buy and details actions still run without
     * notifying the host.
     */
    public void setOnProductDetailsListener(OnProductDetailsListener listener) {
        mListener = listener;
    }

}
