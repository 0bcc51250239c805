/*
 * Renders a list of UserMineData rows, each with an icon, a name and at most one badge, and
 * reports clicks to one optional listener. setData swaps in the list and redraws everything. Badge
 * choice depends on the item's flags and on whether AccountCache currently holds an account. The
 * click callback receives the item's type value, not its adapter position.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.data.model.UserMineData;

import java.util.List;

public class UserMineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserMineData> items;

    private OnUserMineItemClickListener itemClickListener;

    private int loadedCount;
    private int pendingCount;
    private int retryCount;
    private int offset, maxCount, minCount;

    public interface OnUserMineItemClickListener {
        void itemClick(View view, int position);
    }

    public UserMineAdapter() {

    }

    /**
     * Does nothing until a listener is registered, so clicks before setOnUserMineItemClickListener
     * are dropped.
     */
    private void dispatchItemClick(View view, int position) {
        if (null == itemClickListener) {
            return;
        }
        itemClickListener.itemClick(view, position);
    }

    /**
     * Login is checked on every bind, so calling setData or notifying changes after login or
     * logout updates the badges.
     */
    private boolean isLoggedIn() {
        return AccountCache.getInstance().getAccount() != null;
    }

    private void showCountWhenLoggedIn(TextView textView) {
        textView.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    private void showRedDotWhenLoggedIn(TextView textView){
        textView.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder always creates an ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

        final UserMineData item = items.get(position);
        Skeleton.component().appNavigator().loadUrlToImageView(itemViewHolder.iconView,item.iconUrl);
        itemViewHolder.nameView.setText(item.name);

        // hide both badges by default
        itemViewHolder.countView.setVisibility(View.GONE);
        itemViewHolder.redCountView.setVisibility(View.GONE);

        // Holders are recycled, so both badges are hidden first and at most one is then shown. The
        // red dot wins: an item with showRedDot true and rightCount 5 shows only the dot.
        // Otherwise a positive rightCount is shown only when logged in, and a cornerMark is shown
        // even when logged out.
        if (item.showRedDot) {
            showRedDotWhenLoggedIn(itemViewHolder.redCountView);
        } else {
            if (item.rightCount > 0) {
                itemViewHolder.countView.setText(String.valueOf(item.rightCount));
                showCountWhenLoggedIn(itemViewHolder.countView);
            } else if (!TextUtils.isEmpty(item.cornerMark)){
                itemViewHolder.countView.setText(item.cornerMark);
                itemViewHolder.countView.setVisibility(View.VISIBLE);
            }
        }

        itemViewHolder.itemLayout.setTag(position);
        itemViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes item.type as the position argument, and the captured item makes it the
                // type bound at this moment rather than the current row.
                dispatchItemClick(view, item.type);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_item_tools, viewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * A null list is ignored and the previous rows stay on screen. A non-null list is kept by
     * reference and triggers a full redraw.
     */
    public void setData(List<UserMineData> data) {
        if (null == data) {
            return;
        }
        items = data;
        notifyDataSetChanged();
    }

    public void setOnUserMineItemClickListener(OnUserMineItemClickListener listener) {
        itemClickListener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private ImageView iconView;
        private TextView nameView;
        private TextView countView;
        private TextView redCountView;

        public ItemViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rlItemIconName);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_item_name);
            countView = view.findViewById(R.id.tv_item_count);
            redCountView = view.findViewById(R.id.tv_item_small_red_count);
        }
    }
}
