/*
 * Shows a ranking screen with four lists: this month's and last month's sales, and this month's
 * and last month's recruitment. It also shows a header with the signed-in user's own rank and a
 * banner carousel. onCreate works out two year-month numbers and then starts six background loads.
 * Each load's success callback fills one adapter or one of the user-entry fields. Tab clicks
 * record saleMode or recruitMode and call showList, which picks the visible list, toggles the
 * empty view and refreshes the header through setMySelf. The fields account, currentMonth,
 * lastMonth, ruleDesc, banners, myCurrentBoard and myLastBoard are shared between the load
 * callbacks and the click handlers.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.LeaderBoard;
import com.dalberex.ssds.ui.ds.data.model.partner.RankingListPageVo;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ViewLoader;
import com.youth.banner.transformer.DefaultTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜
 *
 */
public class LeaderBoardActivity extends MainBaseActivity implements View.OnClickListener {



    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView salesListTab,recruitListTab;
    private RecyclerView salesRecyclerView;
    private RecyclerView salesLastRecyclerView;
    /**
     * salesAdapter backs this month's sales list and salesLastAdapter last month's; both are
     * created once in initViews and refilled by the loadSalesBoard callbacks.
     */
    private LeaderBoardAdapter salesAdapter,salesLastAdapter;
    private RecyclerView recruitRecyclerView;
    private RecyclerView recruitLastRecyclerView;
    /**
     * Recruitment counterparts of the sales adapters, filled by loadRecruitBoard; their rows show
     * member counts instead of amounts.
     */
    private LeaderBoardAdapter recruitAdapter,recruitLastAdapter;
    private TextView ruleDescView;
    private CircleImageView avatarView;
    private TextView rankText;
    private ImageView agentIcon;
    private TextView moneyText;
    private LinearLayout saleLayout,recruitLayout;
    private TextView  saleMonthTab,saleLastMonthTab;
    private TextView  recruitMonthTab,recruitLastMonthTab;
    private Banner topBanner;
    /**
     * Ad entries from the latest ranking response; the banner click listener indexes this list by
     * page position, and it stays null until a response with banners arrives.
     */
    private List<AdvertiseModel> banners;
    private EmptyView emptyView;
    /**
     * Signed-in account read in onCreate; when it is null every loader returns at once, so no list
     * or header data is fetched.
     */
    private Account account;

    /**
     * HTML rule text from the latest ranking response, shown by showRuleDialog; both loadMyRanking
     * calls write it, so whichever finishes last wins.
     */
    private String ruleDesc;
    /**
     * Six-digit year-month number built in onCreate from the "yyyyMM" format and passed to the
     * model calls for current-month data.
     */
    private int currentMonth;
    /**
     * Same format as currentMonth but one calendar month earlier; used whenever a loader's flag is
     * false.
     */
    private int lastMonth;

    //1:当月销售榜，2：上月销售榜，3：当月招募榜，4：上月招募榜
    private int saleMode = 1,recruitMode = 3;

    /**
     * The user's own entries for this month and last month, set by loadMyRanking; setMySelf
     * returns early while the one it needs is still null.
     */
    private LeaderBoard myCurrentBoard,myLastBoard;


    /**
     * Builds the rules dialog from its own layout; setCancelable(false) means back presses and
     * outside taps do not close it, only the tv_know button does.
     */
    private void showRuleDialog(){

        final Dialog dialog = new Dialog(activity);
        LayoutInflater inflater=LayoutInflater.from(activity);
        View acceptRule = inflater.inflate(R.layout.layout_rule_desc_dialog,null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(acceptRule);

        final TextView tvContent =  acceptRule.findViewById(R.id.tv_rule_description);
        final TextView tvKnow =  acceptRule.findViewById(R.id.tv_know);
        // Scrolling movement lets long rule text scroll inside the TextView instead of being
        // clipped.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Before any ranking response has arrived ruleDesc is empty, so the layout's own text is
        // left in place.
        if (!TextUtils.isEmpty(ruleDesc)){
            tvContent.setText(Html.fromHtml(ruleDesc));
        }



        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        // A transparent window background lets the layout's own shape show; the width is 90% of
        // the screen, e.g. 1080 px wide gives 972 px, and the height wraps the content.
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.transparent));
        dialogWindow.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();



    }


    /**
     * Intent factory for opening this screen; it carries no extras because all data is loaded from
     * the model.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, LeaderBoardActivity.class);
    }


    /**
     * Starts six independent loads; they may finish in any order because each writes only its own
     * adapter or field.
     */
    private void initData(){


        loadSalesBoard(true);
        loadSalesBoard(false);

        loadRecruitBoard(true);
        loadRecruitBoard(false);

        loadMyRanking(true);
        loadMyRanking(false);

    }


    /**
     * Every tab and the rules link go to this activity's onClick, which tells them apart by view
     * id.
     */
    private void initEvent(){
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        salesListTab.setOnClickListener(this);
        recruitListTab.setOnClickListener(this);
        saleMonthTab.setOnClickListener(this);
        saleLastMonthTab.setOnClickListener(this);
        recruitMonthTab.setOnClickListener(this);
        recruitLastMonthTab.setOnClickListener(this);
        ruleDescView.setOnClickListener(this);
    }


    /**
     * Binds views and gives each of the four RecyclerViews its own linear manager and adapter; it
     * must run before initData because the load callbacks write into these adapters.
     */
    private void initViews(){
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitle = findViewById(R.id.appToolbarTitle);

        salesListTab = findViewById(R.id.tv_sales_list);
        recruitListTab = findViewById(R.id.tv_recruitment_list);

        saleLayout = findViewById(R.id.llSale);
        saleMonthTab = findViewById(R.id.tvSaleMonth);
        saleLastMonthTab = findViewById(R.id.tvSaleLastMonth);

        recruitLayout = findViewById(R.id.llRecruit);
        recruitMonthTab = findViewById(R.id.tvRecruitMonth);
        recruitLastMonthTab = findViewById(R.id.tvRecruitLastMonth);

        salesRecyclerView = findViewById(R.id.rv_sales);
        salesLastRecyclerView= findViewById(R.id.rv_sales_last);

        recruitRecyclerView = findViewById(R.id.rv_recruitment);
        recruitLastRecyclerView = findViewById(R.id.rv_recruitment_last);

        topBanner = findViewById(R.id.advertiseTop);

        ruleDescView = findViewById(R.id.tv_rule_desc);
        avatarView = findViewById(R.id.ivAvatar);
        rankText = findViewById(R.id.tv_rank);
        agentIcon = findViewById(R.id.icon_national_agent);
        moneyText = findViewById(R.id.tv_money);

        emptyView = findViewById(R.id.emptyView);
        // The empty view's button is hidden; showList alone decides when the empty view is
        // visible.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setView(20);

        toolbarTitle.setText(getResources().getString(R.string.leader_board));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);



        salesRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The true flag makes rows show a sales amount, while false (the recruit adapters) makes
        // them show a member count.
        salesAdapter = new LeaderBoardAdapter(activity, true);
        salesRecyclerView.setAdapter(salesAdapter);


        salesLastRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        salesLastAdapter  = new LeaderBoardAdapter(activity, true);
        salesLastRecyclerView.setAdapter(salesLastAdapter);


        recruitRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recruitAdapter = new LeaderBoardAdapter(activity, false);
        recruitRecyclerView.setAdapter(recruitAdapter);


        recruitLastRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recruitLastAdapter  = new LeaderBoardAdapter(activity, false);
        recruitLastRecyclerView.setAdapter(recruitLastAdapter);




    }


    /**
     * 销售榜加载
     * @param isSale true 为当月，false 为上月
     */
    private void loadSalesBoard(boolean isSale){
        // Without an account nothing is fetched and the adapter keeps its empty list.
        if (account == null) {
            return;
        }
         // doTask performs the model fetch, and onSuccess or onException then receives its result
         // or failure.
         ProgressDialogTask<Void, Void, List<LeaderBoard>> task = new ProgressDialogTask<Void, Void, List<LeaderBoard>>(getSupportFragmentManager(), null) {


            @Override
            public List<LeaderBoard> doTask(Void... vs) throws Exception {

                 // The flag picks the month: true requests currentMonth and false requests
                 // lastMonth.
                 return DsModel.model().getSalesLeaderBoardForTheMonth(isSale ? currentMonth : lastMonth);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // A failure is reported through Toaster and the adapter keeps whatever it held
                // before.
                Toaster.show(activity, ex, "");
            }

            @Override
            public void onSuccess(List<LeaderBoard> leaderBoards) {
                super.onSuccess(leaderBoards);
                // A null result leaves the previous rows in place; adapter.setData would also
                // ignore null.
                if (leaderBoards == null){
                    return;
                }
                if (isSale){
                    salesAdapter.setData(leaderBoards);
                    // This is the only list callback that calls showList, so it makes the
                    // current-month sales list visible, with the header in sales mode, each time
                    // it completes.
                    showList(1);

                }else{
                    salesLastAdapter.setData(leaderBoards);
                }
            }
        };
        task.executeOnDefaultThreadPool();
    }


    /**
     * 招募榜加载
     * @param isSales true 为当月，false 为上月
     */
    private void loadRecruitBoard(boolean isSales){
        if (account == null) {
            return;
        }
        // Same flow as loadSalesBoard but for the recruitment ranking; the isSales flag again
        // means current month when true.
        ProgressDialogTask<Void, Void, List<LeaderBoard>> task = new ProgressDialogTask<Void, Void, List<LeaderBoard>>(getSupportFragmentManager(), null) {


            @Override
            public List<LeaderBoard> doTask(Void... vs) throws Exception {
                return DsModel.model().getRecruitmentLeaderBoardForTheMonth(isSales ? currentMonth : lastMonth);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }

            @Override
            public void onSuccess(List<LeaderBoard> memberRankingList) {
                super.onSuccess(memberRankingList);
                if(memberRankingList == null){
                    return;
                }
                // Recruitment results only fill their adapters; they become visible when the user
                // picks a recruitment tab and onClick calls showList.
                if (isSales){
                    recruitAdapter.setData(memberRankingList);


                }else{
                    recruitLastAdapter.setData(memberRankingList);
                }
            }
        };
        task.executeOnDefaultThreadPool();
    }



    /**
     * Sets up the banner: createImageView inflates one page layout and displayImage loads the
     * image URL into it, with a default banner drawable as placeholder.
     */
    private void initBanner(){
        topBanner.setImageLoader(new ViewLoader() {
            @Override
            public View createImageView(Context context) {
                return LayoutInflater.from(Skeleton.app()).inflate(R.layout.ds_item_top_advertise, null);
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {

                RoundRectImageView  ivTop = imageView.findViewById(R.id.ivTopView);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
                // Margins and corner radius are cleared so the image fills the page edge to edge.
                params.leftMargin = 0;
                params.rightMargin = 0;
                ivTop.setRectRadius(0);
                ivTop.setLayoutParams(params);
                Resources resources = activity.getResources();
                Drawable drawable = resources.getDrawable(R.drawable.ic_default_banner);
                Skeleton.component().appNavigator().loadUrlToImageView(ivTop, activity, (String)path, drawable);

            }

        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // The account is read again on each click, so a user who signed in after the
                // screen opened is recognised; without one the login screen opens instead.
                account = AccountCache.getInstance().getAccount();
                if(account == null)
                {
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }


                // Positions line up with banners because setBanner builds the image list from the
                // same list, in the same order.
                AdvertiseModel advertiseModel = banners.get(position);

                if (advertiseModel != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("unionId", advertiseModel.id);
                    params.put("title", advertiseModel.title);
                }


                //如果外链为空，那么该banner失效;如果外链不为空，那么来源具体分两类：h5界面跳转和app内部跳转
                if (advertiseModel != null && !TextUtils.isEmpty(advertiseModel.appUrl)) {
                    //App内部跳转
                    if (advertiseModel.appUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                        // URLs that start with the app's own scheme are opened as an implicit
                        // ACTION_VIEW intent; any other non-empty URL opens in WebArticleActivity.
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(advertiseModel.appUrl));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    } else {
                        startActivity(WebArticleActivity.actionView(activity, advertiseModel.appUrl));
                    }
                }


            }
        });
        // Pages change with the default transformer every 4000 ms while autoplay runs.
        topBanner.setBannerAnimation(DefaultTransformer.class);
        topBanner.setDelayTime(4000);
    }




    /**
     * Fetches the user's own entry, plus the rule text and banners, for the month the flag picks
     * (true = currentMonth).
     */
    private void loadMyRanking(boolean isSale){
        if (account == null) {
            return;
        }
        ProgressDialogTask<Void, Void, RankingListPageVo> task = new ProgressDialogTask<Void, Void, RankingListPageVo>(getSupportFragmentManager(), null) {


            @Override
            public RankingListPageVo doTask(Void... vs) throws Exception {


                return DsModel.model().getUserSaleAndRecruit(isSale ? currentMonth : lastMonth);
            }


            @Override
            public void onSuccess(RankingListPageVo vo) {
                super.onSuccess(vo);
                if (vo == null) {
                    return;
                }
                // Only the current-month result refreshes the header at once, in sales mode; last
                // month's entry is stored until a last-month tab calls setMySelf.
                if (isSale) {
                    myCurrentBoard = vo.myself;
                    setMySelf(1);
                } else {
                    myLastBoard = vo.myself;
                }

                // Both calls reach setBanner, so the rule text and banner images come from
                // whichever response lands last.
                setBanner(vo);

            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }
        };
        task.executeOnDefaultThreadPool();
    }


    /**
     * Stores the rule text and restarts the banner with the response's images.
     */
    private void setBanner(RankingListPageVo vo){

        // The rule text is stored before the banner null check, so it updates even when a response
        // carries no banners.
        ruleDesc = vo.ruleDesc;


       List<AdvertiseModel> advertiseModelList = vo.banners;
        if (advertiseModelList == null) {
            return;
        }
        banners = advertiseModelList;

        List<Object> bannerImages = new ArrayList<>();
        for (AdvertiseModel banner : vo.banners) {
            // Each imgUrl is replaced in place by its complete form; the same objects are kept in
            // banners for the click handler.
            banner.imgUrl = Skeleton.component().appNavigator().getCompleteImageUrl(banner.imgUrl);
            bannerImages.add(banner.imgUrl);
        }
        // setImages followed by start reloads the carousel with the new image list.
        topBanner.setImages(bannerImages).start();

    }




    /**
     * Fills the header for a mode: modes 1 and 3 read myCurrentBoard and modes 2 and 4 read
     * myLastBoard; sales modes show "¥" plus the formatted amount, and recruit modes show the
     * member count plus "人". For example, mode 4 with membersNumber 12 shows "12人" and last
     * month's recruitIndexRemark.
     */
    private void setMySelf(int mode){
        //mode --  1:当月销售榜，2：上月销售榜，3：当月招募榜，4：上月招募榜

        String rank,money;

        LeaderBoard board;
        if (mode == 1 || mode == 3){
            // If the needed entry has not loaded, the header keeps its previous values.
            if (myCurrentBoard == null){
                return;
            }
            if (mode == 1) {
                rank = myCurrentBoard.saleIndexRemark;
                money = "¥" + StringUtil.formatZero(myCurrentBoard.salesAmount);
            }else{
                rank = myCurrentBoard.recruitIndexRemark;
                money = myCurrentBoard.membersNumber +"人";
            }

            board = myCurrentBoard;


        }else{
            if (myLastBoard == null){
                return;
            }
            if (mode == 2) {
                rank = myLastBoard.saleIndexRemark;
                money = "¥"+ StringUtil.formatZero(myLastBoard.salesAmount);
            }else{
                rank = myLastBoard.recruitIndexRemark;
                money = myLastBoard.membersNumber +"人";
            }
            board = myLastBoard;
        }
        rankText.setText(rank);
        moneyText.setText(money);
        Drawable drawable = activity.getDrawable(R.drawable.ic_default_avatar);
        // The avatar URL is passed as stored, unlike the list rows, which complete it first; the
        // default avatar is the placeholder.
        Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activity,board.imgUrl, drawable);
        int level = board.level;

        // Levels 30, 31 and 32 get the super-partner icon and every other level gets the
        // national-agency icon.
        agentIcon.setBackgroundResource(level == 30 || level == 31 || level == 32 ? R.mipmap.common_icon_super_partner : R.mipmap.common_icon_national_agency );

    }


    /**
     * Makes only the RecyclerView matching mode visible and shows the empty view when that list's
     * adapter has no rows. For example, mode 2 with an empty salesLastAdapter hides all four lists
     * and shows the empty view. It then refreshes the header for the same mode.
     */
    private void showList(int mode){

         // The empty view is reset first, so a later empty check is the only thing that can make
         // it visible again.
         emptyView.setVisibility(View.GONE);
        salesRecyclerView.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);

        if (mode == 1 &&  salesAdapter!= null && salesAdapter.getItemCount() <= 0){
            emptyView.setVisibility(View.VISIBLE);
        }

        salesLastRecyclerView.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        if (mode == 2 &&  salesLastAdapter!= null && salesLastAdapter.getItemCount() <= 0){
            emptyView.setVisibility(View.VISIBLE);
        }

        recruitRecyclerView.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        if (mode == 3 &&  recruitAdapter!= null && recruitAdapter.getItemCount() <= 0){
            emptyView.setVisibility(View.VISIBLE);
        }


        recruitLastRecyclerView.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
        if (mode == 4 &&  recruitLastAdapter!= null && recruitLastAdapter.getItemCount() <= 0){
            emptyView.setVisibility(View.VISIBLE);
        }


        //我的排名
       setMySelf(mode);


    }

    /**
     * The two top tabs swap between the sales and recruit layouts and reopen the sub-tab last
     * chosen there; the month sub-tabs record their mode and show it directly.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_sales_list){

            salesListTab.setTextColor(Color.parseColor("#F5CC36"));
            recruitListTab.setTextColor(Color.parseColor("#333333"));
            saleLayout.setVisibility(View.VISIBLE);
            recruitLayout.setVisibility(View.GONE);
            // A zero mode falls back to the current-month list of that group.
            if (saleMode == 0){
                saleMode = 1;
            }

            showList(saleMode);

        }else if (v.getId() == R.id.tv_recruitment_list){
            salesListTab.setTextColor(Color.parseColor("#333333"));
            recruitListTab.setTextColor(Color.parseColor("#F5CC36"));

            saleLayout.setVisibility(View.GONE);
            recruitLayout.setVisibility(View.VISIBLE);

            if (recruitMode == 0){
                recruitMode = 3;
            }

            showList(recruitMode);

        }else if (v.getId() == R.id.tvSaleMonth){
            saleMonthTab.setTextColor(Color.parseColor("#F5CC36"));
            saleLastMonthTab.setTextColor(Color.parseColor("#333333"));

            saleMode = 1;
            // saleMode keeps this choice, so returning from the recruit tab reopens the same sales
            // month.
            showList(1);

        }else if (v.getId() == R.id.tvSaleLastMonth){
            saleMonthTab.setTextColor(Color.parseColor("#333333"));
            saleLastMonthTab.setTextColor(Color.parseColor("#F5CC36"));

            saleMode = 2;
            showList(2);

        }  else if (v.getId() == R.id.tvRecruitMonth){
            recruitMonthTab.setTextColor(Color.parseColor("#F5CC36"));
            recruitLastMonthTab.setTextColor(Color.parseColor("#333333"));

            recruitMode = 3;
            showList(3);

        }else if (v.getId() == R.id.tvRecruitLastMonth){
            recruitMonthTab.setTextColor(Color.parseColor("#333333"));
            recruitLastMonthTab.setTextColor(Color.parseColor("#F5CC36"));

            recruitMode = 4;
            showList(4);

        } else if (v.getId() == R.id.tv_rule_desc){

            showRuleDialog();

        }
    }


    /**
     * Adapter shared by all four lists; boards stays null until setData supplies a list.
     */
    public class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * 排行榜列表适配器
         */

        private Context context;
        private boolean isSalesMode;
        private List<LeaderBoard> boards;

        public LeaderBoardAdapter(Context context,boolean isSale) {
            this.context = context;
            this.isSalesMode =  isSale;

        }

        @Override
        public int getItemCount() {
            // Reports zero rows while boards is null, so nothing is bound before data arrives.
            return boards != null ? boards.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            LeaderBoardViewHolder itemHolder = (LeaderBoardViewHolder) holder;

            // Rows 0 to 2 show medal images and later rows show position+1 as text, e.g. position
            // 3 shows "4". Each branch sets both visibilities because recycled holders may carry
            // the other state.
            LeaderBoard board = boards.get(position);

            if (position == 0){
                itemHolder.medalIcon.setVisibility(View.VISIBLE);
                itemHolder.rankText.setVisibility(View.GONE);
                itemHolder.medalIcon.setImageResource(R.drawable.common_ic_one);
            }else if (position == 1){
                itemHolder.medalIcon.setVisibility(View.VISIBLE);
                itemHolder.rankText.setVisibility(View.GONE);
                itemHolder.medalIcon.setImageResource(R.drawable.common_ic_tow);
            }else if (position == 2){
                itemHolder.medalIcon.setVisibility(View.VISIBLE);
                itemHolder.rankText.setVisibility(View.GONE);
                itemHolder.medalIcon.setImageResource(R.drawable.common_ic_three);
            }else{
                itemHolder.rankText.setVisibility(View.VISIBLE);
                itemHolder.medalIcon.setVisibility(View.GONE);
                String  rank = String.valueOf(position+1);
                itemHolder.rankText.setText(rank);
            }

            Drawable drawable = context.getDrawable(R.drawable.ic_default_avatar);
            // The stored image path is completed at bind time before loading, with the default
            // avatar as placeholder.
            String imageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(board.imgUrl);
            Skeleton.component().appNavigator().loadUrlToImageView(itemHolder.avatarImage, context,imageUrl, drawable);

            itemHolder.nameText.setText(board.nickName);
            // Levels 30 to 32 get the super-partner icon and all others the national-agency icon;
            // the icon is set on every bind because holders are reused.
            switch (board.level){
                case 30:
                case 31:
                case 32:
                    itemHolder.agentIcon.setBackgroundResource(R.mipmap.common_icon_super_partner);
                    break;
                default:
                    itemHolder.agentIcon.setBackgroundResource(R.mipmap.common_icon_national_agency);
                    break;

            }

            if (isSalesMode){
                // Sales rows show "¥" plus the formatted amount, styled by RichTextUtil; recruit
                // rows show the member count with "人".
                SpannableString salesAmount = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(board.salesAmount),11,15,0,1);
                itemHolder.moneyText.setText(salesAmount);

            }else{
                itemHolder.moneyText.setText(board.membersNumber+"人");
            }

        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // create a new view
            View view = LayoutInflater.from(context).inflate(R.layout.ds_item_leader_board, parent, false);
            return new LeaderBoardViewHolder(view);
        }





        /**
         * Holds the row views that onBindViewHolder fills on each bind.
         */
        public  class LeaderBoardViewHolder extends RecyclerView.ViewHolder {

            public TextView rankText;
            public ImageView medalIcon;
            public CircleImageView avatarImage;
            public TextView nameText;
            public ImageView agentIcon;
            public TextView moneyText;


            public LeaderBoardViewHolder(@NonNull View itemView) {
                super(itemView);
                rankText = itemView.findViewById(R.id.tvRank);
                medalIcon = itemView.findViewById(R.id.iv_icon);
                avatarImage  = itemView.findViewById(R.id.ivAvatar);
                nameText = itemView.findViewById(R.id.tv_name);
                agentIcon = itemView.findViewById(R.id.icon_national_agent);
                moneyText = itemView.findViewById(R.id.tv_money);


            }
        }


        /**
         * Ignores null so a failed or empty response never clears existing rows; otherwise it
         * stores the given list reference and redraws every row.
         */
        public void setData(List<LeaderBoard> rankingList) {
            if(rankingList == null){
                return;
            }
            this.boards = rankingList;
            notifyDataSetChanged();

        }








    }


    /**
     * Order matters here: the account is read before any loader checks it, views are bound before
     * any callback uses an adapter, and the month numbers are set before the loads start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        account = AccountCache.getInstance().getAccount();
        initViews();

        // Calendar.add with -1 month also rolls the year back, so in January lastMonth falls in
        // December of the previous year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTime(new Date());
        lastDate.add(Calendar.MONTH, -1);

        //上月
        String lastMonthDate = sdf.format(lastDate.getTime());
        //本月
        String currentMonthDate = sdf.format(new Date());
        // The formatted strings are six digits, so Integer.parseInt cannot overflow here.
        currentMonth = Integer.parseInt(currentMonthDate);
        lastMonth = Integer.parseInt(lastMonthDate);

        initData();
        // The banner loader and click listener are attached after the loads start; images arrive
        // later through setBanner.
        initBanner();
        initEvent();
    }


    /**
     * No extra work on resume; data is loaded only once, in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Autoplay runs only between onStart and onStop, so the carousel does not turn pages while the
     * screen is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (topBanner != null){
            topBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (topBanner != null){
            topBanner.stopAutoPlay();
        }
    }

}
