/*
 * Declares the Retrofit service for the backend: each abstract method binds one HTTP call, with
 * its verb and relative path taken from the annotation, to a typed response wrapper such as
 * ApiResponse<T>, ApiResponseWithMessage<T> or the untyped ApiResponseWithAll. Parameter
 * annotations place each argument into a path segment, the query string, a form body, multipart
 * parts or a body object serialized by the Retrofit instance's converter. Relative paths are
 * resolved against that instance's base URL, while @Url arguments replace it per call. Methods
 * return the wrapper directly and declare ApiException, so callers get the decoded result as the
 * return value or catch the exception. The methods share no state and need no call order, and
 * several endpoints are declared more than once with different parameter sets or result types, so
 * the method name, not the path, is what tells the variants apart.
 */
package com.dalberex.ssds.ui.ds.data.api;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * ssds api 接口
 */
public interface DsApi {

    /**
     * Like every interface field this is implicitly public static final, so callers read it as
     * DsApi.PAGE_SIZE. The paged methods take pageSize as a plain int argument, so 20 applies only
     * where a caller passes this constant, and nothing here checks the value.
     */
    int PAGE_SIZE = 20; //每页加载的默认数量
    /**
     * Paging starts at 1 for callers using this constant: the first request sends currentPage=1
     * and the next sends 2. The interface forwards any int unchanged, including 0 or a negative
     * number.
     */
    int FIRST_PAGE = 1; //默认首页为第一页

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("/account/{phone}/changePhone")
    ApiResponse<Boolean> accountApiChangePhone(@Path("phone") String phone,
                                               @Field("itc") String itc,
                                               @Field("newPhone") String newPhone,
                                               @Field("verificationCode") String verificationCode)
            throws ApiException;


    /**
     * 用户手机登录
     */
    @FormUrlEncoded
    @POST("/uc-app/login/normal")
    ApiResponse<LoginData> accountApiLogin(@Field("phone") String phone,
                                           @Field("password") String pwd,
                                           @Field("itc") String itc)
            throws ApiException;

    /**
     * 第三方登陆
     */
    @FormUrlEncoded
    @POST("/uc-app/login/thirdLogin")
    ApiResponse<LoginData> accountApiThirdLogin(@Field("uid") String uid,
                                                @Field("unionId") String unionId,
                                                @Field("nickName") String nickName,
                                                @Field("avatar") String avatar,
                                                @Field("platform") String platform) throws ApiException;


    /**
     * 第三方登录绑定手机注册
     */
    @FormUrlEncoded
    @POST("/uc-app/relation/bindPhone")
    ApiResponseWithAll accountApiThirdRegisterBind(@Field("phone") String phone,
                                                   @Field("vcode") String vcode,
                                                   @Field("itc") String itc,
                                                   @Field("invite") String invite,
                                                   @Field("source") String source) throws ApiException;

    /**
     * 用户注册
     */
    @POST("/uc-app/login/register")
    ApiResponse<LoginData> accountApiRegister(@Body RegisterMessage msg) throws ApiException;

    /**
     * 获取交易记录
     */
    @GET("/account/{userId}/user_cost/list")
    ApiResponse<List<ConsumeDetail>> accountApiCostList(@Path("userId") long accountId,
                                                        @Query("current_page") int currentPage,
                                                        @Query("page_size") int pageSize,
                                                        @Query("orderType") int type) throws ApiException;

    /**
     * The account id fills the {account_id} segment, and price and pay_channel go into the form
     * body. Both are ints, so both are always sent and price carries no fractional part at this
     * level. For example, accountApiUserRecharge(7, 600, 2) posts price=600&pay_channel=2 to
     * /account/7/user_charge/pay.
     */
    @FormUrlEncoded
    @POST("/account/{account_id}/user_charge/pay")
    ApiResponse<RechargeRecord> accountApiUserRecharge(@Path("account_id") long accountId,
                                                       @Field("price") int price,
                                                       @Field("pay_channel") int channel) throws ApiException;


    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @POST("/account/{phone}/modifyPassword")
    ApiResponse<Account> accountApiModifyPassword(@Path("phone") String phone,
                                                  @Field("password") String lastPassword,
                                                  @Field("newPassword") String password) throws ApiException;

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("/user-center/user/changePassword")
    ApiResponseWithMessage<String> accountApiForgetPassword(@Query("phone") String phone,
                                                            @Field("pwd") String pwd,
                                                            @Query("validcode") String validcode,
                                                            @Query("itc") String itc) throws ApiException;

    /**
     * The greatId argument fills the {userId} placeholder; Retrofit binds by the annotation value,
     * not by the Java parameter name. type is a primitive int, so it is always appended to the
     * query.
     */
    @GET("/greatAccount/{userId}/getGreatDetails")
    ApiResponse<Great> getGreatDetails(@Path("userId") long greatId,
                                       @Query("type") int type) throws ApiException;


    /**
     * greatId is sent under the query key userId. This is the only parameter, and the result
     * decodes as a single GreatComment rather than a page.
     */
    @GET("/bussiness/theMasterScore")
    ApiResponse<GreatComment> getTheMasterScore(@Query("userId") long greatId) throws ApiException;


    /**
     * greatId fills {greatAccountId}, and the paging values go into the query. For example, (5, 1,
     * 20) requests /bussiness/comment/5/userCommentList?currentPage=1&pageSize=20, and the result
     * arrives as one GreatCommentPage.
     */
    @GET("/bussiness/comment/{greatAccountId}/userCommentList")
    ApiResponse<GreatCommentPage> commentGetGreatComment(@Path("greatAccountId") long greatId,
                                                         @Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The greatId argument fills {userId}; no query string is added, and the response decodes as a
     * list of GreatServiceType.
     */
    @GET("/greatAccount/{userId}/serviceMaxTypeListApp")
    ApiResponse<List<GreatServiceType>> getGreatServiceType(@Path("userId") long greatId) throws ApiException;

    /**
     * Both ids are primitive longs, so both keys are always present in the query; this method has
     * no way to leave userId out.
     */
    @GET("/bussiness/lightningTest/lightningTestDetail")
    ApiResponse<Question> getQuestionById(@Query("questionId") long questionId, @Query("userId") long userId) throws ApiException;


    /**
     * couponNo is a String query value, and Retrofit drops it when it is null. With a null
     * couponNo the request goes to /mc/account/{userId}/usedInfo with no query string.
     */
    @GET("/mc/account/{userId}/usedInfo")
    ApiResponse<List<CouponProduct>> getCouponProductList(@Path("userId") long accountId, @Query("couponNo") String couponNo) throws ApiException;

    /**
     * 获取热门测试列表
     */
    @GET("/bussiness/lightningTest/HotList")
    ApiResponse<QuestionData> questionApiGetHotQues() throws ApiException;

    /**
     * 获取热门法师列表
     */
    @GET("/bussiness/hotGreat/list")
    ApiResponse<List<Great>> greatSearchGreatList() throws ApiException;

    /**
     * Returns the same QuestionData type as questionApiGetHotQues and lightingTestBlockList. Here
     * the list is picked by sortId, and all four arguments are primitives that always appear in
     * the query.
     */
    @GET("/bussiness/lightningTest/lightingTestList")
    ApiResponse<QuestionData> questionApiGetFlashTestList(@Query("sortId") long sortId, @Query("orderRule") int orderRule, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;


    /**
     * A GET with no arguments, decoded as a list of YiUtil.
     */
    @GET("/system/conf/getToolList")
    ApiResponse<List<YiUtil>> requestYiUtil() throws ApiException;

    /**
     * 获取快速测试列表的类型
     */
    @GET("/bussiness/lightningTest/type/list")
    ApiResponse<List<QuestionType>> questionApiGetQuickQuestionType() throws ApiException;

    /**
     * The Java parameter is named tag but is sent under the key subject; a null value leaves the
     * key out entirely.
     */
    @GET("/fortune/ai/calculate/carousel")
    ApiResponse<List<HomeSingle>> requestCarousel(@Query("subject") String tag) throws ApiException;

    /**
     * price is a double and is written with its default string form. So 9.9 is sent as price=9.9
     * and 10 as price=10.0; any rounding or scaling must happen before the call.
     */
    @GET("/user/score/getUserPoints")
    ApiResponse<Integral> requestIntegral(@Query("calType") int calType, @Query("price") double price) throws ApiException;

    /**
     * type is a String here, as it is in getSingleOrderList on the same /danpin prefix, and a null
     * value drops the key.
     */
    @GET("/danpin/text")
    ApiResponse<IntegralRules> requestIntegralRules(@Query("type") String type) throws ApiException;

    /**
     * A GET with no arguments, returning the list of Calculate entries.
     */
    @GET("/fortune/ai/calculate/products")
    ApiResponse<List<Calculate>> getSingleProducts() throws ApiException;

    /**
     * Unlike its neighbours, this path has no /fortune prefix. The result is a list of
     * SingleOrderType.
     */
    @GET("/ai/calculate/getItemCount")
    ApiResponse<List<SingleOrderType>> getSingleItemCount() throws ApiException;

    /**
     * deblockingType is a boxed Integer, so passing null removes it from the query while the two
     * page ints are always sent. For example, ("x", null, 1, 20) requests
     * /danpin/list?type=x&currentPage=1&pageSize=20.
     */
    @GET("/danpin/list")
    ApiResponse<CalculatePage> getSingleOrderList(@Query("type") String type, @Query("deblockingType") Integer deblockingType, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * time is passed through as a String, so its format is whatever the caller builds; no
     * formatting happens here.
     */
    @GET("/user-center/calculate/getAlmanacNew")
    ApiResponse<CalendarData> getAlmanacNew(@Query("time") String time) throws ApiException;

    @POST("/fortune/ai/calculate/deleteBatchOrder")
    ApiResponse<String> DeleteSigle(@Query("batchIds") String batchIds) throws ApiException;


    /**
     * Form-encoded registration with 21 fields. The ArrayList<Long> service argument expands into
     * one service pair per element, so [3, 8] becomes service=3&service=8, and an empty list sends
     * no service field. Null Strings are dropped, while sex, province_id, city_id, area_id and
     * certificate_type are primitives and always sent. Java names differ from wire names
     * throughout, for example receiptName is sent as ali_pay_name and inviteCode as enter_channel.
     */
    @FormUrlEncoded
    @POST("/register_account/registergreat")
    ApiResponse<BaseModel> greatApiRegister(@Field("great_name") String name,
                                            @Field("wx_number") String weChat,
                                            @Field("sex") int gender,
                                            @Field("phone") String phone,
                                            @Field("province_id") long provinceId,
                                            @Field("city_id") long cityId,
                                            @Field("area_id") long areaId,
                                            @Field("ali_pay_name") String receiptName,
                                            @Field("ali_pay_account") String alipayAccount,
                                            @Field("certificate_type") int credentialsTypeId,
                                            @Field("certificate_number") String credentialsNo,
                                            @Field("certificate_image_path") String credentialsPic,
                                            @Field("certificate_image_reverse_path") String credentialsBackPic,
                                            @Field("great_img") String photo,
                                            @Field("service") ArrayList<Long> service,
                                            @Field("summary") String instruction,
                                            @Field("learn_experience") String learnExperience,
                                            @Field("reply_tag") String replyTag,
                                            @Field("job_time") String jobTime,
                                            @Field("experience") String experience,
                                            @Field("enter_channel") String inviteCode) throws ApiException;


    @PUT("/great_account/{userId}/great_details")
    ApiResponse<BaseModel> greatApiEdit(@Path("userId") long accountId) throws ApiException;


    /**
     * Returns an EightCharParam for the user in {userId}, the same type that saveEightOrder
     * accepts as its body.
     */
    @GET("/eightCharacter/{userId}/getLastEightOrder")
    ApiResponse<EightCharParam> getLastBaZiInfo(@Path("userId") long userId) throws ApiException;

    /**
     * isCal and sex are ints and time is a long, so all three are always in the query; name is
     * dropped when null. The result decodes as the nested PaiPanData.DataBean, not as PaiPanData
     * itself.
     */
    @GET("/eightCharacter/{userId}/getBaZi")
    ApiResponse<PaiPanData.DataBean> getPaiPanInfo(@Path("userId") long userId,
                                                   @Query("isCal") int isCal,
                                                   @Query("name") String name,
                                                   @Query("sex") int sex,
                                                   @Query("time") long time) throws ApiException;

    /**
     * The EightCharParam body is serialized by the instance's converter, and Retrofit throws
     * IllegalArgumentException before sending if it is null. The user id travels only in the path.
     */
    @POST("/eightCharacter/{userId}/saveEightOrder")
    ApiResponse<String> saveEightOrder(@Path("userId") long userId, @Body EightCharParam data) throws ApiException;

    /**
     * currentPage is sent, but there is no pageSize parameter, so this call gives the client no
     * control over page length.
     */
    @GET("/eightCharacter/{userId}/getEightOrderList")
    ApiResponse<PaiPanOrderDatas> getPaiPanOrder(@Path("userId") long userId,
                                                 @Query("orderType") int orderType,
                                                 @Query("currentPage") int currentPage) throws ApiException;

    /**
     * The lower-case calNumberParams body type is also used by getFaceData at
     * /gzh-hmcs/ai/calculate/number. The two share the body type but differ in path and in result,
     * with PaiPanResult here and FaceResult there.
     */
    @POST("/fortune/ai/calculate/number")
    ApiResponse<PaiPanResult> getPaiPanResult(@Body calNumberParams data) throws ApiException;

    /**
     * A POST with orderId in the query and an empty body. Unlike the /account deletion methods, no
     * user id is part of the URL.
     */
    @POST("/eightCharacter/deleteOrder")
    ApiResponse<String> deleteOrder(@Query("orderId") long orderId) throws ApiException;

    /**
     * Posts a BaziPaiPanIn body and decodes a BaZiPaiPanVo. Unlike getPaiPanInfo and the other
     * /eightCharacter calls, the URL carries no user id.
     */
    @POST("/system/ai/calculate/baziPaiPan")
    ApiResponse<BaZiPaiPanVo> getBaziPaiPan(@Body BaziPaiPanIn data) throws ApiException;


    /**
     * Mixes a serialized ParamGreatList body with a currentPage query parameter. The page number
     * lives in the URL, so paging through one filter reuses the same body object and changes only
     * the query string.
     */
    @POST("/bussiness/great/list")
    ApiResponse<List<Great>> greatList(@Body ParamGreatList params, @Query(value = "currentPage") int page) throws ApiException;


    /**
     * The greatId argument fills the {userId} placeholder, and no query or page arguments are
     * sent, so the full list comes back in one response.
     */
    @GET("/account/{userId}/getHistoryServiceGreat")
    ApiResponse<List<Great>> getHistoryServiceGreat(@Path("userId") long greatId) throws ApiException;

    /**
     * This and getMainService take the same int type and decode the same List<MainService>; only
     * the path segment differs (countData versus type).
     */
    @GET("/bussiness/service/countData")
    ApiResponse<List<MainService>> getFilterMainService(@Query("type") int type) throws ApiException;

    /**
     * The counterpart of getFilterMainService on /bussiness/service/type. It has the same argument
     * and result types, so swapping the two compiles without complaint.
     */
    @GET("/bussiness/service/type")
    ApiResponse<List<MainService>> getMainService(@Query("type") int type) throws ApiException;

    /**
     * The single long id is always sent as ?id=..., and the result is a list of MainSecondaryData.
     */
    @GET("/bussiness/gainVipFS")
    ApiResponse<List<MainSecondaryData>> getSecondaryService(@Query("id") long id) throws ApiException;

    /**
     * A POST carrying code in the query and an empty body. A null code leaves the request with no
     * parameters at all.
     */
    @POST("/user-center/mc/coupon/exchange")
    ApiResponse<Boolean> exchange(@Query("code") String code) throws ApiException;

    /**
     * Both arguments are primitives and always sent; the result is a list of GreatService.
     */
    @GET("/experts/greatAccount/getFilterServiceSeniorListNew")
    ApiResponse<List<GreatService>> getSeniorList(@Query("userId") long userId, @Query("type") int type) throws ApiException;


    /**
     * 手机密码登陆
     */
    @POST("/aggr-api/account/login/pwd")
    ApiResponse<Account> loginPwd(@Query("itc") String itc,
                                  @Query("phone") String phone,
                                  @Query("pwd") String pwd) throws ApiException;


    /**
     * 手机验证码登陆
     */
    @POST("/aggr-api/account/login/validcode")
    ApiResponse<Account> accountYzmApiLogin(@Query("itc") String itc, @Query("phone") String phone, @Query("validcode") String validcode) throws ApiException;


    /**
     * A POST with token and last6IDcard in the query and an empty body. A null value drops its key
     * rather than sending it blank.
     */
    @POST("/aggr-api/account/login/validIdcard")
    ApiResponse<Account> checkValidIdCard(@Query("token") String token, @Query("last6IDcard") String last6IDcard) throws ApiException;


    /**
     * Nine query parameters on a POST with an empty body, and every null String is left out of the
     * URL. The weChatApp argument is sent under the key appName. validIdcardForWX and
     * unbindPhoneByWx use almost the same parameter set.
     */
    @POST("/aggr-api/account/login/bindPhoneByWx")
    ApiResponse<Account> bindPhoneByWx(@Query("itc") String itc,
                                       @Query("phone") String phone,
                                       @Query("validcode") String validcode,
                                       @Query("appName") String weChatApp,
                                       @Query("openId") String openId,
                                       @Query("nickName") String nickName,
                                       @Query("avatar") String avatar,
                                       @Query("inviteCode") String inviteCode,
                                       @Query("uid") String uid) throws ApiException;


    /**
     * A GET with ten query keys. The openId argument is sent as lower-case openid here, whereas
     * bindPhoneByWx, validIdcardForWX and unbindPhoneByWx send openId. Any argument left null
     * drops out of the URL.
     */
    @GET("/uc-app/user/getAccountByWxUid")
    ApiResponse<LoginByWxUidData> bindingAccountByWxUid(@Query("uid") String uid,
                                                        @Query("openid") String openId,
                                                        @Query("nickName") String nickName,
                                                        @Query("avatar") String avatar,
                                                        @Query("source") String source,
                                                        @Query("appName") String appName,
                                                        @Query("phone") String phone,
                                                        @Query("verificationCode") String verificationCode,
                                                        @Query("itc") String itc,
                                                        @Query("recommendCode") String recommendCode) throws ApiException;

    /**
     * Same keys as bindPhoneByWx except that last6IDcard takes the place of validcode. weChatApp
     * again goes out as appName.
     */
    @POST("/aggr-api/account/login/validIdcardForWX")
    ApiResponse<Account> validIdcardForWX(@Query("itc") String itc,
                                          @Query("phone") String phone,
                                          @Query("last6IDcard") String last6IDcard,
                                          @Query("appName") String weChatApp,
                                          @Query("openId") String openId,
                                          @Query("nickName") String nickName,
                                          @Query("avatar") String avatar,
                                          @Query("inviteCode") String inviteCode,
                                          @Query("uid") String uid) throws ApiException;


    /**
     * Same parameter set as bindPhoneByWx minus inviteCode, sent as query keys on a POST with an
     * empty body.
     */
    @POST("/aggr-api/account/login/unbindPhoneByWx")
    ApiResponse<Account> unbindPhoneByWx(@Query("itc") String itc,
                                         @Query("phone") String phone,
                                         @Query("validcode") String validcode,
                                         @Query("appName") String weChatApp,
                                         @Query("openId") String openId,
                                         @Query("nickName") String nickName,
                                         @Query("avatar") String avatar,
                                         @Query("uid") String uid) throws ApiException;

    /**
     * 获取推送文章
     */
    @GET("/info/getPushArticle")
    ApiResponse<ArticlesPage> getArticles(@Query("userId") long userId,
                                          @Query("scope") int scope,
                                          @Query("currentPage") int currentPage,
                                          @Query("pageSize") int pageSize) throws ApiException;

    /**
     * 点击推送文章
     *
     * @param articleId 文章Id
     */
    @GET("/info/clickPushArticle")
    ApiResponse<Integer> ClickPushArticle(@Query("infoArticleId") long articleId) throws ApiException;

    /**
     * 收藏文章功能 取消收藏 true    确定收藏 false
     *
     * @param articleId 文章Id
     */
    @FormUrlEncoded
    @POST("/info/usersCollectArticles")
    ApiResponseWithMessage<String> deleteArticleCollection(@Field("userId") long userId, @Field("infoArticleId") long articleId, @Field("isDel") boolean isDel) throws ApiException;


    /**
     * 获取个人中心收藏文章
     *
     * @param userId 用户ID
     * @return 收藏文章分页
     */
    @GET("/info/collectArticles")
    ApiResponse<CollectedArtData> getCollectionArticle(@Query("userId") long userId, @Query("currentPage") int currentPage) throws ApiException;


    /**
     * 获取个人中心已收藏法师
     *
     * @param userId 用户ID
     * @return 收藏法师list
     */
    @GET("/account/{userId}/collectionGreat")
    ApiResponse<List<Great>> collectionGreat(@Path("userId") long userId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * 取消法师收藏
     *
     * @param greatId 法师Id
     */
    @FormUrlEncoded
    @POST("/account/{userId}/deleteGreatCollection")
    ApiResponseWithMessage<String> deleteGreatAttention(@Path("userId") long userId, @Field("collectId") long greatId) throws ApiException;

    /**
     * 添加法师收藏
     *
     * @param greatId 法师Id
     */
    @FormUrlEncoded
    @POST("/account/{userId}/addGreatCollection")
    ApiResponseWithMessage<String> addGreatAttention(@Path("userId") long userId, @Field("collectId") long greatId) throws ApiException;

    /**
     * 添加占测收藏
     *
     * @param questionId 占测Id
     */
    @FormUrlEncoded
    @POST("/account/{userId}/addQuestionCollection")
    ApiResponseWithMessage<String> addQuestionCollection(@Path("userId") long userId, @Field("collectId") long questionId) throws ApiException;

    /**
     * 取消占测收藏
     *
     * @param questionId 占测Id
     */
    @FormUrlEncoded
    @POST("/account/{userId}/deleteQuestionCollection")
    ApiResponseWithMessage<String> deleteQuestionCollection(@Path("userId") long userId, @Field("collectId") long questionId) throws ApiException;

    /**
     * 获取个人中心已收藏占测
     *
     * @param userId 用户ID
     */
    @GET("/account/{userId}/collectionQuestion")
    ApiResponse<List<Question>> getCollectionQuestion(@Path("userId") long userId, @Query("currentPage") int currentPage) throws ApiException;

    /**
     * All paging and filter arguments are primitive ints and always present. The result is an
     * OrderPage, the same type that getUserMessageList returns.
     */
    @GET("/orderGreat/{userId}/greatMsglist")
    ApiResponse<OrderPage> getGreatMessageList(@Path("userId") long userId, @Query("orderType") int orderType, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;


    /**
     * All seven arguments are primitives, so createTime and endTime are always sent. Compare
     * getOrderList, whose boxed startTime and endTime can be omitted; note that the start key here
     * is createTime, not startTime.
     */
    @GET("/orderGreat/{userId}/list")
    ApiResponse<List<Order>> getGreatOrderList(@Path("userId") long userId, @Query("currentPage") int currentPage,
                                               @Query("pageSize") int pageSize, @Query("orderType") int orderType, @Query("status") int status, @Query("createTime") long createTime, @Query("endTime") long endTime) throws ApiException;

    /**
     * Mirrors getGreatMessageList with the same keys and the same OrderPage result, but under
     * /order instead of /orderGreat.
     */
    @GET("/order/{userId}/userMsglist")
    ApiResponse<OrderPage> getUserMessageList(@Path("userId") long userId,
                                              @Query("orderType") int orderType,
                                              @Query("currentPage") int currentPage,
                                              @Query("pageSize") int pageSize) throws ApiException;

    /**
     * 图片上传
     *
     * @param url   上传地址
     * @param parts 提交的文件列表
     */
    @Multipart
    @POST
    ApiResponse<String> uploadImg(@Url String url, @Part List<MultipartBody.Part> parts) throws ApiException;

    /**
     * 多图片上传
     *
     * @param url 上传地址
     * @param req 文件列表
     */
    @POST
    ApiResponse<List<String>> uploadMultiImg(@Url String url, @Body RequestBody req) throws ApiException;


    /**
     * position is an int and always sent. usableList takes the same argument and returns the same
     * list type from /admin/advertisement/usableList.
     */
    @GET("/aggr-api/ad/usableList")
    ApiResponse<List<AdvertiseModel>> getAdvertise(@Query("position") int position) throws ApiException;

    /**
     * A GET with no arguments, returning a list of Order.
     */
    @GET("/bussiness/getNewestOrder")
    ApiResponse<List<Order>> newestMessage() throws ApiException;

    /**
     * 获取官方消息
     *
     * @param userId 用户ID
     */
    @GET("/message-center/im/getGuanFang")
    ApiResponse<OfficialMessage> getGuanFang(@Query("userId") long userId, @Query("msgId") String msgId) throws ApiException;

    /**
     * 查询是否有正在服务中的订单
     */
    @GET("/experts/account/hasInProgressOrders")
    ApiResponse<Boolean> hasInProgressOrders() throws ApiException;


    /**
     * Both arguments are Strings sent as query keys and dropped when null. getUserByPhoneNew has
     * the identical signature and result type.
     */
    @GET("/user-center/userinfo/getUserByPhoneAndArea")
    ApiResponse<UserByPhone> getUserByPhoneAndArea(@Query("itc") String itc, @Query("phone") String phone) throws ApiException;


    /**
     * 获取客服
     * userImId 用户imid
     * storeId id
     */
    @GET("/message-center/customerService/allocationCustomerService")
    ApiResponse<CustomService> getCustomerService(@Query("userImId") String userImId, @Query("storeId") String storeId) throws ApiException;

    /**
     * Identical in signature and result type to getUserByPhoneAndArea, differing only in path, so
     * callers choose the endpoint by method name.
     */
    @GET("/user-center/userinfo/getUserByPhoneNew")
    ApiResponse<UserByPhone> getUserByPhoneNew(@Query("itc") String itc, @Query("phone") String phone) throws ApiException;

    /**
     * orderId is a boxed Long, so a null value omits the key and only payAmount is sent. payAmount
     * is a String, so "9.90" stays "9.90". getPayGainWXJSInfo posts to a /payment-center path and
     * adds productName and sourceType.
     */
    @POST("/mall/plutusPay/gainWXJSInfo")
    ApiResponse<PayData> gainWXJSInfo(@Query("orderId") final Long orderId, @Query("payAmount") String payAmount) throws ApiException;

    /**
     * 获取腾讯im 签名
     */
    @GET("/media/tengXunIM/getUserSig")
    ApiResponse<String> getUserSign(@Query("userId") long userId) throws ApiException;

    /**
     * A null orderId sends the request with no query string, because Retrofit drops null query
     * values.
     */
    @GET("/payment-center/pay/getPayStatus")
    ApiResponse<Boolean> getPayStatus(@Query("orderId") final Long orderId) throws ApiException;


    /**
     * Returns the complete ContractCompany list in one response, with no paging or filter
     * arguments.
     */
    @GET("/offline/econtract/companyList")
    ApiResponse<List<ContractCompany>> companyList() throws ApiException;

    /**
     * contractId is a primitive long, always sent, and the result decodes as an APartyContract.
     */
    @GET("/offline/econtract/contractDetails")
    ApiResponse<APartyContract> contractDetails(@Query("contractId") long contractId) throws ApiException;

    /**
     * A GET with certNo and companyName in the query; either one is dropped when null.
     */
    @GET("/offline/econtract/addCompany")
    ApiResponse<String> addCompany(@Query("certNo") String certNo, @Query("companyName") String companyName) throws ApiException;

    /**
     * keyword            关键词
     */
    @GET("/offline/econtract/searchAffiliatedCompanies")
    ApiResponse<List<ContractCompany>> searchAffiliatedCompanies(@Query("keyword") String keyword) throws ApiException;

    /**
     * type is an int and always sent. The result is a ContractCompany list, the same type as
     * companyList and searchAffiliatedCompanies.
     */
    @GET("/offline/econtract/secondPartyCompanyList")
    ApiResponse<List<ContractCompany>> secondPartyCompanyList(@Query("type") int type) throws ApiException;


    /**
     * The ContractSingSubmit body must not be null. The result is declared as a plain Object, so
     * callers get no typed fields and must inspect whatever the converter produced.
     */
    @POST("/offline/econtract/submit")
    ApiResponse<Object> eContractCompanySubmit(@Body ContractSingSubmit param) throws ApiException;

    /**
     * companyId is a boxed Long; null removes the key rather than sending an empty value.
     */
    @GET("/offline/econtract/deleteCompany")
    ApiResponse<Boolean> delCompany(@Query("companyId") Long companyId) throws ApiException;

    /**
     * The long id is always sent; the response is decoded as a String.
     */
    @GET("/offline/econtract/companyVerification")
    ApiResponse<String> companyVerification(@Query("id") long id) throws ApiException;

    /**
     * All four arguments are primitives, and the page comes back wrapped as
     * PageInfo<AttachedContract>.
     */
    @GET("/offline/econtract/attachedContractList")
    ApiResponse<PageInfo<AttachedContract>> attachedContractList(@Query("companyId") long companyId,
                                                                 @Query("status") int status,
                                                                 @Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Returns every pending item as a plain list, unlike historySignedList, which pages its
     * results through PageInfo.
     */
    @GET("/offline/econtract/toBeSignedList")
    ApiResponse<List<ContractSignedData>> toBeSignedList() throws ApiException;

    /**
     * The paged history counterpart of toBeSignedList, carrying the same ContractSignedData
     * element type.
     */
    @GET("/offline/econtract/historySignedList")
    ApiResponse<PageInfo<ContractSignedData>> historySignedList(@Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize) throws ApiException;

    /**
     * A GET with no arguments, returning one UserSignInfo.
     */
    @GET("/offline/econtract/getUserSignInfo")
    ApiResponse<UserSignInfo> getUserSignInfo() throws ApiException;

    /**
     * contractId is a primitive long and always present; the result is a Boolean.
     */
    @GET("/offline/econtract/reSign")
    ApiResponse<Boolean> eContractReSign(@Query("contractId") long contractId) throws ApiException;

    /**
     * 线下合同作废
     */
    @GET("/offline/econtract/invalidContract")
    ApiResponse<Boolean> invalidContract(@Query("contractId") long contractId) throws ApiException;

    /**
     * 合同进度
     */
    @GET("/offline/econtract/process")
    ApiResponse<String> getContractProcess(@Query("id") long id) throws ApiException;

    /**
     * A POST with a boxed contractId in the query and an empty body. A null id sends the request
     * without any parameter.
     */
    @POST("/offline/econtract/terminateContract")
    ApiResponse<String> terminateContract(@Query("contractId") Long contractId) throws ApiException;

    /**
     * 确认合同
     */
    @GET("/offline/econtract/confirmContract")
    ApiResponse<String> confirmContract(@Query("contractId") long contractId) throws ApiException;

    /**
     * label is dropped when null, while pageSize is always sent. There is no page number, so only
     * the first block of that size is requested.
     */
    @GET("/admin/serveZone/zoneGreat")
    ApiResponse<ZoneMaster> getzoneGreat(@Query("label") String label,
                                         @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Same two keys as getzoneGreat against zoneSc, decoded into the lower-case zoneSc type.
     */
    @GET("/admin/serveZone/zoneSc")
    ApiResponse<zoneSc> getzoneSc(@Query("label") String label,
                                  @Query("pageSize") int pageSize) throws ApiException;

    /**
     * 获取服务区列表
     * label 服务区标签
     */
    @GET("/admin/serveZone/zoneEavesdrop")
    ApiResponse<ServiceZonePager> getServiceZoneQues(@Query("userId") long userId,
                                                     @Query("label") String label,
                                                     @Query("currentPage") int currentPage,
                                                     @Query("pageSize") int pageSize) throws ApiException;

    /**
     * /admin/serveZone/appCarousel is also declared by getBack, getCourseAdvertisement,
     * getJingGang and getServiceZone. Each decodes a different type, so the method chosen must
     * match what the given category returns.
     */
    @GET("/admin/serveZone/appCarousel")
    ApiResponse<FlashQuestion.DataBean> getFlashQuestion(@Query("category")
                                                                 String category) throws ApiException;


    /**
     * The long argument is sent under the key orderSn; being primitive, it is always present.
     */
    @GET("/offline/changeShipment/getUrl")
    ApiResponse<Contract> getChangeShipmentContractData(@Query("orderSn") long orderSn) throws ApiException;

    /**
     * orderId is boxed, so null omits it. The result type Contract is shared with
     * getChangeShipmentContractData and getContractData.
     */
    @GET("/offline/changeShipment/getLtgyParticulars")
    ApiResponse<Contract> getLtgyParticulars(@Query("orderId") Long orderId) throws ApiException;

    /**
     * The contractId value is split across lines but is an ordinary boxed query key, and the
     * result is a String.
     */
    @GET("/offline/ltgyEcontract/getLtgyUrl")
    ApiResponse<String> getEcontractLtgyUrl(@Query("contractId")
                                                    Long contractId) throws ApiException;

    @GET("/mall/lmtServiceOrder/info/{orderId}")
    ApiResponse<OfflineOrder> getLmtServiceOrderDetail(@Path("orderId")
                                                               Long orderId) throws ApiException;

    /**
     * A GET that sends a boxed orderId as a query key; null drops it. The answer is a Boolean.
     */
    @GET("/mall/lmtServiceOrder/isOrderPay")
    ApiResponse<Boolean> isOrderPay(@Query("orderId")
                                            Long orderId) throws ApiException;

    /**
     * A POST with userId and id in the query and an empty body. The next method, eavesdrop, sends
     * the same pair to a sibling path.
     */
    @POST("/admin/serveZone/eavesdropDetails")
    ApiResponse<ServiceZoneEavesdropVO> getEavesdropDetails(@Query("userId") long userId,
                                                            @Query("id") long id) throws ApiException;

    /**
     * 偷听
     */
    @POST("/admin/serveZone/eavesdrop")
    ApiResponseWithAll eavesdrop(@Query("userId") long userId,
                                 @Query("id") long id) throws ApiException;

    /**
     * Uses ApiResponseWithMessage rather than ApiResponse. calculateByPhone also returns a UrlData
     * wrapped this way.
     */
    @GET("/calai/order/getCalResultUrl")
    ApiResponseWithMessage<UrlData> getCalResultUrl(@Query("orderId") long orderId) throws ApiException;

    /**
     * Both ints are always sent; the second key is spelled cope.
     */
    @GET("/manual/accessManual")
    ApiResponse<List<ManualData>> getManual(@Query("clientType") int clientType,
                                            @Query("cope") int cope) throws ApiException;

    /**
     * Returns the full AreaPhoneBean list with no arguments.
     */
    @GET("/system/country/getCountryCode")
    ApiResponse<List<AreaPhoneBean>> getCountryCode() throws ApiException;

    /**
     * 获取手机验证码
     */
    @POST("/message-center/yzm/newSendSMSEncryption")
    ApiResponseWithMessage<String> getVerificationCode(@Query("itc") String itc, @Query("mobile") String phone, @Query("source") String source,
                                                       @Query("type") int type, @Query("nonceStr") String nonceStr,
                                                       @Query("reqTime") long reqTime, @Query("domain") String domain, @Query("sign") String sign) throws ApiException;

    /**
     * The phone argument is sent under the key mobile. The raw ApiResponseWithAll result carries
     * no generic payload type.
     */
    @POST("/message-center/voice/voiceSms")
    ApiResponseWithAll getVoiceSms(@Query("mobile") String phone, @Query("type") int type, @Query("source") String source) throws ApiException;

    /**
     * 获取历史测试
     */
    @GET("/account/{userId}/custom/list")
    ApiResponse<List<HistoryTester>> historyTesterList(@Path("userId") long userId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;


    /**
     * 删除历史测试
     */
    @FormUrlEncoded
    @POST("/account/{userId}/custom/delete")
    ApiResponseWithMessage<String> deleteHistoryTester(@Path("userId") long userId, @Field("customIds") String customIds) throws ApiException;

    /**
     * enrollId is a primitive long. The result is an OfflineCourseSignMessage, whose contents the
     * next method's signCode argument can be taken from by the caller.
     */
    @GET("/mall/signIn/code")
    ApiResponse<OfflineCourseSignMessage> signInCode(@Query("enrollId") long enrollId) throws ApiException;

    /**
     * signCode is a String query value; if it is null the request carries no parameters.
     */
    @GET("/mall/signIn/poll")
    ApiResponse<Boolean> signInPoll(@Query("signCode") String signCode) throws ApiException;

    /**
     * Returns an EntryCode inside ApiResponseWithMessage, so the server message is available
     * alongside the payload.
     */
    @GET("/sysDicEntry/findByEntryCode")
    ApiResponseWithMessage<EntryCode> findByEntryCode(@Query("entryCode") String entryCode) throws ApiException;

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    @GET("/calculate/sendYZM")
    ApiResponseWithMessage<String> sendYZM(@Query("phone") String phone) throws ApiException;

    /**
     * A GET with no arguments, returning a Birthday.
     */
    @GET("/fortune/ai/todayLuck/bzFiveRows")
    ApiResponse<Birthday> bzFiveRows() throws ApiException;

    /**
     * No user id is passed, and the result shares the Detail type with detailOther.
     */
    @GET("/fortune/ai/todayLuck/detailMyine")
    ApiResponse<Detail> detailMyine() throws ApiException;

    /**
     * shareUserId and shareDate are ints, unlike the long user ids elsewhere in this interface, so
     * an id above 2147483647 cannot be passed here.
     */
    @GET("/fortune/ai/todayLuck/detailOther")
    ApiResponse<Detail> detailOther(@Query("shareUserId") int shareUserId, @Query("shareDate") int shareDate) throws ApiException;

    /**
     * A POST with no parameters and an empty body, answered with a Boolean.
     */
    @POST("/fortune/ai/calculate/shareGuessResult")
    ApiResponse<Boolean> shareGuessResult() throws ApiException;

    /**
     * A GET that adds to the cart. skuId and num are always sent, and agentCode is dropped when
     * null. addOfflineShoppingCart is its twin under /offline.
     */
    @GET("/mall/goods/addShoppingcart")
    ApiResponse<Boolean> addShoppingCart(@Query("skuId") long skuId, @Query("num") int num, @Query("agentCode") String agentCode) throws ApiException;

    /**
     * The goodsOrderItemId argument is always sent; the offline twin is getOfflineCommentGoods.
     */
    @GET("/mall/goodsComment/huoQuGoodsComment")
    ApiResponse<CommentGoods> getCommentGoods(@Query("goodsOrderItemId") long goodsOrderItemId) throws ApiException;

    /**
     * All four values travel in the query of a POST with an empty body. commentLevel is always
     * sent, and commentImg is a single String, so several images must be packed into it by the
     * caller.
     */
    @POST("/mall/goodsComment/addGoodsComment")
    ApiResponse<CommentGoods> addGoodsComment(@Query("goodsOrderItemId") long goodsOrderItemId, @Query("commentText") String commentText,
                                              @Query("commentLevel") int commentLevel, @Query("commentImg") String commentImg) throws ApiException;

    /**
     * Only the path id is sent; writeReadAlreadyTag uses the same /cpSetting/{userId} prefix.
     */
    @GET("/cpSetting/{userId}/getReadAlreadyTag")
    ApiResponse<Boolean> getReadAlreadyTag(@Path("userId") long userId) throws ApiException;

    /**
     * 设置小红点已读
     */
    @GET("/cpSetting/{userId}/writeReadAlreadyTag")
    ApiResponseWithMessage<String> writeReadAlreadyTag(@Path("userId") long userId) throws ApiException;


    /**
     * 读取购物车商品数量
     */
    @GET("/mall/goods/getShopCartGoodsCount")
    ApiResponse<Integer> getShopCartGoodsCount() throws ApiException;

    /**
     * Returns the same List<CategoryData> type as getAllGoodsType and getOfflineAllGoodsType, from
     * a different path.
     */
    @GET("/mall/category/getAllCategory")
    ApiResponse<List<CategoryData>> getAllCategory() throws ApiException;

    /**
     * A null orderId sends the GET with no query string. The response is decoded as a Product.
     */
    @GET("/experts/order/getOrderParam")
    ApiResponse<Product> getOrderParam(@Query("orderId") Long orderId) throws ApiException;

    /**
     * A POST whose two longs are always present in the query, sent with an empty body.
     */
    @POST("/user-center/mc/account/exchangeMarketing")
    ApiResponse<String> exchangeGood(@Query("userId") long userId,
                                     @Query("id") long id) throws ApiException;

    /**
     * label is dropped when null, and the result is the same AdvertiseModel list type used by
     * getAdvertise and usableList.
     */
    @GET("/admin/serveZone/zoneAdvertisement")
    ApiResponse<List<AdvertiseModel>> getZoneAdvertisement(@Query("label") String label) throws ApiException;


    /**
     * This one-argument getCouponList is overloaded by the four-argument version further down,
     * which uses a different path and returns List<Coupon> instead of a CouponPage. Java picks the
     * overload by argument count.
     */
    @GET("/user-center/spring/2020/coupon/{userId}")
    ApiResponse<CouponPage> getCouponList(@Path("userId") long userId) throws ApiException;


    /**
     * Unlike its neighbours, this path has no leading slash. It is therefore resolved relative to
     * the base URL's path, while slash-prefixed paths resolve from the host root, and the two
     * kinds only coincide when the base URL has no sub-path.
     */
    @GET("accountBankCard/getBankCardList")
    ApiResponse<List<BankData>> getBankCardList(@Query("userId") long userId) throws ApiException;

    /**
     * Six values in the query of a POST with an empty body; null Strings are dropped. The result
     * comes wrapped in ApiResponseWithMessage<Boolean>.
     */
    @POST("/accountBankCard/addBankCard")
    ApiResponseWithMessage<Boolean> addBankCard(@Query("userId") long userId,
                                                @Query("bankAddress") String bankAddress,
                                                @Query("bankName") String bankName,
                                                @Query("bankNo") String bankNo,
                                                @Query("name") String name,
                                                @Query("phone") String phone) throws ApiException;


    /**
     * id is a primitive long and always sent; the result is a String.
     */
    @POST("/accountBankCard/deleteBankCard")
    ApiResponse<String> deleteBankCard(@Query("id") long id) throws ApiException;

    /**
     * Returns a list of Strings, as getBankName does from /bank/list.
     */
    @GET("/admin/accountBankCard/getBankList")
    ApiResponse<List<String>> getBankList() throws ApiException;

    /**
     * One of the appCarousel declarations; this one decodes a Back.
     */
    @GET("/admin/serveZone/appCarousel")
    ApiResponse<Back> getBack(@Query("category") String category) throws ApiException;

    /**
     * Returns a single QuestionType, while questionApiGetQuickQuestionType returns a list of them.
     */
    @GET("/admin/serveZone/questionSort")
    ApiResponse<QuestionType> getServiceZoneDetails(@Query("label") String label) throws ApiException;


    /**
     * Another appCarousel declaration, this time decoding an AdvertisePager.
     */
    @GET("/admin/serveZone/appCarousel")
    ApiResponse<AdvertisePager> getCourseAdvertisement(@Query("category") String category) throws ApiException;

    /**
     * code is the only key and is dropped when null.
     */
    @GET("/admin/setting/getShareContent")
    ApiResponse<ShareContentData> getShareContent(@Query("code") String code) throws ApiException;


    /**
     * orderId fills a path placeholder, so a null value throws IllegalArgumentException before
     * sending; the POST body is empty.
     */
    @POST("/user-center/spring/2020/number/{orderId}")
    ApiResponse<LingShu> paytoLingShu(@Path("orderId") Long orderId) throws ApiException;

    /**
     * Shares the /danpin/order path with createNormalSingleOrderUsePoint. Here friendHelp is a
     * primitive and always sent, while a null infoId or orderId is dropped. For example, ("g",
     * null, null, true) posts to /danpin/order?goodsIds=g&friendHelp=true.
     */
    @POST("/danpin/order")
    ApiResponse<CreateSingleOrder> createNormalSingleOrderToShare(@Query("goodsIds") String goodsIds,
                                                                  @Query("infoId") Long infoId,
                                                                  @Query("orderId") Long orderId,
                                                                  @Query("friendHelp") boolean friendHelp) throws ApiException;

    /**
     * The other /danpin/order declaration: it adds couponNo and sends usePoints instead of
     * friendHelp. usePoints is primitive and always present, and null boxed ids are dropped just
     * as in the share variant.
     */
    @POST("/danpin/order")
    ApiResponse<CreateSingleOrder> createNormalSingleOrderUsePoint(@Query("couponNo") String couponNo,
                                                                   @Query("goodsIds") String goodsIds,
                                                                   @Query("infoId") Long infoId,
                                                                   @Query("orderId") Long orderId,
                                                                   @Query("usePoints") boolean usePoints) throws ApiException;

    /**
     * unionCode is the only query key; the result is a ServiceLogInfo.
     */
    @GET("/uc-app/unionCode/addServiceLogInfo")
    ApiResponse<ServiceLogInfo> addServiceLogInfo(@Query("unionCode") String unionCode) throws ApiException;

    /**
     * ssdsAccountId is a boxed Long, so null removes it from the query.
     */
    @GET("/uc-app/unionCode/qrScenes")
    ApiResponse<List<QrScenes>> qrScenes(@Query("ssdsAccountId") Long ssdsAccountId) throws ApiException;


    /**
     * Sends only currentPage, so the page length is fixed outside this call. Results come as
     * PageInfo<GoodsData>.
     */
    @GET("/mall/goods/collectionGoods")
    ApiResponse<PageInfo<GoodsData>> collectionGoods(@Query("currentPage") int currentPage) throws ApiException;

    /**
     * goodsId is always sent and the poster comes back as a String; getOfflineGoodsPoster is the
     * /offline twin.
     */
    @GET("/mall/goods/getPoster")
    ApiResponse<String> getGoodsPoster(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * No id is passed in the request, and the result is an AccountInfo.
     */
    @GET("/user-center/user/getUserExtraById")
    ApiResponse<AccountInfo> getAccountInfoExtra() throws ApiException;

    /**
     * Returns the same SignData type as getSignMonthData, but takes only the user id.
     */
    @GET("/payment-center/account/{userId}/acquireScore")
    ApiResponse<SignData> getSignData(@Path("userId") long userId) throws ApiException;

    /**
     * ParamOrderConfirm is also the body of balance, confirm, submitOrder and preconfirm. Here the
     * result is a PhoneOrderOutVO, and no user id appears in the URL.
     */
    @POST("/mc/matchOrder")
    ApiResponse<PhoneOrderOutVO> matchOrder(@Body ParamOrderConfirm params) throws ApiException;


    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/order/{userId}/balance")
    ApiResponse<McOrderOutVO> balance(@Path("userId") long userId, @Body ParamOrderConfirm params) throws ApiException;

    /**
     * Both longs are always in the query, and the result is a McOrderOutVO like balance and
     * preconfirm.
     */
    @GET("/mc/matchSance")
    ApiResponse<McOrderOutVO> matchSance(@Query("userId") long userId, @Query("questionId") long questionId) throws ApiException;

    /**
     * payMode fills the path and orderId goes into the form body. gotoPayStripe,
     * gotoPayStripeUseScore, gotoPayStripeCharge and gotoPayLiveStripe post to the same
     * /pay/topay/{payMode} pattern with extra query keys. A null orderId leaves the form body
     * empty.
     */
    @FormUrlEncoded
    @POST("/pay/topay/{payMode}")
    ApiResponse<PayData> gotoPay(@Field("orderId") Long orderId, @Path("payMode") String payMode) throws ApiException;

    /**
     * Here orderId is a String field rather than a Long. The overload below posts to the same path
     * with extra query keys.
     */
    @FormUrlEncoded
    @POST("/pay/topayCourse/{payMode}")
    ApiResponse<PayData> gotoPayCourse(@Field("orderId") String orderId, @Path("payMode") String payMode) throws ApiException;

    /**
     * Adds stripeToken and receiptEmail as query keys, while orderId stays in the form body. When
     * both extras are null they are dropped, and the request is identical to the two-argument
     * gotoPayCourse.
     */
    @FormUrlEncoded
    @POST("/pay/topayCourse/{payMode}")
    ApiResponse<PayData> gotoPayCourse(@Field("orderId") String orderId, @Path("payMode") String payMode, @Query("stripeToken") String token, @Query("receiptEmail") String receiptEmail) throws ApiException;

    /**
     * The long orderId is sent under the key orderId and status is an int; both are always
     * present.
     */
    @GET("/calai/order/updateOrderStatus")
    ApiResponse<String> canclePayPhone(@Query("orderId") long oid, @Query("status") int status) throws ApiException;

    /**
     * id is a boxed Long and s a String, and either is dropped when null.
     */
    @GET("/calai/order/getOrderById")
    ApiResponse<CalOrderInVO> getOrderById(@Query("id") Long id, @Query("s") String s) throws ApiException;

    /**
     * A GET with no arguments, returning a list of FakeAccount.
     */
    @GET("/calai/CalItemComment/getUserStories")
    ApiResponse<List<FakeAccount>> getUserStories() throws ApiException;

    /**
     * The response is declared as Object, so the caller receives an untyped structure and must
     * cast or inspect it.
     */
    @GET("/fortune/ai/calculate/getHlDetailsConcise")
    ApiResponse<Object> getAlmanac() throws ApiException;

    /**
     * 获取手机订单
     */
    @POST("/calai/order/getCaiOrderList")
    ApiResponse<PhoneOrderResponsePage> phoneTestOrderList(@Query("userId") long userId, @Query("currentPage") int currentPage, @Query("status") int status) throws ApiException;

    /**
     * The result is wrapped in ApiResponseWithMessage<UrlData>, the same shape getCalResultUrl
     * returns.
     */
    @POST("/calai/order/calculatePhone")
    ApiResponseWithMessage<UrlData> calculateByPhone(@Body CalPhoneParams calParams) throws ApiException;

    /**
     * The same CalItemInVO type is used as both the body and the decoded result.
     */
    @POST("/calai/CalItemResult/updateItemAndOrderPrice")
    ApiResponse<CalItemInVO> updateItemAndOrderPrice(@Body CalItemInVO calItemInVO) throws ApiException;

    /**
     * online is an int and always sent; the result is a single MarketGoods.
     */
    @GET("/aggr-api/mall/homePage")
    ApiResponse<MarketGoods> homePage(@Query("online") int online) throws ApiException;

    /**
     * ConsigneeAddress is both the body and the result type, as in updateAddress on the sibling
     * /update path.
     */
    @POST("/user-center/address/ConsigneeAddress")
    ApiResponse<ConsigneeAddress> consigneeAddress(@Body ConsigneeAddress params) throws ApiException;

    /**
     * Returns the full province list with no arguments; getChildrens is keyed by an int
     * parentNumber.
     */
    @GET("/system/area/getProvinces")
    ApiResponse<List<Province>> getProvinces() throws ApiException;

    /**
     * parentNumber is a primitive int, so 0 is sent as parentNumber=0 rather than omitted.
     */
    @GET("/system/area/getChildrensNew")
    ApiResponse<Childrens> getChildrens(@Query("parentNumber") int parentNumber) throws ApiException;

    /**
     * Returns the full CountryNumber list with no arguments.
     */
    @GET("/system/country/selectCountryNumber")
    ApiResponse<List<CountryNumber>> getCountryNumber() throws ApiException;


    /**
     * Same signature and OrderResponse result as submitOrder; only the last path segment differs.
     */
    @POST("/order/{userId}/confirm")
    ApiResponse<OrderResponse> confirm(@Path("userId") long userId, @Body ParamOrderConfirm params) throws ApiException;

    /**
     * Identical parameters and result to confirm, posted to /submitOrder under the same
     * /order/{userId} prefix.
     */
    @POST("/order/{userId}/submitOrder")
    ApiResponse<OrderResponse> submitOrder(@Path("userId") long userId, @Body ParamOrderConfirm params) throws ApiException;


    /**
     * Takes a ParamPhoneOrderConfirm body and decodes a PhoneOrderResponse, the same result type
     * as addProItemsChoice.
     */
    @POST("/calai/order/confirm")
    ApiResponse<PhoneOrderResponse> phoneOrdering(@Body ParamPhoneOrderConfirm params) throws ApiException;

    /**
     * The user id goes in the path and orderId in the query of a POST with an empty body.
     */
    @POST("/partner/{userId}/cancelPayCPOrder")
    ApiResponse<String> canclePay(@Path("userId") long userId,
                                  @Query("orderId") long orderId) throws ApiException;

    /**
     * code is a form field; if it is null the form body is empty.
     */
    @FormUrlEncoded
    @POST("/mc/account/{userId}/useQlchatCoupon")
    ApiResponse<String> useQlchatCoupon(@Path("userId") long userId, @Field("code") String code) throws ApiException;

    /**
     * couponNo is dropped when null, while targetId is a primitive long and always sent.
     */
    @POST("/mc/account/{userId}/transferCoupon")
    ApiResponse<String> SendCoupon(@Path("userId") long userId,@Query("couponNo") String couponNo,@Query("targetId") long targetId) throws ApiException;

    /**
     * A POST with couponNo in the query and an empty body, answered with a Boolean.
     */
    @POST("/user-center/mc/account/{userId}/use")
    ApiResponse<Boolean> useAnnualMeetingTicket(@Path("userId") long userId, @Query("couponNo") String couponNo) throws ApiException;

    /**
     * code fills a path segment and is URL-encoded, so a slash inside it becomes %2F rather than a
     * new segment. A null code throws IllegalArgumentException.
     */
    @GET("/user-center/mc/account/coupon/{code}")
    ApiResponse<Coupon> getCouponDetails(@Path("code") String code) throws ApiException;

    /**
     * A GET with no arguments, returning the ExchangeGoods list.
     */
    @GET("/user-center/mc/account/exchangeGoods")
    ApiResponse<List<ExchangeGoods>> getExchangeGoods() throws ApiException;

    /**
     * All three keys are Strings and dropped when null; the result is a CouponTransfer.
     */
    @GET("/user-center/transfer/preGive")
    ApiResponse<CouponTransfer> getCouponPreGive(@Query("code") String code, @Query("itc") String itc, @Query("phone") String phone) throws ApiException;

    /**
     * agree is a boxed Boolean, so null leaves the key out instead of sending false. The result is
     * an untyped Object.
     */
    @POST("/user-center/transfer/give")
    ApiResponse<Object> getTransferGive(@Query("token") String token, @Query("agree") Boolean agree) throws ApiException;

    /**
     * Returns a CouponPage, the same type as the one-argument getCouponList, from a /mc path.
     */
    @GET("/mc/account/{userId}/couponsOfRegster")
    ApiResponse<CouponPage> getCouponDialog(@Path("userId") long userId) throws ApiException;

    /**
     * A POST with phone in the query, answered through ApiResponseWithMessage<Boolean>.
     */
    @POST("/user-center/user/createInviteByPhone")
    ApiResponseWithMessage<Boolean> fillInvitationCode(@Query("phone") String phone) throws ApiException;

    /**
     * userId is a boxed Long; null sends the GET with no query string.
     */
    @GET("/user-center/user/getUserPhoneList")
    ApiResponse<List<UserPhoneData>> getUserPhoneList(@Query("userId") Long userId) throws ApiException;

    /**
     * The verificationCode argument is sent as validcode. unbindPhone, mergeAccountInfo and
     * unboundPhoneAndRegister send the same three keys, each decoding a different result type.
     */
    @POST("/user-center/user/bindPhone")
    ApiResponse<BindPhoneMergeVo> bindPhone(@Query("itc") String itc, @Query("phone") String phone, @Query("validcode") String verificationCode) throws ApiException;

    /**
     * fromUserId is a boxed Long in the query of a POST with an empty body.
     */
    @POST("/user-center/user/confirmMerge")
    ApiResponse<Boolean> confirmMerge(@Query("fromUserId") Long fromUserId) throws ApiException;

    /**
     * Same three keys as bindPhone, but the result is an Integer.
     */
    @POST("/user-center/user/unbindPhone")
    ApiResponse<Integer> unbindPhone(@Query("itc") String itc, @Query("phone") String phone, @Query("validcode") String verificationCode) throws ApiException;

    /**
     * Same three keys as bindPhone, decoded as a MergeInfo.
     */
    @POST("/user-center/user/mergeAccountInfo")
    ApiResponse<MergeInfo> mergeAccountInfo(@Query("itc") String itc, @Query("phone") String phone, @Query("validcode") String verificationCode) throws ApiException;

    /**
     * Both keys are dropped when null; the result is a list of UserWXInfoVo.
     */
    @GET("/user-center/user/getUserWXList")
    ApiResponse<List<UserWXInfoVo>> getUserWXList(@Query("userId") Long userId, @Query("uid") String uid) throws ApiException;

    /**
     * Both ids are boxed, so either can be left out by passing null.
     */
    @POST("/user-center/user/unbindUserWX")
    ApiResponse<Integer> unbindUserWX(@Query("userId") Long userId, @Query("id") Long id) throws ApiException;

    /**
     * Same three keys as bindPhone, returning a full Account.
     */
    @POST("/user-center/user/unboundPhoneAndRegister")
    ApiResponse<Account> unboundPhoneAndRegister(@Query("itc") String itc, @Query("phone") String phone, @Query("validcode") String verificationCode) throws ApiException;

    /**
     * 插入前端用户信息-IM
     */
    @POST("/user-center/user/registerIm")
    ApiResponse<Boolean> registerIm() throws ApiException;

    /**
     * 完善用户信息
     */
    @POST("/user-center/user/completeUserData")
    ApiResponse<Boolean> completeUserData(@Query("name") String name,
                                          @Query("sex") int sex,
                                          @Query("birthDate") long birthDate,
                                          @Query("isSolar") int isSolar) throws ApiException;

    /**
     * Returns a List<CategoryData>, the same type as getAllCategory; getOfflineAllGoodsType is the
     * /offline twin.
     */
    @GET("/mall/category/getAllGoodsType")
    ApiResponse<List<CategoryData>> getAllGoodsType() throws ApiException;

    /**
     * id, type and criteriaType are boxed Integers, so any of them can be left out with null,
     * while the two page ints are always sent. getOfflineRevisionGoodsList has the same shape.
     */
    @GET("/mall/goods/getRevisionGoodsList")
    ApiResponse<PageInfo<GoodsData>> getRevisionGoodsList(@Query("id") Integer id,
                                                          @Query("type") Integer type,
                                                          @Query("criteriaType") Integer criteriaType,
                                                          @Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Same signature as updateOfflineOrderStatus on /offline; status is always sent.
     */
    @GET("/mall/goodsOrder/updateOrderStatus")
    ApiResponse<Boolean> updateOrderStatus(@Query("orderId") Long orderId,
                                           @Query("status") int status) throws ApiException;

    /**
     * A POST with a boxed orderId in the query and an empty body. confirmOfflineReceivingGoods is
     * the /offline twin.
     */
    @POST("/mall/goodsOrder/confirmReceivingGoods")
    ApiResponse<Boolean> confirmReceivingGoods(@Query("orderId") Long orderId) throws ApiException;

    /**
     * goodsId is a primitive long; getOfflineRevisionGoodsDetail is the /offline twin.
     */
    @GET("/mall/goods/getRevisionGoodsDetail")
    ApiResponse<GoodsData> getRevisionGoodsDetail(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * Returns the list of HomeArticle entries with no arguments.
     */
    @GET("/admin/h5/infoType/getUsableInfoType")
    ApiResponse<List<HomeArticle>> getArticle() throws ApiException;

    /**
     * A POST with typeId and pageSize in the query and an empty body. There is no page number, so
     * only the first block of that size is requested.
     */
    @POST("/admin/h5/infoArticle/getArticleByTypeId")
    ApiResponse<HomeArticlePage> getHomeArticle(@Query("typeId") long typeId, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * scope is an int and always sent; the count comes back as an Integer.
     */
    @GET("/info/getUnreadCount")
    ApiResponse<Integer> getUnreadBaiWen(@Query("scope") int scope) throws ApiException;

    /**
     * All three keys are dropped when null, and the result is an untyped Object.
     */
    @POST("/user-center/spring/2020/coin")
    ApiResponse<Object> getCash(@Query("userId") Long userId,
                                @Query("appName") String appName,
                                @Query("openId") String openId) throws ApiException;

    /**
     * greatAccountId fills the path while userId is a separate query key, so the two ids are never
     * confused in the URL.
     */
    @GET("/bussiness/great/{greatAccountId}/getGreatDetails")
    ApiResponse<Great> greatApiGetGreatBaseInfo(@Path("greatAccountId") long greatAccountId, @Query("userId") long userId) throws ApiException;

    /**
     * Returns a Tag list for the given greatAccountId, like getAdmireTagList on a sibling path.
     */
    @GET("/bussiness/tag/getThankfulTagList")
    ApiResponse<List<Tag>> getThankfulTagList(@Query("greatAccountId") long greatAccountId) throws ApiException;

    /**
     * type is always sent, and the result is a list of ZeJiGoodType.
     */
    @GET("/experts/selectGood/goodType")
    ApiResponse<List<ZeJiGoodType>> getZeJiGoodType(@Query("type") int type) throws ApiException;

    /**
     * The user id fills the path, and the total comes back as an Integer.
     */
    @GET("/account/score/{userId}/totalscore")
    ApiResponse<Integer> totalScore(@Path("userId") long userId) throws ApiException;

    /**
     * The amount is decoded as a Float rather than a String or BigDecimal; a null userId drops the
     * key.
     */
    @GET("/user-center/spring/2020/withdraw/info")
    ApiResponse<Float> getWithDrawMoney(@Query("userId") Long userId) throws ApiException;

    /**
     * Returns a list of RealTeachers with no arguments.
     */
    @GET("/experts/greatAccount/getRealTeachers")
    ApiResponse<List<RealTeachers>> getRealTeachers() throws ApiException;

    /**
     * Returns a plain list of Strings with no arguments.
     */
    @GET("/payment-center/account/scoreExplain")
    ApiResponse<List<String>> getScoreExplain() throws ApiException;

    /**
     * All four arguments are primitives and always in the query; the result is an IntegralPage.
     */
    @GET("/payment-center/account/{userId}/scoreDetail")
    ApiResponse<IntegralPage> getIntegralDetail(@Path("userId") long userId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("type") int type) throws ApiException;

    /**
     * bankCardNo is dropped when null; the result is a BankCardOut.
     */
    @GET("/user-center/withdraw/checkBankCard")
    ApiResponse<BankCardOut> checkBankCard(@Query("bankCardNo") String bankCardNo) throws ApiException;

    /**
     * contractId is a boxed Long and userType a boxed Integer, so either can be omitted by passing
     * null.
     */
    @GET("/offline/econtract/getContractDetail")
    ApiResponse<Contract> getContractData(@Query("contractId") Long contractId, @Query("userType") Integer userType) throws ApiException;

    /**
     * Posts to the /pay/topay/{payMode} path like gotoPay, adding stripeToken, type and
     * receiptEmail to the query. type is primitive and always sent, while null Strings are
     * dropped.
     */
    @FormUrlEncoded
    @POST("/pay/topay/{payMode}")
    ApiResponse<PayData> gotoPayStripe(@Field("orderId") Long orderId, @Path("payMode") String payMode,
                                       @Query("stripeToken") String token, @Query("type") int payType, @Query("receiptEmail") String receiptEmail) throws ApiException;

    /**
     * Here orderId is a String field and useScore a boxed Boolean. A null useScore omits the key
     * instead of sending false.
     */
    @FormUrlEncoded
    @POST("/pay/topay/{payMode}")
    ApiResponse<PayData> gotoPayStripeUseScore(@Field("orderId") String orderId,
                                               @Path("payMode") String payMode,
                                               @Query("stripeToken") String stripeToken,
                                               @Query("type") int payType,
                                               @Query("useScore") Boolean useScore,
                                               @Query("receiptEmail") String receiptEmail) throws ApiException;


    /**
     * Same path as gotoPay with stripeToken and receiptEmail added. With both extras null, the
     * request equals gotoPay(orderId, payMode).
     */
    @FormUrlEncoded
    @POST("/pay/topay/{payMode}")
    ApiResponse<PayData> gotoPayStripeCharge(@Field("orderId") Long orderId,
                                             @Path("payMode") String payMode,
                                             @Query("stripeToken") String stripeToken,
                                             @Query("receiptEmail") String receiptEmail) throws ApiException;

    /**
     * Uses a separate /aggr-api/pay/topayGoods path. orderId is the only form field, and the four
     * Strings go into the query and are dropped when null.
     */
    @FormUrlEncoded
    @POST("/aggr-api/pay/topayGoods/{payMode}")
    ApiResponse<PayData> gotoPayOrderPayment(@Field("orderId") Long orderId,
                                             @Path("payMode") String payMode,
                                             @Query("phone") String phone,
                                             @Query("receiptEmail") String receiptEmail,
                                             @Query("stripeToken") String stripeToken,
                                             @Query("payAmount") String payAmount) throws ApiException;

    /**
     * A POST with addressId in the query and an empty body; the result is an Integer.
     */
    @POST("/user-center/address/del")
    ApiResponse<Integer> delReceiptAddress(@Query("addressId") long addressId) throws ApiException;

    /**
     * The ConsigneeAddress body must not be null; the same type comes back as the result.
     */
    @POST("/user-center/address/update")
    ApiResponse<ConsigneeAddress> updateAddress(@Body ConsigneeAddress address) throws ApiException;

    /**
     * Despite returning a single ConsigneeAddress, the key is a user id, not an address id.
     */
    @GET("/user-center/address/getAcquiescentList")
    ApiResponse<ConsigneeAddress> getAcquiescentList(@Query("userId") long userId) throws ApiException;

    /**
     * Looks up one ConsigneeAddress by its addressId, which is always sent.
     */
    @GET("/user-center/address/userAddress")
    ApiResponse<ConsigneeAddress> userAddress(@Query("addressId") long addressId) throws ApiException;

    /**
     * ProductOrderParam is also the body of preOrder, balancePrice, the seckill and team variants,
     * and their /offline twins. Here the result is a GoodFreight.
     */
    @POST("/mall/goodsOrder/freight")
    ApiResponse<GoodFreight> freight(@Body ProductOrderParam param) throws ApiException;

    /**
     * modelCommonId is boxed, so null sends the GET with no query string.
     * offlineSeckillGoodsDetail is the /offline twin.
     */
    @GET("/mall/activity/seckillGoodsDetail")
    ApiResponse<GoodsData> seckillGoodsDetail(@Query("modelCommonId") Long modelCommonId) throws ApiException;

    /**
     * Decodes the same PreOrder type as preOrder and teamPreOrder, from the /mall/activity prefix.
     */
    @POST("/mall/activity/seckillPreOrder")
    ApiResponse<PreOrder> seckillPreOrder(@Body ProductOrderParam param) throws ApiException;

    /**
     * Returns a MarketOrder, like paySubmitOrder and payTeamSubmitOrder.
     */
    @POST("/mall/activity/seckillSubmitOrder")
    ApiResponse<MarketOrder> seckillSubmitOrder(@Body ProductOrderParam param) throws ApiException;

    /**
     * Both ids are boxed Longs, and a null drops its key. offlineSeckillSubStocks is the /offline
     * twin with the same parameters.
     */
    @GET("/mall/activity/seckillSubStocks")
    ApiResponse<Boolean> seckillSubStocks(@Query("orderId") Long orderId, @Query("modelCommonId") Long modelCommonId) throws ApiException;

    /**
     * Same body and result types as teamPreOrder and seckillPreOrder; only the path differs.
     */
    @POST("/mall/goodsOrder/preOrder")
    ApiResponse<PreOrder> preOrder(@Body ProductOrderParam param) throws ApiException;

    /**
     * The team counterpart of preOrder, with the same body and result types.
     */
    @POST("/mall/goodsOrder/teamPreOrder")
    ApiResponse<PreOrder> teamPreOrder(@Body ProductOrderParam param) throws ApiException;

    /**
     * Shares the BalancePrice result with balancePrice and the /offline variants.
     */
    @POST("/mall/goodsOrder/teamBalancePrice")
    ApiResponse<BalancePrice> teamBalancePrice(@Body ProductOrderParam param) throws ApiException;

    /**
     * Same signature as teamBalancePrice, posted to /balancePrice.
     */
    @POST("/mall/goodsOrder/balancePrice")
    ApiResponse<BalancePrice> balancePrice(@Body ProductOrderParam param) throws ApiException;

    /**
     * All three keys are Strings, including serviceId, and each is dropped when null.
     */
    @GET("/mall/goodsOrder/preOrderInfo")
    ApiResponse<PreOrderInfo> preOrderInfo(@Query("phone") String phone, @Query("itc") String itc, @Query("serviceId") String serviceId) throws ApiException;

    /**
     * activityTeamId is always sent; the result is a list of TeamMembersHistory.
     */
    @GET("/mall/goodsGroupPurchase/getTeamMembersList")
    ApiResponse<List<TeamMembersHistory>> getTeamMembersList(@Query("activityTeamId") long activityTeamId) throws ApiException;

    /**
     * A GET with no arguments; the /offline twin is getOfflineTeamRecordList.
     */
    @GET("/mall/goodsGroupPurchase/getTeamRecordList")
    ApiResponse<List<TeamRecordHistory>> getTeamRecordList() throws ApiException;

    /**
     * Returns a MarketOrder, as paySubmitOrder does for the same body type.
     */
    @POST("/mall/goodsOrder/teamSubmitOrder")
    ApiResponse<MarketOrder> payTeamSubmitOrder(@Body ProductOrderParam params) throws ApiException;

    /**
     * Same body and result as payTeamSubmitOrder, posted to the non-team path.
     */
    @POST("/mall/goodsOrder/submitOrder")
    ApiResponse<MarketOrder> paySubmitOrder(@Body ProductOrderParam params) throws ApiException;

    /**
     * The /offline twin of updateOrderStatus, with an identical signature.
     */
    @GET("/offline/goodsOrder/updateOrderStatus")
    ApiResponse<Boolean> updateOfflineOrderStatus(@Query("orderId") Long orderId, @Query("status") int status) throws ApiException;

    /**
     * All five values go into the query of a POST with an empty body. payType and productType are
     * primitives and always sent, payAmount is a String passed as given, and the result is an
     * untyped Object.
     */
    @POST("/mall/plutusPay/c2b")
    ApiResponse<Object> gotoPayCToBOrderPayment(@Query("orderId") Long orderId,
                                                @Query("payType") int payType,
                                                @Query("frontUrl") String frontUrl,
                                                @Query("productType") int productType,
                                                @Query("payAmount") String payAmount) throws ApiException;

    /**
     * A GET with no arguments, returning one OfflineCourse.
     */
    @GET("/mall/portal/lmtCourseEnroll/mySignEnroll")
    ApiResponse<OfflineCourse> mySignEnroll() throws ApiException;


    /**
     * category is the only key and is dropped when null; the result is an SsdsConfig.
     */
    @GET("/system/conf/metas")
    ApiResponse<SsdsConfig> getSsdsConfig(@Query("category") String category) throws ApiException;

    /**
     * Returns a CpTeamInfo with no arguments, the same type getCPTeamInfo returns for a path user
     * id and teamType.
     */
    @GET("/user-center/partner/account/teamInfo")
    ApiResponse<CpTeamInfo> cpAccountInfo() throws ApiException;

    /**
     * A GET with no arguments, returning a SalesCenter.
     */
    @GET("/user-center/partner/commission/salesCenter/basicInfo")
    ApiResponse<SalesCenter> getBasicInformationInSalesCenter() throws ApiException;

    /**
     * itemId fills the path segment, and the result is a PartnerOrderBenefits.
     */
    @GET("/user-center/partner/commission/detail/{itemId}")
    ApiResponse<PartnerOrderBenefits> getPartnerOrderBenefit(@Path("itemId") long itemId) throws ApiException;

    /**
     * Sends only currentPage besides the path id, so the page length is not chosen here.
     */
    @GET("/generalize/{userId}/getInvitationList")
    ApiResponse<List<Partner>> getInvitationList(@Path("userId") long userId, @Query("currentPage") int currentPage) throws ApiException;

    /**
     * The count comes inside ApiResponseWithMessage<Integer>, unlike most counts here, which use
     * ApiResponse.
     */
    @GET("/generalize/{userId}/getInvitationCount")
    ApiResponseWithMessage<Integer> getInvitationCount(@Path("userId") long userId) throws ApiException;

    /**
     * Returns the AccessRecord list with no arguments.
     */
    @GET("/user-center/partner/visit/list")
    ApiResponse<List<AccessRecord>> getVisitRecordList() throws ApiException;

    /**
     * mode is an int and always sent; the result is a ReplyTag list.
     */
    @GET("/setting/getReplyTagList")
    ApiResponse<List<ReplyTag>> getReplyTagList(@Query("mode") int mode) throws ApiException;

    /**
     * 获取推荐术者列表
     */
    @GET("/bussiness/recommendGreat/list")
    ApiResponse<List<Great>> greatApiGetRecommendGreat(@Query("number") int number) throws ApiException;

    /**
     * The Java parameter is named id but is sent as greatAccountId, matching getThankfulTagList.
     */
    @GET("/bussiness/tag/getAdmireTagList")
    ApiResponse<List<Tag>> getAdmireTagList(@Query("greatAccountId") long id) throws ApiException;

    /**
     * Returns a list of Strings, like getBankList, from /bank/list.
     */
    @GET("/bank/list")
    ApiResponse<List<String>> getBankName() throws ApiException;

    /**
     * Returns a plain list of Strings with no arguments.
     */
    @GET("/user-center/withdraw/withdrawRule")
    ApiResponse<List<String>> getwithdrawalRecord() throws ApiException;


    /**
     * The path segment is spelled withdra as written. cardId and cashAmount are String form fields
     * and dropped when null, while withdrawalType is an int and always sent. The result is the raw
     * ApiResponseWithAll.
     */
    @FormUrlEncoded
    @POST("/withdra/{userId}/apply")
    ApiResponseWithAll partnerToCash(@Path("userId") long userId,
                                     @Field("cardId") String cardId,
                                     @Field("cashAmount") String cashAmount,
                                     @Field("withdrawalType") int withdrawalType) throws ApiException;

    /**
     * 提现
     */
    @POST("/user-center/withdraw/apply")
    ApiResponse<Integer> partnerWxApply(@Query("cashAmount") String cashAmount, @Query("idCard") String idCard,
                                        @Query("name") String name, @Query("phone") String phone,
                                        @Query("type") int type, @Query("bankName") String bankName,
                                        @Query("force") boolean force) throws ApiException;


    /**
     * scene is always sent, while the boxed Long, named id in Java, goes out as orderId and is
     * dropped when null.
     */
    @GET("/payment-center/pay/getPayOptionControl")
    ApiResponse<PaymentControl> getPayOptionControl(@Query("scene") int scene, @Query("orderId") Long id) throws ApiException;

    /**
     * A GET with no arguments, returning a StripeInfo.
     */
    @GET("/pay/stripe/customer")
    ApiResponse<StripeInfo> getStripeInfo() throws ApiException;

    /**
     * A GET that carries stripeToken and receiptEmail in the query; either is dropped when null.
     */
    @GET("/payment-center/account/stripe/binding")
    ApiResponse<Boolean> saveUserCustomer(@Query("stripeToken") String token, @Query("receiptEmail") String receiptEmail) throws ApiException;

    /**
     * Returns a GradeData with no arguments.
     */
    @GET("/user-center/partner/rights/levelRulePage")
    ApiResponse<GradeData> cpGrade() throws ApiException;

    /**
     * The result is declared as the concrete ArrayList<SalesGrade> rather than List.
     */
    @GET("/cpSetting/{userId}/getCPSaleGradeIntroduceList")
    ApiResponse<ArrayList<SalesGrade>> getCPSaleGradeIntroduceList(@Path("userId") long id) throws ApiException;

    /**
     * Two path placeholders are filled from one long and one int. For example, (7, 1) requests
     * /account/7/order_count/1/number.
     */
    @GET("/account/{account_id}/order_count/{is_great}/number")
    ApiResponse<QuestionServiceCount> questionServiceCount(@Path("account_id") long userId, @Path("is_great") int isGreat) throws ApiException;

    /**
     * Returns a PartnerLevel list with no arguments.
     */
    @GET("/cpSetting/getCpLevelDataList")
    ApiResponse<List<PartnerLevel>> getPartnerLevels() throws ApiException;

    /**
     * A POST with a boxed orderId in the query and an empty body.
     */
    @POST("/offline/plutusPay/payZero")
    ApiResponse<Boolean> payZero(@Query("orderId") Long orderId) throws ApiException;

    /**
     * A POST with no parameters and an empty body; the result is an untyped Object.
     */
    @POST("/aggr-api/account/deleting")
    ApiResponse<Object> accountDeleting() throws ApiException;

    /**
     * commentId is always sent, and replyText is dropped when null. addOfflineGoodsCommentReply is
     * the /offline twin.
     */
    @POST("/mall/goodsComment/addGoodsCommentReply")
    ApiResponse<GoodsQuestionReply> addGoodsCommentReply(@Query("commentId") long commentId, @Query("replyText") String replyText)
            throws ApiException;

    /**
     * Returns the created entry as a GoodsQuestionVo; the /offline twin is
     * addOfflineGoodsQuestion.
     */
    @POST("/mall/goodsQuestion/addGoodsQuestion")
    ApiResponse<GoodsQuestionVo> addGoodsQuestion(@Query("goodsId") long goodsId, @Query("commentText") String commentText)
            throws ApiException;

    /**
     * questionId and goodsId are both primitives and always sent, alongside commentText.
     */
    @POST("/mall/goodsQuestion/addGoodsQuestionAnswer")
    ApiResponse<GoodsQuestionReply> addGoodsQuestionAnswer(@Query("questionId") long questionId,
                                                           @Query("commentText") String commentText, @Query("goodsId") long goodsId) throws ApiException;

    /**
     * Replies to a reply, keyed by questionReplyId and returning a GoodsQuestionReply.
     */
    @POST("/mall/goodsQuestion/addGoodsQuestionReplyAnswer")
    ApiResponse<GoodsQuestionReply> addGoodsQuestionReplyAnswer(@Query("questionReplyId") long questionReplyId,
                                                                @Query("commentText") String commentText) throws ApiException;

    /**
     * goodsOrderItemId is a boxed Long and dropped when null. images is a single String, so
     * several images must be packed into it by the caller.
     */
    @POST("/mall/activity/addHappyBuyComment")
    ApiResponse<Boolean> addHappyBuyComment(@Query("goodsOrderItemId") Long goodsOrderItemId, @Query("content") String content,
                                            @Query("images") String images) throws ApiException;

    /**
     * Same keys as addGoodsComment, posted under /offline.
     */
    @POST("/offline/goodsComment/addGoodsComment")
    ApiResponse<CommentGoods> addOfflineGoodsComment(@Query("goodsOrderItemId") long goodsOrderItemId,
                                                     @Query("commentText") String commentText, @Query("commentLevel") int commentLevel,
                                                     @Query("commentImg") String commentImg) throws ApiException;

    /**
     * The /offline twin of addGoodsCommentReply.
     */
    @POST("/offline/goodsComment/addGoodsCommentReply")
    ApiResponse<GoodsQuestionReply> addOfflineGoodsCommentReply(@Query("commentId") long commentId,
                                                                @Query("replyText") String replyText) throws ApiException;

    /**
     * The /offline twin of addGoodsQuestion.
     */
    @POST("/offline/goodsQuestion/addGoodsQuestion")
    ApiResponse<GoodsQuestionVo> addOfflineGoodsQuestion(@Query("goodsId") long goodsId, @Query("commentText") String commentText)
            throws ApiException;

    /**
     * The /offline twin of addGoodsQuestionAnswer, sending the same three keys.
     */
    @POST("/offline/goodsQuestion/addGoodsQuestionAnswer")
    ApiResponse<GoodsQuestionReply> addOfflineGoodsQuestionAnswer(@Query("questionId") long questionId,
                                                                  @Query("commentText") String commentText, @Query("goodsId") long goodsId) throws ApiException;

    /**
     * The /offline twin of addGoodsQuestionReplyAnswer.
     */
    @POST("/offline/goodsQuestion/addGoodsQuestionReplyAnswer")
    ApiResponse<GoodsQuestionReply> addOfflineGoodsQuestionReplyAnswer(@Query("questionReplyId") long questionReplyId,
                                                                       @Query("commentText") String commentText) throws ApiException;

    /**
     * The /offline twin of addShoppingCart, with the same keys and Boolean result.
     */
    @GET("/offline/goods/addShoppingcart")
    ApiResponse<Boolean> addOfflineShoppingCart(@Query("skuId") long skuId, @Query("num") int num,
                                                @Query("agentCode") String agentCode) throws ApiException;

    /**
     * orderId is boxed and dropped when null. addShoppingCartByOrderNo is the /mall twin.
     */
    @GET("/offline/goods/addShoppingcartByOrderNo")
    ApiResponse<Boolean> addOfflineShoppingCartByOrderNo(@Query("orderId") Long orderId) throws ApiException;

    /**
     * Takes a CalResultParamsInVO body and decodes the same PhoneOrderResponse type as
     * phoneOrdering.
     */
    @POST("/calai/CalItemResult/addProItemsChoice")
    ApiResponse<PhoneOrderResponse> addProItemsChoice(@Body CalResultParamsInVO params) throws ApiException;

    /**
     * The /mall twin of addOfflineShoppingCartByOrderNo.
     */
    @GET("/mall/goods/addShoppingcartByOrderNo")
    ApiResponse<Boolean> addShoppingCartByOrderNo(@Query("orderId") Long orderId) throws ApiException;

    /**
     * Returns an Integer count with no arguments.
     */
    @GET("/bussiness/statistics/greatOrder")
    ApiResponse<Integer> allGreatCount() throws ApiException;

    /**
     * The url argument is sent as a query value and URL-encoded, so its own ? and & characters are
     * escaped rather than merged into this request's query.
     */
    @GET("/offline/econtract/checkAndUpdateByFlowId")
    ApiResponse<Boolean> checkAndUpdateByFlowId(@Query("url") String url) throws ApiException;

    /**
     * The question id fills the path and only currentPage is sent; the result is a plain list, not
     * a page object.
     */
    @GET("/bussiness/comment/{questionId}/lightningCommentList")
    ApiResponse<List<QuestionComment>> commentGetQuesComment(@Path("questionId") long questionId, @Query("currentPage") int currentPage)
            throws ApiException;

    @POST("/offline/goodsOrder/confirmReceivingGoods")
    ApiResponse<Boolean> confirmOfflineReceivingGoods(@Query("orderId") Long orderId) throws ApiException;

    /**
     * The parameter order differs from gotoPay: payMode comes first here, so the argument
     * positions are swapped between the two calls.
     */
    @FormUrlEncoded
    @POST("/mall/plutusPay/topay/{payMode}")
    ApiResponse<PayData> confirmPlutusPay(@Path("payMode") String payMode, @Field("orderId") Long orderId) throws ApiException;

    /**
     * CourseOrderParam is also the body of coursePreOrder and courseSubmitOrder. This call and
     * coursePreOrder both decode a McOrderOutVO.
     */
    @POST("/course/coursePlay/balancePrice")
    ApiResponse<McOrderOutVO> courseBalancePrice(@Body CourseOrderParam param) throws ApiException;

    /**
     * Same body and result types as courseBalancePrice, posted to /preOrder.
     */
    @POST("/course/coursePlay/preOrder")
    ApiResponse<McOrderOutVO> coursePreOrder(@Body CourseOrderParam param) throws ApiException;

    /**
     * Unlike the other two course calls, the user id is part of the path, and the result is a
     * PayMessage.
     */
    @POST("/course/coursePlay/{userId}/submitOrder")
    ApiResponse<PayMessage> courseSubmitOrder(@Path("userId") long userId, @Body CourseOrderParam param) throws ApiException;

    /**
     * A POST with no parameters and an empty body, returning a CommissionBalance list.
     */
    @POST("/city-partner/cpAccountBalance/cpAccountCommissionBalance")
    ApiResponse<List<CommissionBalance>> cpAccountCommissionBalance() throws ApiException;

    /**
     * Returns the same CpPosterData list type as getCPExclusivePostersNew.
     */
    @GET("/city-partner/cp/cpPoster")
    ApiResponse<List<CpPosterData>> cpPoster() throws ApiException;

    /**
     * Both ints are always sent in the query of a POST with an empty body.
     */
    @POST("/cpOrder/{userId}/createCPOrder")
    ApiResponse<CPOrderResponse> createCPOrder(@Path("userId") long userId, @Query("cpOrderType") int cpOrderType,
                                               @Query("level") int level) throws ApiException;

    /**
     * LiveOrderParam is also the body of livePlayBalancePrice. Here the result is an
     * OrderResponse.
     */
    @POST("/media/livePlay/order/submitOrder")
    ApiResponse<OrderResponse> createLiveOrder(@Body LiveOrderParam param) throws ApiException;

    /**
     * The boxed modelCommonId is dropped when null, and the result is a GoodsData.
     */
    @GET("/mall/activity/modelGoodsDetail")
    ApiResponse<GoodsData> creditsExchange(@Query("modelCommonId") Long modelCommonId) throws ApiException;

    /**
     * ids is one String, so several ids must be joined by the caller. delShoppingCart is the /mall
     * twin.
     */
    @POST("/offline/goods/delShoppingcart")
    ApiResponse<Boolean> delOfflineShoppingCart(@Query("ids") String ids) throws ApiException;

    /**
     * The /mall twin of delOfflineShoppingCart, with the same single-string ids.
     */
    @POST("/mall/goods/delShoppingcart")
    ApiResponse<Boolean> delShoppingCart(@Query("ids") String ids) throws ApiException;

    /**
     * A deletion sent as a GET; commentReplyId is always present. deleteOfflineCommentRepl is the
     * /offline twin.
     */
    @GET("/mall/goodsComment/deleteCommentRepl")
    ApiResponse<Boolean> deleteCommentRepl(@Query("commentReplyId") long commentReplyId) throws ApiException;

    /**
     * userMessageId is a String while userId is a long; updateRead sends the same pair.
     */
    @GET("/message-center/im/deleteMessage")
    ApiResponse<Boolean> deleteMessage(@Query("userMessageId") String userMessageId, @Query("userId") long userId) throws ApiException;

    /**
     * The /offline twin of deleteCommentRepl.
     */
    @GET("/offline/goodsComment/deleteCommentRepl")
    ApiResponse<Boolean> deleteOfflineCommentRepl(@Query("commentReplyId") long commentReplyId) throws ApiException;

    /**
     * The /offline twin of deleteQuestionReply, also sent as a GET.
     */
    @GET("/offline/goodsQuestion/deleteQuestionReply")
    ApiResponse<Boolean> deleteOfflineQuestionReply(@Query("questionReplyId") long questionReplyId) throws ApiException;

    /**
     * questionReplyId is always sent, and the answer is a Boolean.
     */
    @GET("/mall/goodsQuestion/deleteQuestionReply")
    ApiResponse<Boolean> deleteQuestionReply(@Query("questionReplyId") long questionReplyId) throws ApiException;

    /**
     * Returns an EntryAppAdvertise with no arguments.
     */
    @GET("/aggr-api/activity/entryMeta")
    ApiResponse<EntryAppAdvertise> entryApp() throws ApiException;

    /**
     * The path starts with /coursePlay, without the /course prefix other course calls use. The
     * result is the raw ApiResponseWithAll.
     */
    @POST("/coursePlay/exchangeCourse")
    ApiResponseWithAll exchangeCourse(@Query("userId") long userId, @Query("couponNo") String couponNo,
                                      @Query("courseId") long courseId) throws ApiException;

    /**
     * fillCodeAndPwd and fillCodePwd all post to /uc-app/user/{userId}/addInviterAndPwd. This one
     * sends only inviteCode.
     */
    @POST("/uc-app/user/{userId}/addInviterAndPwd")
    ApiResponseWithMessage<String> fillCodeAndPwd(@Path("userId") long userId, @Query("inviteCode") String inviteCode)
            throws ApiException;

    /**
     * This overload adds a password key. With a null password it builds the same request as the
     * two-argument fillCodeAndPwd.
     */
    @POST("/uc-app/user/{userId}/addInviterAndPwd")
    ApiResponseWithMessage<String> fillCodeAndPwd(@Path("userId") long userId, @Query("inviteCode") String inviteCode,
                                                  @Query("password") String password) throws ApiException;

    /**
     * Same path as fillCodeAndPwd, but only password is sent, so no inviteCode key appears at all.
     */
    @POST("/uc-app/user/{userId}/addInviterAndPwd")
    ApiResponseWithMessage<String> fillCodePwd(@Path("userId") long userId, @Query("password") String password)
            throws ApiException;

    /**
     * A POST with id in the query and an empty body; the result is a ProductPage.
     */
    @POST("/calai/product/findById")
    ApiResponse<ProductPage> findProduct(@Query("id") long id) throws ApiException;

    /**
     * Both keys are Strings and dropped when null; the result is a full Account.
     */
    @GET("/aggr-api/account/loginByWxId")
    ApiResponse<Account> getAccountByWxUid(@Query("openId") String openId, @Query("uid") String uid) throws ApiException;

    /**
     * Returns the full ConsigneeAddress list for the user id in the query.
     */
    @GET("/user-center/address/list")
    ApiResponse<List<ConsigneeAddress>> getAddressList(@Query("userId") long userId) throws ApiException;

    /**
     * Returns an AdvertiseModel list with no arguments.
     */
    @GET("/ad/getInfoAdv")
    ApiResponse<List<AdvertiseModel>> getAdvertiseNews() throws ApiException;

    /**
     * channel is dropped when null, and the answer is decoded as a plain String.
     */
    @GET("/system/appVersion/getNewVersion")
    ApiResponse<String> getAuditVersion(@Query("channel") String channel) throws ApiException;

    /**
     * Sends the same four keys as accountApiForgetPassword (pwd in the form body), but to
     * /retrievePassword instead of /changePassword.
     */
    @FormUrlEncoded
    @POST("/user-center/user/retrievePassword")
    ApiResponseWithMessage<String> getBackForgetPassword(@Query("phone") String phone, @Field("pwd") String pwd,
                                                         @Query("validcode") String validcode, @Query("itc") String itc) throws ApiException;

    /**
     * Only the path id is sent; the result is a CPCardItem list.
     */
    @GET("/cpSetting/{userId}/getCPCardItemList")
    ApiResponse<List<CPCardItem>> getCPCardItemList(@Path("userId") long userId) throws ApiException;

    /**
     * getPartnerPoster declares this exact path and signature, so the two methods build identical
     * requests.
     */
    @GET("/cpSetting/{userId}/getCPExclusivePosters")
    ApiResponse<List<String>> getCPExclusivePosters(@Path("userId") long userId) throws ApiException;

    /**
     * Returns CpPosterData objects from a /city-partner path, where getCPExclusivePosters returns
     * plain Strings.
     */
    @GET("/city-partner/cpSetting/{userId}/getCPPosters")
    ApiResponse<List<CpPosterData>> getCPExclusivePostersNew(@Path("userId") long userId) throws ApiException;

    /**
     * The segment cpAccoun is spelled as written and shared with getCPTeamList and getExtraInfo.
     */
    @GET("/cpAccoun/{userId}/cpAccountInfo")
    ApiResponse<CpInfo> getCPInfo(@Path("userId") long userId) throws ApiException;

    /**
     * Returns a String inside ApiResponseWithMessage, with no arguments.
     */
    @GET("/cpSetting/getCPIntroduceURL")
    ApiResponseWithMessage<String> getCPIntroduceURL() throws ApiException;

    /**
     * The path id is the only input, and the code comes back as a String.
     */
    @GET("/cpSetting/{userId}/getCPInvitationCode")
    ApiResponse<String> getCPInvitationCode(@Path("userId") long userId) throws ApiException;

    /**
     * Returns a CpInfo, the same type as getCPInfo, from a /partner path.
     */
    @GET("/partner/{userId}/getCPRenewInfo")
    ApiResponse<CpInfo> getCPRenewInfo(@Path("userId") long userId) throws ApiException;

    /**
     * teamType is always sent alongside the path id.
     */
    @GET("/partner/{userId}/getCPTeamInfo")
    ApiResponse<CpTeamInfo> getCPTeamInfo(@Path("userId") long userId, @Query("teamType") int teamType) throws ApiException;

    /**
     * Returns a list of CpInfo for the path user id.
     */
    @GET("/cpAccoun/{userId}/friendList")
    ApiResponse<List<CpInfo>> getCPTeamList(@Path("userId") long userId) throws ApiException;

    /**
     * keyword is dropped when null, while type and the page ints are always sent.
     */
    @GET("/user-center/partner/account/teamList")
    ApiResponse<PageInfo<CpTeamMemberInfo>> getCPTeamMemberList(@Query("keyword") String keyword, @Query("type") int type,
                                                                @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * All four arguments are primitives; teamType and orderId are always present in the query.
     */
    @GET("/partner/{userId}/getCPTeamMemberOrderInfo")
    ApiResponse<CpMemberOrder> getCPTeamMemberOrderInfo(@Path("userId") long userId, @Query("memberAccountId") long memberAccountId,
                                                        @Query("teamType") int teamType, @Query("orderId") long orderId) throws ApiException;

    /**
     * Returns a String with no arguments.
     */
    @GET("/cpSetting/getPosterURL")
    ApiResponse<String> getCPUrl() throws ApiException;

    /**
     * Returns the list of Category from the course package, with no arguments.
     */
    @GET("/coursePlay/getCategoryList")
    ApiResponse<List<Category>> getCategoryList() throws ApiException;

    /**
     * versionCode is a long here, while getNewestVersion takes an int for the same key.
     */
    @GET("/admin/appVersion/switch")
    ApiResponse<Integer> getChannel(@Query("channel") String channel, @Query("versionCode") long versionCode) throws ApiException;

    /**
     * Same path as collectionGreat but without pageSize, so only currentPage selects the page.
     */
    @GET("/account/{userId}/collectionGreat")
    ApiResponse<List<Great>> getCollectedGreat(@Path("userId") long userId, @Query("currentPage") int currentPage)
            throws ApiException;

    /**
     * commentId is always sent; the /offline twin is getOfflineCommentParticulars.
     */
    @GET("/mall/goodsComment/getCommentParticulars")
    ApiResponse<GoodsCommentVo> getCommentParticulars(@Query("commentId") long commentId) throws ApiException;

    /**
     * sourceUserId and the page ints are primitives and always sent, next to the path id.
     */
    @GET("/user-center/partner/account/{userId}/teamUserData")
    ApiResponse<PageInfo<PartnerOrderDetails>> getCommissionOrderList(@Path("userId") long userId,
                                                                      @Query("sourceUserId") long sourceUserId, @Query("currentPage") int currentPage,
                                                                      @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Returns a CommissionPageVo with no arguments.
     */
    @GET("/user-center/partner/account/commissionPage")
    ApiResponse<CommissionPageVo> getCommissionPage() throws ApiException;

    /**
     * Pages by a String loadOffset instead of a page number. Both arguments are nullable and drop
     * out of the query when null.
     */
    @GET("/payment-center/account/commission/settled")
    ApiResponse<MonthCommissionPage> getCommissionSettled(@Query("pageSize") Integer pageSize, @Query("loadOffset") String loadOffset)
            throws ApiException;

    /**
     * Overload of getCouponList with four arguments, a different path and a List<Coupon> result.
     * status is always sent.
     */
    @GET("/user-center/mc/account/{userId}/couponList")
    ApiResponse<List<Coupon>> getCouponList(@Path("userId") long userId, @Query("currentPage") int currentPage,
                                            @Query("pageSize") int pageSize, @Query("status") int status) throws ApiException;

    /**
     * Overloaded by the four-argument getCourseList. This one hits /pageCourse with size and debug
     * and returns a List<HomeCourseList>.
     */
    @GET("/course/coursePlay/pageCourse")
    ApiResponse<List<HomeCourseList>> getCourseList(@Query("size") int size, @Query("debug") boolean debug)
            throws ApiException;

    /**
     * The four-argument overload: categoryId, type and the page ints are all primitives, and the
     * result is a CoursePage.
     */
    @GET("/course/coursePlay/getCourseList")
    ApiResponse<CoursePage> getCourseList(@Query("categoryId") long categoryId, @Query("type") int type,
                                          @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * A POST with no parameters and an empty body, returning a list of Tag.
     */
    @POST("/extensionType/getExtensionType")
    ApiResponse<List<Tag>> getExtensionType() throws ApiException;

    /**
     * Only the path id is sent; the result is a CPExtraInfo.
     */
    @GET("/cpAccoun/userIdentity/{userId}")
    ApiResponse<CPExtraInfo> getExtraInfo(@Path("userId") long userId) throws ApiException;

    /**
     * Overloaded by a getFaceData that takes an image URL and a key as query values and posts to
     * an absolute URL, bypassing the base URL. This version posts a calNumberParams body to a
     * relative path and decodes a FaceResult.
     */
    @POST("/gzh-hmcs/ai/calculate/number")
    ApiResponse<FaceResult> getFaceData(@Body calNumberParams params) throws ApiException;

    /**
     * 使用完整地址，不经过默认 baseUrl
     */
    @POST("http://203.0.113.1:9970/mx_calculate_api")
    ApiResponse<FaceData> getFaceData(@Query("img_url") String imgUrl, @Query("appkey") String appKey) throws ApiException;

    /**
     * userId is a boxed Long and dropped when null; the result is one TagVoList.
     */
    @GET("/user-center/user/firstShowScore")
    ApiResponse<TagVoList> getFirstShowScore(@Query("userId") Long userId) throws ApiException;

    /**
     * Same key as getFirstShowScore, but the result is a list of TagVoList.
     */
    @GET("/user-center/user/firstShowTag")
    ApiResponse<List<TagVoList>> getFirstShowTag(@Query("userId") Long userId) throws ApiException;

    /**
     * Same path and keys as getPromotionFeeList, but decoded as a FriendPage. Retrofit appends
     * query keys in parameter order, so the two URLs differ only in key order.
     */
    @GET("/extensionFee/userPromotionFeeList")
    ApiResponse<FriendPage> getFriendBenefits(@Query("userId") long userId, @Query("sign") int sign,
                                              @Query("currentPage") int currentPage) throws ApiException;

    /**
     * All four arguments are primitives; results arrive as PageInfo<GoodsCommentVo>.
     */
    @GET("/mall/goodsComment/getGoodsComment")
    ApiResponse<PageInfo<GoodsCommentVo>> getGoodsComment(@Query("goodsId") long goodsId, @Query("commentType") int commentType,
                                                          @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Returns a GoodsCommentCount for one goodsId; getOfflineGoodsCommentTongJi is the /offline
     * twin.
     */
    @GET("/mall/goodsComment/getGoodsCommentTongJi")
    ApiResponse<GoodsCommentCount> getGoodsCommentTongJi(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * A fetch sent as a POST with goodsId in the query and an empty body.
     */
    @POST("/mall/goods/getGoodsDetail")
    ApiResponse<GoodsData> getGoodsDetail(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * Also a POST with only query values; id and type are primitive ints here, unlike the boxed
     * ones in getRevisionGoodsList.
     */
    @POST("/mall/goods/getGoodsList")
    ApiResponse<PageInfo<GoodsData>> getGoodsList(@Query("id") int id, @Query("type") int type,
                                                  @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * All three arguments are primitives, and the page comes as PageInfo<GoodsQuestionVo>.
     */
    @GET("/mall/goodsQuestion/getGoodsQuestion")
    ApiResponse<PageInfo<GoodsQuestionVo>> getGoodsQuestion(@Query("goodsId") long goodsId, @Query("currentPage") int currentPage,
                                                            @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Returns one GoodsQuestionVo for the questionId.
     */
    @GET("/mall/goodsQuestion/getGoodsQuestionParticulars")
    ApiResponse<GoodsQuestionVo> getGoodsQuestionParticulars(@Query("questionId") long questionId) throws ApiException;

    /**
     * Both ids are always sent; the result is a GoodsQuestionParticularsVo.
     */
    @GET("/mall/goodsQuestion/getGoodsQuestionReplyParticulars")
    ApiResponse<GoodsQuestionParticularsVo> getGoodsQuestionReplyParticulars(@Query("questionId") long questionId,
                                                                             @Query("questionReplyId") long questionReplyId) throws ApiException;

    /**
     * Returns the GreatGrade list with no arguments.
     */
    @GET("/setting/getGreatGradeList")
    ApiResponse<List<GreatGrade>> getGreatGradeList() throws ApiException;

    /**
     * Another appCarousel declaration, this one decoding a HomeJingGang.
     */
    @GET("/admin/serveZone/appCarousel")
    ApiResponse<HomeJingGang> getJingGang(@Query("category") String category) throws ApiException;

    /**
     * debug is a boolean and always sent as true or false.
     */
    @GET("/media/livePlay/getLivePage")
    ApiResponse<PageInfo<RoomDetails>> getLiveRoom(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                                   @Query("debug") boolean debug) throws ApiException;

    /**
     * A POST with type in the query; getOfflineMallDic is the /offline twin.
     */
    @POST("/system/sysDicEntry/getMallDic")
    ApiResponse<String> getMallDic(@Query("type") int type) throws ApiException;

    /**
     * typeId is a boxed Integer, so null drops it while the page ints are still sent.
     */
    @GET("/admin/cp/cpMaterial/getMaterial")
    ApiResponse<MaterialPage> getMaterial(@Query("typeId") Integer typeId, @Query("currentPage") int currentPage,
                                          @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Returns the MaterialCategory list with no arguments.
     */
    @GET("/admin/cp/cpMaterial/getMaterialCategory")
    ApiResponse<List<MaterialCategory>> getMaterialCategory() throws ApiException;

    /**
     * materialId is always sent, and the poster comes back as a String.
     */
    @GET("/admin/cp/cpMaterial/getMaterialPoster")
    ApiResponse<String> getMaterialPoster(@Query("materialId") long materialId) throws ApiException;

    /**
     * type is a boxed Integer and the other two are Strings, so all three can be left out with
     * null.
     */
    @GET("/system/cp/cpMaterial/getMaterial")
    ApiResponse<List<Material>> getMaterialPosters(@Query("type") Integer type, @Query("sourceId") String sourceId,
                                                   @Query("variable") String variable) throws ApiException;

    /**
     * Returns an Integer count for the path user id.
     */
    @GET("/message-center/im/{userId}/getMessageCount")
    ApiResponse<Integer> getMessageCount(@Path("userId") long userId) throws ApiException;

    /**
     * Uses page and size rather than currentPage and pageSize. getRecommendCourseList declares the
     * same path and keys.
     */
    @GET("/course/coursePlay/list")
    ApiResponse<List<Course>> getMoreCourseList(@Query("type") int type, @Query("page") int page, @Query("size") int size)
            throws ApiException;

    /**
     * keyword is dropped when null; the page comes as PageInfo<Course>.
     */
    @GET("/media/coursePlay/getMyCourseList")
    ApiResponse<PageInfo<Course>> getMyCourseList(@Query("keyword") String keyword, @Query("currentPage") int currentPage,
                                                  @Query("pageSize") int pageSize) throws ApiException;

    /**
     * versionCode is an int here, whereas getChannel sends the same key as a long.
     */
    @GET("/system/appVersion/getNewestVersion")
    ApiResponse<VersionInfo> getNewestVersion(@Query("channel") String channel, @Query("versionCode") int versionCode)
            throws ApiException;

    /**
     * userId is always sent; the count is an Integer.
     */
    @GET("/city-partner/cpAccoun/getNoReadMessageNumber")
    ApiResponse<Integer> getNoReadMessageNumber(@Query("userId") long userId) throws ApiException;

    /**
     * Returns an OfficialMessagePage for the path user id with paging in the query.
     */
    @GET("/message-center/im/{userId}/getOfficialMs")
    ApiResponse<OfficialMessagePage> getOfficialMs(@Path("userId") long userId, @Query("currentPage") int currentPage,
                                                   @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The /offline twin of getAllGoodsType.
     */
    @GET("/offline/category/getAllGoodsType")
    ApiResponse<List<CategoryData>> getOfflineAllGoodsType() throws ApiException;

    /**
     * The /offline twin of getCommentGoods.
     */
    @GET("/offline/goodsComment/huoQuGoodsComment")
    ApiResponse<CommentGoods> getOfflineCommentGoods(@Query("goodsOrderItemId") long goodsOrderItemId) throws ApiException;

    /**
     * The /offline twin of getCommentParticulars.
     */
    @GET("/offline/goodsComment/getCommentParticulars")
    ApiResponse<GoodsCommentVo> getOfflineCommentParticulars(@Query("commentId") long commentId) throws ApiException;

    /**
     * The /offline twin of getGoodsComment, with the same four primitive arguments.
     */
    @GET("/offline/goodsComment/getGoodsComment")
    ApiResponse<PageInfo<GoodsCommentVo>> getOfflineGoodsComment(@Query("goodsId") long goodsId,
                                                                 @Query("commentType") int commentType, @Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The /offline twin of getGoodsCommentTongJi.
     */
    @GET("/offline/goodsComment/getGoodsCommentTongJi")
    ApiResponse<GoodsCommentCount> getOfflineGoodsCommentTongJi(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * The /offline twin of getGoodsList, also a POST with only query values.
     */
    @POST("/offline/goods/getGoodsList")
    ApiResponse<PageInfo<GoodsData>> getOfflineGoodsList(@Query("id") int id, @Query("type") int type,
                                                         @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The /offline twin of getGoodsPoster.
     */
    @GET("/offline/goods/getPoster")
    ApiResponse<String> getOfflineGoodsPoster(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * The /offline twin of getGoodsQuestion.
     */
    @GET("/offline/goodsQuestion/getGoodsQuestion")
    ApiResponse<PageInfo<GoodsQuestionVo>> getOfflineGoodsQuestion(@Query("goodsId") long goodsId,
                                                                   @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The /offline twin of getGoodsQuestionParticulars.
     */
    @GET("/offline/goodsQuestion/getGoodsQuestionParticulars")
    ApiResponse<GoodsQuestionVo> getOfflineGoodsQuestionParticulars(@Query("questionId") long questionId) throws ApiException;

    /**
     * The /offline twin of getGoodsQuestionReplyParticulars.
     */
    @GET("/offline/goodsQuestion/getGoodsQuestionReplyParticulars")
    ApiResponse<GoodsQuestionParticularsVo> getOfflineGoodsQuestionReplyParticulars(@Query("questionId") long questionId,
                                                                                    @Query("questionReplyId") long questionReplyId) throws ApiException;

    /**
     * The /offline twin of getMallDic, also a POST with the type in the query.
     */
    @POST("/system/sysDicEntry/getOfflineMallDic")
    ApiResponse<String> getOfflineMallDic(@Query("type") int type) throws ApiException;

    /**
     * The /offline twin of getQuestion, with the same key.
     */
    @GET("/offline/goodsQuestion/getQuestion")
    ApiResponse<MessageQuestion> getOfflineQuestion(@Query("replyId") long replyId) throws ApiException;

    /**
     * The /offline twin of getRevisionGoodsDetail.
     */
    @GET("/offline/goods/getRevisionGoodsDetail")
    ApiResponse<GoodsData> getOfflineRevisionGoodsDetail(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * The /offline twin of getRevisionGoodsList, with the same three nullable filters.
     */
    @GET("/offline/goods/getRevisionGoodsList")
    ApiResponse<PageInfo<GoodsData>> getOfflineRevisionGoodsList(@Query("id") Integer id, @Query("type") Integer type,
                                                                 @Query("criteriaType") Integer criteriaType, @Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The /offline twin of getShopCartGoodsCount.
     */
    @GET("/offline/goods/getShopCartGoodsCount")
    ApiResponse<Integer> getOfflineShopCartGoodsCount() throws ApiException;

    /**
     * The /offline twin of getTeamMembersList.
     */
    @GET("/offline/goodsGroupPurchase/getTeamMembersList")
    ApiResponse<List<TeamMembersHistory>> getOfflineTeamMembersList(@Query("activityTeamId") long activityTeamId)
            throws ApiException;

    /**
     * The /offline twin of getTeamRecordList.
     */
    @GET("/offline/goodsGroupPurchase/getTeamRecordList")
    ApiResponse<List<TeamRecordHistory>> getOfflineTeamRecordList() throws ApiException;

    /**
     * The path ends with a slash after the user id, and that slash is part of the request URL.
     * startTime and endTime are boxed, so passing null drops them, unlike getGreatOrderList.
     */
    @GET("/order/{userId}/")
    ApiResponse<List<Order>> getOrderList(@Path("userId") long userId, @Query("currentPage") int currentPage,
                                          @Query("pageSize") int pageSize, @Query("orderType") int orderType, @Query("status") int status,
                                          @Query("startTime") Long startTime, @Query("endTime") Long endTime) throws ApiException;

    /**
     * Returns a PartnerCenterData for the path user id.
     */
    @GET("/report/{userId}/totalCommission")
    ApiResponse<PartnerCenterData> getPartnerCenter(@Path("userId") long userId) throws ApiException;

    /**
     * Both values fill path segments. period is a String and is URL-encoded, so a slash inside it
     * becomes %2F; a null period throws IllegalArgumentException.
     */
    @GET("/report/lastAgg/{userId}/{period}")
    ApiResponse<PartnerChartData> getPartnerChart(@Path("userId") long userId, @Path("period") String period)
            throws ApiException;

    /**
     * monthFlag is a query String here, while getPartnerChart carries its period in the path; both
     * decode a PartnerChartData.
     */
    @GET("/report/monthly/{userId}/aggregationReport")
    ApiResponse<PartnerChartData> getPartnerChartMonth(@Path("userId") long userId, @Query("monthFlag") String monthFlag)
            throws ApiException;

    /**
     * beginDate and endDate are Strings, so the caller chooses their format; the three ints are
     * always sent.
     */
    @GET("/report/{userId}/commissionOrderList")
    ApiResponse<List<PartnerOrderDetails>> getPartnerOrderDetails(@Path("userId") long userId,
                                                                  @Query("beginDate") String beginDate, @Query("endDate") String endDate,
                                                                  @Query("orderType") int orderType, @Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The monthly variant keyed by monthFlag, returning the same PartnerOrderDetails list type.
     */
    @GET("/report/monthly/{userId}/commissionOrderList")
    ApiResponse<List<PartnerOrderDetails>> getPartnerOrderMonthDetails(@Path("userId") long userId,
                                                                       @Query("monthFlag") String monthFlag, @Query("currentPage") int currentPage,
                                                                       @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Returns the PartnerOrderType list with no arguments.
     */
    @GET("/cpSetting/commissionOrderTypes")
    ApiResponse<List<PartnerOrderType>> getPartnerOrderType() throws ApiException;

    /**
     * Same path and signature as getCPExclusivePosters, so both methods produce identical
     * requests.
     */
    @GET("/cpSetting/{userId}/getCPExclusivePosters")
    ApiResponse<List<String>> getPartnerPoster(@Path("userId") long userId) throws ApiException;

    /**
     * Returns a CPAccountInfoVo with no arguments.
     */
    @GET("/aggr-api/yiming/partyPage")
    ApiResponse<CPAccountInfoVo> getPartyPage() throws ApiException;

    /**
     * Shares the gainWXJSInfo endpoint name with the /mall method above but posts to
     * /payment-center, adding productName and an always-sent sourceType.
     */
    @POST("/payment-center/pay/gainWXJSInfo")
    ApiResponse<PayData> getPayGainWXJSInfo(@Query("orderId") Long orderId, @Query("payAmount") String payAmount,
                                            @Query("productName") String productName, @Query("sourceType") int sourceType) throws ApiException;

    /**
     * Same path as getFriendBenefits with sign and currentPage swapped in the parameter list,
     * decoded as a PromotionFeeData.
     */
    @GET("/extensionFee/userPromotionFeeList")
    ApiResponse<PromotionFeeData> getPromotionFeeList(@Query("userId") long userId, @Query("currentPage") int currentPage,
                                                      @Query("sign") int sign) throws ApiException;

    /**
     * Only the path id is sent, and the result is a String.
     */
    @GET("/cpSetting/{userId}/getQRGroupWeChat")
    ApiResponse<String> getQRGroupWeChat(@Path("userId") long userId) throws ApiException;

    /**
     * Same shape as getQRGroupWeChat, on a sibling path.
     */
    @GET("/cpSetting/{userId}/getQRSupportStaff")
    ApiResponse<String> getQRSupportStaff(@Path("userId") long userId) throws ApiException;

    @GET
    ApiResponse<QiniuToken> getQiniuToken(@Url String url) throws ApiException;

    /**
     * Also takes its URL at call time, but decodes a LiveConfig rather than a QiniuToken. The
     * caller must pass a URL whose response has that shape.
     */
    @GET
    ApiResponse<LiveConfig> getQiniuUploadToken(@Url String url) throws ApiException;

    /**
     * Only the path id is sent; the result is a String.
     */
    @GET("/cpSetting/{userId}/getQROfURL")
    ApiResponse<String> getQrdInfo(@Path("userId") long userId) throws ApiException;

    /**
     * Shares its key with getOfflineQuestion, its /offline twin.
     */
    @GET("/mall/goodsQuestion/getQuestion")
    ApiResponse<MessageQuestion> getQuestion(@Query("replyId") long replyId) throws ApiException;

    /**
     * Both page ints are always sent, and the result reuses the QuestionData type.
     */
    @GET("/cpSetting/cpQuestionList")
    ApiResponse<QuestionData> getQuestionAndAnswer(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize)
            throws ApiException;

    /**
     * Returns the RechargeScore list with no arguments.
     */
    @GET("/score/score/getRechargeScore")
    ApiResponse<List<RechargeScore>> getRechargeScore() throws ApiException;

    /**
     * Declared with the same path and keys as getMoreCourseList, so the two build identical
     * requests.
     */
    @GET("/course/coursePlay/list")
    ApiResponse<List<Course>> getRecommendCourseList(@Query("type") int type, @Query("page") int page,
                                                     @Query("size") int size) throws ApiException;

    /**
     * dateLabel is an int placed in the path; getUserSaleAndRecruit sends the same name as a query
     * key.
     */
    @GET("/user-center/partner/commission/top/recruit/{dateLabel}")
    ApiResponse<List<LeaderBoard>> getRecruitmentLeaderBoardForTheMonth(@Path("dateLabel") int dateLabel) throws ApiException;

    /**
     * liveId is always sent, and the result is a single RoomDetails.
     */
    @GET("/media/livePlay/getLiveDetail")
    ApiResponse<RoomDetails> getRoomDetails(@Query("liveId") long liveId) throws ApiException;

    /**
     * The sales counterpart of getRecruitmentLeaderBoardForTheMonth, with an int dateLabel in the
     * path.
     */
    @GET("/user-center/partner/commission/top/sales/{dateLabel}")
    ApiResponse<List<LeaderBoard>> getSalesLeaderBoardForTheMonth(@Path("dateLabel") int dateLabel) throws ApiException;

    /**
     * Another appCarousel declaration, this one decoding a ServiceZone.
     */
    @GET("/admin/serveZone/appCarousel")
    ApiResponse<ServiceZone> getServiceZone(@Query("category") String category) throws ApiException;

    /**
     * year and month share one path segment joined by a hyphen. Ints are written without zero
     * padding, so month 3 appears as 3, not 03; stat is always sent.
     */
    @GET("/account/{userId}/signed/{year}-{month}")
    ApiResponse<SignData> getSignMonthData(@Path("userId") long userId, @Path("year") int year, @Path("month") int month,
                                           @Query("stat") boolean stat) throws ApiException;

    /**
     * memberAccountId and teamType are primitives and always in the query.
     */
    @GET("/partner/{userId}/getCPTeamMemberAccountInfo")
    ApiResponse<CpMemberInfo> getTeamMemberInfo(@Path("userId") long userId, @Query("memberAccountId") long memberAccountId,
                                                @Query("teamType") int teamType) throws ApiException;

    /**
     * All three arguments are primitives and always sent.
     */
    @GET("/city-partner/cpAccoun/getUserMessage")
    ApiResponse<SystemNotificationPage> getUserMessage(@Query("userId") long userId, @Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize) throws ApiException;

    /**
     * dateLabel travels as a query key here, not in the path as in the leaderboard calls.
     */
    @GET("/aggr-api/yiming/rankingListPage")
    ApiResponse<RankingListPageVo> getUserSaleAndRecruit(@Query("dateLabel") int dateLabel) throws ApiException;

    /**
     * Returns a WithdrawPageVo with no arguments.
     */
    @GET("/user-center/withdraw/withdrawPage")
    ApiResponse<WithdrawPageVo> getWithdrawPage() throws ApiException;

    /**
     * Overloaded below. This version takes a primitive long orderId, so the form field is always
     * sent.
     */
    @FormUrlEncoded
    @POST("/pay/topayCP/{payMode}")
    ApiResponse<PayData> gotoPayCP(@Field("orderId") long orderId, @Path("payMode") String payMode) throws ApiException;

    @FormUrlEncoded
    @POST("/pay/topayCP/{payMode}")
    ApiResponse<PayData> gotoPayCP(@Field("orderId") Long orderId, @Path("payMode") String payMode,
                                   @Query("stripeToken") String stripeToken, @Query("receiptEmail") String receiptEmail) throws ApiException;

    /**
     * Posts to /pay/topayLive with a String orderId field and an always-sent sourceType.
     */
    @FormUrlEncoded
    @POST("/pay/topayLive/{payMode}")
    ApiResponse<PayData> gotoPayLive(@Field("orderId") String orderId, @Path("payMode") String payMode,
                                     @Query("sourceType") int sourceType) throws ApiException;

    /**
     * Unlike gotoPayLive, this posts to /pay/topay/{payMode}, the path gotoPay uses, adding
     * sourceType, stripeToken and receiptEmail to the query.
     */
    @FormUrlEncoded
    @POST("/pay/topay/{payMode}")
    ApiResponse<PayData> gotoPayLiveStripe(@Field("orderId") String orderId, @Path("payMode") String payMode,
                                           @Query("sourceType") int sourceType, @Query("stripeToken") String stripeToken,
                                           @Query("receiptEmail") String receiptEmail) throws ApiException;

    /**
     * groupPurchaseGoodsId is always sent; offlineGroupPurchaseGoodsDetails is the /offline twin.
     */
    @GET("/mall/goodsGroupPurchase/groupPurchaseGoodsDetails")
    ApiResponse<GoodsData> groupPurchaseGoodsDetails(@Query("groupPurchaseGoodsId") long groupPurchaseGoodsId) throws ApiException;

    /**
     * goodsId is always sent; isOfflineAnswer is the /offline twin.
     */
    @GET("/mall/goodsQuestion/isAnswer")
    ApiResponse<Boolean> isAnswer(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * The /offline twin of isAnswer.
     */
    @GET("/offline/goodsQuestion/isAnswer")
    ApiResponse<Boolean> isOfflineAnswer(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * Returns a LevelRights list for the path user id.
     */
    @GET("/city-partner/rights/{userId}/levelRights")
    ApiResponse<List<LevelRights>> levelRights(@Path("userId") long userId) throws ApiException;

    /**
     * Mirrors questionApiGetFlashTestList with blockId in place of sortId, returning the same
     * QuestionData type.
     */
    @GET("/bussiness/lightningTest/lightingTestBlockList")
    ApiResponse<QuestionData> lightingTestBlockList(@Query("blockId") long blockId, @Query("orderRule") int orderRule,
                                                    @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Takes the same LiveOrderParam body as createLiveOrder but decodes a LivePlayPreOrder.
     */
    @POST("/media/livePlay/balancePrice")
    ApiResponse<LivePlayPreOrder> livePlayBalancePrice(@Body LiveOrderParam param) throws ApiException;

    /**
     * Both page ints are always sent; myOfflineGoodsComment is the /offline twin.
     */
    @GET("/mall/goodsComment/myGoodsComment")
    ApiResponse<PageInfo<GoodsCommentVo>> myGoodsComment(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize)
            throws ApiException;

    /**
     * The /offline twin of myGoodsComment.
     */
    @GET("/offline/goodsComment/myGoodsComment")
    ApiResponse<PageInfo<GoodsCommentVo>> myOfflineGoodsComment(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize)
            throws ApiException;

    /**
     * Returns the NotFinished list with no arguments.
     */
    @GET("/user-center/partner/commission/unsettled")
    ApiResponse<List<NotFinished>> notFinished() throws ApiException;

    /**
     * The /offline twin of balancePrice.
     */
    @POST("/offline/goodsOrder/balancePrice")
    ApiResponse<BalancePrice> offlineBalancePrice(@Body ProductOrderParam param) throws ApiException;

    /**
     * The /offline twin of freight.
     */
    @POST("/offline/goodsOrder/freight")
    ApiResponse<GoodFreight> offlineFreight(@Body ProductOrderParam param) throws ApiException;

    /**
     * The /offline twin of groupPurchaseGoodsDetails.
     */
    @GET("/offline/goodsGroupPurchase/groupPurchaseGoodsDetails")
    ApiResponse<GoodsData> offlineGroupPurchaseGoodsDetails(@Query("groupPurchaseGoodsId") long groupPurchaseGoodsId) throws ApiException;

    /**
     * A POST with a boxed orderId in the query and an empty body; orderDetail is the /mall twin.
     */
    @POST("/offline/goodsOrder/orderDetail")
    ApiResponse<MarketOrder> offlineOrderDetail(@Query("orderId") Long orderId) throws ApiException;

    /**
     * All three arguments are primitives. orderOfflineSearchList posts to the same path with an
     * extra goodsName key.
     */
    @POST("/offline/goodsOrder/orderList")
    ApiResponse<PageInfo<MarketOrder>> offlineOrderList(@Query("status") int status, @Query("currentPage") int currentPage,
                                                        @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The /offline twin of paySubmitOrder.
     */
    @POST("/offline/goodsOrder/submitOrder")
    ApiResponse<MarketOrder> offlinePaySubmitOrder(@Body ProductOrderParam params) throws ApiException;

    /**
     * The /offline twin of payTeamSubmitOrder.
     */
    @POST("/offline/goodsOrder/teamSubmitOrder")
    ApiResponse<MarketOrder> offlinePayTeamSubmitOrder(@Body ProductOrderParam params) throws ApiException;

    /**
     * The /offline twin of preOrder.
     */
    @POST("/offline/goodsOrder/preOrder")
    ApiResponse<PreOrder> offlinePreOrder(@Body ProductOrderParam param) throws ApiException;

    /**
     * The /offline twin of preOrderInfo, with the same three String keys.
     */
    @GET("/offline/goodsOrder/preOrderInfo")
    ApiResponse<PreOrderInfo> offlinePreOrderInfo(@Query("phone") String phone, @Query("itc") String itc,
                                                  @Query("serviceId") String serviceId) throws ApiException;

    /**
     * keywords and accountCouponNo are dropped when null; searchByKeywords is the /mall twin.
     */
    @GET("/offline/goods/searchByKeywords")
    ApiResponse<PageInfo<GoodsData>> offlineSearchByKeywords(@Query("keywords") String keywords,
                                                             @Query("accountCouponNo") String accountCouponNo, @Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The /offline twin of seckillGoodsDetail.
     */
    @GET("/offline/activity/seckillGoodsDetail")
    ApiResponse<GoodsData> offlineSeckillGoodsDetail(@Query("modelCommonId") Long modelCommonId) throws ApiException;

    /**
     * The /offline twin of seckillPreOrder.
     */
    @POST("/offline/activity/seckillPreOrder")
    ApiResponse<PreOrder> offlineSeckillPreOrder(@Body ProductOrderParam param) throws ApiException;

    /**
     * The /offline twin of seckillSubStocks, with the same keys.
     */
    @GET("/offline/activity/seckillSubStocks")
    ApiResponse<Boolean> offlineSeckillSubStocks(@Query("orderId") Long orderId, @Query("modelCommonId") Long modelCommonId)
            throws ApiException;

    /**
     * The /offline twin of seckillSubmitOrder.
     */
    @POST("/offline/activity/seckillSubmitOrder")
    ApiResponse<MarketOrder> offlineSeckillSubmitOrder(@Body ProductOrderParam param) throws ApiException;

    /**
     * The /offline twin of shoppingCartList.
     */
    @GET("/offline/goods/shoppingcartList")
    ApiResponse<List<ShopCart>> offlineShoppingCartList() throws ApiException;

    /**
     * The /offline twin of teamBalancePrice.
     */
    @POST("/offline/goodsOrder/teamBalancePrice")
    ApiResponse<BalancePrice> offlineTeamBalancePrice(@Body ProductOrderParam param) throws ApiException;

    /**
     * The body is a whole List<GoodOrderConfirms> serialized by the converter, and a null list
     * throws IllegalArgumentException before sending. verifyStock is the /mall twin.
     */
    @POST("/offline/goodsOrder/verifyStock")
    ApiResponse<Boolean> offlineVerifyStock(@Body List<GoodOrderConfirms> goods) throws ApiException;

    /**
     * A POST with a boxed orderId in the query and an empty body, returning a MarketOrder.
     */
    @POST("/mall/goodsOrder/orderDetail")
    ApiResponse<MarketOrder> orderDetail(@Query("orderId") Long orderId) throws ApiException;

    /**
     * orderStatus is a boxed Integer, so null drops it while paging is still sent.
     */
    @GET("/city-partner/cpOrder/orderDetails")
    ApiResponse<OrderDetailsPage> orderDetails(@Query("orderStatus") Integer orderStatus, @Query("currentPage") int currentPage,
                                               @Query("pageSize") int pageSize) throws ApiException;

    /**
     * orderSearchList posts to the same path with an extra goodsName key.
     */
    @POST("/mall/goodsOrder/orderList")
    ApiResponse<PageInfo<MarketOrder>> orderList(@Query("status") int status, @Query("currentPage") int currentPage,
                                                 @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Same path as offlineOrderList plus goodsName. With a null goodsName it builds the same
     * request as offlineOrderList.
     */
    @POST("/offline/goodsOrder/orderList")
    ApiResponse<PageInfo<MarketOrder>> orderOfflineSearchList(@Query("status") int status, @Query("goodsName") String goodsName,
                                                              @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Same path as orderList plus goodsName. A null goodsName yields exactly the orderList
     * request.
     */
    @POST("/mall/goodsOrder/orderList")
    ApiResponse<PageInfo<MarketOrder>> orderSearchList(@Query("status") int status, @Query("goodsName") String goodsName,
                                                       @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The user id goes in the path next to the same ParamOrderConfirm body used by balance, and
     * the result is a McOrderOutVO.
     */
    @POST("/experts/order/{userId}/preconfirm")
    ApiResponse<McOrderOutVO> preconfirm(@Path("userId") long userId, @Body ParamOrderConfirm params) throws ApiException;

    /**
     * Returns a single QuestionType for the sortId, which is always sent.
     */
    @GET("/bussiness/lightningTest/questionClassify")
    ApiResponse<QuestionType> questionClassify(@Query("sortId") long sortId) throws ApiException;

    /**
     * feedbackMessage and type are form fields. type is always sent, and a null feedbackMessage
     * leaves only type in the body.
     */
    @FormUrlEncoded
    @POST("/admin/account/{userId}/feedback")
    ApiResponseWithMessage<String> questionFeedBack(@Path("userId") long userId, @Field("feedbackMessage") String feedbackMessage,
                                                    @Field("type") int type) throws ApiException;

    /**
     * Returns a list of QuestionData blocks with no arguments.
     */
    @GET("/bussiness/lightningTest/BlockList")
    ApiResponse<List<QuestionData>> questiondataApiGetQuestionData() throws ApiException;

    /**
     * All three arguments are primitives and always in the query.
     */
    @GET("/bussiness/lightningTest/greatAccount/list")
    ApiResponse<List<Great>> questiondataApiGreatList(@Query("questionId") long questionId, @Query("userId") long userId,
                                                      @Query("currentPage") int currentPage) throws ApiException;

    /**
     * Returns a RechargeData with no arguments.
     */
    @GET("/payment-center/pay/recharge/page")
    ApiResponse<RechargeData> rechargePage() throws ApiException;

    /**
     * amount is a String passed as given, and orderType a boxed Integer that drops out when null.
     * The result is a PayOption.
     */
    @POST("/payment-center/pay/recharge/submit")
    ApiResponse<PayOption> rechargeSubmit(@Query("amount") String amount, @Query("orderType") Integer orderType)
            throws ApiException;

    /**
     * userId is always sent, and the response is a full Account.
     */
    @GET("/account/refreshAccount")
    ApiResponse<Account> refreshAccount(@Query("userId") long userId) throws ApiException;

    /**
     * userType and the page ints are always sent, and the result is a PartnerOrderDetailsPage.
     */
    @GET("/city-partner/report/{userId}/revenueOrderList")
    ApiResponse<PartnerOrderDetailsPage> revenueOrderList(@Path("userId") long userId, @Query("userType") int userType,
                                                          @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * keyword is dropped when null; mode and the page ints are always present.
     */
    @GET("/bussiness/search")
    ApiResponse<SearchResult> search(@Query("keyword") String keyword, @Query("mode") int mode, @Query("currentPage") int currentPage,
                                     @Query("pageSize") int pageSize) throws ApiException;

    /**
     * accountCouponNo is dropped when null; offlineSearchByKeywords is the /offline twin.
     */
    @GET("/mall/goods/searchByKeywords")
    ApiResponse<PageInfo<GoodsData>> searchByKeywords(@Query("keywords") String keywords, @Query("accountCouponNo") String accountCouponNo,
                                                      @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * keyword is the only key, and the result is a SearchSuggest.
     */
    @GET("/bussiness/suggest")
    ApiResponse<SearchSuggest> searchSuggest(@Query("keyword") String keyword) throws ApiException;

    /**
     * Overloaded by the four-argument selectAllPage. This one sends no status and hits
     * /danpin/withdrawalRecord.
     */
    @GET("/danpin/withdrawalRecord")
    ApiResponse<PartnrtCashDataPage> selectAllPage(@Query("userId") long userId, @Query("currentPage") int currentPage,
                                                   @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The four-argument overload targets /user-center/withdraw/record. Its boxed status drops out
     * when null, but the path still differs from the three-argument version.
     */
    @GET("/user-center/withdraw/record")
    ApiResponse<PartnrtCashDataPage> selectAllPage(@Query("userId") long userId, @Query("status") Integer status,
                                                   @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Returns the /mall cart as a list of ShopCart; offlineShoppingCartList is the /offline twin.
     */
    @GET("/mall/goods/shoppingcartList")
    ApiResponse<List<ShopCart>> shoppingCartList() throws ApiException;

    /**
     * A POST with userId in the query and an empty body; the result is an Integer.
     */
    @POST("/payment-center/account/signIn")
    ApiResponse<Integer> signIn(@Query("userId") long userId) throws ApiException;

    /**
     * The path segment is spelled submitOrderPersionInfo as written. The ParamPersonInfo body must
     * not be null, and the result uses ApiResponseWithMessage.
     */
    @POST("/account/{userId}/submitOrderPersionInfo")
    ApiResponseWithMessage<String> submitOrderPersonInfo(@Path("userId") long userId, @Body ParamPersonInfo personInfo)
            throws ApiException;

    /**
     * The /offline twin of teamPreOrder.
     */
    @POST("/offline/goodsOrder/teamPreOrder")
    ApiResponse<PreOrder> teamOfflinePreOrder(@Body ProductOrderParam param) throws ApiException;

    /**
     * topayCalAI and topayCalAIUseScore all post to /pay/topayCalAI/{payMode} with orderId as the
     * form field. This one sends nothing else.
     */
    @FormUrlEncoded
    @POST("/pay/topayCalAI/{payMode}")
    ApiResponse<PayData> topayCalAI(@Field("orderId") Long orderId, @Path("payMode") String payMode) throws ApiException;

    /**
     * Adds stripeToken and receiptEmail to the query. With both null it equals the two-argument
     * topayCalAI.
     */
    @FormUrlEncoded
    @POST("/pay/topayCalAI/{payMode}")
    ApiResponse<PayData> topayCalAI(@Field("orderId") Long orderId, @Path("payMode") String payMode,
                                    @Query("stripeToken") String stripeToken, @Query("receiptEmail") String receiptEmail) throws ApiException;

    /**
     * useScore is a primitive boolean, so the key is always present and false is sent explicitly.
     */
    @FormUrlEncoded
    @POST("/pay/topayCalAI/{payMode}")
    ApiResponse<PayData> topayCalAIUseScore(@Field("orderId") Long orderId, @Path("payMode") String payMode,
                                            @Query("useScore") boolean useScore) throws ApiException;

    /**
     * Combines the primitive useScore with the two nullable Stripe keys on the same path.
     */
    @FormUrlEncoded
    @POST("/pay/topayCalAI/{payMode}")
    ApiResponse<PayData> topayCalAIUseScore(@Field("orderId") Long orderId, @Path("payMode") String payMode,
                                            @Query("useScore") boolean useScore, @Query("stripeToken") String stripeToken,
                                            @Query("receiptEmail") String receiptEmail) throws ApiException;

    /**
     * binding is an int and always sent; the three Strings drop out when null.
     */
    @POST("/uc-app/relation/untieOrLockWeiXin")
    ApiResponse<Boolean> untieOrLockWeiXin(@Query("binding") int binding, @Query("appName") String appName,
                                           @Query("openId") String openId, @Query("uid") String uid) throws ApiException;

    /**
     * The /offline twin of updateShoppingCart, with id, skuId and num all primitives.
     */
    @GET("/offline/goods/updateShoppingcart")
    ApiResponse<ShoppingCarts> updateOfflineShoppingCart(@Query("id") long id, @Query("skuId") long skuId,
                                                         @Query("num") int num) throws ApiException;

    /**
     * Same two keys as deleteMessage, sent to /updateRead.
     */
    @GET("/message-center/im/updateRead")
    ApiResponse<Boolean> updateRead(@Query("userMessageId") String userMessageId, @Query("userId") long userId) throws ApiException;

    /**
     * All three arguments are primitives; the result is a ShoppingCarts.
     */
    @GET("/mall/goods/updateShoppingcart")
    ApiResponse<ShoppingCarts> updateShoppingCart(@Query("id") long id, @Query("skuId") long skuId, @Query("num") int num)
            throws ApiException;

    /**
     * Same argument and result types as getAdvertise, but on /admin/advertisement/usableList.
     */
    @GET("/admin/advertisement/usableList")
    ApiResponse<List<AdvertiseModel>> usableList(@Query("position") int position) throws ApiException;

    /**
     * userId is always sent; the result is a PromotionFeePart.
     */
    @GET("/extensionFee/userFeeSum")
    ApiResponse<PromotionFeePart> userFeePart(@Query("userId") long userId) throws ApiException;

    /**
     * Returns a UserRights list for the path user id.
     */
    @GET("/city-partner/rights/{userId}/userRights")
    ApiResponse<List<UserRights>> userRights(@Path("userId") long userId) throws ApiException;

    /**
     * isDel is a primitive boolean, so it is always sent as true or false alongside both ids.
     */
    @POST("/experts/account/usersCollectGoods")
    ApiResponse<Boolean> usersCollectGoods(@Query("userId") long userId, @Query("goodsId") long goodsId,
                                           @Query("isDel") boolean isDel) throws ApiException;

    /**
     * The /mall twin of offlineVerifyStock, taking the same List<GoodOrderConfirms> body.
     */
    @POST("/mall/goodsOrder/verifyStock")
    ApiResponse<Boolean> verifyStock(@Body List<GoodOrderConfirms> goods) throws ApiException;

    /**
     * userId is always sent; the result is a WithDrawMethod list.
     */
    @GET("/city-partner/withdraw/withdrawModeChoose")
    ApiResponse<List<WithDrawMethod>> withdrawModeChoose(@Query("userId") long userId) throws ApiException;
}
