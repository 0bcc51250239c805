/*
 * Binds the activity_fm_detail layout, whose root is a ConstraintLayout, to eleven typed fields.
 * The flow is fixed: inflate creates the tree unattached, optionally adds it to a parent, then
 * calls bind. bind checks each id in a fixed order and builds the holder only when all are found.
 * The fields are final and public, so callers read views straight from the instance returned by
 * inflate or bind and never look them up again.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.home.FMPlayerView;
import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFmDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout fmTab;

  @NonNull
  public final CircleImageView ivFmImg;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFmName;

  @NonNull
  public final TextView tvListenedNum;

  @NonNull
  public final TextView tvProgramTitle;

  @NonNull
  public final FMPlayerView viewFmPlayer;

  @NonNull
  public final View viewLines;

  @NonNull
  public final View viewSeparate;

  @NonNull
  public final HackyViewPager vpFmDetail;

  /**
   * Only bind calls this, so every field is non-null by construction and never reassigned.
   */
  private ActivityFmDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout fmTab,
      @NonNull CircleImageView ivFmImg, @NonNull CommonTitleBar titleBar, @NonNull TextView tvDate,
      @NonNull TextView tvFmName, @NonNull TextView tvListenedNum,
      @NonNull TextView tvProgramTitle, @NonNull FMPlayerView viewFmPlayer,
      @NonNull View viewLines, @NonNull View viewSeparate, @NonNull HackyViewPager vpFmDetail) {
    this.rootView = rootView;
    this.fmTab = fmTab;
    this.ivFmImg = ivFmImg;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvFmName = tvFmName;
    this.tvListenedNum = tvListenedNum;
    this.tvProgramTitle = tvProgramTitle;
    this.viewFmPlayer = viewFmPlayer;
    this.viewLines = viewLines;
    this.viewSeparate = viewSeparate;
    this.vpFmDetail = vpFmDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment; the root's layout params then come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately below so that
    // root is always the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_fm_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, so callers that attach must pass a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fm_tab;
      TabLayout fmTab = rootView.findViewById(id);
      if (fmTab == null) {
        break missingId;
      }

      id = R.id.iv_fm_img;
      // findViewById is generic, so the result is cast on assignment. A view with this id but of
      // another class throws ClassCastException rather than taking the null branch.
      CircleImageView ivFmImg = rootView.findViewById(id);
      if (ivFmImg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fm_name;
      TextView tvFmName = rootView.findViewById(id);
      if (tvFmName == null) {
        break missingId;
      }

      id = R.id.tv_listened_num;
      TextView tvListenedNum = rootView.findViewById(id);
      if (tvListenedNum == null) {
        break missingId;
      }

      id = R.id.tv_program_title;
      TextView tvProgramTitle = rootView.findViewById(id);
      if (tvProgramTitle == null) {
        break missingId;
      }

      id = R.id.view_fm_player;
      FMPlayerView viewFmPlayer = rootView.findViewById(id);
      if (viewFmPlayer == null) {
        break missingId;
      }

      id = R.id.view_lines;
      // Declared as plain View, so any view class carrying this id passes; only its absence breaks
      // out. viewSeparate below works the same way.
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      id = R.id.view_separate;
      View viewSeparate = rootView.findViewById(id);
      if (viewSeparate == null) {
        break missingId;
      }

      id = R.id.vp_fm_detail;
      HackyViewPager vpFmDetail = rootView.findViewById(id);
      if (vpFmDetail == null) {
        break missingId;
      }

      // Eleven successful lookups lead here, and the root must really be a ConstraintLayout for
      // this cast.
      return new ActivityFmDetailBinding((ConstraintLayout) rootView, fmTab, ivFmImg, titleBar,
          tvDate, tvFmName, tvListenedNum, tvProgramTitle, viewFmPlayer, viewLines, viewSeparate,
          vpFmDetail);
    }
    // id is the last value assigned before the break. If fm_tab and tv_date were both missing,
    // fm_tab is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
