/*
 * Shows shopping cart entries in a RecyclerView and picks one of three row kinds from each entry's
 * status: 0 is an editable item, 1 is an unavailable item and 2 is a remover row. A quantity tap
 * changes the entry's number in the shared list at once. A 500 ms debounce timer then sends only
 * the latest value through DsModel, and the returned entry replaces that list slot while keeping
 * its checked flag. Checks, deletes, the remover button and finished quantity changes are reported
 * to OnItemShopCartClickListener. The setters change the data or mode flags and then redraw every
 * row.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; getItemViewType maps status 0 to TYPE_ITEM, 1 to TYPE_UNAVAILABLE and 2 to
     * TYPE_REMOVER.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_REMOVER = 2;
    private static final int TYPE_UNAVAILABLE = 3;
    /**
     * Holds the very list passed to setData, not a copy, so quantity edits and server results
     * written here are also seen by the host.
     */
    private List<ShoppingCarts> carts;

    private Context context;

    private Account account;

    /**
     * When true, the remover button is hidden and unavailable rows show their checkbox.
     */
    private boolean managementMode;
    /**
     * When true, the remover row's layout is shrunk to zero width and height.
     */
    private boolean removerManagementMode;
    private FragmentManager fragmentManager;

    private OnItemShopCartClickListener itemShopCartClickListener;

    /**
     * Set when an increase tap meets an entry marked not enough; an increase tap on an entry with
     * stock clears it again.
     */
    private boolean stockWarned = false;


    /**
     * The account may be null, in which case updateCartOnServer returns without sending; the
     * fragment manager hosts the progress dialog of that request.
     */
    public ShoppingCartAdapter(Context context, Account account, FragmentManager fragmentManager) {
        super();
        this.context = context;
        this.account = account;
        this.fragmentManager = fragmentManager;
    }

    /**
     * A single timer is shared by all rows, so only one quantity send is pending at any time.
     */
    private CountDownTimer updateTimer;

    private int pendingPosition = -1;
    private ShoppingCarts pendingCarts;
    private TextView pendingNotInventoryText;
    private boolean pendingIncrease;

    /**
     * Debounces quantity taps: each call cancels the pending send of the same row and restarts
     * the wait; a pending send of another row is sent at once by the tap handlers. Three
     * taps 200 ms apart give one send 500 ms after the third, carrying a number already changed by
     * three.
     */
    private void startDelayedUpdate(final int position, final ShoppingCarts carts, final TextView notInventoryText, final boolean increase) {
        cancelTimer();
        pendingPosition = position;
        pendingCarts = carts;
        pendingNotInventoryText = notInventoryText;
        pendingIncrease = increase;
        // The 500 ms total is shorter than the 1000 ms interval, so only onFinish does any work.
        updateTimer = new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long l) {
            }
            @Override
            public void onFinish() {
                cancelTimer();
                updateCartOnServer(position, carts, notInventoryText, increase);
            }
        }.start();
    }

    private void cancelTimer() {
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }

    private void flushPendingUpdate(int position) {
        if (updateTimer != null && pendingPosition != position) {
            cancelTimer();
            updateCartOnServer(pendingPosition, pendingCarts, pendingNotInventoryText, pendingIncrease);
        }
    }

    /**
     * Runs the update on the default thread pool behind a progress dialog and sends the entry's
     * id, skuId and the number the tap handlers already changed.
     */
    private void updateCartOnServer(final int position, final ShoppingCarts carts, final TextView notInventoryText, final boolean increase) {
        if (account == null) return;
        new ProgressDialogTask<Void, Void, ShoppingCarts>(fragmentManager, null) {
            @Override
            public ShoppingCarts doTask(Void... voids) throws Exception {
                return DsModel.model().updateShoppingCart(carts.id, carts.skuId, carts.number);
            }
            @Override
            public void onSuccess(ShoppingCarts result) {
                super.onSuccess(result);
                // On a null result the locally changed number stays in the list and no rebind
                // happens.
                if (result == null) return;
                // The entry with the same id is looked up again, as rows may have moved or gone
                // while the request ran.
                int index = -1;
                for (int i = 0; i < ShoppingCartAdapter.this.carts.size(); i++) {
                    if (ShoppingCartAdapter.this.carts.get(i).id == carts.id) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) return;
                // 保持原有选中状态
                result.isChecked = ShoppingCartAdapter.this.carts.get(index).isChecked;
                // The returned entry replaces the local one, so its status, stock flag and number
                // drive the next bind.
                ShoppingCartAdapter.this.carts.set(index, result);
                notifyItemChanged(index);
                // Status 1 turns the row into the unavailable type, so every row is refreshed
                // rather than just this one.
                if (result.status == 1) notifyDataSetChanged();
                // The listener gets the server's entry and whether the change came from the
                // increase button.
                if (itemShopCartClickListener != null)
                    itemShopCartClickListener.updateGoodsNumber(index, result, increase);
            }
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(context, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public int getItemCount() {
        // Before the first non-null setData the list is null, and the adapter reports no rows.
        return carts != null ? carts.size() : 0;
    }
    @Override
    public int getItemViewType(int position) {
        // Any other status returns the position itself as the type; onCreateViewHolder inflates a
        // cart row for it, and onBindViewHolder binds nothing.
        if (carts.get(position).status == 0) {
            return TYPE_ITEM;
        } else if (carts.get(position).status == 1) {
            return TYPE_UNAVAILABLE;
        } else if (carts.get(position).status == 2) {
            return TYPE_REMOVER;
        } else {
            return position;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_ITEM) {
            final CartViewHolder cartHolder = (CartViewHolder) holder;
            final ShoppingCarts carts = this.carts.get(position);
            // One layout holds both the available and unavailable swipe views, and a recycled
            // holder may have shown the other one, so both visibilities are set on every bind.
            cartHolder.swipeShopCart.setVisibility(View.VISIBLE);
            cartHolder.swipeUnShopCart.setVisibility(View.GONE);

            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(cartHolder.goodsIcon, context, carts.goodsImgUrl, drawable);
            cartHolder.nameText.setText(carts.goodsName);
            cartHolder.pointInterestText.setText(carts.goodsSpecText);
            SpannableString moneyTextString = RichTextUtil.getInstance().fontRichText("\u00A5" + StringUtil.formatZero(carts.payPrice), 13, 20, 0, 1);
            cartHolder.moneyText.setText(moneyTextString);

            cartHolder.pieceText.setText(String.valueOf(carts.number));
            cartHolder.storeNameText.setVisibility(!TextUtils.isEmpty(carts.storeName) ? View.VISIBLE : View.GONE);
            cartHolder.storeNameText.setText("商户：" + carts.storeName);
            // Clears any click handler a previous bind left on the count text.
            cartHolder.pieceText.setOnClickListener(null);

            if (!carts.enough) {
                cartHolder.notInventoryText.setVisibility(View.VISIBLE);
            } else {
                cartHolder.notInventoryText.setVisibility(View.GONE);
            }
            // The change listener is removed first, so restoring the state from the model does not
            // report a user change.
            cartHolder.checkBox.setOnCheckedChangeListener(null);
            cartHolder.checkBox.setTag(position);
            cartHolder.checkBox.setChecked(carts.isChecked);
            cartHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CompoundButton has already toggled the box before onClick runs, so flipping
                    // it again restores the old state. The shown state then comes from the model
                    // on the rebind that notifyItemChanged schedules, after the listener has
                    // updated isChecked.
                    cartHolder.checkBox.setChecked(!cartHolder.checkBox.isChecked());
                    notifyItemChanged(position);
                    if (itemShopCartClickListener != null)
                        itemShopCartClickListener.shopCartClick(position);
                }
            });
            cartHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 marks the delete as coming from an available row.
                    if (itemShopCartClickListener != null)
                        itemShopCartClickListener.slideLeftRemove(position, carts.id, 1);
                }
            });
            cartHolder.reduceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At a count of 1 the number is left unchanged and the text is reset, but the
                    // send below still runs with the same number. From 3, the number becomes 2
                    // locally, and the count text shows it at once.
                    if (carts.number == 1){
                        Toaster.show(context, "商品数量至少一件");
                        cartHolder.pieceText.setText(String.valueOf(1));
                    } else {
                        carts.number -= 1;
                        cartHolder.pieceText.setText(String.valueOf(carts.number));
                    }
                    flushPendingUpdate(position);
                    startDelayedUpdate(position, carts, cartHolder.notInventoryText, false);
                }
            });
            cartHolder.increaseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With inventory 5 and number 5 the tap only shows a toast, so the local count
                    // stops at the stock figure.
                    if (carts.inventory == carts.number) {
                        Toaster.show(context, "已经是最大库存");
                        return;
                    }
                    // An entry already marked not enough is never raised.
                    if (!carts.enough) {
                        Toaster.show(context, "库存不足");
                        stockWarned = true;
                        return;
                    }
                    // This entry has stock, so an earlier warning no longer applies.
                    stockWarned = false;
                    if (!stockWarned) {
                        carts.number += 1;
                        cartHolder.pieceText.setText(String.valueOf(carts.number));
                        flushPendingUpdate(position);
                        startDelayedUpdate(position, carts, cartHolder.notInventoryText, true);
                    }
                }
            });
            cartHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the product page for this entry's goodsId.
                    context.startActivity(ProductDetailsActivity.actionView(context, carts.goodsId));
                }
            });
        } else if (getItemViewType(position) == TYPE_REMOVER) {
            RemoverViewHolder removerHolder = (RemoverViewHolder) holder;
            // The remover button always reports type 1 for its position.
            removerHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemShopCartClickListener != null)
                        itemShopCartClickListener.shopCartRemover(position, 1);
                }
            });
            // The button shows only outside management mode.
            if (!managementMode)
                removerHolder.removeButton.setVisibility(View.VISIBLE);
            else
                removerHolder.removeButton.setVisibility(View.GONE);

            // The layout params are shrunk when the collapse mode is on; otherwise the sizes from
            // the layout file are restored.
            ViewGroup.LayoutParams layoutParams = removerHolder.removerLayout.getLayoutParams();
            if (removerManagementMode) {
                layoutParams.width = 0;
                layoutParams.height = 0;
            } else {
                layoutParams.width = removerHolder.removerWidth;
                layoutParams.height = removerHolder.removerHeight;
            }
            removerHolder.removerLayout.setLayoutParams(layoutParams);

        } else if (getItemViewType(position) == TYPE_UNAVAILABLE) {

            final CartViewHolder cartHolder = (CartViewHolder) holder;

            // Shows the unavailable half of the shared layout and hides the editable one, which
            // has no quantity buttons.
            cartHolder.swipeShopCart.setVisibility(View.GONE);
            cartHolder.swipeUnShopCart.setVisibility(View.VISIBLE);

            final ShoppingCarts carts = this.carts.get(position);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(cartHolder.unGoodsIcon, context, carts.goodsImgUrl, drawable);
            cartHolder.unNameText.setText(carts.goodsName);
            cartHolder.unPointInterestText.setText(carts.goodsSpecText);
            SpannableString moneyTextString = RichTextUtil.getInstance().fontRichText("\u00A5" + StringUtil.formatZero(carts.payPrice), 13, 20, 0, 1);
            cartHolder.unMoneyText.setText(moneyTextString);

            // Unavailable rows can be checked only in management mode.
            if (!managementMode)
                cartHolder.unCheckBox.setVisibility(View.GONE);
            else
                cartHolder.unCheckBox.setVisibility(View.VISIBLE);
            cartHolder.unStoreNameText.setVisibility(!TextUtils.isEmpty(carts.storeName) ? View.VISIBLE : View.GONE);
            cartHolder.unStoreNameText.setText("商户：" + carts.storeName);
            cartHolder.unCheckBox.setOnCheckedChangeListener(null);
            cartHolder.unCheckBox.setTag(position);
            cartHolder.unCheckBox.setChecked(carts.isChecked);
            // Unlike the available row, this handler does not flip the box back and only reports
            // the click.
            cartHolder.unCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemShopCartClickListener != null)
                        itemShopCartClickListener.shopCartClick(position);
                }
            });
            cartHolder.unDeleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 marks the delete as coming from an unavailable row.
                    if (itemShopCartClickListener != null)
                        itemShopCartClickListener.slideLeftRemove(position, carts.id, 2);
                }
            });

            // The offline-only badge shows only when online is set and equals 0; a null value
            // hides it.
            cartHolder.unOfflineExclusiveText.setVisibility(carts.online != null && carts.online == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The final else serves TYPE_UNAVAILABLE and any other type, since both use the cart
        // layout.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.ds_item_shopping_cart, parent, false);
            viewHolder = new CartViewHolder(view);
        } else if (viewType == TYPE_REMOVER) {
            View view = LayoutInflater.from(context).inflate(R.layout.ds_item_reomver_shopping_cart, parent, false);
            viewHolder = new RemoverViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.ds_item_shopping_cart, parent, false);
            viewHolder = new CartViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * A null list keeps the current entries, but every row is still redrawn.
     */
    public void setData(List<ShoppingCarts> t) {
        if (t != null) {
            carts = t;
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows because the flag changes remover button and unavailable checkbox
     * visibility.
     */
    public void setIsManagement(boolean isManagement) {
        managementMode = isManagement;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows so every remover row takes the new size rule.
     */
    public void setIsRemoverManagement(boolean isRemoverManagement) {
        removerManagementMode = isRemoverManagement;
        notifyDataSetChanged();
    }

    public void setOnItemShopCartClickListener(OnItemShopCartClickListener itemShopCartClickListener) {
        this.itemShopCartClickListener = itemShopCartClickListener;
    }

    /**
     * Holds the views of both halves of the cart layout, each looked up once by id, so the same
     * holder type serves available and unavailable rows.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public RoundRectImageView goodsIcon;
        public TextView nameText;
        public TextView pointInterestText;
        public TextView notInventoryText;
        public TextView moneyText;
        public TextView reduceText;
        public TextView pieceText;
        public TextView increaseText;
        public RelativeLayout deleteLayout;
        public SwipeLayout swipeShopCart;
        public RelativeLayout goodsLayout;

        public SwipeLayout swipeUnShopCart;
        public RelativeLayout unDeleteLayout;
        public CheckBox unCheckBox;
        public RoundRectImageView unGoodsIcon;
        public TextView unNameText;
        public TextView unPointInterestText;
        public TextView unMoneyText;
        public TextView storeNameText;
        public TextView unStoreNameText;

        public TextView offlineExclusiveText;
        public TextView unOfflineExclusiveText;

        public CartViewHolder(@NonNull View itemView) {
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
            swipeShopCart = itemView.findViewById(R.id.slShopCart);
            goodsLayout = itemView.findViewById(R.id.rlGoods);

            swipeUnShopCart = itemView.findViewById(R.id.slUnShopCart);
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
     * Holds the remover button and the container whose size the collapse mode changes.
     */
    public class RemoverViewHolder extends RecyclerView.ViewHolder {
        public TextView removeButton;
        public RelativeLayout removerLayout;

        public RemoverViewHolder(@NonNull View itemView) {
            super(itemView);
            removeButton = itemView.findViewById(R.id.tvShopCartRemover);
            removerLayout = itemView.findViewById(R.id.rl_shop_cart_remover);
            removerWidth = removerLayout.getLayoutParams().width;
            removerHeight = removerLayout.getLayoutParams().height;
        }

        private int removerWidth;
        private int removerHeight;
    }

    /**
     * Callbacks to the host; each gets the adapter position captured when its row was bound.
     */
    public interface OnItemShopCartClickListener {
        /**
         * Called for a checkbox click on either kind of cart row.
         */
        public void shopCartClick(int position);

        /**
         * The types argument is 1 for an available row and 2 for an unavailable one.
         */
        public void slideLeftRemove(int position, long cartId, int types);

        /**
         * Called by the remover row's button, always with type 1.
         */
        public void shopCartRemover(int position, int types);

        /**
         * Called after a quantity send succeeds, with the entry that now sits in the list.
         */
        public void updateGoodsNumber(int position, ShoppingCarts carts, boolean increase);
    }
}
