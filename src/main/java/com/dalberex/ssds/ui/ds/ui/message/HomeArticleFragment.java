/*
 * Shows the articles for one id as a vertical list, with an empty view when there is nothing to
 * show. newInstance packs the id and title into the arguments. onCreateView builds the list and
 * sets the empty view's first state, and onViewCreated reads the arguments and starts
 * getHomeArticle. That method loads the articles off the main thread and, on success, installs a
 * fresh adapter whose rows log an analytics event and open the article link. The fragment
 * registers with the UI bus in onCreateView and unregisters in onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.HomeArticle;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeArticleFragment extends Fragment {

    /**
     * Argument key written by newInstance and read back in onViewCreated; ARG_TITLE_KEY works the
     * same way for the title.
     */
    private static final String ARG_ID_KEY = "EXTRA_ID";
    private EmptyView emptyView;
    private RecyclerView listView;
    /**
     * Set from the arguments in onViewCreated, defaulting to 0 when the key is missing, and read
     * by the background task.
     */
    private long articleId;
    private static final String ARG_TITLE_KEY = "EXTRA_TITLE";
    private String articleTitle;
    /**
     * Backing list handed to each new adapter; it is cleared and refilled on every successful
     * load.
     */
    private List<HomeArticle> articles = new ArrayList<>();

    public HomeArticleFragment() {
    }

    /**
     * Runs the fetch through ProgressDialogTask on the default pool: doTask fetches, then
     * onSuccess or onException updates the views.
     */
    private void getHomeArticle() {
        new ProgressDialogTask<Void, Void, List<HomeArticle>>(getFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                // The failure path shows the empty view in the same state as an empty result; the
                // toast needs resources, so it is only shown while the fragment is still added.
                emptyView.setView(17);
                emptyView.setVisibility(View.VISIBLE);
                if (HomeArticleFragment.this.isAdded()) {
                    Toaster.show(HomeArticleFragment.this.getActivity(), exception, HomeArticleFragment.this.getResources().getString(R.string.common__error_toast));
                }
            }

            @Override
            public List<HomeArticle> doTask(Void... params) throws Exception {
                // Runs off the main thread and reads articleId, so the id must be stored before
                // this task is started, as onViewCreated does.
                return DsModel.model().getHomeArticle(articleId);
            }

            @Override
            public void onSuccess(final List<HomeArticle> result) {
                super.onSuccess(result);
                // A null or empty result shows the empty view but still falls through, so an
                // adapter with an empty list is installed.
                if (result == null || result.size() == 0) {
                    emptyView.setView(17);
                    emptyView.setVisibility(View.VISIBLE);
                }
                // Clearing before adding makes the list mirror this result only; a null result
                // leaves it empty.
                articles.clear();
                if (result != null) {
                    articles.addAll(result);
                }
                // Rows bind from result by position rather than from articles; at this point both
                // hold the same items in the same order.
                BaseQuickAdapter<HomeArticle, BaseViewHolder> bannerBaseQuickAdapter = new BaseQuickAdapter<HomeArticle, BaseViewHolder>(listView, R.layout.item_home_article, articles) {
                    @Override
                    public void convert(BaseViewHolder helper, HomeArticle item, final int position, boolean isScrolling) {
                        TextView llDesc = (TextView) helper.getView(R.id.llDesc);
                        TextView llDesc2 = (TextView) helper.getView(R.id.llDesc2);
                        TextView tvDate = (TextView) helper.getView(R.id.tvDate);
                        RoundRectImageView ivAvatar = (RoundRectImageView) helper.getView(R.id.ivAvatar);
                        TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);
                        TextView tvDesc = (TextView) helper.getView(R.id.tvDesc);
                        RelativeLayout rlMain = (RelativeLayout) helper.getView(R.id.rlMain);
                        Skeleton.component().appNavigator().loadUrlToImageView(ivAvatar, getContext(), result.get(position).coverImgStr);
                        tvTitle.setText(result.get(position).title);
                        tvDesc.setText(result.get(position).introduction);
                        if (!TextUtils.isEmpty(result.get(position).publishTime + "")) {
                            tvDate.setText(DateTimeUtils.longToString(result.get(position).publishTime, "yyyy-MM-dd"));
                        }
                        // With one keyword only the first label is filled and the second is
                        // hidden. With two or more, the first two are shown and the rest are
                        // ignored. With null or no keywords, the first label is cleared and the
                        // second is hidden.
                        if (result.get(position).keywords != null && result.get(position).keywords.size() == 1) {
                            llDesc.setText(result.get(position).keywords.get(0));
                            llDesc2.setVisibility(View.GONE);
                        } else if (result.get(position).keywords != null && result.get(position).keywords.size() > 1) {
                            llDesc.setText(result.get(position).keywords.get(0));
                            llDesc2.setText(result.get(position).keywords.get(1));
                            llDesc2.setVisibility(View.VISIBLE);
                        } else {
                            llDesc.setText("");
                            llDesc2.setVisibility(View.GONE);
                        }
                        rlMain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap is logged with the article id and title before any
                                // navigation, so it is recorded even when the link is empty.
                                Map<String, Object> value = new HashMap<>();
                                value.put("unionId", result.get(position).id);
                                value.put("title", result.get(position).title);
                                MobclickAgent.onEventObject(getActivity(), "home_article_article", value);
                                // A null or empty link ends the tap after the analytics event.
                                if (result.get(position).articleUrl != null && !TextUtils.isEmpty(result.get(position).articleUrl)) {
                                    // URLs outside the app's own scheme open in the in-app web view
                                    if (!result.get(position).articleUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                                        startActivity(WebArticleActivity.actionView(getActivity(), result.get(position).articleUrl));
                                    } else {
                                        // Links in the app's own scheme go out as a VIEW intent,
                                        // so the system picks the activity registered for that
                                        // scheme.
                                        Intent intent = new Intent();
                                        intent.setData(Uri.parse(result.get(position).articleUrl));
                                        intent.setAction("android.intent.action.VIEW");
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    }
                };
                listView.setAdapter(bannerBaseQuickAdapter);
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * For example, newInstance(42, "News") stores 42 under EXTRA_ID and "News" under EXTRA_TITLE,
     * and onViewCreated reads them back.
     */
    public static HomeArticleFragment newInstance(long articleId, String title) {
        HomeArticleFragment fragment = new HomeArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_ID_KEY, articleId);
        bundle.putString(ARG_TITLE_KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; both lifecycle points must
        // stay in step.
        DsModel.uiBus().register(HomeArticleFragment.this);
        View v = inflater.inflate(R.layout.common_view_data_set_home, container, false);
        emptyView = v.findViewById(R.id.emptyView);
        listView = v.findViewById(R.id.listView);
        listView.setNestedScrollingEnabled(false);
        listView.setFocusableInTouchMode(false);
        listView.setHasFixedSize(true);
        // One span with one-column spacing of 20 dp, converted to pixels, makes the grid act as a
        // spaced vertical list.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        listView.addItemDecoration(new GridSpacingItemDecoration(1, Utils.dp2px(getActivity(), 20), false));
        // The empty view's state depends on the phone-state permission being held while there is
        // no network; only that case also hides its button. Visibility is not changed here.
        if (PermissionUtil.with(this).has(Manifest.permission.READ_PHONE_STATE) && !NetStateUtil.checkHasNetWork(getContext())) {
            emptyView = v.findViewById(R.id.emptyView);
            emptyView.setView(6);
            emptyView.setBtnVisibility(View.GONE);
        } else {
            emptyView = v.findViewById(R.id.emptyView);
            emptyView.setView(17);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(HomeArticleFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the title on every resume, not just the first display.
        Map<String, Object> value = new HashMap<>();
        value.put("title", articleTitle);
        MobclickAgent.onEventObject(getActivity(), "home_article_title", value);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        emptyView = view.findViewById(R.id.emptyView);
        // Without arguments the method returns early, before super.onViewCreated, so nothing is
        // loaded.
        if (bundle == null) {
            return;
        }
        articleId = bundle.getLong(ARG_ID_KEY, 0);
        articleTitle = bundle.getString(ARG_TITLE_KEY);
        super.onViewCreated(view, savedInstanceState);
        getHomeArticle();
        // The task has only been started at this point, so hiding the button happens before any
        // result callback runs.
        emptyView.setBtnVisibility(View.GONE);
    }
}
