/*
 * Holds the views of the fragment_course_ymwh layout under a ConstraintLayout root: a banner and
 * its container, a tab layout, a view pager, an avatar, a student status card, a top bar and a
 * title text. Both inflate methods inflate the layout without attaching it, add it to the parent
 * only on request, and then hand the root to bind. bind resolves eight ids in a fixed order and
 * returns an instance only when every one is found, so callers can use all fields without null
 * checks.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.StudentStatusCardView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCourseYmwhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerCourse;

  @NonNull
  public final TabLayout courseTab;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final StudentStatusCardView studentStatusCard;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final CustomTextView tvCourseTitle;

  @NonNull
  public final HackyViewPager vpCourse;

  private FragmentCourseYmwhBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerCourse, @NonNull TabLayout courseTab, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llBanner, @NonNull StudentStatusCardView studentStatusCard,
      @NonNull LinearLayout topBar, @NonNull CustomTextView tvCourseTitle,
      @NonNull HackyViewPager vpCourse) {
    this.rootView = rootView;
    this.bannerCourse = bannerCourse;
    this.courseTab = courseTab;
    this.ivAvatar = ivAvatar;
    this.llBanner = llBanner;
    this.studentStatusCard = studentStatusCard;
    this.topBar = topBar;
    this.tvCourseTitle = tvCourseTitle;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseYmwhBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent layout parameters are applied and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseYmwhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent keeps the parent's layout
    // parameters on the root; attaching happens explicitly afterward, and only then is a non-null
    // parent required.
    View root = inflater.inflate(R.layout.fragment_course_ymwh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseYmwhBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // Lookups run in the order banner_course, course_tab, ivAvatar, ll_banner,
    // student_status_card, top_bar, tv_course_title, vp_course, and that order decides which id is
    // reported when several are missing; for example, with ll_banner and top_bar both absent, only
    // ll_banner is named.
    missingId: {
      id = R.id.banner_course;
      Banner bannerCourse = rootView.findViewById(id);
      if (bannerCourse == null) {
        break missingId;
      }

      id = R.id.course_tab;
      TabLayout courseTab = rootView.findViewById(id);
      if (courseTab == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.student_status_card;
      StudentStatusCardView studentStatusCard = rootView.findViewById(id);
      if (studentStatusCard == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      CustomTextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.vp_course;
      HackyViewPager vpCourse = rootView.findViewById(id);
      if (vpCourse == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to ConstraintLayout, so a
      // layout with a different root type fails here with ClassCastException.
      return new FragmentCourseYmwhBinding((ConstraintLayout) rootView, bannerCourse, courseTab,
          ivAvatar, llBanner, studentStatusCard, topBar, tvCourseTitle, vpCourse);
    }
    // getResourceName turns the integer id into its full package:type/name form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
