/*
 * Backs a gift picker of LiveGift items, drawing each cell with its title, image and price and
 * keeping one selected position. getView highlights the selected cell, and a tap on any cell moves
 * the selection, reports that gift to the registered GiftItemUpdateListener and redraws. The
 * isFuyuanBi flag picks which price field and currency icon every cell shows; setIsFuyuanBi and
 * setSelectPosition change that shared state and refresh all visible cells.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.data.LiveGift;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

    private Context mContext;
    private List<LiveGift> giftList;
    /**
     * When true, cells show silverCoin with the ic_gift_fyb icon; when false, amount with the
     * ic_gift_rmb icon. The constructor always overwrites this default.
     */
    private boolean isFuyuanBi = true;
    /**
     * Index into giftList of the highlighted cell, set by taps or setSelectPosition with no range
     * check against the list size.
     */
    private int selectPosition = 0;//默认选中第一个

    public GiftAdapter(Context mContext, List<LiveGift> giftList, boolean isFuyuanBi) {
        this.mContext = mContext;
        this.giftList = giftList;
        this.isFuyuanBi = isFuyuanBi;
    }


    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return giftList == null ? 0 : giftList.size();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public LiveGift getItem(int position) {
        return giftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        public TextView tvTitle;
        public ImageView ivGift;
        public TextView tvAmount;
        public ImageView ivIcon;

        private ViewHolder() {
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row; otherwise the holder stored on it by setTag is
        // reused, skipping the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gift, null);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tvTitle);
            holder.tvAmount = convertView.findViewById(R.id.tvAmount);
            holder.ivGift = convertView.findViewById(R.id.ivGift);
            holder.ivIcon = convertView.findViewById(R.id.ivIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The background is reset on every bind, so a recycled row that was highlighted turns
        // white unless it is the selected position.
        convertView.setBackgroundResource(selectPosition == position ? R.drawable.common_shape_yellow_radius_7 : R.color.white);

        if (isFuyuanBi) {
            // A price of zero or less shows the free label and hides the icon; the other branch
            // shows the icon again because a recycled row may have hidden it.
            if (getItem(position).silverCoin <= 0) {
                holder.tvAmount.setText("免费");
                holder.ivIcon.setVisibility(View.GONE);
            } else {
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.drawable.ic_gift_fyb);
                holder.tvAmount.setText(getItem(position).silverCoin + "");
            }
        } else {
            if (getItem(position).amount <= 0) {
                holder.tvAmount.setText("免费");
                holder.ivIcon.setVisibility(View.GONE);
            } else {
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.drawable.ic_gift_rmb);
                // 整数金额去掉末尾的".0"
                String amountText = getItem(position).amount + "";
                // For example, an amount text of "12.0" becomes "12", while "12.5" is kept as is.
                holder.tvAmount.setText(amountText.endsWith(".0") ? amountText.substring(0, amountText.length() - 2) : amountText);
            }
        }

        holder.tvTitle.setText(giftList.get(position).title);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.ivGift, mContext, giftList.get(position).img);
        // The listener is set on every bind because it captures this call's position; a recycled
        // row must report its new position, not the old one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                if (giftItemUpdateListener != null) {
                    giftItemUpdateListener.updateItem(getItem(position));
                }
                // Redraws every row so the old highlight is cleared and the new one drawn.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    private GiftItemUpdateListener giftItemUpdateListener;

    public void setGiftItemUpdateListener(GiftItemUpdateListener giftItemUpdateListener) {
        this.giftItemUpdateListener = giftItemUpdateListener;
    }

    public interface GiftItemUpdateListener {

        public void updateItem(LiveGift gift);
    }

    /**
     * A currency switch changes every price cell, hence the full redraw.
     */
    public void setIsFuyuanBi(boolean isFuyuanBi) {
        this.isFuyuanBi = isFuyuanBi;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
