/*
 * Lists the signed-in user's collected questions, with the same lifecycle as the other collection
 * fragments. loadCollectedQues resets the presenter and loads the user's collected questions. It
 * serves both the first load in onViewCreated and every change the adapter reports. An
 * UpdateQuesListEvent from the UI bus instead calls reload without a reset. On failure, showError
 * puts the empty view into its retry state, and CollectedQuesUiController restores the prompt
 * leading to FlashActivity when a load returns nothing.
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
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Question;
import com.dalberex.ssds.ui.ds.event.UpdateQuesListEvent;
import com.dalberex.ssds.ui.ds.ui.adapter.CollectedQuesFragmentAdapter;
import com.dalberex.ssds.ui.ds.ui.flash.FlashActivity;
import com.squareup.otto.Subscribe;

public class CollectedQuesFragment extends AbsDataSetListFragment<Question> {

  /**
   * Stays 0 if no account is cached at onCreateView. It is read by the adapter, by every load and
   * by getUserId.
   */
  private long userId;
  private Activity activity;
  private EmptyView emptyView;
  private CollectedQuesFragmentAdapter adapter;

  public static Activity getHostActivity(CollectedQuesFragment fragment) {
    return fragment.activity;
  }

  public static void loadCollected(CollectedQuesFragment fragment) {
    fragment.loadCollectedQues();
  }

  public static EmptyView getEmptyView(CollectedQuesFragment fragment) {
    return fragment.emptyView;
  }

  public static long getUserId(CollectedQuesFragment fragment) {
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

  private void loadCollectedQues() {
    // Reset comes before load so that each call starts from a cleared presenter, whichever path
    // triggered it.
    presenter().reset();
    presenter().load(DsModel.model().getCollectedQues(userId));
  }

  @NonNull @Override
  public ArrayAdapter<Question> createDataSetAdapter(@NonNull ListView listView) {
    // Depends on initData having set userId.
    adapter = new CollectedQuesFragmentAdapter(getContext(), getFragmentManager(), userId);
    return adapter;
  }

  @NonNull @Override
  public DataSetHeaderListUiController createUiController(View contentView) {
    return new CollectedQuesUiController(this, contentView);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    initData();
    View view = inflater.inflate(R.layout.common_view_data_set_list, container, false);

    emptyView = view.findViewById(R.id.emptyView);
    // empty state for a list without collected questions
    emptyView.setView(8);
    emptyView.setToDoListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Closes the host activity before starting FlashActivity, which is built from that same
        // activity reference.
        activity.finish();
        startActivity(FlashActivity.actionView(activity));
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
    // The adapter field must be set by now, and it is assigned only in createDataSetAdapter.
    loadCollectedQues();
    adapter.setOnCollectedQuesListener(new CollectedQuesFragmentAdapter.OnCollectedQuesListener() {
      @Override public void collectedQues() {
        loadCollectedQues();
      }
    });
  }

  @Override public void showError(DataSetLoadAction action, @Nullable Exception e) {
    // error state with a retry action
    emptyView.setView(5);
    // This retry handler remains until a later empty result swaps it back to the no-items prompt.
    emptyView.setToDoListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter().load(DsModel.model().getCollectedQues(userId));
        presenter().reload();
      }
    });
  }

  @Subscribe
  public void updateList(UpdateQuesListEvent event) {
    // A null event is ignored, and any other event triggers a presenter reload without a reset.
    if (event == null) {
      return;
    }
    presenter().reload();
  }
}
