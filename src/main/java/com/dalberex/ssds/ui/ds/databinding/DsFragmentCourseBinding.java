/*
 * Gives typed, final access to the views of the ds_fragment_course layout so callers do not repeat
 * id lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * every required child by id and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Only when all lookups succeed does it call the private
 * constructor, so a binding always holds a complete set of non-null views from a single tree.
 * Inflating a fresh tree therefore means obtaining a new binding.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baoyz.widget.PullRefreshLayout;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.RecycleScrollView;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class DsFragmentCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Banner advertiseTop;

  @NonNull
  public final RelativeLayout appToolbar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final View ivHeadShort;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivTopBack2;

  @NonNull
  public final LinearLayout llCourseBlock;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final PullRefreshLayout pullcontent;

  /**
   * A second PullRefreshLayout next to pullcontent; bind treats both as required, so the layout
   * must contain both ids even if only one is shown at a time.
   */
  @NonNull
  public final PullRefreshLayout pullempty;

  @NonNull
  public final RecyclerView rcLive;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as LinearLayout, unlike rlView1 and the other rl fields; the type is fixed by the
   * assignment in bind, so a layout element of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlView;

  @NonNull
  public final RelativeLayout rlView1;

  @NonNull
  public final RecycleScrollView scrollView;

  @NonNull
  public final TabLayout tbType;

  @NonNull
  public final TabLayout tbTypeTop;

  @NonNull
  public final TextView tvBlockTitle;

  @NonNull
  public final TextView tvCountMessage3;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager vpCourse;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null.
   */
  private DsFragmentCourseBinding(@NonNull RelativeLayout root, @NonNull Banner advertiseTop,
      @NonNull RelativeLayout appToolbar, @NonNull EmptyView emptyView,
      @NonNull View ivHeadShort, @NonNull ImageView ivLogo, @NonNull ImageView ivShowMore,
      @NonNull ImageView ivTopBack2, @NonNull LinearLayout llCourseBlock,
      @NonNull LinearLayout llOptions, @NonNull PullRefreshLayout pullcontent,
      @NonNull PullRefreshLayout pullempty, @NonNull RecyclerView rcLive,
      @NonNull RelativeLayout rlTop, @NonNull LinearLayout rlView,
      @NonNull RelativeLayout rlView1, @NonNull RecycleScrollView scrollView,
      @NonNull TabLayout tbType, @NonNull TabLayout tbTypeTop, @NonNull TextView tvBlockTitle,
      @NonNull TextView tvCountMessage3, @NonNull TextView tvOption, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull View viewStatusBar, @NonNull ViewPager vpCourse) {
    this.root = root;
    this.advertiseTop = advertiseTop;
    this.appToolbar = appToolbar;
    this.emptyView = emptyView;
    this.ivHeadShort = ivHeadShort;
    this.ivLogo = ivLogo;
    this.ivShowMore = ivShowMore;
    this.ivTopBack2 = ivTopBack2;
    this.llCourseBlock = llCourseBlock;
    this.llOptions = llOptions;
    this.pullcontent = pullcontent;
    this.pullempty = pullempty;
    this.rcLive = rcLive;
    this.rlTop = rlTop;
    this.rlView = rlView;
    this.rlView1 = rlView1;
    this.scrollView = scrollView;
    this.tbType = tbType;
    this.tbTypeTop = tbTypeTop;
    this.tvBlockTitle = tvBlockTitle;
    this.tvCountMessage3 = tvCountMessage3;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.viewStatusBar = viewStatusBar;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container and is
    // returned detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attaching. The parent is still
    // passed so the root gets layout params suited to it. Adding the view afterwards keeps the
    // returned view equal to the layout's own root rather than the parent, which the cast in bind
    // depends on.
    View root = inflater.inflate(R.layout.ds_fragment_course, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentCourseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block through break and skips the return, so the lines after the
    // block run only when a view is missing. At that point id still holds the failing id. For
    // example, if advertiseTop is found but appToolbar is not, the break at the appToolbar check
    // leaves id equal to R.id.appToolbar, and the message names that id.
    missingId: {
      id = R.id.advertiseTop;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. If a view with this id has an incompatible class, the cast throws ClassCastException
      // instead of returning null.
      Banner advertiseTop = rootView.findViewById(id);
      if (advertiseTop == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      RelativeLayout appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivHeadShort;
      // Declared as plain View, so any view class with this id satisfies the lookup.
      View ivHeadShort = rootView.findViewById(id);
      if (ivHeadShort == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivShowMore;
      ImageView ivShowMore = rootView.findViewById(id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.ivTopBack2;
      ImageView ivTopBack2 = rootView.findViewById(id);
      if (ivTopBack2 == null) {
        break missingId;
      }

      id = R.id.llCourseBlock;
      LinearLayout llCourseBlock = rootView.findViewById(id);
      if (llCourseBlock == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.pullcontent;
      PullRefreshLayout pullcontent = rootView.findViewById(id);
      if (pullcontent == null) {
        break missingId;
      }

      id = R.id.pullempty;
      PullRefreshLayout pullempty = rootView.findViewById(id);
      if (pullempty == null) {
        break missingId;
      }

      id = R.id.rcLive;
      RecyclerView rcLive = rootView.findViewById(id);
      if (rcLive == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlView;
      LinearLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.rlView1;
      RelativeLayout rlView1 = rootView.findViewById(id);
      if (rlView1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      RecycleScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tbType;
      TabLayout tbType = rootView.findViewById(id);
      if (tbType == null) {
        break missingId;
      }

      id = R.id.tbTypeTop;
      TabLayout tbTypeTop = rootView.findViewById(id);
      if (tbTypeTop == null) {
        break missingId;
      }

      id = R.id.tvBlockTitle;
      TextView tvBlockTitle = rootView.findViewById(id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = R.id.tvCountMessage3;
      TextView tvCountMessage3 = rootView.findViewById(id);
      if (tvCountMessage3 == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.vpCourse;
      ViewPager vpCourse = rootView.findViewById(id);
      if (vpCourse == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout; any other root class throws
      // ClassCastException here, not the NullPointerException below.
      return new DsFragmentCourseBinding((RelativeLayout) rootView, advertiseTop, appToolbar,
          emptyView, ivHeadShort, ivLogo, ivShowMore, ivTopBack2, llCourseBlock, llOptions,
          pullcontent, pullempty, rcLive, rlTop, rlView, rlView1, scrollView, tbType, tbTypeTop,
          tvBlockTitle, tvCountMessage3, tvOption, tvTitle, vDivider, viewStatusBar, vpCourse);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
