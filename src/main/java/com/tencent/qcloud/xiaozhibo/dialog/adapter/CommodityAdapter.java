/*
 * Binds a list of LiveGoods into a RecyclerView of product cards for the commodity dialog. setData
 * replaces the list and refreshes, and onBindViewHolder decodes each item's goodsDetail JSON with
 * Gson, fills the image, price, name and benefit views, then picks one of two click modes for the
 * buy button and the whole card. In the available mode both clicks go to the
 * DialogCommodity.OnCommodityListener set through setOnItemCommodityListener; in the sold-out mode
 * both only show a toast. The listener is read on each click rather than at bind time, so it may
 * be set before or after the data.
 */
package com.tencent.qcloud.xiaozhibo.dialog.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.gson.Gson;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.data.LiveGoods;
import com.tencent.qcloud.xiaozhibo.dialog.DialogCommodity;

import java.util.List;
import java.util.Map;

public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                           context;
    /**
     * Held by reference, not copied; it stays null until setData receives a non-null list, and
     * getItemCount reports zero rows meanwhile.
     */
    private List<LiveGoods>                   liveGoods;
    /**
     * Optional; it is checked when a click happens, so while it is null the available-mode clicks
     * do nothing.
     */
    private DialogCommodity.OnCommodityListener mListener;

    public CommodityAdapter (Context context) {
        this.context = context;
    }

    /**
     * Wires the button and the whole card to the same jump callback, capturing the item, the goods
     * id and the mini-program URL map decoded at bind time. It runs on every bind, so a recycled
     * holder's old listeners are replaced rather than stacked.
     */
    private void grabNow (CommodityViewHolder holder, final LiveGoods liveGoods, final long goodsId, final Map<String, String> appXcxUrl) {
        holder.tvItemGrabNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                if (null != mListener) {
                    mListener.commodityGoodTypeJump(liveGoods, goodsId, appXcxUrl);
                }
            }
        });
        holder.rlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                if (null != mListener) {
                    mListener.commodityGoodTypeJump(liveGoods, goodsId, appXcxUrl);
                }
            }
        });
    }

    /**
     * Replaces both click listeners with ones that only show the sold-out toast, so a holder
     * recycled from an available row can no longer fire the jump callback.
     */
    private void grabbed (CommodityViewHolder holder) {
        holder.tvItemGrabNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                Toaster.show(context, "当前商品被抢光光了啦");
            }
        });
        holder.rlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                Toaster.show(context, "当前商品被抢光光了啦");
            }
        });
    }

    @Override
    public int getItemCount () {
        return null != liveGoods ? liveGoods.size() : 0;
    }

    @Override
    public void onBindViewHolder (@NonNull RecyclerView.ViewHolder holder, int position) {
        CommodityAdapter.CommodityViewHolder commodityViewHolder = (CommodityViewHolder) holder;
        // Placeholder drawable handed to the image loader together with goodsImg.
        Drawable d = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        LiveGoods liveGoods = this.liveGoods.get(position);
        // Null items and items whose goodsDetail is empty are skipped, and the card is hidden so
        // nothing from its previous bind shows or takes clicks.
        if (null == liveGoods || TextUtils.isEmpty(liveGoods.goodsDetail)) {
            commodityViewHolder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        commodityViewHolder.itemView.setVisibility(View.VISIBLE);

        // goodsDetail is a JSON string; a new Gson instance decodes it on every bind into
        // GoodsDetail, which supplies the image, price, name, benefit, goods id and URL map, while
        // weight, status, type and inventory come from LiveGoods itself.
        LiveGoods.GoodsDetail goodsDetail = new Gson().fromJson(liveGoods.goodsDetail, LiveGoods.GoodsDetail.class);

        // The tv_goods_id label shows goodsWeight; concatenating with an empty string turns the
        // number into text.
        commodityViewHolder.tvGoodsId.setText("" + liveGoods.goodsWeight);
        // An empty or null benefit hides the label with GONE so it takes no space; otherwise it is
        // made visible again, which matters when the recycled holder last hid it.
        if (TextUtils.isEmpty(goodsDetail.benefit)) {
            commodityViewHolder.tvItemPointInterest.setVisibility(View.GONE);
        } else {
            commodityViewHolder.tvItemPointInterest.setText(goodsDetail.benefit);
            commodityViewHolder.tvItemPointInterest.setVisibility(View.VISIBLE);
        }
        commodityViewHolder.ivItemGoodsIcon.setRectRadius((float) 10);
        Skeleton.component().appNavigator().loadUrlToImageView(commodityViewHolder.ivItemGoodsIcon, context, goodsDetail.goodsImg, d);
        // The price gets a yuan sign prefix and is passed to RichTextUtil with two font sizes and
        // a span range to style part of the text.
        SpannableString spannableString = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(goodsDetail.price), 12, 17, 0, 1);
        commodityViewHolder.tvItemMoney.setText(spannableString);
        commodityViewHolder.tvItemName.setText(goodsDetail.goodsName);
        // Status 1 is sellable unless the type is 20, 22 or 30 with inventory false; status 2 is
        // always shown as sold out. Any other status leaves the button text and background from
        // the previous bind and removes both listeners. Example: status 1, type 22, inventory
        // false gives the grabbed style and toast, while status 1, type 10, inventory false still
        // gives grab-now, because inventory is only checked for those three types.
        switch (liveGoods.status) {
            case 1:
                if ((liveGoods.type == 20 && !liveGoods.inventory)
                        || (liveGoods.type == 22 && !liveGoods.inventory)
                        || (liveGoods.type == 30 && !liveGoods.inventory)) {
                    commodityViewHolder.tvItemGrabNow.setText("已抢完");
                    commodityViewHolder.tvItemGrabNow.setBackgroundResource(R.drawable.common_shape_grabbed_gradient_3);
                    grabbed(commodityViewHolder);
                } else {
                    commodityViewHolder.tvItemGrabNow.setText("马上抢");
                    commodityViewHolder.tvItemGrabNow.setBackgroundResource(R.drawable.common_shape_grab_now_gradient_3);
                    // The goods id and URL map come from the decoded detail, not from LiveGoods.
                    grabNow(commodityViewHolder, liveGoods, goodsDetail.goodsId, goodsDetail.miniProgramUrl);
                }
                break;
            case 2:
                commodityViewHolder.tvItemGrabNow.setText("已抢完");
                commodityViewHolder.tvItemGrabNow.setBackgroundResource(R.drawable.common_shape_grabbed_gradient_3);
                grabbed(commodityViewHolder);
                break;
            default:
                commodityViewHolder.tvItemGrabNow.setOnClickListener(null);
                commodityViewHolder.rlGoods.setOnClickListener(null);
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_commodity, parent, false);
        return new CommodityViewHolder(v);
    }

    /**
     * A null list is ignored and keeps the current rows; any other list becomes the backing data
     * and every row is redrawn.
     */
    public void setData (List<LiveGoods> goods) {
        if (null == goods)  return;
        liveGoods = goods;
        notifyDataSetChanged();    }

    /**
     * Looks up the card's views once per inflated item so onBindViewHolder can reuse them; fields
     * are public because the adapter writes them directly.
     */
    public class CommodityViewHolder extends RecyclerView.ViewHolder {
        public TextView            tvGoodsId;
        public TextView            tvItemPointInterest;
        public RoundRectImageView  ivItemGoodsIcon;
        public TextView            tvItemName;
        public TextView            tvItemMoney;
        public TextView            tvItemGrabNow;
        public RelativeLayout      rlGoods;

        public CommodityViewHolder (@NonNull View itemView) {
            super(itemView);
            tvGoodsId = itemView.findViewById(R.id.tv_goods_id);
            ivItemGoodsIcon = itemView.findViewById(R.id.ivGoodsIcon);
            tvItemName = itemView.findViewById(R.id.tvName);
            tvItemPointInterest = itemView.findViewById(R.id.tvPointInterest);
            tvItemMoney = itemView.findViewById(R.id.tvMoney);
            tvItemGrabNow = itemView.findViewById(R.id.tvGrabNow);
            rlGoods = itemView.findViewById(R.id.rlGoods);
        }
    }

    public void setOnItemCommodityListener (DialogCommodity.OnCommodityListener listener) {
        this.mListener = listener;
    }

}
