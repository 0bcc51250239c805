/*
 * Fills a ShoppingCartAdapter with cart entries of three statuses and binds each one through a
 * holder of the view type the adapter reports. It checks the row texts, the minus-tap and plus-tap
 * limits with their toasts, the stock warning, the divider row and the unavailable-entry layout.
 * Taps change the entry objects' number fields directly, so a later adapter given the same object
 * starts from the changed count.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.ui.ds.data.model.mall.ShoppingCarts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The cart rows: which kind of row each entry is, and the quantity limits of the - and + taps. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    @Rule
    public final FakeNavigatorRule navigator = new FakeNavigatorRule();

    /**
     * Status 0 is a normal row, 2 the divider and 1 an unavailable entry. enough=false marks low
     * stock even when number is below inventory.
     */
    private static ShoppingCarts entry(int status, int number, int inventory, boolean enough) {
        ShoppingCarts c = new ShoppingCarts();
        c.status = status;
        c.goodsName = "Tea";
        c.payPrice = 39.5;
        c.number = number;
        c.inventory = inventory;
        c.enough = enough;
        c.storeName = "Tea House";
        return c;
    }

    private RecyclerView.ViewHolder bind(ShoppingCartAdapter adapter, int position) {
        // The view type must come from the adapter so that the divider position gets its own
        // holder class.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rowsAndQuantityLimits() {
        ShoppingCarts one = entry(0, 1, 5, true);
        ShoppingCarts full = entry(0, 5, 5, true);
        ShoppingCarts short_ = entry(0, 2, 5, false);
        ShoppingCarts plenty = entry(0, 2, 5, true);
        // The two listeners are null, so taps are judged only by toasts and number changes.
        ShoppingCartAdapter adapter = new ShoppingCartAdapter(context, null, null);
        adapter.setData(Arrays.asList(one, full, short_, plenty, entry(2, 0, 0, true), entry(1, 1, 0, true)));

        ShoppingCartAdapter.CartViewHolder row = (ShoppingCartAdapter.CartViewHolder) bind(adapter, 0);
        assertEquals("¥39.5", row.moneyText.getText().toString());
        assertEquals("1", row.pieceText.getText().toString());
        assertEquals("商户：Tea House", row.storeNameText.getText().toString());
        assertEquals(View.GONE, row.notInventoryText.getVisibility());
        // At 1 piece, minus is refused with a toast and the count stays 1.
        row.reduceText.performClick();
        assertEquals("商品数量至少一件", ShadowToast.getTextOfLatestToast());
        assertEquals(1, one.number);

        ((ShoppingCartAdapter.CartViewHolder) bind(adapter, 1)).increaseText.performClick();
        // At 5 of 5 in stock, plus is refused.
        assertEquals("已经是最大库存", ShadowToast.getTextOfLatestToast());
        assertEquals(5, full.number);

        ShoppingCartAdapter.CartViewHolder low = (ShoppingCartAdapter.CartViewHolder) bind(adapter, 2);
        assertEquals(View.VISIBLE, low.notInventoryText.getVisibility());
        low.increaseText.performClick();
        // enough=false refuses plus even though 2 is below the inventory of 5.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(2, short_.number);
        // a stock warning on one row does not stop another row from being raised
        ((ShoppingCartAdapter.CartViewHolder) bind(adapter, 3)).increaseText.performClick();
        assertEquals(3, plenty.number);

        ShoppingCartAdapter fresh = new ShoppingCartAdapter(context, null, null);
        // Reuses the plenty object, now at 3, so plus takes it to 4 and minus back to 3.
        fresh.setData(Arrays.asList(plenty));
        ((ShoppingCartAdapter.CartViewHolder) bind(fresh, 0)).increaseText.performClick();
        assertEquals(4, plenty.number);
        ((ShoppingCartAdapter.CartViewHolder) bind(fresh, 0)).reduceText.performClick();
        assertEquals(3, plenty.number);

        // status 2 is the divider before the entries that can no longer be bought (status 1)
        assertEquals(true, bind(adapter, 4) instanceof ShoppingCartAdapter.RemoverViewHolder);
        ShoppingCartAdapter.CartViewHolder gone = (ShoppingCartAdapter.CartViewHolder) bind(adapter, 5);
        // An unavailable entry hides the normal layout, shows the alternate one and writes the
        // name there.
        assertEquals(View.GONE, gone.swipeShopCart.getVisibility());
        assertEquals(View.VISIBLE, gone.swipeUnShopCart.getVisibility());
        assertEquals("Tea", gone.unNameText.getText().toString());
    }
}
