/*
 * Binds the ds_fragment_mine_mini_video layout's views to typed fields. These are a TabLayout, a
 * HackyViewPager, and two icon, text and container groups. The inflate methods create the tree
 * from R.layout.ds_fragment_mine_mini_video and pass it on, while bind looks up each id under a
 * given root. bind stops with an exception at the first absent view, so every binding it returns
 * holds all eight views plus the LinearLayout root.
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

public final class DsFragmentMineMiniVideoBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind casts the given view to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icProfitCenter;

  @NonNull
  public final ImageView icTopicSquare;

  /**
   * Despite the ll prefix, llProfitCenter and llTopicSquare are typed RelativeLayout, so the
   * layout must declare them as RelativeLayout or bind's assignment will fail at run time.
   */
  @NonNull
  public final RelativeLayout llProfitCenter;

  @NonNull
  public final RelativeLayout llTopicSquare;

  @NonNull
  public final TabLayout miniVideoTab;

  @NonNull
  public final TextView tvProfitCenter;

  @NonNull
  public final TextView tvTopicSquare;

  @NonNull
  public final HackyViewPager vpMiniVideo;

  /**
   * Private so that instances only come from bind, after every view below was found.
   */
  private DsFragmentMineMiniVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icProfitCenter, @NonNull ImageView icTopicSquare,
      @NonNull RelativeLayout llProfitCenter, @NonNull RelativeLayout llTopicSquare,
      @NonNull TabLayout miniVideoTab, @NonNull TextView tvProfitCenter,
      @NonNull TextView tvTopicSquare, @NonNull HackyViewPager vpMiniVideo) {
    this.rootView = rootView;
    this.icProfitCenter = icProfitCenter;
    this.icTopicSquare = icTopicSquare;
    this.llProfitCenter = llProfitCenter;
    this.llTopicSquare = llTopicSquare;
    this.miniVideoTab = miniVideoTab;
    this.tvProfitCenter = tvProfitCenter;
    this.tvTopicSquare = tvTopicSquare;
    this.vpMiniVideo = vpMiniVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentMineMiniVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentMineMiniVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own top view, which bind must
    // receive.
    View root = inflater.inflate(R.layout.ds_fragment_mine_mini_video, parent, false);
    // A true attachToParent needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentMineMiniVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Views are checked in this order; if mini_video_tab and vp_mini_video are both absent, the
      // error names mini_video_tab.
      id = R.id.ic_profit_center;
      ImageView icProfitCenter = rootView.findViewById(id);
      if (icProfitCenter == null) {
        break missingId;
      }

      id = R.id.ic_topic_square;
      ImageView icTopicSquare = rootView.findViewById(id);
      if (icTopicSquare == null) {
        break missingId;
      }

      id = R.id.ll_profit_center;
      RelativeLayout llProfitCenter = rootView.findViewById(id);
      if (llProfitCenter == null) {
        break missingId;
      }

      id = R.id.ll_topic_square;
      RelativeLayout llTopicSquare = rootView.findViewById(id);
      if (llTopicSquare == null) {
        break missingId;
      }

      id = R.id.mini_video_tab;
      TabLayout miniVideoTab = rootView.findViewById(id);
      if (miniVideoTab == null) {
        break missingId;
      }

      id = R.id.tv_profit_center;
      TextView tvProfitCenter = rootView.findViewById(id);
      if (tvProfitCenter == null) {
        break missingId;
      }

      id = R.id.tv_topic_square;
      TextView tvTopicSquare = rootView.findViewById(id);
      if (tvTopicSquare == null) {
        break missingId;
      }

      id = R.id.vp_mini_video;
      HackyViewPager vpMiniVideo = rootView.findViewById(id);
      if (vpMiniVideo == null) {
        break missingId;
      }

      // The cast can still fail after all lookups pass if the root passed in is not a
      // LinearLayout.
      return new DsFragmentMineMiniVideoBinding((LinearLayout) rootView, icProfitCenter, icTopicSquare,
          llProfitCenter, llTopicSquare, miniVideoTab, tvProfitCenter, tvTopicSquare, vpMiniVideo);
    }
    // Converts the id of the failed lookup to its resource name for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
