/*
 * Stands in for the real DsApi with a fake that answers some calls with fixed sample data and no
 * network request. The account calls (password reset, login, register, third-party login, password
 * change) and the quick question-type list build new model objects on every call and return them
 * wrapped in ApiResponse or ApiResponseWithMessage. Every other override returns null whatever its
 * arguments. A MockRetrofit and a NetworkBehavior are handed in and kept in public fields, but no
 * method here reads them. The only other state is a Random used by randomAmount, so calls can come
 * in any order and do not affect one another.
 */
package com.dalberex.ssds.ui.ds.data.api;

import android.os.Looper;

import com.bc.ymwh.entity.PayOption;
import com.bc.ymwh.main.entity.BindPhoneMergeVo;
import com.bc.ymwh.main.entity.MergeInfo;
import com.dalberex.ssds.common.data.GradeData;
import com.dalberex.ssds.common.data.TagVoList;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.dalberex.ssds.common.data.api.ApiResponseWithAll;
import com.dalberex.ssds.common.data.api.ApiResponseWithMessage;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.data.CommentGoods;
import com.dalberex.ssds.skeleton.data.Contract;
import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.skeleton.data.CourseOrderParam;
import com.dalberex.ssds.skeleton.data.CoursePage;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.data.LivePlayPreOrder;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.Material;
import com.dalberex.ssds.skeleton.data.PageInfo;
import com.dalberex.ssds.skeleton.data.ProductOrderParam;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.model.ArticlesPage;
import com.dalberex.ssds.skeleton.model.Back;
import com.dalberex.ssds.skeleton.model.CalItemInVO;
import com.dalberex.ssds.skeleton.model.CalOrderInVO;
import com.dalberex.ssds.skeleton.model.CalPhoneParams;
import com.dalberex.ssds.skeleton.model.CalResultParamsInVO;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.CouponPage;
import com.dalberex.ssds.skeleton.model.FakeAccount;
import com.dalberex.ssds.skeleton.model.FlashQuestion;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.GreatComment;
import com.dalberex.ssds.skeleton.model.GreatCommentPage;
import com.dalberex.ssds.skeleton.model.GreatGrade;
import com.dalberex.ssds.skeleton.model.GreatService;
import com.dalberex.ssds.skeleton.model.GreatServiceType;
import com.dalberex.ssds.skeleton.model.HomeArticlePage;
import com.dalberex.ssds.skeleton.model.HomeJingGang;
import com.dalberex.ssds.skeleton.model.Integral;
import com.dalberex.ssds.skeleton.model.IntegralRules;
import com.dalberex.ssds.skeleton.model.MainSecondaryData;
import com.dalberex.ssds.skeleton.model.MainService;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderPage;
import com.dalberex.ssds.skeleton.model.OrderResponse;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.ParamPhoneOrderConfirm;
import com.dalberex.ssds.skeleton.model.PayMessage;
import com.dalberex.ssds.skeleton.model.PhoneOrderResponse;
import com.dalberex.ssds.skeleton.model.PhoneOrderResponsePage;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.model.ProductPage;
import com.dalberex.ssds.skeleton.model.Province;
import com.dalberex.ssds.skeleton.model.ReplyTag;
import com.dalberex.ssds.skeleton.model.ServiceZone;
import com.dalberex.ssds.skeleton.model.StripeInfo;
import com.dalberex.ssds.skeleton.model.Tag;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.model.newHome.ServiceZoneEavesdropVO;
import com.dalberex.ssds.skeleton.model.newHome.ServiceZonePager;
import com.dalberex.ssds.skeleton.model.newHome.ZoneMaster;
import com.dalberex.ssds.skeleton.model.newHome.zoneSc;
import com.dalberex.ssds.skeleton.model.partner.BankData;
import com.dalberex.ssds.skeleton.model.partner.CPCardItem;
import com.dalberex.ssds.skeleton.model.partner.CPExtraInfo;
import com.dalberex.ssds.skeleton.model.partner.CPOrderResponse;
import com.dalberex.ssds.skeleton.model.partner.CpInfo;
import com.dalberex.ssds.skeleton.model.partner.CpMemberInfo;
import com.dalberex.ssds.skeleton.model.partner.CpMemberOrder;
import com.dalberex.ssds.skeleton.model.partner.CpTeamInfo;
import com.dalberex.ssds.skeleton.model.partner.PartnerLevel;
import com.dalberex.ssds.skeleton.model.partner.SalesGrade;
import com.dalberex.ssds.skeleton.model.preorder.McOrderOutVO;
import com.dalberex.ssds.skeleton.model.preorder.PhoneOrderOutVO;
import com.dalberex.ssds.skeleton.model.sign.ExchangeGoods;
import com.dalberex.ssds.skeleton.model.sign.IntegralPage;
import com.dalberex.ssds.skeleton.model.sign.SignData;
import com.dalberex.ssds.ui.ds.data.model.AccountInfo;
import com.dalberex.ssds.ui.ds.data.model.AdvertisePager;
import com.dalberex.ssds.ui.ds.data.model.AreaPhoneBean;
import com.dalberex.ssds.ui.ds.data.model.BaZiPaiPanVo;
import com.dalberex.ssds.ui.ds.data.model.BaseModel;
import com.dalberex.ssds.ui.ds.data.model.BaziPaiPanIn;
import com.dalberex.ssds.ui.ds.data.model.Birthday;
import com.dalberex.ssds.ui.ds.data.model.Calculate;
import com.dalberex.ssds.ui.ds.data.model.CalculatePage;
import com.dalberex.ssds.ui.ds.data.model.CalendarData;
import com.dalberex.ssds.ui.ds.data.model.CollectedArtData;
import com.dalberex.ssds.ui.ds.data.model.ConsumeDetail;
import com.dalberex.ssds.ui.ds.data.model.CouponProduct;
import com.dalberex.ssds.ui.ds.data.model.CouponTransfer;
import com.dalberex.ssds.ui.ds.data.model.CpPosterData;
import com.dalberex.ssds.ui.ds.data.model.CreateSingleOrder;
import com.dalberex.ssds.ui.ds.data.model.Detail;
import com.dalberex.ssds.ui.ds.data.model.EntryAppAdvertise;
import com.dalberex.ssds.ui.ds.data.model.EntryCode;
import com.dalberex.ssds.ui.ds.data.model.FriendPage;
import com.dalberex.ssds.ui.ds.data.model.HistoryTester;
import com.dalberex.ssds.ui.ds.data.model.HomeArticle;
import com.dalberex.ssds.ui.ds.data.model.HomeCourseList;
import com.dalberex.ssds.ui.ds.data.model.HomeSingle;
import com.dalberex.ssds.ui.ds.data.model.LingShu;
import com.dalberex.ssds.ui.ds.data.model.LoginByWxUidData;
import com.dalberex.ssds.ui.ds.data.model.LoginData;
import com.dalberex.ssds.ui.ds.data.model.ManualData;
import com.dalberex.ssds.ui.ds.data.model.OfficialMessage;
import com.dalberex.ssds.ui.ds.data.model.OfficialMessagePage;
import com.dalberex.ssds.ui.ds.data.model.OfflineCourse;
import com.dalberex.ssds.ui.ds.data.model.OfflineCourseSignMessage;
import com.dalberex.ssds.ui.ds.data.model.OfflineOrder;
import com.dalberex.ssds.ui.ds.data.model.PaiPanResult;
import com.dalberex.ssds.ui.ds.data.model.ParamGreatList;
import com.dalberex.ssds.ui.ds.data.model.ParamPersonInfo;
import com.dalberex.ssds.ui.ds.data.model.PartnrtCashDataPage;
import com.dalberex.ssds.ui.ds.data.model.PayData;
import com.dalberex.ssds.ui.ds.data.model.PaymentControl;
import com.dalberex.ssds.ui.ds.data.model.PromotionFeeData;
import com.dalberex.ssds.ui.ds.data.model.PromotionFeePart;
import com.dalberex.ssds.ui.ds.data.model.QiniuToken;
import com.dalberex.ssds.ui.ds.data.model.QrScenes;
import com.dalberex.ssds.ui.ds.data.model.Question;
import com.dalberex.ssds.ui.ds.data.model.QuestionComment;
import com.dalberex.ssds.ui.ds.data.model.QuestionData;
import com.dalberex.ssds.ui.ds.data.model.QuestionServiceCount;
import com.dalberex.ssds.ui.ds.data.model.QuestionType;
import com.dalberex.ssds.ui.ds.data.model.RealTeachers;
import com.dalberex.ssds.ui.ds.data.model.RechargeData;
import com.dalberex.ssds.ui.ds.data.model.RechargeRecord;
import com.dalberex.ssds.ui.ds.data.model.RechargeScore;
import com.dalberex.ssds.ui.ds.data.model.RegisterMessage;
import com.dalberex.ssds.ui.ds.data.model.SearchResult;
import com.dalberex.ssds.ui.ds.data.model.SearchSuggest;
import com.dalberex.ssds.ui.ds.data.model.ServiceLogInfo;
import com.dalberex.ssds.ui.ds.data.model.SingleOrderType;
import com.dalberex.ssds.ui.ds.data.model.UrlData;
import com.dalberex.ssds.ui.ds.data.model.UserPhoneData;
import com.dalberex.ssds.ui.ds.data.model.UserWXInfoVo;
import com.dalberex.ssds.ui.ds.data.model.VersionInfo;
import com.dalberex.ssds.ui.ds.data.model.WithDrawMethod;
import com.dalberex.ssds.ui.ds.data.model.YiUtil;
import com.dalberex.ssds.ui.ds.data.model.ZeJiGoodType;
import com.dalberex.ssds.ui.ds.data.model.calNumberParams;
import com.dalberex.ssds.ui.ds.data.model.contract.APartyContract;
import com.dalberex.ssds.ui.ds.data.model.contract.AttachedContract;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractCompany;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractSignedData;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractSingSubmit;
import com.dalberex.ssds.ui.ds.data.model.contract.UserSignInfo;
import com.dalberex.ssds.ui.ds.data.model.face.FaceData;
import com.dalberex.ssds.ui.ds.data.model.face.FaceResult;
import com.dalberex.ssds.ui.ds.data.model.mall.BalancePrice;
import com.dalberex.ssds.ui.ds.data.model.mall.CategoryData;
import com.dalberex.ssds.ui.ds.data.model.mall.Childrens;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;
import com.dalberex.ssds.ui.ds.data.model.mall.CountryNumber;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodFreight;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsCommentCount;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsCommentVo;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionParticularsVo;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionReply;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionVo;
import com.dalberex.ssds.ui.ds.data.model.mall.MarketGoods;
import com.dalberex.ssds.ui.ds.data.model.mall.MessageQuestion;
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrder;
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrderInfo;
import com.dalberex.ssds.ui.ds.data.model.mall.ShareContentData;
import com.dalberex.ssds.ui.ds.data.model.mall.ShopCart;
import com.dalberex.ssds.ui.ds.data.model.mall.ShoppingCarts;
import com.dalberex.ssds.ui.ds.data.model.mall.TeamMembersHistory;
import com.dalberex.ssds.ui.ds.data.model.mall.TeamRecordHistory;
import com.dalberex.ssds.ui.ds.data.model.mall.UserByPhone;
import com.dalberex.ssds.ui.ds.data.model.partner.AccessRecord;
import com.dalberex.ssds.ui.ds.data.model.partner.BankCardOut;
import com.dalberex.ssds.ui.ds.data.model.partner.CPAccountInfoVo;
import com.dalberex.ssds.ui.ds.data.model.partner.CommissionBalance;
import com.dalberex.ssds.ui.ds.data.model.partner.CommissionPageVo;
import com.dalberex.ssds.ui.ds.data.model.partner.CpTeamMemberInfo;
import com.dalberex.ssds.ui.ds.data.model.partner.LeaderBoard;
import com.dalberex.ssds.ui.ds.data.model.partner.LevelRights;
import com.dalberex.ssds.ui.ds.data.model.partner.MaterialCategory;
import com.dalberex.ssds.ui.ds.data.model.partner.MaterialPage;
import com.dalberex.ssds.ui.ds.data.model.partner.MonthCommissionPage;
import com.dalberex.ssds.ui.ds.data.model.partner.NotFinished;
import com.dalberex.ssds.ui.ds.data.model.partner.OrderDetailsPage;
import com.dalberex.ssds.ui.ds.data.model.partner.RankingListPageVo;
import com.dalberex.ssds.ui.ds.data.model.partner.SalesCenter;
import com.dalberex.ssds.ui.ds.data.model.partner.SystemNotificationPage;
import com.dalberex.ssds.ui.ds.data.model.partner.UserRights;
import com.dalberex.ssds.ui.ds.data.model.partner.WithdrawPageVo;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean.EightCharParam;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean.PaiPanData;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean.PaiPanOrderDatas;
import com.dalberex.ssds.ui.ds.ui.course.coursebean.Category;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.Partner;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerCenterData;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerChartData;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderBenefits;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderDetails;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderDetailsPage;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderType;
import com.tencent.qcloud.xiaozhibo.data.LiveConfig;
import com.tencent.qcloud.xiaozhibo.data.LiveOrderParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

/**
 * 假的接口实现类
 */
public class FakeDsApi implements DsApi {

    /**
     * Set once by the constructor and never reassigned. None of the methods here read it; every
     * canned reply is built directly in Java, so the result does not depend on what this object
     * holds.
     */
    public final MockRetrofit mockRetrofit;
    /**
     * Kept next to mockRetrofit for code that holds this instance. No override reads it, so any
     * delay or failure settings it carries have no effect on what these methods return or how fast
     * they return.
     */
    public final NetworkBehavior networkBehavior;

    /**
     * Stores both references exactly as given, with no null check and no copy. Passing null leaves
     * the matching public field null, which none of the methods here would notice.
     */
    public FakeDsApi(MockRetrofit mockRetrofit, NetworkBehavior networkBehavior) {
        this.mockRetrofit = mockRetrofit;
        this.networkBehavior = networkBehavior;
    }

    private void assertNotOnMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Should not execute network request in ui thread");
        }
    }

    /**
     * One generator per FakeDsApi instance, shared by every randomAmount call. Because field
     * initializers run before the constructor body, it is already set up before any method can be
     * called, even though it is declared below the constructor.
     */
    private final Random random = new Random();

    /**
     * Accepts the reset request without reading phone, code or either password. The two password
     * arguments are never compared, so the reply is the same fixed success message even when they
     * differ or are null.
     */
    @Override
    public ApiResponseWithMessage<String> accountApiForgetPassword(String phone, String code, String password, String password2) throws ApiException {
        return new ApiResponseWithMessage<>("修改成功");
    }

    /**
     * Always succeeds, whatever the phone, password and area code. The returned account does not
     * take its phone from the phone argument; it always carries the fixed sample number.
     */
    @Override
    public ApiResponse<LoginData> accountApiLogin(String phone, String password, String areaCode) {
        // A new LoginData and Account are built on every call, so a caller that changes the
        // returned objects cannot change the result of a later login.
        LoginData loginData = new LoginData();
        // Fixed token literal, shared by login, register and third-party login, so all three leave
        // the app holding the same token.
        loginData.token = "111jdflkjaffasdiou";
        Account account = new Account();
        // Always user id 1, the same id the other account methods in this class hand out, so any
        // code that keys data by user id sees one user.
        account.userId = 1L;
        account.phone = "13800000000";
        account.name = "Sample";
        account.nickName = "Demo";
        account.sex = 1;
        // The account goes into accountVO, so a caller gets both the token and the profile from a
        // single response object.
        loginData.accountVO = account;
        return new ApiResponse<>(loginData);
    }

    /**
     * Unlike the login methods, this returns a bare Account with no LoginData and no token. Its
     * name field holds a different fixed string from the login profile, while the id, phone,
     * nickname and sex match it.
     */
    @Override
    public ApiResponse<Account> accountApiModifyPassword(String code, String phone, String newPassword) {
        // The code, phone and new password are not read; the returned phone is the fixed sample
        // number, not the phone argument.
        Account account = new Account();
        account.userId = 1L;
        account.phone = "13800000000";
        account.name = "密码修改";
        account.nickName = "Demo";
        account.sex = 1;
        return new ApiResponse<>(account);
    }

    /**
     * Ignores every field of registerMessage and returns exactly what accountApiLogin returns. In
     * this fake, registering and logging in give the same user, token and profile.
     */
    @Override
    public ApiResponse<LoginData> accountApiRegister(RegisterMessage registerMessage) {
        LoginData loginData = new LoginData();
        loginData.token = "111jdflkjaffasdiou";
        Account account = new Account();
        account.userId = 1L;
        account.phone = "13800000000";
        account.name = "Sample";
        account.nickName = "Demo";
        account.sex = 1;
        loginData.accountVO = account;
        return new ApiResponse<>(loginData);
    }

    /**
     * None of openId, unionId, nickName, avatar or loginType reach the result. For example,
     * passing a nickName still yields the fixed nickname "Demo", so screens shown after
     * third-party login cannot reflect the third-party profile.
     */
    @Override
    public ApiResponse<LoginData> accountApiThirdLogin(String openId, String unionId, String nickName, String avatar, String loginType) {
        LoginData loginData = new LoginData();
        loginData.token = "111jdflkjaffasdiou";
        Account account = new Account();
        account.userId = 1L;
        account.phone = "13800000000";
        account.name = "Sample";
        account.nickName = "Demo";
        account.sex = 1;
        loginData.accountVO = account;
        return new ApiResponse<>(loginData);
    }

    /**
     * Produces a pseudo-random amount from 0.1 up to about 100.09, with two decimal places of
     * variation plus a fixed 0.1 offset. No other method in this class calls it.
     */
    public double randomAmount() {
        // nextInt(10000) gives a whole number from 0 to 9999 inclusive; 10000 itself never occurs.
        int r = random.nextInt(10000);
        // Dividing by 100f, not by the int 100, keeps the fraction. For r = 1234 this gives 12.34f
        // + 0.1f, about 12.44, where integer division would give 12 and then 12.1. The extremes
        // are r = 0 giving 0.1 and r = 9999 giving about 100.09, so the result is never zero.
        float result = (r / 100f) + 0.1f;
        // The float is widened to double on return. Widening keeps the float's binary rounding, so
        // a value like 12.44 is not the exact decimal and may print with extra trailing digits.
        return result;
    }

    /**
     * Returns a two-entry list on every call; the order the entries are added is the order callers
     * see.
     */
    @Override
    public ApiResponse<List<QuestionType>> questionApiGetQuickQuestionType() {
        List<QuestionType> list = new ArrayList<>();

        // First entry: its title is the first literal and its questionDescribe is "1".
        QuestionType questionType = new QuestionType();
        questionType.imagePath = "";
        questionType.questionTitle = "婚恋";
        questionType.questionDescribe = "1";
        list.add(questionType);

        // Second entry, a separate object from the first, with its own title and questionDescribe
        // "2". The two entries are told apart only by these fields.
        QuestionType questionType2 = new QuestionType();
        questionType2.imagePath = "";
        questionType2.questionTitle = "前程";
        questionType2.questionDescribe = "2";
        list.add(questionType2);

        // The ArrayList is built fresh and returned directly, not wrapped as read-only. A caller
        // may add to or remove from it without affecting later calls, which always start again
        // from the same two entries.
        return new ApiResponse<>(list);
    }

    /**
     * From here to the end of the class, each override returns null for every argument. Callers
     * get no ApiResponse object at all, neither a success nor an error wrapper.
     */
    @Override
    public ApiResponse<Integer> ClickPushArticle(long articleId) {
        return null;
    }

    /**
     * Declares ApiException but never throws it; the same holds for every stub below that declares
     * it.
     */
    @Override
    public ApiResponse<String> DeleteSigle(String orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> SendCoupon(long toUserId, String couponCode, long ownerId) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> accountApiChangePhone(String password, String phone, String code, String newPhone) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ConsumeDetail>> accountApiCostList(long userId, int page, int pageSize, int type) {
        return null;
    }

    @Override
    public ApiResponseWithAll accountApiThirdRegisterBind(String phone, String password, String thirdId, String authType, String authInfo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<RechargeRecord> accountApiUserRecharge(long userId, int page, int pageSize) {
        return null;
    }

    @Override
    public ApiResponse<Object> accountDeleting() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> accountYzmApiLogin(String phone, String code, String areaCode) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<Boolean> addBankCard(long userId, String userName, String bankCardNumber, String bankType, String bankCity, String bankBranch) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> addCompany(String companyName, String code) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CommentGoods> addGoodsComment(long goodsId, String content, int star, String imgs) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionReply> addGoodsCommentReply(long replyId, String content) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionVo> addGoodsQuestion(long goodsId, String content) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionReply> addGoodsQuestionAnswer(long goodsId, String content, long questionId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionReply> addGoodsQuestionReplyAnswer(long replyId, String content) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> addGreatAttention(long userId, long greatId) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> addHappyBuyComment(Long orderDetailId, String orderNo, String commentImgs) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CommentGoods> addOfflineGoodsComment(long goodsId, String content, int star, String imgs) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionReply> addOfflineGoodsCommentReply(long replyId, String content) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionVo> addOfflineGoodsQuestion(long goodsId, String content) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionReply> addOfflineGoodsQuestionAnswer(long goodsId, String content, long questionId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionReply> addOfflineGoodsQuestionReplyAnswer(long replyId, String content) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> addOfflineShoppingCart(long goodsId, int count, String goodsSpecId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> addOfflineShoppingCartByOrderNo(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PhoneOrderResponse> addProItemsChoice(CalResultParamsInVO calResultParamsInVO) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> addQuestionCollection(long questionId, long userId) {
        return null;
    }

    @Override
    public ApiResponse<ServiceLogInfo> addServiceLogInfo(String userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> addShoppingCart(long goodsId, int count, String goodsSpecId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> addShoppingCartByOrderNo(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> allGreatCount() {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<AttachedContract>> attachedContractList(long userId, int type, int page, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<McOrderOutVO> balance(long userId, ParamOrderConfirm paramOrderConfirm) {
        return null;
    }

    @Override
    public ApiResponse<BalancePrice> balancePrice(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<BindPhoneMergeVo> bindPhone(String phone, String code, String areaCode) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> bindPhoneByWx(String phone, String code, String wxUid, String wxUnionId, String nickName, String headImage, String sex, String city, String country) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<LoginByWxUidData> bindingAccountByWxUid(String phone, String code, String wxUid, String wxUnionId, String nickName, String headImage, String sex, String city, String country, String province) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Birthday> bzFiveRows() throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<UrlData> calculateByPhone(CalPhoneParams calPhoneParams) {
        return null;
    }

    @Override
    public ApiResponse<String> canclePay(long userId, long orderId) {
        return null;
    }

    @Override
    public ApiResponse<String> canclePayPhone(long userId, int orderId) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> checkAndUpdateByFlowId(String flowId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<BankCardOut> checkBankCard(String password) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> checkValidIdCard(String password, String idCard) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsData>> collectionGoods(int page) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Great>> collectionGreat(long userId, int page, int limit) {
        return null;
    }

    @Override
    public ApiResponse<GreatCommentPage> commentGetGreatComment(long userId, int greatId, int page) {
        return null;
    }

    @Override
    public ApiResponse<List<QuestionComment>> commentGetQuesComment(long questionId, int page) {
        return null;
    }

    @Override
    public ApiResponse<List<ContractCompany>> companyList() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> companyVerification(long companyId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> completeUserData(String name, int sex, long birthdayTime, int cityId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<OrderResponse> confirm(long userId, ParamOrderConfirm paramOrderConfirm) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> confirmContract(long contractId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> confirmMerge(Long mergeType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> confirmOfflineReceivingGoods(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> confirmPlutusPay(String order, Long type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> confirmReceivingGoods(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ConsigneeAddress> consigneeAddress(ConsigneeAddress consigneeAddress) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<APartyContract> contractDetails(long contractId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<McOrderOutVO> courseBalancePrice(CourseOrderParam courseOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<McOrderOutVO> coursePreOrder(CourseOrderParam courseOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayMessage> courseSubmitOrder(long userId, CourseOrderParam courseOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<CommissionBalance>> cpAccountCommissionBalance() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CpTeamInfo> cpAccountInfo() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GradeData> cpGrade() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<CpPosterData>> cpPoster() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CPOrderResponse> createCPOrder(long userId, int type, int shopId) {
        return null;
    }

    @Override
    public ApiResponse<OrderResponse> createLiveOrder(LiveOrderParam liveOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CreateSingleOrder> createNormalSingleOrderToShare(String orderNo, Long shareId, Long code, boolean usePoint) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CreateSingleOrder> createNormalSingleOrderUsePoint(String orderNo, String productId, Long customerServiceId, Long couponCode, boolean usePoint) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> creditsExchange(Long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> delCompany(Long code) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> delOfflineShoppingCart(String goods) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> delReceiptAddress(long receiptAddressId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> delShoppingCart(String ids) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> deleteArticleCollection(long articleId, long userId, boolean status) {
        return null;
    }

    @Override
    public ApiResponse<String> deleteBankCard(long id) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> deleteCommentRepl(long commentId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> deleteGreatAttention(long userId, long greatId) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> deleteHistoryTester(long userId, String userIds) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> deleteMessage(String successList, long status) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> deleteOfflineCommentRepl(long commentId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> deleteOfflineQuestionReply(long replyId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> deleteOrder(long serviceId) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> deleteQuestionCollection(long questionId, long userId) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> deleteQuestionReply(long replyId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Detail> detailMyine() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Detail> detailOther(int toUserId, int loginType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Object> eContractCompanySubmit(ContractSingSubmit contractSingSubmit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> eContractReSign(long contractId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithAll eavesdrop(long userId, long zoneId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<EntryAppAdvertise> entryApp() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> exchange(String password) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithAll exchangeCourse(long userId, String password, long shopId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> exchangeGood(long userId, long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> fillCodeAndPwd(long userId, String mobile) throws ApiException {
        return null;
    }

    /**
     * Second overload of fillCodeAndPwd with an extra password parameter. It is a separate
     * override of its own DsApi signature and, like the two-argument form, returns null.
     */
    @Override
    public ApiResponseWithMessage<String> fillCodeAndPwd(long userId, String mobile, String password) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> fillCodePwd(long userId, String mobile) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<Boolean> fillInvitationCode(String ischeck) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<EntryCode> findByEntryCode(String entryCode) {
        return null;
    }

    @Override
    public ApiResponse<ProductPage> findProduct(long productId) {
        return null;
    }

    @Override
    public ApiResponse<GoodFreight> freight(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gainWXJSInfo(Long type, String orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> getAccountByWxUid(String schedule, String wxUid) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<AccountInfo> getAccountInfoExtra() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ConsigneeAddress> getAcquiescentList(long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ConsigneeAddress>> getAddressList(long timestamp) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Tag>> getAdmireTagList(long userId) {
        return null;
    }

    @Override
    public ApiResponse<List<AdvertiseModel>> getAdvertise(int userId) {
        return null;
    }

    @Override
    public ApiResponse<List<AdvertiseModel>> getAdvertiseNews() {
        return null;
    }

    @Override
    public ApiResponse<List<CategoryData>> getAllCategory() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<CategoryData>> getAllGoodsType() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Object> getAlmanac() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CalendarData> getAlmanacNew(String date) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<HomeArticle>> getArticle() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ArticlesPage> getArticles(long serviceId, int userId, int page, int pageSize) {
        return null;
    }

    @Override
    public ApiResponse<String> getAuditVersion(String version) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Back> getBack(String version) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> getBackForgetPassword(String phone, String code, String password, String Repassword) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<BankData>> getBankCardList(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<String>> getBankList() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<String>> getBankName() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<SalesCenter> getBasicInformationInSalesCenter() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<BaZiPaiPanVo> getBaziPaiPan(BaziPaiPanIn baziPaiPanIn) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<CPCardItem>> getCPCardItemList(long userId) {
        return null;
    }

    @Override
    public ApiResponse<List<String>> getCPExclusivePosters(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<CpPosterData>> getCPExclusivePostersNew(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CpInfo> getCPInfo(long userId) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> getCPIntroduceURL() {
        return null;
    }

    @Override
    public ApiResponse<String> getCPInvitationCode(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CpInfo> getCPRenewInfo(long userId) {
        return null;
    }

    @Override
    public ApiResponse<ArrayList<SalesGrade>> getCPSaleGradeIntroduceList(long userId) {
        return null;
    }

    @Override
    public ApiResponse<CpTeamInfo> getCPTeamInfo(long userId, int type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<CpInfo>> getCPTeamList(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<CpTeamMemberInfo>> getCPTeamMemberList(String nickName, int type, int page, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CpMemberOrder> getCPTeamMemberOrderInfo(long userId, long memberId, int type, long productId) {
        return null;
    }

    @Override
    public ApiResponse<String> getCPUrl() {
        return null;
    }

    @Override
    public ApiResponseWithMessage<UrlData> getCalResultUrl(long userId) {
        return null;
    }

    @Override
    public ApiResponse<Object> getCash(Long userId, String check, String cash) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Category>> getCategoryList() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Contract> getChangeShipmentContractData(long contractId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> getChannel(String code, long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Childrens> getChildrens(int productId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Great>> getCollectedGreat(long userId, int page) {
        return null;
    }

    @Override
    public ApiResponse<CollectedArtData> getCollectionArticle(long userId, int id) {
        return null;
    }

    @Override
    public ApiResponse<List<Question>> getCollectionQuestion(long userId, int page) {
        return null;
    }

    @Override
    public ApiResponse<CommentGoods> getCommentGoods(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsCommentVo> getCommentParticulars(long commentId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<PartnerOrderDetails>> getCommissionOrderList(long productId, long registeredTime, int userId, int type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CommissionPageVo> getCommissionPage() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MonthCommissionPage> getCommissionSettled(Integer timestamp, String type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Contract> getContractData(Long userId, Integer type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getContractProcess(long contractId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<AreaPhoneBean>> getCountryCode() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<CountryNumber>> getCountryNumber() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Coupon> getCouponDetails(String couponCode) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CouponPage> getCouponDialog(long id) {
        return null;
    }

    @Override
    public ApiResponse<CouponPage> getCouponList(long limit) throws ApiException {
        return null;
    }

    /**
     * Overload of getCouponList with paging and filter arguments. It is independent of the
     * single-argument form above it, and both return null.
     */
    @Override
    public ApiResponse<List<Coupon>> getCouponList(long offset, int limit, int userId, int status) {
        return null;
    }

    @Override
    public ApiResponse<CouponTransfer> getCouponPreGive(String couponCode, String mobile, String remark) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<CouponProduct>> getCouponProductList(long couponCode, String timestamp) {
        return null;
    }

    @Override
    public ApiResponse<AdvertisePager> getCourseAdvertisement(String productType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<HomeCourseList>> getCourseList(int productType, boolean returnNumber) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CoursePage> getCourseList(long timestamp, int userId, int productType, int returnNumber) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CustomService> getCustomerService(String classify, String logonName) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ServiceZoneEavesdropVO> getEavesdropDetails(long userId, long productId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getEcontractLtgyUrl(Long contractId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ExchangeGoods>> getExchangeGoods() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Tag>> getExtensionType() {
        return null;
    }

    @Override
    public ApiResponse<CPExtraInfo> getExtraInfo(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<FaceResult> getFaceData(calNumberParams calNumberParams) throws ApiException {
        return null;
    }

    /**
     * Overload of getFaceData taking a real name and ID number instead of calNumberParams. Its
     * return type differs from the other overload, and both return null.
     */
    @Override
    public ApiResponse<FaceData> getFaceData(String realName, String realIdCard) {
        return null;
    }

    @Override
    public ApiResponse<List<MainService>> getFilterMainService(int page) {
        return null;
    }

    @Override
    public ApiResponse<TagVoList> getFirstShowScore(Long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<TagVoList>> getFirstShowTag(Long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<FlashQuestion.DataBean> getFlashQuestion(String questionTypeId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<FriendPage> getFriendBenefits(long userId, int page, int limit) {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsCommentVo>> getGoodsComment(long userId, int id, int page, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsCommentCount> getGoodsCommentTongJi(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> getGoodsDetail(long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsData>> getGoodsList(int type, int classify, int sort, int categoryId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getGoodsPoster(long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsQuestionVo>> getGoodsQuestion(long userId, int page, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionVo> getGoodsQuestionParticulars(long questionId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionParticularsVo> getGoodsQuestionReplyParticulars(long replyId, long questionId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Great> getGreatDetails(long greatId, int userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<GreatGrade>> getGreatGradeList() {
        return null;
    }

    @Override
    public ApiResponse<OrderPage> getGreatMessageList(long greatId, int serviceType, int limit, int timestamp) {
        return null;
    }

    @Override
    public ApiResponse<List<Order>> getGreatOrderList(long greatId, int limit, int timestamp, int serviceType, int goodsId, long startTime, long endTime) {
        return null;
    }

    @Override
    public ApiResponse<List<GreatServiceType>> getGreatServiceType(long makeUpUser) {
        return null;
    }

    @Override
    public ApiResponse<OfficialMessage> getGuanFang(long offset, String direction) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Great>> getHistoryServiceGreat(long userId) {
        return null;
    }

    @Override
    public ApiResponse<HomeArticlePage> getHomeArticle(long page, int size) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<IntegralPage> getIntegralDetail(long offset, int limit, int userId, int type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<Integer> getInvitationCount(long userId) {
        return null;
    }

    @Override
    public ApiResponse<List<Partner>> getInvitationList(long userId, int loginType) {
        return null;
    }

    @Override
    public ApiResponse<HomeJingGang> getJingGang(String areaId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<EightCharParam> getLastBaZiInfo(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<RoomDetails>> getLiveRoom(int classify, int timestamp, boolean direction) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<OfflineOrder> getLmtServiceOrderDetail(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Contract> getLtgyParticulars(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<MainService>> getMainService(int parentProductId) {
        return null;
    }

    @Override
    public ApiResponse<String> getMallDic(int type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ManualData>> getManual(int serviceTagId, int type) {
        return null;
    }

    @Override
    public ApiResponse<MaterialPage> getMaterial(Integer categoryId, int page, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<MaterialCategory>> getMaterialCategory() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getMaterialPoster(long materialId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Material>> getMaterialPosters(Integer materialId, String cacheType, String orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> getMessageCount(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Course>> getMoreCourseList(int page, int limit, int productType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<Course>> getMyCourseList(String token, int offset, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<VersionInfo> getNewestVersion(String version, int type) {
        return null;
    }

    @Override
    public ApiResponse<Integer> getNoReadMessageNumber(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<OfficialMessagePage> getOfficialMs(long limit, int serviceType, int status) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<CategoryData>> getOfflineAllGoodsType() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CommentGoods> getOfflineCommentGoods(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsCommentVo> getOfflineCommentParticulars(long commentId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsCommentVo>> getOfflineGoodsComment(long userId, int id, int page, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsCommentCount> getOfflineGoodsCommentTongJi(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsData>> getOfflineGoodsList(int type, int classify, int sort, int categoryId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getOfflineGoodsPoster(long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsQuestionVo>> getOfflineGoodsQuestion(long userId, int page, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionVo> getOfflineGoodsQuestionParticulars(long questionId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsQuestionParticularsVo> getOfflineGoodsQuestionReplyParticulars(long replyId, long questionId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getOfflineMallDic(int typeId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MessageQuestion> getOfflineQuestion(long questionId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> getOfflineRevisionGoodsDetail(long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsData>> getOfflineRevisionGoodsList(Integer identify, Integer limit, Integer order, int cacheType, int page) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> getOfflineShopCartGoodsCount() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<TeamMembersHistory>> getOfflineTeamMembersList(long identityType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<TeamRecordHistory>> getOfflineTeamRecordList() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CalOrderInVO> getOrderById(Long orderDetailId, String orderNo) {
        return null;
    }

    @Override
    public ApiResponse<List<Order>> getOrderList(long userid, int type, int limit, int timestamp, int orderId, Long offset, Long serviceType) {
        return null;
    }

    @Override
    public ApiResponse<Product> getOrderParam(Long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PaiPanData.DataBean> getPaiPanInfo(long userId, int dayOfWeek, String serviceNameList, int serviceId, long professionIds) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PaiPanOrderDatas> getPaiPanOrder(long serviceId, int orderTotalPriceScale, int orderId2) {
        return null;
    }

    @Override
    public ApiResponse<PaiPanResult> getPaiPanResult(calNumberParams calNumberParams) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PartnerCenterData> getPartnerCenter(long userId) {
        return null;
    }

    @Override
    public ApiResponse<PartnerChartData> getPartnerChart(long serviceId, String userId) {
        return null;
    }

    @Override
    public ApiResponse<PartnerChartData> getPartnerChartMonth(long serviceId, String userId) {
        return null;
    }

    @Override
    public ApiResponse<List<PartnerLevel>> getPartnerLevels() {
        return null;
    }

    @Override
    public ApiResponse<PartnerOrderBenefits> getPartnerOrderBenefit(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<PartnerOrderDetails>> getPartnerOrderDetails(long fixServiceOrderId, String beginTime, String userId, int type, int startIndex, int size) {
        return null;
    }

    @Override
    public ApiResponse<List<PartnerOrderDetails>> getPartnerOrderMonthDetails(long fixServiceOrderId, String date, int startIndex, int size) {
        return null;
    }

    @Override
    public ApiResponse<List<PartnerOrderType>> getPartnerOrderType() {
        return null;
    }

    @Override
    public ApiResponse<List<String>> getPartnerPoster(long userId) {
        return null;
    }

    @Override
    public ApiResponse<CPAccountInfoVo> getPartyPage() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> getPayGainWXJSInfo(Long type, String orderNo, String service, int payWay) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PaymentControl> getPayOptionControl(int type, Long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> getPayStatus(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PromotionFeeData> getPromotionFeeList(long userId, int page, int rows) {
        return null;
    }

    @Override
    public ApiResponse<List<Province>> getProvinces() {
        return null;
    }

    @Override
    public ApiResponse<String> getQRGroupWeChat(long id) {
        return null;
    }

    @Override
    public ApiResponse<String> getQRSupportStaff(long id) {
        return null;
    }

    @Override
    public ApiResponse<QiniuToken> getQiniuToken(String token) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<LiveConfig> getQiniuUploadToken(String type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getQrdInfo(long userId) {
        return null;
    }

    @Override
    public ApiResponse<MessageQuestion> getQuestion(long questionId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<QuestionData> getQuestionAndAnswer(int type, int page) {
        return null;
    }

    @Override
    public ApiResponse<Question> getQuestionById(long questionId, long userId) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> getReadAlreadyTag(long userId) {
        return null;
    }

    @Override
    public ApiResponse<List<RealTeachers>> getRealTeachers() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<RechargeScore>> getRechargeScore() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Course>> getRecommendCourseList(int page, int limit, int productType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<LeaderBoard>> getRecruitmentLeaderBoardForTheMonth(int type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ReplyTag>> getReplyTagList(int tagType) {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> getRevisionGoodsDetail(long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsData>> getRevisionGoodsList(Integer identify, Integer limit, Integer order, int cacheType, int page) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<RoomDetails> getRoomDetails(long type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<LeaderBoard>> getSalesLeaderBoardForTheMonth(int type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<String>> getScoreExplain() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<MainSecondaryData>> getSecondaryService(long serviceProductId) {
        return null;
    }

    @Override
    public ApiResponse<List<GreatService>> getSeniorList(long makeUpUser, int loginType) {
        return null;
    }

    @Override
    public ApiResponse<ServiceZone> getServiceZone(String userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<QuestionType> getServiceZoneDetails(String zoneId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ServiceZonePager> getServiceZoneQues(long limit, String userId, int tagName, int orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ShareContentData> getShareContent(String orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> getShopCartGoodsCount() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<SignData> getSignData(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<SignData> getSignMonthData(long rewardIntegral, int startTime, int endTime, boolean signEveryday) {
        return null;
    }

    @Override
    public ApiResponse<List<SingleOrderType>> getSingleItemCount() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CalculatePage> getSingleOrderList(String amount, Integer status, int classify, int page) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Calculate>> getSingleProducts() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<SsdsConfig> getSsdsConfig(String orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<StripeInfo> getStripeInfo() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CpMemberInfo> getTeamMemberInfo(long userId, long cpTeamId, int type) {
        return null;
    }

    @Override
    public ApiResponse<List<TeamMembersHistory>> getTeamMembersList(long identityType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<TeamRecordHistory>> getTeamRecordList() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Tag>> getThankfulTagList(long makeUpUser) {
        return null;
    }

    @Override
    public ApiResponse<GreatComment> getTheMasterScore(long greatId) {
        return null;
    }

    @Override
    public ApiResponse<Object> getTransferGive(String employeeId, Boolean mobile) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> getUnreadBaiWen(int userId) {
        return null;
    }

    @Override
    public ApiResponse<UserByPhone> getUserByPhoneAndArea(String phone, String areaCode) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<UserByPhone> getUserByPhoneNew(String phone, String areaCode) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<SystemNotificationPage> getUserMessage(long timestamp, int userId, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<OrderPage> getUserMessageList(long offset, int limit, int serviceType, int page) {
        return null;
    }

    @Override
    public ApiResponse<List<UserPhoneData>> getUserPhoneList(Long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<RankingListPageVo> getUserSaleAndRecruit(int userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getUserSign(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<UserSignInfo> getUserSignInfo() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<FakeAccount>> getUserStories() {
        return null;
    }

    @Override
    public ApiResponse<List<UserWXInfoVo>> getUserWXList(Long userId, String toUserId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> getVerificationCode(String phone, String version, String timestamp, int type, String loginCode, long timeStamp, String userId, String service) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<AccessRecord>> getVisitRecordList() throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithAll getVoiceSms(String phone, int type, String areaCode) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Float> getWithDrawMoney(Long type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<WithdrawPageVo> getWithdrawPage() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ZeJiGoodType>> getZeJiGoodType(int token) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<AdvertiseModel>> getZoneAdvertisement(String userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<String>> getwithdrawalRecord() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ZoneMaster> getzoneGreat(String zoneId, int currentPage) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<zoneSc> getzoneSc(String greatId, int serviceProductId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPay(Long type, String orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayCP(long userId, String orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayCP(Long type, String orderNo, String loginType, String payType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Object> gotoPayCToBOrderPayment(Long type, int loginType, String orderNo, int service, String currencyType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayCourse(String type, String courseType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayCourse(String type, String courseType, String loginType, String payType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayLive(String type, String courseType, int userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayLiveStripe(String type, String courseType, int couponDeductionNumber, String employeeDeductionNumber, String currencyType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayOrderPayment(Long type, String orderNo, String skuManagePackage, String loginType, String payType, String payStatus) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayStripe(Long type, String orderNo, String currencyType, int userId, String email) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayStripeCharge(Long type, String orderNo, String currencyType, String email) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> gotoPayStripeUseScore(String type, String orderNo, String currencyType, int userId, Boolean usePoint, String email) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<BaseModel> greatApiEdit(long userId) {
        return null;
    }

    @Override
    public ApiResponse<Great> greatApiGetGreatBaseInfo(long greatId, long userId) {
        return null;
    }

    @Override
    public ApiResponse<List<Great>> greatApiGetRecommendGreat(int userId) throws ApiException {
        return null;
    }

    /**
     * None of the many registration arguments are read, including fileLabelId, so the list passed
     * in is left untouched and the result is null.
     */
    @Override
    public ApiResponse<BaseModel> greatApiRegister(String cachedAvatar, String nickName, int gender, String email, long loginType, long userActionType, long userStatusType, String contactNumber, String wishes, int retailPrice, String imageUrl, String uid, String fileId, String id, ArrayList<Long> fileLabelId, String realName, String idCard, String province, String city, String address, String remark) {
        return null;
    }

    @Override
    public ApiResponse<List<Great>> greatList(ParamGreatList greatList, int size) {
        return null;
    }

    @Override
    public ApiResponse<List<Great>> greatSearchGreatList() {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> groupPurchaseGoodsDetails(long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> hasInProgressOrders() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<ContractSignedData>> historySignedList(int page, int pageIndex) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<HistoryTester>> historyTesterList(long orderNo, int currentPage, int pageSize) {
        return null;
    }


    @Override
    public ApiResponse<MarketGoods> homePage(int page) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> invalidContract(long contractId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> isAnswer(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> isOfflineAnswer(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> isOrderPay(Long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<LevelRights>> levelRights(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<QuestionData> lightingTestBlockList(long serviceId, int page, int limit, int sex) {
        return null;
    }

    @Override
    public ApiResponse<LivePlayPreOrder> livePlayBalancePrice(LiveOrderParam liveOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> loginPwd(String phone, String password, String areaCode) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PhoneOrderOutVO> matchOrder(ParamOrderConfirm paramOrderConfirm) {
        return null;
    }

    @Override
    public ApiResponse<McOrderOutVO> matchSance(long orderId, long serviceId) {
        return null;
    }

    @Override
    public ApiResponse<MergeInfo> mergeAccountInfo(String phone, String code, String areaCode) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsCommentVo>> myGoodsComment(int page, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsCommentVo>> myOfflineGoodsComment(int page, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<OfflineCourse> mySignEnroll() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Order>> newestMessage() {
        return null;
    }

    @Override
    public ApiResponse<List<NotFinished>> notFinished() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<BalancePrice> offlineBalancePrice(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodFreight> offlineFreight(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> offlineGroupPurchaseGoodsDetails(long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> offlineOrderDetail(Long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<MarketOrder>> offlineOrderList(int type, int page, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> offlinePaySubmitOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> offlinePayTeamSubmitOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PreOrder> offlinePreOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PreOrderInfo> offlinePreOrderInfo(String goodsId, String specId, String count) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsData>> offlineSearchByKeywords(String keywords, String categoryId, int page, int limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> offlineSeckillGoodsDetail(Long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PreOrder> offlineSeckillPreOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> offlineSeckillSubStocks(Long goodsId, Long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> offlineSeckillSubmitOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ShopCart>> offlineShoppingCartList() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<BalancePrice> offlineTeamBalancePrice(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> offlineVerifyStock(List<GoodOrderConfirms> goodOrderConfirmsList) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> orderDetail(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<OrderDetailsPage> orderDetails(Integer type , int page, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<MarketOrder>> orderList(int type, int page, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<MarketOrder>> orderOfflineSearchList(int status, String keywords, int page, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<MarketOrder>> orderSearchList(int type, String keywords, int page, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithAll partnerToCash(long userId, String cash, String type1, int classId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> partnerWxApply(String phone, String code, String realName, String idCardNo, int type, String idCardImages, boolean agreed) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> paySubmitOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> payTeamSubmitOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> payZero(Long limit) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<LingShu> paytoLingShu(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PhoneOrderResponse> phoneOrdering(ParamPhoneOrderConfirm paramPhoneOrderConfirm) {
        return null;
    }

    @Override
    public ApiResponse<PhoneOrderResponsePage> phoneTestOrderList(long userId, int page, int pageSize) {
        return null;
    }

    @Override
    public ApiResponse<PreOrder> preOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PreOrderInfo> preOrderInfo(String goodsId, String specId, String count) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<McOrderOutVO> preconfirm(long userId, ParamOrderConfirm paramOrderConfirm) {
        return null;
    }

    @Override
    public ApiResponse<List<QrScenes>> qrScenes(Long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<QuestionData> questionApiGetFlashTestList(long serviceId, int page, int rows, int cache) {
        return null;
    }

    @Override
    public ApiResponse<QuestionData> questionApiGetHotQues() {
        return null;
    }

    @Override
    public ApiResponse<QuestionType> questionClassify(long serviceId) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> questionFeedBack(long serviceId, String feedbackContent, int offset) {
        return null;
    }

    @Override
    public ApiResponse<QuestionServiceCount> questionServiceCount(long serviceId, int cache) {
        return null;
    }

    @Override
    public ApiResponse<List<QuestionData>> questiondataApiGetQuestionData() {
        return null;
    }

    @Override
    public ApiResponse<List<Great>> questiondataApiGreatList(long serviceId, long serviceProductId, int limit) {
        return null;
    }

    @Override
    public ApiResponse<RechargeData> rechargePage() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayOption> rechargeSubmit(String moneys, Integer payType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> refreshAccount(long id) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> registerIm() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<HomeSingle>> requestCarousel(String type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integral> requestIntegral(int type, double page) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<IntegralRules> requestIntegralRules(String ix) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<YiUtil>> requestYiUtil() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PartnerOrderDetailsPage> revenueOrderList(long limitTime, int memberId, int page, int rows) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> saveEightOrder(long serviceId, EightCharParam eightCharParam) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> saveUserCustomer(String customerServiceId, String code) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<SearchResult> search(String keywords, int page, int rows, int query) {
        return null;
    }

    @Override
    public ApiResponse<List<ContractCompany>> searchAffiliatedCompanies(String typeName) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PageInfo<GoodsData>> searchByKeywords(String keywords, String type, int page, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<SearchSuggest> searchSuggest(String password) {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> seckillGoodsDetail(Long orderNo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PreOrder> seckillPreOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> seckillSubStocks(Long goodsId, Long id) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> seckillSubmitOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ContractCompany>> secondPartyCompanyList(int type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PartnrtCashDataPage> selectAllPage(long userId, int page, int limit) throws ApiException {
        return null;
    }

    /**
     * Second selectAllPage overload, with a type and flags instead of paging arguments. It has the
     * same PartnrtCashDataPage result type as the first, and both return null.
     */
    @Override
    public ApiResponse<PartnrtCashDataPage> selectAllPage(long userId, Integer type, int cacheType, int identityFlag) throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> sendYZM(String phone) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> shareGuessResult() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ShopCart>> shoppingCartList() throws ApiException {
        return null;
    }

    @Override
    public ApiResponseWithAll signIn(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<OfflineCourseSignMessage> signInCode(long timestamp) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> signInPoll(String code) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<OrderResponse> submitOrder(long userId, ParamOrderConfirm paramOrderConfirm) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> submitOrderPersonInfo(long date, ParamPersonInfo paramPersonInfo) {
        return null;
    }

    @Override
    public ApiResponse<BalancePrice> teamBalancePrice(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PreOrder> teamOfflinePreOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PreOrder> teamPreOrder(ProductOrderParam productOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> terminateContract(Long contractId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<ContractSignedData>> toBeSignedList() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> topayCalAI(Long orderNo, String payType) throws ApiException {
        return null;
    }

    /**
     * Four-argument topayCalAI overload. It is independent of the two-argument form above it; the
     * same pairing applies to topayCalAIUseScore below, and every form returns null.
     */
    @Override
    public ApiResponse<PayData> topayCalAI(Long type, String orderNo, String loginType, String payType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> topayCalAIUseScore(Long orderNo, String pay, boolean toUseId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PayData> topayCalAIUseScore(Long type, String orderNo, boolean usePoint, String loginType, String payType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> totalScore(long userId) {
        return null;
    }

    @Override
    public ApiResponse<Integer> unbindPhone(String verifyCode, String code, String authentication) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> unbindPhoneByWx(String phone, String code, String wxUid, String wxUnionId, String nickName, String headImage, String sex, String city) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> unbindUserWX(Long userId, Long tmpWxUserId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> unboundPhoneAndRegister(String areaCode, String phone, String code) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> untieOrLockWeiXin(int wxUserId, String type, String language, String wxUid) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ConsigneeAddress> updateAddress(ConsigneeAddress consigneeAddress) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CalItemInVO> updateItemAndOrderPrice(CalItemInVO calItemInVO) {
        return null;
    }

    @Override
    public ApiResponse<Boolean> updateOfflineOrderStatus(Long orderNo, int orderStatus) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ShoppingCarts> updateOfflineShoppingCart(long orderNo, long goodsId, int status) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> updateOrderStatus(Long orderNo, int status) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> updateRead(String password, long account) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<ShoppingCarts> updateShoppingCart(long lastWxUserId, long token, int loginType) throws ApiException {
        return null;
    }

    /**
     * Neither the string nor the multipart list is read, so no upload body is consumed, and the
     * result is null.
     */
    @Override
    public ApiResponse<String> uploadImg(String profilePhoto, List<MultipartBody.Part> wxUserId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<String>> uploadMultiImg(String type, RequestBody nickName) {
        return null;
    }

    @Override
    public ApiResponse<List<AdvertiseModel>> usableList(int userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> useAnnualMeetingTicket(long wxUserId, String code) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> useQlchatCoupon(long productId, String timestamp) {
        return null;
    }

    @Override
    public ApiResponse<ConsigneeAddress> userAddress(long type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<PromotionFeePart> userFeePart(long userId) {
        return null;
    }

    @Override
    public ApiResponse<List<UserRights>> userRights(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> usersCollectGoods(long goodsId, long userId, boolean status) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> validIdcardForWX(String wxUnionId, String realName, String idCard, String phone, String code, String timeOutLogin, String headImage, String sex, String city) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> verifyStock(List<GoodOrderConfirms> goodOrderConfirmsList) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<WithDrawMethod>> withdrawModeChoose(long userId) throws ApiException {
        return null;
    }

    /**
     * Last override. Like the rest since ClickPushArticle, it returns null, so an
     * ApiResponseWithMessage caller gets no message.
     */
    @Override
    public ApiResponseWithMessage<String> writeReadAlreadyTag(long sex) {
        return null;
    }
}
