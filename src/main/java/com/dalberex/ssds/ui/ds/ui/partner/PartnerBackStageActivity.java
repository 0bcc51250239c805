/*
 * Shows the partner's commission dashboard. On every resume it fetches the partner page from
 * DsModel in a ProgressDialogTask, and setPartnerValues fills the profile header, the
 * level-dependent labels, four commission amounts, the marquee, the capped award list and the
 * rights row. The cached Account is read in onCreate and on every resume and gates every network
 * call, so nothing loads while it is null. partner and commissionPage stay null until the first load
 * succeeds, and the click handlers that need them return early. The message button either opens
 * the inviter's chat directly or first fetches a user sign and logs in to Tencent IM.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.ymwh.main.view.partner.PartnerHomeAmountView;
import com.bc.ymwh.main.view.partner.PartnerHomeAwardDetailItemView;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.SplitLayoutManager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.CPAccountInfoVo;
import com.dalberex.ssds.ui.ds.data.model.partner.CommissionBalance;
import com.dalberex.ssds.ui.ds.data.model.partner.CommissionItemVo;
import com.dalberex.ssds.ui.ds.data.model.partner.CommissionPageVo;
import com.dalberex.ssds.ui.ds.data.model.partner.UserRights;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.partner.generate.GeneratePosterActivity;
import com.dalberex.ssds.ui.ds.ui.partner.grade.GradeRuleActivity;
import com.dalberex.ssds.ui.ds.ui.partner.income.IncomeDetailActivity;
import com.dalberex.ssds.ui.ds.ui.partner.order.OrderDetailActivity;
import com.dalberex.ssds.ui.ds.view.partner.MarqueeView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ly.count.android.sdk.Countly;

// 后台分成
public class PartnerBackStageActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Same instance as this, assigned in onCreate. It serves as the Context for toasts, intents
     * and adapters, including inside anonymous task callbacks, where this would refer to the
     * callback.
     */
    private PartnerBackStageActivity activity;

    private ImageView backIcon; //返回
    private CircleImageView avatar; //头像
    private TextView gradeText; //等级
    private TextView nationalAgentTag; //全民代理标签
    private TextView nameText; //名字
    private TextView invitationCodeText; //邀请码
    private TextView copyButton; //复制邀请码
    private ImageView superBg; //全民代理背景
    private MarqueeView marqueeView;
    private TextView messageButton; //消息窗口
    private TextView helpCenterButton; //帮助中心

    private TextView withdrawButton;  //提现
    private TextView makeMoneyButton;  //我要赚钱

    private LinearLayout invitationCodeLayout; //邀请码容器
    private ConstraintLayout userLayout;  //个人信息容器
    private ConstraintLayout awardDetailLayout; //奖励详情容器

    /**
     * Snapshot from AccountCache taken in onCreate and refreshed on each resume. A null here
     * keeps initData, getSendMsgSwitch and getUserSignAndSign from running until it is
     * refreshed.
     */
    private Account account;

    /**
     * Filled by setPartnerValues from the loaded page; openOnlineKf and getSendMsgSwitch read the
     * inviter fields (IM id, name, avatar) from it.
     */
    private com.dalberex.ssds.ui.ds.ui.partner.PartnerData.Partner partner;

    private RecyclerView awardDetailRecycler;

    private RecyclerView rightsRecycler;

    /**
     * Created once and kept, so that reloading on every onResume adds only one divider to the
     * award list instead of stacking a new decoration each time.
     */
    private DividerItemDecoration divider;

    private List<AdvertiseModel> advertiseList;
    //待结算
    private PartnerHomeAmountView waitSettleView;

    //本月结算
    private PartnerHomeAmountView thisMonthSettleView;

    //累计奖励
    private PartnerHomeAmountView allAwardView;

    //提现金额
    private TextView withdrawAmountText;

    private RightsAdapter rightsAdapter;

    /**
     * Null until the first successful load; handleWithdraw and the award-rule click check it and
     * return before touching it.
     */
    private CommissionPageVo commissionPage;


    /**
     * Adapter for the award detail list. Each row is a PartnerHomeAwardDetailItemView built in
     * code, so no layout is inflated and the holder looks up no child views.
     */
    public class CommissionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        private List<CommissionItemVo> items;

        public CommissionItemAdapter(Context context, List<CommissionItemVo> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // Caps the list at four rows: seven items show the first four, two items show both.
            // The tv_award_all click opens IncomeDetailActivity instead.
            return Math.min(items.size(), 4);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns
            // CommissionItemViewHolder.
            CommissionItemViewHolder commissionItemViewHolder = (CommissionItemViewHolder) holder;
            CommissionItemVo commissionItemVo = items.get(position);
            PartnerHomeAwardDetailItemView itemView = (PartnerHomeAwardDetailItemView) commissionItemViewHolder.itemView;
            itemView.setData(commissionItemVo);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PartnerHomeAwardDetailItemView items = new PartnerHomeAwardDetailItemView(context);
            // Width matches the parent so each row spans the list; without explicit params the
            // RecyclerView would fall back to its layout manager's defaults.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            items.setLayoutParams(layoutParams);
            return new CommissionItemViewHolder(items);
        }

        public class CommissionItemViewHolder extends RecyclerView.ViewHolder {
            public CommissionItemViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Adapter for the rights menu. It starts empty, because getItemCount returns 0 while rights is
     * null, until setData supplies a list.
     */
    public class RightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;

        public List<UserRights> rights;

        public RightsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return rights != null ? rights.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            RightsViewHolder rightsViewHolder = (RightsViewHolder) holder;
            final UserRights right = rights.get(position);
            // The default avatar drawable is passed with the rights image URL to the shared image
            // loader.
            Drawable newDrawable = context.getDrawable(R.drawable.ic_default_avatar);
            Skeleton.component().appNavigator().loadUrlToImageView(rightsViewHolder.icon, context, right.img, newDrawable);

            // Forces each row to wrap its content height, overriding whatever height the layout
            // manager put in the params.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(layoutParams);

            rightsViewHolder.nameText.setText(right.name);
            rightsViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records an analytics event named after the right, then hands its appUrl to
                    // any app that handles ACTION_VIEW for that URI.
                    recordPartnerEvent(right.name);
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(right.appUrl));//Url 就是你要打开的网址
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent); //启动浏览器
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cp_rights, parent, false);
            return new RightsViewHolder(view);
        }

        public class RightsViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon; //权益的icon

            public TextView nameText; //权益名字

            public LinearLayout container;

            public RightsViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_item_icon);
                nameText = itemView.findViewById(R.id.tv_item_name);
                container = itemView.findViewById(R.id.llParent);
            }
        }

        /**
         * A null list is ignored, so the previous rights stay on screen. Any non-null list, even
         * an empty one, replaces them and redraws the whole list.
         */
        public void setData(List<UserRights> rights) {
            if (rights == null) {
                return;
            }
            this.rights = rights;
            RightsAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Builds the explicit intent callers use to open this screen; it carries no extras.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, PartnerBackStageActivity.class);
    }

    /**
     * Decides whether the message button is shown, using the remote config entry fetched with the
     * key send_message_swith. It is called at the end of setPartnerValues, so partner already
     * holds the page's account, which may be null.
     */
    private void getSendMsgSwitch() {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {

            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                return DsModel.model().getSsdsConfig("send_message_swith");
            }

            @Override
            public void onSuccess(SsdsConfig config) {
                super.onSuccess(config);
                // When the config or its list is missing or empty, the button keeps its current
                // visibility.
                if (config != null && config.send_message_swith != null && !config.send_message_swith.isEmpty()) {
                    boolean showHome = false;
                    // Only the first entry is read. For example, inviteUserImId "abc" with value
                    // "1" shows the button, while an empty IM id or any other value hides it.
                    if (partner != null && !TextUtils.isEmpty(partner.inviteUserImId) && "1".equals(config.send_message_swith.get(0).value)) {        //有邀请人 并且开关为1时，显示消息按钮
                        showHome = true;
                    }
                    messageButton.setVisibility(showHome ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Gets a signature for the current user from the server and uses it to log in to Tencent IM.
     * The chat opens only from the login success callback, so it always follows a completed login.
     */
    private void getUserSignAndSign() {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, PartnerBackStageActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return DsModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // An empty sign skips the login, so the message click then has no visible effect.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                Skeleton.component().tencentImFacade().timLogin(result, new TencentImFacade.TencentImCallBack() {
                    @Override
                    public void onSuccess() {
                        openOnlineKf();
                    }

                    @Override
                    public void onError() {
                        Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                    }
                });
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Event names wrap the given label: a right named X is recorded as 合伙人_X_android with count 1.
     */
    private void recordPartnerEvent(String content) {
        String event = "合伙人_" + content + "_android";
        Countly.sharedInstance().events().recordEvent(event, 1);
    }


    /**
     * A signed-out user is sent to login. Otherwise the click is counted and, once commission data
     * has loaded, activeWithdraw chooses between the balance screen and a toast followed by the
     * grade rules screen.
     */
    private void handleWithdraw() {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }

        Countly.sharedInstance().events().recordEvent("合伙人_佣金中心_提现_android", 1);

        // Before the first load finishes, the click is counted but does nothing else.
        if (commissionPage == null) return;
        if (commissionPage.activeWithdraw) {
            startActivity(PartnerBalanceActivity.actionView(activity));
        } else {
            Toaster.show(activity, "完成任务升级为全民代理才可提现哦~");
            startActivity(GradeRuleActivity.actionView(activity, 1));
        }
    }

    /**
     * Runs from onResume, so the page is reloaded every time the screen returns to the foreground.
     */
    private void initData() {
        if (account == null) {
            return;
        }
        loadPartnerInfo();
    }


    private void initEvent() {
        backIcon.setOnClickListener(this);
        makeMoneyButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        helpCenterButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        waitSettleView.setOnClickListener(this);
        thisMonthSettleView.setOnClickListener(this);
        allAwardView.setOnClickListener(this);
        findViewById(R.id.tv_award_rule).setOnClickListener(this);
        findViewById(R.id.tv_award_all).setOnClickListener(this);
    }

    /**
     * Must run after setContentView, since every lookup reads the layout set there.
     */
    private void initViews() {

        backIcon = findViewById(R.id.icon_back);
        avatar = findViewById(R.id.ivAvatar);
        nationalAgentTag = findViewById(R.id.tvNationalAgent);
        nameText = findViewById(R.id.tv_name);
        gradeText = findViewById(R.id.tv_grade);
        invitationCodeText = findViewById(R.id.tv_invitation_code);
        copyButton = findViewById(R.id.tv_copy);
        superBg = findViewById(R.id.ivSuperBg);
        marqueeView = findViewById(R.id.marqueeView);
        invitationCodeLayout = findViewById(R.id.ll_invitation_code);
        awardDetailRecycler = findViewById(R.id.rv_award_detail);
        rightsRecycler = findViewById(R.id.rv_rights);
        makeMoneyButton = findViewById(R.id.tv_make_money);
        messageButton = findViewById(R.id.tv_message);
        userLayout = findViewById(R.id.constraint_user);
        helpCenterButton = findViewById(R.id.tv_help_center);
        waitSettleView = findViewById(R.id.av_wait_settle);
        withdrawAmountText = findViewById(R.id.tv_withdraw_amount);
        withdrawButton = findViewById(R.id.tv_do_withdraw);
        awardDetailLayout = findViewById(R.id.cl_award_detail);
        thisMonthSettleView = findViewById(R.id.av_this_month_settle);
        allAwardView = findViewById(R.id.av_all_award);
        thisMonthSettleView.setLabelText("本月已结算");
        allAwardView.setLabelText("累计获得奖励");

        rightsAdapter = new RightsAdapter(activity);
        rightsRecycler.setAdapter(rightsAdapter);
        // Rights are laid out by SplitLayoutManager horizontally with 5 passed in. The adapter is
        // attached here once, and later loads change only its data.
        rightsRecycler.setLayoutManager(new SplitLayoutManager(RecyclerView.HORIZONTAL, 5));
    }

    /**
     * Opens an IM chat with the partner's inviter, built from the inviter id, name and avatar; it
     * does nothing until partner has been loaded.
     */
    private void openOnlineKf() {
        if (this.partner == null) return;
        IMMessage imMessage = new IMMessage();
        imMessage.userID = partner.inviteUserImId;
        imMessage.nickName = partner.inviteUserName;
        imMessage.avatar = partner.inviteUserAvatar;
        Skeleton.component().tencentImFacade().startImOnlineKf(activity, imMessage);
    }

    /**
     * The upgrade button only counts the click and shows a maintenance toast.
     */
    private void handleUpgradeClick() {
        Countly.sharedInstance().events().recordEvent("合伙人_我要升级_android", 1);

        Toaster.show(activity, "系统维护升级中！");
    }

    /**
     * Tapping the profile block logs a Umeng event and opens the grade rules with 0, while the
     * withdraw path passes 1.
     */
    private void openGradeRule() {
        MobclickAgent.onEvent(activity, "partner_home_upgrade");
        startActivity(GradeRuleActivity.actionView(activity, 0));
    }

    /**
     * getPartyPage runs in doTask on the default thread pool, a non-null result is handed to
     * setPartnerValues, and errors are shown as a toast.
     */
    private void loadPartnerInfo() {
        new ProgressDialogTask<Void, Void, CPAccountInfoVo>(getSupportFragmentManager(), null) {

            @Override
            public CPAccountInfoVo doTask(Void... params) throws Exception {
                return DsModel.model().getPartyPage();
            }

            @Override
            public void onSuccess(CPAccountInfoVo result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                setPartnerValues(result);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception);
            }
        }.executeOnDefaultThreadPool();
    }

    private void openPoster() {
        startActivity(GeneratePosterActivity.actionView(activity, 61, null));
    }

    private void loadUnreadMessageCount() {
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "");
            }

            @Override
            public Integer doTask(Void... params) throws Exception {
                return DsModel.model().getNoReadMessageNumber(account.userId);
            }

            @Override
            public void onSuccess(Integer result) {
                super.onSuccess(result);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fills the screen from one page response. Each section checks its own list, so a missing part
     * leaves the other sections as they are.
     */
    private void setPartnerValues(CPAccountInfoVo cpAccountInfoVo) {

        // Kept on the activity for openOnlineKf and the message switch.
        this.partner = cpAccountInfoVo.account;
        if (this.partner != null) {
            Drawable newDrawable = activity.getDrawable(R.drawable.ic_default_avatar);
            Skeleton.component().appNavigator().loadUrlToImageView(avatar, activity, partner.avatar, newDrawable);
            nameText.setText(partner.nikeName);

            superBg.setVisibility(View.INVISIBLE);

            int level = partner.level;
            // Levels 10, 11 and 21 show the upgrade label and an enabled upgrade button. Levels
            // 30, 31 and 32 show the expiry line and hide the button. Any other level leaves the
            // tag, grade text and button as they were.
            if (level == 10 || level == 11 || level == 21) {
                nationalAgentTag.setBackgroundResource(R.mipmap.common_icon_national_agency);
                gradeText.setText("你还不是超级合伙人");
                makeMoneyButton.setText("我要升级");
                makeMoneyButton.setEnabled(true);
            } else if (level == 30 || level == 31 || level == 32) {
                nationalAgentTag.setBackgroundResource(R.mipmap.common_icon_super_partner);
                String expiredText = "";
                // An endTime of 0 or less gives an empty grade text instead of a formatted date.
                if (partner.endTime > 0) {
                    expiredText = "有效期：" + TimestampConverterFactory.getDataTime(partner.endTime, "yyyy/MM/dd");
                }
                gradeText.setText(expiredText);

                superBg.setVisibility(View.INVISIBLE);
                makeMoneyButton.setVisibility(View.GONE);
            }

            invitationCodeText.setText(partner.invitationCode);

            // Stored for the withdraw and award-rule clicks. The monthly figure below comes from
            // partner, while the other three amounts come from this page object.
            commissionPage = cpAccountInfoVo.commissionPageVo;
            withdrawAmountText.setText(RichTextUtil.getInstance().fontRichText(
                    "¥" + StringUtil.formatZero(commissionPage.withdrawCommission), 26, 26, 0, 1));
            waitSettleView.setAmountText(RichTextUtil.getInstance().fontRichText(
                    "¥" + StringUtil.formatZero(commissionPage.unsettledCommission), 17, 17, 0, 1));
            thisMonthSettleView.setAmountText(RichTextUtil.getInstance().fontRichText(
                    "¥" + StringUtil.formatZero(partner.thisMonthCommission), 17, 17, 0, 1));
            allAwardView.setAmountText(RichTextUtil.getInstance().fontRichText(
                    "¥" + StringUtil.formatZero(commissionPage.totalCommission), 17, 17, 0, 1));
        }

        // The marquee starts only for a non-empty list; a null or empty list leaves it as it was.
        List<CommissionBalance> commissionBalances = cpAccountInfoVo.newCommissions;

        if (commissionBalances != null && !commissionBalances.isEmpty()) {
            marqueeView.startWithList(cpAccountInfoVo.newCommissions);
        }

        List<CommissionItemVo> commissionItems = cpAccountInfoVo.commissionItemVos;
        if (commissionItems != null && !commissionItems.isEmpty()) {

            // The divider is added only on the first load that has items, while the adapter and
            // layout manager are replaced on every load.
            if (divider == null) {
                divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
                divider.setDrawable(getResources().getDrawable(R.drawable.common_shape_divider));
                awardDetailRecycler.addItemDecoration(divider);
            }
            awardDetailRecycler.setLayoutManager(new LinearLayoutManager(activity));
            awardDetailRecycler.setAdapter(new CommissionItemAdapter(activity, cpAccountInfoVo.commissionItemVos));
            awardDetailLayout.setVisibility(View.VISIBLE);
        } else {
            // The award section is hidden until a later load returns items.
            awardDetailLayout.setVisibility(View.GONE);
        }

        List<UserRights> menus = cpAccountInfoVo.menus;
        // A null menu list keeps the rights already shown.
        if (menus != null)
            rightsAdapter.setData(menus);

        // Runs only after partner is set here, since the switch check reads the inviter IM id.
        getSendMsgSwitch();
    }


    @Override
    public void onClick(View v) {
        // Routes every click registered in initEvent by view id.
        int viewId = v.getId();
        if (viewId == R.id.icon_back) {
            finish();
        } else if (viewId == R.id.tv_make_money) {
            handleUpgradeClick();
        } else if (viewId == R.id.tv_copy) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
            if (TextUtils.isEmpty(invitationCodeText.getText().toString())) {
                invitationCodeLayout.setVisibility(View.GONE);
                return;
            }
            invitationCodeLayout.setVisibility(View.VISIBLE);
            // Copies the shown invitation code through the clipboard service, then confirms with a
            // toast.
            clipboardManager.setText(invitationCodeText.getText()); //复制内容到剪贴板
            Toaster.show(activity, "复制成功");
        } else if (viewId == R.id.constraint_user) {
            openGradeRule();
        } else if (viewId == R.id.tv_message) {
            // A logged-in IM session opens the chat right away; otherwise getUserSignAndSign logs
            // in first and opens the chat on success.
            if (Skeleton.component().tencentImFacade().isIMLogin()) {
                openOnlineKf();
            } else {
                getUserSignAndSign();
            }
        } else if (viewId == R.id.tv_help_center) {
            // The help center page is the app's H5 base URL plus a fixed path, opened in
            // WebArticleActivity.
            String helpCenterUrl = Skeleton.component().appNavigator().getAppH5Url() + "/app-embed/helpCenter";
            startActivity(WebArticleActivity.actionView(activity, helpCenterUrl));
        } else if (viewId == R.id.tv_do_withdraw) {
            handleWithdraw();
        } else if (viewId == R.id.tv_award_rule) {
            // The rules come from the loaded page, so the click is ignored until that page
            // arrives.
            if (commissionPage == null)
                return;
            startActivity(PartnerAwardRuleActivity.actionView(activity, commissionPage.settlementRules));
        } else if (viewId == R.id.tv_award_all || viewId == R.id.av_this_month_settle || viewId == R.id.av_all_award) {
            startActivity(IncomeDetailActivity.actionView(activity));
        } else if (viewId == R.id.av_wait_settle) {
            startActivity(OrderDetailActivity.actionView(activity));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on the UI bus here and unregisters in onDestroy, so the registration lasts for
        // the activity's whole life.
        DsModel.uiBus().register(this);
        activity = this;
        setContentView(R.layout.ds_activity_partnerbackstage);
        // The account is read here before any loading; onResume, which follows onCreate, reads it
        // again before it loads.
        account = AccountCache.getInstance().getAccount();
        activity = this;
        // Views are bound before listeners, since initEvent calls setOnClickListener on the fields
        // initViews fills.
        initViews();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so returning from the withdraw or order screens shows updated
        // figures.
        account = AccountCache.getInstance().getAccount();
        initData();
    }
}
