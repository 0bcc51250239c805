/*
 * Shows one team member's header (avatar, name, accrued income, invite date, level icon) above a
 * list of that member's orders, and lets the user open an IM chat with them. onCreate reads the
 * cached account, then initView builds the header and attaches it to the list adapter, wires the
 * toolbar and message button, and initData reads the member from the intent extra, fills the
 * header and starts the order load through the presenter. Loaded rows are bound by
 * TeamMemberAdapter, and when PartnerTeamMemberUiController sees an empty result it calls back
 * into showEmptyView. Tapping the message view chats directly if IM is logged in, otherwise it
 * fetches a user signature, logs in, then chats.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.CpTeamMemberInfo;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderDetails;
import com.dalberex.ssds.ui.ds.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartnerTeamMemberActivity extends MainDataSetListActivity {

    /**
     * Member taken from the launching intent; the chat, the order load and every bound row read
     * it, so initData must run before any of them.
     */
    private CpTeamMemberInfo teamMemberInfo;
    /**
     * Always this activity; kept so anonymous listeners and tasks can pass it as a context.
     */
    private Activity activity;
    /**
     * Reread in onResume; when it is null the signature-and-login path returns at once.
     */
    private Account account;
    private View headerView;
    private LinearLayout topLayout;
    private RelativeLayout topRelativeLayout;
    private EmptyView emptyView;
    private CircleImageView avatarView;
    private ImageView levelIconView;
    private TextView nameView;
    private TextView messageView;
    private TextView incomeView;
    private TextView dateView;
    private TextView titleView;
    private ImageView funcView;
    private Toolbar toolbar;
    /**
     * Set only when an account exists, otherwise it stays 0.
     */
    private long accountUserId;

    /**
     * Static entry points let the UI controller and the anonymous callbacks reach the private
     * methods of a given instance.
     */
    public static void showEmptyView(PartnerTeamMemberActivity activity) {
        activity.setView();
    }

    /**
     * The extra key must match the one initData reads back with getSerializableExtra.
     */
    public static Intent actionView(Context context, CpTeamMemberInfo info) {
        Intent intent = new Intent(context, PartnerTeamMemberActivity.class);
        intent.putExtra("EXTRA_PARAM_PERSON", info);
        return intent;
    }

    public static void startChat(PartnerTeamMemberActivity activity) {
        activity.startImChat();
    }

    private TeamMemberAdapter adapter;

    /**
     * Builds the chat target from the member's imId, nickname and avatar; does nothing when no
     * member was loaded.
     */
    private void startImChat() {
        if (null == teamMemberInfo) return;
        IMMessage message = new IMMessage();
        message.userID = teamMemberInfo.imId;
        message.nickName = teamMemberInfo.nickName;
        message.avatar = teamMemberInfo.avatar;
        Skeleton.component().tencentImFacade().startImOnlineKf(activity, message);
    }

    public static void requestImLogin(PartnerTeamMemberActivity activity) {
        activity.getUserSignAndSign();
    }

    /**
     * Fetches the user signature off the main thread behind a progress dialog; a thrown exception
     * shows an error toast, an empty signature stops silently, and a non-empty one is used for the
     * IM login.
     */
    private void getUserSignAndSign() {
        if (null==account){return;}
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
                    }

                    @Override
                    public String doTask(Void... v) throws Exception {
                        return DsModel.model().getUserSign(account.userId);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        if (TextUtils.isEmpty(result)) {
                            return;
                        }

                        // The chat is started only from the login success callback, so it never
                        // opens before IM is logged in.
                        Skeleton.component().tencentImFacade().timLogin(result, new TencentImFacade.TencentImCallBack() {
                            @Override
                            public void onSuccess() {
                                startChat(PartnerTeamMemberActivity.this);
                            }

                            @Override
                            public void onError() {
                                Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                            }
                        });

                    }
                }.executeOnDefaultThreadPool(new Void[0]);
    }

    @Override
    @NonNull
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        return new TeamMemberAdapter(this);
    }

    @Override
    @NonNull
    public DataSetHeaderListUiController createUiController(View rootView) {
        return new PartnerTeamMemberUiController(this, rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The account must be cached before initView, because initData triggers loadOrders, which
        // reads account.userId.
        Account account = AccountCache.getInstance().getAccount();
        this.account = account;
        if (account != null) {
            accountUserId = account.userId;
        }
        initView();
    }


    /**
     * The header is inflated with no parent and is added to the list only if the controller and
     * its adapter already exist; otherwise its views are filled but never shown in the list.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.ds_header_member, null);
        topLayout = headerView.findViewById(R.id.llTop);
        topRelativeLayout = headerView.findViewById(R.id.rlTop);
        emptyView = headerView.findViewById(R.id.emptyView);
        avatarView = headerView.findViewById(R.id.ivAvatar);
        nameView = headerView.findViewById(R.id.tvName);
        levelIconView = headerView.findViewById(R.id.iconLevelName);
        messageView = headerView.findViewById(R.id.tv_message);


        incomeView = headerView.findViewById(R.id.tvAccruedIncome);
        dateView = headerView.findViewById(R.id.tvDate);

        if (uiController != null) {
            if (uiController.getListAdapter() != null) {
                uiController.getListAdapter().addHeader(headerView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up any account change made while the activity was paused, so a later IM login uses
        // the current user.
        account = AccountCache.getInstance().getAccount();
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_header_list_team, null);
    }

    /**
     * Left empty, so a failed load shows nothing extra on this screen.
     */
    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
    }

    //加载补贴列表数据
    private void loadOrders() {
        // Requests the orders of this member as seen by the current account; results come back
        // through the controller's showLoadResult.
        presenter().load(DsModel.model().getTeamMemberOrderList(account.userId, teamMemberInfo.userId));
    }

    private void initData() {
        teamMemberInfo = (CpTeamMemberInfo) getIntent().getSerializableExtra("EXTRA_PARAM_PERSON");
        if (null != teamMemberInfo) {
            titleView.setText(teamMemberInfo.nickName);
            nameView.setText(teamMemberInfo.nickName);
            // Income is shown as the currency string followed by the value formatted by
            // StringUtil.formatZero.
            incomeView.setText(getString(R.string.common__price_rmb) + StringUtil.formatZero(teamMemberInfo.totalIncome));
            dateView.setText(DateTimeUtils.longToString(teamMemberInfo.inviteTime, "yyyy-MM-dd"));
            // Levels 30, 31 and 32 get the super-partner icon; any other level gets the
            // national-agency icon.
            levelIconView.setBackgroundResource((teamMemberInfo.level == 30 || teamMemberInfo.level == 31 || teamMemberInfo.level == 32) ? R.mipmap.common_icon_super_partner : R.mipmap.common_icon_national_agency);
            Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activity, teamMemberInfo.avatar);
        }
        if (null != teamMemberInfo && null != account) {
            loadOrders();
        }
    }

    /**
     * Clicking the message view chats at once when IM is logged in, and otherwise goes through the
     * signature fetch and login first.
     */
    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Skeleton.component().tencentImFacade().isIMLogin()) {
                    startChat(PartnerTeamMemberActivity.this);
                } else {
                    requestImLogin(PartnerTeamMemberActivity.this);
                }
            }
        });
    }

    /**
     * Header views are found first because initData writes into them, and the toolbar views before
     * initEvent and initData, which use the toolbar and title.
     */
    private void initView() {
        initHeaderView();
        titleView = findViewById(R.id.appToolbarTitle);
        funcView = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        initEvent();
        initData();
    }

    /**
     * Turns the header's empty view into a full-screen placeholder with the benefit icon and tip,
     * a white background and no button.
     */
    private void setView() {
        emptyView.setIvImageRes(R.mipmap.common_icon_team_benefit);
        emptyView.setTipText(getResources().getString(com.dalberex.ssds.common.R.string.empty_text_benefit));
        emptyView.setRlParentBackgroundColor(getResources().getColor(R.color.white));
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBtnVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
        // Height fills what is left of the window, e.g. 2000 minus toolbar 150, top section 500
        // and status bar 80 gives 1270; it relies on measured heights, so it only works after
        // layout.
        layoutParams.height = Utils.getWindowHeight(activity) - toolbar.getMeasuredHeight() - topRelativeLayout.getMeasuredHeight() - Utils.getStatusBarHeight(activity);
    }

    /**
     * Rows use the partner-benefit item layout; each new row gets its holder in onPostCreateView,
     * which is why onBindView can cast the tag.
     */
    public class TeamMemberAdapter extends ArrayAdapter<PartnerOrderDetails> {

        public TeamMemberAdapter(Context context) {
            super(context, R.layout.ds_item_partner_benefit);
        }

        @Override
        public void onBindView(PartnerOrderDetails details, int position, View convertView, boolean isLatestView) {
            TeamMemberViewHolder holder = (TeamMemberViewHolder) convertView.getTag();
            holder.titleText.setText(details.title);
            // Commission is prefixed with ¥, and trade time is shown to the minute.
            holder.countText.setText("¥" + StringUtil.formatZero(details.commissionAmount));
            holder.timeText.setText(DateTimeUtils.longToString(details.tradeTime, "yyyy-MM-dd HH:mm"));
            // Copies the member's avatar and nickname onto each order at bind time.
            details.orderAvatar = teamMemberInfo.avatar;
            details.orderAccountName = teamMemberInfo.nickName;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the order details screen for this row's itemId.
                    startActivity(PartnerOrderDetailsActivity.actionView(activity, details.itemId));
                }
            });
        }

        @Override
        public void onPostCreateView(View newView, int position) {
            newView.setTag(new TeamMemberViewHolder(newView));
        }

        public class TeamMemberViewHolder extends ViewFinder {
            public TextView timeText;
            public TextView countText;
            public TextView titleText;

            /**
             * Looks up the three row text views once, when the row view is created.
             */
            public TeamMemberViewHolder(View view) {
                super(view);
                timeText = view.findViewById(R.id.tvTimeItem);
                countText = view.findViewById(R.id.tvCountItem);
                titleText = view.findViewById(R.id.tvTitle);
            }
        }
    }
}
