/*
 * Holds typed references to every view in the fragment_home_online layout, so callers reach them
 * without repeated lookups. An instance comes from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or from calling bind directly on a tree inflated elsewhere.
 * bind resolves each id under the root, wraps the layout_pre subtree in its own
 * LayoutHomeOnlinePreBinding, and passes all results to the private constructor, so every public
 * field is set once and is never null afterwards. A single missing id aborts the whole bind with
 * an exception that names that id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.CalendarFortuneLayout;
import com.bc.ymwh.main.view.home.HomeFMView;
import com.bc.ymwh.main.view.home.HomeFreeTodayView;
import com.bc.ymwh.main.view.home.HomeHaoWenView;
import com.bc.ymwh.main.view.home.HomeLivePreView;
import com.bc.ymwh.main.view.home.HomeSpecialCourseView;
import com.bc.ymwh.main.view.home.HomeTop3View;
import com.bc.ymwh.main.view.home.HomeVideoPrefectureView;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.NestedGridView;
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;
import com.shadow.view.ShadowLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, whose getRoot lets code that does not know the concrete layout still
 * attach or return the root view.
 */
public final class FragmentHomeOnlineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the supplied root to FrameLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final CalendarFortuneLayout calendarFortune;

  @NonNull
  public final NestedGridView gvHomeCate;

  @NonNull
  public final HomeFreeTodayView homeFreeToday;

  @NonNull
  public final HomeLivePreView homeLivePre;

  @NonNull
  public final HomeVideoPrefectureView homeVideoPrefecture;

  @NonNull
  public final RoundRectImageView iconAdvertise;

  /**
   * A nested binding rather than a view: bind finds the layout_pre view and wraps it, so that
   * subtree's children are reached through this field's own members.
   */
  @NonNull
  public final LayoutHomeOnlinePreBinding layoutPre;

  @NonNull
  public final LinearLayout llCalendarFortune;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final ShadowLayout slCourseView1;

  @NonNull
  public final ShadowLayout slCourseView2;

  @NonNull
  public final ShadowLayout slFm;

  @NonNull
  public final ShadowLayout slFreeToday;

  @NonNull
  public final ShadowLayout slHaoWen;

  @NonNull
  public final ShadowLayout slHomeCate;

  @NonNull
  public final ShadowLayout slLivePre;

  @NonNull
  public final ShadowLayout slVideoPrefecture;

  @NonNull
  public final HomeSpecialCourseView specialCourseView1;

  @NonNull
  public final HomeSpecialCourseView specialCourseView2;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final HomeFMView viewFm;

  @NonNull
  public final HomeTop3View viewGoodCourse;

  @NonNull
  public final HomeHaoWenView viewHaoWen;

  @NonNull
  public final HomeTop3View viewTop3;

  /**
   * Private so instances come only from bind, which passes only views it has already found; the
   * constructor stores the references as given and checks nothing itself.
   */
  private FragmentHomeOnlineBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerHome,
      @NonNull CalendarFortuneLayout calendarFortune, @NonNull NestedGridView gvHomeCate,
      @NonNull HomeFreeTodayView homeFreeToday, @NonNull HomeLivePreView homeLivePre,
      @NonNull HomeVideoPrefectureView homeVideoPrefecture, @NonNull RoundRectImageView iconAdvertise,
      @NonNull LayoutHomeOnlinePreBinding layoutPre, @NonNull LinearLayout llCalendarFortune,
      @NonNull LinearLayout llContent, @NonNull CustomScrollView scrollView,
      @NonNull ShadowLayout slCourseView1, @NonNull ShadowLayout slCourseView2,
      @NonNull ShadowLayout slFm, @NonNull ShadowLayout slFreeToday, @NonNull ShadowLayout slHaoWen,
      @NonNull ShadowLayout slHomeCate, @NonNull ShadowLayout slLivePre,
      @NonNull ShadowLayout slVideoPrefecture, @NonNull HomeSpecialCourseView specialCourseView1,
      @NonNull HomeSpecialCourseView specialCourseView2,
      @NonNull VerticalSwipeRefreshLayout swipeRefresh, @NonNull HomeFMView viewFm,
      @NonNull HomeTop3View viewGoodCourse, @NonNull HomeHaoWenView viewHaoWen,
      @NonNull HomeTop3View viewTop3) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.calendarFortune = calendarFortune;
    this.gvHomeCate = gvHomeCate;
    this.homeFreeToday = homeFreeToday;
    this.homeLivePre = homeLivePre;
    this.homeVideoPrefecture = homeVideoPrefecture;
    this.iconAdvertise = iconAdvertise;
    this.layoutPre = layoutPre;
    this.llCalendarFortune = llCalendarFortune;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.slCourseView1 = slCourseView1;
    this.slCourseView2 = slCourseView2;
    this.slFm = slFm;
    this.slFreeToday = slFreeToday;
    this.slHaoWen = slHaoWen;
    this.slHomeCate = slHomeCate;
    this.slLivePre = slLivePre;
    this.slVideoPrefecture = slVideoPrefecture;
    this.specialCourseView1 = specialCourseView1;
    this.specialCourseView2 = specialCourseView2;
    this.swipeRefresh = swipeRefresh;
    this.viewFm = viewFm;
    this.viewGoodCourse = viewGoodCourse;
    this.viewHaoWen = viewHaoWen;
    this.viewTop3 = viewTop3;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent container.
   */
  @NonNull
  public static FragmentHomeOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and adds the view afterwards, so inflate returns the
    // layout root itself rather than the parent; a non-null parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_home_online, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so each id may sit at any depth; if an id appears
   * more than once, the first match in traversal order is used.
   */
  @NonNull
  public static FragmentHomeOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The variable id is set before every lookup, so when a check breaks out of this block it
    // still holds the id that failed; reaching the return means all 26 lookups succeeded.
    missingId: {
      id = R.id.banner_home;
      // The lookup result is typed by inference, so an id attached to a view of a different class
      // fails with ClassCastException, not with the missing-view message.
      Banner bannerHome = rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.calendar_fortune;
      CalendarFortuneLayout calendarFortune = rootView.findViewById(id);
      if (calendarFortune == null) {
        break missingId;
      }

      id = R.id.gv_home_cate;
      NestedGridView gvHomeCate = rootView.findViewById(id);
      if (gvHomeCate == null) {
        break missingId;
      }

      id = R.id.home_free_today;
      HomeFreeTodayView homeFreeToday = rootView.findViewById(id);
      if (homeFreeToday == null) {
        break missingId;
      }

      id = R.id.home_live_pre;
      HomeLivePreView homeLivePre = rootView.findViewById(id);
      if (homeLivePre == null) {
        break missingId;
      }

      id = R.id.home_video_prefecture;
      HomeVideoPrefectureView homeVideoPrefecture = rootView.findViewById(id);
      if (homeVideoPrefecture == null) {
        break missingId;
      }

      id = R.id.icon_advertise;
      RoundRectImageView iconAdvertise = rootView.findViewById(id);
      if (iconAdvertise == null) {
        break missingId;
      }

      id = R.id.layout_pre;
      // Looked up as a plain View because only the nested binding needs its concrete children.
      View layoutPre = rootView.findViewById(id);
      if (layoutPre == null) {
        break missingId;
      }
      // Runs outside the null checks, so any exception thrown by LayoutHomeOnlinePreBinding.bind
      // propagates unchanged instead of going through the missingId path.
      LayoutHomeOnlinePreBinding binding_layoutPre = LayoutHomeOnlinePreBinding.bind(layoutPre);

      id = R.id.ll_calendar_fortune;
      LinearLayout llCalendarFortune = rootView.findViewById(id);
      if (llCalendarFortune == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sl_course_view1;
      ShadowLayout slCourseView1 = rootView.findViewById(id);
      if (slCourseView1 == null) {
        break missingId;
      }

      id = R.id.sl_course_view2;
      ShadowLayout slCourseView2 = rootView.findViewById(id);
      if (slCourseView2 == null) {
        break missingId;
      }

      id = R.id.sl_fm;
      ShadowLayout slFm = rootView.findViewById(id);
      if (slFm == null) {
        break missingId;
      }

      id = R.id.sl_free_today;
      ShadowLayout slFreeToday = rootView.findViewById(id);
      if (slFreeToday == null) {
        break missingId;
      }

      id = R.id.sl_hao_wen;
      ShadowLayout slHaoWen = rootView.findViewById(id);
      if (slHaoWen == null) {
        break missingId;
      }

      id = R.id.sl_home_cate;
      ShadowLayout slHomeCate = rootView.findViewById(id);
      if (slHomeCate == null) {
        break missingId;
      }

      id = R.id.sl_live_pre;
      ShadowLayout slLivePre = rootView.findViewById(id);
      if (slLivePre == null) {
        break missingId;
      }

      id = R.id.sl_video_prefecture;
      ShadowLayout slVideoPrefecture = rootView.findViewById(id);
      if (slVideoPrefecture == null) {
        break missingId;
      }

      id = R.id.special_course_view1;
      HomeSpecialCourseView specialCourseView1 = rootView.findViewById(id);
      if (specialCourseView1 == null) {
        break missingId;
      }

      id = R.id.special_course_view2;
      HomeSpecialCourseView specialCourseView2 = rootView.findViewById(id);
      if (specialCourseView2 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      VerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_fm;
      HomeFMView viewFm = rootView.findViewById(id);
      if (viewFm == null) {
        break missingId;
      }

      id = R.id.view_good_course;
      HomeTop3View viewGoodCourse = rootView.findViewById(id);
      if (viewGoodCourse == null) {
        break missingId;
      }

      id = R.id.view_hao_wen;
      HomeHaoWenView viewHaoWen = rootView.findViewById(id);
      if (viewHaoWen == null) {
        break missingId;
      }

      id = R.id.view_top3;
      HomeTop3View viewTop3 = rootView.findViewById(id);
      if (viewTop3 == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new FragmentHomeOnlineBinding((FrameLayout) rootView, bannerHome, calendarFortune,
          gvHomeCate, homeFreeToday, homeLivePre, homeVideoPrefecture, iconAdvertise,
          binding_layoutPre, llCalendarFortune, llContent, scrollView, slCourseView1, slCourseView2,
          slFm, slFreeToday, slHaoWen, slHomeCate, slLivePre, slVideoPrefecture,
          specialCourseView1, specialCourseView2, swipeRefresh, viewFm, viewGoodCourse, viewHaoWen,
          viewTop3);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing banner_home yields a message ending in :id/banner_home.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every binding this method returns has all of its
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
