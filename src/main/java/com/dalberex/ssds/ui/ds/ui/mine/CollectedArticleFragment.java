/*
 * Lists the articles the current user has collected, using the AbsDataSetListFragment machinery
 * with a CollectedArticleFragmentAdapter and an EmptyListUiController. The user id is taken from
 * AccountCache when the view is built. The list is rebuilt from DsModel.getCollectedArts when the
 * adapter reports a collect change or when an UpdateQuesListEvent of type 1 arrives on the UI bus.
 * The empty view's action switches between closing the screen, retrying after an error, and the
 * article opener set by the controller.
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
import com.dalberex.ssds.ui.ds.data.model.CollectedArticle;
import com.dalberex.ssds.ui.ds.event.UpdateQuesListEvent;
import com.dalberex.ssds.ui.ds.ui.adapter.CollectedArticleFragmentAdapter;
import com.squareup.otto.Subscribe;

public class CollectedArticleFragment extends AbsDataSetListFragment<CollectedArticle> {

    private long userId;
    private EmptyView emptyView;
    private Activity hostActivity;
    private CollectedArticleFragmentAdapter articleAdapter;
    private boolean busRegistered;

    /**
     * Package-level accessors used by EmptyListUiController and GoodArticleOpener.
     */
    EmptyView getEmptyView() {
        return emptyView;
    }

    Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * When no account is cached, userId keeps its previous value, which is 0 at first. Registering
     * with the UI bus lets updateList receive events; onDestroy unregisters.
     */
    private void setupAccountAndBus(){
        Account account = AccountCache.getInstance().getAccount();
        if (account != null){
            this.userId = account.userId;
        }
        hostActivity = getActivity();
        if (!busRegistered){
            DsModel.uiBus().register(this);
            busRegistered = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupAccountAndBus();

        View view = inflater.inflate(R.layout.common_view_data_set_list, container, false);

        emptyView = view.findViewById(R.id.emptyView);
        // Before any data arrives, tapping the empty view's action closes the host activity.
        emptyView.setView(9);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.finish();
            }
        });
        return view;
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        // The adapter gets the userId captured in setupAccountAndBus, so onCreateView must run
        // first.
        articleAdapter = new CollectedArticleFragmentAdapter(getContext(), getFragmentManager(), userId);
        return articleAdapter;
    }

    @NonNull
    @Override
    public DataSetHeaderListUiController createUiController(View view) {
        return new EmptyListUiController(this, view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // articleAdapter is only assigned in createDataSetAdapter, so that method must have run
        // before the listener below is attached.
        loadCollectedArticles();

        articleAdapter.setOnCollectedArticleListener(new CollectedArticleFragmentAdapter.OnCollectedArticleListener() {
            @Override
            public void collectedArticle() {
                loadCollectedArticles();
            }
        });
    }

    /**
     * reset clears the presenter before a fresh data set for userId is loaded.
     */
    private void loadCollectedArticles(){
        presenter().reset();
        presenter().load(DsModel.model().getCollectedArts(userId));
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        // On error the empty view switches to mode 5, and its action retries by loading a new data
        // set and then reloading.
        emptyView.setView(5);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter().load(DsModel.model().getCollectedArts(userId));
                presenter().reload();
            }
        });
    }

    // ◾️◽◾️◽ message logic ◾️◽◾️◽◾️
    @Subscribe
    public void updateList(UpdateQuesListEvent event){
        if (event==null){
            return;
        }else if (event.type == 1){
            loadCollectedArticles();
        }else {
            presenter().reload();    
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }
}
