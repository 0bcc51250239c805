/*
 * Gives typed, non-null access to the child views of the ds_activity_flash layout, whose root must
 * be a RelativeLayout. Both inflate overloads end in bind. bind looks up each required view by ID
 * under the root and builds an instance only when every lookup succeeds. Otherwise it throws,
 * naming the first ID it could not find. The fields are final references captured at bind time, so
 * later changes to the view tree are not reflected in them.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is known to be non-null once one exists.
 */
public final class DsActivityFlashBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFlashTestFragment;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMainProject;

  @NonNull
  public final PullRefreshLayout pullcontent;

  /**
   * Shares its type with pullcontent, so the two are told apart only by their IDs.
   */
  @NonNull
  public final PullRefreshLayout pullempty;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final HorizontalScrollView scrollMainProject;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  private DsActivityFlashBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llFlashTestFragment,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMainProject,
      @NonNull PullRefreshLayout pullcontent, @NonNull PullRefreshLayout pullempty,
      @NonNull RelativeLayout rlTop, @NonNull HorizontalScrollView scrollMainProject,
      @NonNull ScrollView scrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.llFlashTestFragment = llFlashTestFragment;
    this.llMain = llMain;
    this.llMainProject = llMainProject;
    this.pullcontent = pullcontent;
    this.pullempty = pullempty;
    this.rlTop = rlTop;
    this.scrollMainProject = scrollMainProject;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, so parent only supplies layout parameters. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DsActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_activity_flash, parent, false);
    // Attaching happens before bind, so if a view is missing, the exception comes after the root
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all eleven IDs; findViewById can also match the root
   * itself. The cast to RelativeLayout happens last, so a different root type fails with
   * ClassCastException even when every child is present.
   */
  @NonNull
  public static DsActivityFlashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first absent ID is reported. If both ivBack and
      // tvTitle are missing, the message names ivBack.
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llFlashTestFragment;
      LinearLayout llFlashTestFragment = rootView.findViewById(id);
      if (llFlashTestFragment == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMainProject;
      LinearLayout llMainProject = rootView.findViewById(id);
      if (llMainProject == null) {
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

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollMainProject;
      HorizontalScrollView scrollMainProject = rootView.findViewById(id);
      if (scrollMainProject == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DsActivityFlashBinding((RelativeLayout) rootView, emptyView, ivBack,
          llFlashTestFragment, llMain, llMainProject, pullcontent, pullempty, rlTop,
          scrollMainProject, scrollView, tvTitle);
    }
    // Turns the numeric ID into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
