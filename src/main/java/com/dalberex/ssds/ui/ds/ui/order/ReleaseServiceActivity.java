/*
 * Lets the user choose service items from one product page, shows the discounted total and submits
 * an order that opens the payment screen. onCreate binds the views, installs the adapter, then
 * loads the product page in a background task. On success the item list gets a synthetic
 * full-select row added at the front and a synthetic partial row added at the end. Row clicks in
 * ServiceAdapter change the shared selectedIds list and orderParams flag, then calculatePrice
 * recomputes selectedPrice and the total text. Submitting is refused while selectedPrice is not
 * positive, and submitPhoneOrder sends orderParams, whose idList is the same list object as
 * selectedIds once calculatePrice has run.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.CalItemInVO;
import com.dalberex.ssds.skeleton.model.ParamPhoneOrderConfirm;
import com.dalberex.ssds.skeleton.model.PhoneOrderResponse;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.model.ProductPage;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;

import java.util.ArrayList;
import java.util.List;

public class ReleaseServiceActivity extends AppCompatActivity {

    /**
     * Holds this activity so anonymous listeners and tasks can use it as their Context.
     */
    private Activity activity;
    /**
     * Read from the launch intent, defaulting to 0 when the extra is absent, and sent as the
     * order's userId.
     */
    private long accountId;

    private TextView titleView;
    private ImageView toolbarFuncView;
    private Toolbar toolbar;
    private ListView serviceList;

    private TextView totalPriceView;
    private TextView submitView;

    private ServiceAdapter serviceAdapter;
    /**
     * Same list instance the adapter shows: index 0 is the full-select row and the last index is
     * the partial row, with real items in between.
     */
    private List<Product> products;
    /**
     * Ids of rows drawn as checked, possibly including the two marker ids; never reassigned, so
     * the idList reference set in calculatePrice follows every later change.
     */
    private List<Long> selectedIds = new ArrayList<>();
    /**
     * Fixed ids that mark the two synthetic rows; calculatePrice checks the full marker before the
     * partial one.
     */
    private static Long fullSelectId = 999L;
    private static Long partialSelectId = 111L;

    private ParamPhoneOrderConfirm orderParams = new ParamPhoneOrderConfirm();
    /**
     * Totals copied from the loaded page and used instead of summing when a marker id is selected.
     */
    private double allDiscountPrice;
    private double pieceDiscountPrice;
    /**
     * Last total computed by calculatePrice; it stays 0 until the page loads, which keeps
     * submission blocked.
     */
    private double selectedPrice;

    /**
     * The extra key here must match the one read in onCreate.
     */
    public static Intent actionView(Context context, long accountId) {
        Intent intent = new Intent(context, ReleaseServiceActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activity = this;

        this.accountId = getIntent().getLongExtra("EXTRA_ACCOUNT_ID", 0);

        // Order matters: setValue needs the views found by initView, and loadProductPage's
        // callback needs the adapter and the total view.
        setContentView(R.layout.activity_release_service);
        initView();
        setValue();
        loadProductPage();
    }

    private void initView() {
        this.titleView = findViewById(R.id.appToolbarTitle);
        this.toolbarFuncView = findViewById(R.id.appToolbarFunc);
        this.toolbar = findViewById(R.id.appToolbar);
        this.serviceList = findViewById(R.id.lvService);
        this.totalPriceView = findViewById(R.id.tvAllPrice);
        this.submitView = findViewById(R.id.tvSubmit);
        // Called from initView because it needs the toolbar and submit views already found.
        initEvent();
    }

    private void setValue() {
        this.titleView.setText("手机号码测算");
        serviceAdapter = new ServiceAdapter();
        serviceList.setAdapter(serviceAdapter);
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers both an unloaded page and a fully cleared selection, since both leave the
                // total at 0.
                if (selectedPrice <= 0) {
                    Toasts.show(activity, "请选择服务项目");
                } else {
                    submitPhoneOrder();
                }
            }
        });
    }

    /**
     * Builds a single order item priced at the current total, sends orderParams in a background
     * task and opens the payment screen with the server response.
     */
    private void submitPhoneOrder() {
        CalItemInVO item = new CalItemInVO();
        item.productType = 58567922792792064L;//产品线
        item.productId = 58572955731099648L;
        item.price = selectedPrice;

        orderParams.items = new ArrayList<>();
        orderParams.items.add(item);
        orderParams.userId = accountId;

        // For any choice other than individual picks (flag 3), selectedIds is rebuilt from the
        // real items only; for rows [full, A, B, C, partial] the loop runs i = 1..3 and collects
        // A, B, C, which idList then carries.
        if (orderParams.calResultParamsInVO.flag != 3) {
            selectedIds.clear();
            for (int i = 1; i < products.size() - 1; i++) {
                selectedIds.add(products.get(i).productItemId);
            }
        }

        new ProgressDialogTask<Void, Void, PhoneOrderResponse>(getSupportFragmentManager(), null) {
            @Override
            public PhoneOrderResponse doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().phoneOrdering(orderParams);
            }

            @Override
            public void onSuccess(PhoneOrderResponse phoneOrderResponse) {
                super.onSuccess(phoneOrderResponse);

                // The response must hold at least one item; its first itemId is copied onto the
                // response before it is passed on.
                phoneOrderResponse.itemId = phoneOrderResponse.items.get(0).itemId;

                // Flag 2 is set only by tapping the partial row, so the payment screen receives
                // true only for that choice.
                if (orderParams.calResultParamsInVO.flag == 2) {
                    startActivity(OrderPaymentActivity.actionView(activity, phoneOrderResponse, true));
                } else {
                    startActivity(OrderPaymentActivity.actionView(activity, phoneOrderResponse, false));
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(Skeleton.app(), e);
            }
        }.executeOnDefaultThreadPool();

    }

    private void loadProductPage() {
        new ProgressDialogTask<Void, Void, ProductPage>(getSupportFragmentManager(), null) {
            @Override
            public ProductPage doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().findProduct(58572955731099648L);
            }

            @Override
            public void onSuccess(ProductPage page) {
                super.onSuccess(page);
                // A null page leaves the list empty and the total at 0, so submission stays
                // blocked.
                if (page == null) {
                    return;
                }
                allDiscountPrice = page.allDiscountPrice;
                pieceDiscountPrice = page.pieceDiscountPrice;

                // Aliases the page's own list, so the rows added below change page.productItems
                // too.
                products = page.productItems;

                Product fullPrice = new Product();
                fullPrice.title = "详批（全选）";
                fullPrice.productItemId = fullSelectId;
                fullPrice.price = page.allPrice;
                fullPrice.concessionsAmount = page.allDiscountPrice;
                // Added before the id loop so the full marker also lands in selectedIds, which
                // makes the default total allDiscountPrice.
                products.add(0, fullPrice);
                for (int i = 0; i < products.size(); i++) {
                    selectedIds.add(products.get(i).productItemId);
                }

                //默认下全选
                orderParams.calResultParamsInVO.flag=1;
                // Runs before the partial row is added, so that row starts unchecked; selectedIds
                // holds the full marker, giving selectedPrice = allDiscountPrice.
                calculatePrice(products);

                Product piecePrice = new Product();
                piecePrice.title = "简批（仅限查看部分结果）";
                piecePrice.productItemId = partialSelectId;
                piecePrice.price = page.piecePrice;
                piecePrice.concessionsAmount = page.pieceDiscountPrice;
                // Appending it makes it the last position, which the adapter's click handler
                // treats as the partial option.
                products.add(products.size(), piecePrice);

                serviceAdapter.setItems(products);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(Skeleton.app(), e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Recomputes selectedPrice with precedence full marker, then partial marker, then the sum of
     * concessionsAmount over matching rows, and writes it to the total view.
     */
    private void calculatePrice(List<Product> products) {
        selectedPrice = 0;
        // An empty selection shows 0 and returns before updating idList.
        if (selectedIds == null || selectedIds.size() == 0) {
            totalPriceView.setText(getString(R.string.common__price_rmb) + selectedPrice);
            return;
        }

        if (selectedIds.contains(fullSelectId)) {
            selectedPrice = allDiscountPrice;
        } else if (selectedIds.contains(partialSelectId)) {
            selectedPrice = pieceDiscountPrice;
        } else {
            // Sums discounted prices of checked real rows; with A at 10 and C at 5 selected the
            // total is 15.
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                for (int j = 0; j < selectedIds.size(); j++) {
                    if (products.get(i).productItemId == selectedIds.get(j)) {
                        selectedPrice = selectedPrice + product.concessionsAmount;
                    }
                }
            }
        }
        // Assigns the list itself, so later edits to selectedIds show up in the order parameters.
        orderParams.calResultParamsInVO.idList = selectedIds;
        totalPriceView.setText(getString(R.string.common__price_rmb) + selectedPrice);
    }

    public class ServiceAdapter extends BaseAdapter {

        public List<Product> items;

        private ServiceAdapter() {
        }

        public void setItems(List<Product> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            // Reuses recycled row views, keeping their looked-up children in the tag.
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.ds_item_release, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final Product product = items.get(position);
            final ViewHolder clickedHolder = holder;
            // Reattached on every bind so the listener captures this row's position and product.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full row toggles: the list is cleared, and if the row was unchecked
                    // every id except the last row's is added; with five rows that is rows 0 to 3,
                    // the marker plus all real items.
                    if (position == 0) {
                        //全选
                        orderParams.calResultParamsInVO.flag = 1;
                        selectedIds.clear();
                        if (!clickedHolder.ivItemRadio.isSelected()) {
                            for (int i = 0; i < items.size() - 1; i++) {
                                selectedIds.add(items.get(i).productItemId);
                            }
                        }
                    } else if (position == getCount() - 1) {
                        //简批
                        orderParams.calResultParamsInVO.flag = 2;
                        // Tapping the partial row again empties the selection, dropping the total
                        // to 0; otherwise it replaces every other choice.
                        if (selectedIds.contains(partialSelectId)) {
                            selectedIds.remove(partialSelectId);
                        } else {
                            selectedIds.clear();
                            selectedIds.add(partialSelectId);
                        }
                    } else {
                        //详批
                        orderParams.calResultParamsInVO.flag = 3;

                        // Both markers are removed so calculatePrice falls through to summing
                        // individual items.
                        if (selectedIds.contains(fullSelectId)) {
                            selectedIds.remove(fullSelectId);
                        }

                        if (selectedIds.contains(partialSelectId)) {
                            selectedIds.remove(partialSelectId);
                        }

                        // Toggles this item; when the picked count equals items.size() - 2, every
                        // real item is chosen, so the full marker is added and the total becomes
                        // allDiscountPrice, e.g. three picks out of five rows.
                        if (selectedIds.contains(product.productItemId)) {
                            selectedIds.remove(Long.valueOf(product.productItemId));
                        } else {
                            selectedIds.add(product.productItemId);
                            //如果当前选择的id和列表的长度一样，添加全选标签
                            if (selectedIds.size() == items.size() - 2) {
                                selectedIds.add(fullSelectId);
                            }
                        }
                    }
                    // Recompute first, then redraw so every row's radio reflects the new
                    // selectedIds.
                    calculatePrice(items);
                    notifyDataSetChanged();
                }
            });

            // Strikes through the original price so the discounted one stands out.
            holder.tvItemOriginal.getPaint().setFlags(holder.tvItemOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvItemTitle.setText(product.title);
            holder.tvItemName.setText(product.itemName);
            holder.tvItemOriginal.setText(String.valueOf(product.price));
            holder.tvItemDiscount.setText(String.valueOf(product.concessionsAmount));

            // Checked state is derived from selectedIds on each bind rather than kept in the view.
            holder.ivItemRadio.setSelected(selectedIds.contains(product.productItemId));

            // The divider shows only under the last row.
            holder.vDiver.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);

            Skeleton.component().appNavigator().loadUrlToImageView(holder.ivItemImage, activity, product.img);

            return view;
        }

        /**
         * Caches the row's child views so recycled rows skip repeated lookups.
         */
        public class ViewHolder extends ViewFinder {
            public TextView tvItemTitle;
            public TextView tvItemName;
            public ImageView ivItemRadio;
            public ImageView ivItemImage;
            public TextView tvItemOriginal;
            public TextView tvItemDiscount;
            public View vDiver;

            public ViewHolder(View root) {
                super(root);
                tvItemTitle = root.findViewById(R.id.tvItemTitle);
                tvItemName = root.findViewById(R.id.tvItemName);
                ivItemRadio = root.findViewById(R.id.ivItemRadio);
                ivItemImage = root.findViewById(R.id.ivItemImage);
                tvItemOriginal = root.findViewById(R.id.tvItemOriginal);
                tvItemDiscount = root.findViewById(R.id.tvItemDiscount);
                vDiver = root.findViewById(R.id.vDivider);
            }
        }
    }
}
