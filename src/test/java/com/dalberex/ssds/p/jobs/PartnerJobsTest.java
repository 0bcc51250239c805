package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.ui.ds.ui.contract.ContractHistoryActivity;
import com.dalberex.ssds.ui.ds.ui.contract.EnterpriseCertificationActivity;
import com.dalberex.ssds.ui.ds.ui.contract.MineContractActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;
import com.dalberex.ssds.ui.ds.ui.partner.CommissionCenterActivity;
import com.dalberex.ssds.ui.ds.ui.partner.LeaderBoardActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerBackStageActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerBalanceActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerCashListActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerTeamActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerTeamMemberActivity;
import com.dalberex.ssds.ui.ds.ui.partner.SellingCentreActivity;
import com.dalberex.ssds.ui.ds.ui.partner.grade.GradeRuleActivity;
import com.dalberex.ssds.ui.ds.ui.partner.income.IncomeDetailActivity;
import com.dalberex.ssds.ui.ds.ui.partner.material.MaterialActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.great.ApplyForServiceActivity;
import com.dalberex.ssds.ui.great.ui.great.GreatInfoActivity;
import com.dalberex.ssds.ui.great.ui.great.SeniorListActivity;
import com.dalberex.ssds.ui.great.ui.great.ServiceFeeActivity;
import com.dalberex.ssds.ui.great.ui.order.OrderDetailActivity;
import com.dalberex.ssds.ui.user.ui.user.ToBeGreatActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Contract, partner-programme and master-workspace jobs (J105-J120), each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PartnerJobsTest {

    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** Signed in on the main screen, with the main screen's first-run dialog closed. */
    private static Phone start() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        Dialog ad = phone.dialog();
        if (ad != null) ad.dismiss();
        return phone;
    }

    /** Opens one of the app's deep links (bc-app-wy://wanyan/...), as a push or a web page does. */
    private static Activity link(Phone phone, String path) throws Exception {
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan" + path)));
        phone.run();
        return phone.screen();
    }

    private static Activity open(Phone phone, Intent intent) throws Exception {
        phone.open(intent);
        phone.run();
        return phone.screen();
    }

    private static Activity tap(Phone phone, int id) throws Exception {
        phone.screen().findViewById(id).performClick();
        phone.run();
        return phone.screen();
    }

    private static List<String> shown(Phone phone) {
        return Phone.texts(phone.screen().getWindow().getDecorView());
    }

    @Test
    public void myContractsOpenFromTheirLink() throws Exception { // J105
        Phone phone = start();
        assertTrue(link(phone, "/my/contract") instanceof MineContractActivity);
        assertTrue(shown(phone).containsAll(List.of("我的合同", "我的", "签署列表")));
    }

    @Test
    public void certifyingAnEnterpriseListsIt() throws Exception { // J106
        Phone phone = start();
        link(phone, "/my/contract");
        assertTrue(tap(phone, R.id.icon_contract_management) instanceof EnterpriseCertificationActivity);
        tap(phone, R.id.tv_enterprise_certification);
        Dialog form = phone.dialog();
        ((EditText) form.findViewById(R.id.et_search)).setText("Tea House Ltd");
        ((EditText) form.findViewById(R.id.et_credit_code)).setText("91310000MA1K000001");
        form.findViewById(R.id.tv_submit).performClick();
        phone.run();
        assertTrue(phone.screen() instanceof WebOfflineActivity); // the e-sign page the server named
        phone.screen().finish();
        phone.run();
        assertTrue(shown(phone).containsAll(List.of("Tea House Ltd", "认证人：Lin Wei")));
    }

    @Test
    public void contractHistoryListsSignedContracts() throws Exception { // J107
        Phone phone = start();
        link(phone, "/my/contract");
        assertTrue(tap(phone, R.id.iv_method_greatly) instanceof ContractHistoryActivity);
        assertTrue(shown(phone).containsAll(List.of("签约历史", "已签署")));
        assertFalse(shown(phone).contains("暂无签约历史"));
    }

    @Test
    public void becomingAPartnerOpensTheBackStage() throws Exception { // J108
        Phone phone = start();
        open(phone, Skeleton.component().dsNavigator().goToPartnerWeb());
        assertTrue(tap(phone, R.id.btToBeNow) instanceof PartnerBackStageActivity);
    }

    @Test
    public void partnerDashboardShowsTheGradeRules() throws Exception { // J109
        Phone phone = start();
        assertTrue(link(phone, "/my/partner") instanceof PartnerBackStageActivity);
        assertTrue(shown(phone).containsAll(List.of("Lin Wei", "¥300", "¥100")));
        assertTrue(tap(phone, R.id.constraint_user) instanceof GradeRuleActivity);
    }

    @Test
    public void commissionCentreLeadsToIncomeDetails() throws Exception { // J110
        Phone phone = start();
        assertTrue(link(phone, "/partner?jumpType=commissionCenter") instanceof CommissionCenterActivity);
        assertTrue(shown(phone).containsAll(List.of("300", "200", "100", "120")));
        assertTrue(tap(phone, R.id.tvSaleRecords) instanceof IncomeDetailActivity);
    }

    @Test
    public void withdrawingCommission() throws Exception { // J111
        Phone phone = start();
        link(phone, "/partner?jumpType=commissionCenter");
        Activity balance = tap(phone, R.id.tvWithdrawal);
        assertTrue(balance instanceof PartnerBalanceActivity);
        assertTrue(shown(phone).containsAll(List.of("120.0", "Lin Wei", "Alipay account:")));
        ((EditText) balance.findViewById(R.id.etMoney)).setText("50");
        ((EditText) balance.findViewById(R.id.etPhoneNum)).setText("13800000001");
        tap(phone, R.id.tvSubmit);
        assertTrue(phone.texts().contains("Withdrawal submitted"));
        phone.dialog().dismiss();
        assertTrue(tap(phone, R.id.tvCashCord) instanceof PartnerCashListActivity);
        assertTrue(shown(phone).contains("Withdrawal history"));
    }

    @Test
    public void myTeamShowsAMember() throws Exception { // J112
        Phone phone = start();
        assertTrue(link(phone, "/partner?jumpType=myTeam") instanceof PartnerTeamActivity);
        ListView list = phone.screen().findViewById(android.R.id.list);
        list.getAdapter().getView(1, null, list).performClick(); // the second seed user's row
        phone.run();
        assertTrue(phone.screen() instanceof PartnerTeamMemberActivity);
        assertTrue(shown(phone).contains("Chen Jie"));
    }

    @Test
    public void salesCentreAndLeaderboard() throws Exception { // J113
        Phone phone = start();
        assertTrue(link(phone, "/partner?jumpType=salesCenter") instanceof SellingCentreActivity);
        assertTrue(shown(phone).contains("Sales centre"));
        phone.screen().finish();
        phone.run();
        assertTrue(link(phone, "/partner?jumpType=rankList") instanceof LeaderBoardActivity);
        assertTrue(shown(phone).contains("Leaderboard"));
    }

    @Test
    public void materialLibraryShowsMaterials() throws Exception { // J114
        Phone phone = start();
        assertTrue(link(phone, "/partner?jumpType=sourceMaterial") instanceof MaterialActivity);
        assertTrue(shown(phone).containsAll(List.of("Materials", "Name 1")));
    }

    @Test
    public void applyingToBecomeAMasterStartsFromTheAccount() throws Exception { // J116
        Phone phone = start();
        assertTrue(open(phone, Skeleton.component().userNavigator().gotoBeGreat(10001L)) instanceof ToBeGreatActivity);
        assertTrue(shown(phone).containsAll(List.of("Lin Wei", "13800000001")));
    }

    @Test
    public void editingTheMasterProfileIsSaved() throws Exception { // J117
        Phone phone = start();
        Activity info = open(phone, Skeleton.component().greatNavigator().greatInfo());
        assertTrue(info instanceof GreatInfoActivity);
        ((EditText) info.findViewById(R.id.etName)).setText("王大师");
        ((EditText) info.findViewById(R.id.etSummary)).setText("Thirty years of practice.");
        tap(phone, R.id.tvDone);
        assertFalse(phone.screen() instanceof GreatInfoActivity);
        Great kept = GreatModel.model().getGreatDetails(10001L);
        assertEquals("王大师", kept.name);
        assertEquals("Thirty years of practice.", kept.summary);
    }

    @Test
    public void offeredServicesLeadToApplyingForMore() throws Exception { // J118
        Phone phone = start();
        assertTrue(open(phone, Skeleton.component().greatNavigator().seniorServiceList(10001L)) instanceof SeniorListActivity);
        assertTrue(tap(phone, R.id.appToolbarFunc) instanceof ApplyForServiceActivity);
    }

    @Test
    public void incomingOrderShowsItsDetail() throws Exception { // J119
        Phone phone = start();
        // a push about a new order opens the master's order list (JPushController)
        assertTrue(open(phone, Skeleton.component().greatNavigator().gotoOrderList(10001L, 2, 0)) instanceof com.dalberex.ssds.ui.great.ui.order.OrderActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Not replied", "In progress", "Finished", "Refund or refuse")));
        assertTrue(open(phone, Skeleton.component().greatNavigator().gotoOrderDetail(1L)) instanceof OrderDetailActivity);
        assertTrue(shown(phone).containsAll(List.of("Order detail", "Lin Wei")));
    }

    @Test
    public void serviceFeesShowTheBalances() throws Exception { // J120
        Phone phone = start();
        Account a = AccountCache.getInstance().getAccount();
        assertTrue(open(phone, ServiceFeeActivity.actionView(phone.screen(), a.commissionBalance, a.totalBalance + 1)) instanceof ServiceFeeActivity);
        assertTrue(shown(phone).containsAll(List.of(String.valueOf(a.commissionBalance), String.valueOf(a.totalBalance + 1))));
    }
}
