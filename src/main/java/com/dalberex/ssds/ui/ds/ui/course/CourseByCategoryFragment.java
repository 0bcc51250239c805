/*
 * Shows one category's courses in a paged list and loads the first page lazily. The category id is
 * stored in the arguments by newInstance and read back in onViewCreated. The first load runs only
 * after both onActivityCreated and a visible hint have arrived, guarded so it happens once.
 * Scrolling reports the first visible position as a CanScrollUpdate event and asks the presenter
 * for more data, while pull-to-refresh only posts position 0 and stops the spinner. The empty view
 * switches states according to network and phone-state permission, and offers a retry on load
 * errors.
 */
package com.dalberex.ssds.ui.ds.ui.course;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.ui.dataset.DataSetLoaderPresenter;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.github.kayvannj.permission_utils.PermissionUtil;

public class CourseByCategoryFragment extends AbsDataSetListFragment {
    /**
     * Argument key: newInstance writes it, and onViewCreated reads it with 0 as the fallback.
     */
    private static final String CATEGORY_ID_KEY = "CATEGORY_ID";
    private long categoryId;
    private EmptyView emptyView;
    private boolean permissionGranted;
    private boolean activityCreated;
    private boolean userVisible;
    /**
     * Set once the first load is issued, so later visibility changes do not trigger another load;
     * the shown code never resets it.
     */
    private boolean loadRequested = false;

    /**
     * Called from both onActivityCreated and setUserVisibleHint, because either one may arrive
     * last. For example, a page hinted visible before its activity exists returns early here, and
     * onActivityCreated then issues the load. categoryId is already set by that point, since
     * onViewCreated runs before onActivityCreated.
     */
    private void loadCoursesIfReady() {
        if (!activityCreated || !userVisible || loadRequested) {
            return;
        }

        loadRequested = true;
        presenter().load(DsModel.model().getCourseList(categoryId));
    }

    public static CourseByCategoryFragment newInstance(long categoryId) {
        CourseByCategoryFragment fragment = new CourseByCategoryFragment();
        Bundle args = new Bundle();
        args.putLong(CATEGORY_ID_KEY, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView view) {
        return new CourseByCategoryAdapter(getActivity(), getChildFragmentManager());
    }

    @NonNull
    @Override
    public DataSetLoaderPresenter createPresenter() {
        return super.createPresenter();
    }

    @NonNull
    @Override
    public DataSetHeaderListUiController createUiController(View root) {
        // The controller is stored in the inherited uiController field before it is returned,
        // because onViewCreated later adds the header through it.
        uiController = new DataSetHeaderListUiController(root) {
            @NonNull
            @Override
            public ArrayAdapter createDataSetAdapter(@NonNull AbsListView listView) {
                return new CourseByCategoryAdapter(CourseByCategoryFragment.this.getActivity(),
                        CourseByCategoryFragment.this.getChildFragmentManager());
            }

            @Override
            public void onRefresh() {
                // Refresh does not reload any data; it posts position 0, then immediately stops
                // and disables the swipe gesture.
                DsModel.model().postToUi(new CanScrollUpdate(0));
                // hide pull to refresh
                hideReloading();
                disableSwipeRefreshing();
            }

            @Override
            public void showError(DataSetLoadAction loadAction, @Nullable Exception error) {

            }

            @Override
            public void showLoadError(DataSetLoadAction loadAction, @Nullable Exception error) {
                super.showLoadError(loadAction, error);
                // The reloading indicator is hidden after both failed and successful loads, so a
                // pending spinner never stays up.
                hideReloading();
            }

            @Override
            public void showLoadResult(DataSetLoadAction loadAction, @NonNull DataSet loaded) {
                super.showLoadResult(loadAction, loaded);
                hideReloading();
            }

            @Override
            public void onScrolledToLast() {

            }
        };
        SwipeRefreshLayout header = (SwipeRefreshLayout) uiController.find(R.id.swipe_refresh_empty);
        header.setRefreshing(false);
        return uiController;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        loadCoursesIfReady();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DsModel.uiBus().register(this);
        View root = inflater.inflate(R.layout.fragment_course_by_category, container, false);
        // The permission result is cached here and reused in onResume without checking again.
        permissionGranted = PermissionUtil.with(this).has("android.permission.READ_PHONE_STATE");

        // When the permission is held and there is no network, the empty view takes state 6 with
        // its button hidden; otherwise it takes state 18 and the button is left untouched.
        if (permissionGranted
                && !NetStateUtil.checkHasNetWork(getContext())) {
            emptyView = root.findViewById(R.id.emptyView);
            emptyView.setView(6);
            emptyView.setBtnVisibility(View.GONE);
        } else {
            emptyView = root.findViewById(R.id.emptyView);
            emptyView.setView(18);
        }

        SwipeRefreshLayout refreshLayout = root.findViewById(R.id.swipe_refresh_empty);
        refreshLayout.setRefreshing(false);

        prepareCourseList();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onListItemClick(ListView l, View view, int position, long id) {
        super.onListItemClick(l, view, position, id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Network is re-checked on every resume, switching to state 6 without a button if the
        // connection has dropped; nothing here switches the state back when the network returns.
        if (permissionGranted) {
            if (!NetStateUtil.checkHasNetWork(getContext())) {
                //没网
                emptyView.setView(6);
                emptyView.setBtnVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryId = getArguments().getLong(CATEGORY_ID_KEY, 0);

        // hide divider between items
        listView().setDividerHeight(0);

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_head_view, null);

        View viewHeader = headView.findViewById(R.id.viewHeader);
        LinearLayout.LayoutParams viewHeaderParams = (LinearLayout.LayoutParams) viewHeader.getLayoutParams();

        // Above Android M the header spacer is 1 pixel tall; on M and below it is 10dp converted
        // to pixels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            viewHeaderParams.height = 1;
        } else {
            viewHeaderParams.height = (int) AndroidUtils.dp2px(getContext(), 10);
        }

        viewHeader.setLayoutParams(viewHeaderParams);

        uiController.getListAdapter().addHeader(headView);
        listView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Posted on every scroll callback, so subscribers receive frequent updates; the
                // first visible index counts the header row.
                DsModel.model().postToUi(new CanScrollUpdate(firstVisibleItem));
                // Requests the next page when the last visible row is the last item in the list.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {//滑到最底部
                    // load more
                    presenter().loadMore();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        loadCoursesIfReady();
        // listView() is checked for null because the hint can arrive before the view exists;
        // otherwise the list jumps back to the top on each visibility change.
        if (listView() != null) {
            listView().setSelection(0);
        }
    }

    @Override
    public void showError(DataSetLoadAction loadAction, @Nullable Exception error) {
        // Puts the empty view into state 5 and turns its action into a retry that reloads through
        // the presenter.
        emptyView.setView(5);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter().reload();
            }
        });
    }

    private void prepareCourseList() {

    }
}
