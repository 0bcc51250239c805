/*
 * Binds the fragment_home_ymwh layout, whose root is a LinearLayout holding a TabLayout, a
 * HackyViewPager, relative layouts, image views and text views, into final public fields. Callers
 * either inflate through one of the overloads, which delegate to bind, or call bind on a tree
 * inflated elsewhere. bind looks up the eight ids in a fixed order and either builds the instance
 * with all of them or throws an exception naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The public fields are final and assigned only in the private constructor, so for the binding's
 * whole life they keep pointing at the views that were found when it was created.
 */
public final class FragmentHomeYmwhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final ImageView iconSign;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final HackyViewPager vpHome;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private FragmentHomeYmwhBinding(@NonNull LinearLayout rootView, @NonNull TabLayout homeTab,
      @NonNull ImageView iconSign, @NonNull ImageView ivMessage, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout topBar, @NonNull TextView tvMessageCount, @NonNull TextView tvSearch,
      @NonNull HackyViewPager vpHome) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.iconSign = iconSign;
    this.ivMessage = ivMessage;
    this.rlMessage = rlMessage;
    this.topBar = topBar;
    this.tvMessageCount = tvMessageCount;
    this.tvSearch = tvSearch;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeYmwhBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeYmwhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; a non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_ymwh, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeYmwhBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Each failed check jumps to the lines after this block with id holding the failing id; for
    // example, if tv_search is missing, lookups stop there and vp_home is never searched for.
    missingId: {
      id = R.id.home_tab;
      TabLayout homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.icon_sign;
      ImageView iconSign = rootView.findViewById(id);
      if (iconSign == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_home;
      HackyViewPager vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all eight views are found; a root of another type
      // throws ClassCastException here.
      return new FragmentHomeYmwhBinding((LinearLayout) rootView, homeTab, iconSign, ivMessage,
          rlMessage, topBar, tvMessageCount, tvSearch, vpHome);
    }
    // Turns the numeric id into its package:type/entry name for the message; an id unknown to
    // these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
