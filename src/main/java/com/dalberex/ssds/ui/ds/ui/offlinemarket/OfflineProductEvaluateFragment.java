/*
 * Lists one goods item's comments in a recycler data set, with four filter buttons. The buttons
 * pass the values 0 (all), 1 (good), 2 (middle) and 3 (bad) to getOfflineGoodsComment, and each
 * choice resets the presenter before loading. Every resume also fetches the comment counts in the
 * background and writes them into the button labels and the good-rating text. Tapping a comment
 * opens its detail screen with the order type. A MarketOrderEvent reloads the list, and resetData
 * switches to another goods id.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineProductEvaluateAdapter;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

/**
 * 地摊商品评价
 */
public class OfflineProductEvaluateFragment extends AbsDataSetRecyclerFragment
  implements View.OnClickListener, OfflineProductEvaluateAdapter.OnProductEvaluateListener {

	private static final String GOODS_ID_KEY = "EXTRA_GOODS_ID";
	/**
	 * Same extra name that the detail fragment uses when it forwards the order type.
	 */
	private static final String ORDER_TYPE_KEY = "EXTRA_GOODS_ORDER_TYPE";

	private Account account;
	private RadioButton allRadio;
	private RadioButton goodRadio;
	private RadioButton middleRadio;
	private RadioButton badRadio;
	private EmptyView emptyView;
	private TextView goodEvaluateRatioView;
	private OfflineProductEvaluateAdapter adapter;
	private long goodsId = 0;
	private int orderType;

	/**
	 * Runs the count request on the default thread pool while an indeterminate dialog shows. A
	 * null result leaves the labels unchanged, and an exception only shows a toast.
	 */
	private void loadCommentCount() {
		new ProgressDialogTask<Void, Void, GoodsCommentCount>(getFragmentManager(), null) {
			@Override
			public GoodsCommentCount doTask(Void... params) throws Exception {
				showIndeterminate(R.string.common__loading);
				return DsModel.model().getOfflineGoodsCommentTongJi(goodsId);
			}

			@Override
			public void onSuccess(GoodsCommentCount vo) {
				super.onSuccess(vo);
				if (vo == null) {
					return;
				}
				goodRadio.setText("好评(" + vo.wallComment + ")");
				middleRadio.setText("中评(" + vo.centreComment + ")");
				badRadio.setText("差评(" + vo.diffComment + ")");
				// For example, goodReputation 0.875 gives 87.5, rounded half-up to two places;
				// doubleValue drops trailing zeros, so the text reads 好评度87.5%.
				double goodReputation = vo.goodReputation * 100.0;
				BigDecimal b = new BigDecimal(goodReputation);
				double percent = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				goodEvaluateRatioView.setText("好评度" + percent + "%");
			}

			@Override
			public void onException(Exception e) {
				super.onException(e);
				Toaster.show(Skeleton.app(), e, "");
			}
		}.executeOnDefaultThreadPool();
	}

	private void bindViews(View view) {
		goodEvaluateRatioView = view.findViewById(R.id.tvGoodEvaluateRatio);
		allRadio = view.findViewById(R.id.rbAll);
		goodRadio = view.findViewById(R.id.rbGood);
		middleRadio = view.findViewById(R.id.rbMiddle);
		badRadio = view.findViewById(R.id.rbBad);
		emptyView = view.findViewById(R.id.emptyView);
		// The empty view has no action button; it only shows the no-evaluation image and tip.
		emptyView.setBtnVisibility(View.GONE);
		emptyView.setIvImageRes(R.drawable.common_icon_no_evaluation);
		emptyView.setTipText("暂无评价");
	}

	@Override
	public void showError(DataSetLoadAction action, @Nullable Exception e) {
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * The presenter is reset before the new filter's data set is loaded, so each filter starts
	 * fresh instead of continuing the previous one.
	 */
	private void loadComments(long goodsId, int Wall) {
		presenter().reset();
		presenter().load(DsModel.model().getOfflineGoodsComment(goodsId, Wall));
	}

	private void initEvent() {
		allRadio.setOnClickListener(this);
		goodRadio.setOnClickListener(this);
		middleRadio.setOnClickListener(this);
		badRadio.setOnClickListener(this);
		// Uses the adapter made in createDataSetAdapter, so this must run after the recycler is
		// set up.
		adapter.setOnProductEvaluateListener(this);
	}

	public static OfflineProductEvaluateFragment newInstance(long goodsId, int orderType) {
		OfflineProductEvaluateFragment evaluateFragment = new OfflineProductEvaluateFragment();
		Bundle bundle = new Bundle();
		bundle.putLong(GOODS_ID_KEY, goodsId);
		bundle.putInt(ORDER_TYPE_KEY, orderType);
		evaluateFragment.setArguments(bundle);
		return evaluateFragment;
	}

	@NonNull
	@Override
	public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
		adapter = new OfflineProductEvaluateAdapter(getActivity());
		return adapter;
	}

	@Override
	public void evaluationDetailsClick(GoodsCommentVo vo) {

		if (vo == null) {
			return;
		}

		Intent intent = OfflineEvaluationDetailsActivity.actionView(getContext(), vo.goodsId, vo.id);
		intent.putExtra("EXTRA_GOODS_ORDER_TYPE", orderType);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {

		// Maps each radio button to its filter value for loadComments.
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
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ds_fragment_product_evaluate, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the bus registration in onViewCreated, so no events arrive after the view is
		// gone.
		DsModel.uiBus().unregister(this);
	}

	//刷新商品评论一栏信息
	@Override
	public void onResume() {
		super.onResume();
		// The counts are refreshed every time the fragment resumes, not only when it first
		// appears.
		loadCommentCount();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle == null) {
			return;
		}

		// With no arguments the method returns above, so nothing is registered or loaded.
		DsModel.uiBus().register(this);
		goodsId = bundle.getLong(GOODS_ID_KEY);
		orderType = bundle.getInt(ORDER_TYPE_KEY);
		account = AccountCache.getInstance().getAccount();
		bindViews(view);
		// The first load is always the all filter (0).
		loadComments(goodsId, 0);
		initEvent();
	}

	@Subscribe
	public void orderChangeEvent(MarketOrderEvent event) {
		// Reloads the current data set for any MarketOrderEvent, whatever its type.
		presenter().reload();
	}

	public void resetData(long goodsId) {

		// The same goods id is ignored, so the list is not reloaded without need.
		if (this.goodsId == goodsId) {
			return;
		}

		this.goodsId = goodsId;
		// Switching goods always returns to the all filter, and the all button is checked to match
		// when the view exists.
		loadComments(goodsId, 0);
		// Before the view is made there is no filter to reset, and onResume loads the counts.
		if (allRadio != null) {
			allRadio.setChecked(true);
			loadCommentCount();
		}
	}
}
