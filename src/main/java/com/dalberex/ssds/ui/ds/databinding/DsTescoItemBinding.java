/*
 * Holds typed references to every view of R.layout.ds_tesco_item, whose root is a
 * ConstraintLayout, plus one nested binding for an included sub-layout. Callers get an instance
 * only through inflate, which inflates the layout and hands its root to bind, or by calling bind
 * on a view tree that already exists. bind looks up each required id in a fixed order, stops at
 * the first one that is absent and throws with that id's resource name. A returned binding
 * therefore has every field non-null, and its references never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.BiasProgressBar;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Implements ViewBinding, whose only contract is getRoot, so code written against any binding can
 * reach this layout's root without knowing its field set.
 */
public final class DsTescoItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; it is the same object as
   * the rootView given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Looked up by R.id.constraint_layout; because findViewById also checks the view it is called
   * on, this is the root itself only if the root carries that id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout constraintLottery;

  /**
   * Typed as BiasProgressBar, so the layout must declare that class or a subclass for this id; any
   * other class there makes the assignment in bind throw ClassCastException, and the same holds
   * for iconCover and RoundRectImageView.
   */
  @NonNull
  public final BiasProgressBar customizedProgressBar;

  @NonNull
  public final ImageView icHappyWinLottery;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final ImageView iconLottery;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvImmediatelyChange;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvJoinMembers;

  @NonNull
  public final TextView tvJoinPeopleCount;

  @NonNull
  public final TextView tvLessPeopleCount;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final TextView tvPeriodsUmber;

  @NonNull
  public final TextView tvRemainMembers;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStocks;

  @NonNull
  public final TextView tvTescoLabel;

  @NonNull
  public final TextView tvTotalPeopleCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValueIntegral;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewLines;

  /**
   * Holds a binding for an included sub-layout rather than a plain view; that sub-layout's
   * children are reached through this field's own fields, and its root is the view found under
   * R.id.view_tesco_sign.
   */
  @NonNull
  public final LayoutProductTescoSignBinding viewTescoSign;

  /**
   * Private, so bind is the only way to build one, and bind has already checked every argument for
   * null; the constructor only stores the arguments.
   */
  private DsTescoItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout constraintLottery,
      @NonNull BiasProgressBar customizedProgressBar, @NonNull ImageView icHappyWinLottery,
      @NonNull ImageView iconBg, @NonNull RoundRectImageView iconCover,
      @NonNull ImageView iconLabel, @NonNull ImageView iconLottery, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout llIntegral, @NonNull LinearLayout llMembers,
      @NonNull TextView tvGoodName, @NonNull TextView tvImmediatelyChange,
      @NonNull TextView tvIntegral, @NonNull TextView tvJoinMembers,
      @NonNull TextView tvJoinPeopleCount, @NonNull TextView tvLessPeopleCount,
      @NonNull TextView tvMembersCount, @NonNull TextView tvPeriodsUmber,
      @NonNull TextView tvRemainMembers, @NonNull TextView tvStartTime, @NonNull TextView tvStocks,
      @NonNull TextView tvTescoLabel, @NonNull TextView tvTotalPeopleCount,
      @NonNull TextView tvUserName, @NonNull TextView tvValueIntegral, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View viewLines,
      @NonNull LayoutProductTescoSignBinding viewTescoSign) {
    this.rootLayout = rootLayout;
    this.constraintLayout = constraintLayout;
    this.constraintLottery = constraintLottery;
    this.customizedProgressBar = customizedProgressBar;
    this.icHappyWinLottery = icHappyWinLottery;
    this.iconBg = iconBg;
    this.iconCover = iconCover;
    this.iconLabel = iconLabel;
    this.iconLottery = iconLottery;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llIntegral = llIntegral;
    this.llMembers = llMembers;
    this.tvGoodName = tvGoodName;
    this.tvImmediatelyChange = tvImmediatelyChange;
    this.tvIntegral = tvIntegral;
    this.tvJoinMembers = tvJoinMembers;
    this.tvJoinPeopleCount = tvJoinPeopleCount;
    this.tvLessPeopleCount = tvLessPeopleCount;
    this.tvMembersCount = tvMembersCount;
    this.tvPeriodsUmber = tvPeriodsUmber;
    this.tvRemainMembers = tvRemainMembers;
    this.tvStartTime = tvStartTime;
    this.tvStocks = tvStocks;
    this.tvTescoLabel = tvTescoLabel;
    this.tvTotalPeopleCount = tvTotalPeopleCount;
    this.tvUserName = tvUserName;
    this.tvValueIntegral = tvValueIntegral;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewLines = viewLines;
    this.viewTescoSign = viewTescoSign;
  }

  /**
   * Returns the rootLayout stored at construction, narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root stays unattached and the root element's layout_
   * attributes are not turned into LayoutParams; the caller must add the view to a container
   * itself.
   */
  @NonNull
  public static DsTescoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static DsTescoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams of the parent's type from the root's
    // layout_ attributes, but never attaches here. Attaching during inflation would make inflate
    // return the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.ds_tesco_item, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams produced during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains the required ids, whether it came from inflate or from
   * elsewhere. Each call builds a new binding; nothing is cached.
   */
  @NonNull
  public static DsTescoItemBinding bind(@NonNull View rootView) {
    // Holds the most recently requested id and is read only after the labeled block is left by a
    // break, so it names exactly the view that was not found.
    int id;
    // Each null lookup breaks out of this block, skipping the return and falling through to the
    // throw. Lookups run in field order, so if two views are missing only the earlier one is
    // reported. Example: if every id up to R.id.tv_start_time resolves but that one does not, id
    // stays R.id.tv_start_time and the message ends with its name.
    missingId: {
      id = R.id.constraint_layout;
      // findViewById searches rootView and all its descendants and returns the first match it
      // meets, so if an id appears twice in the tree, whichever copy the search reaches first is
      // bound.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_lottery;
      RelativeLayout constraintLottery = rootView.findViewById(id);
      if (constraintLottery == null) {
        break missingId;
      }

      id = R.id.customized_progressBar;
      BiasProgressBar customizedProgressBar = rootView.findViewById(id);
      if (customizedProgressBar == null) {
        break missingId;
      }

      id = R.id.ic_happy_win_lottery;
      ImageView icHappyWinLottery = rootView.findViewById(id);
      if (icHappyWinLottery == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      ImageView iconBg = rootView.findViewById(id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      RoundRectImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.icon_label;
      ImageView iconLabel = rootView.findViewById(id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.icon_lottery;
      ImageView iconLottery = rootView.findViewById(id);
      if (iconLottery == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_members;
      LinearLayout llMembers = rootView.findViewById(id);
      if (llMembers == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_immediately_change;
      TextView tvImmediatelyChange = rootView.findViewById(id);
      if (tvImmediatelyChange == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_join_members;
      TextView tvJoinMembers = rootView.findViewById(id);
      if (tvJoinMembers == null) {
        break missingId;
      }

      id = R.id.tv_join_people_count;
      TextView tvJoinPeopleCount = rootView.findViewById(id);
      if (tvJoinPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_less_people_count;
      TextView tvLessPeopleCount = rootView.findViewById(id);
      if (tvLessPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_members_count;
      TextView tvMembersCount = rootView.findViewById(id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.tv_periods_umber;
      TextView tvPeriodsUmber = rootView.findViewById(id);
      if (tvPeriodsUmber == null) {
        break missingId;
      }

      id = R.id.tv_remain_members;
      TextView tvRemainMembers = rootView.findViewById(id);
      if (tvRemainMembers == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stocks;
      TextView tvStocks = rootView.findViewById(id);
      if (tvStocks == null) {
        break missingId;
      }

      id = R.id.tv_tesco_label;
      TextView tvTescoLabel = rootView.findViewById(id);
      if (tvTescoLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_people_count;
      TextView tvTotalPeopleCount = rootView.findViewById(id);
      if (tvTotalPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_value_integral;
      TextView tvValueIntegral = rootView.findViewById(id);
      if (tvValueIntegral == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // This id marks the root of an included layout; it is first found as a plain View and then
      // wrapped in its own binding.
      id = R.id.view_tesco_sign;
      View viewTescoSign = rootView.findViewById(id);
      if (viewTescoSign == null) {
        break missingId;
      }
      // Hands the included layout's root to its own binding's bind, which runs only after every
      // lookup in this layout has succeeded.
      LayoutProductTescoSignBinding binding_viewTescoSign = LayoutProductTescoSignBinding.bind(viewTescoSign);

      // The cast assumes the layout's root is a ConstraintLayout; calling bind on a root of
      // another type throws ClassCastException here even when all ids are found.
      return new DsTescoItemBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLottery, customizedProgressBar, icHappyWinLottery, iconBg, iconCover, iconLabel,
          iconLottery, ll1, ll2, ll3, ll4, ll5, llIntegral, llMembers, tvGoodName,
          tvImmediatelyChange, tvIntegral, tvJoinMembers, tvJoinPeopleCount, tvLessPeopleCount,
          tvMembersCount, tvPeriodsUmber, tvRemainMembers, tvStartTime, tvStocks, tvTescoLabel,
          tvTotalPeopleCount, tvUserName, tvValueIntegral, view1, view2, view3, viewLines,
          binding_viewTescoSign);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so when
    // R.id.tv_stocks is absent the message ends in :id/tv_stocks. If the id has no entry in these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required view fails when bind
    // runs, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
