/*
 * Lists the signed-in user's collected Great items, following the same lifecycle as the other
 * collection fragments. onCreateView reads the user id, keeps the activity and joins the UI bus,
 * and onViewCreated runs the first load. Unlike the commodity list, loadCollectedGreat does not
 * reset the presenter, so the adapter callback resets before calling it, while an
 * UpdateGreatListEvent only asks the presenter to reload. A load failure switches the empty view
 * to a retry state, and CollectedGreatUiController switches it back to the find-Great prompt when
 * a load returns nothing.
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

import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.UpdateGreatListEvent;
import com.dalberex.ssds.ui.ds.ui.adapter.CollectedGreatFragmentAdapter;
import com.dalberex.ssds.ui.ds.ui.home.FindGreatActivity;
import com.squareup.otto.Subscribe;

public class CollectedGreatFragment extends AbsDataSetListFragment<Great> {

  /**
   * Stays 0 when no account is cached. getUserId hands this value to classes in the package.
   */
  private long userId;
  private Activity activity;
  private EmptyView emptyView;
  private CollectedGreatFragmentAdapter adapter;

  public static Activity getHostActivity(CollectedGreatFragment fragment) {
    return fragment.activity;
  }

  public static void loadCollected(CollectedGreatFragment fragment) {
    fragment.loadCollectedGreat();
  }

  public static EmptyView getEmptyView(CollectedGreatFragment fragment) {
    return fragment.emptyView;
  }

  public static long getUserId(CollectedGreatFragment fragment) {
    return fragment.userId;
  }

  private void initData() {
    Account account = AccountCache.getInstance().getAccount();
    if (account != null) {
      userId = account.userId;
    }
    activity = getActivity();
    DsModel.uiBus().register(this);
  }

  private void loadCollectedGreat() {
    // Does not clear the presenter, so callers that need a cleared list, such as the adapter
    // callback, reset before calling this.
    presenter().load(DsModel.model().getCollectedGreat(userId));
  }

  @NonNull @Override
  public ArrayAdapter<Great> createDataSetAdapter(@NonNull ListView listView) {
    // Needs userId from initData, which onCreateView runs.
    adapter = new CollectedGreatFragmentAdapter(getContext(), getFragmentManager(), userId);
    return adapter;
  }

  @NonNull @Override
  public DataSetHeaderListUiController createUiController(View contentView) {
    return new CollectedGreatUiController(this, contentView);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Sets userId and activity before the adapter and the first load use them.
    initData();
    View view = inflater.inflate(R.layout.common_view_data_set_list, container, false);

    emptyView = view.findViewById(R.id.emptyView);
    // empty state for a list without collected greats
    emptyView.setView(7);
    emptyView.setToDoListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Opens the Great search screen using the activity captured in initData.
        startActivity(FindGreatActivity.actionView(activity));
      }
    });

    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initData.
    DsModel.uiBus().unregister(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadCollectedGreat();
    adapter.setOnCollectedGreatListener(new CollectedGreatFragmentAdapter.OnCollectedGreatListener() {
      @Override public void collectedGreat() {
        // Resets first because loadCollectedGreat does not clear the presenter itself.
        presenter().reset();
        loadCollectedGreat();
      }
    });
  }

  @Subscribe
  public void reloadList(UpdateGreatListEvent event) {
    // A null event is ignored. Otherwise the presenter reloads without the reset that the adapter
    // callback does.
    if (event != null) {
      presenter().reload();
    }
  }

  @Override public void showError(DataSetLoadAction action, @Nullable Exception e) {
    // error state with a retry action
    emptyView.setView(5);
    // This retry handler stays on the empty view until showLoadResult replaces it after an empty
    // result.
    emptyView.setToDoListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter().load(DsModel.model().getCollectedGreat(userId));
        presenter().reload();
      }
    });
  }
}
