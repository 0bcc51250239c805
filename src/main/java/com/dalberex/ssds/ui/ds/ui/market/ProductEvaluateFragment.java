/*
 * Lists one goods item's comments in a paged list, with filter buttons and a summary of counts and
 * the good-rating percentage. onViewCreated reads the goods id and order type, registers on the UI
 * bus, binds the views and loads all comments. Every onResume refreshes the counts through a
 * progress-dialog task. Filter buttons, resetData and MarketOrderEvent drive the list presenter,
 * and tapping a comment opens its detail page with the order type attached.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsCommentCount;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsCommentVo;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.market.adapter.ProductEvaluateAdapter;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

public class ProductEvaluateFragment extends AbsDataSetRecyclerFragment
        implements View.OnClickListener, ProductEvaluateAdapter.OnProductEvaluateListener {

    private static final String goodsIdExtraKey = "EXTRA_GOODS_ID";
    /**
     * The same name is used as the extra on the detail intent and matches the name
     * ProductDetailFragment puts on the intents it starts.
     */
    private static final String orderTypeExtraKey = "EXTRA_GOODS_ORDER_TYPE";
    private RadioButton allRadio, goodRadio, middleRadio, badRadio;
    private TextView ratioText;
    private EmptyView emptyView;
    /**
     * Holds 0 until the arguments are read; resetData compares new ids against it.
     */
    private long goodsId = 0;
    private int orderType;
    private Account account;
    private ProductEvaluateAdapter adapter;

    /**
     * Fetches counts off the UI thread behind a loading dialog and writes them into the filter
     * labels and ratio text. The percentage is rounded half-up to two places: a goodReputation of
     * 0.5 becomes 50.0, and doubleValue drops the trailing zero, so it shows as "50.0%".
     */
    private void loadCommentStats() {
        new ProgressDialogTask<Void, Void, GoodsCommentCount>(
                getFragmentManager(), null) {

            @Override
            public GoodsCommentCount doTask(Void... v) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getGoodsCommentTongJi(goodsId);
            }

            @Override
            public void onSuccess(GoodsCommentCount ret) {
                super.onSuccess(ret);
                // A null result keeps the previous labels.
                if (ret == null) return;
                goodRadio.setText("好评(" + ret.wallComment + ")");
                middleRadio.setText("中评(" + ret.centreComment + ")");
                badRadio.setText("差评(" + ret.diffComment + ")");
                double dLine = ret.goodReputation * 100;
                BigDecimal b = new BigDecimal(dLine);
                double percent = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                ratioText.setText("好评度" + percent + "%");
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(Skeleton.app(), ex, "");

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The empty view is set up with no button and a no-evaluation image and tip.
     */
    private void bindViews(View v) {
        ratioText = v.findViewById(R.id.tvGoodEvaluateRatio);
        allRadio = v.findViewById(R.id.rbAll);
        goodRadio = v.findViewById(R.id.rbGood);
        middleRadio = v.findViewById(R.id.rbMiddle);
        badRadio = v.findViewById(R.id.rbBad);
        emptyView = v.findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_icon_no_evaluation);
        emptyView.setTipText("暂无评价");
    }

    /**
     * Resetting first clears the previous filter's pages so that results of two types never mix in
     * one list.
     */
    private void loadComments(long goodsId, int type) {
        presenter().reset();
        presenter().load(DsModel.model().getGoodsComment(goodsId, type));
    }

    /**
     * Relies on createDataSetAdapter having run, since adapter is assigned only there.
     */
    private void initEvent() {
        allRadio.setOnClickListener(this);
        goodRadio.setOnClickListener(this);
        middleRadio.setOnClickListener(this);
        badRadio.setOnClickListener(this);
        adapter.setOnProductEvaluateListener(this);
    }

    public static ProductEvaluateFragment newInstance(long goodsId, int orderType) {
        ProductEvaluateFragment frag = new ProductEvaluateFragment();
        Bundle args = new Bundle();
        args.putLong(goodsIdExtraKey, goodsId);
        args.putInt(orderTypeExtraKey, orderType);
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView listView) {
        // Keeps the adapter so initEvent can attach the item-click listener.
        adapter = new ProductEvaluateAdapter(getActivity());
        return adapter;
    }

    @Override
    public void evaluationDetailsClick(GoodsCommentVo item) {
        // Null items are ignored; otherwise the detail page gets the item's goods id and comment
        // id.
        if (item == null) return;
        Intent intent = EvaluationDetailsActivity.actionView(getContext(), item.goodsId, item.id);
        intent.putExtra(orderTypeExtraKey, orderType);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Button ids map to comment types: all 0, good 1, middle 2, bad 3.
        if (v.getId() == R.id.rbAll) {
            loadComments(goodsId, 0);
        } else if (v.getId() == R.id.rbGood) {
            loadComments(goodsId, 1);
        } else if (v.getId() == R.id.rbMiddle) {
            loadComments(goodsId, 2);
        } else if (v.getId() == R.id.rbBad) {
            loadComments(goodsId, 3);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ds_fragment_product_evaluate, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated.
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so counts refresh when returning from another screen, such as a
        // detail page.
        loadCommentStats(); // 刷新产品评价
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle args = getArguments();
        if (args == null) {
            return;
        }

        DsModel.uiBus().register(this);
        goodsId = args.getLong(goodsIdExtraKey);
        orderType = args.getInt(orderTypeExtraKey);
        account = AccountCache.getInstance().getAccount();
        bindViews(view);
        loadComments(goodsId, 0);
        initEvent();
    }

    @Subscribe
    public void orderChangeEvent(MarketOrderEvent event) {
        // Reloads the current list under whatever filter is active, for any order event type.
        presenter().reload();
    }

    public void resetData(long goodsid) {
        // The same id does nothing, which avoids reloading when the caller repeats the current
        // goods.
        if (goodsId == goodsid) {
            return;
        }
        goodsId = goodsid;
        loadComments(goodsid, 0);
        // Before the view is made there is no filter to reset, and onResume loads the counts.
        if (allRadio != null) {
            allRadio.setChecked(true);
            loadCommentStats();
        }
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        // Any load failure shows the empty view; the exception itself is not shown.
        emptyView.setVisibility(View.VISIBLE);
    }
}
