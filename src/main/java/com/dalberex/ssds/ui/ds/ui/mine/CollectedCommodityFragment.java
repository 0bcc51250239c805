/*
 * Shows the signed-in user's collected goods as a list fragment built on AbsDataSetListFragment.
 * onCreateView reads the user id, keeps the host activity and registers on the UI bus, then
 * inflates the shared list layout and sets up the empty view. onViewCreated starts the first load
 * and hooks the adapter callback. Every refresh path goes through loadCollectedGoods, which resets
 * the presenter and loads afresh: the adapter callback, a QuestionAnswerEvent from the bus, and a
 * package class calling loadCollected. CollectedCommodityUiController, created here, reads the
 * empty view through getEmptyView after each load result.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.QuestionAnswerEvent;
import com.dalberex.ssds.ui.ds.ui.adapter.CollectedCommodityAdapter;
import com.squareup.otto.Subscribe;

public class CollectedCommodityFragment extends AbsDataSetListFragment<GoodsData> {

  /**
   * Stays 0, the long default, when no account is cached, and that value is then passed unchanged
   * to the model query and the adapter.
   */
  private long userId;
  private Activity activity;
  private EmptyView emptyView;
  private CollectedCommodityAdapter adapter;

  /**
   * These static accessors expose private state to the controller and listener classes in this
   * package.
   */
  public static Activity getHostActivity(CollectedCommodityFragment fragment) {
    return fragment.activity;
  }

  public static void loadCollected(CollectedCommodityFragment fragment) {
    fragment.loadCollectedGoods();
  }

  public static EmptyView getEmptyView(CollectedCommodityFragment fragment) {
    return fragment.emptyView;
  }

  private void initData() {
    Account account = AccountCache.getInstance().getAccount();
    if (account != null) {
      userId = account.userId;
    }
    activity = getActivity();
    if (!DsModel.uiBus().hasRegistered(this)) {
      DsModel.uiBus().register(this);
    }
  }

  private void loadCollectedGoods() {
    // Reset runs before each load, so every refresh starts from a cleared presenter. A thrown
    // ApiException is only printed, which leaves the presenter reset with no new load started.
    presenter().reset();
    try {
      presenter().load(DsModel.model().collectionGoods(userId));
    } catch (ApiException e) {
      e.printStackTrace();
    }
  }

  /**
   * Any QuestionAnswerEvent posted on the UI bus triggers a full reset and reload, and the event's
   * contents are ignored. Events arrive only between the register call in initData and the
   * unregister call in onDestroy.
   */
  @Subscribe
  public void collectionEvent(QuestionAnswerEvent collectionSuccess) {
    loadCollectedGoods();
  }

  @Override public void showError(DataSetLoadAction action, @Nullable Exception e) {

  }

  @NonNull @Override
  public ArrayAdapter<GoodsData> createDataSetAdapter(@NonNull ListView listView) {
    // Reads userId, so initData must already have run from onCreateView. The adapter is also kept
    // in a field because onViewCreated sets its listener.
    adapter = new CollectedCommodityAdapter(getContext(), getFragmentManager(), userId);
    return adapter;
  }

  @NonNull @Override
  public DataSetHeaderListUiController createUiController(View contentView) {
    return new CollectedCommodityUiController(this, contentView);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Runs before inflation so that userId, activity and the bus registration are in place before
    // createDataSetAdapter and the first load read them.
    initData();
    View view = inflater.inflate(R.layout.common_view_data_set_list, container, false);

    emptyView = view.findViewById(R.id.emptyView);
    // empty state for a list without collected goods
    emptyView.setView(19);
    emptyView.setToDoListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Finishes the host activity first, then starts the market home screen from this
        // fragment's context.
        activity.finish();
        startActivity(Skeleton.component().dsNavigator().gotoMarketHome(getContext()));
      }
    });

    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Balances the register call in initData, so no bus events reach the fragment after this.
    DsModel.uiBus().unregister(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter field is assigned only in createDataSetAdapter, so this relies on that method
    // having run by the time super.onViewCreated returns.
    loadCollectedGoods();
    // When the adapter reports a change to a collected item, the whole list is reset and reloaded.
    adapter.setOnCollectedCommodityListener(new CollectedCommodityAdapter.OnCollectedCommodityListener() {
      @Override public void collectedCommodity() {
        loadCollectedGoods();
      }
    });
  }
}
