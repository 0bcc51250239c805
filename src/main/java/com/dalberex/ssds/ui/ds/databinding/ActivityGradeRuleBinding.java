/*
 * Gives typed access to the twenty-three views of the activity_grade_rule layout, whose root is a
 * LinearLayout. inflate builds that layout and hands the root to bind, and bind can also be called
 * on a tree built elsewhere. bind looks up each id in a fixed order, and the first one not found
 * ends the search with a NullPointerException that names it, so a partial binding is never
 * returned. Beyond holding the views, the class sets no listeners and links no indicator to any
 * pager or tab layout, so that wiring is left to whoever holds the instance.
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
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.LinePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the private constructor, so an instance keeps pointing at
 * the same views for its whole life and holds no other state.
 */
public final class ActivityGradeRuleBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * A CustomScrollView rather than a framework ScrollView; the element at grade_rule_scroll_view
   * must be this class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomScrollView gradeRuleScrollView;

  @NonNull
  public final ImageView iconBack;

  /**
   * The three LinePageIndicator fields and the three ViewPager fields are each found
   * independently; nothing here ties one to another.
   */
  @NonNull
  public final LinePageIndicator indicatorGradeRights;

  @NonNull
  public final LinePageIndicator indicatorMoreRights;

  @NonNull
  public final LinePageIndicator indicatorValidPeriod;

  /**
   * A CircleImageView from the de.hdodenhof library, found under id ivAvatar.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Declared as a RelativeLayout, so the view at id llUser must be a RelativeLayout or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llUser;

  @NonNull
  public final LinearLayout llValidPeriod;

  @NonNull
  public final RelativeLayout rlGradeRuleHead;

  /**
   * A Material TabLayout found under id tbType.
   */
  @NonNull
  public final TabLayout tbType;

  @NonNull
  public final TextView tvGradeTip;

  @NonNull
  public final TextView tvLevelDetails;

  @NonNull
  public final TextView tvLevelTip;

  @NonNull
  public final TextView tvMineUpgrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvValidPeriod;

  @NonNull
  public final TextView tvValidPeriodTip;

  @NonNull
  public final ViewPager vpGradeRights;

  @NonNull
  public final ViewPager vpMoreRights;

  @NonNull
  public final ViewPager vpValidPeriod;

  /**
   * Takes all twenty-three views in field order; adding a view means adding a field, a parameter
   * here and a lookup in bind, all in step.
   */
  private ActivityGradeRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CustomScrollView gradeRuleScrollView,
      @NonNull ImageView iconBack, @NonNull LinePageIndicator indicatorGradeRights,
      @NonNull LinePageIndicator indicatorMoreRights,
      @NonNull LinePageIndicator indicatorValidPeriod, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivTopBg, @NonNull RelativeLayout llUser,
      @NonNull LinearLayout llValidPeriod, @NonNull RelativeLayout rlGradeRuleHead,
      @NonNull TabLayout tbType, @NonNull TextView tvGradeTip, @NonNull TextView tvLevelDetails,
      @NonNull TextView tvLevelTip, @NonNull TextView tvMineUpgrade, @NonNull TextView tvName,
      @NonNull TextView tvRenew, @NonNull TextView tvValidPeriod,
      @NonNull TextView tvValidPeriodTip, @NonNull ViewPager vpGradeRights,
      @NonNull ViewPager vpMoreRights, @NonNull ViewPager vpValidPeriod) {
    this.rootView = rootView;
    this.container = container;
    this.gradeRuleScrollView = gradeRuleScrollView;
    this.iconBack = iconBack;
    this.indicatorGradeRights = indicatorGradeRights;
    this.indicatorMoreRights = indicatorMoreRights;
    this.indicatorValidPeriod = indicatorValidPeriod;
    this.ivAvatar = ivAvatar;
    this.ivTopBg = ivTopBg;
    this.llUser = llUser;
    this.llValidPeriod = llValidPeriod;
    this.rlGradeRuleHead = rlGradeRuleHead;
    this.tbType = tbType;
    this.tvGradeTip = tvGradeTip;
    this.tvLevelDetails = tvLevelDetails;
    this.tvLevelTip = tvLevelTip;
    this.tvMineUpgrade = tvMineUpgrade;
    this.tvName = tvName;
    this.tvRenew = tvRenew;
    this.tvValidPeriod = tvValidPeriod;
    this.tvValidPeriodTip = tvValidPeriodTip;
    this.vpGradeRights = vpGradeRights;
    this.vpMoreRights = vpMoreRights;
    this.vpValidPeriod = vpValidPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the root's layout params come from it while the inflated root
    // itself, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_grade_rule, parent, false);
    // addView runs only after inflation, so a null parent with a true flag fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeRuleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and id then still holds
    // the id that failed.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.grade_rule_scroll_view;
      CustomScrollView gradeRuleScrollView = rootView.findViewById(id);
      if (gradeRuleScrollView == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.indicator_grade_rights;
      LinePageIndicator indicatorGradeRights = rootView.findViewById(id);
      if (indicatorGradeRights == null) {
        break missingId;
      }

      id = R.id.indicator_more_rights;
      LinePageIndicator indicatorMoreRights = rootView.findViewById(id);
      if (indicatorMoreRights == null) {
        break missingId;
      }

      id = R.id.indicator_valid_period;
      LinePageIndicator indicatorValidPeriod = rootView.findViewById(id);
      if (indicatorValidPeriod == null) {
        break missingId;
      }

      // Ids here mix camelCase and underscore forms, such as ivAvatar beside ll_valid_period; each
      // must match the name declared in the XML exactly.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llUser;
      RelativeLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_valid_period;
      LinearLayout llValidPeriod = rootView.findViewById(id);
      if (llValidPeriod == null) {
        break missingId;
      }

      id = R.id.rl_grade_rule_head;
      RelativeLayout rlGradeRuleHead = rootView.findViewById(id);
      if (rlGradeRuleHead == null) {
        break missingId;
      }

      id = R.id.tbType;
      TabLayout tbType = rootView.findViewById(id);
      if (tbType == null) {
        break missingId;
      }

      id = R.id.tv_grade_tip;
      TextView tvGradeTip = rootView.findViewById(id);
      if (tvGradeTip == null) {
        break missingId;
      }

      id = R.id.tv_level_details;
      TextView tvLevelDetails = rootView.findViewById(id);
      if (tvLevelDetails == null) {
        break missingId;
      }

      id = R.id.tv_level_tip;
      TextView tvLevelTip = rootView.findViewById(id);
      if (tvLevelTip == null) {
        break missingId;
      }

      id = R.id.tvMineUpgrade;
      TextView tvMineUpgrade = rootView.findViewById(id);
      if (tvMineUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_valid_period;
      TextView tvValidPeriod = rootView.findViewById(id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      id = R.id.tv_valid_period_tip;
      TextView tvValidPeriodTip = rootView.findViewById(id);
      if (tvValidPeriodTip == null) {
        break missingId;
      }

      id = R.id.vp_grade_rights;
      ViewPager vpGradeRights = rootView.findViewById(id);
      if (vpGradeRights == null) {
        break missingId;
      }

      id = R.id.vp_more_rights;
      ViewPager vpMoreRights = rootView.findViewById(id);
      if (vpMoreRights == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every one of the twenty-three views was
      // found.
      id = R.id.vp_valid_period;
      ViewPager vpValidPeriod = rootView.findViewById(id);
      if (vpValidPeriod == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here, after all lookups, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new ActivityGradeRuleBinding((LinearLayout) rootView, container, gradeRuleScrollView,
          iconBack, indicatorGradeRights, indicatorMoreRights, indicatorValidPeriod, ivAvatar,
          ivTopBg, llUser, llValidPeriod, rlGradeRuleHead, tbType, tvGradeTip, tvLevelDetails,
          tvLevelTip, tvMineUpgrade, tvName, tvRenew, tvValidPeriod, tvValidPeriodTip,
          vpGradeRights, vpMoreRights, vpValidPeriod);
    }
    // Turns the saved id into its resource name for the message; for example, a layout lacking
    // tv_renew passes seventeen lookups, breaks at tv_renew, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
