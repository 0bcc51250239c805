package com.dalberex.ssds.skeleton;

/**
 * 埋点
 */
public class CountlyConstants {

    /** 广告位*/
    public static final String ADVERTISING_IN = "首页广告位_android";
    /** 首页banner*/
    public static final String BANNER_IN = "首页banner_android";
    /** 底部tab点击*/
    public static final String BOTTOM_NAVIGATION_IN = "底部TAB点击_android";
    /** 课程主页-banner*/
    public static final String COURSE_BANNER_IN = "课程主页-banner_android";
    /** 录播课程购买按钮*/
    public static final String COURSE_BUY_NOW_IN = "录播课程购买按钮_android";
    /** 课程主页-分类点击*/
    public static final String COURSE_CLASSIFY_IN = "课程主页-分类点击_android";
    /** 课程主页-课程详情*/
    public static final String COURSE_HOME_DETAILS_IN = "课程主页-课程详情_android";
    /** 课程主页-直播详情*/
    public static final String COURSE_HOME_LIVE_DETAILS_IN = "课程主页-直播详情_android";
    /** 课程上新详情页*/
    public static final String COURSE_HOME_NEW_DETAILS_IN = "课程上新详情页_android";
    /** 课程主页-tab点击*/
    public static final String COURSE_HOME_TAB_IN = "课程主页-tab点击_android";
    /** 课程详情-tab点击*/
    public static final String COURSE_TAB_IN = "课程详情-tab点击_android";
    /** 首页专题课程*/
    public static final String COURSE_TOPIC_IN = "首页专题课程_android";
    /** 首页专题课程更多*/
    public static final String COURSE_TOPIC_MORE_IN = "首页专题课程更多_android";
    /** 首页精品好课更多*/
    public static final String EXCELLENT_COURSE_MORE_IN = "首页精品好课更多_android";
    /** 首页搜索*/
    public static final String GLOBAL_SEARCH_IN = "首页搜索_android";
    /** 首页好文标题*/
    public static final String GOOD_TEXT_IN = "首页好文标题_android";
    /** 首页好文更多*/
    public static final String GOOD_TEXT_MORE_IN = "首页好文更多_android";
    /** 首页精品好课列表点击*/
    public static final String HOME_COURSE_LIST_IN = "首页精品好课列表点击_android";
    /** 首页热门排行榜*/
    public static final String HOME_COURSE_TOP3_IN = "首页热门排行榜_android";
    /** 首页FM13149*/
    public static final String HOME_FM_IN = "首页FM13149_android";
    /** 首页消息入口*/
    public static final String HOME_MESSAGE_IN = "首页消息入口_android";
    /** 首页金刚区*/
    public static final String KING_KONG_DISTRICT_IN = "首页金刚区_android";
    /** 我的学习-banner*/
    public static final String LEARNING_BANNER_IN = "我的学习-banner_android";
    /** 首页今日限免*/
    public static final String LIMIT_FREE_TODAY_IN = "首页今日限免_android";
    /** 直播课程点我咨询*/
    public static final String LIVE_CONSULT_IN = "直播课程点我咨询_android";
    /** 首页直播预告进入*/
    public static final String LIVE_PREVIEW_IN = "首页直播预告进入_android";
    /** 首页直播预告更多*/
    public static final String LIVE_PREVIEW_MORE_IN = "首页直播预告更多_android";
    /** 直播课程立刻报名*/
    public static final String LIVE_REGISTER_NOW_IN = "直播课程立刻报名_android";
    /** 我的学习-tab点击*/
    public static final String MINE_LEARNING_IN = "我的学习_tab点击_android";
    /** 我的页面_功能按钮*/
    public static final String MINE_HOME_TOOL_IN = "我的页面_功能按钮_android";
    /** 我的学习_课程*/
    public static final String MINE_LEARNING_COURSE_IN = "我的学习_课程_android";
    /** 我的学习_直播*/
    public static final String MINE_LEARNING_LIVE_IN = "我的学习_直播_android";
    /** 首页线下学习详情页点击*/
    public static final String OFFLINE_COURSE_DETAILS_IN = "首页线下学习详情页点击_android";
    /** 首页顶部TAB点击*/
    public static final String ONLINE_OFFLINE_LEARNING_IN = "首页顶部TAB点击_android";
    /** 合伙人*/
    public static final String PARTNER_HOME_IN = "合伙人_android";
    /** 合伙人_立即升级*/
    public static final String PARTNER_IMMEDIATE_UPDATE_IN = "合伙人_立即升级 _android";
    /** 合伙人_我要升级*/
    public static final String PARTNER_UPDATE_IN = "合伙人_我要升级_android";
    /** 合伙人_佣金中心_提现*/
    public static final String PARTNER_WITHDRAW_IN = "合伙人_佣金中心_提现_android";
    /** 商城添加购物车*/
    public static final String SHOP_ADD_CART_IN = "加入购物车_android";
    /** 商城立即购买*/
    public static final String SHOP_BUY_NOW_IN = "商城立即购买_android";
    /** 商城收藏*/
    public static final String SHOP_COLLECT_IN = "商城收藏_android";
    /** 商城客服*/
    public static final String SHOP_CUSTOMER_SERVICE_IN = "商城客服_android";
    /** 商城点击首页商品*/
    public static final String SHOP_HOME_IN = "商城首页商品_android";
    /** 商城分享*/
    public static final String SHOP_SHARE_IN = "商城分享_android";
    /** 首页视频专区列表点击*/
    public static final String VIDEO_ZONE_LIST_IN = "首页视频专区列表点击_android";
    /** 首页视频专区更多*/
    public static final String VIDEO_ZONE_MORE_IN = "首页视频专区更多_android";
}
