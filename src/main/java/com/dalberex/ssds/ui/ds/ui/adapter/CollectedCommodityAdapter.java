/*
 * Fills each collected-goods row from a GoodsData and handles its open and delete taps. The holder
 * built in onPostCreateView is stored as the row tag and read back in onBindView, which passes it
 * to bindDataToUI. Binding sets the cover, the name with an image badge for offline goods, the
 * formatted minimum price, the store name and a row of label tags. It also wires the detail and
 * delete clicks. A delete tap runs requestDelete, which removes the row on a true result and whose
 * result drives a toast and, when the list is empty, the OnCollectedCommodityListener.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bc.ymwh.main.data.KTMainModel;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;

public class CollectedCommodityAdapter extends ArrayAdapter<GoodsData> {

    private OnCollectedCommodityListener listener;

    /**
     * Self-reference so the anonymous click listeners and the task can call remove and getCount on
     * this adapter.
     */
    private CollectedCommodityAdapter adapter;
    private FragmentManager fragmentManager;
    private Context context;
    private long userId;

    public CollectedCommodityAdapter(Context context, FragmentManager fragmentManager, long userId) {
        super(context, R.layout.ds_item_collected_commodity);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.userId = userId;
        adapter = this;
    }

    public class CollectedCommodityViewHolder extends ViewFinder {

        public ImageView imageView;
        public TextView descView;
        public TextView storeNameView;
        public TextView blessingView;
        public ConstraintLayout mallLayout;
        public RelativeLayout deleteLayout;
        public FlowLayout labelLayout;

        public CollectedCommodityViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.iv_image);
            descView = v.findViewById(R.id.tv_desc);
            labelLayout = v.findViewById(R.id.flLabel);
            storeNameView = v.findViewById(R.id.tv_store_name);
            mallLayout = v.findViewById(R.id.constraint_mall);
            deleteLayout = v.findViewById(R.id.rlDelete);
            blessingView = v.findViewById(R.id.tv_blessing_value);
        }
    }

    @Override
    public void onPostCreateView(View convertView, int position) {
        CollectedCommodityViewHolder holder = new CollectedCommodityViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    public void onBindView(GoodsData item, int position, View convertView, boolean isSelected) {
        CollectedCommodityViewHolder holder = (CollectedCommodityViewHolder) convertView.getTag();
        bindDataToUI(holder, position, item);
    }

    private void bindDataToUI(CollectedCommodityViewHolder holder, final int position, final GoodsData goods) {
        if (goods != null) {
            // Everything below runs only for a non-null item; a null item leaves the reused row's
            // earlier contents and listeners in place.
            Drawable drawable = context.getResources().getDrawable(com.tencent.qcloud.xiaozhibo.R.drawable.ic_default_course);
            Skeleton.component().appNavigator().loadUrlToImageView(holder.imageView, context, goods.smallCover, drawable);

            Integer isOnline = goods.online;
            // An online value of 0 prefixes the name with a no-break space and a space, and an
            // ImageSpan over range 0 to 1 replaces the first character with the offline badge. A
            // null or any other value shows the plain name.
            if (isOnline != null && isOnline == 0) {
                SpannableString ss = new SpannableString("\u00a0 " + goods.name);
                Drawable d = context.getResources().getDrawable(R.drawable.common_icon_offline_exclusive);
                // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic
                // size first; empty bounds would draw nothing.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ss.setSpan(new ImageSpan(d), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.descView.setText(ss);
            } else {
                holder.descView.setText(goods.name);
            }
            holder.blessingView.setText(StringUtil.showPrice(goods.minPrice, 11, 18));
            holder.mallLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ProductDetailsActivity.actionView(context, goods.id);
                    context.startActivity(intent);
                }
            });
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed in onSuccess before getCount is read, so the count there
                    // already counts this deletion.
                    requestDelete(goods.id, position);
                }
            });
            // INVISIBLE rather than GONE keeps the store line's space, so rows with and without a
            // store share the same layout.
            holder.storeNameView.setVisibility(!TextUtils.isEmpty(goods.storeName) ? View.VISIBLE : View.INVISIBLE);
            holder.storeNameView.setText("商户：" + goods.storeName);

            // The labels are cleared in both paths because the row view is reused. With no label
            // the method ends here, which skips nothing only because the labels are bound last.
            if (TextUtils.isEmpty(goods.label)) {
                holder.labelLayout.removeAllViews();
                return;
            }
            final String[] labels = StringUtil.splitComma(goods.label);

            holder.labelLayout.removeAllViews();

            for (String label : labels) {
                // Empty pieces from the split are skipped, so no blank tag is added.
                if (TextUtils.isEmpty(label)) continue;
                // Inflated without a parent, so the tag root's layout_ attributes are not applied
                // and addView gives it the FlowLayout's default layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_market_goods_item_tab, null);
                ((TextView) view.findViewById(R.id.tv_label)).setText(label);
                holder.labelLayout.addView(view);
            }
        }
    }

    private void requestDelete(final long collectId, final int position) {
        new ProgressDialogTask<Void, Void, Boolean>(null, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(context, e, "");
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                // Sends the goods id with the fixed values 0 and 4 and this adapter's userId.
                return KTMainModel.Companion.get().updateUserCollect(collectId, 0, 4, userId);
            }

            @Override
            public void onSuccess(Boolean deleteCollect) {
                super.onSuccess(deleteCollect);
                // A null result ends here with no toast and no listener call.
                if (deleteCollect == null) return;
                if (deleteCollect) {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        GoodsData item = adapter.getItem(i);
                        if (item != null && item.id == collectId) {
                            adapter.remove(i);
                            break;
                        }
                    }
                }
                // When no rows remain and no listener is set, the method returns before the toast.
                // With a listener set, it is notified first and the toast follows.
                if (adapter.getCount() <= 0) {
                    if (listener == null) {
                        return;
                    }
                    listener.collectedCommodity();
                }
                Toaster.show(context, deleteCollect ? "删除成功" : "删除失败");
            }
        }.executeOnDefaultThreadPool();

    }

    public void setOnCollectedCommodityListener(OnCollectedCommodityListener listener) {
        this.listener = listener;
    }

    public interface OnCollectedCommodityListener {
        void collectedCommodity();
    }
}
