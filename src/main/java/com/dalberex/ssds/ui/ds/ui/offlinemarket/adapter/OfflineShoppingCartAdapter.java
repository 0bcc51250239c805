/*
 * Binds a RecyclerView of offline-market cart entries and picks a layout for each entry from its
 * status: 0 gives a normal row, 1 an unavailable row and 2 a remover row. Normal and unavailable
 * rows share one inflated layout and switch between its two swipe layouts, while the remover row
 * has its own layout. Plus and minus clicks change the entry's number in place and go through one
 * shared 500 ms CountDownTimer, so only the last click in a burst sends a background update. The
 * server's reply then replaces the entry in the list. Selection, deletion and quantity results go
 * to an OnItemShopCartClickListener set by the host, which also supplies the list through setData.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.ShoppingCarts;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;

import java.util.List;

public class OfflineShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType, one for each handled status value.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_REMOVER = 2;
    private static final int VIEW_TYPE_UNAVAILABLE = 3;

    private Context context;
    private Account account;
    private List<ShoppingCarts> cartList;
    /**
     * When true, the remover row's text is hidden and unavailable rows show their check box.
     * Changing it through setIsManagement rebinds every row.
     */
    private boolean isManagement;
    /**
     * When true, the remover row's layout is shrunk to zero width and height, so the row takes no
     * space.
     */
    private boolean isRemoverManagement;
    private OnItemShopCartClickListener itemClickListener;
    private FragmentManager fragmentManager;

    /**
     * Set when the increase button meets an entry whose enough flag is false; an increase on an
     * entry with stock clears it again.
     */
    private boolean isStockShortage = false;

    /**
     * One pending debounce timer shared by all rows. scheduleUpdate replaces it and cancelTimer
     * clears it; a click on another row first sends the update still pending for the earlier row.
     */
    private CountDownTimer refreshTimer;

    private int pendingPosition = -1;
    private ShoppingCarts pendingCarts;
    private TextView pendingView;
    private boolean pendingPositive;


    public OfflineShoppingCartAdapter(Context context, Account account, FragmentManager fragmentManager) {
        this.context = context;
        this.account = account;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        // Until setData receives a list, the adapter reports zero rows, so no other method reads
        // the null cartList.
        return cartList != null ? cartList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads cartList with no null check. This works because getItemCount keeps the position
        // range empty until a list exists.
        if (cartList.get(position).status == 0) {
            return VIEW_TYPE_ITEM;
        } else if (cartList.get(position).status == 1) {
            return VIEW_TYPE_UNAVAILABLE;
        } else if (cartList.get(position).status == 2) {
            return VIEW_TYPE_REMOVER;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The view type is computed once here. The later branches ask getItemViewType again for
        // the same position, which gives the same answer.
        final int type = getItemViewType(position);
        if (type == VIEW_TYPE_ITEM) {
            final ShopCartItemHolder itemHolder = (ShopCartItemHolder) holder;
            final ShoppingCarts carts = cartList.get(position);

            //swipe layout
            itemHolder.shopCartSwipe.setVisibility(View.VISIBLE);
            // A recycled holder may last have shown an unavailable entry, so both swipe layouts
            // are set on every bind.
            itemHolder.unShopCartSwipe.setVisibility(View.GONE);

            //图片
            Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(itemHolder.goodsIcon,
                    context,
                    carts.goodsImgUrl,
                    placeholder);
            itemHolder.nameText.setText(carts.goodsName);
            itemHolder.pointInterestText.setText(carts.goodsSpecText);

            final SpannableString moneys = RichTextUtil.getInstance()
                    .fontRichText("¥" + StringUtil.formatZero(carts.payPrice), 13, 20,
                            0, 1);

            itemHolder.moneyText.setText(moneys);
            itemHolder.pieceText.setText(String.valueOf(carts.number));

            //门店名称
            itemHolder.storeNameText.setVisibility(!TextUtils.isEmpty(carts.storeName) ? View.VISIBLE : View.GONE);
            // The label text is set even when storeName is empty; in that case the view is simply
            // hidden.
            itemHolder.storeNameText.setText("商户：" + carts.storeName);


            // Clears any click listener left on the count text, so a recycled view carries none.
            itemHolder.pieceText.setOnClickListener(null);

            //库存
            if (!carts.enough) {
                itemHolder.notInventoryText.setVisibility(View.VISIBLE);
            } else {
                itemHolder.notInventoryText.setVisibility(View.GONE);
            }


            //选中
            itemHolder.checkBox.setOnCheckedChangeListener(null);
            // The old listener is removed before setChecked, so restoring the saved state on a
            // recycled view cannot fire a stale callback. The tag records the bound position.
            itemHolder.checkBox.setTag(position);
            itemHolder.checkBox.setChecked(carts.isChecked);

            // Toggles the box, asks for a rebind of this row and reports the position through
            // shopCartClick. The entry's isChecked field is not written in this handler.
            itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemHolder.checkBox.setChecked(!itemHolder.checkBox.isChecked());
                    notifyItemChanged(position);
                    if (itemClickListener != null) {
                        itemClickListener.shopCartClick(position);
                    }
                }
            });

            // Type 1 tells the listener the removal came from a normal row; unavailable rows pass
            // 2.
            itemHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.slideLeftRemove(position, carts.id, 1);
                    }
                }
            });

            // At one item the number is not lowered: a toast is shown, the count text is reset to
            // 1, and an update is still scheduled with the unchanged number. Otherwise the number
            // drops by one, for example 3 to 2, and the count text shows it at once.
            itemHolder.reduceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carts.number == 1) {
                        Toaster.show(context, "商品数量至少一件");
                        itemHolder.pieceText.setText(String.valueOf(1));

                    } else {
                        carts.number--;
                        itemHolder.pieceText.setText(String.valueOf(carts.number));
                    }
                    flushPendingUpdate(position);
                    scheduleUpdate(position, carts, itemHolder.notInventoryText, false);
                }
            });
            itemHolder.increaseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops when the number already equals inventory, for example inventory 5 and
                    // number 5. A false enough flag also stops it and sets isStockShortage.
                    if (carts.inventory == carts.number) {
                        Toaster.show(context, "已经是最大库存");
                        return;
                    }
                    if (!carts.enough) {
                        Toaster.show(context, "库存不足");
                        isStockShortage = true;
                        return;
                    }

                    // Only after both checks does the number grow and the debounced update start.
                    // This entry has stock, so an earlier shortage no longer applies.
                    isStockShortage = false;
                    if (!isStockShortage) {
                        carts.number++;
                        itemHolder.pieceText.setText(String.valueOf(carts.number));
                        flushPendingUpdate(position);
                        scheduleUpdate(position, carts, itemHolder.notInventoryText, true);
                    }
                }
            });

            itemHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for the entry's goodsId using the adapter's context.
                    context.startActivity(OfflineProductDetailsActivity.actionView(context, carts.goodsId));
                }
            });

            // The offline-only tag needs online to be non-null and equal to 0. The null check
            // comes first, so a null online hides the tag instead of failing on unboxing.
            itemHolder.offlineExclusiveText.setVisibility(carts.online != null && carts.online == 0?View.VISIBLE:View.GONE);

        } else if (getItemViewType(position) == VIEW_TYPE_REMOVER) {

            // The remover row shows a single action that removes entries in bulk through
            // shopCartRemover.
            ShopCartRemoverHolder removerHolder = (ShopCartRemoverHolder) holder;
            removerHolder.removerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Always passes type 1, whatever the row's position.
                        itemClickListener.shopCartRemover(position, 1);
                    }
                }
            });

            if (!isManagement) {
                removerHolder.removerText.setVisibility(View.VISIBLE);
            } else {
                removerHolder.removerText.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams params = removerHolder.removerLayout.getLayoutParams();

            // With isRemoverManagement true, the row stays bound but its layout params make it 0
            // by 0, so it takes no space in the list; otherwise the sizes from the layout file are
            // restored.
            if (isRemoverManagement) {

                params.width = 0;
                params.height = 0;

            } else {
                params.width = removerHolder.removerWidth;
                params.height = removerHolder.removerHeight;
            }
            removerHolder.removerLayout.setLayoutParams(params);

        } else if (getItemViewType(position) == VIEW_TYPE_UNAVAILABLE) {

            // Unavailable rows reuse ShopCartItemHolder and swap the two swipe layouts the other
            // way from normal rows.
            ShopCartItemHolder itemHolder = (ShopCartItemHolder) holder;
            //swipe layout
            itemHolder.shopCartSwipe.setVisibility(View.GONE);
            itemHolder.unShopCartSwipe.setVisibility(View.VISIBLE);

            final ShoppingCarts rCart = cartList.get(position);
            //图片
            Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(itemHolder.unGoodsIcon,
                    context,
                    rCart.goodsImgUrl,
                    placeholder);

            itemHolder.unNameText.setText(rCart.goodsName);
            itemHolder.unPointInterestText.setText(rCart.goodsSpecText);

            final SpannableString moneys = RichTextUtil.getInstance()
                    .fontRichText("¥" + StringUtil.formatZero(rCart.payPrice), 13, 20,
                            0, 1);
            itemHolder.unMoneyText.setText(moneys);

            //删除
            if (!isManagement) {
                // Unavailable rows can only be selected while isManagement is true.
                itemHolder.unCheckBox.setVisibility(View.GONE);
            } else {
                itemHolder.unCheckBox.setVisibility(View.VISIBLE);
            }

            //门店名称
            itemHolder.unStoreNameText.setVisibility(!TextUtils.isEmpty(rCart.storeName) ? View.VISIBLE : View.GONE);
            itemHolder.unStoreNameText.setText("商户：" + rCart.storeName);

            itemHolder.unCheckBox.setOnCheckedChangeListener(null);
            itemHolder.unCheckBox.setTag(position);
            itemHolder.unCheckBox.setChecked(rCart.isChecked);

            // Here the box toggles itself; the handler only reports the position through
            // shopCartClick.
            itemHolder.unCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        itemClickListener.shopCartClick(position);
                    }
                }
            });

            itemHolder.unDeleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        // Type 2 marks a removal that came from an unavailable row.
                        itemClickListener.slideLeftRemove(position, rCart.id, 2);
                    }
                }
            });

            itemHolder.unOfflineExclusiveText.setVisibility(rCart.online != null && rCart.online == 0?View.VISIBLE:View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            // Normal and unavailable rows inflate the same layout, because each holder carries the
            // views for both variants.
            View view = LayoutInflater.from(context).inflate(R.layout.ds_item_shopping_cart, viewGroup, false);
            return new ShopCartItemHolder(view);
        } else if (viewType == VIEW_TYPE_REMOVER) {
            View view = LayoutInflater.from(context).inflate(R.layout.ds_item_reomver_shopping_cart, viewGroup, false);
            return new ShopCartRemoverHolder(view);
        } else if (viewType == VIEW_TYPE_UNAVAILABLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.ds_item_shopping_cart, viewGroup, false);
            return new ShopCartItemHolder(view);
        }

        // Any other view type falls back to the shared item layout.
        View view = LayoutInflater.from(context).inflate(R.layout.ds_item_shopping_cart, viewGroup, false);
        return new ShopCartItemHolder(view);
    }

    /**
     * A null list is ignored and the previous list kept, but a full refresh still runs. The list
     * is kept by reference, so the caller's later changes and the replacements in
     * updateCartOnServer act on the same list.
     */
    public void setData(List<ShoppingCarts> cartList) {

        if (cartList != null) {
            this.cartList = cartList;
        }
        notifyDataSetChanged();
    }

    public void setIsManagement(boolean isManagement) {
        this.isManagement = isManagement;
        notifyDataSetChanged();
    }

    public void setIsRemoverManagement(boolean isRemoverManagement) {
        this.isRemoverManagement = isRemoverManagement;
        notifyDataSetChanged();
    }

    public void setOnItemShopCartClickListener(OnItemShopCartClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callbacks to the host. The positions passed are the ones captured when the row was bound.
     */
    public interface OnItemShopCartClickListener {
        void shopCartClick(int postion);

        /**
         * carID is the entry's id. type is 1 from a normal row and 2 from an unavailable row.
         */
        void slideLeftRemove(int postiom, long carID, int type);

        void shopCartRemover(int postiom, int type);

        /**
         * Called after the server accepts a new number. It passes the server's entry and whether
         * the change came from the increase button.
         */
        void updateGoodsNumber(int postiom, ShoppingCarts carts, boolean isPositive);
    }

    /**
     * Holds the views for both variants of the shared cart layout. The fields starting with un
     * belong to the unavailable swipe layout.
     */
    public class ShopCartItemHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public RoundRectImageView goodsIcon;
        public TextView nameText;
        public TextView pointInterestText;
        public TextView moneyText;
        public TextView notInventoryText;
        public TextView reduceText, pieceText, increaseText;
        public RelativeLayout deleteLayout;
        public RelativeLayout goodsLayout;
        public SwipeLayout shopCartSwipe;

        public RelativeLayout unDeleteLayout;
        public RoundRectImageView unGoodsIcon;
        public TextView unNameText;
        public TextView unPointInterestText;
        public TextView unMoneyText;
        public CheckBox unCheckBox;
        public SwipeLayout unShopCartSwipe;
        public TextView storeNameText;
        public TextView unStoreNameText;
        public TextView offlineExclusiveText;
        public TextView unOfflineExclusiveText;

        public ShopCartItemHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checked);
            goodsIcon = itemView.findViewById(R.id.ivGoodsIcon);
            nameText = itemView.findViewById(R.id.tvName);
            pointInterestText = itemView.findViewById(R.id.tvPointInterest);
            notInventoryText = itemView.findViewById(R.id.tv_not_inventory);
            moneyText = itemView.findViewById(R.id.tvMoney);
            reduceText = itemView.findViewById(R.id.tv_reduce);
            pieceText = itemView.findViewById(R.id.tv_piece);
            increaseText = itemView.findViewById(R.id.tv_increase);
            deleteLayout = itemView.findViewById(R.id.rlDelete);
            shopCartSwipe = itemView.findViewById(R.id.slShopCart);
            goodsLayout = itemView.findViewById(R.id.rlGoods);

            unShopCartSwipe = itemView.findViewById(R.id.slUnShopCart);
            unDeleteLayout = itemView.findViewById(R.id.rlUnDelete);
            unCheckBox = itemView.findViewById(R.id.unChecked);
            unGoodsIcon = itemView.findViewById(R.id.ivUnGoodsIcon);
            unNameText = itemView.findViewById(R.id.tvUnName);
            unPointInterestText = itemView.findViewById(R.id.tvUnPointInterest);
            unMoneyText = itemView.findViewById(R.id.tvUnMoney);

            storeNameText = itemView.findViewById(R.id.tv_store_name);
            unStoreNameText = itemView.findViewById(R.id.tv_un_store_name);

            offlineExclusiveText = itemView.findViewById(R.id.tv_offline_exclusive);
            unOfflineExclusiveText = itemView.findViewById(R.id.tv_un_offline_exclusive);
        }
    }

    /**
     * Holds the views of the remover row: the action text and the layout that gets collapsed.
     */
    public class ShopCartRemoverHolder extends RecyclerView.ViewHolder {
        public TextView removerText;

        public RelativeLayout removerLayout;

        public ShopCartRemoverHolder(@NonNull View itemView) {
            super(itemView);
            removerText = itemView.findViewById(R.id.tvShopCartRemover);
            removerLayout = itemView.findViewById(R.id.rl_shop_cart_remover);
            removerWidth = removerLayout.getLayoutParams().width;
            removerHeight = removerLayout.getLayoutParams().height;
        }

        private int removerWidth;
        private int removerHeight;
    }


    // Debounces quantity changes: the server update runs 500 ms after the last click
    private void scheduleUpdate(final int position, final ShoppingCarts carts, final TextView view, final boolean positive) {
        cancelTimer();
        pendingPosition = position;
        pendingCarts = carts;
        pendingView = view;
        pendingPositive = positive;
        // The interval is longer than the 500 ms total and onTick is empty, so only onFinish
        // matters. For example, clicks at 0, 200 and 400 ms each cancel the previous timer, so a
        // single update fires at about 900 ms with the final number.
        refreshTimer = new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The timer has already finished, so its reference is cleared before the request
                // starts.
                cancelTimer();
                updateCartOnServer(position, carts, view, positive);

            }
        };

        refreshTimer.start();
    }

    private void flushPendingUpdate(int position) {
        if (refreshTimer != null && pendingPosition != position) {
            cancelTimer();
            updateCartOnServer(pendingPosition, pendingCarts, pendingView, pendingPositive);
        }
    }

    private void updateCartOnServer(final int position, final ShoppingCarts carts, final TextView view, final boolean positive) {
        // Without an account no request is sent, and the local number keeps the value the click
        // gave it.
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, ShoppingCarts>(fragmentManager, null) {
            @Override
            public ShoppingCarts doTask(Void... args) throws Exception {
                // Sends the absolute number rather than a change, so folding several clicks into
                // one request loses no step.
                return DsModel.model().updateOfflineShoppingCart(carts.id, carts.skuId, carts.number);
            }

            @Override
            public void onSuccess(ShoppingCarts shoppingCarts) {
                super.onSuccess(shoppingCarts);
                if (shoppingCarts == null) {
                    return;
                }
                // The selection state exists only locally, so it is copied onto the server's entry
                // before that entry replaces the one with the same id at its current position.
                int index = -1;
                for (int i = 0; i < cartList.size(); i++) {
                    if (cartList.get(i).id == carts.id) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return;
                }
                shoppingCarts.isChecked = cartList.get(index).isChecked;
                cartList.set(index, shoppingCarts);
                notifyItemChanged(index);
                // Status 1 maps to the unavailable view type, so the whole list is refreshed after
                // the single-row update.
                if (shoppingCarts.status == 1) {
                    OfflineShoppingCartAdapter.this.notifyDataSetChanged();
                }
                if (itemClickListener != null) {
                    itemClickListener.updateGoodsNumber(index, shoppingCarts, positive);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                // On failure only a toast is shown. The entry keeps its locally changed number.
                Toaster.show(context, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    private void cancelTimer() {
        // Does nothing when no timer is pending, so it can be called before every schedule.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

}
