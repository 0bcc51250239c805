/*
 * Shows the reward ranking of one live session as a paged list, plus a row with the current user's
 * own ranking. setData and setRefresh store the session id and start background loads.
 * getAwardRanking fetches page 1 of 20 entries and passes the first three imIds, or fewer, to the
 * listener. loadMoreRank appends later pages whenever the refresh view asks for more. mLoadPage,
 * awardRankingCount and noMoreData are shared by these callbacks to decide when paging stops. The
 * view fields are assigned in onViewCreated, so the public setters need the view to exist.
 */
package com.tencent.qcloud.xiaozhibo.audience.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.dalberex.ssds.common.recyclerview.decoration.SpacingDecoration;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.audience.NoMoreDataFooterView;
import com.tencent.qcloud.xiaozhibo.audience.SimpleAdapter;
import com.tencent.qcloud.xiaozhibo.data.AwardRanking;
import com.tencent.qcloud.xiaozhibo.data.AwardRankingPage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardFragment extends Fragment implements View.OnClickListener{

    private LinearLayout     llNoAward;
    private RelativeLayout   rlMine;
    private ImageView        ivRank;
    private TextView         tvRank;
    private TextView         tvName;
    private TextView         tvAmount;
    private CircleImageView  ivAvatar;
    private ImageView        ivFateLevel;

    private XRefreshView     nsRank;
    private RecyclerView     lvRank;
    private TextView         tvOption;

    private SimpleAdapter mAdapter;
    /**
     * Set from the count of each page-1 reply and compared with mLoadPage*20 in onLoadMore to
     * decide whether another page exists.
     */
    private int awardRankingCount = 0;//打赏排名的总条数
    /**
     * This is the 1-based page number last requested; loadMoreRank moves it back when a request
     * fails.
     */
    private int mLoadPage = 1;//分页时的page
    /**
     * While this is true, pull-up, the scroll-to-bottom check and onLoadMore start no request; a
     * pull-down refresh or setRefresh clears it.
     */
    private boolean noMoreData = false;

    private Account account;
    private OnLeaderBoardListener mListener;
    private long mLiveId;
    /**
     * Holds the imIds of up to three top entries from the last page-1 load, in ranking order.
     */
    private List<String> rankingTopList;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getAwardRanking does nothing while this account is null, so a missing login leaves the
        // list empty.
        account = AccountCache.getInstance().getAccount();
        initView(view);
        initRefresh();
        initEvent();
    }

    private void initEvent() {
        tvOption.setOnClickListener(this);
    }

    private void initView(View view) {
        nsRank   = view.findViewById(R.id.nsRank);
        lvRank   = view.findViewById(R.id.lvRank);
        llNoAward= view.findViewById(R.id.llNoAward);
        rlMine   = view.findViewById(R.id.rlMine);
        tvRank   = view.findViewById(R.id.tvRank);
        tvName   = view.findViewById(R.id.tvName);
        tvAmount = view.findViewById(R.id.tvAmout);
        ivRank   = view.findViewById(R.id.ivRank);
        ivFateLevel = view.findViewById(R.id.ivFateLevel);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvOption = view.findViewById(R.id.tvOption);

        lvRank.setLayoutManager(new LinearLayoutManager(getActivity()));//设置布局
        lvRank.addItemDecoration(new SpacingDecoration(0,0, false));
    }

    private void initRefresh() {
        nsRank.setPinnedTime(1000);
        nsRank.setMoveForHorizontal(true);
        nsRank.setPullLoadEnable(true);
        nsRank.setAutoLoadMore(true);
        nsRank.enableReleaseToLoadMore(false);
        nsRank.enableRecyclerViewPullUp(true);
        nsRank.enablePullUpWhenLoadCompleted(true);
        // The listener is installed only after the refresh view settings above, and it creates the
        // adapter that lvRank uses.
        initRankingEvent();//设置加载监听
    }

    /**
     * 初始化排行榜的RecyclerView的事件
     */
    private void initRankingEvent() {
        //加载更多布局
        NoMoreDataFooterView footView = new NoMoreDataFooterView(Skeleton.app());
        // A load-more request from the footer is routed to the refresh view, so it passes through
        // the same noMoreData and page checks in onLoadMore.
        footView.setOnLoadMoreListener(new NoMoreDataFooterView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                nsRank.notifyLoadMore();
            }
        });
        mAdapter = new SimpleAdapter(Skeleton.app());
        mAdapter.setCustomLoadMoreView(footView);
        lvRank.setAdapter(mAdapter);

        nsRank.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown){
                // After a 500 ms delay, page 1 is reloaded non-silently so the list is replaced,
                // and then the page counter and end flag are reset.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAwardRanking(false);
                        mLoadPage = 1;
                        noMoreData = false;
                        nsRank.stopRefresh();
                    }
                },500);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                // When the end has already been reached, the spinner stops at once and no request
                // is made.
                if (noMoreData){
                    nsRank.stopLoadMore();
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, with a count of 45: on page 1, 45 > 20 loads page 2; on
                        // page 2, 45 > 40 loads page 3; on page 3, 45 > 60 fails, so loading is
                        // marked complete.
                        if (awardRankingCount>mLoadPage*20){
                            mLoadPage++;
                            loadMoreRank();
                        } else {
                            noMoreData = true;
                            nsRank.setLoadComplete(true);
                        }
                    }
                },500);
            }
        });
        // 设置滑动监听，滑到底部时加载更多
        lvRank.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when the list cannot move further down, so any
                // scroll state change at the bottom requests the next page.
                if (!recyclerView.canScrollVertically(1) ) {
                    if (noMoreData) return;
                    nsRank.notifyLoadMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zb_fragment_leader_board, container, false);
    }

    public void setData(long liveId) {
        // Loading with isSilence true leaves the list and the empty view untouched; it only
        // updates awardRankingCount and the top-three report to the listener.
        mLiveId = liveId;
        getAwardRanking(true); //获取打赏排行榜
        getMyAward();   //获取个人排名
    }

    /**
     * 设置购买按钮、个人排名栏和列表底部边距的显示状态，并重新加载排行榜
     */
    public void setRefresh(int liveChargeType , int liveRole , int tea) {
        // Paging restarts from page 1. The three arguments decide whether the purchase button, the
        // personal row and the bottom margin are shown.
        mLoadPage = 1;//初始分页第一页，刷新
        noMoreData = false;
        int marginBottom = (int) AndroidUtils.dp2px(Skeleton.app(), 70.0f);
        // The purchase button appears only when liveRole and tea both differ from 1 and the charge
        // type is 0.
        if (liveRole != 1 && tea != 1 && liveChargeType == 0){
            tvOption.setVisibility(View.VISIBLE);
            tvOption.setText(getString(R.string.pay_course));
        } else {
            tvOption.setVisibility(View.GONE);
        }
        // New ConstraintLayout params that match the parent in both directions replace the ones
        // nsRank had. For charge type 0 they get a 70 dp bottom margin to leave room for the bar
        // below.
        ViewGroup.MarginLayoutParams nsRankLayout = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (liveChargeType != 0){
            nsRankLayout.bottomMargin = 0;
            nsRank.setLayoutParams(nsRankLayout);
            rlMine.setVisibility(View.GONE);
        } else {
            nsRankLayout.bottomMargin = marginBottom;
            nsRank.setLayoutParams(nsRankLayout);
            // With charge type 0, the personal row is shown only when liveRole or tea equals 1,
            // which is the opposite of the case that shows the purchase button.
            if (liveRole != 1 && tea != 1){
                rlMine.setVisibility(View.GONE);
            } else {
                rlMine.setVisibility(View.VISIBLE);
            }
        }
        //初始化数据
        getAwardRanking(false); //获取打赏排行榜
        // The personal ranking is fetched only for charge type 0, the only case in which rlMine
        // can be visible.
        if (liveChargeType == 0){
            getMyAward();   //获取个人排名
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // If no listener has been set, a click on the purchase button does nothing.
        if (id == R.id.tvOption) {
            if (mListener!=null){
                mListener.payLiveOrder();
            }

        }
    }


    /**
     * The host implements this interface to start a purchase, and to receive the top-ranked imIds
     * after each page-1 load.
     */
    public interface OnLeaderBoardListener{
        void payLiveOrder();
        void refreshMsgMerge(List<String> rankingTopList);//刷新 打赏的显示
    }

    public void setOnLeaderBoardListener(OnLeaderBoardListener listener){
        mListener = listener;
    }

    /**
     * When isSilence is true, a failure keeps the current list on screen, and a success leaves the
     * adapter, visibility and load state unchanged.
     */
    private void getAwardRanking(final boolean isSilence) {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, AwardRankingPage>(getFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Once the fragment is detached, the error is neither shown in the views nor
                // toasted.
                if (!isAdded()){
                    return;
                }
                if (!isSilence) {
                    llNoAward.setVisibility(View.VISIBLE);
                    nsRank.setVisibility(View.GONE);
                }
                Toaster.show(Skeleton.app(), e, getString(R.string.common__error_toast));
            }

            @Override
            public AwardRankingPage doTask(Void... params) throws Exception {
                return TCModel.model().getAwardRanking(mLiveId,1,20);
            }

            @Override
            public void onSuccess(AwardRankingPage result) {
                super.onSuccess(result);
                if (result == null) return;
                // The count is stored even on silent loads, so later onLoadMore checks use the
                // newest total.
                awardRankingCount = result.count;
                int size = result.datas.size();
                List<AwardRanking> rankingList = result.datas;
                if (!isSilence){
                    if ( rankingList.size() == 0) {//没有打赏排名
                        llNoAward.setVisibility(View.VISIBLE);
                        nsRank.setVisibility(View.GONE);
                    } else {//有打赏排行
                        llNoAward.setVisibility(View.GONE);
                        nsRank.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setData(rankingList);
                    // Fewer than 20 entries means page 1 is the whole list, for example 12
                    // entries. With exactly 20, loading stays open, and onLoadMore then stops on
                    // the check 20 > 20.
                    if (size < 20) {//判断刷新了多少条
                        nsRank.setLoadComplete(true);
                        noMoreData = true;
                    }else {
                        nsRank.setLoadComplete(false);
                    }
                }
                // The list is rebuilt on every successful load and sent to the listener even when
                // it is empty.
                rankingTopList = new ArrayList<>();
                if (rankingList.size()>=1){
                    rankingTopList.add(rankingList.get(0).imId);
                }
                if (rankingList.size()>=2){
                    rankingTopList.add(rankingList.get(1).imId);
                }
                if (rankingList.size()>=3){
                    rankingTopList.add(rankingList.get(2).imId);
                }
                if (mListener!=null){
                    mListener.refreshMsgMerge(rankingTopList);//刷新 打赏的显示
                }

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 用户个人排行信息
     */
    private void getMyAward() {
        // The account is re-read from the cache here but is not checked before the request.
        account = AccountCache.getInstance().getAccount();
        new ProgressDialogTask<Void, Void, AwardRanking>(getFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                if (!isAdded()){
                    return;
                }
                Toaster.show(Skeleton.app(), e, getString(R.string.common__error_toast));
            }

            @Override
            public AwardRanking doTask(Void... params) throws Exception {
                return TCModel.model().getMyAward(mLiveId);
            }

            @Override
            public void onSuccess(AwardRanking result) {
                super.onSuccess(result);
                // A null result leaves the personal row as it was.
                if (result == null) return;
                setAwardValues(result);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 设置打赏数据
     */
    private void setAwardValues(AwardRanking result) {
        if (result == null)return;
        float amountOfRewards = result.amount;
        // A zero amount shows a placeholder text; any other value shows the float's string form,
        // so 12.5 appears as "12.5" and 10 as "10.0".
        if (amountOfRewards == 0){
            tvAmount.setText("暂无贡献");
        } else {
            tvAmount.setText(String.valueOf(amountOfRewards));
        }
        String userName = result.userName;
        if (userName!=null){
            tvName.setText(userName);
        }
        String ranking = result.currentRanking;
        // A missing rank shows "-" but keeps the earlier visibility of tvRank and ivRank and the
        // earlier level icon.
        if (ranking == null || TextUtils.isEmpty(ranking)){
            tvRank.setText("-");
        }else {
            int rank = Integer.parseInt(result.currentRanking);
            tvRank.setText(result.currentRanking);
            //显示前三名
            if (rank == 1){
                // Ranks 1 to 3 hide the number and show the matching medal image; any other rank
                // shows the number in grey.
                tvRank.setVisibility(View.GONE);
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.drawable.ic_reward_no1);
            }else if (rank == 2){
                tvRank.setVisibility(View.GONE);
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.drawable.ic_reward_no2);
            }else if (rank == 3){
                tvRank.setVisibility(View.GONE);
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.drawable.ic_reward_no3);
            }else {
                tvRank.setVisibility(View.VISIBLE);
                ivRank.setVisibility(View.GONE);
                tvRank.setTextColor(Color.parseColor("#666666"));
            }
            // The level icon is chosen only when a rank is present. A null level, or one that
            // matches none of the listed names, gets the last drawable.
            String level = result.fateLevel;
            if ("翰林文圣".equals(level)){
                ivFateLevel.setImageResource(R.drawable.ic_fate_level_hlws);
            }else if ("大学士".equals(level)){
                ivFateLevel.setImageResource(R.drawable.ic_fate_level_daxueshi);
            }else if ("状元".equals(level)){
                ivFateLevel.setImageResource(R.drawable.ic_fate_level_zhuangyuan);
            }else if ("榜眼".equals(level)){
                ivFateLevel.setImageResource(R.drawable.ic_fate_level_bangyan);
            }else if ("探花".equals(level)){
                ivFateLevel.setImageResource(R.drawable.ic_fate_level_tanhua);
            }else if ("进士".equals(level)){
                ivFateLevel.setImageResource(R.drawable.ic_fate_level_jinshi);
            }else if ("举人".equals(level)){
                ivFateLevel.setImageResource(R.drawable.ic_fate_level_juren);
            }else if ("秀才".equals(level)){
                ivFateLevel.setImageResource(R.drawable.ic_fate_level_xiucai);
            }else {
                ivFateLevel.setImageResource(R.drawable.ic_fate_level_tongsheng);
            }
        }
        // This drawable stands in for the avatar until the URL loads or if it fails.
        Drawable defaultDrawableFace = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_avatar);
        //设置头像
        Skeleton.component().appNavigator().loadUrlToImageView(ivAvatar,Skeleton.app(),result.userAvatar, defaultDrawableFace);
    }


    /******************
     * 加载更多
     ******************/
    private void loadMoreRank() {
        // onLoadMore has already increased mLoadPage, so this request fetches the new page.
        account = AccountCache.getInstance().getAccount();
        new ProgressDialogTask<Void, Void, AwardRankingPage>(getFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Stepping back happens before the isAdded check, so the next attempt asks for the
                // same page again even if the fragment was detached.
                mLoadPage--;
                if (!isAdded()){
                    return;
                }
                nsRank.stopLoadMore();
                // The empty view replaces the list only when no entries have been loaded at all.
                if (mAdapter.getAdapterItemCount() == 0) {
                    llNoAward.setVisibility(View.VISIBLE);
                    nsRank.setVisibility(View.GONE);
                }
                Toaster.show(Skeleton.app(), e, getString(R.string.common__error_toast));
            }

            @Override
            public AwardRankingPage doTask(Void... params) throws Exception {
                return TCModel.model().getAwardRanking(mLiveId,mLoadPage,20);
            }

            @Override
            public void onSuccess(AwardRankingPage result) {
                super.onSuccess(result);
                List<AwardRanking> awardRankingList = result.datas;
                // A null or empty page ends paging, but the completion check below still runs.
                if (awardRankingList==null||(awardRankingList.size()<=0)){
                    noMoreData = true;
                }
                if (awardRankingList != null) {
                    for (int i = 0; i < awardRankingList.size(); i++) {
                        AwardRanking award = awardRankingList.get(i);
                        // Each entry is appended after the current last item, keeping the server's
                        // order.
                        mAdapter.insert(award,mAdapter.getAdapterItemCount());
                    }
                }
                int totalItems = result.count;
                // This uses the count of this reply, not awardRankingCount. For example, page 3
                // with a count of 45 gives 60 >= 45, which marks loading complete.
                if (mLoadPage*20 >= totalItems) {
                    nsRank.setLoadComplete(true);
                    noMoreData = true;
                }else {
                    nsRank.setLoadComplete(false);
                }
            }
        }.executeOnDefaultThreadPool();
    }
}
