/*
 * Shows another team member's profile header, with avatar, name and contribution, above a data-set
 * list of that member's benefit orders. The base data-set activity gets its list adapter and UI
 * controller from createDataSetAdapter and createUiController. After super.onCreate, the activity
 * reads the current account and calls initView, which looks up the toolbar, inflates the header,
 * sets up navigation and then reads the member and team id from the intent. When a load comes back
 * empty, PartnerOtherMemberUiController calls setView through invokeSetView to stretch the empty
 * view over the rest of the screen.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.partner.CpMemberInfo;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderDetails;
import com.dalberex.ssds.ui.ds.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartnerOtherMemberActivity extends MainDataSetListActivity {

    private Activity activity;

    private TextView toolbarTitle;
    private ImageView toolbarFunc;

    private TextView nameText;
    private TextView teamSalesText;

    private CircleImageView avatar;
    private LinearLayout topLayout;
    private Toolbar toolbar;
    /**
     * Stays 0 when no account is cached.
     */
    private long currentUserId;

    private BenefitListAdapter benefitAdapter;


    private CpMemberInfo memberInfo;
    private EmptyView emptyView;
    /**
     * Falls back to 1 when the intent has no "EXTRA_TEAM_ID".
     */
    private int teamId;



    /**
     * The member goes in as a Serializable extra and is read back with getSerializableExtra under
     * the same key.
     */
    public static Intent actionView(Context context,CpMemberInfo user, int teamId) {
        Intent intent = new Intent(context, PartnerOtherMemberActivity.class);
        intent.putExtra("EXTRA_PARAM_PERSON", user);
        intent.putExtra("EXTRA_TEAM_ID", teamId);
        return intent;
    }

    /**
     * Static entry point that lets the UI controller call the private setView.
     */
    public static void invokeSetView(PartnerOtherMemberActivity activity) {
        activity.setView();
    }

    private View  headerView;

    private void initHeader() {

        // Inflated without a parent; it becomes part of the list only through addHeader below.
        headerView = LayoutInflater.from(activity).inflate(R.layout.ds_header_fans, null);
        emptyView = headerView.findViewById(R.id.emptyView);
        topLayout = headerView.findViewById(R.id.llTop);
        nameText = headerView.findViewById(R.id.tvName);
        teamSalesText = headerView.findViewById(R.id.tvTeamSales);
        avatar = headerView.findViewById(R.id.ivAvatar);

        // The header is added only if the controller and its list adapter already exist when
        // initView runs; otherwise the inflated header is never attached.
        if (this.uiController != null && this.uiController.getListAdapter() !=null) {
            this.uiController.getListAdapter().addHeader(headerView);
        }
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_list_data_set, null);

        return view;
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception err) {
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {

        // Every list row of the data set is drawn by this adapter.
        return new BenefitListAdapter(this);
    }



    @Override
    @NonNull
    public DataSetHeaderListUiController createUiController(View root) {
      // Passing this activity lets the controller call back into setView when a load is empty.
      return new PartnerOtherMemberUiController(PartnerOtherMemberActivity.this, root);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        Account account = AccountCache.getInstance().getAccount();
        if (account != null) {
            currentUserId = account.userId;
        }
        initView();
    }

    // 列表为空时显示占满剩余高度的空视图
    private void setView() {


        // The argument is passed on to EmptyView as it is.
        emptyView.setView(13);
        RelativeLayout rlParent = emptyView.findViewById(R.id.rlParent);
        rlParent.setBackgroundColor(getResources().getColor(R.color.white));
        emptyView.setVisibility(View.VISIBLE);

        // Fills whatever height is left below the toolbar, top header and status bar, e.g. 1920 -
        // 168 - 400 - 72 = 1280 pixels. Views that have not been measured yet report 0 and add
        // nothing to the subtraction.
        int height = Utils.getWindowHeight(activity) - toolbar.getMeasuredHeight() - topLayout.getMeasuredHeight() - Utils.getStatusBarHeight(activity);
        emptyView.getLayoutParams().height = height;
    }


    private void initPlaceholder() {
    }


    private void bindMemberInfo() {
        // Without member data the header keeps its layout defaults.
        if (memberInfo == null) {
            return;
        }
        Skeleton.component().appNavigator()
                .loadUrlToImageView(avatar, activity, memberInfo.img);

        nameText.setText(memberInfo.name);
        // Contribution is shown with the localized currency prefix.
        teamSalesText.setText(getString(R.string.common__price_rmb) + memberInfo.contribution);

    }
    private void initData() {
        //加载数据
        memberInfo = (CpMemberInfo) getIntent().getSerializableExtra("EXTRA_PARAM_PERSON");
        teamId = getIntent().getIntExtra("EXTRA_TEAM_ID",1);
        toolbarTitle.setText(memberInfo.name);
        bindMemberInfo();
        initPlaceholder();



    }

    private void initEvent() {

        NavHelper.setupToolbarNav(activity, toolbar);

    }

    /**
     * Order matters: the header must be inflated before initData, because bindMemberInfo writes
     * into the header views.
     */
    private void initView() {

        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarFunc = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        initHeader();
        initEvent();
        initData();
    }


    /**
     * Each row shows one of the member's benefit orders: title, commission and trade time.
     */
    public static class BenefitListAdapter extends ArrayAdapter<PartnerOrderDetails> {

        public BenefitListAdapter(Context context) {
            super(context, R.layout.ds_item_partner_benefit);
        }

        @Override
        public void onPostCreateView(View itemView, int position) {
            // The holder is created once per row view and read back from the tag in onBindView.
            itemView.setTag(new BenefitViewHolder(itemView));
        }

        @Override
        public void onBindView(PartnerOrderDetails item, int position, View itemView, boolean isTouching) {
            if (item == null) {
                return;
            }
            BenefitViewHolder holder = (BenefitViewHolder) itemView.getTag();
            BenefitViewHolder.getTitleText(holder).setText(item.title);
            // Commission is shown as a plain number, without a currency symbol.
            BenefitViewHolder.getCountText(holder).setText(String.valueOf(item.commissionAmount));

            // The trade time is shown to the minute, unlike the to-the-second format on the order
            // detail screen.
            BenefitViewHolder.getTimeText(holder).setText(DateTimeUtils.longToString(item.tradeTime,"yyyy-MM-dd HH:mm"));


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        /**
         * Caches a row's three text views; the static getters expose the private fields to the
         * adapter.
         */
        public static class BenefitViewHolder extends ViewFinder {
            private TextView timeText, countText, titleText;

            public BenefitViewHolder(View itemView) {
                super(itemView);

                timeText = itemView.findViewById(R.id.tvTimeItem);
                countText = itemView.findViewById(R.id.tvCountItem);
                titleText = itemView.findViewById(R.id.tvTitle);

            }

            public static TextView getTitleText(BenefitViewHolder holder) {
                return holder.titleText;
            }

            public static TextView getCountText(BenefitViewHolder holder) {
                return holder.countText;
            }

            public static TextView getTimeText(BenefitViewHolder holder) {
                return holder.timeText;
            }


        }
    }
}
