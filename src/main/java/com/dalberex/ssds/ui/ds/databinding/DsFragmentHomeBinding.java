/*
 * Gives typed access to every view with an id in the ds_fragment_home layout, so a fragment can
 * use them without repeated findViewById calls and casts. Control runs one way: either inflate
 * overload inflates the layout and optionally adds it to a parent, then hands the root to bind.
 * bind looks up each id in a fixed order, stops at the first one that is absent, and otherwise
 * passes all the found views to the private constructor. Every field is final and set once, so an
 * instance is a snapshot of one inflated view tree and holds no other state.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.widget.CustomViewPager;
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.home.view.FortuneElementsView;
import com.dalberex.ssds.ui.ds.util.WrapContentHeightViewPager;
import com.dalberex.ssds.ui.ds.view.MarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.LinePageIndicator;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private; each holds strong references to
 * its views, so whoever keeps a binding also keeps the whole view tree alive.
 */
public final class DsFragmentHomeBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind casts it to RelativeLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Banner from the com.youth.banner library, found under the id advertiseTop; configuring it
   * (images, loader, start) is left to the caller.
   */
  @NonNull
  public final Banner advertiseTop;

  @NonNull
  public final RelativeLayout appToolbar;

  /**
   * Bound from the id elements_view; ids written in snake case are exposed under camelCase field
   * names.
   */
  @NonNull
  public final FortuneElementsView elementsView;

  /**
   * The same view class as elementsView but a separate instance under the id fortune_view, so the
   * two must be set up independently.
   */
  @NonNull
  public final FortuneElementsView fortuneView;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final ImageView ivAni1;

  @NonNull
  public final ImageView ivAni2;

  @NonNull
  public final ImageView ivAni3;

  @NonNull
  public final ImageView ivAni4;

  @NonNull
  public final ImageView ivBroad;

  /**
   * ivCaptureQrCode and ivCaptureQrCode2 come from distinct ids and are separate views; the same
   * holds for the other pairs ending in 2 (ivMessage, ivSign, ivTopBack).
   */
  @NonNull
  public final ImageView ivCaptureQrCode;

  @NonNull
  public final ImageView ivCaptureQrCode2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadShort;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessage2;

  @NonNull
  public final ImageView ivMoreSingle;

  @NonNull
  public final ImageView ivOfflineCourseQrCode;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivSign2;

  @NonNull
  public final ImageView ivSingleProductLicensePlate;

  @NonNull
  public final ImageView ivSingleProductName;

  @NonNull
  public final ImageView ivSingleProductPhone;

  @NonNull
  public final ImageView ivSingleProductWLYS;

  @NonNull
  public final ImageView ivSingleProductWeChat;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTopBack2;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llGreat;

  @NonNull
  public final LinearLayout llGreatDesc;

  @NonNull
  public final LinearLayout llMainProject;

  @NonNull
  public final LinearLayout llMainSingleProduct;

  @NonNull
  public final LinearLayout llMoreCourse;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llfind;

  /**
   * Only looked up here; nothing in this class attaches it to any of the pagers, so the caller
   * must link it to its pager.
   */
  @NonNull
  public final LinePageIndicator mainIndicator;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlFindGreat;

  @NonNull
  public final RelativeLayout rlFlashQuestion;

  @NonNull
  public final RelativeLayout rlPaoMa;

  @NonNull
  public final RelativeLayout rlQuickTest;

  @NonNull
  public final RelativeLayout rlSingleProduct;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final HorizontalScrollView scrollGreat;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from the id swipe_refresh as the project's own VerticalSwipeRefreshLayout class.
   */
  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  /**
   * One of two TabLayout fields; this one comes from the id tabLayout and the other from
   * tbHomeType, and binding does not connect either one to a pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tbHomeType;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCalendarAvoid;

  @NonNull
  public final TextView tvCalendarChinese;

  @NonNull
  public final TextView tvCalendarSuitable;

  @NonNull
  public final TextView tvCountMessage;

  @NonNull
  public final TextView tvCountMessage3;

  @NonNull
  public final TextView tvCountMessageQianDao;

  @NonNull
  public final TextView tvCountMessageQianDao2;

  @NonNull
  public final TextView tvMoreNews;

  /**
   * Bound from the id viewPager as the project's WrapContentHeightViewPager class, not as a plain
   * ViewPager.
   */
  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Unlike vpMainProject and vpMid, which are typed as plain ViewPager, this pager is typed as the
   * project's CustomViewPager.
   */
  @NonNull
  public final CustomViewPager vpHomePager;

  @NonNull
  public final ViewPager vpMainProject;

  @NonNull
  public final ViewPager vpMid;

  /**
   * Stores its arguments without checking them; the non-null guarantee rests on bind having
   * rejected every missing view before it calls this.
   */
  private DsFragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner advertiseTop, @NonNull RelativeLayout appToolbar,
      @NonNull FortuneElementsView elementsView, @NonNull FortuneElementsView fortuneView,
      @NonNull ImageView ivAdvertise, @NonNull ImageView ivAni1, @NonNull ImageView ivAni2,
      @NonNull ImageView ivAni3, @NonNull ImageView ivAni4, @NonNull ImageView ivBroad,
      @NonNull ImageView ivCaptureQrCode, @NonNull ImageView ivCaptureQrCode2,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeadShort, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMessage2, @NonNull ImageView ivMoreSingle,
      @NonNull ImageView ivOfflineCourseQrCode, @NonNull ImageView ivRight, @NonNull ImageView ivSign,
      @NonNull ImageView ivSign2, @NonNull ImageView ivSingleProductLicensePlate,
      @NonNull ImageView ivSingleProductName, @NonNull ImageView ivSingleProductPhone,
      @NonNull ImageView ivSingleProductWLYS, @NonNull ImageView ivSingleProductWeChat,
      @NonNull ImageView ivTopBack, @NonNull ImageView ivTopBack2,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llFlash,
      @NonNull LinearLayout llGreat, @NonNull LinearLayout llGreatDesc,
      @NonNull LinearLayout llMainProject, @NonNull LinearLayout llMainSingleProduct,
      @NonNull LinearLayout llMoreCourse, @NonNull LinearLayout llNews, @NonNull LinearLayout llfind,
      @NonNull LinePageIndicator mainIndicator, @NonNull MarqueeView marqueeView,
      @NonNull RelativeLayout rlCalendar, @NonNull RelativeLayout rlCourse,
      @NonNull RelativeLayout rlFindGreat, @NonNull RelativeLayout rlFlashQuestion,
      @NonNull RelativeLayout rlPaoMa, @NonNull RelativeLayout rlQuickTest,
      @NonNull RelativeLayout rlSingleProduct, @NonNull RecyclerView rvCourse,
      @NonNull HorizontalScrollView scrollGreat, @NonNull NestedScrollView scrollView,
      @NonNull VerticalSwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tbHomeType, @NonNull TextView tvCalendar, @NonNull TextView tvCalendarAvoid,
      @NonNull TextView tvCalendarChinese, @NonNull TextView tvCalendarSuitable,
      @NonNull TextView tvCountMessage, @NonNull TextView tvCountMessage3,
      @NonNull TextView tvCountMessageQianDao, @NonNull TextView tvCountMessageQianDao2,
      @NonNull TextView tvMoreNews, @NonNull WrapContentHeightViewPager viewPager,
      @NonNull CustomViewPager vpHomePager, @NonNull ViewPager vpMainProject,
      @NonNull ViewPager vpMid) {
    // Each field is assigned from the parameter with the same name; the order here does not
    // matter, but the order of arguments at the call in bind does.
    this.rootView = rootView;
    this.advertiseTop = advertiseTop;
    this.appToolbar = appToolbar;
    this.elementsView = elementsView;
    this.fortuneView = fortuneView;
    this.ivAdvertise = ivAdvertise;
    this.ivAni1 = ivAni1;
    this.ivAni2 = ivAni2;
    this.ivAni3 = ivAni3;
    this.ivAni4 = ivAni4;
    this.ivBroad = ivBroad;
    this.ivCaptureQrCode = ivCaptureQrCode;
    this.ivCaptureQrCode2 = ivCaptureQrCode2;
    this.ivHead = ivHead;
    this.ivHeadShort = ivHeadShort;
    this.ivMessage = ivMessage;
    this.ivMessage2 = ivMessage2;
    this.ivMoreSingle = ivMoreSingle;
    this.ivOfflineCourseQrCode = ivOfflineCourseQrCode;
    this.ivRight = ivRight;
    this.ivSign = ivSign;
    this.ivSign2 = ivSign2;
    this.ivSingleProductLicensePlate = ivSingleProductLicensePlate;
    this.ivSingleProductName = ivSingleProductName;
    this.ivSingleProductPhone = ivSingleProductPhone;
    this.ivSingleProductWLYS = ivSingleProductWLYS;
    this.ivSingleProductWeChat = ivSingleProductWeChat;
    this.ivTopBack = ivTopBack;
    this.ivTopBack2 = ivTopBack2;
    this.layoutTitle = layoutTitle;
    this.llFlash = llFlash;
    this.llGreat = llGreat;
    this.llGreatDesc = llGreatDesc;
    this.llMainProject = llMainProject;
    this.llMainSingleProduct = llMainSingleProduct;
    this.llMoreCourse = llMoreCourse;
    this.llNews = llNews;
    this.llfind = llfind;
    this.mainIndicator = mainIndicator;
    this.marqueeView = marqueeView;
    this.rlCalendar = rlCalendar;
    this.rlCourse = rlCourse;
    this.rlFindGreat = rlFindGreat;
    this.rlFlashQuestion = rlFlashQuestion;
    this.rlPaoMa = rlPaoMa;
    this.rlQuickTest = rlQuickTest;
    this.rlSingleProduct = rlSingleProduct;
    this.rvCourse = rvCourse;
    this.scrollGreat = scrollGreat;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.tbHomeType = tbHomeType;
    this.tvCalendar = tvCalendar;
    this.tvCalendarAvoid = tvCalendarAvoid;
    this.tvCalendarChinese = tvCalendarChinese;
    this.tvCalendarSuitable = tvCalendarSuitable;
    this.tvCountMessage = tvCountMessage;
    this.tvCountMessage3 = tvCountMessage3;
    this.tvCountMessageQianDao = tvCountMessageQianDao;
    this.tvCountMessageQianDao2 = tvCountMessageQianDao2;
    this.tvMoreNews = tvMoreNews;
    this.viewPager = viewPager;
    this.vpHomePager = vpHomePager;
    this.vpMainProject = vpMainProject;
    this.vpMid = vpMid;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get the root without a
   * cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes take effect only once a container
   * adds it.
   */
  @NonNull
  public static DsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a NullPointerException
   * after the layout has already been inflated.
   */
  @NonNull
  public static DsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. With true, LayoutInflater.inflate would return the
    // parent instead of the layout root, and bind would then search the wrong tree. The parent is
    // still used here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.ds_fragment_home, parent, false);
    // Attaching is done by hand so that root stays the inflated layout; the view is added before
    // bind runs, so if a lookup fails, the root remains inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a full binding or throws; no partly filled instance is ever returned.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example the view a fragment already created.
   * findViewById searches that view and all of its descendants, so each id may sit at any depth.
   */
  @NonNull
  public static DsFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block instead of a loop: each check assigns id before the lookup, so when a break
    // leaves the block, id still names the view that was not found. Only a normal pass through
    // every check reaches the return inside the block.
    missingId: {
      // Checks run in the order of the fields, and only the first failure is reported. For
      // example, if both ivAni2 and tvMoreNews are absent, the message names ivAni2, and
      // tvMoreNews is never looked up.
      id = R.id.advertiseTop;
      Banner advertiseTop = (Banner) rootView.findViewById(id);
      if (advertiseTop == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      RelativeLayout appToolbar = (RelativeLayout) rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      // Each cast trusts the layout: if a view with this id exists but is of another class, the
      // cast throws ClassCastException, not the NullPointerException below.
      id = R.id.elements_view;
      FortuneElementsView elementsView = (FortuneElementsView) rootView.findViewById(id);
      if (elementsView == null) {
        break missingId;
      }

      id = R.id.fortune_view;
      FortuneElementsView fortuneView = (FortuneElementsView) rootView.findViewById(id);
      if (fortuneView == null) {
        break missingId;
      }

      id = R.id.ivAdvertise;
      ImageView ivAdvertise = (ImageView) rootView.findViewById(id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.ivAni1;
      ImageView ivAni1 = (ImageView) rootView.findViewById(id);
      if (ivAni1 == null) {
        break missingId;
      }

      id = R.id.ivAni2;
      ImageView ivAni2 = (ImageView) rootView.findViewById(id);
      if (ivAni2 == null) {
        break missingId;
      }

      id = R.id.ivAni3;
      ImageView ivAni3 = (ImageView) rootView.findViewById(id);
      if (ivAni3 == null) {
        break missingId;
      }

      id = R.id.ivAni4;
      ImageView ivAni4 = (ImageView) rootView.findViewById(id);
      if (ivAni4 == null) {
        break missingId;
      }

      id = R.id.ivBroad;
      ImageView ivBroad = (ImageView) rootView.findViewById(id);
      if (ivBroad == null) {
        break missingId;
      }

      // The resource id is in snake case while the field is camelCase; renaming the id in the
      // layout means changing both this constant and the field name.
      id = R.id.iv_capture_qr_code;
      ImageView ivCaptureQrCode = (ImageView) rootView.findViewById(id);
      if (ivCaptureQrCode == null) {
        break missingId;
      }

      id = R.id.iv_capture_qr_code2;
      ImageView ivCaptureQrCode2 = (ImageView) rootView.findViewById(id);
      if (ivCaptureQrCode2 == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHeadShort;
      ImageView ivHeadShort = (ImageView) rootView.findViewById(id);
      if (ivHeadShort == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMessage2;
      ImageView ivMessage2 = (ImageView) rootView.findViewById(id);
      if (ivMessage2 == null) {
        break missingId;
      }

      id = R.id.ivMoreSingle;
      ImageView ivMoreSingle = (ImageView) rootView.findViewById(id);
      if (ivMoreSingle == null) {
        break missingId;
      }

      id = R.id.ivOfflineCourseQrCode;
      ImageView ivOfflineCourseQrCode = (ImageView) rootView.findViewById(id);
      if (ivOfflineCourseQrCode == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = (ImageView) rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ivSign2;
      ImageView ivSign2 = (ImageView) rootView.findViewById(id);
      if (ivSign2 == null) {
        break missingId;
      }

      id = R.id.ivSingleProductLicensePlate;
      ImageView ivSingleProductLicensePlate = (ImageView) rootView.findViewById(id);
      if (ivSingleProductLicensePlate == null) {
        break missingId;
      }

      id = R.id.ivSingleProductName;
      ImageView ivSingleProductName = (ImageView) rootView.findViewById(id);
      if (ivSingleProductName == null) {
        break missingId;
      }

      id = R.id.ivSingleProductPhone;
      ImageView ivSingleProductPhone = (ImageView) rootView.findViewById(id);
      if (ivSingleProductPhone == null) {
        break missingId;
      }

      id = R.id.ivSingleProductWLYS;
      ImageView ivSingleProductWLYS = (ImageView) rootView.findViewById(id);
      if (ivSingleProductWLYS == null) {
        break missingId;
      }

      id = R.id.ivSingleProductWeChat;
      ImageView ivSingleProductWeChat = (ImageView) rootView.findViewById(id);
      if (ivSingleProductWeChat == null) {
        break missingId;
      }

      id = R.id.ivTopBack;
      ImageView ivTopBack = (ImageView) rootView.findViewById(id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.ivTopBack2;
      ImageView ivTopBack2 = (ImageView) rootView.findViewById(id);
      if (ivTopBack2 == null) {
        break missingId;
      }

      // From here on the lookups are LinearLayout containers, then RelativeLayout ones, following
      // the type grouping of the fields.
      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llFlash;
      LinearLayout llFlash = (LinearLayout) rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.llGreat;
      LinearLayout llGreat = (LinearLayout) rootView.findViewById(id);
      if (llGreat == null) {
        break missingId;
      }

      id = R.id.llGreatDesc;
      LinearLayout llGreatDesc = (LinearLayout) rootView.findViewById(id);
      if (llGreatDesc == null) {
        break missingId;
      }

      id = R.id.llMainProject;
      LinearLayout llMainProject = (LinearLayout) rootView.findViewById(id);
      if (llMainProject == null) {
        break missingId;
      }

      id = R.id.llMainSingleProduct;
      LinearLayout llMainSingleProduct = (LinearLayout) rootView.findViewById(id);
      if (llMainSingleProduct == null) {
        break missingId;
      }

      id = R.id.llMoreCourse;
      LinearLayout llMoreCourse = (LinearLayout) rootView.findViewById(id);
      if (llMoreCourse == null) {
        break missingId;
      }

      id = R.id.llNews;
      LinearLayout llNews = (LinearLayout) rootView.findViewById(id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.llfind;
      LinearLayout llfind = (LinearLayout) rootView.findViewById(id);
      if (llfind == null) {
        break missingId;
      }

      // LinePageIndicator comes from the com.viewpagerindicator library; like the other lookups,
      // it only has to exist with this id.
      id = R.id.mainIndicator;
      LinePageIndicator mainIndicator = (LinePageIndicator) rootView.findViewById(id);
      if (mainIndicator == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = (MarqueeView) rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rlCalendar;
      RelativeLayout rlCalendar = (RelativeLayout) rootView.findViewById(id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rlCourse;
      RelativeLayout rlCourse = (RelativeLayout) rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rlFindGreat;
      RelativeLayout rlFindGreat = (RelativeLayout) rootView.findViewById(id);
      if (rlFindGreat == null) {
        break missingId;
      }

      id = R.id.rlFlashQuestion;
      RelativeLayout rlFlashQuestion = (RelativeLayout) rootView.findViewById(id);
      if (rlFlashQuestion == null) {
        break missingId;
      }

      id = R.id.rlPaoMa;
      RelativeLayout rlPaoMa = (RelativeLayout) rootView.findViewById(id);
      if (rlPaoMa == null) {
        break missingId;
      }

      id = R.id.rlQuickTest;
      RelativeLayout rlQuickTest = (RelativeLayout) rootView.findViewById(id);
      if (rlQuickTest == null) {
        break missingId;
      }

      id = R.id.rlSingleProduct;
      RelativeLayout rlSingleProduct = (RelativeLayout) rootView.findViewById(id);
      if (rlSingleProduct == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = (RecyclerView) rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.scrollGreat;
      HorizontalScrollView scrollGreat = (HorizontalScrollView) rootView.findViewById(id);
      if (scrollGreat == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Another snake-case id: swipe_refresh maps to the field swipeRefresh.
      id = R.id.swipe_refresh;
      VerticalSwipeRefreshLayout swipeRefresh = (VerticalSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The second TabLayout; a missing tabLayout would already have left the block above, so
      // reaching this line means that one was found.
      id = R.id.tbHomeType;
      TabLayout tbHomeType = (TabLayout) rootView.findViewById(id);
      if (tbHomeType == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      TextView tvCalendar = (TextView) rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tvCalendarAvoid;
      TextView tvCalendarAvoid = (TextView) rootView.findViewById(id);
      if (tvCalendarAvoid == null) {
        break missingId;
      }

      id = R.id.tvCalendarChinese;
      TextView tvCalendarChinese = (TextView) rootView.findViewById(id);
      if (tvCalendarChinese == null) {
        break missingId;
      }

      id = R.id.tvCalendarSuitable;
      TextView tvCalendarSuitable = (TextView) rootView.findViewById(id);
      if (tvCalendarSuitable == null) {
        break missingId;
      }

      id = R.id.tvCountMessage;
      TextView tvCountMessage = (TextView) rootView.findViewById(id);
      if (tvCountMessage == null) {
        break missingId;
      }

      id = R.id.tvCountMessage3;
      TextView tvCountMessage3 = (TextView) rootView.findViewById(id);
      if (tvCountMessage3 == null) {
        break missingId;
      }

      id = R.id.tvCountMessageQianDao;
      TextView tvCountMessageQianDao = (TextView) rootView.findViewById(id);
      if (tvCountMessageQianDao == null) {
        break missingId;
      }

      id = R.id.tvCountMessageQianDao2;
      TextView tvCountMessageQianDao2 = (TextView) rootView.findViewById(id);
      if (tvCountMessageQianDao2 == null) {
        break missingId;
      }

      id = R.id.tvMoreNews;
      TextView tvMoreNews = (TextView) rootView.findViewById(id);
      if (tvMoreNews == null) {
        break missingId;
      }

      // Cast to the project's WrapContentHeightViewPager; a plain ViewPager placed under this id
      // would fail the cast rather than report a missing view.
      id = R.id.viewPager;
      WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vpHomePager;
      CustomViewPager vpHomePager = (CustomViewPager) rootView.findViewById(id);
      if (vpHomePager == null) {
        break missingId;
      }

      id = R.id.vpMainProject;
      ViewPager vpMainProject = (ViewPager) rootView.findViewById(id);
      if (vpMainProject == null) {
        break missingId;
      }

      id = R.id.vpMid;
      ViewPager vpMid = (ViewPager) rootView.findViewById(id);
      if (vpMid == null) {
        break missingId;
      }

      // Reached only when all 65 lookups succeeded. Many neighboring arguments share a type (about
      // two dozen ImageViews in a row), so swapping two of them would still compile and would
      // silently bind fields to the wrong views; keep this order identical to the constructor's
      // parameters. The root cast happens here, after all the lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only at this point.
      return new DsFragmentHomeBinding((RelativeLayout) rootView, advertiseTop, appToolbar,
          elementsView, fortuneView, ivAdvertise, ivAni1, ivAni2, ivAni3, ivAni4, ivBroad,
          ivCaptureQrCode, ivCaptureQrCode2, ivHead, ivHeadShort, ivMessage, ivMessage2,
          ivMoreSingle, ivOfflineCourseQrCode, ivRight, ivSign, ivSign2, ivSingleProductLicensePlate,
          ivSingleProductName, ivSingleProductPhone, ivSingleProductWLYS, ivSingleProductWeChat,
          ivTopBack, ivTopBack2, layoutTitle, llFlash, llGreat, llGreatDesc, llMainProject,
          llMainSingleProduct, llMoreCourse, llNews, llfind, mainIndicator, marqueeView, rlCalendar,
          rlCourse, rlFindGreat, rlFlashQuestion, rlPaoMa, rlQuickTest, rlSingleProduct, rvCourse,
          scrollGreat, scrollView, swipeRefresh, tabLayout, tbHomeType, tvCalendar, tvCalendarAvoid,
          tvCalendarChinese, tvCalendarSuitable, tvCountMessage, tvCountMessage3,
          tvCountMessageQianDao, tvCountMessageQianDao2, tvMoreNews, viewPager, vpHomePager,
          vpMainProject, vpMid);
    }
    // Runs only after a break. getResourceName returns the full package:type/entry form, so for a
    // missing ivAni2 the message ends in something like package:id/ivAni2, naming the layout id
    // rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never need a null
    // check, and a layout that lacks a required view fails at bind time, not at some later use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
