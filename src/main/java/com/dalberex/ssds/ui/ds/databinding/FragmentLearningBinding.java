/*
 * Holds typed references to the views of the fragment_learning layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required child by ID, casts it to its declared widget type and passes all of them to the private
 * constructor, so an instance can only come from these static methods. After construction the
 * fields and getRoot never change, and callers read the views straight from the public fields.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.LearningLabelLayout;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class FragmentLearningBinding implements ViewBinding {
  /**
   * The inflated root itself, as opposed to the public fields, which hold its descendants; getRoot
   * exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerLearning;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LearningLabelLayout learningLayout;

  @NonNull
  public final CustomScrollView learningScrollView;

  @NonNull
  public final TabLayout learningTab;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlLearningHead;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextView tvLearning;

  @NonNull
  public final HackyViewPager vpLearning;

  /**
   * Stores the references exactly as given with no checks of its own; bind only calls this once
   * every lookup has returned non-null.
   */
  private FragmentLearningBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerLearning,
      @NonNull ImageView ivShare, @NonNull ImageView ivTopBg,
      @NonNull LearningLabelLayout learningLayout, @NonNull CustomScrollView learningScrollView,
      @NonNull TabLayout learningTab, @NonNull LinearLayout llTitleBar,
      @NonNull RelativeLayout rlLearningHead, @NonNull VerticalSwipeRefreshLayout swipeRefresh,
      @NonNull CustomTextView tvLearning, @NonNull HackyViewPager vpLearning) {
    this.rootView = rootView;
    this.bannerLearning = bannerLearning;
    this.ivShare = ivShare;
    this.ivTopBg = ivTopBg;
    this.learningLayout = learningLayout;
    this.learningScrollView = learningScrollView;
    this.learningTab = learningTab;
    this.llTitleBar = llTitleBar;
    this.rlLearningHead = rlLearningHead;
    this.swipeRefresh = swipeRefresh;
    this.tvLearning = tvLearning;
    this.vpLearning = vpLearning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container;
    // attach is always false here and attaching is done explicitly below. Calling with
    // attachToParent true and a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLearningBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the ID just tried for the code after the block. Lookups run in the order below, so if both
    // ivShare and vp_learning are absent, only ivShare is named.
    missingId: {
      id = R.id.banner_learning;
      // findViewById searches rootView and all its descendants; a view with this ID but of another
      // class makes the cast throw ClassCastException rather than take the missing-ID path.
      Banner bannerLearning = (Banner) rootView.findViewById(id);
      if (bannerLearning == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.learning_layout;
      LearningLabelLayout learningLayout = (LearningLabelLayout) rootView.findViewById(id);
      if (learningLayout == null) {
        break missingId;
      }

      id = R.id.learning_scroll_view;
      CustomScrollView learningScrollView = (CustomScrollView) rootView.findViewById(id);
      if (learningScrollView == null) {
        break missingId;
      }

      id = R.id.learning_tab;
      TabLayout learningTab = (TabLayout) rootView.findViewById(id);
      if (learningTab == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = (LinearLayout) rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_learning_head;
      RelativeLayout rlLearningHead = (RelativeLayout) rootView.findViewById(id);
      if (rlLearningHead == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      VerticalSwipeRefreshLayout swipeRefresh = (VerticalSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_learning;
      CustomTextView tvLearning = (CustomTextView) rootView.findViewById(id);
      if (tvLearning == null) {
        break missingId;
      }

      id = R.id.vp_learning;
      HackyViewPager vpLearning = (HackyViewPager) rootView.findViewById(id);
      if (vpLearning == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentLearningBinding((LinearLayout) rootView, bannerLearning, ivShare, ivTopBg,
          learningLayout, learningScrollView, learningTab, llTitleBar, rlLearningHead, swipeRefresh,
          tvLearning, vpLearning);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
